package org.norbetra.annotations;

/**
 * An enumeration that can be used in annotations to allow annotation attributes to ignore their 
 * default values or have a nullable boolean value.
 */
public enum NullableBoolean {
	TRUE(true),
	FALSE(false),
	/**
	 * UNSPECIFIED reports false from value(), so callers must compare against UNSPECIFIED before
	 * trusting value().
	 */
	UNSPECIFIED(false);
	
	private final boolean value;
	
	private NullableBoolean(boolean value) {
		this.value = value;
	}

	public boolean value() {
		return this.value;
	}
}
