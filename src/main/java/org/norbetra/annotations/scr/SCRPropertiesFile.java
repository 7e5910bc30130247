package org.norbetra.annotations.scr;

/**
 * An annotation used to specify that a configuration properties file should be loaded
 * into the current component configuration.  This annotation can be used as an annotation
 * value, such as in {@link SCRPropertiesFiles} or as a standalone annotation attached to 
 * a component.
 */
public @interface SCRPropertiesFile {

	/**
	 * The properties file to load into the component configuration.
	 */
	String value();
}
