// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Path strings (.NET System.IO.Path), with the platform's separator. */
public class Path extends com.belnevo.sfxnet.System.Object
{
	/** The second path when it is rooted, else the two joined by a separator. */
	public static java.lang.String combine(java.lang.String path1, java.lang.String path2)
	{
		if (path1 == null || path2 == null)
			throw new ArgumentNullException("Value cannot be null.", path1 == null ? "path1" : "path2");
		if (path2.isEmpty())
			return path1;
		if (path1.isEmpty() || java.nio.file.Paths.get(path2).isAbsolute())
			return path2;
		char last = path1.charAt(path1.length() - 1);
		if (last == java.io.File.separatorChar || last == '/')
			return path1 + path2;
		return path1 + java.io.File.separator + path2;
	}

	/** The directory part of the path; null for a root or null path, "" for a bare file name. */
	public static java.lang.String getDirectoryName(java.lang.String path)
	{
		if (path == null)
			return null;
		java.nio.file.Path p = java.nio.file.Paths.get(path);
		if (p.getFileName() == null)
			return null;
		java.nio.file.Path parent = p.getParent();
		return parent == null ? "" : parent.toString();
	}

	/** The file name without its directory and without the last extension. */
	public static java.lang.String getFileNameWithoutExtension(java.lang.String path)
	{
		if (path == null)
			return null;
		java.nio.file.Path name = java.nio.file.Paths.get(path).getFileName();
		if (name == null)
			return "";
		java.lang.String file = name.toString();
		int dot = file.lastIndexOf('.');
		return dot < 0 ? file : file.substring(0, dot);
	}
}
