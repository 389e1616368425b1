/*
 * Builder marker implementation that declares no fields or methods itself.
 */
package belnorix.sql.builders.mysql;

import belnorix.sql.builders.Builder;

public class Update implements Builder {

}
