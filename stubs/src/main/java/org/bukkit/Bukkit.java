package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for Bukkit's static entry point: every call goes to the running server. */
public final class Bukkit {

	private static CraftServer server;

	private Bukkit() {
	}

	public static CraftServer getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server here, unlike Bukkit, which throws once a server is already set.
	 */
	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
