/*
 * Keeps up to three active challenges, whose numbers are stored in the mission1, mission2 and
 * mission3 preferences, and builds each one by reflection from the class name challenges.C plus
 * its number. challengeIndex and challengesArray are kept in the same order, so one position
 * passed to challengePassed or getChallengeDescription addresses both. Passing a challenge removes
 * it, unlocks the number after missionReached while that stays at or below totalChallenges, queues
 * a message and writes the slots back.
 */
package challenges;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;
import com.ralsanex.truckmental.Truckmental;

public class Challenges {

	private IntArray challengeIndex;
	public Array<Challenge> challengesArray;
	private int mission1, mission2, mission3, missionReached;
	/**
	 * A stored slot value above totalChallenges counts as empty and is skipped on load.
	 */
	private int totalChallenges = 25;

	private Truckmental game;
	private Preferences prefs;

	public Challenges(Truckmental game, Preferences prefs) {
		this.game = game;
		this.prefs = prefs;
		initChallenges();
	}

	public void initChallenges() {
		challengeIndex = new IntArray();
		challengesArray = new Array<Challenge>();
		// On first run the defaults give slots 0, 1 and 2 with missionReached at 2, so C0, C1 and
		// C2 load and C3 is the next to unlock.
		mission1 = prefs.getInteger("mission1", 0);
		mission2 = prefs.getInteger("mission2", 1);
		mission3 = prefs.getInteger("mission3", 2);
		missionReached = prefs.getInteger("missionReached", 2);

		if (mission1 <= totalChallenges) challengeIndex.add(mission1);
		if (mission2 <= totalChallenges) challengeIndex.add(mission2);
		if (mission3 <= totalChallenges) challengeIndex.add(mission3);

		// Challenge classes are loaded by name: challenges.C<index>
		try {
			for (int i: challengeIndex.toArray()) {
				challengesArray.add((Challenge) ClassReflection.newInstance(ClassReflection.forName("challenges.C" + i)));
			}
		} catch (ReflectionException e) {
			e.printStackTrace();
		}
		// With every slot empty the list says that no mission is left.
		if (challengesArray.size == 0) challengesArray.add(new Cfinal());
	}

	public void challengePassed(int index) {
		// Both lists are cut at the same position so each stored number stays paired with its
		// challenge.
		challengeIndex.removeIndex(index);
		challengesArray.removeIndex(index);

		// Example: with slots 0, 1 and 2 and missionReached at 2, passing position 0 sets
		// missionReached to 3, appends C3 and saves the slots as 1, 2 and 3.
		if (missionReached < totalChallenges) {
			missionReached++;
			try {
				challengesArray.add((Challenge) ClassReflection.newInstance(ClassReflection.forName("challenges.C" + missionReached)));
				// The number is recorded only after the instance is built, so a failed lookup
				// leaves both lists the same length.
				challengeIndex.add(missionReached);
			} catch (ReflectionException e) {
				e.printStackTrace();
			}

			game.mainGameClass.messageBufferText.add("New Mission!\n" + challengesArray.get(challengesArray.size - 1).getChallengeDescription());
		}
		if (challengesArray.size == 0) challengesArray.add(new Cfinal());

		// Remaining slots shift left, and vacant ones are saved as totalChallenges + 1.
		if (challengeIndex.size > 0) prefs.putInteger("mission1", challengeIndex.get(0));
		else prefs.putInteger("mission1", totalChallenges + 1);

		if (challengeIndex.size > 1) prefs.putInteger("mission2", challengeIndex.get(1));
		else prefs.putInteger("mission2", totalChallenges + 1);

		if (challengeIndex.size > 2) prefs.putInteger("mission3", challengeIndex.get(2));
		else prefs.putInteger("mission3", totalChallenges + 1);

		prefs.putInteger("missionReached", missionReached);

		prefs.flush();
	}

	public String getChallengeDescription(int index) {
		return challengesArray.get(index).getChallengeDescription();
	}
}
