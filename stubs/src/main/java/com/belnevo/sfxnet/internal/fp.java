// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** HTML colour text (.NET ColorTranslator). */
public class fp extends com.belnevo.sfxnet.System.Object
{
	/**
	 * FromHtml: "#RGB", "#RRGGBB", "#AARRGGBB" or a colour name; null or empty gives Color.Empty.
	 * Anything else throws an ArgumentException.
	 */
	public static Color aa(java.lang.String html)
	{
		if (html == null || html.trim().isEmpty())
		{
			return new Color();
		}
		java.lang.String text = html.trim();
		if (text.charAt(0) == '#')
		{
			java.lang.String hex = text.substring(1);
			try
			{
				if (hex.length() == 3)
				{
					int r = java.lang.Integer.parseInt(hex.substring(0, 1), 16);
					int g = java.lang.Integer.parseInt(hex.substring(1, 2), 16);
					int b = java.lang.Integer.parseInt(hex.substring(2, 3), 16);
					return Color.fromRgb(r * 17, g * 17, b * 17);
				}
				if (hex.length() == 6)
				{
					int rgb = java.lang.Integer.parseInt(hex, 16);
					return Color.fromRgb((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
				}
				if (hex.length() == 8)
				{
					return Color.fromArgb((int)java.lang.Long.parseLong(hex, 16));
				}
			}
			catch (java.lang.NumberFormatException e)
			{
				// reported below
			}
			throw new ArgumentException(text + " is not a valid value for Int32.", "htmlColor");
		}
		if (text.equalsIgnoreCase("LightGrey"))
		{
			text = "LightGray";
		}
		Color known = Color.fromName(text);
		if (!known.isKnownColor())
		{
			throw new ArgumentException(text + " is not a valid value for Int32.", "htmlColor");
		}
		return known;
	}
}
