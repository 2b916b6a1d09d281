/*
 * Challenge whose description shows the stored gameTotalDistance plus distanceX truncated to int,
 * and which passes above 1000000; for example, 999800 stored plus 300 passes.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

public class C25 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return String
				.format("Total Distance %d/1,000,000", Truckmental.prefs.getInteger("gameTotalDistance", 0)
						+ (int) MainGameClass.distanceX);
	}

	@Override
	public boolean isPassed() {
		if (Truckmental.prefs.getInteger("gameTotalDistance") + MainGameClass.distanceX > 1000000) {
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
