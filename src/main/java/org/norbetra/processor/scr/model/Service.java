package org.norbetra.processor.scr.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The service element of a component description, with one provide element per interface.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Service {

	/**
	 * Null unless set, so servicefactory is written only for components that ask for it.
	 */
	@XmlAttribute
	private Boolean servicefactory;

	/**
	 * One provide element per interface, in list order.
	 */
	private List<Provide> provide = new ArrayList<>();

	public void setServicefactory(boolean servicefactory) {
		this.servicefactory = servicefactory;
	}

	public List<Provide> getProvide() {
		return provide;
	}
}
