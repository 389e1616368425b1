/*
 * Base thread for a currency conversion, carrying a busy flag and a label such as (Essentials >
 * BelnoRix) that toString() returns.
 */
package belnorix.abstracts;

public class EconomyConvert extends Thread {

	private boolean converting;
	private String description;	

	public EconomyConvert(String plugin) {
		this.description = ("("+plugin+" > BelnoRix)");
	}

	public boolean isConverting() { return converting; }
	public void setConverting(boolean value) { this.converting = value; }

	@Override
	public String toString() { return description; }

}
