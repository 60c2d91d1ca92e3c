/*
 * Serves tabular data from XML, taken either from a loaded document whose root holds COLUMNS and
 * ROW children or from a row list handed in through loadRows or setRows. When a row list is
 * present, getCount, getItemObject and enumeration use it instead of the document. Otherwise they
 * walk from the document's first ROW through its following siblings. getDataSource turns the
 * configured columns, or the COLUMN elements in the XML, into XmlColumnDescriptor objects that
 * read row values through this provider's culture, date format and row-as-elements settings.
 * setStringAmbient must be called before any failing path, because every error message is
 * localized through it.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Data.XmlColumnCollection;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.Internal.IRequireStringAmbient;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Xml.XmlNode;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.GeneralException;
import com.belnevo.sfxnet.internal.Holders;
import com.belnevo.sfxnet.internal.NotSupportedException2;
import com.belnevo.sfxnet.internal.XmlDocumentImpl;
import com.belnevo.sfxnet.internal.XmlElementImpl;
import com.belnevo.sfxnet.internal.XmlElementList;
import com.belnevo.sfxnet.internal.XmlItem;
import com.belnevo.sfxnet.internal.XmlNodeEnumerable;
import com.belnevo.sfxnet.internal.XmlNodeImpl;

public class XmlDataProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, IRequireStringAmbient, IEnumerable
{

	/**
	 * Used by the descriptors for number and date parsing, and here for lowercasing column type
	 * names.
	 */
	private CultureInfo culture = null;
	private String dateFormat = null;
	private boolean rowsAsElementsEnabled = false;
	private IStringAmbient stringAmbient = null;
	private XmlColumnCollection columns = null;
	/**
	 * Row list set by loadRows or setRows; while it is null, row access falls back to the
	 * document's ROW nodes.
	 */
	private IEnumerable rows = null;
	private boolean rowsAsElements = false;
	private XmlDocumentImpl document = null;
	/**
	 * COLUMNS element captured by loadRows; getDataSource prefers it over a COLUMNS child of the
	 * document.
	 */
	private XmlElementImpl columnsElement = null;

	public XmlDataProvider()
	{
		super();
		this.document = new XmlDocumentImpl();
		// en-US is the default culture, so numeric text uses a period as the decimal separator
		// until setCulture is called.
		this.setCulture(new CultureInfo("en-US"));
		// Left null so that getDataSource fills it from the culture's date pattern the first time
		// it runs.
		this.setDateFormat(null);
		this.rows = null;
		// Keeps the descriptors deciding per row from hasChildNodes until setRowsAsElements is
		// called.
		this.setRowsAsElementsEnabled(false);
	}

	public XmlColumnCollection getColumns() // getter
	{
		// Created on first request. getDataSource reads the field directly, so a collection that
		// was never requested counts as no configured columns.
		if (this.columns == null)
		{
			this.columns = new XmlColumnCollection();
		}
		return this.columns;
	}

	public CultureInfo getCulture() // getter
	{
		return this.culture;
	}

	public void setCulture(CultureInfo value) // setter
	{
		this.culture = value;
	}

	public String getDateFormat() // getter
	{
		return this.dateFormat;
	}

	public void setDateFormat(String value) // setter
	{
		this.dateFormat = value;
	}

	public boolean getRowsAsElements() // getter
	{
		return this.rowsAsElements;
	}

	public void setRowsAsElements(boolean value) // setter
	{
		this.rowsAsElements = value;
		// Setting either value turns the enabled flag on, and nothing here turns it off again, so
		// the choice then applies to every row.
		this.setRowsAsElementsEnabled(true);
	}

	public boolean getRowsAsElementsEnabled() // getter
	{
		return this.rowsAsElementsEnabled;
	}

	private void setRowsAsElementsEnabled(boolean value) // setter
	{
		this.rowsAsElementsEnabled = value;
	}

	/**
	 * The first ROW child of the document element, or null when the document has no element.
	 */
	private XmlNode firstRow()
	{
		XmlNode root = this.document.getDocumentElement();
		return root == null ? null : root.selectSingleNode("ROW");
	}

	public int getCount()
	{
		int result = 0;
		if (this.rows != null)
		{
			// Treats the row source as an IList, which holds for the List built by loadRows.
			result = ((IList) this.rows).getCount();
		}
		else
		{
			int count = 0;
			// Counts the first ROW and every sibling node after it. For example, a root with three
			// ROW children gives 3, and a document without a root or without a ROW gives 0.
			XmlNode n = this.firstRow();
			while (n != null)
			{
				count++;
				n = n.getNextSibling();
			}
			result = count;
		}
		return result;
	}

	/**
	 * Gives the row at a zero-based position. In document mode it walks siblings from the first
	 * ROW, so cost grows with the index, and an index that is negative or past the end returns
	 * null.
	 */
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		com.belnevo.sfxnet.System.Object result = null;
		if (this.rows != null)
		{
			result = (com.belnevo.sfxnet.System.Object) ((IList) this.rows).getItem(index);
		}
		else
		{
			int current = 0;
			XmlNode n = this.firstRow();
			while (n != null)
			{
				if (current == index)
				{
					return n;
				}
				current++;
				n = n.getNextSibling();
			}
		}
		return result;
	}

	private Type parseColumnType(String type)
	{
		// Lowercasing makes the TYPE attribute case-insensitive, so "DateTime" becomes "datetime".
		String typeName = com.belnevo.sfxnet.System.String.toLower(type, this.getCulture());
		if (typeName != null)
		{
			// Built once and stored in the shared TypeCodes field, so every provider reuses the
			// same map.
			if (TypeCodes.typeCodeMap == null)
			{
				Dictionary map = new Dictionary(9);
				map.add("string", 0);
				map.add("integer", 1);
				map.add("double", 2);
				map.add("short", 3);
				map.add("float", 4);
				map.add("boolean", 5);
				map.add("byte", 6);
				map.add("date", 7);
				map.add("datetime", 8);
				TypeCodes.typeCodeMap = map;
			}
			// The holder acts as an out parameter: tryGetValue writes the matching code into
			// value.value. The switch is consulted only when the name was found.
			Holders.KeyValueHolder value = new Holders.KeyValueHolder(typeName, 0);
			boolean found = TypeCodes.typeCodeMap.tryGetValue(value);
			int code = (Integer) value.value;
			if (found)
			{
				Type result_ = null;
				switch (code)
				{

				case 0:

					result_ = Type.typeOf(com.belnevo.sfxnet.System.String.class);
					return result_;

				case 1:

					result_ = Type.typeOf(Int32.class);
					return result_;

				case 2:

					result_ = Type.typeOf(com.belnevo.sfxnet.System.Double.class);
					return result_;

				case 3:

					result_ = Type.typeOf(Int16.class);
					return result_;

				case 4:

					result_ = Type.typeOf(Single.class);
					return result_;

				case 5:

					result_ = Type.typeOf(com.belnevo.sfxnet.System.Boolean.class);
					return result_;

				case 6:

					result_ = Type.typeOf(com.belnevo.sfxnet.System.Byte.class);
					return result_;

				// "date" and "datetime"
				case 7:
				case 8:

					result_ = Type.typeOf(DateTime.class);
					return result_;

				default:
					break;
				}
			}
		}
		// Reached for any name not in the map, such as "long", and reports InvalidColumnType
		// through the string ambient.
		throw new GeneralException(this.stringAmbient.localize("InvalidColumnType"));
	}

	public void loadXmlString(String xml)
	{
		this.document.loadXml(xml);
	}

	/**
	 * Splits the given nodes into the COLUMNS element and ROW elements and ignores any other
	 * names; when several COLUMNS elements appear, the last one is kept. Every item must be an
	 * XmlItem, since each is cast and converted with asElement.
	 */
	public void loadRows(IEnumerable nodes)
	{
		List rowList = new List();
		try
		{
			IEnumerator enumerator = nodes.getEnumerator();
			while (enumerator.moveNext())
			{
				XmlElementImpl element = ((XmlItem) enumerator.getCurrentValue()).asElement();
				if (com.belnevo.sfxnet.System.String.equals(element.getName(), "COLUMNS", 5))
				{
					this.columnsElement = element;
				}
				else if (com.belnevo.sfxnet.System.String.equals(element.getName(), "ROW", 5))
				{
					rowList.add(element);
				}
			}

		}
		catch (Throwable exception)
		{
			throw exception;
		}
		// rows is replaced only when at least one ROW was found, so input with no ROW leaves any
		// earlier rows, or the document fallback, in place.
		if (((IList) rowList).getCount() > 0)
		{
			this.rows = rowList;
		}
	}

	public void loadXmlStream(Stream stream)
	{
		this.document.loadStream(stream);
	}

	/**
	 * Replaces the row source directly, without the ROW filtering that loadRows applies.
	 */
	public void setRows(XmlNodeEnumerable rows)
	{
		this.rows = rows;
	}

	public void loadXmlFile(String filename)
	{
		this.document.loadFile(filename);
	}

	public PropertyDescriptorList getDataSource()
	{
		PropertyDescriptorList result = null;
		// The default pattern is written back into dateFormat, so it stays fixed for later calls
		// even if the culture changes afterwards.
		if (this.getDateFormat() == null)
		{
			this.setDateFormat(this.getCulture().getDateTimeFormat().getDatePattern());
		}
		PropertyDescriptor[] propDescArray = null;
		// explicitly configured columns take precedence over the COLUMNS element of the XML
		if (this.columns != null && this.columns.getCount() > 0)
		{
			propDescArray = new PropertyDescriptor[this.columns.getCount()];
			int i = 0;
			try
			{
				IEnumerator enumerator = ((IEnumerable) this.columns).getEnumerator();
				while (enumerator.moveNext())
				{
					ColumnInfo column = (ColumnInfo) enumerator.getCurrentValue();
					// Each configured column keeps its own name, type and description; the XML's
					// COLUMN elements are not read in this branch.
					propDescArray[i++] = new XmlColumnDescriptor(this, column.getName(), column.getType(), column.getDescription());
				}
			}
			catch (Throwable exception)
			{
				throw exception;
			}
		}
		else
		{
			XmlElementList columnElements = null;
			// A COLUMNS element captured by loadRows wins over one under the document's root.
			if (this.columnsElement != null)
			{
				columnElements = this.columnsElement.getElementsByTagName("COLUMN", this.columnsElement.getNamespaceURI());
			}
			else if (this.document.getDocumentElement() != null)
			{
				XmlNodeImpl node = this.document.getDocumentElement().selectSingleNode("COLUMNS");
				if (node != null)
				{
					XmlElementImpl element = node.asElement();
					columnElements = element.getElementsByTagName("COLUMN", element.getNamespaceURI());
				}
			}
			if (columnElements != null)
			{
				propDescArray = new PropertyDescriptor[columnElements.getCount()];
				int i = 0;
				try
				{
					IEnumerator enumerator = ((IEnumerable) columnElements).getEnumerator();
					while (enumerator.moveNext())
					{
						XmlElementImpl element = (XmlElementImpl) (Object) enumerator.getCurrentValue();
						String name = element.getAttribute("NAME", element.getNamespaceURI());
						String type = element.getAttribute("TYPE", element.getNamespaceURI());
						String description = element.getAttribute("DESCRIPTION", element.getNamespaceURI());
						// NAME and TYPE are required on every COLUMN. DESCRIPTION may be absent,
						// and the descriptor then shows NAME.
						if (com.belnevo.sfxnet.System.String.isNullOrEmpty(name) || com.belnevo.sfxnet.System.String.isNullOrEmpty(type))
						{
							throw new GeneralException(this.stringAmbient.localize("InvalidColumnAttrs"));
						}
						// An unknown TYPE stops the whole build with InvalidColumnType from
						// parseColumnType.
						propDescArray[i++] = new XmlColumnDescriptor(this, name, this.parseColumnType(type), description);

					}
				}
				catch (Throwable exception)
				{
					throw exception;
				}
			}
		}
		// Covers two cases: no column source at all, and a COLUMNS element with zero COLUMN
		// children, which yields an empty array.
		if (propDescArray == null || propDescArray.length == 0)
		{
			throw new GeneralException(this.stringAmbient.localize("InvalidXmlFile"));
		}
		result = new PropertyDescriptorList(propDescArray);

		return result;
	}

	public void setStringAmbient(IStringAmbient stringAmbient)
	{
		this.stringAmbient = stringAmbient;
	}

	public IEnumerator getEnumerator()
	{
		// Each call gives a new enumerator starting in state 0, so separate enumerations do not
		// interfere.
		RowEnumerator rowEnumerator = new RowEnumerator(0);
		rowEnumerator.owner = this;
		return rowEnumerator;
	}

	/**
	 * Hand-written state machine for iterating rows. State 1 marks a call in progress on the inner
	 * enumerator, and state -1 means finished or between steps; the states 0, 2 and 3 are
	 * described in moveNext. For a row list holding A and B, calls return true with A, then true
	 * with B, then false after the inner enumerator is disposed, and false on every later call.
	 */
	static final class RowEnumerator extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<com.belnevo.sfxnet.System.Object>, IEnumerator, Disposable
	{
		private int state = 0;
		private com.belnevo.sfxnet.System.Object current = null;
		public XmlDataProvider owner = null;
		public IEnumerator innerEnumerator = null;
		public Disposable innerDisposable = null;
		public XmlNode currentNode = null;
		public XmlNode rowNode = null;

		public RowEnumerator(int state)
		{
			super();
			this.state = state;
		}

		public com.belnevo.sfxnet.System.Object getCurrent()
		{
			return this.current;
		}

		public com.belnevo.sfxnet.System.Object getCurrentValue()
		{
			return this.current;
		}

		private void disposeInner()
		{
			this.state = -1;
			this.innerDisposable = this.innerEnumerator instanceof Disposable ? (Disposable) this.innerEnumerator : null; // as
			if (this.innerDisposable != null)
			{
				this.innerDisposable.dispose();
			}
		}

		public boolean moveNext()
		{
			try
			{
				// states: 0 = not started, 2 = walking the supplied rows, 3 = walking the document's ROW siblings
				documentRows:
				{
					switch (this.state)
					{
					case 0:
						// Set to -1 first so that if row discovery fails partway, later calls land
						// in the default branch and return false.
						this.state = -1;
						if (this.owner.rows != null)
						{
							this.innerEnumerator = this.owner.rows.getEnumerator();
							// Being in state 1 while the inner enumerator advances means a
							// GeneralException thrown from it still lets dispose release that
							// enumerator.
							this.state = 1;
							break;
						}
						this.rowNode = this.owner.firstRow();
						// Leaves the switch and skips the inner-enumerator code; the null check
						// after the block ends the walk when the document has no ROW.
						break documentRows;

					case 2:
						this.state = 1;
						break;
					case 3:
						this.state = -1;
						// Advances to the next sibling node whatever its name, matching the walk
						// that getCount uses.
						this.rowNode = this.rowNode.getNextSibling();
						break documentRows;
					default:
						return false;
					}
					if (!this.innerEnumerator.moveNext())
					{
						// disposeInner also sets state -1, so later calls return false without
						// touching the inner enumerator again.
						this.disposeInner();
						return false;
					}
					this.currentNode = (XmlNode) this.innerEnumerator.getCurrentValue();
					this.current = this.currentNode;
					this.state = 2;
					return true;
				}

				if (this.rowNode == null)
					return false;
				this.current = this.rowNode;
				this.state = 3;
				return true;

			}
			catch (GeneralException exception)
			{
				// Releases the inner enumerator before the exception propagates; other exception
				// types pass through without this step.
				this.dispose();
				throw exception;
			}
		}

		public void reset()
		{
			// Resetting is not supported; call getEnumerator again for a fresh pass.
			throw new NotSupportedException2();
		}

		public void dispose()
		{
			// Only states 1 and 2 hold a live inner enumerator; in document mode there is nothing
			// to release.
			switch (this.state)
			{

			case 1:
			case 2:

				this.disposeInner();
				break;

			default:
				break;
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source_)
		{
			RowEnumerator source = (RowEnumerator) source_;
			super._shallowCopyFrom(source);
			this.state = source.state;
			this.current = source.current;
			this.owner = source.owner;
			this.innerEnumerator = source.innerEnumerator;
			this.innerDisposable = source.innerDisposable;
			this.currentNode = source.currentNode;
			this.rowNode = source.rowNode;
			return this;
		}

		public Object getCurrentItem()
		{
			return this.getCurrent();
		}

	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source_)
	{
		// Copies references only, so the copy shares the source's document, columns collection and
		// row list, and loading into either one affects both.
		XmlDataProvider source = (XmlDataProvider) source_;
		super._shallowCopyFrom(source);
		this.culture = source.culture;
		this.dateFormat = source.dateFormat;
		this.rowsAsElementsEnabled = source.rowsAsElementsEnabled;
		this.stringAmbient = source.stringAmbient;
		this.columns = source.columns;
		this.rows = source.rows;
		this.rowsAsElements = source.rowsAsElements;
		this.document = source.document;
		this.columnsElement = source.columnsElement;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

}
