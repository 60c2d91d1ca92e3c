// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The application's environment (.NET AppDomain.CurrentDomain.BaseDirectory). */
public class AppEnvironment extends com.belnevo.sfxnet.System.Object
{
	/** The application's base folder: the working folder, ending with a separator. */
	public static java.lang.String getBaseDirectory()
	{
		java.lang.String dir = java.nio.file.Paths.get("").toAbsolutePath().toString();
		return dir.endsWith(java.io.File.separator) ? dir : dir + java.io.File.separator;
	}
}
