/*
 * Puts Manifest-Version 1.0 into the manifest map unless that key already holds a value.
 */
package org.norbetra.manifest;

import java.util.Map;

public class BasicManifestBuilder {

	public static void build(Map<String, String> manifest) {
		Util.addIfNewKey(manifest, ManifestConstants.MANIFEST_VERSION_KEY, ManifestConstants.MANIFEST_VERSION_DEFAULT);
	}
}
