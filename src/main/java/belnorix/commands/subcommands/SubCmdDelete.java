/*
 * Handles /money delete <name>: deletes through the Vault economy only when the account map holds
 * that name, and otherwise reports account_not_exists.
 */
package belnorix.commands.subcommands;

import belnorix.BelnoRix;
import belnorix.abstracts.SubCommand;
import belnorix.depend.VaultEconomy;

import org.bukkit.command.CommandSender;

public class SubCmdDelete extends SubCommand {

	public SubCmdDelete() {
		super("delete", "blackmoney.delete", "deletar");
	}
	
	@Override
	public boolean runnable(CommandSender sender, String[] args) {
		
		if (args.length >= 2) {
			String name = args[1];
			
			if (BelnoRix.getAccounts().get(name) != null) {
				VaultEconomy economy = BelnoRix.getEconomy();
				// Success sends no message to the sender.
				economy.deleteAccount(name);
			} else {
				sender.sendMessage(msg.get("account_not_exists"));
			}
		} else {
			sender.sendMessage("§c/money delete <name>");
		}
		
		return false;
	}

}
