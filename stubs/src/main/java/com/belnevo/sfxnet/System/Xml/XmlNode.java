// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Xml;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.XmlAttr;
import com.belnevo.sfxnet.internal.XmlDocumentImpl;
import com.belnevo.sfxnet.internal.XmlElementImpl;
import com.belnevo.sfxnet.internal.XmlException;
import com.belnevo.sfxnet.internal.XmlNodeImpl;
import com.belnevo.sfxnet.internal.XmlNodeList;

/**
 * A node of an XML document (.NET System.Xml.XmlNode), over an org.w3c.dom.Node. Each DOM node has
 * one wrapper (see wrap). Enumerating a node enumerates its children.
 */
public abstract class XmlNode extends com.belnevo.sfxnet.System.Object implements IEnumerable
{
	private static final java.lang.String WRAPPER = XmlNode.class.getName();

	private org.w3c.dom.Node node;

	protected XmlNode(org.w3c.dom.Node node)
	{
		setDomNode(node);
	}

	/** The wrapper of a DOM node (made on first request, the same one afterwards); null for null. */
	public static XmlNode wrap(org.w3c.dom.Node node)
	{
		if (node == null)
			return null;
		java.lang.Object wrapper = node.getUserData(WRAPPER);
		if (wrapper instanceof XmlNode)
			return (XmlNode) wrapper;
		switch (node.getNodeType())
		{
		case org.w3c.dom.Node.ELEMENT_NODE:
			return new XmlElementImpl((org.w3c.dom.Element) node);
		case org.w3c.dom.Node.ATTRIBUTE_NODE:
			return new XmlAttr((org.w3c.dom.Attr) node);
		case org.w3c.dom.Node.DOCUMENT_NODE:
			return new XmlDocumentImpl((org.w3c.dom.Document) node);
		default:
			return new XmlNodeImpl(node);
		}
	}

	public org.w3c.dom.Node getDomNode()
	{
		return node;
	}

	/** Points this wrapper at a (new) DOM node. */
	protected void setDomNode(org.w3c.dom.Node node)
	{
		this.node = node;
		if (node != null)
			node.setUserData(WRAPPER, this, null);
	}

	/** The qualified name; "#text", "#comment", "#document" ... for nodes without a name. */
	public java.lang.String getName()
	{
		return node.getNodeName();
	}

	/** The value of an attribute, text, comment or processing instruction; null for elements and documents. */
	public java.lang.String getValue()
	{
		return node.getNodeValue();
	}

	/** The concatenated text of the node and all its descendants. */
	public java.lang.String getInnerText()
	{
		if (node instanceof org.w3c.dom.Document)
		{
			org.w3c.dom.Element root = ((org.w3c.dom.Document) node).getDocumentElement();
			return root == null ? "" : root.getTextContent();
		}
		java.lang.String text = node.getTextContent();
		return text == null ? "" : text;
	}

	public XmlNodeList getChildNodes()
	{
		return new XmlNodeList(node.getChildNodes());
	}

	public boolean hasChildNodes()
	{
		return node.hasChildNodes();
	}

	/** Removes a child node (RemoveChild) and returns it. */
	public XmlNode removeChild(XmlNode child)
	{
		node.removeChild(child.getDomNode());
		return child;
	}

	public XmlNode getNextSibling()
	{
		return wrap(node.getNextSibling());
	}

	/** The attributes of an element; null for other nodes. */
	public AttributeCollection getAttributes()
	{
		return node instanceof org.w3c.dom.Element ? new AttributeCollection(node.getAttributes()) : null;
	}

	/** This node as an element; null when it is not one. */
	public XmlElementImpl asElement()
	{
		return this instanceof XmlElementImpl ? (XmlElementImpl) this : null;
	}

	/** The first node the XPath expression selects from this node, or null. */
	public XmlNodeImpl selectSingleNode(java.lang.String xpath)
	{
		try
		{
			javax.xml.xpath.XPath path = javax.xml.xpath.XPathFactory.newInstance().newXPath();
			org.w3c.dom.Node found = (org.w3c.dom.Node) path.evaluate(xpath, node, javax.xml.xpath.XPathConstants.NODE);
			return (XmlNodeImpl) wrap(found);
		}
		catch (javax.xml.xpath.XPathExpressionException e)
		{
			throw new XmlException("'" + xpath + "' has an invalid token.", e);
		}
	}

	/** Enumerates the child nodes. */
	@Override
	public IEnumerator getEnumerator()
	{
		return getChildNodes().getEnumerator();
	}

	@Override
	public java.lang.String ToString()
	{
		return getClass().getName();
	}

	/** The attributes of an element (.NET XmlAttributeCollection). */
	public static final class AttributeCollection extends com.belnevo.sfxnet.System.Object
	{
		private final org.w3c.dom.NamedNodeMap attributes;

		AttributeCollection(org.w3c.dom.NamedNodeMap attributes)
		{
			this.attributes = attributes;
		}

		/** The attribute with the given qualified name, or null. */
		public XmlAttr getNamedItem(java.lang.String name)
		{
			return (XmlAttr) wrap(attributes.getNamedItem(name));
		}
	}
}
