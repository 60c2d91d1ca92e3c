// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The typed dictionary entry (.NET KeyValuePair&lt;TKey, TValue&gt;) a Dictionary enumerates. */
public class ad<T0, T1> extends KeyValuePair
{
	public ad(T0 key, T1 value)
	{
		super(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T0 getKey()
	{
		return (T0) key;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T1 getValue()
	{
		return (T1) value;
	}
}
