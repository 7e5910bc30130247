package org.norbetra.annotations.scr;

/**
 * An annotation value that is used to mark the configuration files that should be loaded into
 * the component configuration during runtime.  This annotation should not be specified in source 
 * code but should be allowed in source to allow for annotation grouping.
 */
public @interface SCRPropertiesFiles {

	/**
	 * Container for several SCRPropertiesFile values, since an annotation cannot repeat on one
	 * element.
	 */
	SCRPropertiesFile[] value();
}
