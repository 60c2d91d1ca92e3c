/*
 * Restores objects from a tree of nodes that subclasses expose through abstract hooks such as
 * findNode, getValue, getText, getAttribute, getNodes and applyEntry. Scalar readers take the text
 * stored under a property name, parse it with the reader's culture, and write into the parameter
 * holder only when parsing succeeds. Structured readers (object, collection, array, type, font)
 * first enter a named child through isNamed, which puts a StackEntry on entryStack, then read from
 * that child and call reset to hand the saved value to applyEntry. Types come from the "type" and
 * "assembly" attributes and are resolved against assemblyStack, which beginRead seeds, so
 * beginRead must run before any read. Array and list readers walk getNodes, pair getValue with
 * applyEntry for each child, and recurse into readObjectProperty with a null name.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.server.internal.Internal.IPersistBase;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.Generic.Stack;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.ade;
import com.belnevo.sfxnet.internal.is;
import com.belnevo.sfxnet.internal.je;

/** 
 Base for readers that restore persisted objects from a tree of nodes.
*/
public abstract class PersistReaderBase extends ComponentBase implements IPersistBase, IPersistReader, je
{
	/**
	 * Culture passed to every parser and converter in this class; it stays null until setCulture
	 * is called, and the parsers then receive null.
	 */
	private CultureInfo culture = null;
	/**
	 * Assemblies used by resolveType to look up class names; beginRead clears it and seeds it with
	 * this component's assembly.
	 */
	private Stack<Assembly> assemblyStack = null;
	/**
	 * Holds one StackEntry for each child entered by isNamed; reset takes an entry back through
	 * ai() and applies its value, so each true result from isNamed must be matched by one reset.
	 */
	private Stack<StackEntry> entryStack = null;
	
	protected PersistReaderBase()
	{
		// Style 3 includes mask 1, so by default ensureInstance keeps a non-null instance the
		// caller already has.
		super.setStyle(3);
		assemblyStack = new Stack();
		entryStack = new Stack();
	}
	
	/**
	 * Child nodes of the current node; the array and list readers enumerate them and pass each one
	 * to getValue.
	 */
	protected abstract IEnumerable getNodes();
	
	public CultureInfo getCulture()
	{
		return this.culture;
	}
	public void setCulture(CultureInfo value)
	{
		this.culture = value;
	}
	
	// 
	// Reader
	// 
	public void processEntries()
	{
		// Hands each non-null item of entryStack to processEntry, in the order the stack's
		// enumerator yields them; d() runs this.
		IEnumerator entries = ((IEnumerable) this.entryStack).v();
		while (entries.D())
		{
			Object entry = entries.F();
			if (Object.op_Inequality(entry, null))
				this.processEntry(entry);
		}
	}
	/**
	 * Passes the value of the StackEntry obtained from entryStack.ai() to applyEntry; readers that
	 * entered a child through isNamed call this when they are done with it.
	 */
	public void reset()
	{
		this.applyEntry(((StackEntry)this.entryStack.ai()).value);
	}
	
	/**
	 * Mirrors the readers that call isNamed only for a non-null name: with a null name they worked
	 * on the current node, entered nothing, and have nothing to undo.
	 */
	private void popEntryIfNamed(String propertyName)
	{
		if (propertyName != null)
			this.reset();
	}
	
	protected abstract void processEntry(Object root);
	
	/**
	 * Receives values returned earlier by getValue, either directly from the collection readers
	 * after each child or through reset for a node entered by isNamed.
	 */
	protected abstract void applyEntry(Object root);
	
	/**
	 * Returns the instance to read into. When value is null or mask 1 is clear, it uses
	 * defaultType, or else value's own type, and creates a new instance unless value already has
	 * exactly that type; a null result means no type was known. Example: value null with
	 * defaultType T gives a new T; value of type A with defaultType B and mask 1 clear gives a new
	 * B.
	 */
	private Object ensureInstance(Object value, Type defaultType)
	{
		// style bit 1 keeps an existing instance as it is
		if (Object.op_Equality(value, null) || (super.getStyle() & 1) == 0)
		{
			Type type = defaultType;
			if (type == null && Object.op_Inequality(value, null))
				type = value.GetType();
			if (type == null)
				value = null;
			else if (Object.op_Inequality(value, null) && value.GetType() == type)
				; // nothing to do
			else
				value = ComponentBase.createInstance(type, super.getEventHandler(), super.getAssembly());
		}
		return value;
	}
	
