// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An attribute as attribute collections hand it out (.NET XmlAttribute). */
public class XmlAttr extends XmlAttribute
{
	public XmlAttr(org.w3c.dom.Attr attribute)
	{
		super(attribute);
	}
}
