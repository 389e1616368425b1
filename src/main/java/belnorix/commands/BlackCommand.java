/*
 * Root money command. The constructor registers each subcommand. onCommand makes sure a player has
 * an account and shows the sender's balance when no arguments are given. Otherwise it lets
 * subCommand try args[0] first, then treats args[0] as a player name to look up in BelnoRix's
 * account map. Console senders with no arguments get a usage list instead.
 */
package belnorix.commands;

import belnorix.BelnoRix;
import belnorix.abstracts.AbstractCommand;
import belnorix.commands.subcommands.SubCmdAdd;
import belnorix.commands.subcommands.SubCmdConvert;
import belnorix.commands.subcommands.SubCmdCreate;
import belnorix.commands.subcommands.SubCmdDelete;
import belnorix.commands.subcommands.SubCmdHelp;
import belnorix.commands.subcommands.SubCmdPay;
import belnorix.commands.subcommands.SubCmdReload;
import belnorix.commands.subcommands.SubCmdRemove;
import belnorix.commands.subcommands.SubCmdSet;
import belnorix.commands.subcommands.SubCmdToggle;
import belnorix.commands.subcommands.SubCmdTop;
import belnorix.commands.subcommands.SubCmdVersion;
import belnorix.depend.VaultEconomy;
import belnorix.interfaces.Economia;
import belnorix.objects.Account;
import belnorix.objects.Balance;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BlackCommand extends AbstractCommand {

    public BlackCommand(String command, List<String> aliases) {
        super(command, "/" + command, "command from plugin BelnoRix", aliases);

       // args[0] is matched against these; a word that subCommand does not handle falls through to
       // the player-name lookup in onCommand.
       subCommands.add(new SubCmdSet());
       subCommands.add(new SubCmdAdd());
       subCommands.add(new SubCmdRemove());
       subCommands.add(new SubCmdPay());
       subCommands.add(new SubCmdTop());
       subCommands.add(new SubCmdReload());
       subCommands.add(new SubCmdToggle());
       subCommands.add(new SubCmdConvert());
       subCommands.add(new SubCmdVersion());
       subCommands.add(new SubCmdHelp());
       subCommands.add(new SubCmdCreate());
       subCommands.add(new SubCmdDelete());
      
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Fetched before createAccount below, so it may still be null for a first-time player; the
        // branches below put a new Account in that case.
        Account account = BelnoRix.getAccounts().get(sender.getName());
        VaultEconomy eco = BelnoRix.getEconomy();

        // Create Balance
        if (sender instanceof Player) {
            Economia economy = BelnoRix.getEconomy();
            // Names longer than 40 characters never get an account created here.
            if (sender.getName().length() <= 40) {
                economy.createAccount(sender.getName());
            }
        }
        // Show own balance or usage
        if (args.length == 0) {
            if (sender instanceof Player) {
                // Puts a new Account with a fresh Balance so the map holds an entry for the sender
                // even if createAccount did not add one.
                if (account == null) {
                    BelnoRix.getAccounts().put(sender.getName(), new Account(sender.getName(), new Balance()));
                }
                account = BelnoRix.getAccounts().get(sender.getName());

                sender.sendMessage(msg.get("balance", "{ammount}==" + eco.format(eco.getBalance(sender.getName()))));
            } else {
                sender.sendMessage("§c/money <player>");
                sender.sendMessage("§c/money add <player> <value>");
                sender.sendMessage("§c/money remove <player> <value>");
                sender.sendMessage("§c/money set <player> <value>");
                sender.sendMessage("§c/money pay <player> <value>");
                sender.sendMessage("§c/money top");
            }
            return false;
        }

        // When subCommand reports that args[0] was not handled, args[0] is read as a player name,
        // e.g. /money Steve shows Steve's balance.
        if ((args.length >= 1 && !subCommand(command.getName(), args[0], sender, args))) {
            Account target = BelnoRix.getAccounts().get(args[0]);
            if (target == null) {
                sender.sendMessage(msg.get("player_not_found", "{player}==" + args[0]));
            } else {
                // Without blackmoney.other, the sender sees their own balance instead of the
                // target's.
                if (sender.hasPermission("blackmoney.other")) {                
                    sender.sendMessage(msg.get("balance_other", "{player}==" + target.getName(), "{ammount}==" + eco.format(eco.getBalance(target.getName()))));
                } else {
                    if (account == null) {
                        BelnoRix.getAccounts().put(sender.getName(), new Account(sender.getName(), new Balance()));
                    }
                    account = BelnoRix.getAccounts().get(sender.getName());

                    sender.sendMessage(msg.get("balance", "{ammount}==" + eco.format(eco.getBalance(sender.getName()))));
                }
            }
        }
        return false;
    }
    
}
