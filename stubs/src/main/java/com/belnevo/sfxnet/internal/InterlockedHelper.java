// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Interlocked.CompareExchange over a ref argument, under another name (see {@link Interlocked}). */
public class InterlockedHelper extends com.belnevo.sfxnet.System.Object
{
	/** Replaces the location by the value when it still is the comparand; returns the old location. */
	public static java.lang.Object compareExchange(Exchange cell)
	{
		return Interlocked.compareExchange(cell);
	}

	/** The ref location with the value to store and the comparand. */
	public static class Exchange extends Interlocked.CompareExchangeRef
	{
		public Exchange(java.lang.Object location, java.lang.Object value, java.lang.Object comparand)
		{
			super(location, value, comparand);
		}
	}
}
