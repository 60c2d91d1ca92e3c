/*
 * Reads a persisted object tree back from XML as a cursor over one forward-only XmlReader that the
 * methods share and advance. The base reader drives it. beginRead moves past the root start tag
 * and applies its Culture attribute. getNodes enumerates child element names, and findNode,
 * getValue, getText and applyEntry step into and past elements. The pendingValue flag links these
 * calls: it records that the reader still sits on a matched element start, so the next step must
 * read past that node first. The reader settings skip whitespace, comments and processing
 * instructions, so only elements and text are seen.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.XmlReader;
import com.belnevo.sfxnet.internal.XmlReaderSettings;

public final class XmlPersistReader2 extends PersistReaderBase
{
	/**
	 * True while the reader stands on a matched element start that has not been consumed. findNode
	 * and applyEntry read one node before doing anything else when it is set, and getText clears
	 * it after stepping into the content.
	 */
	private boolean pendingValue = false;
	private XmlReader reader = null;

	public XmlPersistReader2(Stream stream, CultureInfo culture)
	{
		XmlReaderSettings settings = new XmlReaderSettings();
		settings.setIgnoreWhitespace(true);
		settings.setIgnoreComments(true);
		settings.setCheckCharacters(false);
		settings.setIgnoreProcessingInstructions(true);

		reader = XmlReader.create(stream, settings);

		// This is only the starting culture; beginRead replaces it when the root carries a
		// non-empty Culture attribute.
		super.setCulture(culture);
	}

	@Override
	protected IEnumerable getNodes()
	{
		return new NodeNameEnumerator(reader);
	}

	/**
	 * Yields the name of each successive node by reading forward on the shared reader. It is its
	 * own enumerator, so it can be walked only once and cannot be reset.
	 */
	static final class NodeNameEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerable, IEnumerator
	{
		private XmlReader reader = null;

		public NodeNameEnumerator(XmlReader reader)
		{
			this.reader = reader;
		}

		public com.belnevo.sfxnet.System.Object getCurrent()
		{
			 return com.belnevo.sfxnet.System.String.wrap(reader.getName());
		}

		public IEnumerator getEnumerator()
		{
			 return this;
		}

		public boolean moveNext()
		{
			 if (!reader.read())
				 return false;
			 // node type 15 is an end element
			 boolean terminate = (reader.getNodeType() == 15);
			 // Enumeration stops at the enclosing end element, or at an empty element without
			 // attributes, which has nothing to read. An empty element that has attributes is
			 // still returned.
			 if (!terminate)
				 terminate = reader.isEmptyElement() && (reader.getAttributeCount() == 0);
			 return !terminate;
		}

		public void reset()
		{
			 throw new NotSupportedException();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			 return _shallowCopyFrom((NodeNameEnumerator)other);
		}

		public NodeNameEnumerator _shallowCopyFrom(NodeNameEnumerator other)
		{
			super._shallowCopyFrom(other);

			// The copy shares the same XmlReader, so reading through either enumerator advances
			// both.
			reader = other.reader;

			return this;
		}

		public static Assembly GetAssembly()
		{
			 return new BelneVo_WebForms_Base_8();
		}
	}

	@Override
	public void processEntries()
	{
		 if(reader != null)
			 reader.close();
		 super.processEntries();
	}

	@Override
	protected void processEntry(com.belnevo.sfxnet.System.Object entry)
	{
	}

	@Override
	protected void applyEntry(com.belnevo.sfxnet.System.Object entry)
	{
		// Skips to the end of the current entry. It first reads past a matched start tag, then
		// keeps reading until an end element, an empty element or end of input. pendingValue is
		// then set only if the node reached has the entry's name.
		if(com.belnevo.sfxnet.System.Object.op_Inequality(entry, null))
		{
			if (pendingValue)
			{
				pendingValue = false;
				if (!reader.read())
					return;
			}

			while ((reader.getNodeType() != 15) && !reader.isEOF() && !reader.isEmptyElement())
			{
				if (!reader.read())
					 return;
			}

			pendingValue = com.belnevo.sfxnet.System.String.areEqual(com.belnevo.sfxnet.System.String.unwrap(entry), reader.getName(), 5);
		}
	}

	@Override
	protected com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object entry)
	{
		// Only an element with content is left pending, so the next findNode or applyEntry moves
		// past its start tag. An empty element has nothing to step over.
		pendingValue = !reader.isEmptyElement();

		return entry;
	}

	@Override
	protected com.belnevo.sfxnet.System.Object findNode(String nodeName)
	{
		com.belnevo.sfxnet.System.String str = null;

		if (pendingValue)
		{
			pendingValue = false;
			if (!reader.read())
				return null;
		}

		// node type 1 is an element start
		if (reader.getNodeType() != 1)
			return null;

		// On a mismatch the reader does not move, so the caller can probe the same element with
		// another name. A match sets pendingValue so that the next lookup steps past it.
		if (com.belnevo.sfxnet.System.String.areEqual(nodeName, reader.getName(), 5))
		{
			pendingValue = true;
			str = com.belnevo.sfxnet.System.String.wrap(nodeName);
		}

		return str;
	}

	@Override
	protected String getAttribute(String attributeName)
	{
		 return reader.getAttribute(attributeName);
	}

	@Override
	protected String getText(String nodeName)
	{
		String str = null;

		// A null nodeName skips the name match and reads text at the current position.
		if((nodeName != null) && com.belnevo.sfxnet.System.Object.op_Equality(findNode(nodeName), null))
		{
			 str = null;
		}
		else
		{
			reader.getNodeType();
			if (reader.isEmptyElement())
			{
				str = null;
			}
			else
			{
				// Steps into the content, which consumes the start tag, so pendingValue no longer
				// applies.
				reader.read();

				pendingValue = false;

				// node type 3 is text content
				if (reader.getNodeType() == 3)
				{
					String value = reader.getValue();
					str = value;

					boolean terminate = false;

					// Only a named lookup skips to the end element and one node beyond it, leaving
					// the reader on the next sibling; for the element name holding abc this
					// returns abc. A null name leaves the reader on the text node.
					if (nodeName != null)
					{
						do
						{
							if (!reader.read())
							{
								terminate = true;
								break;
							}
						}
						while (reader.getNodeType() != 15);
						if (!terminate)
							reader.read();
					}
				}
				else
				{
					str = null;
				}
			}
		}

		return str;
	}

	@Override
	protected String getNodeName(com.belnevo.sfxnet.System.Object entry)
	{
		return com.belnevo.sfxnet.System.String.unwrap(entry);
	}


	@Override
	public boolean beginRead(com.belnevo.sfxnet.System.Object data, String root)
	{
		if(super.beginRead(data, root))
		{
			reader.getNodeType();
			// The root's Culture attribute, as written by XmlPersistWriter.begin, overrides
			// the constructor's culture. The read then moves on to the next node.
			String cultureName = reader.getAttribute("Culture");
			if(!com.belnevo.sfxnet.System.String.isNullOrEmpty(cultureName))
				super.setCulture(new CultureInfo(cultureName));
			reader.read();

			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
	{
		 return _shallowCopyFrom((XmlPersistReader2)other);
	}

	/**
	 * Both readers then share one XmlReader and one position, so a read through either affects the
	 * other.
	 */
	public XmlPersistReader2 _shallowCopyFrom(XmlPersistReader2 other)
	{
		super._shallowCopyFrom(other);

		pendingValue = other.pendingValue;
		reader = other.reader;

		return this;
	}

	public static Assembly GetAssembly()
	{
		 return new BelneVo_WebForms_Base_8();
	}
}
