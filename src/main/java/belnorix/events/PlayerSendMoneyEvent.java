/*
 * Describes a money transfer from a Player to a target name. After call() fires it, listeners can
 * change the amount, both messages and a cancelled flag.
 */
package belnorix.events;

import org.bukkit.entity.Player;

public class PlayerSendMoneyEvent extends EventManager {

	private Player player;
	private String target;
	private double value;

	private String sendMessage;
	private String receiverMessage;

	/**
	 * Starts false. The class does not implement Bukkit's Cancellable, so only code that checks
	 * isCancelled itself sees the flag.
	 */
	private boolean cancelled;

	public PlayerSendMoneyEvent(Player player, String target, double value, String sendMessage, String receiverMessage) {
		this.player = player;
		this.target = target;
		this.value = value;
		this.sendMessage = sendMessage;
		this.receiverMessage = receiverMessage;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public String getTarget() {
		return target;
	}
	
	public Player getPlayer() {
		return player;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getSendMessage() {
		return sendMessage;
	}

	public String getReceiverMessage() {
		return receiverMessage;
	}

	public void setSendMessage(String sendMessage) {
		// Null becomes an empty string here, while the constructor stores null messages as given.
		if (sendMessage != null) this.sendMessage = sendMessage;
		else this.sendMessage = "";
	}

	public void setReceiverMessage(String receiverMessage) {
		if (receiverMessage != null) this.receiverMessage = receiverMessage;
		else this.receiverMessage = "";
	}

}
