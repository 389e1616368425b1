/*
 * Flips whether a player accepts payments; SubCmdPay checks this flag on the target and refuses
 * the transfer when it is off.
 */
package belnorix.commands.subcommands;

import belnorix.BelnoRix;
import belnorix.abstracts.SubCommand;
import belnorix.objects.Account;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SubCmdToggle extends SubCommand {

    public SubCmdToggle() {
        super("toggle", "blackmoney.toggle");
    }
    
    @Override
    public boolean runnable(CommandSender sender, String[] args) {
        
        if (sender instanceof Player) {
            Account account = BelnoRix.getAccounts().get(sender.getName());
            String value = "";
            // The change is kept on the in-memory Account only; BelnoRix.save writes just the name
            // and balance.
            if (account.isReceiverCoins()) {
                account.setReceiverCoins(false);
                value = "§cDesabilitado";
            } else {
                account.setReceiverCoins(true);
                value = "§aHabilitado";
            }
            sender.sendMessage(msg.get("balance_toggle", "{toggle}==" + value));
        }

        return false;
    }

}
