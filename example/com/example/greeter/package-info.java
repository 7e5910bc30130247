/**
 * Sets bundle name, symbolic name and version, and exports this package, which by default is also
 * imported.
 */
@OSGiBundle(name = "Greeter", symbolicName = "com.example.greeter", version = "1.2.0")
@OSGiExportPackage
@OSGiImportPackages({"org.osgi.framework", "org.osgi.service.component"})
package com.example.greeter;

import org.norbetra.annotations.OSGiBundle;
import org.norbetra.annotations.OSGiExportPackage;
import org.norbetra.annotations.OSGiImportPackages;
