/*
 * Holds one component description that JAXB writes from its private fields, with implementation,
 * service and references as child elements in that order. Field access means only the fields shape
 * the XML, not the getters or setters. The four top-level attributes are boxed so that a null one
 * is left out of the output.
 */
package org.norbetra.processor.scr.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Declarative Services component description, written to OSGI-INF/{name}.xml. Attributes left
 * null are not written.
 */
@XmlRootElement(name = "component", namespace = "http://www.osgi.org/xmlns/scr/v1.1.0")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"implementation", "service", "reference"})
public class Component {

	@XmlAttribute
	private String name;

	// Stays null, and so unwritten, until setEnabled is called; the primitive setter cannot clear
	// it again.
	@XmlAttribute
	private Boolean enabled;

	@XmlAttribute
	private String factory;

	@XmlAttribute
	private Boolean immediate;

	private Implementation implementation;

	private Service service;

	// One reference element per entry, and none when empty; getReference hands out this live list,
	// so callers add references to it directly.
	private List<Reference> reference = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setImmediate(boolean immediate) {
		this.immediate = immediate;
	}

	public void setImplementation(Implementation implementation) {
		this.implementation = implementation;
	}

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

	public List<Reference> getReference() {
		return reference;
	}
}
