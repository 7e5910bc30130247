package org.norbetra.annotations.scr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.norbetra.Constants;

/**
 * An annotation that defines a property that should be injected into the component's context by 
 * the constructor.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface SCRProperty {

	/**
	 * Required; there is no default value.
	 */
	String name();

	/**
	 * NO_VALUE marks an unset value, as distinct from an empty string.
	 */
	String value() default Constants.NO_VALUE;

	/**
	 * The type defaults to STRING when it is omitted.
	 */
	JavaType type() default JavaType.STRING;
}
