package belnorix.abstracts;

public class EconomyConvert extends Thread {

	private boolean converting;
	private String string;	

	public EconomyConvert(String plugin) {
		this.string = ("("+plugin+" > BelnoRix)");
	}

	public boolean isConverting() { return converting; }
	public void setConverting(boolean value) { this.converting = value; }

	@Override
	public String toString() { return string; }

}
