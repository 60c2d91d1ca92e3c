package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;
import com.belnevo.sfxnet.internal.XmlAttribute;
import com.belnevo.sfxnet.internal.XmlDocumentLoader;
import com.belnevo.sfxnet.internal.XmlParseException;
import com.belnevo.sfxnet.internal.XmlNodeList;

/** XmlPersistReader class implements a reader for reading from XML.
 */
public final class XmlPersistReader extends PersistReaderBase
{
	/** Creates a new instance of the persist xml reader.
	 *  It sets the IO.Stream that contains the XmlDocument containing the data.
	 *
	 *  @param stream the input stream where content is in XmlDocument format.
	 *  @param culture default culture used by the reader.
	 */
	public XmlPersistReader(Stream stream, CultureInfo culture)
	{
		super();

		XmlDocumentLoader document = new XmlDocumentLoader();

		try
		{
			// If parsing fails, the document becomes null and the current node is left unset.
			// findNode then always returns null.
			document.load(stream);
			this.currentNode = document.getDocument();
		}
		catch (XmlParseException dummy)
		{
			document = null;
		}
		this.document = document;

		// The culture is set after loading and is used for the case-insensitive name matching in
		// findNode.
		super.setCulture(culture);
	}

	/** Retrieves the enumeration of subnodes.
	 *
	 *  @return enumerable over the child nodes of the current node
	 */
	@Override
	protected IEnumerable getNodes()
	{
		return new XmlPersistReader.ChildNodeEnumerator(this.currentNode);
	}

	/** Does nothing for XML persistence.
     *
     * @param root the node being processed
	 */
	@Override
	protected void processEntry(Object root)
	{
	}
   
	/** Uses the new root node provided.
     *
     * @param root the new root node to be processed.
     */
	@Override
	protected void applyEntry(Object root)
	{
		this.currentNode = (XmlNode) root;
	}

	/** Sets the current node to the specified one and returns the
	 *  previous current node.
	 *
	 *  @param root the new current node
	 *  @return the previous current node
	 */
	@Override
	protected Object getValue(Object root)
	{
		// The caller gets back the previous node so it can restore it after reading the child.
		XmlNode oldNode = this.currentNode;

		this.currentNode = (XmlNode) root;

		return oldNode;
	}

	/** Attempts to find the node with the requested element name.
	 * 
	 *  @param  name the name of the element that we're looking for.
	 *  @return the node if found, null, otherwise.
	 */
	@Override
	protected Object findNode(String name)
	{
		Object obj = null;

		if (this.document == null)
			return null;

		// Only the direct children of the current node are searched. The first name match wins,
		// ignoring case under the reader's culture. It is taken out of the document, so elements
		// written under one name (the commands of a collection) are read in turn.
		for (IEnumerator iter = ((IEnumerable) (this.currentNode)).getEnumerator(); iter.moveNext(); )
		{
			XmlNode child = (XmlNode) iter.getCurrent();
			String childName = child.getName();

			if (0 == com.belnevo.sfxnet.System.String.compare(name, childName, true, super.getCulture()))
			{
				obj = child;
				this.currentNode.removeChild(child);
				break;
			}
		}
		return obj;
	}
	
	/** Reads the attribute by name.
	 * 
	 *  @param name the name of the attribute we're looking for.
	 *  @return the string value of the attribute if found, a 
	 *          null reference otherwise.
	 */
	@Override
	protected String getAttribute(String name)
	{
		// A missing attribute gives null, not an empty string.
		XmlAttribute attribute = this.currentNode.getAttributes().getNamedItem(name);

        return com.belnevo.sfxnet.System.String.asString(attribute == null
            ? null
            : com.belnevo.sfxnet.System.String.fromValue(attribute.getValue()));
	}

	/** Reads the text of the current element.
	 *  @param  name the name of the element whose text is needed.
	 *          If null, returns the text of the current node.
	 *  @return the string text of the element
	 */
	@Override
	protected String getText(String name)
	{
		XmlNode node = this.currentNode;

		// A null name reads the current node's own text. If the named child is absent, null is
		// returned.
		if (name != null)
		{
			if (null == (node = (XmlNode) this.findNode(name)))
				return null;
		}
		return com.belnevo.sfxnet.System.String.fromText(node.getInnerText());
	}

	@Override
	protected String getNodeName(Object root)
	{
		return ((XmlNode) root).getName();
	}

	/** Attaches the root document to the reader and continues loading from there.
	 *  
	 *  @param owner the class that owns the persisted data
	 *  @param version the persist version for managing object's
	 *         persisted data.
	 */
	@Override
	public boolean beginRead(Object owner, String version)
	{
		if (super.beginRead(owner, version) && this.document != null)
		{
			// When the base accepts the root, reading restarts from the document node, whatever
			// node was current before.
			this.currentNode = this.document.getDocument();
			return true;
		}
		return false;
	}

	/** Makes a shallow copy of the current object.
	 * 
	 * @param value the object whose state is to be copied
	 */
	@Override
	public Object _shallowCopyFrom(Object value)
	{
		super._shallowCopyFrom((XmlPersistReader) value);
		XmlPersistReader src = (XmlPersistReader) value;
		// The copy shares the document and the current node with the source.
		this.currentNode = src.currentNode;
		this.document = src.document;
		return this;
	}

	//--------------------------------------------------------------------
	// Inner Class:		ChildNodeEnumerator
	//      enumerator for child nodes
	//--------------------------------------------------------------------
	/** @exclude */ public static final class ChildNodeEnumerator extends Object implements IEnumerable, IEnumerator
	{
		/** constructor for enumerator 
		 *  
		 *  @param node the root node whose child nodes enumerator is needed
		 */
		public ChildNodeEnumerator(XmlNode node)
		{
			// Starting at -1 puts the enumerator before the first child, so the first moveNext
			// lands on index 0.
			this.index = -1;
			this.children = node.getChildNodes();
		}
		/** returns the current element */
		public Object getCurrent()
		{
			return this.children.itemAt(this.index);
		}

		public IEnumerator getEnumerator()
		{
			// Returns itself, so a second pass over the same instance needs reset first.
			return this;
		}
		/** moves to the next child node */
		public boolean moveNext()
		{
			this.index ++;
			return this.index < this.children.getCount();
		}
		/** reset for the iterator */
		public void reset()	{
			this.index = -1;
		}

		@Override
		public Object _shallowCopyFrom(Object value)
		{
			super._shallowCopyFrom((XmlPersistReader.ChildNodeEnumerator) value);
			XmlPersistReader.ChildNodeEnumerator src = (XmlPersistReader.ChildNodeEnumerator) value;
			this.index = src.index;
			this.children = src.children;
			return this;
		};

		/** @exclude */ public static Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8(); }

		private int index = 0;
		private XmlNodeList children = null;
	}
	/** node corresponding to the current element */
	private XmlNode currentNode = null;
	/** document to read from */
	private XmlDocumentLoader document = null;

	/** @exclude */ public static Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8(); }
}
