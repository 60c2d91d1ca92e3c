// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Settings of an XmlWriter (.NET System.Xml.XmlWriterSettings). */
public class XmlWriterSettings extends com.belnevo.sfxnet.System.Object
{
	private boolean indent;
	private boolean omitXmlDeclaration;
	private java.lang.String indentChars = "  ";
	private java.lang.String newLineChars = System.lineSeparator();

	public XmlWriterSettings()
	{
	}

	public boolean getIndent()
	{
		return indent;
	}

	public void setIndent(boolean value)
	{
		this.indent = value;
	}

	public boolean getOmitXmlDeclaration()
	{
		return omitXmlDeclaration;
	}

	public void setOmitXmlDeclaration(boolean value)
	{
		this.omitXmlDeclaration = value;
	}

	public java.lang.String getIndentChars()
	{
		return indentChars;
	}

	public java.lang.String getNewLineChars()
	{
		return newLineChars;
	}
}
