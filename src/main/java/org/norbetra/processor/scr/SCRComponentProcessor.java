/*
 * Turns each class annotated with SCRComponent into a Component entry in the shared map. It fills
 * in the implementation class, enabled flag, name, optional factory and immediate values, the
 * service factory flag, the provided interfaces and the references declared in the annotation. The
 * bind and unbind processors add to the same map. When the manager calls processingDone, one XML
 * descriptor is written for each component in the map, and their paths are recorded in the
 * manifest.
 */
package org.norbetra.processor.scr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.MirroredTypesException;
import javax.lang.model.type.TypeMirror;
import javax.tools.Diagnostic;
import javax.xml.bind.JAXBException;

import org.norbetra.Constants;
import org.norbetra.annotations.NullableBoolean;
import org.norbetra.annotations.scr.SCRComponent;
import org.norbetra.annotations.scr.SCRReference;
import org.norbetra.processor.OSGiProcessor;
import org.norbetra.processor.ParsingUtil;
import org.norbetra.processor.scr.model.Component;
import org.norbetra.processor.scr.model.Implementation;
import org.norbetra.processor.scr.model.Provide;
import org.norbetra.processor.scr.model.Reference;
import org.norbetra.processor.scr.model.Service;

@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.scr.SCRComponent")
public class SCRComponentProcessor extends OSGiProcessor {

	/**
	 * Taken from the manager's metainfo when the processor is constructed, so it is the same map
	 * object that the bind and unbind processors get from getComponents.
	 */
	private Map<String,Component> components = SCRProcessingUtil.getComponents();
	
	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SCRComponent.class);
		for (Element element : elements) {
			// Assumes the annotation appears only on types.
			TypeElement type = (TypeElement)element;
			// An entry that a bind or unbind processor created earlier for this class is filled
			// in, so their references are kept whichever processor runs first.
			String className = type.getQualifiedName().toString();
			Component result = getComponent(className, components);
			SCRComponent annotation = type.getAnnotation(SCRComponent.class);
			
			Implementation implementation = new Implementation();
			// The implementation always names the annotated class itself.
			implementation.setClazz(className);
			result.setImplementation(implementation);
			result.setEnabled(annotation.enabled());
			
			// Defaults to the simple name, so com.example.Foo becomes "Foo". The name also
			// determines the descriptor path.
			if(annotation.name().equals(Constants.NO_VALUE)){
				result.setName(type.getSimpleName().toString());
			} else {
				result.setName(annotation.name());
			}
			
			// The factory is set only when the annotation supplies one.
			if(!annotation.factory().equals(Constants.NO_VALUE)){
				result.setFactory(annotation.factory());
			}
			
			// UNSPECIFIED leaves immediate unset; otherwise its boolean value is used.
			if(!annotation.immediate().equals(NullableBoolean.UNSPECIFIED)){
				result.setImmediate(annotation.immediate().value());
			}
			
			// The service factory flag is written only when true. The Service is created lazily
			// and shared with the interface block below.
			if(annotation.serviceFactory()){
				Service service = result.getService();
				if(service == null){
					service = new Service();
					result.setService(service);
				}
				service.setServicefactory(annotation.serviceFactory());
			}
			
			//if nothing is specified as interface, use the interfaces declared by the class
			List<String> interfaces = new ArrayList<>();
			// Inside javac a Class[] value is read only as the type mirrors of this exception.
			List<? extends TypeMirror> listedInterfaces = Collections.emptyList();
			try {
				annotation.interfaces();
			} catch(MirroredTypesException ex){
				listedInterfaces = ex.getTypeMirrors();
			}
			// Interfaces listed in the annotation take precedence. With none listed, only the
			// interfaces the class directly implements are used; for example, a class implementing
			// Runnable provides java.lang.Runnable.
			List<? extends TypeMirror> providedInterfaces = listedInterfaces.isEmpty() ? type.getInterfaces() : listedInterfaces;
			for(TypeMirror typeMirror : providedInterfaces){
				// Uses the qualified name of the declared type, so Comparable<Foo> is recorded as
				// java.lang.Comparable.
				interfaces.add(ParsingUtil.getQualifiedName(typeMirror));
			}
			// With no interfaces, no provide entries are added.
			if(interfaces.size() > 0){
				Service service = result.getService();
				if(service == null){
					service = new Service();
					result.setService(service);
				}
				for(String iface : interfaces){
					Provide provide = new Provide();
					provide.setInterface(iface);
					service.getProvide().add(provide);
				}
			}
			
			for(SCRReference scrReference : annotation.references()){
				// Appended without checking for an existing reference of the same name from the
				// bind or unbind processors.
				result.getReference().add(new Reference(scrReference));
			}
		}
		return true;
	}
	
	@Override
	public void processingDone(){
		try {
			// Covers every component in the shared map, including entries created only by the bind
			// or unbind processors.
			SCRProcessingUtil.writeComponentDescriptors(components.values(), processingEnv);
		} catch (JAXBException | IOException ex) {
			// A write failure is reported as a compiler error, and the manifest header is still
			// added afterwards.
			processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, "An error occured while writing configuration: " + ex);
			ex.printStackTrace();
		}
		SCRProcessingUtil.addSCRComponents(manifest, components.values());
	}
	
	/**
	 * The same find-or-create logic as SCRProcessingUtil.getComponent, keyed by qualified class
	 * name.
	 */
	protected static Component getComponent(String componentClass, Map<String, Component> components){
		Component result = components.get(componentClass);
		if(result == null){
			result = new Component();
			components.put(componentClass, result);
		}
		return result;
	}
	
}
