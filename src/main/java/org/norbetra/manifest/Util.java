package org.norbetra.manifest;

import java.util.Map;

class Util {

	/**
	 * Join text for appended values, so "A" followed by "B" gives "A, B".
	 */
	private static final String DELIMITER = ", ";

	/**
	 * Adds a key value pair into the map if and only if the key does not already exist in the map.
	 * 
	 * @param map The map.
	 * @param key The key of the key-value pair.
	 * @param value The value of the key-value pair.
	 */
	public static void addIfNewKey(Map<String, String> map, String key, String value) {
		// The first writer wins; later calls for the same key are ignored.
		if (!map.containsKey(key)) {
			map.put(key, value);
		}
	}

	/**
	 * Adds a key value pair to the map if the key does not already exist in the map.  If the key does exist
	 * in the map, then its value is appended with the new value and seperated by a comma.
	 * 
	 * @param map The map.
	 * @param key The key of the key-value pair.
	 * @param value The value of the key-value pair or a value to append the key's current value to.
	 */
	public static void appendValue(Map<String, String> map, String key, String value) {
		// Appending does not remove duplicates; adding "A" twice gives "A, A".
		if (map.containsKey(key)) {
			StringBuilder builder = new StringBuilder();
			builder.append(map.get(key));
			builder.append(DELIMITER);
			builder.append(value);
			map.put(key, builder.toString());
		} else {
			map.put(key, value);
		}
	}
}
