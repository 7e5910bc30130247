package org.norbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Path;
import java.util.List;
import java.util.jar.Attributes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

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
		assertEquals("0.0.0", manifest.getValue("Bundle-Version"));

		Path twice = folder.newFolder().toPath();
		Javac.compile(twice, List.of(),
				"a/package-info.java", "@org.norbetra.annotations.OSGiBundle(name = \"A\", symbolicName = \"a\") package a;",
				"b/package-info.java", "@org.norbetra.annotations.OSGiBundle(name = \"B\", symbolicName = \"b\") package b;");
		manifest = Javac.manifest(twice);
		assertEquals("1.0", manifest.getValue("Manifest-Version"));
		assertNull(manifest.getValue("Bundle-Name"));
		assertNull(manifest.getValue("Bundle-SymbolicName"));
	}
}
