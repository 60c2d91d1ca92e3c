// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/** Bytes as Base64 text (.NET Convert.ToBase64String). */
public class Base64Encoder extends com.belnevo.sfxnet.System.Object
{
	private static final Base64Encoder INSTANCE = new Base64Encoder();

	public static Base64Encoder getInstance()
	{
		return INSTANCE;
	}

	public java.lang.String encode(short[] bytes)
	{
		return java.util.Base64.getEncoder().encodeToString(Stream.toBytes(bytes, 0, bytes.length));
	}
}
