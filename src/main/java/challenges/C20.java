/*
 * Challenge whose description shows the stored gameTotalDistance plus distanceX truncated to int,
 * and which passes above 500000; for example, 499900 stored plus 150 passes.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

public class C20 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return String
				.format("Total Distance %d/500,000", Truckmental.prefs.getInteger("gameTotalDistance", 0)
						+ (int) MainGameClass.distanceX);
	}

	@Override
	public boolean isPassed() {
		if (Truckmental.prefs.getInteger("gameTotalDistance") + MainGameClass.distanceX > 500000) {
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
