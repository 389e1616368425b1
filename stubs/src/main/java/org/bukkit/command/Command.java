package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's Command: a name, its aliases, and what runs when it is typed. */
public abstract class Command {

	private final String name;
	private final List<String> aliases;

	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.aliases = new ArrayList<>(aliases);
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
