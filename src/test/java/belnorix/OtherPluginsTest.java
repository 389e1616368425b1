/*
 * Checks how other code sees the plug-in: a listener of another plug-in on PlayerSendMoneyEvent,
 * the Vault Economy service, the plug-in's own Economia interface, account creation on join and
 * saving on quit, and Config keeping a Location and an Inventory in a YAML file.
 */
package belnorix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belnorix.events.PlayerSendMoneyEvent;
import belnorix.files.Config;
import belnorix.interfaces.Economia;

import java.util.Arrays;
import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class OtherPluginsTest extends ServerTestBase {

	@Test
	void aListenerOfAnotherPluginCancelsOrChangesAPayment() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 10.0\n");
		start();
		Listener listener = new Listener() {
			@EventHandler
			public void onSend(PlayerSendMoneyEvent event) {
				// A payment of 1 is cancelled; any other amount is changed to 3, and both messages
				// are replaced.
				if (event.getValue() == 1) {
					event.setCancelled(true);
				} else {
					event.setValue(3);
					event.setSendMessage("enviado a " + event.getTarget());
					event.setReceiverMessage("recebido de " + event.getPlayer().getName());
				}
			}
		};
		// An empty JavaPlugin registered as Other owns the listener.
		server.getPluginManager().registerEvents(listener, server.getPluginManager().enablePlugin(new JavaPlugin() {
		}, "Other", folder));
		CraftPlayer ana = server.join("Ana");
		CraftPlayer bob = server.join("Bob");
		ana.addPermission("blackmoney.pay");

		// The cancelled payment sends the payer no message and leaves Ana's 10 untouched.
		assertEquals("", run(ana, "money pay Bob 1"));
		assertEquals(10.0, BelnoRix.getEconomy().getBalance("Ana"));
		// The 2 asked for is replaced by the listener's 3, so Ana keeps 10 - 3 = 7 and Bob's saved
		// balance is 3.
		assertEquals("enviado a Bob", run(ana, "money pay Bob 2"));
		assertEquals("recebido de Ana", bob.getMessages().get(bob.getMessages().size() - 1));
		assertEquals(7.0, BelnoRix.getEconomy().getBalance("Ana"));
		assertEquals(3.0, saved("Bob"));
	}

	@Test
	void anotherPluginUsesTheVaultServiceAndEconomia() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 10.0\n");
		start();
		Economy economy = server.getServicesManager().load(Economy.class);
		OfflinePlayer ana = server.getOfflinePlayer("Ana");
		assertTrue(economy.isEnabled());
		assertTrue(economy.hasAccount(ana));
		// Zed has no account, so hasAccount is false and getBalance gives 0.
		assertFalse(economy.hasAccount("Zed"));
		assertEquals(0.0, economy.getBalance("Zed"));
		assertTrue(economy.has("Ana", 10));
		// has compares against the balance: 10 is enough for 10, but 10.5 is not.
		assertFalse(economy.has(ana, 10.5));
		// Each response carries the new balance: 10 + 5 = 15, then 15 - 3 = 12. Withdrawing 12.5
		// from 12 fails and leaves 12.
		assertEquals(15.0, economy.depositPlayer(ana, 5).balance);
		assertEquals(12.0, economy.withdrawPlayer("Ana", 3).balance);
		assertFalse(economy.withdrawPlayer(ana, 12.5).transactionSuccess());
		assertEquals(12.0, economy.getBalance(ana));
		// Depositing to or withdrawing from a missing account gives null rather than a failure
		// response.
		assertNull(economy.depositPlayer("Zed", 1));
		assertNull(economy.withdrawPlayer(server.getOfflinePlayer("Zed"), 1));
		// createPlayerAccount is true only when the account is new, so the second call for Zed is
		// false.
		assertTrue(economy.createPlayerAccount("Zed"));
		assertFalse(economy.createPlayerAccount(server.getOfflinePlayer("Zed")));
		// format writes whole numbers, as fractionalDigits 0 says, with coin for 1 and coins for
		// 2.
		assertEquals("1 coin", economy.format(1));
		assertEquals("2 coins", economy.format(2));
		assertEquals("coins", economy.currencyNamePlural());
		assertEquals(0, economy.fractionalDigits());

		Economia economia = BelnoRix.getEconomy();
		// createAccount with a start balance saves it at once; a second call for the same name and
		// an overlong name are both refused.
		assertTrue(economia.createAccount("Carl", 4));
		assertEquals(4.0, saved("Carl"));
		assertFalse(economia.createAccount("Carl"));
		assertFalse(economia.createAccount("C2345678901234567890123456789012345678901"));
		assertTrue(economia.deleteAccount("Carl"));
		assertNull(economia.getAccount("Carl"));
		assertFalse(economia.deleteAccount("Carl"));
		// reloadRank builds the rank at once; with Carl deleted it holds Ana (12) ahead of Zed
		// (0).
		economia.reloadRank(10);
		assertEquals(Arrays.asList("Ana", "Zed"), new ArrayList<>(economia.getRank().keySet()));
		assertEquals(2, economia.getAccounts().size());
	}

	@Test
	void aJoiningPlayerGetsAnAccountAndALeavingOneIsSaved() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 4.0\n");
		start();
		// Joining saves Bob's new account at 0 and keeps Ana's existing 4.0.
		server.join("Ana");
		server.join("Bob");
		assertEquals(4.0, saved("Ana"));
		assertEquals(0.0, saved("Bob"));
		// The deposit changes only memory; the file keeps 4.0 until Ana quits, when 7.0 is saved.
		BelnoRix.getEconomy().depositPlayer("Ana", 3);
		assertEquals(4.0, saved("Ana"));
		server.quit("Ana");
		assertEquals(7.0, saved("Ana"));
	}

	@Test
	void configKeepsALocationAndAnInventory() throws Exception {
		start();
		Location location = new Location(Bukkit.getWorld("world"), 1.5, 64, -3);
		location.setYaw(90);
		location.setPitch(10);
		Inventory inventory = Bukkit.createInventory(null, 18, "Bau");
		inventory.setItem(2, new ItemStack(Material.DIAMOND, 3));
		Config config = new Config(BelnoRix.instance, "data.yml");
		// Config keeps a Location with its world, position, yaw and pitch, and an Inventory with
		// its title, size and items; save writes all of them to data.yml.
		config.set("spawn", location);
		config.set("bau", inventory);
		config.set("n", 5);
		config.set("f", 1.5);
		config.save();

		Config read = new Config(BelnoRix.instance, "data.yml");
		Location spawn = read.getLocation("spawn");
		// The world comes back as the same World object that the server finds by name.
		assertSame(Bukkit.getWorld("world"), spawn.getWorld());
		assertEquals(Arrays.asList(1.5, 64.0, -3.0, 90.0, 10.0), Arrays.asList(spawn.getX(), spawn.getY(), spawn.getZ(), (double) spawn.getYaw(), (double) spawn.getPitch()));
		Inventory bau = read.getInventory("bau");
		assertEquals("Bau", bau.getName());
		assertEquals(18, bau.getSize());
		assertEquals(Material.DIAMOND, bau.getItem(2).getType());
		assertEquals(3, bau.getItem(2).getAmount());
		// An empty slot reads back as null.
		assertNull(bau.getItem(0));
		// Numbers read back through any numeric getter: the int 5 as a long and as a double, and
		// 1.5 as a float.
		assertEquals(5L, read.getLong("n"));
		assertEquals(5.0, read.getDouble("n"));
		assertEquals(1.5f, read.getFloat("f"));
	}
}
