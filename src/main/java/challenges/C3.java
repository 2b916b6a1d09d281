/*
 * Challenge that passes when the balance from Wallet.getCoins() is 15000 or more, regardless of
 * the current run.
 */
package challenges;

import com.ralsanex.truckmental.Wallet;

public class C3 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Collect $15000 in cash";
	}

	@Override
	public boolean isPassed() {
		if (Wallet.getCoins() >= 15000) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getBonus() {
		return 2000;
	}
}