	@Override
	public void d()
	{
		this.processEntries();
	}
	
	/**
	 * Called with a found or enumerated node; isNamed treats a null result as the name being
	 * absent.
	 */
	protected abstract Object getValue(Object node);
	
	/**
	 * Looks up a child by name for isNamed; a null result means no such child.
	 */
	protected abstract Object findNode(String name);
	
	protected abstract String getAttribute(String name);
	
	/**
	 * Returns null when the named value is absent, and every scalar reader turns that into false
	 * without touching its parameter; the collection readers pass null to read the current node's
	 * own text.
	 */
	protected abstract String getText(String name);
	
	protected abstract String getNodeName(Object node);
	
	/**
	 * Enters the child called name: it finds the child, takes its value from getValue and, if that
	 * value is non-null, wraps it in a StackEntry passed to entryStack.v. A true result obliges
	 * the caller to call reset later, as the structured readers do through popEntryIfNamed.
	 */
	@Override
	public boolean isNamed(String name)
	{
		Object node = this.findNode(name);
		if (Object.op_Equality(node, null))
			return false;
		
		Object obj = this.getValue(node);
		if (Object.op_Inequality(obj, null))
		{
			StackEntry entry = new StackEntry();
			entry.value = obj;
			this.entryStack.v(entry);
			return true;
		}
		return false;
	}
	
	/**
	 * Parses the text with the Byte parser, the 511 argument shared by the numeric readers, and
	 * the reader's culture; param.value is written only on success, so a failed parse leaves the
	 * caller's default. The byte result is stored in the short field of ShortProperty.
	 */
	@Override
	public boolean readByteProperty(ShortProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			short n = (short)0;
			{
		com.belnevo.sfxnet.System.Byte.a parser = new com.belnevo.sfxnet.System.Byte.a(val, 511, this.getCulture(), n);
				boolean v0 = com.belnevo.sfxnet.System.Byte.a(parser);
				n = (short)parser.ae;
				exists = v0;
			}
			if (exists)
				param.value = (short)n;
			
		
		return exists;
	}
	
	/**
	 * Same pattern as readByteProperty, using the Int16 parser; text that fails to parse returns
	 * false and keeps param.value.
	 */
	@Override
	public boolean readShortValue(ShortAttribute param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			short n = (short)0;
			{
		Int16.a parser = new Int16.a(val, 511, this.getCulture(), n);
				boolean v0 = Int16.a(parser);
				n = (short)parser.ae;
				exists = v0;
			}
			if (exists)
				param.value = (short)n;
			
		
		return exists;
	}
	
	/**
	 * Unsigned 16-bit text is read into an int field because a Java short cannot hold values above
	 * 32767.
	 */
	@Override
	public boolean readUInt16Property(IntProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			int n = 0;
			{
		com.belnevo.sfxnet.System.UInt16.a parser = new com.belnevo.sfxnet.System.UInt16.a(val, 511, this.getCulture(), n);
				boolean v0 = UInt16.a(parser);
				n = (int)parser.result;
				exists = v0;
			}
			if (exists)
				param.value = (int)n;
			
		
		return exists;
	}
	
	@Override
	public boolean readIntValue(IntAttribute param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			int n = 0;
			{
		com.belnevo.sfxnet.System.Int32.b parser = new com.belnevo.sfxnet.System.Int32.b(val, 511, this.getCulture(), n);
				boolean v0 = Int32.a(parser);
				n = (int)parser.result;
				exists = v0;
			}
			if (exists)
				param.value = (int)n;
			
		
		return exists;
	}
	
	/**
	 * Unsigned 32-bit text is read into a long field because a Java int cannot hold values above
	 * 2147483647.
	 */
	@Override
	public boolean readUInt32Property(LongProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			long n = 0L;
			{
		com.belnevo.sfxnet.System.UInt32.a parser = new com.belnevo.sfxnet.System.UInt32.a(val, 511, this.getCulture(), n);
				boolean v0 = UInt32.a(parser);
				n = parser.jo;
				exists = v0;
			}
			if (exists)
				param.value = n;
			
		
		return exists;
	}
	
