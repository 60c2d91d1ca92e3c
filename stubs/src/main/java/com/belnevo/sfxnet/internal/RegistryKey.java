// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A key of the settings registry (.NET RegistryKey). There is no Windows registry here: keys live
 * in memory and hold only what a host put there with createSubKey and setValue.
 */
public class RegistryKey extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String name;
	private final java.util.TreeMap<java.lang.String, RegistryKey> subKeys = new java.util.TreeMap<>(java.lang.String.CASE_INSENSITIVE_ORDER);
	private final java.util.TreeMap<java.lang.String, java.lang.Object> values = new java.util.TreeMap<>(java.lang.String.CASE_INSENSITIVE_ORDER);

	public RegistryKey(java.lang.String name)
	{
		this.name = name;
	}

	private static java.lang.String[] parts(java.lang.String path)
	{
		return java.util.Arrays.stream(path.split("\\\\")).filter(p -> !p.isEmpty()).toArray(java.lang.String[]::new);
	}

	/** The key under the backslash-separated path, null when it does not exist. */
	public RegistryKey openSubKey(java.lang.String path)
	{
		RegistryKey key = this;
		for (java.lang.String part : parts(path == null ? "" : path))
		{
			synchronized (key.subKeys)
			{
				key = key.subKeys.get(part);
			}
			if (key == null)
				return null;
		}
		return key;
	}

	/** The key under the path, made with any missing keys on the way. */
	public RegistryKey createSubKey(java.lang.String path)
	{
		RegistryKey key = this;
		for (java.lang.String part : parts(path))
		{
			RegistryKey parent = key;
			synchronized (parent.subKeys)
			{
				key = parent.subKeys.computeIfAbsent(part, p -> new RegistryKey(parent.name + "\\" + p));
			}
		}
		return key;
	}

	public java.lang.String[] getSubKeyNames()
	{
		synchronized (subKeys)
		{
			return subKeys.keySet().toArray(new java.lang.String[0]);
		}
	}

	/** The value under the name (a runtime value), null when there is none. */
	public com.belnevo.sfxnet.System.Object getValue(java.lang.String valueName)
	{
		synchronized (values)
		{
			return Boxing.toNet(values.get(valueName == null ? "" : valueName));
		}
	}

	public void setValue(java.lang.String valueName, java.lang.Object value)
	{
		synchronized (values)
		{
			values.put(valueName == null ? "" : valueName, value);
		}
	}

	/** Releases the key; in-memory keys hold nothing to release. */
	public void close()
	{
	}
}
