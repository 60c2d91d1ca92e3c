// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Xml.XmlNode;

/** An XML document that is loaded from a stream and then read as its document node (.NET XmlDocument). */
public class XmlDocumentLoader extends XmlDocumentImpl
{
	public XmlDocumentLoader()
	{
	}

	/** The document node (whose child is the root element). */
	public XmlNode getDocument()
	{
		return this;
	}
}
