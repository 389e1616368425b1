/*
 * Handles /money remove <player> <value>: parses the amount, takes it from an existing account's
 * balance through removeValue, saves the account and reports the formatted amount.
 */
package belnorix.commands.subcommands;

import belnorix.BelnoRix;
import belnorix.abstracts.SubCommand;
import belnorix.depend.VaultEconomy;
import belnorix.objects.Account;

import org.bukkit.command.CommandSender;

public class SubCmdRemove extends SubCommand {

    public SubCmdRemove() {
        super("remove", "blackmoney.remove", "take");
	}
	
	@Override
	public boolean runnable(CommandSender sender, String[] args) {
		VaultEconomy eco = BelnoRix.getEconomy();
		if (args.length >= 3) {
			Account target = BelnoRix.getAccounts().get(args[1]);
			if (target != null) {
				double value = 0;
				try {
					// Double.valueOf accepts forms like 1e3; text such as abc throws and is
					// answered with numbers_only.
					value = Double.valueOf(args[2]);
				} catch (Exception e) {
					sender.sendMessage(msg.get("numbers_only"));
					return true;
				}
				target.getBalance().removeValue(value);
				BelnoRix.save(target);
				sender.sendMessage(msg.get("balance_take", "{player}==" + args[1], "{ammount}==" + eco.format(value)));
			} else {
				sender.sendMessage(msg.get("player_not_found", "{player}==" + args[1]));
			}
		} else {
			sender.sendMessage("§c/money remove <player> <value>");
		}

		return false;
	}

}
