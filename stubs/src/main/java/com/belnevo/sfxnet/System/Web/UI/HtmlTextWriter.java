// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI;

/**
 * Writes HTML markup into a java.io.Writer (.NET HtmlTextWriter). Attributes and style attributes
 * added before renderBeginTag go onto the tag it opens; renderEndTag closes the most recent open
 * tag. Tags, attributes and styles given as numbers are .NET's HtmlTextWriterTag,
 * HtmlTextWriterAttribute and HtmlTextWriterStyle values. Over a StringWriter, ToString gives the
 * markup written so far.
 */
public class HtmlTextWriter extends com.belnevo.sfxnet.System.Object
{
	private static final java.lang.String[] TAGS = {
		"", "a", "acronym", "address", "area", "b", "base", "basefont", "bdo", "bgsound", "big", "blockquote",
		"body", "br", "button", "caption", "center", "cite", "code", "col", "colgroup", "dd", "del", "dfn",
		"dir", "div", "dl", "dt", "em", "embed", "fieldset", "font", "form", "frame", "frameset", "h1", "h2",
		"h3", "h4", "h5", "h6", "head", "hr", "html", "i", "iframe", "img", "input", "ins", "isindex", "kbd",
		"label", "legend", "li", "link", "map", "marquee", "menu", "meta", "nobr", "noframes", "noscript",
		"object", "ol", "option", "p", "param", "pre", "q", "rt", "ruby", "s", "samp", "script", "select",
		"small", "span", "strike", "strong", "style", "sub", "sup", "table", "tbody", "td", "textarea",
		"tfoot", "th", "thead", "title", "tr", "tt", "u", "ul", "var", "wbr", "xml" };

	private static final java.lang.String[] ATTRIBUTES = {
		"accesskey", "align", "alt", "background", "bgcolor", "border", "bordercolor", "cellpadding",
		"cellspacing", "checked", "class", "cols", "colspan", "disabled", "for", "height", "href", "id",
		"maxlength", "multiple", "name", "nowrap", "onchange", "onclick", "readonly", "rows", "rowspan",
		"rules", "selected", "size", "src", "style", "tabindex", "target", "title", "type", "valign", "value",
		"width", "wrap", "abbr", "autocomplete", "axis", "content", "coords", "_designerregion", "dir",
		"headers", "longdesc", "rel", "scope", "shape", "usemap", "vcard_name" };

	private static final java.lang.String[] STYLES = {
		"background-color", "background-image", "border-collapse", "border-color", "border-style",
		"border-width", "color", "font-family", "font-size", "font-style", "font-weight", "height",
		"text-decoration", "width", "list-style-image", "list-style-type", "cursor", "direction", "display",
		"filter", "font-variant", "left", "margin", "margin-bottom", "margin-left", "margin-right",
		"margin-top", "overflow", "overflow-x", "overflow-y", "padding", "padding-bottom", "padding-left",
		"padding-right", "padding-top", "position", "text-align", "vertical-align", "text-overflow", "top",
		"visibility", "white-space", "z-index" };

	/** Tags written as a single self-closed element: renderEndTag writes nothing for them. */
	private static final java.util.Set<java.lang.String> EMPTY_TAGS = new java.util.HashSet<>(java.util.Arrays.asList(
		"area", "base", "basefont", "bgsound", "br", "col", "embed", "frame", "hr", "img", "input", "isindex",
		"link", "meta", "param", "wbr"));

	private final java.io.Writer writer;
	private java.lang.String newLine = java.lang.System.lineSeparator();
	private final java.util.List<java.lang.String[]> attributes = new java.util.ArrayList<>();
	private final java.util.LinkedHashMap<java.lang.String, java.lang.String> styles = new java.util.LinkedHashMap<>();
	private final java.util.ArrayDeque<java.lang.String> openTags = new java.util.ArrayDeque<>();

	public HtmlTextWriter(java.io.Writer writer)
	{
		if (writer == null)
			throw new IllegalArgumentException("writer");
		this.writer = writer;
	}

	/** The name of an HtmlTextWriterTag value ("" when unknown). */
	private static java.lang.String getTagName(int tag)
	{
		return tag >= 0 && tag < TAGS.length ? TAGS[tag] : "";
	}

