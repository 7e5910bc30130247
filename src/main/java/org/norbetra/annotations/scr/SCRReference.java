package org.norbetra.annotations.scr;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.norbetra.Constants;

/**
 * An annotation that declares a reference that requires the specified service to exist in order
 * to function.  It is nested in the <code>@SCRComponent</code> annotation.  This annotation can also declare, by
 * default, a service reference using a naming convention method (a method named 'bind{Name}(${interface name})'
 * and 'unbind{Name}(${interface name})' or fields with the same name as those methods).  If the
 * <code>@SCRBind</code> and <code>@SRCUnbind</code> annotations are used, they will override whatever
 * the <code>@SCRReference</code> annotation sets.
 * 
 * @see SCRComponent
 * @see SCRBind
 * @see SCRUnbind
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface SCRReference {

	/**
	 * Required here, unlike SCRBind, where the name may be left unset.
	 */
	String name();

	/**
	 * Named interfaceClass, while SCRBind calls the same attribute interface_.
	 */
	Class interfaceClass();

	Cardinality cardinality() default Cardinality.EXACTLY_ONE;

	Policy policy() default Policy.STATIC;

	String target() default Constants.NO_VALUE;

	/**
	 * NO_VALUE means the bind method name comes from the bind{Name} convention.
	 */
	String bind() default Constants.NO_VALUE;

	/**
	 * NO_VALUE means the unbind method name comes from the unbind{Name} convention.
	 */
	String unbind() default Constants.NO_VALUE;
}
