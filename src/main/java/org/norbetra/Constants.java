/*
 * Shared string constants: a marker for annotation attributes left unset, the service definition
 * directory name, and processor option names.
 */
package org.norbetra;

public interface Constants {
	final static String NO_VALUE = "$$No Value";

	static final String SERVICE_DEFINITION_DIRECTORY = "OSGI-INF";
	
	static final String BUNDLE_NAME_ARGUMENT = "bundleName";
	static final String BUNDLE_SYMBOLIC_NAME_ARGUMENT = "bundleSymbolicName";
	static final String BUNDLE_VERSION_ARGUMENT = "bundleVersion";
	static final String EMBEDDED_OPTION = "embedded";
}
