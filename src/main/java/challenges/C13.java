/*
 * Challenge that passes only while VehiclePref.engineLevel is 6 or more and
 * MainGameClass.distanceX is at least 500; both bounds are inclusive.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

import vehicles.VehiclePref;

public class C13 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Drive 500m with L6 Engine";
	}

	@Override
	public boolean isPassed() {
		if (VehiclePref.engineLevel >= 6 && MainGameClass.distanceX >= 500) {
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
