package org.bukkit.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Bukkit's ServicesManager: one provider a service class, the one of highest priority. */
public class ServicesManager {

	private final Map<Class<?>, Object> providers = new ConcurrentHashMap<>();
	private final Map<Class<?>, ServicePriority> priorities = new ConcurrentHashMap<>();

	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		ServicePriority current = priorities.get(service);
		if (current == null || priority.compareTo(current) >= 0) {
			providers.put(service, provider);
			priorities.put(service, priority);
		}
	}

	/** The provider of the service, or null when none is registered. */
	public <T> T load(Class<T> service) {
		return service.cast(providers.get(service));
	}
}
