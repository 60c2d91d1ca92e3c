// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Out-parameter holder for dictionary lookups (TryGetValue). */
public class OutParams extends com.belnevo.sfxnet.System.Object
{
	/** Key in, value out: the holder a TryGetValue lookup writes its result to. */
	public static class KeyValue extends OutParam.Holder
	{
		public KeyValue(java.lang.Object key, java.lang.Object value)
		{
			super(key, value);
		}
	}
}
