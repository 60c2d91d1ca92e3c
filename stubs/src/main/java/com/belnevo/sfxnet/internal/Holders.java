// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Out-parameter holders for dictionary lookups (TryGetValue). */
public class Holders extends com.belnevo.sfxnet.System.Object
{
	/** Key in, value out: the holder a TryGetValue lookup writes its result to. */
	public static class DepthHolder extends OutParam.Holder
	{
		public DepthHolder(java.lang.Object key, java.lang.Object value)
		{
			super(key, value);
		}
	}

	/** Key in, value out: the holder a TryGetValue lookup writes its result to. */
	public static class KeyValueHolder extends OutParam.Holder
	{
		public KeyValueHolder(java.lang.Object key, java.lang.Object value)
		{
			super(key, value);
		}
	}
}
