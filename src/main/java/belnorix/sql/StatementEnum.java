package belnorix.sql;

/**
 * Common marker interface for all Statement Enums.
 */
public interface StatementEnum {

}
