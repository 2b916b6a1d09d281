/*
 * Challenge that passes when the chassis angle exceeds MainGameClass.rotationBase by more than 4,
 * half the gap that C11 requires.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C4 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Backflip";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.vehicle.getChassisBody().getAngle()
				- MainGameClass.rotationBase > 4) {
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
