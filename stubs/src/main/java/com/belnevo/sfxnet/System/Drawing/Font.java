// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * A font (.NET System.Drawing.Font): family name, size in a GraphicsUnit (2 Pixel, 3 Point, the
 * default, 4 Inch, 5 Document, 6 Millimeter) and style bits (FontStyle: 1 Bold, 2 Italic,
 * 4 Underline, 8 Strikeout). Rendered through java.awt.Font at the 96 dpi of the runtime's bitmaps.
 */
public class Font extends com.belnevo.sfxnet.System.Object
{
	/** Resolution of bitmaps and of the measuring graphics. */
	static final float DPI = 96.0F;

	private final java.lang.String name;
	private final float size;
	private final int style;
	private final int unit;

	public Font(java.lang.String familyName, float emSize, int style)
	{
		this(familyName, emSize, style, 3);
	}

	public Font(java.lang.String familyName, float emSize, int style, int unit)
	{
		if (emSize <= 0.0F || java.lang.Float.isNaN(emSize) || java.lang.Float.isInfinite(emSize))
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Value of '" + emSize + "' is not valid for 'emSize'. 'emSize' should be greater than 0 and less than or equal to System.Single.MaxValue.", "emSize");
		}
		this.name = familyName == null || familyName.isEmpty() ? "Microsoft Sans Serif" : familyName;
		this.size = emSize;
		this.style = style;
		this.unit = unit;
	}

	/** The prototype's family and size with another style. */
	public Font(Font prototype, int newStyle)
	{
		this(prototype.name, prototype.size, newStyle, prototype.unit);
	}

	public java.lang.String getName()
	{
		return this.name;
	}

	/** The size in the font's unit. */
	public float getSize()
	{
		return this.size;
	}

	public int getStyle()
	{
		return this.style;
	}

	public boolean isBold()
	{
		return (this.style & 1) != 0;
	}

	public boolean isItalic()
	{
		return (this.style & 2) != 0;
	}

	public boolean isUnderline()
	{
		return (this.style & 4) != 0;
	}

	public boolean isStrikeout()
	{
		return (this.style & 8) != 0;
	}

	/** Bold. */
	public boolean eS()
	{
		return isBold();
	}

	/** Italic. */
	public boolean eU()
	{
		return isItalic();
	}

	/** Strikeout. */
	public boolean eW()
	{
		return isStrikeout();
	}

	/** Underline. */
	public boolean eX()
	{
		return isUnderline();
	}

	/** SizeInPoints. */
	public float eV()
	{
		return getSizeInPixels() * 72.0F / DPI;
	}

	/** The em size in pixels at 96 dpi. */
	public float getSizeInPixels()
	{
		switch (this.unit)
		{
			case 2:
				return this.size;
			case 4:
				return this.size * DPI;
			case 5:
				return this.size * DPI / 300.0F;
			case 6:
				return this.size * DPI / 25.4F;
			default:
				return this.size * DPI / 72.0F;
		}
	}

	/** FontFamily. */
	public com.belnevo.sfxnet.internal.gt eT()
	{
		return new com.belnevo.sfxnet.internal.FontFamily(this.name);
	}

	/** This font as a java.awt.Font of the given pixel size, with its style, underline and strikeout. */
	public java.awt.Font toAwtFont(float pixelSize)
	{
		java.util.Map<java.awt.font.TextAttribute, java.lang.Object> attributes = new java.util.HashMap<>();
		attributes.put(java.awt.font.TextAttribute.FAMILY, this.name);
		attributes.put(java.awt.font.TextAttribute.SIZE, pixelSize);
		attributes.put(java.awt.font.TextAttribute.WEIGHT, isBold() ? java.awt.font.TextAttribute.WEIGHT_BOLD : java.awt.font.TextAttribute.WEIGHT_REGULAR);
		attributes.put(java.awt.font.TextAttribute.POSTURE, isItalic() ? java.awt.font.TextAttribute.POSTURE_OBLIQUE : java.awt.font.TextAttribute.POSTURE_REGULAR);
		if (isUnderline())
		{
			attributes.put(java.awt.font.TextAttribute.UNDERLINE, java.awt.font.TextAttribute.UNDERLINE_ON);
		}
		if (isStrikeout())
		{
			attributes.put(java.awt.font.TextAttribute.STRIKETHROUGH, java.awt.font.TextAttribute.STRIKETHROUGH_ON);
		}
		return new java.awt.Font(attributes);
	}

	/** This font as the java.awt.Font used for drawing at 96 dpi. */
	public java.awt.Font toAwtFont()
	{
		return toAwtFont(getSizeInPixels());
	}

	/** The line spacing in pixels at 96 dpi. */
	float lineSpacing()
	{
		java.awt.font.LineMetrics metrics = toAwtFont().getLineMetrics("Xg", Graphics.MEASURING_CONTEXT);
		return metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
	}

	/** Height: the line spacing in whole pixels. */
	public float getHeight()
	{
		return (float)Math.ceil(lineSpacing());
	}

	/** The line spacing in pixels on that graphics (all runtime graphics are 96 dpi). */
	public float getHeight(Graphics graphics)
	{
		return lineSpacing();
	}

	/** GetHeight(graphics). */
	public float a(Graphics graphics)
	{
		return getHeight(graphics);
	}

	/** A font holds no native resources; nothing to release. */
	public void dispose()
	{
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof Font))
		{
			return false;
		}
		Font f = (Font)other;
		return f.name.equals(this.name) && f.size == this.size && f.style == this.style && f.unit == this.unit;
	}

	@Override
	public int GetHashCode()
	{
		return this.name.hashCode() ^ java.lang.Float.floatToIntBits(this.size) ^ (this.style << 24) ^ (this.unit << 20);
	}

	@Override
	public java.lang.String ToString()
	{
		return "[Font: Name=" + this.name + ", Size=" + SizeF.text(this.size) + ", Units=" + this.unit + ", GdiCharSet=1, GdiVerticalFont=False]";
	}

	/** Font <-> java.awt.Font (same family name, size in points, style, underline and strikeout). */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static java.awt.Font getAPIObject(Font font)
		{
			if (font == null)
			{
				return null;
			}
			java.util.Map<java.awt.font.TextAttribute, java.lang.Object> attributes = new java.util.HashMap<>();
			if (font.isUnderline())
			{
				attributes.put(java.awt.font.TextAttribute.UNDERLINE, java.awt.font.TextAttribute.UNDERLINE_ON);
			}
			if (font.isStrikeout())
			{
				attributes.put(java.awt.font.TextAttribute.STRIKETHROUGH, java.awt.font.TextAttribute.STRIKETHROUGH_ON);
			}
			int awtStyle = (font.isBold() ? java.awt.Font.BOLD : 0) | (font.isItalic() ? java.awt.Font.ITALIC : 0);
			return new java.awt.Font(font.name, awtStyle, 1).deriveFont(font.eV()).deriveFont(attributes);
		}

		public static Font getNETObject(java.awt.Font font)
		{
			if (font == null)
			{
				return null;
			}
			int style = (font.isBold() ? 1 : 0) | (font.isItalic() ? 2 : 0);
			java.util.Map<java.awt.font.TextAttribute, ?> attributes = font.getAttributes();
			java.lang.Object underline = attributes.get(java.awt.font.TextAttribute.UNDERLINE);
			if (underline instanceof java.lang.Integer && (java.lang.Integer)underline >= 0)
			{
				style |= 4;
			}
			if (java.lang.Boolean.TRUE.equals(attributes.get(java.awt.font.TextAttribute.STRIKETHROUGH)))
			{
				style |= 8;
			}
			return new Font(font.getName(), font.getSize2D(), style, 3);
		}
	}
}
