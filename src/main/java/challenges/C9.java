/*
 * Challenge that passes when the balance from Wallet.getCoins() is 50000 or more, regardless of
 * the current run.
 */
package challenges;

import com.ralsanex.truckmental.Wallet;

public class C9 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Collect $50,000 in cash";
	}

	@Override
	public boolean isPassed() {
		if (Wallet.getCoins() >= 50000) {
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
