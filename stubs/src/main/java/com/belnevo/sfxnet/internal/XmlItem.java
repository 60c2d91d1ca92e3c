// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A node that stands as an item of a row set (an element of an XML document, .NET XmlNode). */
public abstract class XmlItem extends XmlNodeImpl
{
	protected XmlItem(org.w3c.dom.Node node)
	{
		super(node);
	}
}
