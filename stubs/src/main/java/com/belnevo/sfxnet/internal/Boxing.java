// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Boxing between Java values and the runtime's values: Java wrappers and strings become the
 * runtime's boxes (System.Int32, System.String ...), java.util.Date a System.DateTime, and back.
 */
public class Boxing extends com.belnevo.sfxnet.System.Object
{
	/** The runtime value of a Java value: boxes for wrappers and strings, itself for a runtime object. */
	public static com.belnevo.sfxnet.System.Object toNet(java.lang.Object value)
	{
		if (value == null)
			return null;
		if (value instanceof com.belnevo.sfxnet.System.Object)
			return (com.belnevo.sfxnet.System.Object) value;
		if (value instanceof java.lang.String)
			return com.belnevo.sfxnet.System.String.box((java.lang.String) value);
		if (value instanceof Integer)
			return com.belnevo.sfxnet.System.Int32.box(((Integer) value).intValue());
		if (value instanceof Long)
			return com.belnevo.sfxnet.System.Int64.box(((Long) value).longValue());
		if (value instanceof java.lang.Double)
			return com.belnevo.sfxnet.System.Double.box(((java.lang.Double) value).doubleValue());
		if (value instanceof java.lang.Boolean)
			return com.belnevo.sfxnet.System.Boolean.box(((java.lang.Boolean) value).booleanValue());
		if (value instanceof Float)
			return com.belnevo.sfxnet.System.Single.box(((Float) value).floatValue());
		if (value instanceof Short)
			return com.belnevo.sfxnet.System.Int16.box(((Short) value).shortValue());
		if (value instanceof java.lang.Byte)
			return com.belnevo.sfxnet.System.SByte.box(((java.lang.Byte) value).byteValue());
		if (value instanceof Character)
			return com.belnevo.sfxnet.System.Char.box(((Character) value).charValue());
		if (value instanceof java.math.BigDecimal)
			return com.belnevo.sfxnet.System.Decimal.a((java.math.BigDecimal) value);
		if (value instanceof java.math.BigInteger)
			return com.belnevo.sfxnet.System.Decimal.a(new java.math.BigDecimal((java.math.BigInteger) value));
		if (value instanceof java.util.Date)
			return com.belnevo.sfxnet.System.DateTime.fromJavaDate((java.util.Date) value);
		if (value instanceof java.time.LocalDateTime)
			return com.belnevo.sfxnet.System.DateTime.fromLocalDateTime((java.time.LocalDateTime) value);
		throw new ConversionException("A Java value of class " + value.getClass().getName() + " has no runtime counterpart.");
	}

	/** The Java value of a runtime value: wrappers and strings for boxes, anything else itself. */
	public static java.lang.Object toJava(java.lang.Object value)
	{
		if (value instanceof com.belnevo.sfxnet.System.BoxedValue)
			return ((com.belnevo.sfxnet.System.BoxedValue) value).toJavaValue();
		return value;
	}

	/** Boxes a value of a generic type as a runtime object (a generic T passed as object). */
	public static <T> com.belnevo.sfxnet.System.Object box(T value)
	{
		return toNet(value);
	}
}
