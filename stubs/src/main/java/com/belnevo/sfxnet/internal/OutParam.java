// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Out-parameter holder for dictionary lookups (TryGetValue). */
public class OutParam extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Key in, value out: the holder a TryGetValue lookup writes its result to. The holders of
	 * OutParams, RefArgs, Holders, Lookup, z, DictionaryLookup and DictionaryArgs are other names of it.
	 */
	public static class Holder extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.Object key;
		public java.lang.Object value;

		public Holder(java.lang.Object key, java.lang.Object value)
		{
			this.key = key;
			this.value = value;
		}
	}
}
