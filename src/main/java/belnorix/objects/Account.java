/*
 * Models one named account that holds a Balance and a flag for receiving coins, which both
 * constructors set to true. Ordering compares balances in reverse, so sorting a list puts the
 * richest account first. The Bukkit lookups resolve the player from the stored name.
 */
package belnorix.objects;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Account implements Comparable<Account> {
	private String name;
	private Balance balance;
	private boolean receiverCoins;
	
	public Account(String name, Balance balance) {
		this.setName(name);
		this.setBalance(balance);
		this.setReceiverCoins(true);
	}
	
	public Account() {
		this.setReceiverCoins(true);
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setBalance(Balance balance) {
		this.balance = balance;
	}
	
	public String getName() {
		return name;
	}

	public Balance getBalance() {
		return balance;
	}
	
	public OfflinePlayer getOfflinePlayer() {
		return Bukkit.getOfflinePlayer(getName());
	}
	
	public Player getPlayer() {
		return Bukkit.getPlayer(getName());
	}
	
	public String toString() {
		return getName();
	}

	@Override
	public int compareTo(Account ac) {
		if (ac != null && 
				getBalance().getValue() < ac.getBalance().getValue()) {
			return 1;
		} else if (ac != null &&
				getBalance().getValue() > ac.getBalance().getValue()) {
			return -1;
		}
		return 0;
	}

	public boolean isReceiverCoins() {
		return receiverCoins;
	}

	public void setReceiverCoins(boolean receiverCoins) {
		this.receiverCoins = receiverCoins;
	}
	
}
