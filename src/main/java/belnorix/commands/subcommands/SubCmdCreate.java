/*
 * Handles /money create <name>, creating an account through the economy provider only when the
 * account map has no entry for that name.
 */
package belnorix.commands.subcommands;

import belnorix.BelnoRix;
import belnorix.abstracts.SubCommand;
import belnorix.interfaces.Economia;

import org.bukkit.command.CommandSender;

public class SubCmdCreate extends SubCommand {

	public SubCmdCreate() {
		super("create", "blackmoney.create", "criar");
	}
	
	@Override
	public boolean runnable(CommandSender sender, String[] args) {
		
		if (args.length >= 2) {
			String name = args[1];
			
			if (BelnoRix.getAccounts().get(name) != null) {
				sender.sendMessage(msg.get("account_exists"));
			} else {
				Economia economy = BelnoRix.getEconomy();
				// No confirmation is sent to the sender on success.
				economy.createAccount(name);
			}
		} else {
			sender.sendMessage("§c/money create <name>");
		}
		
		return false;
	}

}
