/*
 * Adds each package annotated @OSGiExportPackage to Export-Package. Those whose importPackage
 * attribute is true are also added to Import-Package. Both are written into the manifest map
 * inherited from OSGiProcessor, once per round.
 */
package org.norbetra.processor;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

import org.norbetra.annotations.OSGiExportPackage;
import org.norbetra.manifest.ManifestConstants;

/**
 * An annotation processor that finds a package that is annotated with {@link OSGiExportPackage}.
 */
@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.OSGiExportPackage")
public class OSGiExportPackageProcessor extends OSGiProcessor {

	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(OSGiExportPackage.class);
		// An exported package is also imported unless its importPackage attribute is false.
		OSGiProcessors.append(this.manifest, ManifestConstants.EXPORT_PACKAGE_KEY, elements);
		// Only the packages that opt in are collected here. If none do, the check below leaves
		// Import-Package unchanged.
		Set<Element> imports = new HashSet<Element>();
		for (Element element : elements) {
			if (element.getAnnotation(OSGiExportPackage.class).importPackage()) {
				imports.add(element);
			}
		}
		if (!imports.isEmpty()) {
			OSGiProcessors.append(this.manifest, ManifestConstants.IMPORT_PACKAGE_KEY, imports);
		}
		// Returning true claims the annotation from later processors.
		return true;
	}
}
