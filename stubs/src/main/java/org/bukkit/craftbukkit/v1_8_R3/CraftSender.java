package org.bukkit.craftbukkit.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;

/** Stand-in for a command sender of the server: prints every message it receives, with its name, and keeps it. */
public abstract class CraftSender implements CommandSender {

	private final String name;
	private final List<String> messages = new CopyOnWriteArrayList<>();

	protected CraftSender(String name) {
		this.name = name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
	}

	/** What this sender has received so far, colour codes included. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public String getName() {
		return name;
	}
}
