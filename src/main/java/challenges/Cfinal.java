/*
 * Placeholder challenge that never passes and pays no bonus, added by Challenges when no other
 * challenge is loaded.
 */
package challenges;

public class Cfinal implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "No more challenges available.";
	}

	@Override
	public boolean isPassed() {
		return false;
	}

	@Override
	public int getBonus() {
		return 0;
	}

}
