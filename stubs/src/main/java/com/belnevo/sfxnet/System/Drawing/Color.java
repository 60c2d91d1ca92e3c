// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * An ARGB colour (.NET System.Drawing.Color), a value struct: callers copy it with copy()/dH() and
 * assign into an existing instance with assign()/b()/copyFrom(). Besides the ARGB value it keeps
 * whether it is empty, a known colour (with its .NET KnownColor number) or a named colour.
 */
public class Color extends com.belnevo.sfxnet.System.Object
{
	private static final int STATE_KNOWN = 1;
	private static final int STATE_ARGB = 2;
	private static final int STATE_NAME = 8;

	/** .NET KnownColor numbers 1..174: names and ARGB values (system colours in the Windows default scheme). */
	private static final java.lang.String[] KNOWN_NAMES = {
		null,
		"ActiveBorder", "ActiveCaption", "ActiveCaptionText", "AppWorkspace", "Control", "ControlDark",
		"ControlDarkDark", "ControlLight", "ControlLightLight", "ControlText", "Desktop", "GrayText", "Highlight",
		"HighlightText", "HotTrack", "InactiveBorder", "InactiveCaption", "InactiveCaptionText", "Info", "InfoText",
		"Menu", "MenuText", "ScrollBar", "Window", "WindowFrame", "WindowText", "Transparent",
		"AliceBlue", "AntiqueWhite", "Aqua", "Aquamarine", "Azure", "Beige", "Bisque", "Black", "BlanchedAlmond",
		"Blue", "BlueViolet", "Brown", "BurlyWood", "CadetBlue", "Chartreuse", "Chocolate", "Coral",
		"CornflowerBlue", "Cornsilk", "Crimson", "Cyan", "DarkBlue", "DarkCyan", "DarkGoldenrod", "DarkGray",
		"DarkGreen", "DarkKhaki", "DarkMagenta", "DarkOliveGreen", "DarkOrange", "DarkOrchid", "DarkRed",
		"DarkSalmon", "DarkSeaGreen", "DarkSlateBlue", "DarkSlateGray", "DarkTurquoise", "DarkViolet", "DeepPink",
		"DeepSkyBlue", "DimGray", "DodgerBlue", "Firebrick", "FloralWhite", "ForestGreen", "Fuchsia", "Gainsboro",
		"GhostWhite", "Gold", "Goldenrod", "Gray", "Green", "GreenYellow", "Honeydew", "HotPink", "IndianRed",
		"Indigo", "Ivory", "Khaki", "Lavender", "LavenderBlush", "LawnGreen", "LemonChiffon", "LightBlue",
		"LightCoral", "LightCyan", "LightGoldenrodYellow", "LightGray", "LightGreen", "LightPink", "LightSalmon",
		"LightSeaGreen", "LightSkyBlue", "LightSlateGray", "LightSteelBlue", "LightYellow", "Lime", "LimeGreen",
		"Linen", "Magenta", "Maroon", "MediumAquamarine", "MediumBlue", "MediumOrchid", "MediumPurple",
		"MediumSeaGreen", "MediumSlateBlue", "MediumSpringGreen", "MediumTurquoise", "MediumVioletRed",
		"MidnightBlue", "MintCream", "MistyRose", "Moccasin", "NavajoWhite", "Navy", "OldLace", "Olive",
		"OliveDrab", "Orange", "OrangeRed", "Orchid", "PaleGoldenrod", "PaleGreen", "PaleTurquoise",
		"PaleVioletRed", "PapayaWhip", "PeachPuff", "Peru", "Pink", "Plum", "PowderBlue", "Purple", "Red",
		"RosyBrown", "RoyalBlue", "SaddleBrown", "Salmon", "SandyBrown", "SeaGreen", "SeaShell", "Sienna", "Silver",
		"SkyBlue", "SlateBlue", "SlateGray", "Snow", "SpringGreen", "SteelBlue", "Tan", "Teal", "Thistle", "Tomato",
		"Turquoise", "Violet", "Wheat", "White", "WhiteSmoke", "Yellow", "YellowGreen",
		"ButtonFace", "ButtonHighlight", "ButtonShadow", "GradientActiveCaption", "GradientInactiveCaption",
		"MenuBar", "MenuHighlight"
	};

