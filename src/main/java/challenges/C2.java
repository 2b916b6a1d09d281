/*
 * Challenge that passes once VehiclePref.engineLevel is above 2, that is, level 3 or higher; it
 * reads no run state.
 */
package challenges;

import vehicles.VehiclePref;

public class C2 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Upgrade Engine to level 3";
	}

	@Override
	public boolean isPassed() {
		if (VehiclePref.engineLevel > 2) {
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
