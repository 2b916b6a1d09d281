/*
 * Challenge that passes when the vehicle chassis angle exceeds MainGameClass.rotationBase by more
 * than 8; C12 tests the same gap with the opposite sign.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C11 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Double Backflip";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.vehicle.getChassisBody().getAngle()
				- MainGameClass.rotationBase > 8) {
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
