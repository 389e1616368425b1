/*
 * Builds repeated strings and a colored title framed by ten arrows per side.
 */
package belnorix.util;

public class Utils {

	public static String repeatString(String s, int x) {
		// A non-positive x returns an empty string.
		String builder = "";
		for(int i = 0; i < x; i++)
			builder += s;
		return builder;
	}
	
	public static String title(String title) {
		String builder = "";
		builder += "§a";
		builder += repeatString("►", 10);
		builder += "[ §6" + title +" §a]";
		builder += repeatString("◄", 10);
		return builder;
	}
	
}
