// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Strings by case-insensitive string key; the same as StringDictionary. */
public class StringTable extends StringDictionary
{
	public StringTable()
	{
	}
}
