/*
 * Appends each component file to Service-Component, joined by ", ". Files a.xml then b.xml give
 * "a.xml, b.xml".
 */
package org.norbetra.manifest;

import java.util.Collection;
import java.util.Map;

public class DSManifestBuilder {

	public static void build(Map<String, String> manifest, Collection<String> componentConfigFiles) {
		for (String filename : componentConfigFiles) {
			Util.appendValue(manifest, ManifestConstants.SERVICE_COMPONENT_KEY, filename);
		}
	}
}
