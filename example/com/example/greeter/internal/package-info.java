/**
 * Adds org.osgi.framework to the bundle's Import-Package header.
 */
@OSGiImportPackage("org.osgi.framework")
package com.example.greeter.internal;

import org.norbetra.annotations.OSGiImportPackage;
