package gui;

import java.io.File;
import java.io.FileFilter;

/**
 * This is a FileFilter that can be used to filter out any file that is not a
 * Developer file.
 */
public class DevIOFileFilter implements FileFilter {
	/** Developer file extension */
	public static final String devExtension =  ".dev";

	/**
	 * Constructs a new DevIOFileFilter.
	 */
	public DevIOFileFilter() {
	}
	/**
	 * Returns true if the file name ends in .dev.
	 */
	public boolean accept(File file) {
		if (file.getName().endsWith(devExtension))
			return true;
		else
			return false;
	}
}
