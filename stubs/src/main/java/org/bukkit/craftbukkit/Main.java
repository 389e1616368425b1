package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * The stand-in server's console: java -jar server-stand-in.jar PLUGIN.jar, run in the server's folder (plug-ins
 * keep their data in plugins/). Reads lines: "join NAME", "quit NAME", "op NAME", "perm NAME NODE",
 * "NAME: command line" for an online player, "stop"; any other line is a command typed at the console.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar server-stand-in.jar PLUGIN.jar");
			System.exit(2);
		}
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer(new File("plugins"));
		server.start(new File(args[0]));
		System.out.println("Done. Type join NAME, quit NAME, op NAME, perm NAME NODE, NAME: command, a command, or stop.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split(" +", 2);
			String rest = words.length > 1 ? words[1].trim() : "";
			if (words[0].isEmpty())
				continue;
			if (words[0].equals("join") && !rest.isEmpty())
				server.join(rest);
			else if (words[0].equals("quit") && !rest.isEmpty())
				server.quit(rest);
			else if (words[0].equals("op") && !rest.isEmpty())
				server.getOfflinePlayer(rest).setOp(true);
			else if (words[0].equals("perm") && rest.contains(" "))
				server.getOfflinePlayer(rest.split(" +")[0]).addPermission(rest.split(" +")[1]);
			else if (words[0].endsWith(":") && words[0].length() > 1)
				asPlayer(server, words[0].substring(0, words[0].length() - 1), rest);
			else if (!server.dispatchCommand(server.getConsoleSender(), line))
				System.out.println("Unknown command: " + words[0]);
		}
		server.stop();
	}

	private static void asPlayer(CraftServer server, String name, String commandLine) {
		if (server.getPlayer(name) == null)
			System.out.println(name + " is not online");
		else if (!server.dispatchCommand(server.getPlayer(name), commandLine))
			System.out.println("Unknown command: " + commandLine);
	}
}
