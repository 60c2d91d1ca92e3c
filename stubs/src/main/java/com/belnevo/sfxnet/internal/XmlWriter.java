// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * Writes well-formed XML text (.NET System.Xml.XmlWriter, as made by XmlWriter.Create): elements,
 * attributes and text are escaped and checked as they are written, namespaces are declared where
 * needed, open elements are closed by close(), and the XML declaration is written before the
 * first element unless the settings omit it. A start tag stays open (its '>' not yet written)
 * until content follows, so flush() leaves it open. close() does not close the target.
 */
public class XmlWriter extends com.belnevo.sfxnet.System.Object
{
	private static final java.lang.String XML_NS = "http://www.w3.org/XML/1998/namespace";
	private static final java.lang.String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

	/** An open element with the namespaces it declares. */
	private static final class Element
	{
		final java.lang.String name;
		final java.util.Map<java.lang.String, java.lang.String> namespaces = new java.util.HashMap<>();
		final java.util.Set<java.lang.String> attributes = new java.util.HashSet<>();
		boolean hasChildElements;
		boolean mixed;

		Element(java.lang.String name)
		{
			this.name = name;
		}
	}

	private final java.io.Writer out;
	private final java.lang.String encodingName;
	private final boolean indent;
	private final boolean omitDeclaration;
	private final java.lang.String indentChars;
	private final java.lang.String newLine;
	private final java.util.ArrayList<Element> open = new java.util.ArrayList<>();
	private boolean declarationDone;
	private boolean written;
	private boolean tagOpen;
	private boolean rootWritten;
	private java.lang.String attributeName;
	private java.lang.String attributeDeclares;
	private StringBuilder attributeValue;
	private boolean closed;

	/** A writer over a character target; encodingName goes into the XML declaration (none when null). */
	public XmlWriter(java.io.Writer out, XmlWriterSettings settings, java.lang.String encodingName)
	{
		if (settings == null)
			settings = new XmlWriterSettings();
		this.out = out;
		this.encodingName = encodingName;
		this.indent = settings.getIndent();
		this.omitDeclaration = settings.getOmitXmlDeclaration();
		this.indentChars = settings.getIndentChars();
		this.newLine = settings.getNewLineChars();
	}

	/** A writer that writes UTF-8 to the stream. */
	public static XmlWriter create(Stream stream, XmlWriterSettings settings)
	{
		// No byte order mark is written here, unlike .NET, whose default UTF-8 setting starts the
		// stream with one.
		java.io.Writer out = new java.io.OutputStreamWriter(stream.asOutputStream(), java.nio.charset.StandardCharsets.UTF_8);
		return new XmlWriter(out, settings, "utf-8");
	}

	/** A writer to a character target (no encoding in the declaration). */
	public static XmlWriter create(java.io.Writer writer, XmlWriterSettings settings)
	{
		// The declaration gets no encoding here, whereas .NET takes it from the TextWriter's
		// Encoding, such as utf-16 for a StringWriter.
		return new XmlWriter(writer, settings, null);
	}

	// ------------------------------------------------------------------ document

	public void writeStartDocument()
	{
		if (written || declarationDone)
			throw new InvalidOperationException("WriteStartDocument cannot be called on writers created with ConformanceLevel.Fragment or after content was written.");
		writeDeclaration();
	}

	private void writeDeclaration()
	{
		declarationDone = true;
		if (omitDeclaration)
			return;
		raw("<?xml version=\"1.0\"" + (encodingName != null ? " encoding=\"" + encodingName + "\"" : "") + "?>");
	}

	// ------------------------------------------------------------------ elements

	public void writeStartElement(java.lang.String localName)
	{
		writeStartElement(null, localName, null);
	}

	public void writeStartElement(java.lang.String localName, java.lang.String ns)
	{
		writeStartElement(null, localName, ns);
	}

	public void writeStartElement(java.lang.String prefix, java.lang.String localName, java.lang.String ns)
	{
		checkOpen();
		checkName(localName);
		if (attributeName != null)
			writeEndAttribute();
		if (open.isEmpty() && rootWritten)
			throw new InvalidOperationException("Token StartElement in state EndRootElement would result in an invalid XML document.");
		if (!declarationDone)
			writeDeclaration();
		Element parent = open.isEmpty() ? null : open.get(open.size() - 1);
		closeStartTag();
		if (parent != null)
			parent.hasChildElements = true;
		if (indent && written && (parent == null || !parent.mixed))
			newLine(open.size());
		java.util.Map<java.lang.String, java.lang.String> declare = new java.util.LinkedHashMap<>();
		if (ns == null)
		{
			if (prefix == null)
				prefix = "";
			else if (!prefix.isEmpty() && lookupNamespace(prefix) == null)
				throw new ArgumentException("Cannot use a prefix with an empty namespace.");
		}
		else
		{
			if (prefix == null)
			{
				java.lang.String found = ns.equals(lookupNamespace("")) ? "" : lookupPrefix(ns);
				prefix = found != null ? found : "";
			}
			if (!ns.equals(lookupNamespace(prefix)) && !(prefix.isEmpty() && ns.isEmpty() && lookupNamespace("") == null))
				declare.put(prefix, ns);
		}
		java.lang.String name = prefix.isEmpty() ? localName : prefix + ":" + localName;
		Element element = new Element(name);
		open.add(element);
		rootWritten = true;
		raw("<" + name);
		for (java.util.Map.Entry<java.lang.String, java.lang.String> d : declare.entrySet())
		{
			element.namespaces.put(d.getKey(), d.getValue());
			java.lang.String attribute = d.getKey().isEmpty() ? "xmlns" : "xmlns:" + d.getKey();
			element.attributes.add(attribute);
			raw(" " + attribute + "=\"" + escape(d.getValue(), true) + "\"");
		}
		tagOpen = true;
	}

