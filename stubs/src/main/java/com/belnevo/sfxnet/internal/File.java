// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** File tests (.NET System.IO.File). */
public class File extends com.belnevo.sfxnet.System.Object
{
	public static boolean exists(java.lang.String path)
	{
		return Files.exists(path);
	}
}
