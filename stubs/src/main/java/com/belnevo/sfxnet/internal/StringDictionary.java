// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Strings by case-insensitive string key (.NET StringDictionary); a missing key reads as null. */
public class StringDictionary extends com.belnevo.sfxnet.System.Object
{
	private final java.util.LinkedHashMap<java.lang.String, java.lang.String> map = new java.util.LinkedHashMap<java.lang.String, java.lang.String>();

	public StringDictionary()
	{
	}

	/** Adds the key; throws for a key already present. */
	public void add(java.lang.String key, java.lang.String value)
	{
		java.lang.String k = keyOf(key);
		if (map.containsKey(k))
			throw new ArgumentException("An item with the same key has already been added.", "key");
		map.put(k, value);
	}

	public java.lang.String get(java.lang.String key)
	{
		return map.get(keyOf(key));
	}

	private static java.lang.String keyOf(java.lang.String key)
	{
		if (key == null)
			throw new ArgumentNullException("Value cannot be null.", "key");
		return key.toLowerCase(java.util.Locale.ROOT);
	}
}
