/*
 * Merges package names from @OSGiImportPackages into Import-Package. The names already under that
 * key and every string in each annotation's array are gathered in one sorted set, which is then
 * passed to OSGiProcessors.append.
 */
package org.norbetra.processor;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

import org.norbetra.annotations.OSGiImportPackages;
import org.norbetra.manifest.ManifestConstants;

/**
 * An annotation processor that finds a package that is annotated with {@link OSGiImportPackages}.
 */
@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.OSGiImportPackages")
public class OSGiImportPackagesProcessor extends OSGiProcessor {

	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(OSGiImportPackages.class);
		// TreeSet sorts the names and keeps each only once, across all annotations and the
		// existing entries.
		Collection<String> imports = new TreeSet<String>();
		imports.addAll(OSGiProcessors.getValues(this.manifest, ManifestConstants.IMPORT_PACKAGE_KEY));
		for (Element element : elements) {
			OSGiImportPackages annotation = element.getAnnotation(OSGiImportPackages.class);
			// One annotation can list several packages. For example, {"x","y"} on one package and
			// {"y"} on another yield x, y.
			for (String importPackage : annotation.value()) {
				imports.add(importPackage);
			}
		}

		// This also runs in rounds with no annotated package, such as the final round, and then
		// the set holds only the existing names.
		OSGiProcessors.append(this.manifest, ManifestConstants.IMPORT_PACKAGE_KEY, imports);
		
		return true;
	}
}
