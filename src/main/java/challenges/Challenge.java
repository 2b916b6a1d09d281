/*
 * Contract shared by the numbered challenges and Cfinal: display text, a pass check and a bonus
 * amount.
 */
package challenges;

public interface Challenge {
	String getChallengeDescription();
	boolean isPassed();
	int getBonus();
}
