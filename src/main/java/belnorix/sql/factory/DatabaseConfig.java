package belnorix.sql.factory;

import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The type, parameters and logger that {@link DatabaseFactory} builds a database from.
 */
public class DatabaseConfig {

	private final Map<Parameter, String> parameters = new EnumMap<>(Parameter.class);
	private DatabaseType type;
	private Logger log = Logger.getLogger("BelnoRix");

	public DatabaseConfig setType(DatabaseType type) {
		this.type = type;
		return this;
	}

	public DatabaseType getType() {
		return type;
	}

	public DatabaseConfig setParameter(Parameter parameter, String value) {
		parameters.put(parameter, value);
		return this;
	}

	public String getParameter(Parameter parameter) {
		return parameters.get(parameter);
	}

	public DatabaseConfig setLog(Logger log) {
		this.log = log;
		return this;
	}

	public Logger getLog() {
		return log;
	}

	/**
	 * True when a type is set and every parameter it needs has a value.
	 */
	public boolean isValid() {
		if (type == null) return false;
		for (Parameter parameter : type.getRequired()) {
			if (parameters.get(parameter) == null) return false;
		}
		return true;
	}
}
