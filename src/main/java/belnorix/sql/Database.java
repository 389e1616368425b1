package belnorix.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

/**
 * A JDBC connection that is opened, used and closed again; the drivers come with the server.
 */
public abstract class Database {

	protected Logger log;
	protected String prefix;
	protected Connection connection;

	public Database(Logger log, String prefix) {
		this.log = log;
		this.prefix = prefix;
	}

	protected abstract Connection connect() throws SQLException;

	/**
	 * Answers whether the connection was made; a failure is logged.
	 */
	public boolean open() {
		try {
			connection = connect();
			return true;
		} catch (SQLException e) {
			log.severe(prefix + " Could not connect: " + e.getMessage());
			return false;
		}
	}

	public void close() {
		try {
			if (connection != null) connection.close();
		} catch (SQLException e) {
			log.warning(prefix + " Could not close the connection: " + e.getMessage());
		}
	}

	/**
	 * Runs a statement; gives its ResultSet, or null when it returns none.
	 */
	public ResultSet query(String query) throws SQLException {
		Statement statement = connection.createStatement();
		return statement.execute(query) ? statement.getResultSet() : null;
	}

	public PreparedStatement prepare(String query) throws SQLException {
		return connection.prepareStatement(query);
	}
}
