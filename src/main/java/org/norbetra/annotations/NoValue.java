package org.norbetra.annotations;

/**
 * A marker class that indicates that no value exists.  This is useful in annotations where
 * a <code>null</code> value is not possible, such as an annotation attribute's default value.
 */
public class NoValue {
}
