package org.norbetra.annotations.scr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.norbetra.Constants;
import org.norbetra.annotations.NoValue;

/**
 * An annotation that marks the bind method of a referenced service.  The attributes specified are 
 * the same as in {@link SCRReference} and are duplicated here since there is always a 1:1 relationship 
 * between bind methods and references.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface SCRBind {

	/**
	 * NO_VALUE marks the name as unset, so it can be told apart from any real name.
	 */
	String name() default Constants.NO_VALUE;

	/**
	 * NoValue.class stands for an unset interface, since a Class attribute default can never be
	 * null.
	 */
	Class interface_() default NoValue.class;

	Cardinality cardinality() default Cardinality.EXACTLY_ONE;

	Policy policy() default Policy.STATIC;

	/**
	 * NO_VALUE marks an unset target filter; the default cardinality and policy match
	 * SCRReference.
	 */
	String target() default Constants.NO_VALUE;
}
