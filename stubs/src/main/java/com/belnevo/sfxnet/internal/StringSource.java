// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** XML text handed to an XmlReader (.NET StringReader as the reader's input). */
public class StringSource extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String text;

	public StringSource(java.lang.String text)
	{
		this.text = text;
	}

	public java.lang.String getText()
	{
		return text;
	}
}