	/** The name of an HtmlTextWriterAttribute value. */
	private static java.lang.String getAttributeName(int attribute)
	{
		if (attribute < 0 || attribute >= ATTRIBUTES.length)
			throw new IllegalArgumentException("attribute " + attribute);
		return ATTRIBUTES[attribute];
	}

	/** The CSS name of an HtmlTextWriterStyle value. */
	public static java.lang.String getStyleName(int style)
	{
		if (style < 0 || style >= STYLES.length)
			throw new IllegalArgumentException("style " + style);
		return STYLES[style];
	}

	/** HTML-encodes text for an attribute value or element content. */
	public static java.lang.String encode(java.lang.String text)
	{
		if (text == null)
			return "";
		StringBuilder sb = null;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			java.lang.String entity;
			switch (c)
			{
			case '&': entity = "&amp;"; break;
			case '<': entity = "&lt;"; break;
			case '>': entity = "&gt;"; break;
			case '"': entity = "&quot;"; break;
			case '\'': entity = "&#39;"; break;
			default: entity = null;
			}
			if (entity != null && sb == null)
				sb = new StringBuilder(text.length() + 16).append(text, 0, i);
			if (sb != null)
			{
				if (entity != null)
					sb.append(entity);
				else
					sb.append(c);
			}
		}
		return sb == null ? text : sb.toString();
	}

	public void setNewLine(java.lang.String value)
	{
		// A null value gives an empty line terminator in this stub, unlike .NET's
		// TextWriter.NewLine, where setting null restores the default line terminator.
		newLine = value == null ? "" : value;
	}

	// --- attributes and styles for the next renderBeginTag ---

	public void addAttribute(int key, java.lang.String value)
	{
		addAttribute(getAttributeName(key), value, true);
	}

	public void addAttribute(int key, java.lang.Object value)
	{
		addAttribute(key, value == null ? null : value.toString());
	}

	public void addAttribute(java.lang.String name, java.lang.String value)
	{
		addAttribute(name, value, true);
	}

	public void addAttribute(java.lang.String name, java.lang.String value, boolean encode)
	{
		attributes.add(new java.lang.String[] { name, encode ? encode(value) : (value == null ? "" : value) });
	}

	/** AddAttribute(HtmlTextWriterAttribute, value). */
	public void e(int key, java.lang.String value)
	{
		addAttribute(key, value);
	}

	public void e(int key, java.lang.Object value)
	{
		addAttribute(key, value);
	}

	public void addStyleAttribute(int key, java.lang.String value)
	{
		addStyleAttribute(getStyleName(key), value);
	}

	public void addStyleAttribute(java.lang.String name, java.lang.String value)
	{
		if (name != null)
			styles.put(name, value == null ? "" : value);
	}

	public void addStyleAttribute(java.lang.String name, java.lang.Object value)
	{
		addStyleAttribute(name, value == null ? null : value.toString());
	}

	public void addStyle(java.lang.String name, java.lang.String value)
	{
		addStyleAttribute(name, value);
	}

	/** AddStyleAttribute(HtmlTextWriterStyle, value). */
	public void f(int key, java.lang.String value)
	{
		addStyleAttribute(key, value);
	}

	// --- tags ---

	public void renderBeginTag(int tag)
	{
		renderBeginTag(getTagName(tag));
	}

	public void renderBeginTag(java.lang.String tagName)
	{
		java.lang.String name = tagName == null ? "" : tagName;
		StringBuilder sb = new StringBuilder();
		sb.append('<').append(name);
		java.lang.String styleText = styleText();
		boolean styleWritten = false;
		for (java.lang.String[] attribute : attributes)
		{
			java.lang.String value = attribute[1];
			if (!styleWritten && "style".equalsIgnoreCase(attribute[0]) && styleText.length() > 0)
			{
				value = value.length() == 0 || value.endsWith(";") ? value + styleText : value + ";" + styleText;
				styleWritten = true;
			}
			sb.append(' ').append(attribute[0]).append("=\"").append(value).append('"');
		}
		if (!styleWritten && styleText.length() > 0)
			sb.append(" style=\"").append(styleText).append('"');
		attributes.clear();
		styles.clear();
		boolean empty = EMPTY_TAGS.contains(name.toLowerCase(java.util.Locale.ROOT));
		sb.append(empty ? " />" : ">");
		// An empty element is already closed; its marker makes the matching renderEndTag write nothing.
		openTags.push(empty ? "" : name);
		write(sb.toString());
	}

	/** The queued styles as inline text; an image style given as a bare URL is written as url(...), as .NET does. */
	private java.lang.String styleText()
	{
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<java.lang.String, java.lang.String> style : styles.entrySet())
		{
			java.lang.String value = style.getValue();
			boolean image = "background-image".equalsIgnoreCase(style.getKey()) || "list-style-image".equalsIgnoreCase(style.getKey());
			if (image && value.length() > 0 && !value.startsWith("url("))
				value = "url(" + value + ")";
			sb.append(style.getKey()).append(':').append(encode(value)).append(';');
		}
		return sb.toString();
	}

	/** RenderBeginTag(HtmlTextWriterTag). */
	public void dk(int tag)
	{
		renderBeginTag(tag);
	}

	public void renderEndTag()
	{
		if (openTags.isEmpty())
			throw new IllegalStateException("renderEndTag without an open tag");
		java.lang.String name = openTags.pop();
		if (name.length() > 0)
			write("</" + name + ">");
	}

	/** RenderEndTag(). */
	public void pK()
	{
		renderEndTag();
	}

	/** Writes "<tagName" and leaves the tag open for writeAttribute calls. */
	public void writeBeginTag(java.lang.String tagName)
	{
		write("<" + tagName);
	}

	public void writeEndTag(java.lang.String tagName)
	{
		write("</" + tagName + ">");
	}

	/** Writes name="value" into a tag opened by writeBeginTag, the value as given. */
	public void writeAttribute(java.lang.String name, java.lang.String value)
	{
		writeAttribute(name, value, false);
	}

	public void writeAttribute(java.lang.String name, java.lang.String value, boolean encode)
	{
		StringBuilder sb = new StringBuilder().append(' ').append(name);
		if (value != null)
			sb.append("=\"").append(encode ? encode(value) : value).append('"');
		write(sb.toString());
	}

	public void writeAttributeEncoded(java.lang.String name, java.lang.String value, boolean encode)
	{
		writeAttribute(name, value, encode);
	}

	// --- text ---

	public void write(java.lang.String text)
	{
		if (text == null)
			return;
		try
		{
			writer.write(text);
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}

	public void write(char c)
	{
		write(java.lang.String.valueOf(c));
	}

	public void write(java.lang.Object value)
	{
		if (value != null)
			write(value.toString());
	}

	/** Writes a composite format ("{0}", "{1:N2}") filled with the arguments. */
	public void write(java.lang.String format, java.lang.Object[] args)
	{
		write(format(format, args));
	}

	public void writeFormat(java.lang.String format, java.lang.Object[] args)
	{
		write(format, args);
	}

	public void writeFormatted(java.lang.String format, java.lang.Object[] args)
	{
		write(format, args);
	}

	/** Write(String) under the runtime's short name. */
	public void D(java.lang.String text)
	{
		write(text);
	}

	public void D(java.lang.Object value)
	{
		write(value);
	}

	public void writeString(java.lang.String text)
	{
		write(text);
	}

	public void writeText(java.lang.String text)
	{
		write(text);
	}

	public void writeLine()
	{
		write(newLine);
	}

	public void writeLine(java.lang.String text)
	{
		write(text);
		write(newLine);
	}

	public void writeLine(java.lang.String format, java.lang.Object[] args)
	{
		writeLine(format(format, args));
	}

	public void flush()
	{
		try
		{
			writer.flush();
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** Flush(). */
	public void jy()
	{
		flush();
	}

	@Override
	public java.lang.String ToString()
	{
		return writer.toString();
	}

	private static java.lang.String format(java.lang.String format, java.lang.Object[] args)
	{
		com.belnevo.sfxnet.System.Object[] values = new com.belnevo.sfxnet.System.Object[args == null ? 0 : args.length];
		for (int i = 0; i < values.length; i++)
			values[i] = com.belnevo.sfxnet.internal.Boxing.toNet(args[i]);
		return com.belnevo.sfxnet.System.String.format(format, values);
	}
}
