// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Conversion of values for comparison (.NET Convert.ChangeType): a value that cannot be read as
 * the target type gives an InvalidValueException, one of a type without a conversion a
 * ConversionException.
 */
public class ComparableHelper extends com.belnevo.sfxnet.System.Object
{
	/** Convert.ChangeType(value, type) in the current culture, as a runtime object. */
	public static com.belnevo.sfxnet.System.Object changeType(java.lang.Object value, com.belnevo.sfxnet.System.Type type)
	{
		return coerce(value, type, null);
	}

	/** Convert.ChangeType(value, type, provider), as a runtime object. */
	public static com.belnevo.sfxnet.System.Object coerce(java.lang.Object value, com.belnevo.sfxnet.System.Type type, FormatProvider provider)
	{
		if (type == null)
			throw new ArgumentNullException("Value cannot be null.", "conversionType");
		try
		{
			return Boxing.toNet(Convert.changeType(value, type.getJavaClass(), provider));
		}
		catch (is | ls e)
		{
			throw new InvalidValueException(e.getMessage(), e);
		}
	}

	/** Convert.ToBoolean(value). */
	public static java.lang.Boolean toBoolean(java.lang.Object value)
	{
		return java.lang.Boolean.valueOf(Convert.toBoolean(value, null));
	}
}