	@Override
	public boolean readLongValue(LongAttribute param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			long n = (long)0;
            {
                com.belnevo.sfxnet.System.Int64.a parser = new com.belnevo.sfxnet.System.Int64.a(val, 511, this.getCulture(), n);
				boolean v0 = Int64.a(parser);
                n = parser.jo;
                exists = v0;
            }
			if (exists)
				param.value = (long)n;
					
		return exists;
	}
	
	/**
	 * Same pattern using the UInt64 parser, with the result kept in a long field.
	 */
	@Override
	public boolean readUInt64Property(LongSetting param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			long n = (long)0;
            {
                com.belnevo.sfxnet.System.UInt64.a parser = new com.belnevo.sfxnet.System.UInt64.a(val, 511, this.getCulture(), n);
				boolean v0 = UInt64.a(parser);
                n = parser.jo;
                exists = v0;
            }
			if (exists)
				param.value = (long)n;
					
		return exists;
	}
	
	@Override
	public boolean readFloatProperty(FloatProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			float n = (float)0;
            {
                com.belnevo.sfxnet.System.Single.a parser = new com.belnevo.sfxnet.System.Single.a(val, 511, this.getCulture(), n);
				boolean v0 = Single.a(parser);
                n = parser.lK;
                exists = v0;
            }
			if (exists)
				param.value = (float)n;
					
		return exists;
	}
	
	@Override
	public boolean readDoubleProperty(DoubleProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			double n = (double)0;
            {
                com.belnevo.sfxnet.System.Double.b parser = new com.belnevo.sfxnet.System.Double.b(val, 511, this.getCulture(), n);
				boolean v0 = com.belnevo.sfxnet.System.Double.a(parser);
                n = parser.cQ;
                exists = v0;
            }
			if (exists)
				param.value = (double)n;
					
		return exists;
	}
	
	/**
	 * Unlike the numeric readers, the Boolean parser takes no culture and no style argument.
	 */
	@Override
	public boolean readBooleanProperty(BooleanProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			boolean flag = (boolean)false;
            {
                com.belnevo.sfxnet.System.Boolean.a parser = new com.belnevo.sfxnet.System.Boolean.a(val, flag);
				boolean v0 = com.belnevo.sfxnet.System.Boolean.a(parser);
                flag = parser.aa;
                exists = v0;
            }
			if (exists)
				param.value = (boolean)flag;
					
		return exists;
	}
	
	/**
	 * Returns false when the text is absent; otherwise the result is whatever DateTime.a returns
	 * when given the text, the culture, 128 and the value object.
	 */
	@Override
	public boolean readDateTime(String propertyName, DateTime value)
	{
		String val = this.getText(propertyName);
		if (val == null)
			return false;
		else
			return DateTime.a(val, this.getCulture(), 128, value);
	}
	
	/**
	 * Any non-null text, including an empty string, counts as present and replaces param.value.
	 */
	@Override
	public boolean readStringProperty(StringProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			param.value = val;
			exists = true;
					
		return exists;
	}
	
	/**
	 * With a name, the type is read from that child's attributes and the child is then left
	 * through reset; with a null name it is read from the current node and nothing is entered.
	 */
	@Override
	public boolean readTypeProperty(TypeProperty param)
	{
		if ((param.propertyName != null) && !this.isNamed(param.propertyName))
			return false;
		param.typeValue = this.resolveType();
		this.popEntryIfNamed(param.propertyName);
		return true;
	}
	
	/**
	 * The text goes through ComponentBase.parseColor and the result is handed to value.b.
	 */
	@Override
	public boolean readColor(String propertyName, Color value)
	{
		String val = this.getText(propertyName);
		if (val == null)
			return false;
		else
		{
			value.b(ComponentBase.parseColor(val));
			return true;
		}
	}
	
