// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Directory operations (.NET System.IO.Directory) over java.nio.file. Search patterns take .NET's
 * wildcards: '*' for any run of characters, '?' for one character, matched without regard to case.
 */
public class Directories extends com.belnevo.sfxnet.System.Object
{
	public static void createDirectory(java.lang.String path)
	{
		try
		{
			java.nio.file.Files.createDirectories(java.nio.file.Paths.get(path));
		}
		catch (java.io.IOException e)
		{
			throw StreamException.from(e);
		}
	}

	public static boolean exists(java.lang.String path)
	{
		return path != null && !path.isEmpty() && java.nio.file.Files.isDirectory(java.nio.file.Paths.get(path));
	}

	/** The full paths of the files in the directory whose names match the pattern, by name. */
	public static java.lang.String[] getFiles(java.lang.String path, java.lang.String pattern)
	{
		return searchFiles(path, pattern, 0);
	}

	/** Like getFiles; SearchOption 1 (AllDirectories) searches the subdirectories too. */
	public static java.lang.String[] searchFiles(java.lang.String path, java.lang.String pattern, int option)
	{
		java.nio.file.Path dir = java.nio.file.Paths.get(path);
		if (!java.nio.file.Files.isDirectory(dir))
			throw new StreamException("Could not find a part of the path '" + path + "'.");
		java.util.regex.Pattern match = wildcard(pattern);
		try (java.util.stream.Stream<java.nio.file.Path> files = option == 1 ? java.nio.file.Files.walk(dir) : java.nio.file.Files.list(dir))
		{
			return files.filter(java.nio.file.Files::isRegularFile)
					.filter(p -> match.matcher(p.getFileName().toString()).matches())
					.map(java.nio.file.Path::toString)
					.sorted()
					.toArray(java.lang.String[]::new);
		}
		catch (java.io.IOException e)
		{
			throw StreamException.from(e);
		}
	}

	private static java.util.regex.Pattern wildcard(java.lang.String pattern)
	{
		if (pattern == null || pattern.isEmpty() || pattern.equals("*") || pattern.equals("*.*"))
			return java.util.regex.Pattern.compile(".*", java.util.regex.Pattern.DOTALL);
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray())
		{
			if (c == '*')
				regex.append(".*");
			else if (c == '?')
				regex.append('.');
			else
				regex.append(java.util.regex.Pattern.quote(java.lang.String.valueOf(c)));
		}
		return java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.DOTALL);
	}
}
