// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/** The ResourceManager under its other name. */
public class mz extends com.belnevo.sfxnet.internal.ResourceManager
{
	public mz(java.lang.String baseName, com.belnevo.sfxnet.System.Reflection.Assembly assembly)
	{
		super(baseName, assembly);
	}

	/** (baseName, assembly, usingResourceSet): the resource set type is always nb here. */
	public mz(java.lang.String baseName, com.belnevo.sfxnet.System.Reflection.Assembly assembly, com.belnevo.sfxnet.System.Type usingResourceSet)
	{
		super(baseName, assembly);
	}

	/** GetResourceSet. */
	public nb a(CultureInfo culture, boolean createIfNotExists, boolean tryParents)
	{
		return getResourceSet(culture, createIfNotExists, tryParents);
	}

	/** GetObject. */
	public com.belnevo.sfxnet.System.Object c(java.lang.String name, CultureInfo culture)
	{
		return getObject(name, culture);
	}

	/** GetString. */
	public java.lang.String d(java.lang.String name, CultureInfo culture)
	{
		return getString(name, culture);
	}
}
