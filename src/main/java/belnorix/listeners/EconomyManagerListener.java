/*
 * Keeps the shared account map in step with player sessions. A joining player with no cached
 * account gets one created through the economy, and a leaving player's cached account is saved.
 */
package belnorix.listeners;

import belnorix.BelnoRix;
import belnorix.objects.Account;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EconomyManagerListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (e.getPlayer() == null) { return; }
		if(BelnoRix.getAccounts() == null) { return; }
		Account ac = BelnoRix.getAccounts().get(e.getPlayer().getName());
		if (ac == null) {
			BelnoRix.getEconomy().createAccount(e.getPlayer().getName());
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Account ac = BelnoRix.getAccounts().get(e.getPlayer().getName());
		if (ac != null) {
			BelnoRix.save(ac);
		}
	}

}
