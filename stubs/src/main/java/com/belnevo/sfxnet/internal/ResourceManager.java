// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * .NET ResourceManager over Java properties bundles: base name "A.B.Resources" is the classpath
 * resource "A/B/Resources.properties", with culture variants "A/B/Resources_de.properties",
 * "..._de_DE.properties", read through the class loader of the assembly's classes. A missing
 * resource or key gives null.
 */
public class ResourceManager extends com.belnevo.sfxnet.internal.TransformInfo
{
	private static final java.util.ResourceBundle.Control CONTROL = java.util.ResourceBundle.Control.getNoFallbackControl(java.util.ResourceBundle.Control.FORMAT_PROPERTIES);

	private final java.lang.String baseName;
	private final java.lang.ClassLoader loader;

	public ResourceManager(java.lang.String baseName, com.belnevo.sfxnet.System.Reflection.Assembly assembly)
	{
		if (baseName == null)
			throw new ArgumentNullException("baseName");
		this.baseName = baseName;
		java.lang.ClassLoader classLoader = assembly == null ? null : assembly.getClass().getClassLoader();
		if (classLoader == null)
			classLoader = java.lang.Thread.currentThread().getContextClassLoader();
		this.loader = classLoader != null ? classLoader : ResourceManager.class.getClassLoader();
	}

	/**
	 * The resource set of a culture (null: the current UI culture), falling back to the parent
	 * cultures when tryParents is set; null when there is none.
	 */
	public nb getResourceSet(CultureInfo culture, boolean createIfNotExists, boolean tryParents)
	{
		java.util.Locale locale = (culture != null ? culture : CultureInfo.getCurrentUICulture()).getLocale();
		try
		{
			java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle(baseName, locale, loader, CONTROL);
			if (!tryParents && !bundle.getLocale().equals(locale))
				return null;
			return new nb(bundle);
		}
		catch (java.util.MissingResourceException e)
		{
			return null;
		}
	}

	/** Loads the resource set of a culture; getString(name) and getObject(name) read from it. */
	public void loadResourceSet(CultureInfo culture, boolean createIfNotExists, boolean tryParents)
	{
		this.resourceSet = getResourceSet(culture, createIfNotExists, tryParents);
	}

	public java.lang.String getString(java.lang.String name, CultureInfo culture)
	{
		nb set = getResourceSet(culture, true, true);
		return set == null ? null : set.getString(name);
	}

	public com.belnevo.sfxnet.System.Object getObject(java.lang.String name, CultureInfo culture)
	{
		nb set = getResourceSet(culture, true, true);
		return set == null ? null : set.getObject(name);
	}

	/** The string of a key in the loaded set, or in the current UI culture's set when none is loaded. */
	@Override
	public java.lang.String getString(java.lang.String name)
	{
		return resourceSet != null ? resourceSet.getString(name) : getString(name, null);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getObject(java.lang.String name)
	{
		return resourceSet != null ? resourceSet.getObject(name) : getObject(name, null);
	}
}
