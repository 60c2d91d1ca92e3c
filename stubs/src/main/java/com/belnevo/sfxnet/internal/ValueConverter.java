// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The boxing bridge between values as generic code holds them (Java values: java.lang.Double,
 * java.lang.String, or any Java object) and values typed as runtime objects (boxes such as
 * System.Double, DateTime, or a runtime wrapper around a plain Java object).
 */
public class ValueConverter extends com.belnevo.sfxnet.System.Object
{
	/** A plain Java object carried where a runtime object is expected. */
	public static final class JavaObject extends com.belnevo.sfxnet.System.Object
	{
		private final java.lang.Object value;

		public JavaObject(java.lang.Object value)
		{
			this.value = value;
		}

		public java.lang.Object getValue()
		{
			return value;
		}

		/** The type of the object carried, which stands for it. */
		@Override
		public com.belnevo.sfxnet.System.Type GetType()
		{
			return com.belnevo.sfxnet.System.Type.fromClass(value.getClass());
		}

		@Override
		public boolean Equals(java.lang.Object other)
		{
			java.lang.Object otherValue = other instanceof JavaObject ? ((JavaObject) other).value : other;
			return value.equals(otherValue);
		}

		@Override
		public int GetHashCode()
		{
			return value.hashCode();
		}

		@Override
		public java.lang.String ToString()
		{
			return java.lang.String.valueOf(value);
		}
	}

	/** The runtime object of any Java value: boxes for Java values, a JavaObject for other objects. */
	public static com.belnevo.sfxnet.System.Object toNetObject(java.lang.Object value)
	{
		if (value == null || value instanceof com.belnevo.sfxnet.System.Object)
		{
			return (com.belnevo.sfxnet.System.Object) value;
		}
		if (value instanceof java.lang.Number || value instanceof java.lang.Boolean || value instanceof java.lang.Character
				|| value instanceof java.lang.String || value instanceof java.util.Date || value instanceof java.time.LocalDateTime)
		{
			return Boxing.toNet(value);
		}
		if (value instanceof Class<?>)
		{
			return com.belnevo.sfxnet.System.Type.fromClass((Class<?>) value);
		}
		if (value.getClass().isArray())
		{
			return com.belnevo.sfxnet.System.Array.wrap(value);
		}
		return new JavaObject(value);
	}

	/**
	 * The Java value of a runtime object: Java values for boxes, the Java array of an Array, the
	 * object a JavaObject carries, else itself.
	 */
	public static java.lang.Object toJavaObject(java.lang.Object value)
	{
		if (value instanceof JavaObject)
		{
			return ((JavaObject) value).getValue();
		}
		if (value instanceof com.belnevo.sfxnet.System.Array)
		{
			return com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array) value);
		}
		return Boxing.toJava(value);
	}

	public static com.belnevo.sfxnet.System.Object toNet(java.lang.Object value)
	{
		return toNetObject(value);
	}

	public static com.belnevo.sfxnet.System.Object toBoxed(java.lang.Object value)
	{
		return toNetObject(value);
	}

	public static com.belnevo.sfxnet.System.Object toObject(java.lang.Object value)
	{
		return toNetObject(value);
	}

	public static java.lang.Object fromNet(java.lang.Object value)
	{
		return toJavaObject(value);
	}

	public static java.lang.Object fromBoxed(java.lang.Object value)
	{
		return toJavaObject(value);
	}

	/** A runtime object as the generic value the caller expects ((T) value in .NET). */
	@SuppressWarnings("unchecked")
	public static <T> T convert(java.lang.Object value)
	{
		return (T) toJavaObject(value);
	}

	@SuppressWarnings("unchecked")
	public static <T> T convertValue(java.lang.Object value)
	{
		return (T) toJavaObject(value);
	}

	/** Unboxes a runtime value to its Java value. */
	public static java.lang.Object am(java.lang.Object value)
	{
		return toJavaObject(value);
	}

	/** Convert.ToSingle: numbers, booleans (1/0) and numeric text in the invariant culture. */
	public static float toFloat(java.lang.Object value)
	{
		java.lang.Object v = toJavaObject(value);
		if (v == null)
		{
			return 0f;
		}
		if (v instanceof java.lang.Number)
		{
			return ((java.lang.Number) v).floatValue();
		}
		if (v instanceof java.lang.Boolean)
		{
			return ((java.lang.Boolean) v) ? 1f : 0f;
		}
		if (v instanceof java.lang.Character)
		{
			throw new ConversionException("Invalid cast from 'Char' to 'Single'.");
		}
		try
		{
			return java.lang.Float.parseFloat(v.toString().trim());
		}
		catch (NumberFormatException e)
		{
			throw new FormatException("Input string was not in a correct format.", e);
		}
	}
}
