// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.TextReader;

/** Reads a string (.NET System.IO.StringReader). */
public class StringTextReader extends TextReader
{
	public StringTextReader(java.lang.String text)
	{
		super(new java.io.StringReader(text));
	}
}
