/*
 * Prints an about banner with the plugin's author and version between two title lines; the command
 * is built with an empty permission string.
 */
package belnorix.commands.subcommands;

import belnorix.abstracts.SubCommand;
import belnorix.util.Utils;

import org.bukkit.command.CommandSender;

public class SubCmdVersion extends SubCommand {

	public SubCmdVersion() {
		super("version", "", "about", "info");
	}
	
	@Override
	public boolean runnable(CommandSender sender, String[] args) {
		
		sender.sendMessage(Utils.title("BelnoRix"));
		sender.sendMessage(" ");
		// Five spaces indent each info line under the title.
		sender.sendMessage(Utils.repeatString(" ", 5) + "§8● §7Autor:§e Exemplo_Dev");
		sender.sendMessage(Utils.repeatString(" ", 5) + "§8● §7Versão:§e 1.2");
		sender.sendMessage(" ");
		sender.sendMessage(Utils.title("BelnoRix"));
		return false;
	}

}
