// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** XmlWriter settings under the runtime's short names (.NET XmlWriterSettings). */
public class acg extends XmlWriterSettings
{
	public acg()
	{
	}

	/** Indent = value. */
	public void az(boolean value)
	{
		setIndent(value);
	}

	/** OmitXmlDeclaration = value. */
	public void aC(boolean value)
	{
		setOmitXmlDeclaration(value);
	}
}
