package org.norbetra.processor.scr.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The implementation element of a component description: the component's class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Implementation {

	/**
	 * The field is named clazz because class is a keyword, but the attribute is still written as
	 * class.
	 */
	@XmlAttribute(name = "class")
	private String clazz;

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}
}
