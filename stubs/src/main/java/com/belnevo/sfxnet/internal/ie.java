// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Text layout settings (.NET System.Drawing.StringFormat) under the runtime's short names.
 * Alignment and LineAlignment: 0 Near, 1 Center, 2 Far. FormatFlags: 1 DirectionRightToLeft,
 * 2048 MeasureTrailingSpaces, 4096 NoWrap, 16384 NoClip, among others. HotkeyPrefix: 0 None,
 * 1 Show, 2 Hide. Typographic formats measure without the extra padding of the default format.
 */
public class ie extends com.belnevo.sfxnet.System.Object
{
	protected int alignment;
	protected int lineAlignment;
	protected int formatFlags;
	protected int hotkeyPrefix;
	protected boolean typographic;
	protected fn[] ranges = new fn[0];

	public ie()
	{
	}

	/** GenericTypographic (a new format each time). */
	public static StringFormat he()
	{
		StringFormat format = new StringFormat();
		format.formatFlags = 4 | 8192 | 16384;
		format.typographic = true;
		return format;
	}

	public int getAlignment()
	{
		return this.alignment;
	}

	/** LineAlignment. */
	public int hh()
	{
		return this.lineAlignment;
	}

	/** FormatFlags. */
	public int hd()
	{
		return this.formatFlags;
	}

	/** Set FormatFlags. */
	public void bu(int value)
	{
		this.formatFlags = value;
	}

	/** SetMeasurableCharacterRanges. */
	public void a(fn[] value)
	{
		this.ranges = value.clone();
	}

	public fn[] getRanges()
	{
		return this.ranges;
	}

	public int getHotkeyPrefix()
	{
		return this.hotkeyPrefix;
	}

	public boolean isTypographic()
	{
		return this.typographic;
	}
}
