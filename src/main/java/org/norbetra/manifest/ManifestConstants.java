package org.norbetra.manifest;

public interface ManifestConstants {

	/**
	 * The path to the manifest file.
	 */
	static final String MANIFEST_FILE = "META-INF/MANIFEST.MF";
	
	/**
	 * Derived path: "META-INF/MANIFEST.MF.Naked-OSGi".
	 */
	static final String TEMP_MANIFEST_FILE = MANIFEST_FILE + ".Naked-OSGi";

	/**
	 * The key for the manifest version value in the manifest file.
	 */
	static final String MANIFEST_VERSION_KEY = "Manifest-Version";
	
	/**
	 * The value for the manifest version value in the manifest file.
	 */
	static final String MANIFEST_VERSION_DEFAULT = "1.0";
	
	/**
	 * The key for the OSGi version value in the manifest file.
	 */
	static final String BUNDLE_MANIFEST_VERSION_KEY = "Bundle-ManifestVersion";
	
	/**
	 * The value for the OSGi version value in the manifest file.
	 */
	static final String BUNDLE_MANIFEST_VERSION_DEFAULT = "2";

	/**
	 * The key for the bundle name value in the manifest file.
	 */
	static final String BUNDLE_NAME_KEY = "Bundle-Name";

	/**
	 * The key for the bundle symbolic name value in the manifest file.
	 */
	static final String BUNDLE_SYMBOLIC_NAME_KEY = "Bundle-SymbolicName";

	/**
	 * The key for the bundle version value in the manifest file.
	 */
	static final String BUNDLE_VERSION_KEY = "Bundle-Version";

	/**
	 * The value for the bundle version value in the manifest file.
	 */
	static final String BUNDLE_VERSION_DEFAULT = "1.0.0";

	/**
	 * A list of packages that are exported by this bundle.
	 */
	static final String EXPORT_PACKAGE_KEY = "Export-Package";

	/**
	 * A list of packages that are imported by this bundle.
	 */
	static final String IMPORT_PACKAGE_KEY = "Import-Package";
	
	static final String SERVICE_COMPONENT_KEY = "Service-Component";

	/**
	 * The key that is used to define a bundle activator.
	 */
	static final String BUNDLE_ACTIVATOR_KEY = "Bundle-Activator";
	
	/**
	 * A bare comma, while Util joins values with a comma and a space.
	 */
	static final String MANIFEST_SEPERATOR = ",";
	
}
