/*
 * Mirror of C4: passes when MainGameClass.rotationBase exceeds the chassis angle by more than 4,
 * so only a decreasing angle counts.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C5 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Frontflip";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.rotationBase - MainGameClass.vehicle.getChassisBody().getAngle()
				> 4) {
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
