/*
 * Sets up the economy's shared static state: an account map keyed by name, a number format, the
 * Vault economy provider and optional MySQL settings. onEnable copies the default configs, calls
 * load() to register the Vault service and the command, and registers the listener. It then opens
 * MySQL once to create the table and finally calls EconomyStorage.onLoad(). save() persists one
 * account, to MySQL when usingMySql is true and otherwise to a YAML file.
 */
package belnorix;

import belnorix.abstracts.EconomyConvert;
import belnorix.commands.BlackCommand;
import belnorix.depend.VaultEconomy;
import belnorix.files.Config;
import belnorix.listeners.EconomyManagerListener;
import belnorix.objects.Account;
import belnorix.sql.MySQL;
import belnorix.storage.EconomyStorage;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class BelnoRix extends JavaPlugin {
    public static MySQL mysql;
    /**
     * True only if the open in onEnable succeeded; when false, save() writes to the YAML file.
     */
    public static boolean usingMySql;
    public static NumberFormat numberFormat;
    public static Plugin instance;
    private static Map<String, Account> accounts;
    private static VaultEconomy economy;
    public static String table;
    
    /**
     * SubCmdConvert refuses to start a new conversion while this is non-null.
     */
    public static EconomyConvert convert;
    
    public static VaultEconomy getEconomy() { return economy; }

    public void onEnable() {
		instance = this;
		// Data Map initiation
		accounts = new HashMap<>();
		// Configs init
		this.saveResource("config.yml", false);
		this.saveResource("lang.yml", false);
		load();
		// Events register
		this.getServer().getPluginManager().registerEvents(new EconomyManagerListener(), this);
		
		// Database initiation
		if (this.getConfig().getBoolean("economy.sql.enable")) {
			String host = this.getConfig().getString("economy.sql.host");
			int port = this.getConfig().getInt("economy.sql.port");
			String database = this.getConfig().getString("economy.sql.database");
			String username = this.getConfig().getString("economy.sql.username");
			String password = this.getConfig().getString("economy.sql.password");
			table = this.getConfig().getString("economy.sql.table");

			mysql = new MySQL(this.getLogger(), "[BelnoRix]", host, port, database, username, password);
			// This first open decides the storage mode for the whole run; save() reopens the
			// connection for each write.
			usingMySql = mysql.open();

			if (usingMySql) {
				try {
					mysql.query("CREATE TABLE IF NOT EXISTS " + table + " (name VARCHAR(100), value DOUBLE);");
				} catch (SQLException e) {
					e.printStackTrace();
				}
				mysql.close();
			}
		}
		
		EconomyStorage.onLoad();
		// End setup
	}

	public void onDisable() {
	}
	
	private void load() {
		// Number Format
		numberFormat = NumberFormat.getNumberInstance(Locale.forLanguageTag(this.getConfig().getString("economy.locale_tag")));
		// No decimals are shown: 1234.6 formats as 1,235 under an en-US tag, rounded half-even.
		numberFormat.setMaximumFractionDigits(0);
		// Data Map initiation
		accounts = new HashMap<String, Account>();
		// Setup vault economy
		economy = new VaultEconomy();
		// Highest priority makes Vault prefer this provider over economy providers registered at a
		// lower priority.
		Bukkit.getServer().getServicesManager().register(Economy.class, getEconomy(), this, ServicePriority.Highest);
		// Command register
		new BlackCommand(getConfig().getString("economy.command.name"), getConfig().getStringList("economy.command.aliases")).register();
	}

	// GETTERS E SETTERS
	public static Map<String, Account> getAccounts() { 
		return accounts;
	}
	
	public static void save(Account acc) {
		try {
			if (usingMySql) {
				mysql.open();
				// An existing row for the name is updated, and otherwise one is inserted, so each
				// name keeps one row.
				PreparedStatement ps = mysql.prepare("SELECT * FROM " + table + " WHERE name=?;");
				ps.setString(1, acc.getName());
				ResultSet result = ps.executeQuery();
				if (result.next()) {
					PreparedStatement update = mysql.prepare("UPDATE " + table + " SET name=?, value=? WHERE name=?;");
					update.setString(1, acc.getName());
					update.setDouble(2, acc.getBalance().getValue());
					update.setString(3, acc.getName());
					update.executeUpdate();
				} else {
					PreparedStatement insert = mysql.prepare("INSERT INTO  " + table + "  (name, value) VALUES (?, ?);");
					insert.setString(1, acc.getName());
					insert.setDouble(2, acc.getBalance().getValue());
					insert.executeUpdate();
				}
				mysql.close();
			} else {
				// File mode writes the balance under money.<name> in the file named by
				// economy.filename.
				Config config = new Config(instance, instance.getConfig().getString("economy.filename"));
				config.set("money." + acc.getName(), acc.getBalance().getValue());
				config.save();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Closes the connection if a statement threw before the normal close.
			if (usingMySql) mysql.close();
		}
	}
	
}