	/**
	 * System colours (numbers 1 to 26 and 168 to 174) get fixed values from this table in this
	 * stub, unlike .NET, where they follow the colour settings of the running system.
	 */
	private static final int[] KNOWN_ARGB = {
		0,
		0xFFB4B4B4, 0xFF99B4D1, 0xFF000000, 0xFFABABAB, 0xFFF0F0F0, 0xFFA0A0A0,
		0xFF696969, 0xFFE3E3E3, 0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFF6D6D6D, 0xFF0078D7,
		0xFFFFFFFF, 0xFF0066CC, 0xFFF4F7FC, 0xFFBFCDDB, 0xFF000000, 0xFFFFFFE1, 0xFF000000,
		0xFFF0F0F0, 0xFF000000, 0xFFC8C8C8, 0xFFFFFFFF, 0xFF646464, 0xFF000000, 0x00FFFFFF,
		0xFFF0F8FF, 0xFFFAEBD7, 0xFF00FFFF, 0xFF7FFFD4, 0xFFF0FFFF, 0xFFF5F5DC, 0xFFFFE4C4, 0xFF000000, 0xFFFFEBCD,
		0xFF0000FF, 0xFF8A2BE2, 0xFFA52A2A, 0xFFDEB887, 0xFF5F9EA0, 0xFF7FFF00, 0xFFD2691E, 0xFFFF7F50,
		0xFF6495ED, 0xFFFFF8DC, 0xFFDC143C, 0xFF00FFFF, 0xFF00008B, 0xFF008B8B, 0xFFB8860B, 0xFFA9A9A9,
		0xFF006400, 0xFFBDB76B, 0xFF8B008B, 0xFF556B2F, 0xFFFF8C00, 0xFF9932CC, 0xFF8B0000,
		0xFFE9967A, 0xFF8FBC8B, 0xFF483D8B, 0xFF2F4F4F, 0xFF00CED1, 0xFF9400D3, 0xFFFF1493,
		0xFF00BFFF, 0xFF696969, 0xFF1E90FF, 0xFFB22222, 0xFFFFFAF0, 0xFF228B22, 0xFFFF00FF, 0xFFDCDCDC,
		0xFFF8F8FF, 0xFFFFD700, 0xFFDAA520, 0xFF808080, 0xFF008000, 0xFFADFF2F, 0xFFF0FFF0, 0xFFFF69B4, 0xFFCD5C5C,
		0xFF4B0082, 0xFFFFFFF0, 0xFFF0E68C, 0xFFE6E6FA, 0xFFFFF0F5, 0xFF7CFC00, 0xFFFFFACD, 0xFFADD8E6,
		0xFFF08080, 0xFFE0FFFF, 0xFFFAFAD2, 0xFFD3D3D3, 0xFF90EE90, 0xFFFFB6C1, 0xFFFFA07A,
		0xFF20B2AA, 0xFF87CEFA, 0xFF778899, 0xFFB0C4DE, 0xFFFFFFE0, 0xFF00FF00, 0xFF32CD32,
		0xFFFAF0E6, 0xFFFF00FF, 0xFF800000, 0xFF66CDAA, 0xFF0000CD, 0xFFBA55D3, 0xFF9370DB,
		0xFF3CB371, 0xFF7B68EE, 0xFF00FA9A, 0xFF48D1CC, 0xFFC71585,
		0xFF191970, 0xFFF5FFFA, 0xFFFFE4E1, 0xFFFFE4B5, 0xFFFFDEAD, 0xFF000080, 0xFFFDF5E6, 0xFF808000,
		0xFF6B8E23, 0xFFFFA500, 0xFFFF4500, 0xFFDA70D6, 0xFFEEE8AA, 0xFF98FB98, 0xFFAFEEEE,
		0xFFDB7093, 0xFFFFEFD5, 0xFFFFDAB9, 0xFFCD853F, 0xFFFFC0CB, 0xFFDDA0DD, 0xFFB0E0E6, 0xFF800080, 0xFFFF0000,
		0xFFBC8F8F, 0xFF4169E1, 0xFF8B4513, 0xFFFA8072, 0xFFF4A460, 0xFF2E8B57, 0xFFFFF5EE, 0xFFA0522D, 0xFFC0C0C0,
		0xFF87CEEB, 0xFF6A5ACD, 0xFF708090, 0xFFFFFAFA, 0xFF00FF7F, 0xFF4682B4, 0xFFD2B48C, 0xFF008080, 0xFFD8BFD8, 0xFFFF6347,
		0xFF40E0D0, 0xFFEE82EE, 0xFFF5DEB3, 0xFFFFFFFF, 0xFFF5F5F5, 0xFFFFFF00, 0xFF9ACD32,
		0xFFF0F0F0, 0xFFFFFFFF, 0xFFA0A0A0, 0xFFB9D1EA, 0xFFD7E4F2,
		0xFFF0F0F0, 0xFF3399FF
	};

