/*
 * Lacks the join message of Bukkit's event.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/** Stand-in for Bukkit's PlayerJoinEvent: a player came online. */
public class PlayerJoinEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();

	public PlayerJoinEvent(Player player) {
		super(player);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
