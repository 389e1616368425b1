package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's (simple) plugin manager: loads plug-ins by their plugin.yml, and registers and calls events. */
public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new ConcurrentHashMap<>();

	/** Loads the plug-in jar (or class folder) by its plugin.yml and enables it with pluginsFolder/name as data folder. */
	public Plugin loadPlugin(File file, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null)
			throw new IllegalArgumentException(file + " has no plugin.yml");
		YamlConfiguration yml = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(description.openStream(), StandardCharsets.UTF_8)) {
			yml.load(reader);
		}
		Class<?> main = Class.forName(yml.getString("main"), true, loader);
		return enablePlugin((JavaPlugin) main.getDeclaredConstructor().newInstance(), yml.getString("name"), pluginsFolder);
	}

	public Plugin enablePlugin(JavaPlugin plugin, String name, File pluginsFolder) {
		plugin.init(name, new File(pluginsFolder, name));
		plugins.put(name, plugin);
		plugin.setEnabled(true);
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Order follows the hash map, not Bukkit's reverse load order, and each plug-in's tasks and
	 * services are left in place.
	 */
	public void disablePlugins() {
		for (JavaPlugin plugin : plugins.values()) {
			plugin.setEnabled(false);
			HandlerList.unregisterAll(plugin);
		}
	}

	/** Each @EventHandler method goes into the HandlerList that its event class, or a superclass, declares with getHandlerList(). */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only methods declared on the listener's own class count, where Bukkit also takes
		// inherited public ones, and the plug-in need not be enabled.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1)
				continue;
			Class<?> type = method.getParameterTypes()[0];
			method.setAccessible(true);
			getHandlerList(type).register(plugin, event -> {
				if (!type.isInstance(event))
					return;
				try {
					method.invoke(listener, event);
				} catch (Exception e) {
					System.err.println("Could not pass event " + type.getSimpleName() + " to " + plugin.getName());
					e.printStackTrace();
				}
			});
		}
	}

	private static HandlerList getHandlerList(Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Method method = c.getDeclaredMethod("getHandlerList");
				method.setAccessible(true);
				HandlerList list = (HandlerList) method.invoke(null);
				if (list == null)
					throw new IllegalStateException(c.getName() + ".getHandlerList() gives null");
				return list;
			} catch (NoSuchMethodException e) {
				continue;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalStateException("No static getHandlerList() for " + type.getName());
	}

	/** Runs every listener of the event before it returns. */
	public void callEvent(Event event) {
		for (Consumer<Event> listener : event.getHandlers().getRegisteredListeners())
			listener.accept(event);
	}
}
