package org.norbetra.processor;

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
		// Every exported package is also imported, whatever the importPackage attribute says.
		OSGiProcessors.append(this.manifest, ManifestConstants.EXPORT_PACKAGE_KEY, elements);
		OSGiProcessors.append(this.manifest, ManifestConstants.IMPORT_PACKAGE_KEY, elements);
		return true;
	}
}
