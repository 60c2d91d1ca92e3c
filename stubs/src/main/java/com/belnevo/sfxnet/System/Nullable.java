// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/**
 * .NET Nullable&lt;T&gt;: a mutable value struct that has a value or not. Numbers and booleans are
 * held as Java wrappers, DateTime and TimeSpan as (copied) runtime structs.
 */
public class Nullable<T0> extends com.belnevo.sfxnet.System.Object
{
	private T0 value;
	private boolean hasValue;

	public Nullable()
	{
	}

	public Nullable(T0 value)
	{
		setValue(value);
	}

	@SuppressWarnings("unchecked")
	private static <T> T copyOf(T value)
	{
		if (value instanceof DateTime)
			return (T) ((DateTime) value).copy();
		if (value instanceof TimeSpan)
			return (T) ((TimeSpan) value).copy();
		return value;
	}

	public boolean hasValue()
	{
		return hasValue;
	}

	/** HasValue. */
	public boolean kv()
	{
		return hasValue;
	}

	/** The value; InvalidOperationException when there is none. */
	public T0 getValue()
	{
		if (!hasValue)
			throw new com.belnevo.sfxnet.internal.InvalidOperationException("Nullable object must have a value.");
		return value;
	}

	/** Value. */
	public java.lang.Object kw()
	{
		return getValue();
	}

	/** The value, or null when there is none. */
	public T0 getValueOrDefault()
	{
		return value;
	}

	/** Sets the value (a Nullable source is copied); null clears it. */
	@SuppressWarnings("unchecked")
	public void setValue(java.lang.Object newValue)
	{
		if (newValue instanceof Nullable)
		{
			assign(newValue);
			return;
		}
		this.value = copyOf((T0) newValue);
		this.hasValue = newValue != null;
	}

	/** Sets the value. */
	public void I(java.lang.Object newValue)
	{
		setValue(newValue);
	}

	/** Struct assignment from another Nullable, or from a plain value. */
	@SuppressWarnings("unchecked")
	public void assign(java.lang.Object other)
	{
		if (other instanceof Nullable)
		{
			Nullable<?> source = (Nullable<?>) other;
			this.value = (T0) copyOf(source.value);
			this.hasValue = source.hasValue;
		}
		else
			setValue(other);
	}

	/** Struct assignment. */
	public void b(java.lang.Object other)
	{
		assign(other);
	}

	public Nullable<T0> copy()
	{
		Nullable<T0> result = new Nullable<T0>();
		result.assign(this);
		return result;
	}

	/** Struct copy. */
	public Nullable<T0> kx()
	{
		return copy();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		assign(source);
		return this;
	}

	/** A Nullable from a boxed value: a Nullable is copied, a box is unwrapped, null gives no value. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Nullable fromObject(java.lang.Object boxed)
	{
		Nullable result = new Nullable();
		if (boxed instanceof Nullable)
			result.assign(boxed);
		else if (boxed != null)
			result.setValue(com.belnevo.sfxnet.internal.Boxing.toJava(boxed));
		return result;
	}

	/** FromObject. */
	@SuppressWarnings("rawtypes")
	public static Nullable Q(java.lang.Object boxed)
	{
		return fromObject(boxed);
	}

	/** The value as it is held, or null. */
	public static java.lang.Object getBoxedValue(Nullable<?> nullable)
	{
		return nullable == null || !nullable.hasValue ? null : nullable.value;
	}

	/** Boxing a Nullable: its value as a runtime object, or null when it has none. */
	public static com.belnevo.sfxnet.System.Object a(Nullable<?> nullable)
	{
		return com.belnevo.sfxnet.internal.Boxing.toNet(getBoxedValue(nullable));
	}

	/** Boxing of a value that may be a Nullable. */
	public static com.belnevo.sfxnet.System.Object K(java.lang.Object value)
	{
		return com.belnevo.sfxnet.internal.Boxing.toNet(value instanceof Nullable ? getBoxedValue((Nullable<?>) value) : value);
	}

	/** GetUnderlyingType: the type argument of a Nullable type, null for any other type. */
	public static Type k(Type nullableType)
	{
		if (nullableType == null || nullableType.getJavaClass() != Nullable.class)
			return null;
		Type[] arguments = nullableType.GetGenericArguments();
		return arguments != null && arguments.length > 0 ? arguments[0] : null;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (other instanceof Nullable)
		{
			Nullable<?> that = (Nullable<?>) other;
			return hasValue == that.hasValue && (!hasValue || java.util.Objects.equals(value, that.value));
		}
		return hasValue ? java.util.Objects.equals(value, com.belnevo.sfxnet.internal.Boxing.toJava(other)) : other == null;
	}

	@Override
	public int GetHashCode()
	{
		return hasValue && value != null ? value.hashCode() : 0;
	}

	@Override
	public java.lang.String ToString()
	{
		return hasValue ? com.belnevo.sfxnet.internal.NetFormat.format(value, null, null) : "";
	}

	/** Bridges nullable values of the public API (null, Double, Boolean, Date, time spans...) and Nullable. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** A Nullable holding the runtime form of an API value; one without value for null. */
		@SuppressWarnings({ "rawtypes", "unchecked" })
		public static Nullable getNETObject(java.lang.Object apiValue)
		{
			if (apiValue instanceof Nullable)
				return ((Nullable) apiValue).copy();
			Nullable result = new Nullable();
			if (apiValue instanceof java.util.Date)
				result.setValue(DateTime.fromJavaDate((java.util.Date) apiValue));
			else if (apiValue instanceof java.time.Duration)
				result.setValue(TimeSpan.Resolver.getNETObject(apiValue));
			else if (apiValue != null)
				result.setValue(com.belnevo.sfxnet.internal.Boxing.toJava(apiValue));
			return result;
		}

		/** The API form of a Nullable's value (Date for DateTime, Java wrappers for boxes), or null. */
		public static java.lang.Object getAPIObject(java.lang.Object value)
		{
			if (value instanceof Nullable)
				value = getBoxedValue((Nullable<?>) value);
			if (value instanceof DateTime)
				return ((DateTime) value).toJavaDate();
			if (value instanceof TimeSpan)
				return TimeSpan.Resolver.getAPIObject((TimeSpan) value);
			return com.belnevo.sfxnet.internal.Boxing.toJava(value);
		}
	}
}
