// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/** Base64 text as bytes (.NET Convert.FromBase64String). */
public class ByteDecoder extends com.belnevo.sfxnet.System.Object
{
	public static short[] decode(java.lang.String text)
	{
		try
		{
			byte[] bytes = java.util.Base64.getDecoder().decode(text.replaceAll("[ \\t\\r\\n]", ""));
			return Stream.toShorts(bytes, 0, bytes.length);
		}
		catch (IllegalArgumentException e)
		{
			throw new FormatException("The input is not a valid Base-64 string.", e);
		}
	}
}
