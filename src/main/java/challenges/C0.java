/*
 * Challenge that passes once MainGameClass.distanceX is strictly greater than 250; a value of
 * exactly 250 fails.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C0 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Pass 250m";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.distanceX > 250) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getBonus() {
		return 2000;
	}
}
