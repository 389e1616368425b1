package belnorix.sql.builders;

/**
 * Common interface for all builders.
 */
public interface Builder {

}
