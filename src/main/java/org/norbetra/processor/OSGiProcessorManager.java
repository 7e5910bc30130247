/*
 * A single shared instance collects manifest headers and shared metadata from several annotation
 * processors, then writes the manifest when all registered processors have reported finishing.
 * Each processor registers and starts with a false flag. processorFinished sets that flag and
 * counts it. When the count reaches the number of registered processors, finished() calls
 * processingDone on each and then merges the collected headers into the manifest.
 */
package org.norbetra.processor;

import java.io.IOException;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import javax.annotation.processing.ProcessingEnvironment;
import javax.tools.Diagnostic;

import org.norbetra.manifest.BasicManifestBuilder;

public class OSGiProcessorManager {
	
	private static OSGiProcessorManager instance = new OSGiProcessorManager();
	
	/**
	 * Sorted by header name, so the headers are copied into the manifest in key order;
	 * BasicManifestBuilder fills in the starting entries.
	 */
	private final SortedMap<String, String> manifest = new TreeMap<>();
	private final Map<OSGiProcessor, Boolean> processors = new ConcurrentHashMap<>();
	private final Map<String,Object> metainfo = new ConcurrentHashMap<>();
	
	/**
	 * Counts processors whose flag went from false to true; it is compared with processors.size()
	 * to detect completion.
	 */
	private int finishedProcessors = 0;
	
	/**
	 * Holds the environment from the latest registration; its Filer and Messager are used when the
	 * manifest is written.
	 */
	ProcessingEnvironment processingEnv;
	
	private OSGiProcessorManager(){
		BasicManifestBuilder.build(manifest);
	}
	
	public static OSGiProcessorManager getInstance(){
		return instance;
	}
	
	protected void registerBundleProcessor(OSGiProcessor processor, ProcessingEnvironment processingEnv){
		processors.put(processor, Boolean.FALSE);
		this.processingEnv = processingEnv;
	}
	
	protected synchronized void processorFinished(OSGiProcessor processor){
		// The processor must already be registered, because the stored flag is unboxed here.
		boolean finished = processors.get(processor);
		// A repeated call for the same processor is not counted twice.
		if(!finished){
			processors.put(processor, true);
			finishedProcessors++;
		}
		// For example, with three registered processors, the third distinct call makes the count 3
		// and triggers finished().
		if(finishedProcessors == processors.size()){
			finished();
		}
	}
	
	protected void finished(){
		// processingDone runs before writeManifest, so processors can still add headers, such as
		// the component list that SCRComponentProcessor adds.
		for(OSGiProcessor processor : processors.keySet()){
			processor.processingDone();
		}
		try {
			writeManifest();
		} catch (IOException ex) {
			// A write failure is reported as a compiler error rather than thrown to the caller.
			processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, "Error writing manifest file: " + ex);
			ex.printStackTrace();
		}
	}
	
	public Map<String, String> getManifest(){
		return manifest;
	}
	
	public Map<String, Object> getMetainfo(){
		return metainfo;
	}
	
	protected void writeManifest() throws IOException {
		// Every collected header overwrites or adds a main attribute of the manifest read through
		// the Filer.
		Manifest manifestObject = ManifestUtil.readManifest(processingEnv.getFiler());
		Attributes mainAttributes = manifestObject.getMainAttributes();
		for (Map.Entry<String, String> entry : manifest.entrySet()) {
			mainAttributes.putValue(entry.getKey(), entry.getValue());
		}
		ManifestUtil.writeManifest(processingEnv.getFiler(), manifestObject);
	}
	
}
