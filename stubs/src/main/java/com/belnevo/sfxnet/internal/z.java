// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Out-parameter holders for dictionary lookups. */
public class z extends com.belnevo.sfxnet.System.Object
{
	/** Key in, value out (TryGetValue). */
	public static class a extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.Object key;
		public java.lang.Object value;

		public a(java.lang.Object key, java.lang.Object value)
		{
			this.key = key;
			this.value = value;
		}
	}
}
