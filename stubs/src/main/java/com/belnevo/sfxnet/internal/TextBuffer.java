// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A mutable text (.NET StringBuilder). */
public class TextBuffer extends com.belnevo.sfxnet.System.Object
{
	private final StringBuilder sb = new StringBuilder();

	public TextBuffer()
	{
	}

	public TextBuffer append(char value)
	{
		sb.append(value);
		return this;
	}

	public TextBuffer appendText(java.lang.String value)
	{
		if (value != null)
			sb.append(value);
		return this;
	}

	public void setCharAt(int index, char value)
	{
		sb.setCharAt(index, value);
	}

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
