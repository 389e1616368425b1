/*
 * Checks money convert, which imports Essentials userdata files in a thread kept in
 * BelnoRix.convert. Each test joins that thread before reading results. Only balances of at least
 * one become accounts, and a name that already has an account keeps its own balance.
 */
package belnorix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belnorix.abstracts.EconomyConvert;

import java.io.File;
import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;

class ConvertTest extends ServerTestBase {

	/**
	 * Three Essentials users with balances stored as strings: 100, 40.0 and 0.5.
	 */
	void userdata() throws Exception {
		write("Essentials/userdata/a.yml", "lastAccountName: Ana\nmoney: '100'\n");
		write("Essentials/userdata/b.yml", "lastAccountName: Bob\nmoney: '40.0'\n");
		write("Essentials/userdata/c.yml", "lastAccountName: Carl\nmoney: '0.5'\n");
	}

	@Test
	void convertEssentialsImportsBalancesOfAtLeastOneIntoNewAccounts() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 3.0\n");
		userdata();
		start();
		console("money convert essentials");
		// A finished conversion clears BelnoRix.convert, and the console receives one start
		// message and one end message.
		BelnoRix.convert.join();
		assertNull(BelnoRix.convert);
		assertEquals(Arrays.asList("§aConversão de contas (Essentials > BelnoRix) iniciada com sucesso!",
				"§aConversão de contas (Essentials > BelnoRix) concluida com sucesso!"), server.getConsoleSender().getMessages());
		// Ana already had 3.0, so her 100 is not imported; Carl's 0.5 is below one, so he gets no
		// account.
		assertEquals(3.0, saved("Ana"));
		assertEquals(40.0, saved("Bob"));
		assertNull(BelnoRix.getAccounts().get("Carl"));
	}

	@Test
	void convertRefusesWhatItCannotDo() throws Exception {
		userdata();
		start();
		console("money convert essentials");
		EconomyConvert running = BelnoRix.convert;
		// Starting a second conversion while one runs is refused.
		assertTrue(console("money convert essentials").contains("Já existe uma conversão em andamento: (Essentials > BelnoRix)"));
		running.join();
		assertEquals("Ainda não há suporte para converter contas desse plugin.", console("money convert iconomy"));
		assertEquals("Plugin \"xyz\" nao econtrado em nosso banco de dados.", console("money convert xyz"));
		assertEquals("/money convert <essentals/iconomy>", console("money convert"));

		// A fresh server with the plug-in only loaded from target/classes, rather than started as
		// in start, makes the conversion end with the error message.
		server.stop();
		server = new CraftServer(new File(folder, "plugins"));
		server.getPluginManager().loadPlugin(new File("target/classes"), new File(folder, "plugins"));
		console("money convert essentials");
		running = BelnoRix.convert;
		running.join();
		assertTrue(server.getConsoleSender().getMessages().get(0).startsWith("§cOcorreu um erro ao tentar converter (Essentials > BelnoRix)"));
		// A conversion that failed stays in BelnoRix.convert, as the code leaves it.
		BelnoRix.convert = null;
	}
}
