package belnorix.sql.factory;

import belnorix.sql.Database;
import belnorix.sql.MySQL;
import belnorix.sql.SQLite;

/**
 * Factory class for creating {@link Database} objects from
 * {@link DatabaseConfig} objects.
 * 
 */
public class DatabaseFactory {

	/**
	 * Creates a Database based on the DatabaseConfig given.
	 * <p>
	 * Uses all common configuration data such as database, prefix, etc..
	 * 
	 * @param config
	 *            The configuration to use
	 * @return The database object
	 * @throws InvalidConfigurationException
	 *             Configuration is invalid or incomplete
	 */
	public static Database createDatabase(final DatabaseConfig config) throws InvalidConfigurationException {
		// Validity is checked before any parameter is read, so incomplete settings fail here with
		// the type named.
		if (!config.isValid())
			throw new InvalidConfigurationException(
					"The configuration is invalid, you don't have enought parameters for that DB : "
							+ config.getType());

		switch (config.getType()) {
		case MySQL:
			// PORT goes through Integer.parseInt, so a non-numeric port throws
			// NumberFormatException.
			return new MySQL(config.getLog(),
					config.getParameter(Parameter.PREFIX),
					config.getParameter(Parameter.HOST),
					Integer.parseInt(config.getParameter(Parameter.PORT)),
					config.getParameter(Parameter.DATABASE),
					config.getParameter(Parameter.USERNAME),
					config.getParameter(Parameter.PASSWORD));
		case SQLite:
			return new SQLite(config.getLog(),
					config.getParameter(Parameter.PREFIX),
					config.getParameter(Parameter.LOCATION),
					config.getParameter(Parameter.FILENAME));
		}
		// Reached for any type no case handles, so callers get null.
		return null;
	}
}
