/*
 * Lists the ranking held by the Vault economy between a title and blank spacer lines, one
 * formatted line per account, numbered from 1 in the map's iteration order.
 */
package belnorix.commands.subcommands;

import belnorix.BelnoRix;
import belnorix.abstracts.SubCommand;
import belnorix.depend.VaultEconomy;
import belnorix.objects.Account;

import org.bukkit.command.CommandSender;

public class SubCmdTop extends SubCommand {

    public SubCmdTop() {
        super("top", "blackmoney.top", "rank");
    }

    
    @Override
    public boolean runnable(CommandSender sender, String[] args) {

        VaultEconomy eco = BelnoRix.getEconomy();

        sender.sendMessage(msg.get("economy_top_title"));
        sender.sendMessage(" "); // espaco
        int i = 1;
        // Position comes from the loop counter, so the printed order is exactly that of getRank's
        // map.
        for (Account account : eco.getRank().values()) {
            sender.sendMessage(msg.get("economy_top_format", "{i}==" + i, "{player}==" + account.getName(), "{ammount}==" + eco.format(account.getBalance().getValue())));
            i += 1;
        }
        sender.sendMessage(" "); // espaco

        return false;
    }
    
}
