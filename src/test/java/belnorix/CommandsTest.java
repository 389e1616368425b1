/*
 * Drives the money command through the test server and checks two things: the colour-stripped text
 * that run returns, and the balances held in memory (balance) or written to accounts.yml (saved).
 * Most tests seed accounts.yml before start, then act through joined players or the console.
 */
package belnorix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTestBase {

	@Test
	void enablesWithTheSavedAccountsAndAnswersUnderNameAndAlias() throws Exception {
		// Bob's 30 is an integer in YAML yet loads as a balance of 30.0, so loading accepts whole
		// numbers.
		write("BelnoRix/accounts.yml", "money:\n  Ana: 12.0\n  Bob: 30\n");
		start();
		assertEquals(12.0, balance("Ana"));
		assertEquals(30.0, balance("Bob"));

		CraftPlayer ana = server.join("Ana");
		// Whole amounts show with no decimals.
		assertEquals("Seu saldo: 12 coins", run(ana, "money"));
		// dinheiro reaches the same command as money.
		assertEquals("Seu saldo: 12 coins", run(ana, "dinheiro"));
	}

	@Test
	void moneyMakesAPlayersAccountAndGivesTheConsoleTheUsage() throws Exception {
		start();
		// An offline player with no account gets one at zero, saved to the file at once; an amount
		// of 0 reads coin, not coins.
		assertEquals("Seu saldo: 0 coin", run(server.getOfflinePlayer("Ana"), "money"));
		assertEquals(0.0, saved("Ana"));
		// The console has no balance of its own, so it gets the usage lines instead.
		assertTrue(console("money").startsWith("/money <player>\n/money add <player> <value>"));
	}

	@Test
	void moneyNameShowsAnothersBalanceOnlyWithPermission() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 5.0\n  Bob: 7.0\n");
		start();
		CraftPlayer ana = server.join("Ana");
		// Without blackmoney.other, naming another player still shows only the sender's own
		// balance.
		assertEquals("Seu saldo: 5 coins", run(ana, "money Bob"));
		ana.addPermission("blackmoney.other");
		assertEquals("Saldo de Bob: 7 coins", run(ana, "money Bob"));
		// With the permission, an unknown name gives the not-found message.
		assertEquals("O jogador Zed não foi encontrado.", run(ana, "money Zed"));
	}

	@Test
	void addRemoveAndSetChangeAndSaveTheBalance() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Bob: 10.0\n");
		start();
		// give and take reach the same subcommands that the next test calls add and remove. Each
		// change is saved at once: 10 + 5 = 15, then 15 - 3 = 12, then set to 2.
		assertEquals("Você deu 5 coins para Bob.", console("money give Bob 5"));
		assertEquals(15.0, saved("Bob"));
		assertEquals("Você tirou 3 coins de Bob.", console("money take Bob 3"));
		assertEquals(12.0, saved("Bob"));
		assertEquals("O saldo de Bob agora é 2 coins.", console("money set Bob 2"));
		assertEquals(2.0, saved("Bob"));
	}

	@Test
	void addRemoveAndSetRefuseBadArguments() throws Exception {
		start();
		// Bob gets an account first, so that in each case only the argument being tested is wrong.
		console("money create Bob");
		for (String sub : new String[] { "add", "remove", "set" }) {
			// For each subcommand, a value that is not a number, an unknown player and a missing
			// value each give their own message, and none of them changes Bob's zero balance.
			assertEquals("Use apenas números.", console("money " + sub + " Bob x"));
			assertEquals("O jogador Zed não foi encontrado.", console("money " + sub + " Zed 1"));
			assertEquals("/money " + sub + " <player> <value>", console("money " + sub + " Bob"));
		}
		assertEquals(0.0, saved("Bob"));
	}

	@Test
	void payMovesTheMoneyAndTellsTheReceiver() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 50.0\n");
		start();
		CraftPlayer ana = server.join("Ana");
		CraftPlayer bob = server.join("Bob");
		ana.addPermission("blackmoney.pay");
		// pagar reaches pay; 50 - 20 leaves Ana 30, and Bob, who joined at 0, gets 20.
		assertEquals("Você enviou 20 coins para Bob.", run(ana, "money pagar Bob 20"));
		// The receiver's message keeps its colour codes because it is read straight from Bob's
		// messages, not through run.
		assertEquals("§aVocê recebeu §f20 coins §ade §fAna§a.", bob.getMessages().get(bob.getMessages().size() - 1));
		assertEquals(30.0, saved("Ana"));
		assertEquals(20.0, saved("Bob"));
	}

	@Test
	void payRefusesWhatItCannotMove() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 10.0\n  Bob: 0.0\n");
		start();
		CraftPlayer ana = server.join("Ana");
		ana.addPermission("blackmoney.pay");
		// Both an amount above the balance and zero are refused with the same not-enough message.
		assertEquals("Você não tem dinheiro suficiente.", run(ana, "money pay Bob 11"));
		assertEquals("Você não tem dinheiro suficiente.", run(ana, "money pay Bob 0"));
		assertEquals("Você não pode enviar dinheiro para si mesmo.", run(ana, "money pay Ana 1"));
		assertEquals("O jogador Zed não foi encontrado.", run(ana, "money pay Zed 1"));
		assertEquals("Use apenas números.", run(ana, "money pay Bob x"));
		assertEquals("/money pay <player> <value>", run(ana, "money pay Bob"));
		// From the console, pay answers with no message at all; after every refusal, both balances
		// are unchanged.
		assertEquals("", console("money pay Bob 1"));
		assertEquals(10.0, balance("Ana"));
		assertEquals(0.0, balance("Bob"));
	}

	@Test
	void toggleStopsAndResumesPayments() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 10.0\n");
		start();
		CraftPlayer ana = server.join("Ana");
		CraftPlayer bob = server.join("Bob");
		ana.addPermission("blackmoney.pay");
		bob.addPermission("blackmoney.toggle");
		// toggle flips whether Bob accepts payments; while it is off, a payment to him is refused
		// with a message to the payer.
		assertEquals("Recebimento de dinheiro: Desabilitado", run(bob, "money toggle"));
		assertEquals("Este jogador não está recebendo dinheiro.", run(ana, "money pay Bob 1"));
		assertEquals("Recebimento de dinheiro: Habilitado", run(bob, "money toggle"));
		assertEquals("Você enviou 1 coin para Bob.", run(ana, "money pay Bob 1"));
	}

	@Test
	void topListsTheRankingAfterTheScheduledRebuildAndAfterReload() throws Exception {
		// The top list size drops to 2, so Ana, the lowest at 5, is left out.
		config("size: 10", "size: 2");
		write("BelnoRix/accounts.yml", "money:\n  Ana: 5.0\n  Bob: 9.0\n  Carl: 7.0\n");
		start();
		// A scheduled task fills the rank, so the test polls up to 100 times every 50 ms, about 5
		// seconds, until it is filled.
		for (int i = 0; i < 100 && BelnoRix.getEconomy().getRank().isEmpty(); i++)
			Thread.sleep(50);
		assertEquals("Maiores saldos do servidor\n \n1. Bob - 9 coins\n2. Carl - 7 coins\n ", console("money top"));
		console("money give Ana 10");
		// atualizar rebuilds the rank at once, so Ana's 5 + 10 = 15 now heads the list, read here
		// through rank.
		assertEquals("Money top atualizado com sucesso!", console("money atualizar"));
		assertEquals("Maiores saldos do servidor\n \n1. Ana - 15 coins\n2. Bob - 9 coins\n ", console("money rank"));
	}

	@Test
	void helpPrintsTheHelpLines() throws Exception {
		start();
		String help = console("money help");
		assertTrue(help.startsWith("BelnoRix - comandos\n/money - mostra o seu saldo\n"));
		// The help text has 11 lines including its heading, and ? gives the same text as help.
		assertEquals(11, help.split("\n").length);
		assertEquals(help, console("money ?"));
	}

	@Test
	void createAndDeleteAccounts() throws Exception {
		start();
		// criar and deletar reach create and delete; both answer the console with no message on
		// success.
		assertEquals("", console("money criar Carl"));
		assertEquals(0.0, saved("Carl"));
		assertEquals("Essa conta já existe.", console("money create Carl"));
		assertEquals("", console("money deletar Carl"));
		assertNull(BelnoRix.getAccounts().get("Carl"));
		assertEquals("Essa conta não existe.", console("money delete Carl"));
	}

	@Test
	void versionShowsTheFrameWithTheVersionToAnyone() throws Exception {
		start();
		String version = run(server.join("Ana"), "money about");
		assertTrue(version.startsWith("►►►►►►►►►►[ BelnoRix ]◄◄◄◄◄◄◄◄◄◄\n"));
		assertTrue(version.contains("● Versão: 1.2"));
	}

	@Test
	void aSubcommandIsRefusedWithoutItsPermission() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 10.0\n");
		start();
		CraftPlayer bob = server.join("Bob");
		// Subcommand names match ignoring case, so SET is found and then refused for the missing
		// permission; after setOp, the same call goes through.
		assertEquals("Você não tem permissão para isso.", run(bob, "money SET Ana 1"));
		assertEquals("Você não tem permissão para isso.", run(bob, "money pay Ana 1"));
		assertEquals(10.0, balance("Ana"));
		bob.setOp(true);
		assertFalse(run(bob, "money set Ana 1").contains("permissão"));
		assertEquals(1.0, balance("Ana"));
	}
}
