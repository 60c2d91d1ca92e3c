// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A mutable text (.NET StringBuilder). */
public class TextBuffer extends TextBuilder
{
	public TextBuffer()
	{
	}

	public TextBuffer append(char value)
	{
		appendChar(value);
		return this;
	}

	public TextBuffer appendText(java.lang.String value)
	{
		append(value);
		return this;
	}
}
