/*
 * Challenge that passes when Wallet.newCoins minus MainGameClass.missionBonus is at least 2500;
 * for example, 3000 minus 500 gives 2500, which passes.
 */
package challenges;

import com.ralsanex.truckmental.MainGameClass;
import com.ralsanex.truckmental.Wallet;

public class C1 implements Challenge {

	@Override
	public String getChallengeDescription() {
		return "Collect 25 coins in one run";
	}

	@Override
	public boolean isPassed() {
		if (Wallet.newCoins - MainGameClass.missionBonus >= 2500) {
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
