package org.norbetra.processor.scr.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A provide element: one interface under which the component's service is registered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Provide {

	/**
	 * interface is a Java keyword, so the attribute name is given here explicitly.
	 */
	@XmlAttribute(name = "interface")
	private String interfaceName;

	public void setInterface(String interfaceName) {
		this.interfaceName = interfaceName;
	}
}
