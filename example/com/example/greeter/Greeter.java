/*
 * Service contract that turns a name into a greeting string.
 */
package com.example.greeter;

public interface Greeter {
	String greet(String name);
}
