/*
 * Holds simulation settings in one static table shared across the program, keyed by name, with a
 * typed setter and getter per kind of value.
 */
package bradeDex;

import java.util.Hashtable;

/**
 * Provides functionality that stores developer parameters.
 *
 */
public class DeveloperParameters {

	/**
	 * All kinds share one namespace; a name stored with one setter and read through another getter
	 * throws ClassCastException.
	 */
	private static Hashtable parameters = new Hashtable();

	public static void setDoubleParameter(String paramName, double value) {
		parameters.put(paramName, new Double(value));
	}

	public static double getDoubleParameter(String paramName) {

		Double d = (Double) parameters.get(paramName);
		// An unset name reads as 0 here and in getIntParameter, as an empty string for strings and
		// as false for booleans, so a missing setting passes silently.
		if (d == null)
			return 0;
		return d.doubleValue();
	}

	public static void setIntParameter(String paramName, int value) {
		parameters.put(paramName, new Integer(value));
	}

	public static int getIntParameter(String paramName) {

		Integer i = (Integer) parameters.get(paramName);
		if (i == null)
			return 0;
		return i.intValue();
	}

	public static void setStringParameter(String paramName, String value) {
		parameters.put(paramName, value);
	}

	public static String getStringParameter(String paramName) {

		String s = (String) parameters.get(paramName);
		if (s == null)
			return "";
		return s; 
	}

	public static void setBooleanParameter(String paramName, boolean value) {
		parameters.put(paramName, new Boolean(value));
	}

	public static boolean getBooleanParameter(String paramName) {

		Boolean b = (Boolean) parameters.get(paramName);
		if (b == null)
			return false;
		return b.booleanValue();
	}

	public static String print() {
		return parameters.toString();
	}
}
