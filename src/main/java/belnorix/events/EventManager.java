package belnorix.events;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class EventManager extends Event{
	
	private static HandlerList HandlerList = new HandlerList();
	
	@Override
	public HandlerList getHandlers() {
		return HandlerList;
	}
	
	public static HandlerList getHandlerList() {
		return HandlerList;
	}
	
	/**
	 * Bukkit dispatches synchronously, so every listener has run by the time call returns.
	 */
	public void call() {
		Bukkit.getServer().getPluginManager().callEvent(this);
	}

}
