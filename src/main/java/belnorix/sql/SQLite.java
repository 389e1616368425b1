package belnorix.sql;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * A database in a SQLite file, filename inside the folder location, which is made when missing.
 */
public class SQLite extends Database {

	private File file;

	public SQLite(Logger log, String prefix, String location, String filename) {
		super(log, prefix);
		this.file = new File(location, filename);
	}

	@Override
	protected Connection connect() throws SQLException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		return DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
	}
}