	/**
	 * Enters the named child and reads Name, Size, Bold, Italic, Underline and Strikeout from it.
	 * Each value falls back to the existing font, or to Segoe UI at 11 when there is none.
	 * Example: with only Bold and Underline true, the style is 1|4 = 5.
	 */
	@Override
	public boolean readFontProperty(FontProperty param)
	{
		boolean exists = false;
		
			if (!this.isNamed(param.propertyName))
				return false;
			
			String name = "Segoe UI";
			float size = 11.0f;
			boolean bold = false, italic = false, underline = false, strikeout = false;
			if (param.fontValue != null)
			{
				name = param.fontValue.getName();
				bold = param.fontValue.eS();
				underline = param.fontValue.eX();
				strikeout = param.fontValue.eW();
				italic = param.fontValue.eU();
				size = param.fontValue.getSize();
			}
			
			StringProperty o1 = new StringProperty("Name", name);
			boolean v1 = this.readStringProperty(o1);
			String val = o1.value;
			if (v1)
				name = val;
			
			FloatProperty n2 = new FloatProperty("Size", size);
			boolean v2 = this.readFloatProperty(n2);
			float n = (float)n2.value;
			if (v2)
				size = (float)n;
			
			BooleanProperty e1 = new BooleanProperty("Bold", bold);
			boolean v3 = this.readBooleanProperty(e1);
			boolean flag = (boolean)e1.value;
			if (v3)
				bold = (boolean)flag;
			
			BooleanProperty e2 = new BooleanProperty("Italic", italic);
			boolean v4 = this.readBooleanProperty(e2);
			boolean flag2 = (boolean)e2.value;
			if (v4)
				italic = (boolean)flag2;
			
			BooleanProperty e3 = new BooleanProperty("Underline", underline);
			boolean v5 = this.readBooleanProperty(e3);
			boolean flag3 = (boolean)e3.value;
			if (v5)
				underline = (boolean)flag3;
			
			BooleanProperty e4 = new BooleanProperty("Strikeout", strikeout);
			boolean v6 = this.readBooleanProperty(e4);
			boolean flag4 = (boolean)e4.value;
			if (v6)
				strikeout = (boolean)flag4;
			
			int style = 0;
			if (bold)
				style |= 1; // bold
			if (italic)
				style |= 2; // italic
			if (underline)
				style |= 4; // underline
			if (strikeout)
				style |= 8; // strikeout
			// unit 3: size is given in points
			param.fontValue = new Font(name, size, style, 3);
			// Runs unconditionally because reaching this point means isNamed succeeded above.
			this.reset();
			exists = true;
					
		return exists;
	}
	
	/**
	 * Goes through readStringProperty, so an absent name returns false and leaves param.imageValue
	 * unchanged; any present text, even an empty one, is passed to Image.ae.
	 */
	@Override
	public boolean readImageProperty(ImageProperty param)
	{
		boolean exists = false;
		
			String val = null;
			StringProperty o1 = new StringProperty(param.propertyName, val);
			boolean v1 = this.readStringProperty(o1);
			val = o1.value;
			if (v1)
			{
				param.imageValue = Image.ae(val);
				exists = true;
			}
			
		
		return exists;
	}
	
	/**
	 * Builds a CultureInfo from the text, then sets four of its values from further reads. Each of
	 * those reads uses param.propertyName again, and the results are applied whether or not the
	 * reads succeeded, so a failed int read contributes 0.
	 */
	@Override
	public boolean readCultureProperty(CultureProperty param)
	{
		boolean exists = false;
		
			String val = this.getText(param.propertyName);
			if (val == null)
				return false;
			
			param.cultureValue =  new com.belnevo.sfxnet.System.Globalization.CultureInfo(val);
			if (param.cultureValue != null)
			{
				String name = null;
				int m = 0;
				String symbol = null;
				int n = 0;
				
				// read the custom culture properties
				StringProperty o1 = new StringProperty(param.propertyName, name);
				this.readStringProperty(o1);
				name = o1.value;
				
				IntAttribute l2 = new IntAttribute(param.propertyName, m);
				this.readIntValue(l2);
				m = (int)l2.value;
				
				StringProperty o3 = new StringProperty(param.propertyName, symbol);
				this.readStringProperty(o3);
				symbol = o3.value;
				
				IntAttribute l4 = new IntAttribute(param.propertyName, n);
				this.readIntValue(l4);
				n = (int)l4.value;
				
				param.cultureValue.iD().az(name);
				param.cultureValue.iD().bM(m);
				param.cultureValue.iD().setCurrencySymbol(symbol);
				param.cultureValue.iD().bK(n);
			}
			exists = true;
					
		return exists;
	}
	
