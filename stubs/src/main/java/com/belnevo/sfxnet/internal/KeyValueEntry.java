// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A dictionary entry read through getKey/getValue. */
public class KeyValueEntry extends t
{
	public KeyValueEntry(java.lang.Object key, java.lang.Object value)
	{
		super(key, value);
	}
}