	static final int KNOWN_TRANSPARENT = 27;
	static final int KNOWN_BLACK = 35;
	static final int KNOWN_CONTROL = 5;
	static final int KNOWN_CONTROL_DARK = 6;
	static final int KNOWN_CONTROL_LIGHT = 8;
	static final int KNOWN_CONTROL_TEXT = 10;
	static final int KNOWN_GRAY_TEXT = 12;
	static final int KNOWN_HIGHLIGHT = 13;

	public static final Color Empty = new Color();
	public static final Color empty = Empty;
	/** Transparent, the default colour of a gradient stop. */
	public static final Color cX = fromKnownColor(KNOWN_TRANSPARENT);

	private int argb;
	private int state;
	private short knownColor;
	private java.lang.String name;

	/** The empty colour. */
	public Color()
	{
	}

	private Color(int argb, int state, short knownColor, java.lang.String name)
	{
		this.argb = argb;
		this.state = state;
		this.knownColor = knownColor;
		this.name = name;
	}

	// ---- factories ----

	private static int component(int value, java.lang.String name)
	{
		if (value < 0 || value > 255)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Value of '" + value + "' is not valid for '" + name + "'. '" + name + "' should be greater than or equal to 0 and less than or equal to 255.", name);
		}
		return value;
	}

	public static Color fromArgb(int alpha, int red, int green, int blue)
	{
		return new Color((component(alpha, "alpha") << 24) | (component(red, "red") << 16) | (component(green, "green") << 8) | component(blue, "blue"), STATE_ARGB, (short)0, null);
	}

	/** FromArgb(a, r, g, b). */
	public static Color a(int alpha, int red, int green, int blue)
	{
		return fromArgb(alpha, red, green, blue);
	}

	/** FromArgb(alpha, baseColor): the base colour's RGB with a new alpha. */
	public static Color a(int alpha, Color baseColor)
	{
		return fromArgb(alpha, baseColor.getR(), baseColor.getG(), baseColor.getB());
	}

	public static Color fromArgb(int argb)
	{
		return new Color(argb, STATE_ARGB, (short)0, null);
	}

	public static Color fromRgb(int red, int green, int blue)
	{
		return fromArgb(255, red, green, blue);
	}

	public static Color fromKnownColor(int knownColor)
	{
		if (knownColor <= 0 || knownColor >= KNOWN_NAMES.length)
		{
			// .NET gives a colour that carries the unknown name but no value
			return new Color(0, STATE_NAME, (short)0, java.lang.Integer.toString(knownColor));
		}
		return new Color(KNOWN_ARGB[knownColor], STATE_KNOWN, (short)knownColor, null);
	}

	/** The known colour of that name (case-insensitive); any other name gives a named colour with no value. */
	public static Color fromName(java.lang.String name)
	{
		int known = knownColorNumber(name);
		if (known != 0)
		{
			return fromKnownColor(known);
		}
		return new Color(0, STATE_NAME, (short)0, name);
	}

	/** FromName(String). */
	public static Color Z(java.lang.String name)
	{
		return fromName(name);
	}

	static int knownColorNumber(java.lang.String name)
	{
		if (name != null)
		{
			for (int i = 1; i < KNOWN_NAMES.length; i++)
			{
				if (KNOWN_NAMES[i].equalsIgnoreCase(name))
				{
					return i;
				}
			}
		}
		return 0;
	}

	/** A new array of empty colours. */
	public static Color[] ac(int length)
	{
		Color[] result = new Color[length];
		for (int i = 0; i < length; i++)
		{
			result[i] = new Color();
		}
		return result;
	}

	public static Color getEmpty()
	{
		return new Color();
	}

	public static Color getTransparent()
	{
		return fromKnownColor(KNOWN_TRANSPARENT);
	}

	/** Transparent. */
	public static Color dA()
	{
		return getTransparent();
	}

	/** Black. */
	public static Color dt()
	{
		return fromKnownColor(KNOWN_BLACK);
	}

	/** The key colour of glyph strips, black: its pixels are the ones recoloured by colour remapping. */
	public static Color keyColor()
	{
		return fromKnownColor(KNOWN_BLACK);
	}

	// ---- equality ----

	/** op_Equality. */
	public static boolean a(Color left, Color right)
	{
		return left == null ? right == null : left.Equals(right);
	}

	public static boolean notEquals(Color left, Color right)
	{
		return !a(left, right);
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof Color))
		{
			return false;
		}
		Color c = (Color)other;
		return this.argb == c.argb && this.state == c.state && this.knownColor == c.knownColor && java.util.Objects.equals(this.name, c.name);
	}

	@Override
	public int GetHashCode()
	{
		return this.argb ^ this.state ^ this.knownColor;
	}

	@Override
	public java.lang.String ToString()
	{
		if (isNamedColor())
		{
			return "Color [" + getName() + "]";
		}
		if ((this.state & STATE_ARGB) != 0)
		{
			return "Color [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]";
		}
		return "Color [Empty]";
	}

	// ---- value and state ----

	public int toArgb()
	{
		return this.argb;
	}

	public int getA()
	{
		return (this.argb >>> 24) & 0xFF;
	}

	public int getR()
	{
		return (this.argb >> 16) & 0xFF;
	}

	public int getG()
	{
		return (this.argb >> 8) & 0xFF;
	}

	public int getB()
	{
		return this.argb & 0xFF;
	}

	public int alpha()
	{
		return getA();
	}

	public int red()
	{
		return getR();
	}

	public int green()
	{
		return getG();
	}

	public int blue()
	{
		return getB();
	}

	/** A. */
	public int di()
	{
		return getA();
	}

	/** R. */
	public short dj()
	{
		return (short)getR();
	}

	/** G. */
	public short dk()
	{
		return (short)getG();
	}

	/** B. */
	public short dl()
	{
		return (short)getB();
	}

	public boolean isEmpty()
	{
		return this.state == 0;
	}

	public boolean isKnownColor()
	{
		return (this.state & STATE_KNOWN) != 0;
	}

	public boolean isNamedColor()
	{
		return (this.state & (STATE_KNOWN | STATE_NAME)) != 0;
	}

	/** The KnownColor number, 0 when this is not a known colour. */
	public int toKnownColor()
	{
		return this.knownColor;
	}

	/** The name for named colours, otherwise the ARGB value in hex ("ffff0000"), "0" when empty. */
	public java.lang.String getName()
	{
		if ((this.state & STATE_NAME) != 0)
		{
			return this.name;
		}
		if ((this.state & STATE_KNOWN) != 0)
		{
			return KNOWN_NAMES[this.knownColor];
		}
		return java.lang.Integer.toHexString(this.argb);
	}

	/** This colour as a value of its own (a copy). */
	public Color toColor()
	{
		return copy();
	}

	// ---- struct copy ----

	public Color copy()
	{
		return new Color(this.argb, this.state, this.knownColor, this.name);
	}

	public Color dH()
	{
		return copy();
	}

	public void assign(Color other)
	{
		this.argb = other.argb;
		this.state = other.state;
		this.knownColor = other.knownColor;
		this.name = other.name;
	}

	public void b(Color other)
	{
		assign(other);
	}

	public void copyFrom(Color other)
	{
		assign(other);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		assign((Color)source);
		return this;
	}

	// ---- java.awt ----

	public java.awt.Color toAwtColor()
	{
		return new java.awt.Color(this.argb, true);
	}

	public static Color fromAwtColor(java.awt.Color color)
	{
		return color == null ? new Color() : fromArgb(color.getRGB());
	}
}
