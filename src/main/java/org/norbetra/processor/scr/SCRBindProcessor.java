/*
 * Handles methods annotated with SCRBind. Each valid method becomes the bind method of a named
 * reference in the component entry for its enclosing class, held in the shared component map. For
 * each method it sets the cardinality, interface, policy, optional target and bind name. The entry
 * is created here if SCRComponentProcessor has not made it yet, so the processors may run in
 * either order.
 */
package org.norbetra.processor.scr;

import java.util.Map;
import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.MirroredTypeException;

import org.norbetra.Constants;
import org.norbetra.annotations.NoValue;
import org.norbetra.annotations.scr.SCRBind;
import org.norbetra.processor.OSGiProcessor;
import org.norbetra.processor.scr.model.Component;
import org.norbetra.processor.scr.model.Reference;

@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.scr.SCRBind")
public class SCRBindProcessor extends OSGiProcessor {

	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SCRBind.class);
		Map<String, Component> components = SCRProcessingUtil.getComponents();
		for (Element rawElement : elements) {
			// Assumes the annotation appears only on methods.
			ExecutableElement element = (ExecutableElement)rawElement;
			if(BindUnbindUtil.parametersAreInvalid(element)){
				// Methods without exactly one parameter are skipped without a diagnostic.
				continue;
			}
			SCRBind annotation = element.getAnnotation(SCRBind.class);
			String name = BindUnbindUtil.getName(element, annotation.name());
			Component component = SCRProcessingUtil.getComponent(element, components);
			Reference reference = BindUnbindUtil.getReference(name, component);
			reference.setCardinality(annotation.cardinality());
			String declaredClassName = null;
			try {
				// At compile time, reading a Class value from an annotation throws
				// MirroredTypeException; the type name comes from its mirror.
				annotation.interface_().getName();
			} catch(MirroredTypeException ex){
				declaredClassName = ex.getTypeMirror().toString();
			}
			// The NoValue default means no interface was given in the annotation.
			if(declaredClassName.equals(NoValue.class.getName())){
				//the interface is not provided by the annotation, derive it from the method argument
				VariableElement parameter = element.getParameters().get(0);
				// Erasure drops type arguments, so a parameter of type
				// java.util.List<java.lang.String> gives "java.util.List".
				reference.setInterface(processingEnv.getTypeUtils().erasure(parameter.asType()).toString());
			} else {
				reference.setInterface(declaredClassName);
			}
			reference.setPolicy(annotation.policy());
			// The target is set only when the annotation supplies one.
			if(!annotation.target().equals(Constants.NO_VALUE)){
				reference.setTarget(annotation.target());
			}
			// The bind attribute records the method's simple name.
			reference.setBind(element.getSimpleName().toString());
		}
		return true;
	}

}
