package org.norbetra.processor;

import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

/**
 * The parent class for all annotation processors.
 */
public abstract class OSGiProcessor extends AbstractProcessor {

	/**
	 * A map used to store the manifest details.
	 */
	protected Map<String, String> manifest;

	@Override
	public synchronized void init(ProcessingEnvironment processingEnv) {
		super.init(processingEnv);

		// Initialize data
		OSGiProcessorManager manager = OSGiProcessorManager.getInstance();
		// Every processor shares one manifest map taken from the manager singleton.
		this.manifest = manager.getManifest();
	}
	
	@Override
	public final boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		OSGiProcessorManager manager = OSGiProcessorManager.getInstance();
		// Registration happens on each round; the manager has to cope with the same processor
		// registering again.
		manager.registerBundleProcessor(this, this.processingEnv);
	
		// Process bundle
		boolean result = processBundle(annotations, roundEnv);

		// Detect when the entire bundle was processed
		if (roundEnv.processingOver()) {
			manager.processorFinished(this);   			
		}

		return result;
	}

	public abstract boolean processBundle(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv);

	/**
	 * The default does nothing; subclasses that collect data across rounds override it.
	 */
	public void processingDone() { }
}
