package org.norbetra;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Runs the JDK's javac in a process of its own, with the built processors and their dependencies
 * on its class path, as users do; each compile so gets its own processor manager.
 */
class Javac {

	/**
	 * Writes the sources, given as path then text, and compiles them into the class output.
	 * Returns what javac printed.
	 */
	static String compile(Path out, List<String> options, String... pathsAndSources) throws IOException, InterruptedException {
		// Sources go beside the class output inside the same temporary folder, so they are removed
		// with it.
		Path sources = Files.createTempDirectory(out.getParent(), "src");
		// The test class path is passed on so that javac finds the processors and the annotations.
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "javac").toString(),
				"-cp", System.getProperty("java.class.path"), "-d", out.toString()));
		command.addAll(options);
		// Arguments come in pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pathsAndSources.length; i += 2) {
			Path file = sources.resolve(pathsAndSources[i]);
			Files.createDirectories(file.getParent());
			Files.writeString(file, pathsAndSources[i + 1]);
			command.add(file.toString());
		}
		// Error output is merged so that warnings and errors appear in the returned text.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Output is read in full before waitFor, so a full pipe cannot stall javac.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (process.waitFor() != 0) {
			throw new AssertionError("javac failed:\n" + output);
		}
		return output;
	}

	static Attributes manifest(Path out) throws IOException {
		try (InputStream in = Files.newInputStream(out.resolve("META-INF/MANIFEST.MF"))) {
			return new Manifest(in).getMainAttributes();
		}
	}
}
