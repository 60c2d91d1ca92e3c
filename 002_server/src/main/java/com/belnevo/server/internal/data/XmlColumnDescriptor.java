/*
 * Describes one column of an XML-backed table and reads that column's value from a row node.
 * getValue2 takes the text either from the child element whose name matches the column or from the
 * same-named attribute, then converts it by the type code captured at construction. Conversion
 * uses the owning XmlDataProvider's culture and date format. The owner is kept by reference, so
 * those settings are read at each call rather than frozen when the descriptor is built.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Xml.XmlNode;
import com.belnevo.sfxnet.internal.XmlElementImpl;

public class XmlColumnDescriptor extends DataPropertyDescriptor
{

	private String description = null;
	private String m_name = null;
	/**
	 * Type code of the column type, computed once in the constructor and used by getValue2 to pick
	 * a parser.
	 */
	private int typeCode = 0;
	private XmlDataProvider owner = null;

	public XmlColumnDescriptor(XmlDataProvider owner, String name, Type type, String description)
	{
		super(name, type);
		this.m_name = name;
		this.description = description;
		this.typeCode = Type.getTypeCode(type);
		this.owner = owner;
	}

	@Override
	public String getDisplayName() // getter
	{
		// Falls back to the column name when no description was given, so a COLUMN element without
		// DESCRIPTION still shows its NAME.
		return com.belnevo.sfxnet.System.String.isNullOrEmpty(this.description) ? this.m_name : this.description;
	}

	@Override
	public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component)
	{
		com.belnevo.sfxnet.System.Object result = null;
		// Accepts either an XmlElementImpl directly or any XmlNode, which is converted with
		// asElement.
		XmlElementImpl element = ((Object) component instanceof XmlElementImpl ? (XmlElementImpl) (Object) component : null); // as
		if (element == null)
		{
			XmlNode node = (component instanceof XmlNode ? (XmlNode) component : null); // as
			if (node != null)
			{
				element = node.asElement();
			}
		}
		String value = null;
		// values are read from child elements or from attributes of the row
		boolean fromElement = element.hasChildNodes();
		// The provider's explicit setting overrides the child-node guess only after
		// setRowsAsElements has been called, since that call is what turns the enabled flag on.
		if (this.owner.getRowsAsElementsEnabled())
		{
			fromElement = this.owner.getRowsAsElements();
		}
		if (fromElement)
		{
			IEnumerator e = element.getChildNodes(1).getEnumerator();
			while (e.moveNext())
			{
				XmlElementImpl subElement = (XmlElementImpl) (Object) e.getCurrentValue();
				// Only the first child whose name matches is used; later children with the same
				// name are ignored.
				if (com.belnevo.sfxnet.System.String.areEqual(subElement.getName(), this.m_name))
				{
					value = subElement.getValue();
					break;
				}
			}
			if (value == null)
			{
				return null;
			}
		}
		else
		{
			value = element.getAttribute(this.m_name, element.getNamespaceURI());
			// An empty attribute counts as missing here, so attribute rows give null even for
			// string columns. An empty child element, by contrast, reaches the type check below.
			if (com.belnevo.sfxnet.System.String.isNullOrEmpty(value))
			{
				return null;
			}
		}
		if (com.belnevo.sfxnet.System.String.getLength(value) == 0 && this.typeCode != 18)
		{
			// empty text yields null except for string columns
		}
		else
		{
			switch (this.typeCode)
			{
			case 14:

				result = com.belnevo.sfxnet.System.Double.box(com.belnevo.sfxnet.System.Double.parse(value, this.owner.getCulture()));
				break;

			case 3:

				result = com.belnevo.sfxnet.System.Boolean.box(com.belnevo.sfxnet.System.Boolean.parse(value));
				break;

			case 6:

				result = com.belnevo.sfxnet.System.Byte.box(com.belnevo.sfxnet.System.Byte.parse(value, this.owner.getCulture()));
				break;

			case 7:

				result = Int16.box(Int16.parse(value, this.owner.getCulture()));
				break;

			case 9:

				result = Int32.box(Int32.parse(value, this.owner.getCulture()));
				break;

			case 13:

				result = Single.box(Single.parse(value, this.owner.getCulture()));
				break;

			case 16:

				// Text that does not match the owner's date format exactly is not accepted by
				// parseExact.
				result = DateTime.parseExact(value, this.owner.getDateFormat(), this.owner.getCulture());
				break;

			case 8:
			case 4:
			case 5:
			case 18:
			// Type codes without a parser of their own land here and keep the raw text as a boxed
			// string.
			default:

				result = com.belnevo.sfxnet.System.String.box(value);
				break;
			}
		}
		return result;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source_)
	{
		// Copies references only, so the copy shares the same owner provider and sees its later
		// culture and format changes.
		XmlColumnDescriptor source = (XmlColumnDescriptor) source_;
		super._shallowCopyFrom(source);
		this.description = source.description;
		this.m_name = source.m_name;
		this.typeCode = source.typeCode;
		this.owner = source.owner;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

}
