package org.norbetra.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that marks multiple packages as packages that is required by this bundle.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PACKAGE)
public @interface OSGiImportPackages {

	/**
	 * Every listed package is added to Import-Package, merged with existing entries, duplicates
	 * removed and names sorted.
	 */
	String[] value();
}
