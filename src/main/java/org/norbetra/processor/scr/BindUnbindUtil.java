/*
 * Shared by the bind and unbind processors. It checks that a method takes exactly one parameter,
 * works out the reference name, and finds or creates that named Reference in a component.
 */
package org.norbetra.processor.scr;

import java.beans.Introspector;
import java.util.Collection;

import javax.lang.model.element.ExecutableElement;

import org.norbetra.Constants;
import org.norbetra.processor.scr.model.Component;
import org.norbetra.processor.scr.model.Reference;

public class BindUnbindUtil {
	
	public static boolean parametersAreInvalid(ExecutableElement element){
		// Rejects methods with no parameters or with more than one.
		if(element.getParameters().size() != 1){
			return true;
		}
		return false;
	}
	
	/**
	 * NO_VALUE means the name was not given in the annotation, so it is derived from the
	 * method name.
	 */
	public static String getName(ExecutableElement element, String annotationName){
		String name;
		if(annotationName.equals(Constants.NO_VALUE)){
			String methodName = element.getSimpleName().toString();
			// For example, "bindLogService" gives "logService".
			name = stripFirstWord(methodName);
		} else {
			name = annotationName;
		}
		return name;
	}
	
	public static Reference getReference(String name, Component component){
		Collection<Reference> references = component.getReference();
		// Returns the first reference whose name matches. Otherwise a new reference carrying only
		// the name is appended to that collection.
		for(Reference reference : references){
			if(reference.getName().equals(name)){
				return reference;
			}
		}
		//no matching reference, create a new one and return it
		Reference result = new Reference();
		result.setName(name);
		references.add(result);
		return result;
	}
	
	public static String stripFirstWord(String string){
		// The scan starts at index 1 so a leading capital is not a word break. With no later
		// capital, "bind" stays "bind", and decapitalize leaves "bindURLService" as "URLService".
		for(int i=1; i<string.length(); i++){
			if(Character.isUpperCase(string.charAt(i))){
				return Introspector.decapitalize(string.substring(i));
			}
		}
		return Introspector.decapitalize(string);
	}

}
