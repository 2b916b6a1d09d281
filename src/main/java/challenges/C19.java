package challenges;

import com.ralsanex.truckmental.MainGameClass;

import vehicles.VehiclePref;

public class C19 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Drive 1500m with L8 Suspension";
	}

	@Override
	public boolean isPassed() {
		// Suspension level must be at least 8, with distanceX of 1500 or more.
		if (VehiclePref.susLevel >= 8 && MainGameClass.distanceX >= 1500) {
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
