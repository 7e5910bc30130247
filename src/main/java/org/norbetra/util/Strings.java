package org.norbetra.util;

public class Strings {

	/**
	 * Joins the string forms of the parts, with nothing between them.
	 */
	public static String build(Object... parts) {
		StringBuilder builder = new StringBuilder();
		for (Object part : parts) {
			// A null part appends the four letters null, not nothing.
			builder.append(part);
		}
		return builder.toString();
	}
}
