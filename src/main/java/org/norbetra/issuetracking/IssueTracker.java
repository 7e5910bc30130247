package org.norbetra.issuetracking;

import java.util.Collection;

/**
 * An interface used by all components that may yield or cause issues of any kind during the course of the framework's
 * execution.
 */
public interface IssueTracker {

	/**
	 * Gets all the issues that this object has collected.
	 * 
	 * @return The collection of issues.
	 */
	Collection<Issue> getIssues();
}
