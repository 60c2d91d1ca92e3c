// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A mutable text (.NET StringBuilder); pa, TextBuffer and CharBuffer are other names of it. */
public class TextBuilder extends com.belnevo.sfxnet.System.Object
{
	protected final StringBuilder sb = new StringBuilder();

	public TextBuilder()
	{
	}

	public TextBuilder append(java.lang.String value)
	{
		if (value != null)
			sb.append(value);
		return this;
	}

	public TextBuilder Append(java.lang.String value)
	{
		return append(value);
	}

	public TextBuilder appendString(java.lang.String value)
	{
		return append(value);
	}

	public TextBuilder appendChar(char value)
	{
		sb.append(value);
		return this;
	}

	public TextBuilder appendChars(char[] value)
	{
		if (value != null)
			sb.append(value);
		return this;
	}

	/** Append(int): the number in the current culture. */
	public TextBuilder appendInt(int value)
	{
		sb.append(NetFormat.format(Integer.valueOf(value), null, null));
		return this;
	}

	public TextBuilder appendBuilder(TextBuilder value)
	{
		if (value != null)
			sb.append(value.sb);
		return this;
	}

	public int getLength()
	{
		return sb.length();
	}

	public void setCharAt(int index, char value)
	{
		sb.setCharAt(index, value);
	}

	/** Sets the length: shorter cuts the text, longer pads it with NUL characters. */
	public void setLength(int length)
	{
		if (length < 0)
			throw new ArgumentOutOfRangeException("Length cannot be less than zero.");
		sb.setLength(length);
	}

	@Override
	public java.lang.String ToString()
	{
		return sb.toString();
	}
}