	public void writeEndElement()
	{
		checkOpen();
		if (attributeName != null)
			writeEndAttribute();
		if (open.isEmpty())
			throw new InvalidOperationException("There was no XML start tag open.");
		Element element = open.remove(open.size() - 1);
		if (tagOpen)
		{
			raw(" />");
			tagOpen = false;
		}
		else
		{
			if (indent && element.hasChildElements && !element.mixed)
				newLine(open.size());
			raw("</" + element.name + ">");
		}
	}

	/** An element with text content (no content for null or ""). */
	public void writeElementString(java.lang.String localName, java.lang.String value)
	{
		writeStartElement(null, localName, null);
		if (value != null && !value.isEmpty())
			writeString(value);
		writeEndElement();
	}

	// ------------------------------------------------------------------ attributes

	public void writeAttributeString(java.lang.String localName, java.lang.String value)
	{
		writeAttributeString(null, localName, null, value);
	}

	public void writeAttributeString(java.lang.String prefix, java.lang.String localName, java.lang.String ns, java.lang.String value)
	{
		writeStartAttribute(prefix, localName, ns);
		if (value != null)
			writeString(value);
		writeEndAttribute();
	}

	public void writeStartAttribute(java.lang.String localName)
	{
		writeStartAttribute(null, localName, null);
	}

	public void writeStartAttribute(java.lang.String prefix, java.lang.String localName, java.lang.String ns)
	{
		checkOpen();
		if (attributeName != null)
			writeEndAttribute();
		if (!tagOpen)
			throw new InvalidOperationException("Token StartAttribute in state " + (open.isEmpty() ? "Prolog" : "Content") + " would result in an invalid XML document.");
		if (prefix == null)
			prefix = "";
		java.lang.String declares = null;
		if (prefix.isEmpty() && "xmlns".equals(localName))
			declares = "";
		else
		{
			checkName(localName);
			if (prefix.equals("xmlns"))
				declares = localName;
			else if (!prefix.isEmpty() && !prefix.equals("xml"))
			{
				java.lang.String bound = lookupNamespace(prefix);
				if (ns == null && bound == null)
					throw new ArgumentException("Cannot use a prefix with an empty namespace.");
				if (ns != null && !ns.equals(bound))
				{
					Element element = open.get(open.size() - 1);
					element.namespaces.put(prefix, ns);
					writeNamespaceAttribute(element, "xmlns:" + prefix, ns);
				}
			}
			else if (prefix.isEmpty() && ns != null && !ns.isEmpty())
			{
				java.lang.String found = lookupPrefix(ns);
				if (found == null || found.isEmpty())
				{
					Element element = open.get(open.size() - 1);
					found = "d" + open.size() + "p1";
					for (int i = 2; lookupNamespace(found) != null; i++)
						found = "d" + open.size() + "p" + i;
					element.namespaces.put(found, ns);
					writeNamespaceAttribute(element, "xmlns:" + found, ns);
				}
				prefix = found;
			}
		}
		java.lang.String name = prefix.isEmpty() ? localName : prefix + ":" + localName;
		Element element = open.get(open.size() - 1);
		if (!element.attributes.add(name))
			throw new XmlException("'" + name + "' is a duplicate attribute name.");
		attributeName = name;
		attributeDeclares = declares;
		attributeValue = new StringBuilder();
	}

	private void writeNamespaceAttribute(Element element, java.lang.String name, java.lang.String ns)
	{
		if (element.attributes.add(name))
			raw(" " + name + "=\"" + escape(ns, true) + "\"");
	}

	public void writeEndAttribute()
	{
		checkOpen();
		if (attributeName == null)
			throw new InvalidOperationException("Token EndAttribute in state " + (tagOpen ? "Element" : "Content") + " would result in an invalid XML document.");
		java.lang.String value = attributeValue.toString();
		if (attributeDeclares != null)
			open.get(open.size() - 1).namespaces.put(attributeDeclares, value);
		raw(" " + attributeName + "=\"" + escape(value, true) + "\"");
		attributeName = null;
		attributeDeclares = null;
		attributeValue = null;
	}

