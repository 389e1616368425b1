package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for CraftBukkit's server, in CraftBukkit's package: one world named "world", players who join and quit,
 * the console, and the command map in the field "commandMap" where plug-ins reach it by reflection.
 */
public class CraftServer {

	private final CommandMap commandMap = new CommandMap();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new ConcurrentHashMap<>();
	private final Map<String, CraftPlayer> players = new ConcurrentHashMap<>();
	private final CraftSender console = new CraftSender("CONSOLE") {
		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final File pluginsFolder;

	/** Becomes the server that Bukkit's static calls reach. */
	public CraftServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		worlds.put("world", new World("world"));
		Bukkit.setServer(this);
	}

	/** Loads and enables the plug-in, then the Essentials stand-in: a bare plug-in with its name and data folder. */
	public Plugin start(File plugin) throws Exception {
		Plugin loaded = pluginManager.loadPlugin(plugin, pluginsFolder);
		pluginManager.enablePlugin(new JavaPlugin() {
		}, "Essentials", pluginsFolder);
		return loaded;
	}

	public void stop() {
		pluginManager.disablePlugins();
		scheduler.cancelAllTasks();
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		return commandMap.dispatch(sender, commandLine);
	}

	public CraftPlayer join(String name) {
		CraftPlayer player = players.computeIfAbsent(name, CraftPlayer::new);
		player.setOnline(true);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) {
		CraftPlayer player = players.get(name);
		if (player != null && player.isOnline()) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			player.setOnline(false);
		}
	}

	public Player getPlayer(String name) {
		CraftPlayer player = players.get(name);
		return player != null && player.isOnline() ? player : null;
	}

	/** The player of that name, known or not, online or not. */
	public CraftPlayer getOfflinePlayer(String name) {
		return players.computeIfAbsent(name, CraftPlayer::new);
	}

	public CraftSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
