package com.example.greeter.internal;

import org.norbetra.annotations.OSGiBundleActivator;

/**
 * Named in Bundle-Activator; a real bundle's activator implements the framework's BundleActivator.
 */
@OSGiBundleActivator
public class Activator {
}
