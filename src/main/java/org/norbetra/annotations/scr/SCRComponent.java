package org.norbetra.annotations.scr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.norbetra.Constants;
import org.norbetra.annotations.NullableBoolean;

/**
 * An annotation that specifies that the class is is attatched to is a Service Component as defined by
 * the OSGi Declarative Services (DS) specification.  By denoting a component, the bundle can safely 
 * assume that it will be a service.  Thus, only one interface should be denoted as a provided service.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface SCRComponent {

	/**
	 * The component is enabled by default.
	 */
	boolean enabled() default true;

	String name() default Constants.NO_VALUE;

	String factory() default Constants.NO_VALUE;

	/**
	 * UNSPECIFIED lets a declared value be told apart from an omitted one, which a plain boolean
	 * default cannot do.
	 */
	NullableBoolean immediate() default NullableBoolean.UNSPECIFIED;

	/**
	 * Off by default.
	 */
	boolean serviceFactory() default false;
	
	/**
	 * The interfaces that are provided by this service.  If this field is empty, then it is assumed that
	 * the component is a service with a single interface (its own class).
	 */
	Class[] interfaces() default {};

	/**
	 * The other services that this component depends on.
	 */
	SCRReference[] references() default {};
}