	// ------------------------------------------------------------------ content

	/** Text: inside an open attribute it becomes part of the value, otherwise element content. */
	public void writeString(java.lang.String text)
	{
		checkOpen();
		if (text == null || text.isEmpty())
			return;
		if (attributeName != null)
		{
			attributeValue.append(text);
			return;
		}
		if (open.isEmpty())
			throw new InvalidOperationException("Token Text in state " + (rootWritten ? "EndRootElement" : "Prolog") + " would result in an invalid XML document.");
		closeStartTag();
		open.get(open.size() - 1).mixed = true;
		raw(escape(text, false));
	}

	public void flush()
	{
		try
		{
			out.flush();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	/** Closes the open elements and flushes; the target itself stays open. */
	public void close()
	{
		if (closed)
			return;
		if (attributeName != null)
			writeEndAttribute();
		while (!open.isEmpty())
			writeEndElement();
		flush();
		closed = true;
	}

	// ------------------------------------------------------------------ helpers

	private void closeStartTag()
	{
		if (tagOpen)
		{
			raw(">");
			tagOpen = false;
		}
	}

	private void newLine(int depth)
	{
		StringBuilder text = new StringBuilder(newLine);
		for (int i = 0; i < depth; i++)
			text.append(indentChars);
		raw(text.toString());
	}

	private java.lang.String lookupNamespace(java.lang.String prefix)
	{
		if (prefix.equals("xml"))
			return XML_NS;
		if (prefix.equals("xmlns"))
			return XMLNS_NS;
		for (int i = open.size() - 1; i >= 0; i--)
		{
			java.lang.String ns = open.get(i).namespaces.get(prefix);
			if (ns != null)
				return ns;
		}
		return prefix.isEmpty() ? "" : null;
	}

	private java.lang.String lookupPrefix(java.lang.String ns)
	{
		if (ns.equals(XML_NS))
			return "xml";
		for (int i = open.size() - 1; i >= 0; i--)
		{
			for (java.util.Map.Entry<java.lang.String, java.lang.String> d : open.get(i).namespaces.entrySet())
			{
				if (d.getValue().equals(ns) && ns.equals(lookupNamespace(d.getKey())))
					return d.getKey();
			}
		}
		return null;
	}

	private void checkOpen()
	{
		if (closed)
			throw new InvalidOperationException("The Writer is closed or in error state.");
	}

	private static void checkName(java.lang.String localName)
	{
		if (localName == null || localName.isEmpty())
			throw new ArgumentException("The empty string '' is not a valid local name.");
		for (int i = 0; i < localName.length(); i++)
		{
			char c = localName.charAt(i);
			boolean ok = Character.isLetter(c) || c == '_' || (i > 0 && (Character.isDigit(c) || c == '-' || c == '.' || c == '\u00B7' || Character.getType(c) == Character.NON_SPACING_MARK));
			if (!ok)
				throw new ArgumentException("Invalid name character in '" + localName + "'.");
		}
	}

	private void raw(java.lang.String text)
	{
		try
		{
			out.write(text);
			written = true;
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	/** Escapes text for element content or for an attribute value in double quotes. */
	private static java.lang.String escape(java.lang.String text, boolean attribute)
	{
		StringBuilder escaped = null;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			java.lang.String replacement;
			switch (c)
			{
			case '&':
				replacement = "&amp;";
				break;
			case '<':
				replacement = "&lt;";
				break;
			case '>':
				replacement = "&gt;";
				break;
			case '"':
				replacement = attribute ? "&quot;" : null;
				break;
			// Line breaks in element content are written unchanged here, while .NET's default
			// NewLineHandling.Replace turns them into NewLineChars.
			case '\n':
				replacement = attribute ? "&#xA;" : null;
				break;
			case '\r':
				replacement = attribute ? "&#xD;" : null;
				break;
			case '\t':
				replacement = attribute ? "&#x9;" : null;
				break;
			default:
				// Only characters below U+0020 are rejected here, while .NET, which checks
				// characters by default, also throws for others such as U+FFFE and unpaired
				// surrogates.
				if (c < ' ')
					throw new ArgumentException("'" + java.lang.String.format("\\u%04x", (int) c) + "', hexadecimal value 0x" + Integer.toHexString(c).toUpperCase() + ", is an invalid character.");
				replacement = null;
			}
			if (replacement != null)
			{
				if (escaped == null)
					escaped = new StringBuilder(text.substring(0, i));
				escaped.append(replacement);
			}
			else if (escaped != null)
				escaped.append(c);
		}
		return escaped == null ? text : escaped.toString();
	}
}
