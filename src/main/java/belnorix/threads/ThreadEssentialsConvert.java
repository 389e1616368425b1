/*
 * Imports Essentials user balances into the shared account map, walking the userdata files from
 * last to first. A run does nothing while a conversion is already flagged. Otherwise it copies
 * each balance of at least 1 for names not yet present and saves each new account. It sleeps 200
 * ms per qualifying file and clears BelnoRix.convert at the end.
 */
package belnorix.threads;

import belnorix.BelnoRix;
import belnorix.abstracts.EconomyConvert;
import belnorix.objects.Account;
import belnorix.objects.Balance;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class ThreadEssentialsConvert extends EconomyConvert implements Runnable {
	private CommandSender sender;

	/**
	 * Estimated seconds left, computed as index/5 because each qualifying file costs 200 ms, so
	 * five files pass per second.
	 */
	private int time;

	public ThreadEssentialsConvert(CommandSender sender) {
		super("Essentials");
		this.sender = sender;
	}

	public int getTime() {
		return time;
	}

	@Override
	public void run() {
		try {
			File folder = new File(Bukkit.getServer().getPluginManager().getPlugin("Essentials").getDataFolder(), "userdata");
			folder.mkdirs();
			File[] files = folder.listFiles();
			
			if (!isConverting()) {
				this.setConverting(true);
				this.sender.sendMessage("\u00a7aConvers\u00e3o de contas (Essentials > BelnoRix) iniciada com sucesso!");
				System.out.println("[BelnoRix] Conversao de contas (Essentials > BelnoRix) iniciada com sucesso!");
				
				for (int i = files.length-1; i >= 0; i--) {
					if (!files[i].isDirectory()) {
						YamlConfiguration conf = YamlConfiguration.loadConfiguration(files[i]);
						if (conf.contains("lastAccountName") && conf.contains("money")) {
							String name = conf.getString("lastAccountName");
							double value = Double.parseDouble(conf.getString("money"));
							// Balances below 1 and names already in the map are skipped, so
							// existing accounts are never overwritten.
							if (value >= 1) {
								Account ac = BelnoRix.getAccounts().get(name);
								if (ac == null) {
									ac = new Account(name, new Balance(value));
									BelnoRix.getAccounts().put(name, ac);
									BelnoRix.save(ac);
								}
							}
							// For example, index 50 gives 10 seconds, and because 50 % 10 == 0 the
							// wait message is printed.
							this.time = i/5;
							System.out.println("[BelnoRix] Essentials - Convertendo a conta  com o nome de \"" + name + "\"");
							if (i % 10 == 0) {
								System.out.println("[BelnoRix] Essentials - aguarde mais " + i/5 + " " + (i/5 > 1 ? "segundos" : "segundo"));
							}
							// The completion step runs only when the file at index 0 qualifies.
							// Otherwise the loop simply ends.
							if (i == 0) {
								this.interrupt();
								if (this.sender != null) {
									this.sender.sendMessage("\u00a7aConvers\u00e3o de contas (Essentials > BelnoRix) concluida com sucesso!");
									System.out.println("[BelnoRix] Conversao de contas (Essentials > BelnoRix) concluida com sucesso!");
								}
							} else {
								sleep(200);
							}
						}
					}
				}
				
				BelnoRix.convert = null;
			}
		} catch (final Exception e) {
			this.sender.sendMessage("\u00a7cOcorreu um erro ao tentar converter " + this.toString() + ": " + e.getMessage());
			e.printStackTrace();
		}
	}
	
}
