/*
 * Compiles annotated sources in a separate javac run and checks the OSGI-INF component
 * descriptions and the Service-Component manifest header. The first compile pairs a component
 * built from class-level and method-level references with one that sets every attribute. The
 * second compile lists the bind processor before the component processor.
 */
package org.norbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ComponentJobsTest {

	/**
	 * Each expected description starts with the XML declaration and the prefixed root element, and
	 * the name attribute follows directly.
	 */
	private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
			+ "<ns2:component xmlns:ns2=\"http://www.osgi.org/xmlns/scr/v1.1.0\" ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void componentsWriteDescriptionsAndServiceComponentHeader() throws Exception {
		Path out = folder.newFolder().toPath();
		Javac.compile(out, List.of(), "b/Svc.java", "package b; import org.norbetra.annotations.scr.*;\n"
				+ "@SCRComponent(references = @SCRReference(name = \"clock\", interfaceClass = Runnable.class))\n"
				+ "public class Svc implements Runnable, Comparable<Svc> {\n"
				+ "  public void run() {}\n"
				+ "  public int compareTo(Svc other) { return 0; }\n"
				+ "  @SCRBind(interface_ = Runnable.class, target = \"(a=b)\", cardinality = Cardinality.ONE_OR_MORE,"
				+ " policy = Policy.DYNAMIC) void setWorker(Object worker) {}\n"
				+ "  @SCRBind(name = \"other\") void take(java.util.function.Supplier<String> other) {}\n"
				+ "  @SCRBind void setTwo(Object a, Object b) {}\n"
				+ "  @SCRUnbind void unsetWorker(Object worker) {}\n"
				+ "}",
				"b/Named.java", "package b; import org.norbetra.annotations.scr.*;\n"
				+ "@SCRComponent(name = \"named\", enabled = false, factory = \"fac\", immediate = org.norbetra.annotations.NullableBoolean.TRUE,\n"
				+ "  serviceFactory = true, interfaces = {Runnable.class, Cloneable.class}, references = @SCRReference(name = \"log\",\n"
				+ "  interfaceClass = Runnable.class, cardinality = Cardinality.ZERO_OR_MORE, policy = Policy.DYNAMIC, target = \"(x=y)\",\n"
				+ "  bind = \"addLog\", unbind = \"removeLog\"))\n"
				+ "public class Named implements Runnable, java.io.Serializable { public void run() {} }");
		// There is one file per component, named after the name attribute or else the simple class
		// name; comparing sets ignores order.
		assertEquals(Set.of("OSGI-INF/Svc.xml", "OSGI-INF/named.xml"),
				Set.of(Javac.manifest(out).getValue("Service-Component").split(",")));
		// Svc: enabled defaults to true, and each implemented interface becomes a provide element
		// with its raw name. Clock gets 1..1, static and bindClock/unbindClock. Worker comes from
		// setWorker's annotation values and is paired with unsetWorker. Other takes its interface
		// from Supplier and has no unbind. setTwo, having two parameters, yields no reference.
		assertEquals(HEAD + "name=\"Svc\" enabled=\"true\">\n"
				+ "    <implementation class=\"b.Svc\"/>\n"
				+ "    <service>\n"
				+ "        <provide interface=\"java.lang.Runnable\"/>\n"
				+ "        <provide interface=\"java.lang.Comparable\"/>\n"
				+ "    </service>\n"
				+ "    <reference name=\"clock\" interface=\"java.lang.Runnable\" cardinality=\"1..1\" policy=\"static\" bind=\"bindClock\" unbind=\"unbindClock\"/>\n"
				+ "    <reference name=\"worker\" interface=\"java.lang.Runnable\" cardinality=\"1..n\" policy=\"dynamic\" target=\"(a=b)\" bind=\"setWorker\" unbind=\"unsetWorker\"/>\n"
				+ "    <reference name=\"other\" interface=\"java.util.function.Supplier\" cardinality=\"1..1\" policy=\"static\" bind=\"take\"/>\n"
				+ "</ns2:component>\n", Files.readString(out.resolve("OSGI-INF/Svc.xml")));
		// Named sets every attribute, so factory, immediate and servicefactory appear, only the
		// listed interfaces are provided (Serializable is not), and the given target, bind and
		// unbind are kept.
		assertEquals(HEAD + "name=\"named\" enabled=\"false\" factory=\"fac\" immediate=\"true\">\n"
				+ "    <implementation class=\"b.Named\"/>\n"
				+ "    <service servicefactory=\"true\">\n"
				+ "        <provide interface=\"java.lang.Runnable\"/>\n"
				+ "        <provide interface=\"java.lang.Cloneable\"/>\n"
				+ "    </service>\n"
				+ "    <reference name=\"log\" interface=\"java.lang.Runnable\" cardinality=\"0..n\" policy=\"dynamic\" target=\"(x=y)\" bind=\"addLog\" unbind=\"removeLog\"/>\n"
				+ "</ns2:component>\n", Files.readString(out.resolve("OSGI-INF/named.xml")));

		// With the bind processor running first, the method reference must still appear in the
		// description the component processor writes.
		Path bindFirst = folder.newFolder().toPath();
		Javac.compile(bindFirst, List.of("-processor", "org.norbetra.processor.scr.SCRBindProcessor,"
				+ "org.norbetra.processor.scr.SCRComponentProcessor"), "b/Svc.java", "package b;\n"
				+ "@org.norbetra.annotations.scr.SCRComponent public class Svc {\n"
				+ "  @org.norbetra.annotations.scr.SCRBind void setWorker(Runnable worker) {}\n}");
		assertTrue(Files.readString(bindFirst.resolve("OSGI-INF/Svc.xml")).contains(
				"<reference name=\"worker\" interface=\"java.lang.Runnable\" cardinality=\"1..1\" policy=\"static\" bind=\"setWorker\"/>"));
	}
}
