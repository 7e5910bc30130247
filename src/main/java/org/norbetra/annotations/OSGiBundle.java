package org.norbetra.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that provides that basic Bundle information like the bundle's name, symbolic name, and version.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PACKAGE)
public @interface OSGiBundle {
	/**
	 * Retained only in source, so this annotation is visible to annotation processors but not at
	 * runtime.
	 */
	String name();
	
	String symbolicName();
	
	/**
	 * Used as the Bundle-Version value unless an earlier entry for that key already exists.
	 */
	String version() default "0.0.0";
}
