/*
 * Merges package names from @OSGiImportPackage into Import-Package. The names already under that
 * key and each annotation's value are gathered in one set, then passed back to
 * OSGiProcessors.append.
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

import org.norbetra.annotations.OSGiImportPackage;
import org.norbetra.manifest.ManifestConstants;

/**
 * An annotation processor that finds a package that is annotated with {@link OSGiImportPackage}.
 */
@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.OSGiImportPackage")
public class OSGiImportPackageProcessor extends OSGiProcessor {

	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(OSGiImportPackage.class);
		// TreeSet sorts the names and drops duplicates. For example, an existing "b" plus
		// annotations "a" and "b" gives a, b.
		Collection<String> imports = new TreeSet<String>();
		// The current entries are read before the new names are added, so imports written earlier
		// are not lost.
		imports.addAll(OSGiProcessors.getValues(this.manifest, ManifestConstants.IMPORT_PACKAGE_KEY));
		for (Element element : elements) {
			OSGiImportPackage annotation = element.getAnnotation(OSGiImportPackage.class);
			imports.add(annotation.value());
		}

		// append adds the existing entry again, and the TreeSet keeps each import once.
		OSGiProcessors.append(this.manifest, ManifestConstants.IMPORT_PACKAGE_KEY, imports);
		
		// Returning true claims the annotation from later processors.
		return true;
	}
}
