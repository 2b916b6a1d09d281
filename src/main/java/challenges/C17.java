package challenges;

import com.ralsanex.truckmental.MainGameClass;

import vehicles.VehiclePref;

public class C17 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Drive 1500m with L8 Engine";
	}

	@Override
	public boolean isPassed() {
		// Engine level must be at least 8; a distanceX of exactly 1500 still passes.
		if (VehiclePref.engineLevel >= 8 && MainGameClass.distanceX >= 1500) {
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
