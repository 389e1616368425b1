package belnorix.sql.factory;

/**
 * The settings a {@link DatabaseConfig} holds.
 */
public enum Parameter {
	PREFIX, HOST, PORT, DATABASE, USERNAME, PASSWORD, LOCATION, FILENAME
}
