/*
 * Collects classes marked @OSGiBundleActivator over every round, and processingDone writes
 * Bundle-Activator only when exactly one was found. processBundle adds each annotated class's type
 * name to the activators list. Elements of other kinds are only reported on standard output. With
 * several names, processingDone prints them all and leaves the manifest unchanged; with none, it
 * does nothing.
 */
package org.norbetra.processor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;

import org.norbetra.annotations.OSGiBundleActivator;
import org.norbetra.manifest.ManifestConstants;

/**
 * An annotation processor that finds classes that are annotated with {@link OSGiBundleActivator}.
 */
@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.OSGiBundleActivator")
public class OSGiBundleActivatorProcessor extends OSGiProcessor {

	/**
	 * Held on the instance, so the names gathered in every round are still present when
	 * processingDone runs.
	 */
	private Collection<String> activators = new ArrayList<String>();

	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		// Collect bundle activators
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(OSGiBundleActivator.class);
		for (Element element : elements) {
			String typeName = element.asType().toString();

			// Kind CLASS excludes interfaces, enums and annotation types, so those are reported
			// but never recorded.
			if (element.getKind().equals(ElementKind.CLASS)) {
				this.activators.add(typeName);
			} else {
				System.out.println(String.format("Type '%s' is not a valid OSGi Bundle Activator since it is not a concrete class", typeName));
			}
		}

		// Returning true claims the annotation, so later processors are not asked to handle it.
		return true;
	}

	@Override
	public void processingDone() {
		// Update manifest to include the bundle activator
		if (activators.size() > 1) {
			System.out.println("There cannot be more than one OSGi bundle activator.  Activators found: ");
			for (String activator : activators) {
				System.out.println(String.format("  - %s", activator));
			}
		} else if (activators.size() == 1) {
			// Reached only when the list holds a single name, so the header receives exactly one
			// class.
			OSGiProcessors.append(this.manifest, ManifestConstants.BUNDLE_ACTIVATOR_KEY, this.activators);
		}
	}
}
