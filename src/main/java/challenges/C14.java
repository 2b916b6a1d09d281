/*
 * Challenge whose description shows the stored gameTotalDistance plus distanceX truncated to int,
 * and which passes above 50000; for example, 49800 stored plus 250.5 gives 50050.5.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Truckmental;

public class C14 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return String
				.format("Total Distance %d/50,000", Truckmental.prefs.getInteger("gameTotalDistance", 0)
						+ (int) MainGameClass.distanceX);
	}

	@Override
	public boolean isPassed() {
		if (Truckmental.prefs.getInteger("gameTotalDistance") + MainGameClass.distanceX > 50000) {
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
