// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A key and a value (a value type: copy() gives an independent pair). It is also the root of the
 * dictionary entries (t, KeyValueEntry, KeyValuePair, ad) a Dictionary enumerates.
 */
public class NameValuePair<T0, T1> extends com.belnevo.sfxnet.System.Object
{
	protected T0 key;
	protected T1 value;

	public NameValuePair()
	{
	}

	public NameValuePair(T0 key, T1 value)
	{
		this.key = key;
		this.value = value;
	}

	/** An array of empty pairs. */
	@SuppressWarnings("unchecked")
	public static <K, V> NameValuePair<K, V>[] createArray(int length)
	{
		NameValuePair<K, V>[] array = new NameValuePair[length];
		for (int i = 0; i < length; i++)
			array[i] = new NameValuePair<K, V>();
		return array;
	}

	public T0 getKey()
	{
		return key;
	}

	public T1 getValue()
	{
		return value;
	}

	public void set(T0 key, T1 value)
	{
		this.key = key;
		this.value = value;
	}

	public NameValuePair<T0, T1> copy()
	{
		return new NameValuePair<T0, T1>(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		NameValuePair<T0, T1> other = (NameValuePair<T0, T1>) source;
		key = other.key;
		value = other.value;
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof NameValuePair))
			return false;
		NameValuePair<?, ?> pair = (NameValuePair<?, ?>) other;
		return java.util.Objects.equals(key, pair.key) && java.util.Objects.equals(value, pair.value);
	}

	@Override
	public int GetHashCode()
	{
		return java.util.Objects.hash(key, value);
	}

	@Override
	public java.lang.String ToString()
	{
		return "[" + key + ", " + value + "]";
	}
}
