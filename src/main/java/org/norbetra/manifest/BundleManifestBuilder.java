/*
 * Writes bundle identity headers and the activator into a manifest map. Each goes through
 * addIfNewKey, so a header that is already set keeps its value.
 */
package org.norbetra.manifest;

import java.util.Collection;
import java.util.Map;

public class BundleManifestBuilder {

	/**
	 * A null argument is skipped, so callers can pass options that were never given. For example,
	 * name "Foo" with a null symbolic name and a null version writes only Bundle-Name.
	 */
	public static void addBasicInfo(Map<String, String> manifest, String name, String symbolicName, String version) {
		if (name != null) {
			Util.addIfNewKey(manifest, ManifestConstants.BUNDLE_NAME_KEY, name);	
		}
		
		if (symbolicName != null) {
			Util.addIfNewKey(manifest, ManifestConstants.BUNDLE_SYMBOLIC_NAME_KEY, symbolicName);	
		}
		
		if (version != null) {
			Util.addIfNewKey(manifest, ManifestConstants.BUNDLE_VERSION_KEY, version);
		}
	}

	/**
	 * Bundle-Activator names one class, so the first activator is kept and later ones are skipped.
	 */
	public static void addBundleActivators(Map<String, String> manifest, Collection<String> bundleActivators) {
		for (String bundleActivator : bundleActivators) {
			Util.addIfNewKey(manifest, ManifestConstants.BUNDLE_ACTIVATOR_KEY, bundleActivator);
		}
	}
}
