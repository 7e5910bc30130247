/*
 * Checks the manifest the processors write during a separate javac run. It covers bundle headers
 * from OSGiBundle and compiler options, the Bundle-Activator choice, and Export-Package and
 * Import-Package built from package annotations. It also covers merging with a manifest already in
 * the class output, and the builder methods called directly on a plain header map.
 */
package org.norbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.norbetra.manifest.BasicManifestBuilder;
import org.norbetra.manifest.BundleManifestBuilder;
import org.norbetra.manifest.DSManifestBuilder;

public class ManifestJobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void bundleInfoComesFromOneOSGiBundlePackageOnly() throws Exception {
		Path out = folder.newFolder().toPath();
		Javac.compile(out, List.of(), "a/package-info.java",
				"@org.norbetra.annotations.OSGiBundle(name = \"Alpha\", symbolicName = \"org.alpha\") package a;");
		Attributes manifest = Javac.manifest(out);
		assertEquals("1.0", manifest.getValue("Manifest-Version"));
		assertEquals("Alpha", manifest.getValue("Bundle-Name"));
		assertEquals("org.alpha", manifest.getValue("Bundle-SymbolicName"));
		// The version falls back to 0.0.0 when OSGiBundle gives none.
		assertEquals("0.0.0", manifest.getValue("Bundle-Version"));

		// Two packages both carrying OSGiBundle leave name and symbolic name out entirely, while
		// Manifest-Version is still written.
		Path twice = folder.newFolder().toPath();
		Javac.compile(twice, List.of(),
				"a/package-info.java", "@org.norbetra.annotations.OSGiBundle(name = \"A\", symbolicName = \"a\") package a;",
				"b/package-info.java", "@org.norbetra.annotations.OSGiBundle(name = \"B\", symbolicName = \"b\") package b;");
		manifest = Javac.manifest(twice);
		assertEquals("1.0", manifest.getValue("Manifest-Version"));
		assertNull(manifest.getValue("Bundle-Name"));
		assertNull(manifest.getValue("Bundle-SymbolicName"));
	}

	@Test
	public void optionsWinOverOSGiBundle() throws Exception {
		Path out = folder.newFolder().toPath();
		// The -A options replace the annotation's name and version, and the symbolic name, which
		// has no option here, keeps the annotation's value. The output check shows javac found a
		// processor that accepts both options.
		String output = Javac.compile(out, List.of("-AbundleName=Opt", "-AbundleVersion=2.0.0"), "a/package-info.java",
				"@org.norbetra.annotations.OSGiBundle(name = \"Ann\", symbolicName = \"ann\", version = \"1.0.0\") package a;");
		Attributes manifest = Javac.manifest(out);
		assertEquals("Opt", manifest.getValue("Bundle-Name"));
		assertEquals("ann", manifest.getValue("Bundle-SymbolicName"));
		assertEquals("2.0.0", manifest.getValue("Bundle-Version"));
		assertFalse(output, output.contains("not recognized"));
	}

	@Test
	public void activatorMustBeTheOnlyClass() throws Exception {
		Path out = folder.newFolder().toPath();
		String output = Javac.compile(out, List.of(),
				"a/Act.java", "package a; @org.norbetra.annotations.OSGiBundleActivator public class Act {}",
				"a/Face.java", "package a; @org.norbetra.annotations.OSGiBundleActivator public interface Face {}");
		// An interface cannot be an activator: it is reported and skipped, and the one remaining
		// class is used.
		assertEquals("a.Act", Javac.manifest(out).getValue("Bundle-Activator"));
		assertTrue(output, output.contains("Type 'a.Face' is not a valid OSGi Bundle Activator"));

		Path two = folder.newFolder().toPath();
		output = Javac.compile(two, List.of(),
				"a/One.java", "package a; @org.norbetra.annotations.OSGiBundleActivator public class One {}",
				"a/Two.java", "package a; @org.norbetra.annotations.OSGiBundleActivator public class Two {}");
		// Two valid activators give no header at all, and the message lists each candidate on its
		// own indented line.
		assertNull(Javac.manifest(two).getValue("Bundle-Activator"));
		assertTrue(output, output.contains("more than one OSGi bundle activator") && output.contains("  - a.One")
				&& output.contains("  - a.Two"));
	}

	@Test
	public void packagesAreExportedAndImported() throws Exception {
		Path out = folder.newFolder().toPath();
		Javac.compile(out, List.of(),
				"b/package-info.java", "@org.norbetra.annotations.OSGiExportPackage(importPackage = false)\n"
				+ "@org.norbetra.annotations.OSGiImportPackages({\"z.z\", \"m.m\"}) package b;",
				"a/package-info.java", "@org.norbetra.annotations.OSGiExportPackage\n"
				+ "@org.norbetra.annotations.OSGiImportPackage(\"z.z\") package a;",
				"c/package-info.java", "@org.norbetra.annotations.OSGiImportPackage(\"c.c\") package c;");
		Attributes manifest = Javac.manifest(out);
		// Exports are sorted by package name. b stays out of the imports because importPackage is
		// false, while a, exported with the default, joins them. The imports are de-duplicated,
		// with z.z given twice, and sorted.
		assertEquals("a,b", manifest.getValue("Export-Package"));
		assertEquals("a,c.c,m.m,z.z", manifest.getValue("Import-Package"));
	}

	@Test
	public void existingManifestIsMerged() throws Exception {
		Path out = folder.newFolder().toPath();
		Files.createDirectories(out.resolve("META-INF"));
		// Headers the processors don't produce, such as Bundle-Vendor, survive the merge; headers
		// they do produce replace the old values.
		Files.writeString(out.resolve("META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\nBundle-Name: Old\nBundle-Vendor: Acme\n");
		Javac.compile(out, List.of(), "a/package-info.java",
				"@org.norbetra.annotations.OSGiBundle(name = \"New\", symbolicName = \"a\") package a;");
		Attributes manifest = Javac.manifest(out);
		assertEquals("New", manifest.getValue("Bundle-Name"));
		assertEquals("Acme", manifest.getValue("Bundle-Vendor"));
		assertEquals("a", manifest.getValue("Bundle-SymbolicName"));
	}

	@Test
	public void buildersAddToAHeaderMap() {
		Map<String, String> manifest = new HashMap<>();
		manifest.put("Bundle-Name", "Kept");
		// Called directly, the builders keep an existing Bundle-Name and write nothing for a null
		// symbolic name. Given two activators, they write only the first. Service-Component paths
		// are joined with a comma and a space.
		BasicManifestBuilder.build(manifest);
		BundleManifestBuilder.addBasicInfo(manifest, "Lost", null, "1.0.0");
		BundleManifestBuilder.addBundleActivators(manifest, List.of("a.A", "b.B"));
		DSManifestBuilder.build(manifest, List.of("OSGI-INF/A.xml", "OSGI-INF/B.xml"));
		assertEquals(Map.of("Manifest-Version", "1.0", "Bundle-Name", "Kept", "Bundle-Version", "1.0.0",
				"Bundle-Activator", "a.A", "Service-Component", "OSGI-INF/A.xml, OSGI-INF/B.xml"), manifest);
	}
}
