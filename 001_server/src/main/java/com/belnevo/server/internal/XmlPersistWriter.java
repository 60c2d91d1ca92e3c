/*
 * Serializes an object graph to XML through a forward-only XmlWriter, using the culture both to
 * lower-case element names and to format numbers. begin must come first: it writes the root
 * element with a Culture attribute and resets both stacks, and dispose later closes the root and
 * the writer. An element for a property is not written at once but kept as a WriteFrame on
 * frameStack. Writing any content calls flushFrames, which writes every pending start tag
 * outermost first, while popFrame with discard drops a frame that received nothing, so empty
 * objects and collections leave no element. assemblyStack holds the assembly of the nearest typed
 * element so that an assembly attribute appears only where it changes, and the writing set stops
 * recursion through back-references.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.server.internal.Internal.IPersistBase;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.Generic.Stack;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.XmlWriter;
import com.belnevo.sfxnet.internal.XmlWriterSettings;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.TypeNameUtil;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.CopyHandle;

public final class XmlPersistWriter extends ComponentBase implements IPersistBase, IPersistWriter, Disposable
{
	/**
	 * Used to lower-case element names and to format item indices and simple item values. The
	 * constructor falls back to the default culture when it is given null.
	 */
	private CultureInfo culture = null;
	/**
	 * The top is the assembly named by the nearest enclosing typed element, or the base assembly
	 * at the root. writeTypeInfo compares each type's assembly against it.
	 */
	private Stack<Assembly> assemblyStack = null;
	/**
	 * Elements opened but not yet written, innermost on top. flushFrames empties the stack in one
	 * pass.
	 */
	private Stack<XmlPersistWriter.WriteFrame> frameStack = null;
	private XmlWriter writer = null;
	// The objects whose properties are being written: XML has no references, so a back-reference
	// to one of them (a leaf's parent) writes nothing instead of recursing.
	private final java.util.Set<com.belnevo.sfxnet.System.Object> writing = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

	public XmlPersistWriter(Stream stream, CultureInfo culture)
	{
		XmlWriterSettings settings = new XmlWriterSettings();
		settings.setIndent(false);

		writer = XmlWriter.create(stream, settings);

		super.setStyle(2);

		frameStack = new Stack<XmlPersistWriter.WriteFrame>();
		assemblyStack = new Stack<Assembly>();

		setCulture(culture != null ? culture : CultureInfo.getDefaultCulture());
	}

	public CultureInfo getCulture()
	{
		 return culture;
	}

	public void setCulture(CultureInfo value)
	{
		 culture = value;
	}

	public void reset()
	{
		 // Closes the innermost element. A still-pending element is dropped with no output; one
		 // already flushed gets its end tag. writeFont relies on this to leave out a font that has
		 // only default values.
		 popFrame(true);
	}

	/**
	 * Returns false only when a pending frame is dropped. Once flushFrames has emptied the stack,
	 * the element being closed is already open in the writer, so only its end tag is written,
	 * whatever discard says.
	 */
	private boolean popFrame(boolean discard)
	{
		 if (frameStack.getCount() > 0)
		 {
			 if (discard)
			 {
				 // the frame was never written, so it is dropped without an element
				 XmlPersistWriter.WriteFrame frame = (XmlPersistWriter.WriteFrame)frameStack.pop();
				 if (frame.pushesAssembly)
					assemblyStack.pop();
				 return false;
			 }
			 else
			 {
				 // Writes all pending start tags, including this one, so that the end tag has a
				 // matching open element.
				 flushFrames();
				 writer.writeEndElement();
			 }
			 return true;
		 }
		 writer.writeEndElement();
		 return true;
	}

	public void dispose()
	{
		 // This end tag closes the root element opened by begin.
		 writer.writeEndElement();
		 writer.close();
	}

	/**
	 * Opens a pending element for the property without type attributes. The answer is always true.
	 */
	public boolean isNamed(String propertyName)
	{
		 pushFrame(propertyName, false, (List<NameValuePair<String, String>>)null);
		 return true;
	}

	private void pushFrame(String propertyName, boolean pushesAssembly, List<NameValuePair<String, String>> extraAttributes)
	{
		// The frame is filled on a fresh clone and a second clone is pushed, so later changes to
		// the local never reach the stack.
		XmlPersistWriter.WriteFrame frame = new XmlPersistWriter.WriteFrame().cloneFrame();
		// Names are lower-cased with the writer's culture, so BackColor becomes backcolor,
		// matching the names writeElementValue produces.
		frame.name = com.belnevo.sfxnet.System.String.toLower(propertyName, getCulture());
		frame.pushesAssembly = pushesAssembly;
		// An empty list leaves no attributes (its erased array could not take the element type).
		if (extraAttributes != null && extraAttributes.getCount() > 0)
		{
			frame.attributes = (NameValuePair<String, String>[])extraAttributes.toArray();
		}
		frameStack.push(frame.cloneFrame());
	}

	/**
	 * Returns false for a null name; the caller then writes the contents straight into the
	 * enclosing element and pops nothing. With no declared type, the runtime type is stored back
	 * into state and written as a type attribute, plus an assembly attribute if needed. A declared
	 * type adds no type attribute.
	 */
	private boolean beginProperty(XmlPersistWriter.PropertyState state)
	{
		 if (state.propertyName == null)
			 return false;
		 if (state.valueType == null)
		 {
			 state.valueType = state.value.GetType();
			 writeTypeInfo(state.propertyName, state.valueType, state.extraAttributes);
		 }
		 else
		 {
			 pushFrame(state.propertyName, false, state.extraAttributes);
		 }
		 return true;
	}

	/**
	 * Resets both stacks and pushes the base assembly, so types from that assembly directly under
	 * the root carry no assembly attribute. XmlPersistReader2.beginRead reads the Culture
	 * attribute back.
	 */
	public boolean begin(com.belnevo.sfxnet.System.Object data, String root)
	{
		 super.initFromObject(data);

		 writer.writeStartDocument();

		 writer.writeStartElement(root);
		 writer.writeAttributeString("Culture", getCulture().getName());

		 frameStack.Clear();
		 assemblyStack.Clear();
		 assemblyStack.push(super.getAssembly());
		 return true;
	}

	public void writeShort(String propertyName, short value)
	{
		 writeElementValue(propertyName, com.belnevo.sfxnet.System.Byte.box(value));
	}

	public void writeShortValue(String arrayItemName, short itemValue)
	{
		 writeElementValue(arrayItemName, Int16.box(itemValue));
	}

	public void writeInt(String propertyName, int value)
	{
		 writeElementValue(propertyName, UInt16.box(value));
	}

	public void writeIntValue(String arrayItemName, int itemValue)
	{
		 writeElementValue(arrayItemName, Int32.box(itemValue));
	}

	public void writeLong(String propertyName, long value)
	{
		 writeElementValue(propertyName, UInt32.box(value));
	}

	public void writeLongValue(String arrayItemName, long itemValue)
	{
		 writeElementValue(arrayItemName, Int64.box(itemValue));
	}

	public void writeLongField(String fieldName, long fieldValue)
	{
		 writeElementValue(fieldName, UInt64.box(fieldValue));
	}

	public void writeFloat(String propertyName, float value)
	{
		 writeElementValue(propertyName, Single.box(value));
	}

	public void writeDouble(String propertyName, double value)
	{
		 writeElementValue(propertyName, com.belnevo.sfxnet.System.Double.box(value));
	}

	public void writeBoolean(String propertyName, boolean value)
	{
		 writeElementValue(propertyName, com.belnevo.sfxnet.System.Boolean.box(value));
	}

	public void writeDateTime(String propertyName, DateTime value)
	{
		 writeElementValue(propertyName, com.belnevo.sfxnet.System.String.wrap(value.format("o")));
	}

	public void writeString(String propertyName, String value)
	{
		 writeElementValue(propertyName, com.belnevo.sfxnet.System.String.wrap(value));
	}

	/**
	 * Writes a closed element with no content, whose type and assembly attributes name the given
	 * type. popFrame(false) forces the element out even though it is empty.
	 */
	public void writeType(String propertyName, Type value)
	{
		 writeTypeInfo(propertyName, value, (List<NameValuePair<String, String>>)null);
		 popFrame(false);
	}

	public void writeColor(String propertyName, Color value)
	{
		// An empty color writes nothing. A named color writes its name, and any other color writes
		// its name after a #.
		if (!value.isEmpty())
		{
			if (value.isNamedColor())
			{
				 writeElementValue(propertyName, com.belnevo.sfxnet.System.String.wrap(value.getName()));
			}
			else
			{
				 writeElementValue(propertyName, com.belnevo.sfxnet.System.String.wrap(com.belnevo.sfxnet.System.String.concat((Object)"#", (Object)value.getName())));
			}
		}
	}

	public void writeFont(String propertyName, Font value)
	{
		// A child element is written only for a value that differs from its default: the usual
		// face name, size 11, or a false style flag. If every value is a default, no child flushes
		// the frame and reset drops the font element; otherwise reset closes it.
		if (value != null)
		{
			String str = com.belnevo.sfxnet.System.String.toUpper(propertyName, getCulture());
			pushFrame(str, false, (List<NameValuePair<String, String>>)null);

			String strName = value.getName();
			float fSize = value.getSize();
			boolean bBold = value.isBold();
			boolean bItalic = value.isItalic();
			boolean bUnderline = value.isUnderline();
			boolean bStrikeout = value.isStrikeout();

			if (com.belnevo.sfxnet.System.String.notEquals(strName, "Segoe UI"))
			{
				writeElementValue("Name", com.belnevo.sfxnet.System.String.wrap(strName));
			}
			if (fSize != 11F)
			{
				writeElementValue("Size", com.belnevo.sfxnet.System.Double.box((double)fSize));
			}
			if (bBold)
			{
				 writeElementValue("Bold", com.belnevo.sfxnet.System.Boolean.box(bBold));
			}
			if (bItalic)
			{
				 writeElementValue("Italic", com.belnevo.sfxnet.System.Boolean.box(bItalic));
			}
			if (bUnderline)
			{
				 writeElementValue("Underline", com.belnevo.sfxnet.System.Boolean.box(bUnderline));
			}

			if(bStrikeout)
				writeElementValue("Strikeout", com.belnevo.sfxnet.System.Boolean.box(bStrikeout));

			reset();
		}
	}

	public void writeImage(String propertyName, Image value)
	{

	}

	public void writeCulture(String propertyName, CultureInfo value)
	{
		String strCultureName;
		strCultureName = null;
		// A null culture writes a single element. Otherwise four number-format entries follow
		// under the same element name.
		if (value != null)
		{
			strCultureName = value.getName();
		}
		writeElementValue(propertyName, com.belnevo.sfxnet.System.String.wrap(strCultureName));
		if (strCultureName != null)
		{
			writeString(propertyName, value.getNumberFormat().getCurrencyDecimalSeparator());
			writeLongValue(propertyName, value.getNumberFormat().getCurrencyDecimalDigits());
			writeString(propertyName, value.getNumberFormat().getCurrencySymbol());
			writeLongValue(propertyName, value.getNumberFormat().getCurrencyPositivePattern());
		}
	}

	/**
	 * Arrays put an index attribute on each item and collections do not, unless the value
	 * implements IListPersist.
	 */
	public void writeArray(String arrayName, Array value, Type arrayType, Type itemType)
	{
		 writeValue(arrayName, value, arrayType, itemType, true);
	}

	public void writeCollection(String collectionName, ICollection value, Type collectionType, Type itemType)
	{
		 writeValue(collectionName, (com.belnevo.sfxnet.System.Object)value, collectionType, itemType, false);
	}

	/**
	 * Writes one item element for each non-null element of an enumerable value. A value that is
	 * not IEnumerable writes nothing. A null element is skipped but still advances the index, so
	 * for a, null, b the items get indices 0 and 2.
	 */
	private void writeItems(com.belnevo.sfxnet.System.Object value, Type itemType, boolean bIncludeIndex)
	{
		 int nCount;
		 IEnumerable enumerable = value instanceof IEnumerable ? (IEnumerable)value : (IEnumerable)null;

		 IListPersist persist = value instanceof IListPersist ? (IListPersist)value : null;
		 if (enumerable != null)
		 {
			 String[] names = null;
			 int nCount1 = 0;

			 // For an IListPersist, findIndex fills names with the index attribute names and
			 // returns how many there are. Every item then gets one attribute per name.
			 if (persist != null)
			 {
				 IListPersist.ItemNames itemNames = new IListPersist.ItemNames(names);
				 nCount = persist.findIndex(itemNames);

				 nCount1 = nCount;
				 names = itemNames.names;
			 }

			 try
			 {
				 int index = 0;
				 IEnumerator enumerator = enumerable.getEnumerator();
				 while (enumerator.moveNext())
				 {
					 com.belnevo.sfxnet.System.Object current = com.belnevo.sfxnet.internal.Boxing.box(enumerator.getCurrent());

					 if (com.belnevo.sfxnet.System.Object.op_Equality(current, null))
					 {
						 index++;
					 }
					 else
					 {
						 com.belnevo.sfxnet.System.Object state = current;
						 List<NameValuePair<String, String>> attributes = new List<NameValuePair<String, String>>();
						 IListPersist.PersistState persistState = null;

						 if (persist != null)
						 {
							 // restoreState may replace the value to write and may supply one
							 // index per name; without indices, the running index is used for
							 // every name. For example, names row and col with indices 3 and 1
							 // give row="3" and col="1".
							 persistState = new IListPersist.PersistState(current, null, state);
							 persist.restoreState(persistState);
							 int[] indices = persistState.indices;
							 state = persistState.state;

							 for (int j = 0; j < nCount1; j++)
							 {
								 int itemIndex = indices != null ? indices[j] : index;
								 attributes.add(new NameValuePair<String, String>(names[j], Int32.box(itemIndex).format(getCulture())));
							 }

							 writeNode("item", state, itemType, attributes);
						 }
						 else
						 {
							 if (bIncludeIndex)
								 attributes.add(new NameValuePair<String, String>("index", Int32.box(index).format(getCulture())));

							 // Simple item types are written as text, converted with the writer's
							 // culture, inside an item element that is flushed first so the text
							 // lands inside it. Other items become nested elements through
							 // writeNode.
							 if ((itemType != null) && ComponentBase.isSimpleType(itemType))
							 {
								 TypeConverter converter = TypeDescriptor.getConverter(itemType);
								 pushFrame("item", false, attributes);
								 flushFrames();
								 String s = com.belnevo.sfxnet.System.String.unwrap(converter.convertTo(null, getCulture(), state, Type.typeOf(com.belnevo.sfxnet.System.String.class)));
								 writer.writeString(s);
								 popFrame(false);
							 }
							 else
							 {
								 writeNode("item", state, itemType, attributes);
							 }
						 }
						 index++;
					 }
				 }
			 }
			 catch(Throwable throwable)
			 {
				 throw throwable;
			 }
		 }
	}

	/**
	 * A null value writes nothing. Whenever beginProperty returns true, valueType is set, so the
	 * pop always discards. A collection whose items flushed its element gets an end tag; an empty
	 * collection leaves no element.
	 */
	private void writeValue(String propertyName, com.belnevo.sfxnet.System.Object value, Type propertyType, Type itemType, boolean bIncludeIndex)
	{
		if (com.belnevo.sfxnet.System.Object.op_Inequality(value, null))
		{
			XmlPersistWriter.PropertyState state = new XmlPersistWriter.PropertyState(propertyName, value, propertyType, null);

			boolean bReq = beginProperty(state);
			Type valueType = state.getValueType();

			writeItems(value, itemType, bIncludeIndex);

			if (bReq)
			{
				popFrame(valueType != null);
			}
		}
	}


	public void writeLongTyped(String propertyName, long value, Type propertyType)
	{
		// The number becomes a value of the enum type, and the element holds that value's text
		// form.
		writeElementValue(propertyName, (com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.toObject(propertyType, value));
	}

	public void writeObject(String propertyName, com.belnevo.sfxnet.System.Object value, Type propertyType)
	{
		writeNode(propertyName, value, propertyType, null);
	}

	/**
	 * Returns the value it wrote, or null when it wrote nothing. That happens for a null value and
	 * for a value already being written further up the current path.
	 */
	private com.belnevo.sfxnet.System.Object writeNode(String propertyName, com.belnevo.sfxnet.System.Object value, Type propertyType, List<NameValuePair<String, String>> extraAttributes)
	{
		com.belnevo.sfxnet.System.Object result = null;
		if (com.belnevo.sfxnet.System.Object.op_Equality(value, null) || writing.contains(value))
		{
			result = null;
		}
		else
		{
			XmlPersistWriter.PropertyState state = new XmlPersistWriter.PropertyState(propertyName, value, propertyType, extraAttributes);
			boolean bReq = beginProperty(state);
			Type valueType = state.getValueType();

			// A value that is not IPersistable gets no content, so its element stays pending and
			// survives only when the pop below does not discard.
			IPersistable persistable = value instanceof IPersistable ? (IPersistable)value : (IPersistable)null;
			if (persistable != null)
			{
				 // Adding before writeTo and removing after it limits the guard to the current
				 // path, so the same object can still be written again elsewhere.
				 writing.add(value);
				 persistable.writeTo(this);
				 writing.remove(value);
			}

			// A pending frame is dropped only when its type was given, comes from the writer's own
			// assembly and it has no extra attributes. Otherwise the element is written even if
			// empty, which keeps its type and index attributes.
			if (bReq)
				 popFrame((propertyType != null) && (valueType.getAssembly() == super.getAssembly()) && ((extraAttributes == null) || (extraAttributes.getCount() == 0)));


			result = value;
		}
		return result;
	}

	/**
	 * Afterwards the stack is empty and every formerly pending element is open in the writer; each
	 * is closed later by one popFrame that writes its end tag. For example, pending a then b come
	 * out as start tag a followed by start tag b.
	 */
	private void flushFrames()
	{
		while (frameStack.getCount() > 0)
		{
			XmlPersistWriter.WriteFrame[] frames = (XmlPersistWriter.WriteFrame[])frameStack.toArray();
			// the array lists the top of the stack first, so the outermost frame is written first from the end
			for (int i = frames.length - 1; i >= 0; i--)
			{
				XmlPersistWriter.WriteFrame frame = frames[i];
				writer.writeStartElement(frame.name);
				if (frame.attributes != null)
				{
					for (NameValuePair<String, String> pair : frame.attributes)
					{
						NameValuePair<String, String> attr = pair.copy();
						writer.writeAttributeString(attr.getKey(),attr.getValue());
					}
				}
			}
			frameStack.Clear();
		}
	}

	/**
	 * A null name writes nothing. Pending enclosing elements are flushed first so the value nests
	 * inside them, and a null value becomes an empty element.
	 */
	private void writeElementValue(String propertyName, com.belnevo.sfxnet.System.Object value)
	{
		if(propertyName != null)
		{
			flushFrames();
			writer.writeElementString(com.belnevo.sfxnet.System.String.toLower(propertyName, getCulture()), (com.belnevo.sfxnet.System.Object.op_Equality(value, null) ? com.belnevo.sfxnet.System.String.wrap("") : value).ToString());
		}
	}

	/**
	 * Always adds a type attribute. It adds an assembly attribute, and pushes onto assemblyStack,
	 * only when the type's assembly differs from the top of the stack. The frame records that push
	 * so that discarding it pops the assembly again. A list passed in is extended in place.
	 */
	private void writeTypeInfo(String propertyName, Type propertyType, List<NameValuePair<String, String>> extraAttributes)
	{
		boolean bPushesAssembly = false;
		String typeName = TypeNameUtil.normalizeTypeName(propertyType.getFullName());

		if (extraAttributes == null)
			extraAttributes = new List<NameValuePair<String, String>>();
		extraAttributes.add(new NameValuePair<String, String>("type", typeName));

		Assembly assembly = propertyType.getAssembly();
		if (assembly != assemblyStack.peek())
		{
			 extraAttributes.add(new NameValuePair<String, String>("assembly", assembly.getAssemblyName().getName()));
			 assemblyStack.push(assembly);
			 bPushesAssembly = true;
		}
		pushFrame(propertyName, bPushesAssembly, extraAttributes);
	}

	/**
	 * Carries one property into beginProperty and back out. beginProperty fills valueType with the
	 * runtime type when it was null, and callers read it afterwards.
	 */
	static class PropertyState
	{
		public String propertyName = null;
		public com.belnevo.sfxnet.System.Object value = null;
		public Type valueType = null;
		public List<NameValuePair<String, String>> extraAttributes = null;

		private PropertyState(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType, List<NameValuePair<String, String>> extraAttributes)
		{
			 this.propertyName = propertyName;
			 this.value = value;
			 this.valueType = valueType;
			 this.extraAttributes = extraAttributes;
		}

		public Type getValueType()
		{
			 return valueType;
		}
	}

	/**
	 * One pending start tag: the element name, the attributes to write with it, and whether
	 * writeTypeInfo pushed an assembly for it.
	 */
	static final class WriteFrame extends CopyHandle
	{
		public NameValuePair<String, String>[] attributes = null;
		public String name = null;
		public boolean pushesAssembly = false;

		public WriteFrame()
		{
			reset();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			return _shallowCopyFrom((XmlPersistWriter.WriteFrame)other);
		}

		public XmlPersistWriter.WriteFrame _shallowCopyFrom(XmlPersistWriter.WriteFrame other)
		{
			super._shallowCopyFrom(other);

			attributes = other.attributes;
			name = other.name;
			pushesAssembly = other.pushesAssembly;

			return this;
		}

		public XmlPersistWriter.WriteFrame copyFrom(XmlPersistWriter.WriteFrame other)
		{
			return (XmlPersistWriter.WriteFrame)_shallowCopyFrom(other);
		}

		public CopyHandle cloneObject()
		{
			 return cloneFrame();
		}

		public XmlPersistWriter.WriteFrame cloneFrame()
		{
			 // A memberwise clone, so the copy shares the attributes array with the original.
			 return (XmlPersistWriter.WriteFrame)_memberwiseClone();
		}

		public static XmlPersistWriter.WriteFrame[] createArray(int length)
		{
			 // Each slot gets its own fresh frame rather than null.
			 XmlPersistWriter.WriteFrame[] result = new XmlPersistWriter.WriteFrame[length];
			 for (int j = 0; j < length; j++)
				 result[j] = new XmlPersistWriter.WriteFrame();
			 return result;
		}

		/**
		 * Frames are equal when their names, their pushesAssembly flags and their wrapped
		 * attribute arrays compare equal. hashCodeFrame sums the hashes of the same three fields.
		 */
		protected boolean equalsFrame(com.belnevo.sfxnet.System.Object other)
		{
			if(com.belnevo.sfxnet.System.Object.op_Equality(other, null))
				 return false;
			else if (!(other instanceof XmlPersistWriter.WriteFrame))
				 return false;
			else if (!((com.belnevo.sfxnet.System.Object)Array.wrap(this.attributes))
				.Equals(Array.wrap(((XmlPersistWriter.WriteFrame)other).attributes)))
				 return false;
			else if (!java.util.Objects.equals(this.name, ((XmlPersistWriter.WriteFrame)other).name))
				 return false;
			else if (this.pushesAssembly != ((XmlPersistWriter.WriteFrame)other).pushesAssembly)
				 return false;
			else
				 return true;
		}

		protected int hashCodeFrame()
		{
			 int hashCode = 0;
			 hashCode += ((com.belnevo.sfxnet.System.Object)Array.wrap(attributes)).GetHashCode();
			 hashCode += com.belnevo.sfxnet.System.String.wrap(name).GetHashCode();
			 hashCode += com.belnevo.sfxnet.System.Boolean.box(pushesAssembly).GetHashCode();

			 return hashCode;
		}

		public void reset()
		{
			 attributes = null;
			 name = null;
			 pushesAssembly = false;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
