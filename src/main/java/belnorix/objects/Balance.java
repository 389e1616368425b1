/*
 * Wraps a double amount and formats it with the shared number format captured from BelnoRix at
 * construction. Add and remove change the amount in place and return the result.
 */
package belnorix.objects;

import belnorix.BelnoRix;

import java.text.NumberFormat;

public class Balance {
	private double value;
	private NumberFormat numberFormat;
	
	public Balance(double value) {
		this.value = value;
		this.numberFormat = BelnoRix.numberFormat;
	}
	
	public Balance() {
		this.value = 0;
		this.numberFormat = BelnoRix.numberFormat;
	}
	
	public void setValue(double value) {
		this.value = value;
	}
	
	public double getValue() {
		return this.value;
	}
	
	public double addValue(double value) {
		this.value += value;
		return getValue();
	}
	
	public double removeValue(double value) {
		this.value -= value;
		return getValue();
	}

	@Override
	public String toString() {
		return numberFormat.format(getValue());
	}

}
