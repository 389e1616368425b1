/*
 * Unchecked exception type built from a message string alone.
 */
package belnorix.sql.builders;

public class BuilderException extends RuntimeException {
	
	private static final long serialVersionUID = -5189696278473157463L;
	
	public BuilderException(String message) {
		super(message);
	}
	
}
