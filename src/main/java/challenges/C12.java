/*
 * Mirror of C11: passes when MainGameClass.rotationBase exceeds the chassis angle by more than 8,
 * so only a decreasing angle counts.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C12 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Double Frontflip";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.rotationBase - MainGameClass.vehicle.getChassisBody().getAngle()
				> 8) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getBonus() {
		return 4000;
	}
}
