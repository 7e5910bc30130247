/*
 * Declarative Services component whose greeting ends with the instant read from the bound clock at
 * each call. The class-level clock reference names no bind methods, so the generated description
 * defaults them to bindClock and unbindClock. The logger is declared through its own bind and
 * unbind annotations instead.
 */
package com.example.greeter.internal;

import java.time.InstantSource;

import org.norbetra.annotations.scr.Cardinality;
import org.norbetra.annotations.scr.Policy;
import org.norbetra.annotations.scr.SCRBind;
import org.norbetra.annotations.scr.SCRComponent;
import org.norbetra.annotations.scr.SCRReference;
import org.norbetra.annotations.scr.SCRUnbind;

import com.example.greeter.Greeter;

@SCRComponent(references = @SCRReference(name = "clock", interfaceClass = InstantSource.class))
public class GreeterComponent implements Greeter {

	private InstantSource clock;
	private System.Logger logger;

	public String greet(String name) {
		return "Hello " + name + " at " + clock.instant();
	}

	protected void bindClock(InstantSource clock) {
		this.clock = clock;
	}

	protected void unbindClock(InstantSource clock) {
		this.clock = null;
	}

	/**
	 * Zero-or-one and dynamic: the logger is optional and may be swapped or cleared while the
	 * component stays active.
	 */
	@SCRBind(cardinality = Cardinality.ZERO_OR_ONE, policy = Policy.DYNAMIC)
	protected void setLogger(System.Logger logger) {
		this.logger = logger;
	}

	@SCRUnbind
	protected void unsetLogger(System.Logger logger) {
		this.logger = null;
	}
}
