/*
 * Challenge that passes when the chassis angle exceeds MainGameClass.rotationBase by more than 12,
 * a wider gap than the 8 in C11.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

public class C22 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Triple Backflip";
	}

	@Override
	public boolean isPassed() {
		if (MainGameClass.vehicle.getChassisBody().getAngle()
				- MainGameClass.rotationBase > 12) {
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
