/*
 * Challenge that passes when the entry of Truckmental.vehicles at vehicleSelected is named sports,
 * ignoring case, and MainGameClass.distanceX is at least 500.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

public class C16 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Drive 500m in the sports car";
	}

	@Override
	public boolean isPassed() {
		if (Truckmental.vehicles.get(Truckmental.vehicleSelected).getName().equalsIgnoreCase("sports")
				&& MainGameClass.distanceX >= 500) {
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
