// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Text layout settings (.NET StringFormat) under their readable names; see ie. */
public class StringFormat extends ie
{
	public StringFormat()
	{
	}

	public StringFormat(ie format)
	{
		this.alignment = format.alignment;
		this.lineAlignment = format.lineAlignment;
		this.formatFlags = format.formatFlags;
		this.hotkeyPrefix = format.hotkeyPrefix;
		this.typographic = format.typographic;
		this.ranges = format.ranges.clone();
	}

	/** GenericDefault: a new format with default settings. */
	public static StringFormat getDefault()
	{
		return new StringFormat();
	}

	public void setAlignment(int value)
	{
		this.alignment = value;
	}

	public int getLineAlignment()
	{
		return this.lineAlignment;
	}

	public void setLineAlignment(int value)
	{
		this.lineAlignment = value;
	}

	public int getFormatFlags()
	{
		return this.formatFlags;
	}

	public void setFormatFlags(int value)
	{
		this.formatFlags = value;
	}

	public void setHotkeyPrefix(int value)
	{
		this.hotkeyPrefix = value;
	}
}
