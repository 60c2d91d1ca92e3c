// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * A forward-only XML reader (.NET System.Xml.XmlReader) over javax.xml.stream. Node types are
 * .NET's XmlNodeType: 0 None, 1 Element, 2 Attribute, 3 Text, 4 CDATA, 7 ProcessingInstruction,
 * 8 Comment, 10 DocumentType, 13 Whitespace, 14 SignificantWhitespace, 15 EndElement,
 * 17 XmlDeclaration. An element without content is one node with isEmptyElement() true and no
 * EndElement. Namespace declarations are reported as attributes. A document that is not
 * well-formed raises XmlParseException when the reader reaches the fault.
 */
public class XmlReader extends com.belnevo.sfxnet.System.Object
{
	private static final javax.xml.stream.XMLInputFactory FACTORY = createFactory();

	private final javax.xml.stream.XMLStreamReader source;
	private final XmlReaderSettings settings;
	/** The source already stands on the next event (at the start, or after looking past a start tag). */
	private boolean pending = true;
	private boolean started;
	private boolean eof;
	private boolean closed;
	private int level;
	/** xml:space="preserve" per open element. */
	private final java.util.ArrayDeque<java.lang.Boolean> preserve = new java.util.ArrayDeque<>();

	private int nodeType;
	private java.lang.String name = "";
	private java.lang.String value = "";
	private int depth;
	private boolean empty;
	private final java.util.ArrayList<java.lang.String[]> attributes = new java.util.ArrayList<>();
	private int attributeIndex = -1;

