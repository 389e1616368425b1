package belnorix.sql.factory;

/**
 * A {@link DatabaseConfig} that lacks what its type needs.
 */
public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
