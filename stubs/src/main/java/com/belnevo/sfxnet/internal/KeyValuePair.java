// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A dictionary entry (.NET KeyValuePair). */
public class KeyValuePair extends KeyValueEntry
{
	public KeyValuePair(java.lang.Object key, java.lang.Object value)
	{
		super(key, value);
	}
}
