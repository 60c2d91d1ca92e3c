// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * An XML document in memory (.NET System.Xml.XmlDocument), parsed by javax.xml.parsers into a DOM.
 * As in .NET, whitespace-only text is dropped unless an xml:space="preserve" scope keeps it. A
 * document that is not well-formed raises XmlParseException; a file that cannot be read,
 * StreamException.
 */
public class XmlDocumentImpl extends XmlNodeImpl
{
	public XmlDocumentImpl()
	{
		super(newBuilder().newDocument());
	}

	public XmlDocumentImpl(org.w3c.dom.Document document)
	{
		super(document);
	}

	private static javax.xml.parsers.DocumentBuilder newBuilder()
	{
		try
		{
			javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setExpandEntityReferences(true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler()
			{
				@Override
				public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException
				{
					throw e;
				}

				@Override
				public void error(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException
				{
					throw e;
				}
			});
			return builder;
		}
		catch (javax.xml.parsers.ParserConfigurationException e)
		{
			throw new XmlException(e.getMessage(), e);
		}
	}

	/** Loads the document from XML text. */
	public void loadXml(java.lang.String xml)
	{
		load(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
	}

	/** Loads the document from a stream (the encoding is taken from the document). */
	public void loadStream(Stream stream)
	{
		load(new org.xml.sax.InputSource(stream.asInputStream()));
	}

	public void load(Stream stream)
	{
		loadStream(stream);
	}

	/** Loads the document from a file. */
	public void loadFile(java.lang.String fileName)
	{
		try (java.io.InputStream input = java.nio.file.Files.newInputStream(java.nio.file.Paths.get(fileName)))
		{
			org.xml.sax.InputSource source = new org.xml.sax.InputSource(input);
			source.setSystemId(new java.io.File(fileName).toURI().toString());
			load(source);
		}
		catch (java.io.IOException e)
		{
			throw StreamException.from(e);
		}
	}

	/** Loads the document from a file (.NET XmlDocument.Load(string filename)). */
	public void load(java.lang.String fileName)
	{
		loadFile(fileName);
	}

	private void load(org.xml.sax.InputSource source)
	{
		org.w3c.dom.Document document;
		try
		{
			document = newBuilder().parse(source);
		}
		catch (org.xml.sax.SAXParseException e)
		{
			throw new XmlParseException(e.getMessage(), e.getLineNumber(), e.getColumnNumber(), e);
		}
		catch (org.xml.sax.SAXException e)
		{
			throw new XmlParseException(e.getMessage(), 0, 0, e);
		}
		catch (java.io.IOException e)
		{
			throw StreamException.from(e);
		}
		dropWhitespace(document.getDocumentElement(), false);
		setDomNode(document);
	}

	private static void dropWhitespace(org.w3c.dom.Element element, boolean preserve)
	{
		if (element == null)
			return;
		java.lang.String space = element.getAttributeNS(javax.xml.XMLConstants.XML_NS_URI, "space");
		if (!space.isEmpty())
			preserve = space.equals("preserve");
		org.w3c.dom.Node child = element.getFirstChild();
		while (child != null)
		{
			org.w3c.dom.Node next = child.getNextSibling();
			if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE && !preserve
					&& child.getNodeValue().chars().allMatch(c -> c == ' ' || c == '\t' || c == '\n' || c == '\r'))
				element.removeChild(child);
			else if (child.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
				dropWhitespace((org.w3c.dom.Element) child, preserve);
			child = next;
		}
	}

	/** The root element, or null for an empty document. */
	public XmlElementImpl getDocumentElement()
	{
		return (XmlElementImpl) wrap(((org.w3c.dom.Document) getDomNode()).getDocumentElement());
	}
}