	private static javax.xml.stream.XMLInputFactory createFactory()
	{
		javax.xml.stream.XMLInputFactory factory = javax.xml.stream.XMLInputFactory.newInstance();
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_NAMESPACE_AWARE, java.lang.Boolean.FALSE);
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_COALESCING, java.lang.Boolean.TRUE);
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, java.lang.Boolean.FALSE);
		return factory;
	}

	/** A reader of the given XML text, reporting every node (.NET XmlTextReader). */
	public XmlReader(StringSource source)
	{
		this(new java.io.StringReader(source.getText()), new XmlReaderSettings());
	}

	protected XmlReader(java.io.Reader reader, XmlReaderSettings settings)
	{
		this.settings = settings != null ? settings : new XmlReaderSettings();
		try
		{
			this.source = FACTORY.createXMLStreamReader(reader);
		}
		catch (javax.xml.stream.XMLStreamException e)
		{
			throw parseError(e);
		}
	}

	protected XmlReader(java.io.InputStream input, XmlReaderSettings settings)
	{
		this.settings = settings != null ? settings : new XmlReaderSettings();
		try
		{
			this.source = FACTORY.createXMLStreamReader(input);
		}
		catch (javax.xml.stream.XMLStreamException e)
		{
			throw parseError(e);
		}
	}

	/** XmlReader.Create(stream, settings): the encoding is taken from the document. */
	public static XmlReader create(Stream stream, XmlReaderSettings settings)
	{
		return new XmlReader(stream.asInputStream(), settings);
	}

	private static XmlParseException parseError(javax.xml.stream.XMLStreamException e)
	{
		javax.xml.stream.Location at = e.getLocation();
		java.lang.String message = e.getMessage();
		if (message != null && message.startsWith("ParseError at"))
		{
			int cut = message.indexOf("Message: ");
			if (cut >= 0)
				message = message.substring(cut + 9);
		}
		return new XmlParseException(message, at != null ? at.getLineNumber() : 0, at != null ? at.getColumnNumber() : 0, e);
	}

	// ------------------------------------------------------------------ moving

	/** Moves to the next node; false at the end of the document. */
	public boolean read()
	{
		if (closed || eof)
			return false;
		attributeIndex = -1;
		try
		{
			while (true)
			{
				if (!pending)
				{
					if (!source.hasNext())
						return finish();
					source.next();
				}
				pending = false;
				if (take())
				{
					started = true;
					return true;
				}
				if (source.getEventType() == javax.xml.stream.XMLStreamConstants.END_DOCUMENT)
					return finish();
			}
		}
		catch (javax.xml.stream.XMLStreamException e)
		{
			eof = true;
			throw parseError(e);
		}
	}

	private boolean finish()
	{
		eof = true;
		nodeType = 0;
		name = "";
		value = "";
		depth = 0;
		empty = false;
		attributes.clear();
		return false;
	}

	/** Turns the source's current event into the current node; false for events that are skipped. */
	private boolean take() throws javax.xml.stream.XMLStreamException
	{
		empty = false;
		attributes.clear();
		value = "";
		name = "";
		depth = level;
		switch (source.getEventType())
		{
		case javax.xml.stream.XMLStreamConstants.START_DOCUMENT:
			if (started || source.getVersion() == null)
				return false;
			nodeType = 17;
			name = "xml";
			value = "version=\"" + source.getVersion() + "\""
					+ (source.getCharacterEncodingScheme() != null ? " encoding=\"" + source.getCharacterEncodingScheme() + "\"" : "")
					+ (source.standaloneSet() ? " standalone=\"" + (source.isStandalone() ? "yes" : "no") + "\"" : "");
			return true;
		case javax.xml.stream.XMLStreamConstants.START_ELEMENT:
			nodeType = 1;
			name = qualified(source.getPrefix(), source.getLocalName());
			boolean keep = preserve.isEmpty() ? false : preserve.peek();
			for (int i = 0; i < source.getAttributeCount(); i++)
			{
				java.lang.String attribute = qualified(source.getAttributePrefix(i), source.getAttributeLocalName(i));
				attributes.add(new java.lang.String[] { attribute, source.getAttributeValue(i) });
				if (attribute.equals("xml:space"))
					keep = "preserve".equals(source.getAttributeValue(i));
			}
			source.next();
			if (source.getEventType() == javax.xml.stream.XMLStreamConstants.END_ELEMENT)
				empty = true;
			else
			{
				pending = true;
				level++;
				preserve.push(keep);
			}
			return true;
		case javax.xml.stream.XMLStreamConstants.END_ELEMENT:
			level--;
			preserve.pop();
			depth = level;
			nodeType = 15;
			name = qualified(source.getPrefix(), source.getLocalName());
			return true;
		case javax.xml.stream.XMLStreamConstants.CHARACTERS:
		case javax.xml.stream.XMLStreamConstants.SPACE:
		case javax.xml.stream.XMLStreamConstants.CDATA:
			value = source.getText();
			if (source.getEventType() != javax.xml.stream.XMLStreamConstants.CDATA && isWhitespace(value))
			{
				boolean significant = !preserve.isEmpty() && preserve.peek();
				if (settings.getIgnoreWhitespace() && !significant)
					return false;
				nodeType = significant ? 14 : 13;
				return true;
			}
			nodeType = source.getEventType() == javax.xml.stream.XMLStreamConstants.CDATA ? 4 : 3;
			return true;
		case javax.xml.stream.XMLStreamConstants.COMMENT:
			if (settings.getIgnoreComments())
				return false;
			nodeType = 8;
			value = source.getText();
			return true;
		case javax.xml.stream.XMLStreamConstants.PROCESSING_INSTRUCTION:
			if (settings.getIgnoreProcessingInstructions())
				return false;
			nodeType = 7;
			name = source.getPITarget();
			value = source.getPIData() != null ? source.getPIData() : "";
			return true;
		case javax.xml.stream.XMLStreamConstants.DTD:
			nodeType = 10;
			value = source.getText();
			return true;
		default:
			return false;
		}
	}

	private static boolean isWhitespace(java.lang.String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c != ' ' && c != '\t' && c != '\n' && c != '\r')
				return false;
		}
		return true;
	}

	private static java.lang.String qualified(java.lang.String prefix, java.lang.String localName)
	{
		return prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
	}

	/**
	 * Skips to the next content node (element, end element, text, CDATA) unless the reader is on
	 * one; from an attribute it goes back to its element. Returns the node type (0 at the end).
	 */
	public int moveToContent()
	{
		if (attributeIndex >= 0)
			attributeIndex = -1;
		while (true)
		{
			int type = getNodeType();
			if (type == 1 || type == 3 || type == 4 || type == 15 || (type == 0 && eof))
				return type;
			if (!read())
				return 0;
		}
	}

	/** moveToContent() is on a start element. */
	public boolean isStartElement()
	{
		return moveToContent() == 1;
	}

	public boolean moveToFirstAttribute()
	{
		if (nodeType != 1 || attributes.isEmpty())
			return false;
		attributeIndex = 0;
		return true;
	}

	public boolean moveToNextAttribute()
	{
		if (nodeType != 1)
			return false;
		if (attributeIndex + 1 >= attributes.size())
			return false;
		attributeIndex++;
		return true;
	}

	public void close()
	{
		if (closed)
			return;
		closed = true;
		eof = true;
		try
		{
			source.close();
		}
		catch (javax.xml.stream.XMLStreamException e)
		{
			throw parseError(e);
		}
	}

	// ------------------------------------------------------------------ the current node

	public int getNodeType()
	{
		return attributeIndex >= 0 ? 2 : nodeType;
	}

	/** The qualified name: of the element or attribute, the PI target, "xml" for the declaration, else "". */
	public java.lang.String getName()
	{
		return attributeIndex >= 0 ? attributes.get(attributeIndex)[0] : name;
	}

	/** The text of a text-like node or the value of an attribute; "" for elements. */
	public java.lang.String getValue()
	{
		return attributeIndex >= 0 ? attributes.get(attributeIndex)[1] : value;
	}

	public int getDepth()
	{
		return attributeIndex >= 0 ? depth + 1 : depth;
	}

	public boolean isEmptyElement()
	{
		return attributeIndex < 0 && nodeType == 1 && empty;
	}

	public boolean isEOF()
	{
		return eof;
	}

	public int getAttributeCount()
	{
		return nodeType == 1 ? attributes.size() : 0;
	}

	/** The value of the current element's attribute with the given qualified name, null if absent. */
	public java.lang.String getAttribute(java.lang.String attributeName)
	{
		if (nodeType != 1)
			return null;
		for (java.lang.String[] a : attributes)
		{
			if (a[0].equals(attributeName))
				return a[1];
		}
		return null;
	}
}
