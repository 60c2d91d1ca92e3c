// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A node of a loaded XML document (.NET XmlNode and its concrete kinds). */
public class XmlNodeImpl extends com.belnevo.sfxnet.System.Xml.XmlNode
{
	public XmlNodeImpl(org.w3c.dom.Node node)
	{
		super(node);
	}
}
