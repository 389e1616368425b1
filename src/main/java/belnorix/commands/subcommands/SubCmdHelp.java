/*
 * Shows the help topic from the message store to the sender, whatever arguments follow.
 */
package belnorix.commands.subcommands;

import belnorix.abstracts.SubCommand;

import org.bukkit.command.CommandSender;

public class SubCmdHelp extends SubCommand {

	public SubCmdHelp() {
		super("help", "blackmoney.help", "?");
	}
	
	@Override
	public boolean runnable(CommandSender sender, String[] args) {

		msg.sendTopicMessage("help", sender);
		return false;
	}

}
