package org.norbetra.issuetracking;

/**
 * One message about a problem found while processing.
 */
public class Issue {

	private final String message;

	public Issue(String message) {
		this.message = message;
	}

	/**
	 * Gives the message alone, so it can be printed as it is.
	 */
	@Override
	public String toString() {
		return this.message;
	}
}
