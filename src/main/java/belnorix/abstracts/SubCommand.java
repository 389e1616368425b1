/*
 * Holds the name, permission and aliases that AbstractCommand.subCommand matches against, and
 * leaves the actual work to runnable, which subclasses implement.
 */
package belnorix.abstracts;

import belnorix.util.Msg;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {

	private String name;
	private String permission;
	private List<String> aliases;

	protected Msg msg = new Msg();

	/**
	 * Uma permissao vazia deixa qualquer um usar o subcomando.
	 */
	public SubCommand(String name, String permission, String... aliases) {
		this.name = name;
		this.permission = permission;
		// With no aliases given, the list is empty and only the name can match.
		this.aliases = Arrays.asList(aliases);
	}

	public String getName() {
		return name;
	}

	public String getPermission() {
		return permission;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public abstract boolean runnable(CommandSender sender, String[] args);

}
