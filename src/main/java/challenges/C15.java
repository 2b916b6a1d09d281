/*
 * Challenge that passes only while VehiclePref.susLevel is 4 or more and MainGameClass.distanceX
 * is at least 500; both bounds are inclusive.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;

import vehicles.VehiclePref;

public class C15 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Drive 500m with L4 suspension";
	}

	@Override
	public boolean isPassed() {
		if (VehiclePref.susLevel >= 4 && MainGameClass.distanceX >= 500) {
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
