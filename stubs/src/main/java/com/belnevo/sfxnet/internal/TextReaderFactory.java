// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.TextReader;

/** Makes text readers (new StringReader(text)). */
public class TextReaderFactory extends com.belnevo.sfxnet.System.Object
{
	public static TextReader fromString(java.lang.String text)
	{
		return new StringTextReader(text);
	}
}
