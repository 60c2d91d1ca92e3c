// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A live list of elements, as getElementsByTagName gives it (.NET XmlNodeList). */
public class XmlElementList extends XmlNodeList
{
	public XmlElementList(org.w3c.dom.NodeList elements)
	{
		super(elements);
	}
}
