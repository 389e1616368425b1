/*
 * Keeps the server settings given at construction. When Database.open calls connect, it builds a
 * jdbc:mysql URL from host, port and database and opens it through DriverManager with the username
 * and password.
 */
package belnorix.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * A database on a MySQL (or MariaDB) server.
 */
public class MySQL extends Database {

	private String host;
	private int port;
	private String database;
	private String username;
	private String password;

	public MySQL(Logger log, String prefix, String host, int port, String database, String username, String password) {
		super(log, prefix);
		this.host = host;
		this.port = port;
		this.database = database;
		this.username = username;
		this.password = password;
	}

	@Override
	protected Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
	}
}
