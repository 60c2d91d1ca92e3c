// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Out-parameter holders for dictionary lookups (TryGetValue). */
public class Holders extends com.belnevo.sfxnet.System.Object
{
	/** Key in, value out: the holder a TryGetValue lookup writes its result to. */
	public static class DepthHolder extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.Object key;
		public java.lang.Object value;

		public DepthHolder(java.lang.Object key, java.lang.Object value)
		{
			this.key = key;
			this.value = value;
		}
	}

	/** Key in, value out: the holder a TryGetValue lookup writes its result to. */
	public static class KeyValueHolder extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.Object key;
		public java.lang.Object value;

		public KeyValueHolder(java.lang.Object key, java.lang.Object value)
		{
			this.key = key;
			this.value = value;
		}
	}
}
