package org.bukkit.event;

/** Stand-in for Bukkit's Event: each event class names the HandlerList of its listeners. */
public abstract class Event {

	public abstract HandlerList getHandlers();
}
