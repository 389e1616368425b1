package org.bukkit.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's HandlerList: the listeners of one event class, each with the plug-in that registered it. */
public class HandlerList {

	private static final List<HandlerList> allLists = new CopyOnWriteArrayList<>();
	private final Map<Consumer<Event>, Plugin> listeners = new LinkedHashMap<>();

	public HandlerList() {
		allLists.add(this);
	}

	public synchronized void register(Plugin plugin, Consumer<Event> listener) {
		listeners.put(listener, plugin);
	}

	public synchronized List<Consumer<Event>> getRegisteredListeners() {
		return new ArrayList<>(listeners.keySet());
	}

	/** Removes every listener of the plug-in from every event, as a disabled plug-in's are. */
	public static void unregisterAll(Plugin plugin) {
		for (HandlerList list : allLists) {
			synchronized (list) {
				list.listeners.values().removeIf(plugin::equals);
			}
		}
	}
}
