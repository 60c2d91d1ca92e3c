// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.DateTime;

/** File times under the runtime's short name (.NET File.GetLastWriteTime). */
public class jq extends com.belnevo.sfxnet.System.Object
{
	public static DateTime aI(java.lang.String path)
	{
		return Files.getLastWriteTime(path);
	}
}
