package org.norbetra.annotations.scr;

/**
 * The types a property may have in a Declarative Services component description.
 */
public enum JavaType {
	/**
	 * Unlike Policy, these constants carry no XML text form of their own.
	 */
	STRING,
	LONG,
	DOUBLE,
	FLOAT,
	INTEGER,
	BYTE,
	CHARACTER,
	BOOLEAN,
	SHORT
}
