/*
 * Challenge that passes when Wallet.newCoins minus MainGameClass.missionBonus is at least 10000;
 * for example, 10500 minus 500 gives exactly 10000, which passes.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Wallet;

public class C23 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Collect 100 coins in one run";
	}

	@Override
	public boolean isPassed() {
		if (Wallet.newCoins - MainGameClass.missionBonus >= 10000) {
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
