/*
 * Challenge that passes when MainGameClass.airTime is strictly above 3, paying 3000; a value of
 * exactly 3 does not pass.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C10 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "3 Seconds airtime";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.airTime > 3) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getBonus() {
		return 3000;
	}
}
