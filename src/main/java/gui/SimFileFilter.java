/*
 * Swing chooser filter that lists directories and files ending in .sim under the label Simulation
 * Files.
 */
package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A FileFilter for .sim files
 */

public class SimFileFilter extends FileFilter {
	public static final String simExtension = ".sim";

	public SimFileFilter() {
	}

	public boolean accept(File file) {
		// Directories are accepted for navigation, and the suffix match is case-sensitive, so a
		// name ending in .SIM is hidden.
		if (file.isDirectory() || file.getName().endsWith(simExtension)) {
			return true;
		} else {
			return false;
		}
	}

	public String getDescription() {
		return "Simulation Files";
	}
}
