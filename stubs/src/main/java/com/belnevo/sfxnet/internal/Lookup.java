// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A dictionary as a lookup table (implemented by Dictionary&lt;TKey, TValue&gt;), with the
 * out-parameter holders of its TryGetValue.
 */
public interface Lookup<T0, T1>
{
	/** Key in, value out (TryGetValue). */
	public static class DepthHolder<T0, T1> extends com.belnevo.sfxnet.System.Object
	{
		public T0 key;
		public T1 value;

		public DepthHolder(T0 key, T1 value)
		{
			this.key = key;
			this.value = value;
		}
	}

	/** Key in, value out (TryGetValue). */
	public static class Entry extends OutParam.Holder
	{
		public Entry(java.lang.Object key, java.lang.Object value)
		{
			super(key, value);
		}
	}

	/** Key in, value out (TryGetValue). */
	public static class Result extends OutParam.Holder
	{
		public Result(java.lang.Object key, java.lang.Object value)
		{
			super(key, value);
		}
	}
}
