/*
 * Challenge that passes once MainGameClass.distanceX is strictly greater than 5000 in the current
 * run; exactly 5000 fails.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C24 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Pass 5000m in one run";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.distanceX > 5000) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getBonus() {
		return 10000;
	}

}
