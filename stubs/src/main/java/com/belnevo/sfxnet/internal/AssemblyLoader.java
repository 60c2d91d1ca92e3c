// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** File-path helpers (.NET System.IO.Path) and loading an assembly from a file. */
public class AssemblyLoader extends com.belnevo.sfxnet.System.Object
{
	public static final char directorySeparatorChar = java.io.File.separatorChar;
	public static final char directorySeparator = java.io.File.separatorChar;

	private static boolean isSeparator(char c)
	{
		return c == '/' || c == '\\';
	}

	/** Loads the assembly in a jar or class folder, so that it is among the loaded assemblies. */
	public static void loadFrom(java.lang.String path)
	{
		com.belnevo.sfxnet.System.Reflection.Assembly.loadFrom(path);
	}

	/** Path.Combine: the second path when it is rooted, else both joined by a separator. */
	public static java.lang.String combine(java.lang.String path1, java.lang.String path2)
	{
		if (path1 == null || path2 == null)
		{
			throw new ArgumentNullException(path1 == null ? "path1" : "path2");
		}
		if (path2.isEmpty())
		{
			return path1;
		}
		if (path1.isEmpty() || isPathRooted(path2))
		{
			return path2;
		}
		char last = path1.charAt(path1.length() - 1);
		return isSeparator(last) || last == ':' ? path1 + path2 : path1 + directorySeparatorChar + path2;
	}

	/** Appends a file name to a folder path or URL, with one separator between them. */
	public static java.lang.String appendFileName(java.lang.String path, java.lang.String fileName)
	{
		if (path == null || path.isEmpty())
		{
			return fileName;
		}
		if (fileName == null || fileName.isEmpty())
		{
			return path;
		}
		boolean endsWithSeparator = isSeparator(path.charAt(path.length() - 1));
		boolean startsWithSeparator = isSeparator(fileName.charAt(0));
		if (endsWithSeparator && startsWithSeparator)
		{
			return path + fileName.substring(1);
		}
		if (endsWithSeparator || startsWithSeparator)
		{
			return path + fileName;
		}
		char separator = path.indexOf('\\') >= 0 && path.indexOf('/') < 0 ? '\\' : '/';
		return path + separator + fileName;
	}

	/** The path of the folder a path is in; null for a root or null path. */
	public static java.lang.String getDirectoryName(java.lang.String path)
	{
		if (path == null)
		{
			return null;
		}
		int cut = java.lang.Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		if (cut < 0)
		{
			return "";
		}
		if (cut == 0 || (cut == 2 && path.charAt(1) == ':'))
		{
			return path.length() == cut + 1 ? null : path.substring(0, cut + 1);
		}
		return path.substring(0, cut);
	}

	private static java.lang.String getFileName(java.lang.String path)
	{
		int cut = java.lang.Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		return path.substring(cut + 1);
	}

	public static java.lang.String getFileNameWithoutExtension(java.lang.String path)
	{
		if (path == null)
		{
			return null;
		}
		java.lang.String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	/** The extension with its dot (".png"); empty when there is none. */
	public static java.lang.String getExtension(java.lang.String path)
	{
		if (path == null)
		{
			return null;
		}
		java.lang.String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
	}

	/** The path with its extension replaced (a null extension removes it). */
	public static java.lang.String changeExtension(java.lang.String path, java.lang.String extension)
	{
		if (path == null)
		{
			return null;
		}
		java.lang.String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		java.lang.String stem = dot < 0 ? path : path.substring(0, path.length() - name.length() + dot);
		if (extension == null)
		{
			return stem;
		}
		if (extension.isEmpty())
		{
			return stem + ".";
		}
		return extension.startsWith(".") ? stem + extension : stem + "." + extension;
	}

	/** The characters not allowed in a file name: control characters and " < > | : * ? \ /. */
	public static char[] getInvalidFileNameChars()
	{
		java.lang.StringBuilder chars = new java.lang.StringBuilder("\"<>|");
		for (char c = 0; c < 32; c++)
		{
			chars.append(c);
		}
		chars.append(":*?\\/");
		return chars.toString().toCharArray();
	}

	/** The temporary folder, ending with a separator. */
	public static java.lang.String getTempPath()
	{
		java.lang.String temp = java.lang.System.getProperty("java.io.tmpdir");
		return isSeparator(temp.charAt(temp.length() - 1)) ? temp : temp + directorySeparatorChar;
	}

	/** Whether a path starts at a root: a separator or a drive ("C:"). */
	public static boolean isPathRooted(java.lang.String path)
	{
		if (path == null || path.isEmpty())
		{
			return false;
		}
		return isSeparator(path.charAt(0)) || (path.length() >= 2 && path.charAt(1) == ':' && java.lang.Character.isLetter(path.charAt(0)));
	}

	/**
	 * The absolute path of a path given relative to an application folder ("~/x", "x" or an
	 * absolute path), normalized.
	 */
	public static java.lang.String resolvePath(java.lang.String applicationPath, java.lang.String path)
	{
		java.lang.String relative = path;
		if (relative.startsWith("~/") || relative.startsWith("~\\"))
		{
			relative = relative.substring(2);
		}
		java.lang.String combined = isPathRooted(relative) ? relative : combine(applicationPath, relative);
		return java.nio.file.Paths.get(combined).toAbsolutePath().normalize().toString();
	}
}
