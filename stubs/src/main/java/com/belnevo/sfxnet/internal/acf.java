// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * The XML writer under the runtime's short names (.NET XmlWriter), as the SVG output uses it; all
 * work is done by an internal.XmlWriter. It is handed on as the render context of position events.
 */
public class acf extends RequestContext
{
	private final XmlWriter writer;

	protected acf(XmlWriter writer)
	{
		this.writer = writer;
	}

	/** XmlWriter.Create(stream, settings): UTF-8 to the stream. */
	public static acf a(Stream stream, acg settings)
	{
		return new acf(XmlWriter.create(stream, settings));
	}

	/** XmlWriter.Create(textWriter, settings): text written straight through to the HTML writer. */
	public static acf a(final HtmlTextWriter htmlWriter, acg settings)
	{
		java.io.Writer target = new java.io.Writer()
		{
			@Override
			public void write(char[] chars, int offset, int length)
			{
				htmlWriter.write(new java.lang.String(chars, offset, length));
			}

			@Override
			public void write(java.lang.String text)
			{
				htmlWriter.write(text);
			}

			@Override
			public void flush()
			{
				htmlWriter.flush();
			}

			@Override
			public void close()
			{
			}
		};
		return new acf(XmlWriter.create(target, settings));
	}

	/** WriteStartElement(localName). */
	public void dJ(java.lang.String localName)
	{
		writer.writeStartElement(localName);
	}

	/** WriteStartElement(localName, ns). */
	public void R(java.lang.String localName, java.lang.String ns)
	{
		writer.writeStartElement(localName, ns);
	}

	/** WriteEndElement(). */
	public void ys()
	{
		writer.writeEndElement();
	}

	/** WriteAttributeString(localName, value). */
	public void S(java.lang.String localName, java.lang.String value)
	{
		writer.writeAttributeString(localName, value);
	}

	/** WriteAttributeString(prefix, localName, ns, value). */
	public void b(java.lang.String prefix, java.lang.String localName, java.lang.String ns, java.lang.String value)
	{
		writer.writeAttributeString(prefix, localName, ns, value);
	}

	/** WriteStartAttribute(localName). */
	public void dI(java.lang.String localName)
	{
		writer.writeStartAttribute(localName);
	}

	/** WriteStartAttribute(prefix, localName, ns). */
	public void d(java.lang.String prefix, java.lang.String localName, java.lang.String ns)
	{
		writer.writeStartAttribute(prefix, localName, ns);
	}

	/** WriteEndAttribute(). */
	public void yr()
	{
		writer.writeEndAttribute();
	}

	/** WriteString(text). */
	public void dH(java.lang.String text)
	{
		writer.writeString(text);
	}

	/** Flush(). */
	public void jy()
	{
		writer.flush();
	}

	/** Close(). */
	public void close()
	{
		writer.close();
	}
}
