package org.norbetra;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComponentJobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void componentWritesDescriptionAndServiceComponentHeader() throws Exception {
		Path out = folder.newFolder().toPath();
		Javac.compile(out, List.of(), "b/Svc.java", "package b; import org.norbetra.annotations.scr.*;\n"
				+ "@SCRComponent(references = @SCRReference(name = \"clock\", interfaceClass = Runnable.class))\n"
				+ "public class Svc implements Runnable { public void run() {} }");
		assertEquals("OSGI-INF/Svc.xml", Javac.manifest(out).getValue("Service-Component"));
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
				+ "<ns2:component xmlns:ns2=\"http://www.osgi.org/xmlns/scr/v1.1.0\" name=\"Svc\" enabled=\"true\">\n"
				+ "    <implementation class=\"b.Svc\"/>\n"
				+ "    <service>\n"
				+ "        <provide interface=\"java.lang.Runnable\"/>\n"
				+ "    </service>\n"
				+ "    <reference name=\"clock\" interface=\"java.lang.Runnable\" cardinality=\"1..1\" policy=\"static\" bind=\"bindClock\" unbind=\"unbindClock\"/>\n"
				+ "</ns2:component>\n", Files.readString(out.resolve("OSGI-INF/Svc.xml")));
	}
}
