// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Xml.XmlNode;

/** An XML document that is loaded from a stream and then read from its root element (.NET XmlDocument). */
public class XmlDocumentLoader extends XmlDocumentImpl
{
	public XmlDocumentLoader()
	{
	}

	/** The root element (.NET XmlDocument.DocumentElement), where the reader starts. */
	public XmlNode getDocument()
	{
		return getDocumentElement();
	}
}
