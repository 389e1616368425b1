package belnorix.sql.factory;

/**
 * The kinds of database {@link DatabaseFactory} makes, each with the parameters it needs.
 */
public enum DatabaseType {
	/** A MySQL server. */
	MySQL(Parameter.PREFIX, Parameter.HOST, Parameter.PORT, Parameter.DATABASE, Parameter.USERNAME, Parameter.PASSWORD),
	/** A SQLite file. */
	SQLite(Parameter.PREFIX, Parameter.LOCATION, Parameter.FILENAME);

	private final Parameter[] required;

	DatabaseType(Parameter... required) {
		this.required = required;
	}

	public Parameter[] getRequired() {
		return required.clone();
	}
}
