/*
 * The counterpart of the bind processor. Each single-parameter method annotated with SCRUnbind
 * sets the unbind method on the named reference of its enclosing class's component. The component
 * and reference are created if they do not exist yet, so bind and unbind methods can be processed
 * in either order.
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

import org.norbetra.annotations.scr.SCRUnbind;
import org.norbetra.processor.OSGiProcessor;
import org.norbetra.processor.scr.model.Component;
import org.norbetra.processor.scr.model.Reference;

@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.scr.SCRUnbind")
public class SCRUnbindProcessor extends OSGiProcessor {

	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SCRUnbind.class);
		Map<String, Component> components = SCRProcessingUtil.getComponents();
		for (Element rawElement : elements) {
			// Assumes the annotation appears only on methods.
			ExecutableElement element = (ExecutableElement)rawElement;
			if(BindUnbindUtil.parametersAreInvalid(element)){
				// Methods without exactly one parameter are skipped without a diagnostic.
				continue;
			}
			SCRUnbind annotation = element.getAnnotation(SCRUnbind.class);
			// A derived name from "unbindLogService" is "logService", which matches
			// "bindLogService", so both methods land on the same reference.
			String name = BindUnbindUtil.getName(element, annotation.name());
			Component component = SCRProcessingUtil.getComponent(element, components);
			Reference reference = BindUnbindUtil.getReference(name, component);
			// Only the unbind name is set here; the interface and the other attributes come from
			// the bind method or the component annotation.
			reference.setUnbind(element.getSimpleName().toString());
		}
		return true;
	}

}
