// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Base of a JSON object converter (.NET JavaScriptConverter): it names the types it handles and
 * turns an object of them into name/value pairs for the serializer.
 */
public abstract class ObjectConverter extends com.belnevo.sfxnet.System.Object
{
	protected ObjectConverter()
	{
	}

	/** The types this converter serializes. */
	public abstract com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<com.belnevo.sfxnet.System.Type> getSupportedTypes();

	/** The name/value pairs that represent the object. */
	public abstract Lookup<java.lang.String, com.belnevo.sfxnet.System.Object> serialize(com.belnevo.sfxnet.System.Object obj, JsonSerializer serializer);

	/**
	 * Convert.ToInt32: integral numbers as they are, fractional ones rounded half to even,
	 * booleans as 1/0, text parsed in the invariant culture; null gives 0.
	 */
	public static int toInt(com.belnevo.sfxnet.System.Object value)
	{
		java.lang.Object v = ValueConverter.toJavaObject(value);
		if (v == null)
		{
			return 0;
		}
		if (v instanceof java.lang.Integer || v instanceof java.lang.Short || v instanceof java.lang.Byte)
		{
			return ((java.lang.Number) v).intValue();
		}
		if (v instanceof java.lang.Boolean)
		{
			return ((java.lang.Boolean) v) ? 1 : 0;
		}
		if (v instanceof java.lang.Character)
		{
			return (java.lang.Character) v;
		}
		java.math.BigDecimal number;
		if (v instanceof java.lang.Number)
		{
			number = v instanceof java.math.BigDecimal ? (java.math.BigDecimal) v : new java.math.BigDecimal(v.toString());
		}
		else
		{
			try
			{
				java.lang.String text = v.toString().trim();
				return java.lang.Integer.parseInt(text.startsWith("+") ? text.substring(1) : text);
			}
			catch (NumberFormatException e)
			{
				throw new FormatException("Input string was not in a correct format.", e);
			}
		}
		java.math.BigDecimal rounded = number.setScale(0, java.math.RoundingMode.HALF_EVEN);
		if (rounded.compareTo(java.math.BigDecimal.valueOf(java.lang.Integer.MAX_VALUE)) > 0
				|| rounded.compareTo(java.math.BigDecimal.valueOf(java.lang.Integer.MIN_VALUE)) < 0)
		{
			throw new ls("Value was either too large or too small for an Int32.");
		}
		return rounded.intValue();
	}

	public static int toInt32(com.belnevo.sfxnet.System.Object value)
	{
		return toInt(value);
	}
}
