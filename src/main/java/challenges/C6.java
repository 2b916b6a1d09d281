/*
 * Challenge whose description shows the stored gameTotalDistance plus distanceX truncated to int,
 * and which passes above 3000; for example, 2900 stored plus 150 gives 3050.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

public class C6 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return String
				.format("Total Distance %d/3000", Truckmental.prefs.getInteger("gameTotalDistance", 0)
						+ (int) MainGameClass.distanceX);
	}

	@Override
	public boolean isPassed() {
		if (Truckmental.prefs.getInteger("gameTotalDistance") + MainGameClass.distanceX > 3000) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getBonus() {
		return 3000;
	}
}
