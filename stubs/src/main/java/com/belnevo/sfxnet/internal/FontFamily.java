// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A font family (.NET System.Drawing.FontFamily) under its readable names. */
public class FontFamily extends gt
{
	public FontFamily(java.lang.String name)
	{
		super(name);
	}

	/** The families installed, from the local graphics environment. */
	public static FontFamily[] getFamilies()
	{
		java.lang.String[] names = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(java.util.Locale.ROOT);
		FontFamily[] result = new FontFamily[names.length];
		for (int i = 0; i < names.length; i++)
		{
			result[i] = new FontFamily(names[i]);
		}
		return result;
	}

	public java.lang.String getName()
	{
		return this.name;
	}

	/** Every style bit combination is available: java.awt derives bold and italic faces where a family lacks them. */
	public boolean isStyleAvailable(int style)
	{
		return (style & ~15) == 0;
	}
}
