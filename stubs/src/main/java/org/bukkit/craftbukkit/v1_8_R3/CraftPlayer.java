package org.bukkit.craftbukkit.v1_8_R3;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.bukkit.entity.Player;

/** Stand-in for a player: online or not, op or not, with the permission nodes he was given. */
public class CraftPlayer extends CraftSender implements Player {

	private final Set<String> permissions = new CopyOnWriteArraySet<>();
	private volatile boolean online;
	private volatile boolean op;

	public CraftPlayer(String name) {
		super(name);
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	void setOnline(boolean online) {
		this.online = online;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	/** An op holds every node, as Bukkit gives ops the permissions that no plug-in defines. */
	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}
}
