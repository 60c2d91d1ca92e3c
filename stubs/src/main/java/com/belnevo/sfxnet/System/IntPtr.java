// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/** A native handle (.NET IntPtr): a value that is only passed along, never dereferenced here. */
public class IntPtr extends com.belnevo.sfxnet.System.Object
{
	/** A copy of the handle (struct copy). */
	public IntPtr copy()
	{
		return (IntPtr) _memberwiseClone();
	}
}