	/**
	 * param.flag is set to true even when the named child is absent; in that case the existing
	 * arrayValue is returned unchanged.
	 */
	@Override
	public com.belnevo.sfxnet.System.Array readArrayProperty(ArrayProperty param)
	{
		param.flag = true;
        com.belnevo.sfxnet.System.Array array2;
        if ((param.propertyName != null) && !this.isNamed(param.propertyName))
        {
            array2 = param.arrayValue;
        }
        else
        {
            if (param.elementType == null)
            {
                // The element type comes from the entered node's attributes only when the caller
                // gave none.
                param.elementType = this.resolveType();
            }
            param.arrayValue = this.readArrayItems(param.arrayValue, param.elementType, param.valueType);
            this.popEntryIfNamed(param.propertyName);
            array2 = param.arrayValue;
        }
		
		return array2;
	}
	
	/**
	 * Each child node supplies one value plus an index from its index attribute. Values and
	 * indexes are collected in parallel lists first, so the array size is known before any slot is
	 * written.
	 */
	private Array readArrayItems(Array array, Type elementType, Type valueType)
	{
		List values = new List();
		List indexes = new List();
		int maxIndex = -1;
		IEnumerator nodes = this.getNodes().v();
		while (nodes.D())
		{
			Object entry = this.getValue(nodes.F());
			int index = 0;
			try
			{
				// A missing or unparsable index attribute falls through the catches below as 0, so
				// every such node targets slot 0.
				index = Int32.g(this.getAttribute("index"), this.getCulture());
			}
			catch (is e) {} // no valid index: use 0
			catch (com.belnevo.sfxnet.internal.j e) {} // no valid index: use 0
			if (index > maxIndex)
				maxIndex = index;
			indexes.h(index);
			
			// try to reuse an existing instance
			Object obj = null;
			// Simple value types are converted from the node's own text with a TypeConverter;
			// anything else is read as an object, reusing the current element at that index when
			// the array is long enough.
			if (valueType != null && ComponentBase.isSimpleType(valueType))
			{
				TypeConverter cvt = com.belnevo.sfxnet.internal.cx.g(valueType);
				String val = this.getText(null);
				obj = cvt.a(null, this.getCulture(), com.belnevo.sfxnet.System.String.bi(val));
			}
			else
			{
				if (array != null && index < array.getLength())
					obj = array.d(index);
				
				ObjectProperty o1 = new ObjectProperty(null, obj, (Type)valueType, false);
				// A null property name makes readObjectProperty work on the current node, without
				// entering a child or calling reset.
				obj = this.readObjectProperty(o1);
				boolean v0 = o1.flag;
			}
			values.h(obj);
			// applyEntry gets back the value getValue returned for this node before the next node
			// is enumerated.
			this.applyEntry(entry);
		}
		
		// create the new array if we need to
		if (array == null || maxIndex >= array.getLength())
		{
			// Example: an existing array of length 2 and nodes with indexes 0 and 3 give maxIndex
			// 3, so the new array gets size argument 4 and the old contents are copied in from
			// position 0. With no nodes and no array, maxIndex stays -1 and the size argument is
			// 0.
			Array newArray = Array.a(elementType.mq(), maxIndex + 1);
			if (array != null)
				array.a(newArray, 0);
			array = newArray;
		}
		
		// initialize the array with new values and indexes
		int n = 0;
		IEnumerator items = ((IEnumerable) values).v();
		while (items.D())
		{
			// The nth collected value goes with the nth collected index, so node order decides
			// what ends up in a slot that two nodes share.
			array.a((java.lang.Object) items.F(), ((Integer)indexes.g(n)).intValue());
			n++;
		}
		
		return array;
	}
	
	/**
	 * Here elementType is the type of the collection itself and is given to ensureInstance. Items
	 * are then filled by readPersistListItems for IListPersist collections, or otherwise by
	 * readListItems, which requires an IList. An IPersistable collection then reads its own extra
	 * state through readFrom.
	 */
	@Override
	public ICollection readCollectionProperty(CollectionProperty param)
	{
		param.flag = true;
        com.belnevo.sfxnet.System.Collections.ICollection collection2;
        if ((param.propertyName != null) && !this.isNamed(param.propertyName))
        {
            collection2 = param.collectionValue;
        }
        else
        {
            if (param.elementType == null)
            {
                param.elementType = this.resolveType();
            }
            param.collectionValue = (com.belnevo.sfxnet.System.Collections.ICollection) this.ensureInstance((Object)param.collectionValue, (Type)param.elementType);
            if (param.collectionValue != null)
            {
			IListPersist listPersist = (param.collectionValue instanceof IListPersist) ? (com.belnevo.server.internal.Internal.IListPersist)param.collectionValue : null;
                if (listPersist != null)
                {
                    this.readPersistListItems(listPersist, param.valueType);
                }
                else
                {
                    this.readListItems((com.belnevo.sfxnet.System.Collections.IList) param.collectionValue, param.valueType);
                }
            }
		IPersistable persistable = (param.collectionValue instanceof IPersistable) ? (com.belnevo.server.internal.Internal.IPersistable)param.collectionValue : null;
            if (persistable != null)
            {
                persistable.readFrom(this);
            }
            this.popEntryIfNamed(param.propertyName);
            collection2 = param.collectionValue;
        }
		
		return collection2;
	}
	
