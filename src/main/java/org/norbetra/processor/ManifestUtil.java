package org.norbetra.processor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.NoSuchFileException;
import java.util.jar.Manifest;

import javax.annotation.processing.Filer;
import javax.tools.FileObject;
import javax.tools.JavaFileManager;
import javax.tools.StandardLocation;

public class ManifestUtil {

	/**
	 * The path to the manifest file.
	 */
	public static final String MANIFEST_PATH = "META-INF/MANIFEST.MF";
	
	/**
	 * Ends with a single newline character, not the CRLF pair.
	 */
	public static final String MANIFEST_BEGINNING = "Manifest-Version: 1.0\n";

	/**
	 * Gets the current version of the MANIFEST.MF file.
	 * 
	 * @param filer The {@link Filer} to use in order to read the file's contents.
	 * @return The file's contents represented as a {@link Manifest} object.
	 * @throws IOException
	 */
	public static Manifest readManifest(Filer filer) throws IOException {
		// Read the manifest file
		FileObject file = getResource(filer, StandardLocation.CLASS_OUTPUT, "", MANIFEST_PATH);
		// An empty Manifest is returned when no file exists or the file is empty.
		Manifest result = new Manifest();
		if (file != null) {
			InputStream in = file.openInputStream();
			try {
				result.read(in);
			} finally {
				in.close();
			}
		}
		
		return result;
	}
	
	/**
	 * Writes the {@link Manifest} object to the MANIFEST.MF file.
	 * 
	 * @param filer The {@link Filer} used to write to the manifest file.
	 * @param manifest The manifest that is to be written.
	 * @throws IOException
	 */
	public static void writeManifest(Filer filer, Manifest manifest) throws IOException {
		// This creates a file that replaces any manifest already in the class output.
		FileObject file = filer.createResource(StandardLocation.CLASS_OUTPUT, "", MANIFEST_PATH);
		OutputStream out = file.openOutputStream();
		try {
			manifest.write(out);
		} finally {
			out.close();
		}
	}
	
	// Returns the resource only if it exists and is not empty, otherwise null
	protected static FileObject getResource(Filer filer, JavaFileManager.Location location, CharSequence pkg,
			CharSequence relativeName) throws IOException{
		// getCharContent throws FileNotFoundException or NoSuchFileException when no file exists,
		// and that case is treated the same as an empty file.
		FileObject file = filer.getResource(location, pkg, relativeName);
		boolean exists;
		try {
			exists = file.getCharContent(true).length() > 0;
		} catch (FileNotFoundException | NoSuchFileException ex) {
			exists = false;
		}
		
		return exists ? file : null;
	}
}
