package org.norbetra.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that marks a package as one that should be exported by the bundle.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PACKAGE)
public @interface OSGiExportPackage {

	/**
	 * Whether the exported package is also added to Import-Package.
	 */
	boolean importPackage() default true;
}
