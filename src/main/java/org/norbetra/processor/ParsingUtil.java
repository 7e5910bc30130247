/*
 * Helpers for javax.lang.model that find an element's nearest enclosing class or interface and the
 * qualified name of a declared type.
 */
package org.norbetra.processor;

import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;

public class ParsingUtil {
	
	public static TypeElement getEnclosingType(Element element){
		if(element.getKind().isClass() || element.getKind().isInterface()){
			return (TypeElement) element;
		} else {
			// The recursion stops at the first class or interface, including enums and annotation
			// types.
			return getEnclosingType(element.getEnclosingElement());
		}
	}
	
	public static String getQualifiedName(TypeMirror typeMirror){
		// The cast needs a declared type; a primitive or array mirror would fail here.
		TypeElement typeElement = (TypeElement) ((DeclaredType)typeMirror).asElement();
		return typeElement.getQualifiedName().toString();
	}
	
}
