/*
 * Provides the shared state and output for the SCR processors. The component map is kept in the
 * manager's metainfo under one key, so every processor that calls getComponents works on the same
 * map. Entries are found or created by class name, or from an element through its enclosing type.
 * writeComponentDescriptors marshals each component with JAXB into its own XML resource in the
 * class output. addSCRComponents lists the same paths in the manifest's service component header.
 */
package org.norbetra.processor.scr;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.FileObject;
import javax.tools.StandardLocation;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.norbetra.Constants;
import org.norbetra.manifest.ManifestConstants;
import org.norbetra.processor.OSGiProcessorManager;
import org.norbetra.processor.ParsingUtil;
import org.norbetra.processor.scr.model.Component;

public class SCRProcessingUtil {

	/**
	 * The metainfo key under which the component map is stored.
	 */
	private static final String COMPONENTS_KEY = "SCRComponents";
	
	@SuppressWarnings("unchecked")
	public static Map<String, Component> getComponents(){
		OSGiProcessorManager manager = OSGiProcessorManager.getInstance();
		Map<String, Object> metainfo = manager.getMetainfo();
		// The entry under this key must be a map of Components; in this code only this method
		// stores it.
		Map<String, Component> result = (Map<String, Component>) metainfo.get(COMPONENTS_KEY);
		// The first call creates and stores the map, and later calls return that same object.
		if(result == null){
			result = new ConcurrentHashMap<>();
			metainfo.put(COMPONENTS_KEY, result);
		}
		return result;
	}
	
	public static Component getComponent(String componentClass, Map<String, Component> components){
		Component result = components.get(componentClass);
		if(result == null){
			result = new Component();
			components.put(componentClass, result);
		}
		return result;
	}
	
	public static Component getComponent(Element childElement, Map<String, Component> components){
		// A method in a nested class maps to the nested class, for example
		// com.example.Outer.Inner.
		TypeElement typeElement = ParsingUtil.getEnclosingType(childElement);
		String componentClass = typeElement.getQualifiedName().toString();
		return getComponent(componentClass, components);
	}
	
	public static void writeComponentDescriptors(Collection<Component> components, ProcessingEnvironment processingEnv) throws JAXBException, IOException {
		// JAXB finds its implementation through the thread's context class loader, which inside
		// javac does not hold the processors and their dependencies.
		Thread thread = Thread.currentThread();
		ClassLoader contextClassLoader = thread.getContextClassLoader();
		thread.setContextClassLoader(SCRProcessingUtil.class.getClassLoader());
		JAXBContext context;
		try {
			context = JAXBContext.newInstance(Component.class);
		} finally {
			// Restored in finally, so the previous loader is back even if newInstance throws.
			// Marshalling runs after the restore.
			thread.setContextClassLoader(contextClassLoader);
		}
		
		Marshaller marshaller = context.createMarshaller();
		// Produces indented XML.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		
		Filer filer = processingEnv.getFiler();
		
		for(Component component : components){
			String filename = getFilename(component.getName());
			// An empty package makes the path relative to the class output root. Under the Filer
			// rules, opening the same path twice in one compilation throws.
			FileObject file = filer.createResource(StandardLocation.CLASS_OUTPUT, "", filename);
			OutputStream out = file.openOutputStream();
			try {
				marshaller.marshal(component, out);
			} finally {
				// Closes the stream even if marshalling fails. The exception propagates, and the
				// remaining components are not written.
				out.close();
			}
		}
		
	}
	
	/**
	 * For example, the name "Foo" becomes SERVICE_DEFINITION_DIRECTORY + "/Foo.xml".
	 */
	public static String getFilename(String componentName){
		StringBuilder builder = new StringBuilder();
		builder.append(Constants.SERVICE_DEFINITION_DIRECTORY);
		builder.append('/');
		builder.append(componentName);
		builder.append(".xml");
		return builder.toString();
	}
	
	public static void addSCRComponents(Map<String,String> manifest, Collection<Component> components){
		StringBuilder builder = new StringBuilder();
		for(Component component : components){
			String filename = getFilename(component.getName());
			builder.append(filename);
			builder.append(",");
		}
		int index = builder.lastIndexOf(",");
		// With no components, lastIndexOf returns -1 and an empty string is stored. Two components
		// A and B give "<dir>/A.xml,<dir>/B.xml".
		if(index > 0){
			builder.delete(index, index + ",".length());
		}
		// Replaces the header rather than merging with an existing value.
		manifest.put(ManifestConstants.SERVICE_COMPONENT_KEY, builder.toString());
	}
	
}
