package org.norbetra.annotations.scr;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * The policy of a service reference, as defined by the OSGi specification.
 *  
 * @see XmlEnum
 */
@XmlEnum
public enum Policy {
	/**
	 * The component is reactivated when the bound service changes.
	 */
	@XmlEnumValue("static") STATIC("static"),
	
	/**
	 * The bound service may change while the component stays active.
	 */
	@XmlEnumValue("dynamic") DYNAMIC("dynamic");
	
	/**
	 * The text form used in component XML, which matches the XmlEnumValue of each constant.
	 */
	private final String value;
	
	/**
	 * Creates a new enum value from a string.
	 * 
	 * @param v The value of the string.
	 */
    Policy (String v) {
        value = v;
    }

    /**
     * Gets the string value of the enum.
     */
    public String value() {
        // Returns "static" or "dynamic", the text written in a reference's policy attribute.
        return value;
    }
}
