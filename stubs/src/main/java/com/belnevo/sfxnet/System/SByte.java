// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/** A boxed signed byte (.NET System.SByte), carried as a Java byte. */
public class SByte extends BoxedValue
{
	private final byte value;

	public SByte(byte value)
	{
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return java.lang.Byte.valueOf(value);
	}

	public static SByte box(byte value)
	{
		return new SByte(value);
	}

	/** The byte of a boxed SByte or a Java Byte (an unboxing cast). */
	public static byte unbox(java.lang.Object value)
	{
		if (value instanceof SByte)
			return ((SByte) value).value;
		if (value instanceof java.lang.Byte)
			return ((java.lang.Byte) value).byteValue();
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not an SByte.");
	}
}
