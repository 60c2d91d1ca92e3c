// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An element of an XML document (.NET System.Xml.XmlElement). */
public class XmlElementImpl extends XmlItem
{
	public XmlElementImpl(org.w3c.dom.Element element)
	{
		super(element);
	}

	private org.w3c.dom.Element element()
	{
		return (org.w3c.dom.Element) getDomNode();
	}

	/** The namespace URI; "" when the element has none. */
	public java.lang.String getNamespaceURI()
	{
		java.lang.String ns = element().getNamespaceURI();
		return ns == null ? "" : ns;
	}

	/** The text content of the element (its inner text). */
	@Override
	public java.lang.String getValue()
	{
		return getInnerText();
	}

	/** The value of the attribute with the given local name and namespace URI; "" when absent. */
	public java.lang.String getAttribute(java.lang.String localName, java.lang.String namespaceURI)
	{
		if (isWithoutNamespaces(namespaceURI))
			return element().getAttribute(localName);
		return element().getAttributeNS(namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI, localName);
	}

	/** The descendant elements with the given local name and namespace URI, in document order. */
	public XmlElementList getElementsByTagName(java.lang.String localName, java.lang.String namespaceURI)
	{
		if (isWithoutNamespaces(namespaceURI))
			return new XmlElementList(element().getElementsByTagName(localName));
		return new XmlElementList(element().getElementsByTagNameNS(namespaceURI == null || namespaceURI.isEmpty() ? null : namespaceURI, localName));
	}

	/**
	 * A node of a document parsed without namespace support has no local name, and the DOM's
	 * namespace lookups never match it: such a node is looked up by its plain name.
	 */
	private boolean isWithoutNamespaces(java.lang.String namespaceURI)
	{
		return (namespaceURI == null || namespaceURI.isEmpty()) && element().getLocalName() == null;
	}

	/** The child nodes of one node type (.NET XmlNodeType: 1 Element, 3 Text ...). */
	public XmlNodeEnumerable getChildNodes(int nodeType)
	{
		return new XmlNodeEnumerable(getDomNode(), nodeType);
	}
}
