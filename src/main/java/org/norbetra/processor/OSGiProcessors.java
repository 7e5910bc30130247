/*
 * Helpers that treat a manifest header as a comma-separated list. getValues splits a stored value
 * into trimmed items. append merges new items with the existing ones and stores the joined list
 * back under the same key.
 */
package org.norbetra.processor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.lang.model.element.Element;

public class OSGiProcessors {
	
	protected static Collection<String> getValues(Map<String,String> manifest, String key){
		String rawValues = manifest.get(key);
		if(rawValues == null){
			// A missing key gives an empty list; a value such as "a, b" gives [a, b].
			return Collections.EMPTY_LIST;
		}
		String[] values = rawValues.split("[,]");
		Collection<String> result = new ArrayList<>(values.length);
		for(String value : values){
			result.add(value.trim());
		}
		return result;
	}
	
	protected static void append(Map<String,String> manifest, String manifestKey, Collection<String> entries){
		// The existing values are added to the caller's collection. With a sorted set, duplicates
		// collapse: a stored "b,a" plus {c} is stored as "a,b,c".
		entries.addAll(getValues(manifest, manifestKey));
		StringBuilder builder = new StringBuilder();
		for(String entry : entries){
			builder.append(entry);
			builder.append(",");
		}
		int index = builder.lastIndexOf(",");
		// Removes the trailing comma. If there are no entries, an empty string is stored.
		if(index != -1){
			builder.delete(index, index + ",".length());
		}
		manifest.put(manifestKey, builder.toString());
	}
	
	protected static void append(Map<String,String> manifest, String manifestKey, Set<? extends Element> elements){
		SortedSet<String> entries = new TreeSet<>();
		for(Element element : elements){
			// Each element is recorded by its type's string form.
			entries.add(element.asType().toString());
		}
		append(manifest, manifestKey, entries);
	}
	
}
