// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An XML document in memory (.NET System.Xml.XmlDocument); see XmlDocumentImpl. */
public class XmlDoc extends XmlDocumentImpl
{
	public XmlDoc()
	{
	}
}
