package org.norbetra.annotations.scr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * The cardinality of a service reference, as defined by the OSGi specification.
 *  
 * @see XmlEnum
 */
@XmlEnum
public enum Cardinality {
	/**
	 * No service must be available.
	 */
	@XmlEnumValue("0..1") ZERO_OR_ONE("0..1"),
	
	/**
	 * A service may be available.
	 */
	@XmlEnumValue("0..n") ZERO_OR_MORE ("0..n"),
	
	/**
	 * A service must be available.
	 */
	@XmlEnumValue("1..1") EXACTLY_ONE("1..1"),
	
	/**
	 * At least one service must be available.
	 */
	@XmlEnumValue("1..n") ONE_OR_MORE ("1..n");
	
	/**
	 * The text form used in component XML, which matches the XmlEnumValue of each constant.
	 */
	private final String value;
	
	/**
	 * Creates a new enum value from a string.
	 * 
	 * @param v The value of the string.
	 */
    Cardinality (String v) {
        value = v;
    }

    /**
     * Gets the string value of the enum.
     */
    public String value() {
        // Returns the same string as the constant's XmlEnumValue, for example "0..n" for
        // ZERO_OR_MORE.
        return value;
    }
}
