package belnorix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTestBase {

	@Test
	void enablesWithTheSavedAccountsAndAnswersUnderNameAndAlias() throws Exception {
		write("BelnoRix/accounts.yml", "money:\n  Ana: 12.0\n  Bob: 30.0\n");
		start();
		assertEquals(12.0, BelnoRix.getAccounts().get("Ana").getBalance().getValue());
		assertEquals(30.0, BelnoRix.getAccounts().get("Bob").getBalance().getValue());

		CraftPlayer ana = server.join("Ana");
		assertEquals("Seu saldo: 12 coins", run(ana, "money"));
		assertEquals("Seu saldo: 12 coins", run(ana, "dinheiro"));
	}
}