	/**
	 * Returns 0 with param.flag false both when the text is absent and when the caught exception
	 * is thrown; the flag becomes true only after a conversion succeeds. The Int32 branch is taken
	 * when Enum.k of the referenced type is the Int32 type; otherwise the value goes through
	 * Int64.P.
	 */
	@Override
	public long readEnumProperty(TypeReferenceProperty param)
	{
		param.flag = false;
		
            long num2 = (long)0;
			String val = this.getText(param.propertyName);
			if (val == null)
				return 0;
			
			try
			{
				if (com.belnevo.sfxnet.System.Enum.k(param.referencedType) == Type.j(Int32.class))
				{
					num2 = Int32.a(com.belnevo.sfxnet.System.Enum.a(param.referencedType, val, true));
				}
				else
				{
					num2 = Int64.P(com.belnevo.sfxnet.System.Enum.a(param.referencedType, val, true));
				}
				param.flag = true;
					
            }
			catch (com.belnevo.sfxnet.internal.i e)
            {
                // not a valid value: 0
            }
		return num2;
	}
	
	/**
	 * Clears the list first, so it ends up holding only the item children read now. Nodes with
	 * other names are skipped without calling getValue or applyEntry, and null results are not
	 * added.
	 */
	private void readListItems(IList list, Type elementType)
	{
		list.Clear();
		
		IEnumerator nodes = this.getNodes().v();
		while (nodes.D())
		{
			Object root = nodes.F();
			if (com.belnevo.sfxnet.System.String.a(this.getNodeName(root), "item", true, this.getCulture()) != 0)
				continue;
			
			Object entry = this.getValue(root);
			
			Object obj = null;
			if (elementType != null && ComponentBase.isSimpleType(elementType))
			{
				TypeConverter cvt = com.belnevo.sfxnet.internal.cx.g(elementType);
				String val = this.getText(null);
				obj = cvt.a(null, this.getCulture(), com.belnevo.sfxnet.System.String.bi(val));
			}
			else
			{
				// Each non-simple item starts as a fresh instance of elementType; without an
				// elementType, readObjectProperty resolves the type from the item's own
				// attributes.
				if (elementType != null)
					obj = ComponentBase.createInstance(elementType, super.getEventHandler(), super.getAssembly());
				
				ObjectProperty o1 = new ObjectProperty(null, obj, (Type)elementType, false);
				obj = this.readObjectProperty(o1);
				boolean v0 = o1.flag;
			}
			
			if (Object.op_Inequality(obj, null))
				list.c(obj);
			this.applyEntry(entry);
		}
	}
	
	/**
	 * findIndex returns the id count and fills param.names with the attribute names. Each item
	 * node must carry all of these as integers before createState is asked for the object to read
	 * into.
	 */
	private void readPersistListItems(com.belnevo.server.internal.Internal.IListPersist listPersist, Type elementType)
	{
		IListPersist.ItemNames param = new IListPersist.ItemNames(null);
		int nCount = listPersist.findIndex(param);
		String[] sTags = param.names;
		
		int[] nIds = new int[nCount];
		
		IEnumerator nodes = this.getNodes().v();
		while (nodes.D())
		{
			Object root = nodes.F();
			if (com.belnevo.sfxnet.System.String.a(this.getNodeName(root), "item", true, this.getCulture()) != 0)
				continue;
			
			Object entry = this.getValue(root);
			
			// get the item id
			int i = 0;
			// Example: with names row and col, attributes row=1 and col=4 give nIds {1, 4} and i =
			// 2. A missing col stops at i = 1 and the item is skipped, though applyEntry still
			// runs for it.
			for (String tag : sTags)
			{
				String val = this.getAttribute(tag);
				if (val != null)
				{
					// Unlike readArrayItems, nothing here catches an exception from Int32.g, so
					// one propagates out of the whole read.
					nIds[i++] = Int32.g(val, this.getCulture());
						continue; // next tag
				}
				break; // failed! the item is missing a property
			}
			
			// create existing or new object
			if (i == nCount)
			{
				Object obj = listPersist.createState(nIds);
				ObjectProperty o1 = new ObjectProperty(null, obj, (Type)elementType, false);
				obj = this.readObjectProperty(o1);
				boolean v0 = o1.flag;
			}
			this.applyEntry(entry);
		}
	}
	
