/*
 * Serves as the base for the plugin's custom Bukkit events. One static HandlerList is shared by
 * every subclass, and call() fires the instance through the server's plugin manager.
 */
package belnorix.events;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class EventManager extends Event{
	
	private static HandlerList handlers = new HandlerList();
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	public void call() {
		Bukkit.getServer().getPluginManager().callEvent(this);
	}

}
