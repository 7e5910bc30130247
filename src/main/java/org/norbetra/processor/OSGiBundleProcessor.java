/*
 * Fills Bundle-Name, Bundle-SymbolicName and Bundle-Version from two sources. The first is the -A
 * compiler options, read in init. The second is the package annotated @OSGiBundle, read in each
 * round. Both go through BundleManifestBuilder.addBasicInfo, which adds only absent keys, so the
 * source that sets a header first keeps it.
 */
package org.norbetra.processor;

import java.util.Map;
import java.util.Set;

import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedOptions;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

import org.norbetra.Constants;
import org.norbetra.annotations.OSGiBundle;
import org.norbetra.manifest.BundleManifestBuilder;

/**
 * An annotation processor that finds a package that is annotated with {@link OSGiBundle}.
 */
@SupportedSourceVersion(SourceVersion.RELEASE_6)
@SupportedAnnotationTypes("org.norbetra.annotations.OSGiBundle")
@SupportedOptions({Constants.BUNDLE_NAME_ARGUMENT, Constants.BUNDLE_SYMBOLIC_NAME_ARGUMENT, Constants.BUNDLE_VERSION_ARGUMENT})
public class OSGiBundleProcessor extends OSGiProcessor {

	@Override
	public synchronized void init(ProcessingEnvironment processingEnv) {
		// super.init must run first, because it sets processingEnv and the manifest map that
		// parseBundleInfoOptions writes into.
		super.init(processingEnv);
		// The options are read before any annotation, so their values win over the annotation's.
		parseBundleInfoOptions();
	}

	@Override
	public boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(OSGiBundle.class);
		// A new parser is made each round. It writes nothing when the round holds zero @OSGiBundle
		// elements, as in the final round, or more than one.
		OSGiBundleParser basicParser = new OSGiBundleParser();
		basicParser.parse(this.manifest, elements);

		return true;
	}
	
	// Reads the bundle info from the processor options
	protected void parseBundleInfoOptions() {
		// getOptions maps each -Akey=value to its value, and an option not given comes back null.
		// For example, -AbundleName=Foo alone sets only Bundle-Name and leaves the symbolic name
		// and version to the annotation.
		Map<String, String> options = this.processingEnv.getOptions();
		String name = options.get(Constants.BUNDLE_NAME_ARGUMENT);
		String symbolicName = options.get(Constants.BUNDLE_SYMBOLIC_NAME_ARGUMENT);
		String version = options.get(Constants.BUNDLE_VERSION_ARGUMENT);
		BundleManifestBuilder.addBasicInfo(this.manifest, name, symbolicName, version);
	}

	// There is no closing work, because the headers are already in the map after init and
	// processBundle.
	@Override
	public void processingDone() { }
}
