/*
 * Holds one reference element, written from its private fields as XML attributes, so a null
 * target, bind or unbind is simply omitted. It is filled either from an SCRReference annotation
 * through the copying constructor, or field by field through the setters after the no-argument
 * one.
 */
package org.norbetra.processor.scr.model;

import javax.lang.model.type.MirroredTypeException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

import org.norbetra.Constants;
import org.norbetra.annotations.scr.Cardinality;
import org.norbetra.annotations.scr.Policy;
import org.norbetra.annotations.scr.SCRReference;

/**
 * A reference element of a component description: a service the component uses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Reference {

	@XmlAttribute
	private String name;

	@XmlAttribute(name = "interface")
	private String interfaceName;

	@XmlAttribute
	private Cardinality cardinality;

	@XmlAttribute
	private Policy policy;

	@XmlAttribute
	private String target;

	@XmlAttribute
	private String bind;

	@XmlAttribute
	private String unbind;

	public Reference() {
	}

	/**
	 * Copies the annotation; bind and unbind left unset follow the bind{Name} and unbind{Name}
	 * convention.
	 */
	public Reference(SCRReference annotation) {
		this.name = annotation.name();
		// Reading a Class member of an annotation during annotation processing can throw
		// MirroredTypeException; the type mirror's string form then supplies the interface name.
		try {
			this.interfaceName = annotation.interfaceClass().getName();
		} catch (MirroredTypeException ex) {
			this.interfaceName = ex.getTypeMirror().toString();
		}
		this.cardinality = annotation.cardinality();
		this.policy = annotation.policy();
		// NO_VALUE marks an unset target, which then stays null and is left out of the XML.
		if (!annotation.target().equals(Constants.NO_VALUE)) {
			this.target = annotation.target();
		}
		// The name must be non-empty, or substring(0, 1) throws. For the name clock this gives
		// Clock, so a bind or unbind left at NO_VALUE becomes bindClock or unbindClock.
		String capitalizedName = name.substring(0, 1).toUpperCase() + name.substring(1);
		this.bind = annotation.bind().equals(Constants.NO_VALUE) ? "bind" + capitalizedName : annotation.bind();
		this.unbind = annotation.unbind().equals(Constants.NO_VALUE) ? "unbind" + capitalizedName : annotation.unbind();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setInterface(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setCardinality(Cardinality cardinality) {
		this.cardinality = cardinality;
	}

	public void setPolicy(Policy policy) {
		this.policy = policy;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	public void setUnbind(String unbind) {
		this.unbind = unbind;
	}
}
