package org.norbetra.annotations.scr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.norbetra.Constants;

/**
 * An annotation attached to the unbind method of a service reference.  Like the {@link SCRBind} annotation,
 * it holds the same values as the {@link SCRReference} annotation; the method name is the only value needed
 * since the analyzer can figure out the rest.  This allows for reference methods to be omitted.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SCRUnbind {

	/**
	 * Uses CLASS retention, unlike SCRBind, so this annotation is also kept in class files.
	 */
	String name() default Constants.NO_VALUE;
}
