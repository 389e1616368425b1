/*
 * Lets a player send money to another account. It checks the amount and the sender's funds, and
 * rejects paying oneself or a target who has turned receiving off. It then fires
 * PlayerSendMoneyEvent so listeners can cancel the payment or change the amount and messages. Only
 * after the event does it move the money, save both accounts and notify the target if online.
 */
package belnorix.commands.subcommands;

import belnorix.BelnoRix;
import belnorix.abstracts.SubCommand;
import belnorix.depend.VaultEconomy;
import belnorix.events.PlayerSendMoneyEvent;
import belnorix.objects.Account;
import belnorix.objects.Balance;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SubCmdPay extends SubCommand {

    public SubCmdPay() {
        super("pay", "blackmoney.pay", "pagar", "enviar");
    }
    
    @Override
    public boolean runnable(CommandSender sender, String[] args) {
        
        if (sender instanceof Player) {
            Player player = (Player) sender;
            VaultEconomy eco = BelnoRix.getEconomy();
            if (args.length >= 3) {
                Account target = BelnoRix.getAccounts().get(args[1]);
				Account senderAccount = BelnoRix.getAccounts().get(sender.getName());
				// A sender without a map entry gets a new Account here so the balance check below
				// has something to read.
				if (senderAccount == null) {
					BelnoRix.getAccounts().put(sender.getName(), new Account(sender.getName(), new Balance()));
					senderAccount = BelnoRix.getAccounts().get(sender.getName());
				}
                if (target != null) {
                    double value = 0;
                    try {
                        value = Double.valueOf(args[2]);
                    } catch (Exception e) {
                        sender.sendMessage(msg.get("numbers_only"));
                        return true;
                    }
					// The typed amount must not exceed the sender's balance; e.g. paying 50 with a
					// balance of 40 is refused with not_have_money.
					if (senderAccount.getBalance().getValue() >= value) {
						// Se o sender nao for o target
						if (senderAccount.getName() != target.getName()) {
							// Verificando o toggle do target
							if (target.isReceiverCoins()) {
								// Both messages are built before the event so that listeners
								// receive them along with the amount.
								PlayerSendMoneyEvent event = new PlayerSendMoneyEvent(player, args[1], value, msg.get("balance_pay_send", "{player}==" + args[1], "{ammount}==" + eco.format(value)), msg.get("balance_pay_receiver", "{player}==" + sender.getName(), "{ammount}==" + eco.format(value)));
								event.call();
								if (event.isCancelled()) {
									return false;
								} else {
									// The event's value, not the typed one, is moved; a zero or
									// negative amount, whether typed or set by a listener, ends
									// with not_have_money.
									if (event.getValue() > 0) {
										senderAccount.getBalance().removeValue(event.getValue());
										target.getBalance().addValue(event.getValue());
										sender.sendMessage(event.getSendMessage());
										// Both accounts are written after the transfer so the
										// stored balances match memory.
										BelnoRix.save(target);
										BelnoRix.save(senderAccount);
										if (target.getOfflinePlayer().isOnline()) {
											target.getPlayer().sendMessage(event.getReceiverMessage());
										}
									} else {
										sender.sendMessage(msg.get("not_have_money"));
										return true;
									}
								}
							} else {
								sender.sendMessage(msg.get("balance_toggle_off"));
								return true;
							}	
						} else {
							sender.sendMessage(msg.get("balance_pay_not"));
							return true;
						}
					} else {
						sender.sendMessage(msg.get("not_have_money", "{player}==" + args[1], "{ammount}==" + eco.format(value)));
						return true;
					}      
                } else {
                    sender.sendMessage(msg.get("player_not_found", "{player}==" + args[1]));
                }
            } else {
                sender.sendMessage("§c/money pay <player> <value>");
            }
        }

        
        return false;
    }
    
}
