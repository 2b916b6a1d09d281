/*
 * Challenge that passes when MainGameClass.airTime is strictly above 2, paying 3000; C10 uses the
 * same check with a limit of 3.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C8 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "2 Seconds airtime";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.airTime > 2) {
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
