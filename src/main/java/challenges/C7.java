/*
 * Challenge that passes when Wallet.newCoins minus MainGameClass.missionBonus is at least 5000;
 * for example, 6000 minus 1500 gives 4500, which fails.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Wallet;

public class C7 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Collect 50 coins in one run";
	}

	@Override
	public boolean isPassed() {
		if (Wallet.newCoins - MainGameClass.missionBonus >= 5000) {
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
