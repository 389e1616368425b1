/*
 * Rebuilds the economy ranking after clamping the configured size to 1..20, so 0 becomes 1 and 50
 * becomes 20.
 */
package belnorix.runnables;

import belnorix.BelnoRix;
import belnorix.depend.VaultEconomy;

public class EconomyTopRunnable implements Runnable {

	@Override
	public void run() {
		VaultEconomy eco = BelnoRix.getEconomy();
		int size = clamp(BelnoRix.instance.getConfig().getInt("economy.economy_top.size"));
		eco.reloadRank(size);
	}
	
	private int clamp(int i) {
		if (i < 1) {
			return 1;
		} else if (i > 20) {
			return 20;
		}
		return i;
	}

}
