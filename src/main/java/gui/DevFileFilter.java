/*
 * Swing chooser filter that lists directories and files ending in .dev under the label Developer
 * Files.
 */
package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A FileFilter for .dev files
 */

public class DevFileFilter extends FileFilter {
	public static final String devExtension = ".dev";

	public DevFileFilter() {
	}

	public boolean accept(File file) {
		// Directories pass so the user can browse into them; the endsWith check is case-sensitive,
		// so .DEV is rejected.
		if (file.isDirectory() || file.getName().endsWith(devExtension)) {
			return true;
		} else {
			return false;
		}
	}

	public String getDescription() {
		return "Developer Files";
	}
}
