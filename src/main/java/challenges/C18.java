/*
 * Challenge that passes when MainGameClass.airTimeAccum is strictly greater than 30, paying a
 * bonus of 7500.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C18 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "3 Seconds airtime";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.airTimeAccum > 30) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getBonus() {
		return 7500;
	}
}
