package org.norbetra.processor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.lang.model.element.Element;

import org.norbetra.annotations.OSGiBundle;
import org.norbetra.issuetracking.Issue;
import org.norbetra.issuetracking.IssueTracker;
import org.norbetra.manifest.BundleManifestBuilder;
import org.norbetra.util.Strings;

public class OSGiBundleParser implements IssueTracker {

	/**
	 * Issues build up over every parse call and are never cleared.
	 */
	List<Issue> issues = new ArrayList<Issue>();

	public void parse(Map<String, String> manifest, Set<? extends Element> elements) {
		// Find all elements that are annotated with the OSGi bundle annotations
		if (elements.size() == 0) {
			issues.add(new Issue(Strings.build("No '", OSGiBundle.class.getName(), "' annotations found.  Basic OSGi Bundle manifest entries will not be created by annotation processor")));
			return;
		} else if (elements.size() > 1) {
			// With more than one annotation it is unclear which one holds, so every element is
			// reported and none is applied.
			for (Element element : elements) {
				issues.add(new Issue(Strings.build(element, "There can be only have one '", OSGiBundle.class.getName(), "' annotation per bundle")));
			}

			return;
		}

		// Gather the OSGi Bundle properties
		Element element = elements.iterator().next();
		// The annotation is still visible here even with SOURCE retention, because it is read
		// while compiling.
		OSGiBundle bundle = element.getAnnotation(OSGiBundle.class);
		String name = bundle.name();
		String symbolicName = bundle.symbolicName();
		String version = bundle.version();

		// Update manifest with the bundle info
		BundleManifestBuilder.addBasicInfo(manifest, name, symbolicName, version);
	}

	/**
	 * Gets all the issues that this object has collected.
	 * 
	 * @return The collection of issues.
	 */
	@Override
	public Collection<Issue> getIssues() {
		return this.issues;
	}
}
