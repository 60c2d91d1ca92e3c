// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An attribute of an element (.NET System.Xml.XmlAttribute). */
public class XmlAttribute extends XmlNodeImpl
{
	public XmlAttribute(org.w3c.dom.Attr attribute)
	{
		super(attribute);
	}

	@Override
	public java.lang.String getValue()
	{
		return ((org.w3c.dom.Attr) getDomNode()).getValue();
	}
}
