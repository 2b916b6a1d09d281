package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

import vehicles.VehiclePref;

public class C21 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Drive 2000m in the city";
	}

	@Override
	public boolean isPassed() {
		// All three must hold: map index 2 (map02, the city), suspension level above 4, and
		// distanceX of at least 2000.
		if (Truckmental.mapSelected == 2 && VehiclePref.susLevel > 4 && MainGameClass.distanceX >= 2000) {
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
