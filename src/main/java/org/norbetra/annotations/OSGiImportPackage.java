package org.norbetra.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that marks a package as a package that is required by this bundle.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PACKAGE)
public @interface OSGiImportPackage {

	/**
	 * A single package name, added to Import-Package after duplicates are removed and names are
	 * sorted.
	 */
	String value();
}
