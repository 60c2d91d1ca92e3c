// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Out-parameter holders for dictionary lookups. */
public class DictionaryLookup extends com.belnevo.sfxnet.System.Object
{
	/** Key in, value out (TryGetValue). */
	public static class LookupDepthHolder extends OutParam.Holder
	{
		public LookupDepthHolder(java.lang.Object key, java.lang.Object value)
		{
			super(key, value);
		}
	}
}
