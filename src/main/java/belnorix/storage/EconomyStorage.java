/*
 * Fills the shared account map at startup and then starts the repeating ranking refresh. Accounts
 * come from the MySQL table when MySQL is enabled, and otherwise from the YAML file named in the
 * config. Each entry becomes an Account keyed by its name, so a repeated name replaces the earlier
 * one.
 */
package belnorix.storage;

import belnorix.BelnoRix;
import belnorix.files.Config;
import belnorix.objects.Account;
import belnorix.objects.Balance;
import belnorix.runnables.EconomyTopRunnable;
import belnorix.sql.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class EconomyStorage {
	
	public static void onLoad() {
		
		FileConfiguration config = BelnoRix.instance.getConfig();
		
		// Load
		try {
			if (BelnoRix.usingMySql) {
				MySQL mysql = BelnoRix.mysql;
				String table = BelnoRix.table;

				mysql.open();
				PreparedStatement ps = mysql.prepare("SELECT * FROM " + table + ";");
				ResultSet result = ps.executeQuery();
				while (result.next()) {
					
					Account ac = new Account(result.getString("name"), 
							new Balance(result.getDouble("value")));
					
					BelnoRix.getAccounts().put(result.getString("name"), ac);
					
				}
				mysql.close();
			} else {
				Config accountsFile = new Config(BelnoRix.instance, BelnoRix.instance.getConfig().getString("economy.filename"));
				// Without a money section, the YAML file yields no accounts and the map is left as
				// it was.
				if (accountsFile.getYaml().getConfigurationSection("money") != null) {
					for(String name : accountsFile.getYaml().getConfigurationSection("money").getKeys(false)) {
						
						Account ac = new Account(name, 
								new Balance(accountsFile.getDouble("money." + name)));
						
						BelnoRix.getAccounts().put(name, ac);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// This close covers a failure after open, where the close inside the try was skipped.
			// The refresh task below is scheduled even after a failure. It starts after 20 ticks
			// and repeats every refresh_time seconds, so 30 gives 600 ticks.
			if (BelnoRix.usingMySql) BelnoRix.mysql.close();
		}
		
		// Run task TOP Economy
		Bukkit.getScheduler().scheduleAsyncRepeatingTask(BelnoRix.instance, new EconomyTopRunnable(), 20L, 20 * config.getInt("economy.economy_top.refresh_time"));
	}

}