	/**
	 * This is the recursive step. A named call enters the child, while a null name stays on the
	 * current node. The type comes from the caller or from the node's attributes, ensureInstance
	 * decides whether param.objectValue is reused, and an IPersistable object reads its members
	 * back through this reader. param.flag tells the caller whether a node was read.
	 */
	@Override
	public Object readObjectProperty(ObjectProperty param)
	{
        com.belnevo.sfxnet.System.Object obj2;
		if ((param.propertyName != null) && !this.isNamed(param.propertyName))
        {
            param.flag = false;
            obj2 = param.objectValue;
        }
        else
        {
            param.flag = true;
            if (param.objectType == null)
            {
                param.objectType = this.resolveType();
            }
            param.objectValue = this.ensureInstance((Object)param.objectValue, (Type)param.objectType);
            IPersistable persistable = (param.objectValue instanceof IPersistable) ? (com.belnevo.server.internal.Internal.IPersistable)param.objectValue : null;
            if (persistable != null)
            {
                persistable.readFrom(this);
            }
            this.popEntryIfNamed(param.propertyName);
            obj2 = param.objectValue;
        }
		
		return obj2;
	}
	
	/**
	 * Reads the current node's type and assembly attributes. Only when both are present is the
	 * named assembly loaded, passed to assemblyStack.v, and the StackEntry from entryStack.aj()
	 * marked typeResolved. Lookup then uses the assembly from assemblyStack.aj(), which beginRead
	 * seeds with this component's own assembly.
	 */
	private Type resolveType()
	{
		String className = ade.eg(this.getAttribute("type"));
		String asmName = this.getAttribute("assembly");
		if (className != null && asmName != null)
		{
			Assembly asm = super.loadAssembly(asmName, true);
			this.assemblyStack.v(asm);
			((StackEntry)this.entryStack.aj()).typeResolved = true;
		}
		return ComponentBase.resolveType((Assembly)this.assemblyStack.aj(), className);
	}
	
	/**
	 * Must run before any read: it initialises the component from root and resets both stacks,
	 * leaving this component's assembly as the fallback for resolveType. The result is always
	 * true.
	 */
	public boolean beginRead(Object root, String text)
	{
		super.initFromObject(root);
		this.assemblyStack.Clear();
		this.assemblyStack.v(super.getAssembly());
		this.entryStack.Clear();
		return true;
	}

	/**
	 * Delegates to beginRead.
	 */
	public boolean begin(Object root, String text)
	{
		return this.beginRead(root, text);
	}
	
	/**
	 * The copy shares the same stack objects as _value, so entering or leaving nodes through
	 * either reader affects both.
	 */
	@Override
	public Object _shallowCopyFrom(Object _value)
	{
		 super._shallowCopyFrom((PersistReaderBase) _value);
		 this.culture = ((PersistReaderBase) _value).culture;
		 this.assemblyStack = ((PersistReaderBase) _value).assemblyStack;
		 this.entryStack = ((PersistReaderBase) _value).entryStack;
		return this;
	}
	
	/**
	 * Each call returns a new BelneVo_WebForms_Base_8 instance.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
	
	/** 
	 Stack item: the value of an entered node, and whether an assembly was loaded while reading it.
	*/
	final static class StackEntry extends Object
	{
		/**
		 * Set by resolveType when a node names both a type and an assembly.
		 */
		public boolean typeResolved = false;
		/**
		 * The value getValue returned for the entered node; reset hands it to applyEntry.
		 */
		public Object value = null;
		
		public StackEntry()
		{
		}
		
		@Override
		public Object _shallowCopyFrom(Object _value)
		{
			 super._shallowCopyFrom((StackEntry) _value);
			 this.typeResolved = ((StackEntry) _value).typeResolved;
			 this.value = ((StackEntry) _value).value;
			return this;
		}
		
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
