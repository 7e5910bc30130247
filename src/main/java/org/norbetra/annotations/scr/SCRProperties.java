package org.norbetra.annotations.scr;

/**
 * This annotation groups together multiple {@link SCRProperty} annotations as a single annotation
 * value.  This annotation should not be specified in source code but should be allowed in source 
 * to allow for annotation grouping.
 */
public @interface SCRProperties {

	/**
	 * Container for repeated SCRProperty values; it has no retention or target, so the Java
	 * defaults apply.
	 */
	SCRProperty[] value();
}
