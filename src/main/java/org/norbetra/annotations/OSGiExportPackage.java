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
	 * Attribute read by no processor here; the export processor always adds the package to both
	 * Export-Package and Import-Package.
	 */
	boolean importPackage() default true;
}
