package org.bukkit.command;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Bukkit's (simple) command map: finds a typed command by its name, alias or "prefix:name". */
public class CommandMap {

	private final Map<String, Command> knownCommands = new ConcurrentHashMap<>();

	public boolean register(String fallbackPrefix, Command command) {
		knownCommands.put(key(fallbackPrefix + ":" + command.getName()), command);
		knownCommands.put(key(command.getName()), command);
		for (String alias : command.getAliases())
			knownCommands.put(key(alias), command);
		return true;
	}

	public Command getCommand(String name) {
		return knownCommands.get(key(name));
	}

	/** Runs a command line such as "money pay Alex 5"; false when no command has that label. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = getCommand(words[0]);
		if (command == null)
			return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	private static String key(String label) {
		return label.toLowerCase(Locale.ROOT);
	}
}
