package org.bukkit;

/** Stand-in for a loaded Bukkit world: it has a name and nothing else. */
public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
