/*
 * Runs against a live MariaDB and checks three things. With sql on in config.yml, accounts go to
 * the belnorix_accounts table and no accounts.yml is made. With a port that refuses the
 * connection, they stay in the file. DatabaseFactory builds working SQLite and MySQL databases
 * from a DatabaseConfig and refuses one that lacks a required parameter.
 */
package belnorix;

import static belnorix.sql.factory.Parameter.DATABASE;
import static belnorix.sql.factory.Parameter.FILENAME;
import static belnorix.sql.factory.Parameter.HOST;
import static belnorix.sql.factory.Parameter.LOCATION;
import static belnorix.sql.factory.Parameter.PASSWORD;
import static belnorix.sql.factory.Parameter.PORT;
import static belnorix.sql.factory.Parameter.PREFIX;
import static belnorix.sql.factory.Parameter.USERNAME;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belnorix.sql.Database;
import belnorix.sql.factory.DatabaseConfig;
import belnorix.sql.factory.DatabaseFactory;
import belnorix.sql.factory.DatabaseType;
import belnorix.sql.factory.InvalidConfigurationException;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/** Needs the MariaDB of config.yml's sql settings (localhost:3306, belnorix/belnorix), as .ci/mariadb makes it. */
class SqlTest extends ServerTestBase {

	@Test
	void accountsAreKeptInTheMySqlTableWhenSqlIsOn() throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/belnorix", "belnorix", "belnorix")) {
			// Dropping the table first makes the test start empty, so exactly one row is expected.
			connection.createStatement().execute("DROP TABLE IF EXISTS belnorix_accounts");
			// Every enable: false in the shipped config becomes enable: true.
			config("enable: false", "enable: true");
			start();
			server.join("Ana");
			// Ana joins at 0 and is given 7, so the single row holds Ana and 7.0.
			console("money give Ana 7");
			ResultSet rows = connection.createStatement().executeQuery("SELECT name, value FROM belnorix_accounts");
			assertTrue(rows.next());
			assertEquals("Ana", rows.getString(1));
			assertEquals(7.0, rows.getDouble(2));
			assertFalse(rows.next());
		}
		// After a restart the balance is loaded from the table, and the accounts file was never
		// written.
		server.stop();
		start();
		assertEquals(7.0, balance("Ana"));
		assertFalse(new File(folder, "plugins/BelnoRix/accounts.yml").exists());
	}

	@Test
	void withoutAConnectionTheAccountsStayInTheFile() throws Exception {
		// Port 1 makes the connection fail, so the accounts are written to accounts.yml instead.
		config("enable: false", "enable: true", "port: 3306", "port: 1");
		start();
		console("money create Ana");
		assertEquals(0.0, saved("Ana"));
	}

	@Test
	void theFactoryMakesWorkingDatabasesAndRefusesIncompleteConfigs() throws Exception {
		// The SQLite file goes under a db folder that does not exist yet; SQLite.connect creates
		// it.
		Database sqlite = DatabaseFactory.createDatabase(new DatabaseConfig().setType(DatabaseType.SQLite)
				.setParameter(PREFIX, "[t]").setParameter(LOCATION, folder.getPath() + "/db").setParameter(FILENAME, "t.db"));
		assertTrue(sqlite.open());
		// CREATE TABLE returns no result set, so query gives null here, and that result is
		// ignored.
		sqlite.query("CREATE TABLE t (name VARCHAR(10), value DOUBLE)");
		PreparedStatement insert = sqlite.prepare("INSERT INTO t VALUES (?, ?)");
		insert.setString(1, "Ana");
		insert.setDouble(2, 2.5);
		insert.executeUpdate();
		// A SELECT gives its ResultSet positioned before the first row, so next must be called
		// before reading.
		ResultSet row = sqlite.query("SELECT value FROM t WHERE name = 'Ana'");
		assertTrue(row.next());
		assertEquals(2.5, row.getDouble(1));
		sqlite.close();

		// Everything but PASSWORD is set, so the factory refuses this config.
		DatabaseConfig mysql = new DatabaseConfig().setType(DatabaseType.MySQL).setParameter(PREFIX, "[t]")
				.setParameter(HOST, "localhost").setParameter(PORT, "3306").setParameter(DATABASE, "belnorix").setParameter(USERNAME, "belnorix");
		assertThrows(InvalidConfigurationException.class, () -> DatabaseFactory.createDatabase(mysql));
		// setParameter returns the same config, so adding the password makes it complete.
		Database database = DatabaseFactory.createDatabase(mysql.setParameter(PASSWORD, "belnorix"));
		assertTrue(database.open());
		assertTrue(database.query("SELECT 1").next());
		database.close();
		// A config with no type set is refused as well.
		assertThrows(InvalidConfigurationException.class, () -> DatabaseFactory.createDatabase(new DatabaseConfig()));
	}
}
