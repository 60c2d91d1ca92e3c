// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Boxing of generic values under short names. */
public class acw extends com.belnevo.sfxnet.System.Object
{
	/** A value of a generic type as a runtime object (a box for Java values; a Nullable boxes to its value or null). */
	public static <T> com.belnevo.sfxnet.System.Object W(T value)
	{
		return com.belnevo.sfxnet.System.Nullable.K(value);
	}

	/** The Java value of a runtime object (the value of a box). */
	@SuppressWarnings("unchecked")
	public static <T> T am(java.lang.Object value)
	{
		return (T) Boxing.toJava(value);
	}
}
