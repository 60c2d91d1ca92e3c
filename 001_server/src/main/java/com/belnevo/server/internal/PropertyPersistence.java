/*
 * Converts points, sizes, rectangles, time spans, dictionaries and typed scalar or object values
 * to and from a named, nested store reached through IPersistReader and IPersistWriter. Each writer
 * opens a named group with isNamed, emits child entries such as "X"/"Y" or "Count"/"Items", and
 * closes the group with reset. The matching reader walks the same names in the same order and
 * reports whether anything was found. writeObject and readValue sit on top of writeTypedValue and
 * readProperty, which dispatch on a type code and then on enum, array, exact-type and
 * assignability checks. The nested context classes carry a reader, a name and the outputs (value,
 * found flag, points or dictionary) in and out of the read methods.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.Activator;
import com.belnevo.sfxnet.internal.RectangleF;

/**
 * All members are static and the class keeps no state of its own, so every call works only through
 * the reader or writer passed to it.
 */
public final class PropertyPersistence extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Returns true whenever the named group exists, even if its "Value" entry is absent, because
	 * the result of readLongValue is not checked; the ticks are then taken from the attribute,
	 * which starts at 0.
	 */
	public static boolean readTimeSpan(IPersistReader reader, String name, TimeSpan value)
	{
		boolean flag = false;
		if (reader.isNamed(name))
		{
			flag = true;
			// Ticks live under the child name "Value", matching writeTimeSpan, so a span of one
			// second round-trips as 10000000 ticks.
			IPersistReader.LongAttribute longAttribute = new IPersistReader.LongAttribute("Value", 0L);
			reader.readLongValue(longAttribute);
			value.setTicks(longAttribute.value);
			reader.reset();
		}
		return flag;
	}

	/**
	 * Reads ints "X" and "Y" inside the named group and sets only the coordinates that were found,
	 * so a group holding just X=5 sets X to 5, keeps the caller's Y, and returns true. When the
	 * group name is absent nothing is read, no reset is issued and false is returned.
	 */
	public static boolean readPoint(IPersistReader reader, String name, Point value)
	{
		int num = 0;
		int num2 = 0;
		boolean flag;
		if (reader.isNamed(name))
		{
			int value2 = num2;
			IPersistReader.IntAttribute intAttribute = new IPersistReader.IntAttribute("X", value2);
			boolean num3 = reader.readIntValue(intAttribute);
			value2 = intAttribute.value;
			boolean flag2 = num3;
			if (flag2)
			{
				value.setX(value2);
			}
			value2 = num2;
			intAttribute = new IPersistReader.IntAttribute("Y", value2);
			flag = reader.readIntValue(intAttribute);
			value2 = intAttribute.value;
			if (flag)
			{
				value.setY(value2);
			}
			reader.reset();
			return flag || flag2;
		}
		return false;
	}

	/**
	 * The result lands in context.points and the return value is the stored "Exists" flag, not
	 * whether any point was read. If the count is missing or not positive, context.points keeps
	 * whatever the caller passed in while the method still returns true.
	 */
	public static boolean readPointArray(PointArrayContext context)
	{
		boolean flag = false;
		if (context.reader.isNamed(context.propertyName))
		{
			IPersistReader.BooleanProperty booleanProperty = new IPersistReader.BooleanProperty("Exists", flag);
			context.reader.readBooleanProperty(booleanProperty);
			flag = booleanProperty.value;
			if (flag)
			{
				// the element count is stored without a name
				IPersistReader.IntAttribute intAttribute = new IPersistReader.IntAttribute(null, 0);
				boolean num = context.reader.readIntValue(intAttribute);
				int num2 = intAttribute.value;
				if (num && num2 > 0)
				{
					context.points = Point.newArray(num2);
					for (int i = 0; i < num2; i++)
					{
						Point point = new Point().copy();
						// Elements are named by their index, so a count of 3 reads groups "0", "1"
						// and "2"; readPoint's result is ignored, so a missing element leaves a
						// default point in its slot.
						readPoint(context.reader, Int32.box(i).ToString(), point);
						context.points[i] = point;
					}
				}
			}
			context.reader.reset();
		}
		return flag;
	}

	/**
	 * Float counterpart of readPoint: each of "X" and "Y" is applied only when found, and the
	 * method returns true if either one was.
	 */
	public static boolean readPointF(IPersistReader reader, String name, PointF value)
	{
		int num = 0;
		float num2 = 0.0f;
		boolean flag;
		if (reader.isNamed(name))
		{
			float value2 = num2;
			IPersistReader.FloatProperty floatProperty = new IPersistReader.FloatProperty("X", value2);
			boolean num3 = reader.readFloatProperty(floatProperty);
			value2 = floatProperty.value;
			boolean flag2 = num3;
			if (flag2)
			{
				value.setX(value2);
			}
			value2 = num2;
			floatProperty = new IPersistReader.FloatProperty("Y", value2);
			flag = reader.readFloatProperty(floatProperty);
			value2 = floatProperty.value;
			if (flag)
			{
				value.setY(value2);
			}
			reader.reset();
			return flag || flag2;
		}
		return false;
	}

	/**
	 * Same protocol as readPointArray ("Exists", an unnamed count, then groups named by index) but
	 * fills context.points with PointF values.
	 */
	public static boolean readPointFArray(PointFArrayContext context)
	{
		boolean flag = false;
		if (context.reader.isNamed(context.propertyName))
		{
			IPersistReader.BooleanProperty booleanProperty = new IPersistReader.BooleanProperty("Exists", flag);
			context.reader.readBooleanProperty(booleanProperty);
			flag = booleanProperty.value;
			if (flag)
			{
				// the element count is stored without a name
				IPersistReader.IntAttribute intAttribute = new IPersistReader.IntAttribute(null, 0);
				boolean num = context.reader.readIntValue(intAttribute);
				int num2 = intAttribute.value;
				if (num && num2 > 0)
				{
					context.points = PointF.newArray(num2);
					for (int i = 0; i < num2; i++)
					{
						PointF point = new PointF().copy();
						readPointF(context.reader, Int32.box(i).ToString(), point);
						context.points[i] = point;
					}
				}
			}
			context.reader.reset();
		}
		return flag;
	}

	/**
	 * Reads nested "Location" and "Size" groups through readPoint and readSize; each part replaces
	 * the rectangle's part only when that group was found, and the result is true if either part
	 * was.
	 */
	public static boolean readRectangle(IPersistReader reader, String name, Rectangle value)
	{
		int num = 0;
		boolean flag;
		if (reader.isNamed(name))
		{
			Point location = new Point().copy();
			Size size = new Size().copy();
			boolean num2 = readPoint(reader, "Location", location);
			if (num2)
			{
				value.setLocation(location);
			}
			flag = readSize(reader, "Size", size);
			boolean num3 = flag;
			if (num3)
			{
				value.setSize(size);
			}
			reader.reset();
			return flag || num2;
		}
		return false;
	}

	/**
	 * Float counterpart of readRectangle, nesting readPointF and readSizeF under "Location" and
	 * "Size".
	 */
	public static boolean readRectangleF(IPersistReader reader, String name, RectangleF value)
	{
		int num = 0;
		boolean flag;
		if (reader.isNamed(name))
		{
			PointF location = new PointF().copy();
			SizeF size = new SizeF().copy();
			boolean num2 = readPointF(reader, "Location", location);
			if (num2)
			{
				value.setLocation(location);
			}
			flag = readSizeF(reader, "Size", size);
			boolean num3 = flag;
			if (num3)
			{
				value.setSize(size);
			}
			reader.reset();
			return flag || num2;
		}
		return false;
	}

	/**
	 * Reads ints "Width" and "Height", applying each only when found and returning true if either
	 * was; the layout mirrors writeSize.
	 */
	public static boolean readSize(IPersistReader reader, String name, Size value)
	{
		int num = 0;
		int num2 = 0;
		boolean flag;
		if (reader.isNamed(name))
		{
			int value2 = num2;
			IPersistReader.IntAttribute intAttribute = new IPersistReader.IntAttribute("Width", value2);
			boolean num3 = reader.readIntValue(intAttribute);
			value2 = intAttribute.value;
			boolean flag2 = num3;
			if (flag2)
			{
				value.setWidth(value2);
			}
			value2 = num2;
			intAttribute = new IPersistReader.IntAttribute("Height", value2);
			flag = reader.readIntValue(intAttribute);
			value2 = intAttribute.value;
			if (flag)
			{
				value.setHeight(value2);
			}
			reader.reset();
			return flag || flag2;
		}
		return false;
	}

	/**
	 * Float counterpart of readSize; an absent group returns false without a reset.
	 */
	public static boolean readSizeF(IPersistReader reader, String name, SizeF value)
	{
		int num = 0;
		float num2 = 0.0f;
		boolean flag;
		if (reader.isNamed(name))
		{
			float value2 = num2;
			IPersistReader.FloatProperty floatProperty = new IPersistReader.FloatProperty("Width", value2);
			boolean num3 = reader.readFloatProperty(floatProperty);
			value2 = floatProperty.value;
			boolean flag2 = num3;
			if (flag2)
			{
				value.setWidth(value2);
			}
			value2 = num2;
			floatProperty = new IPersistReader.FloatProperty("Height", value2);
			flag = reader.readFloatProperty(floatProperty);
			value2 = floatProperty.value;
			if (flag)
			{
				value.setHeight(value2);
			}
			reader.reset();
			return flag || flag2;
		}
		return false;
	}

	// Reads a single value, dispatching on the type code of its declared type.
	public static com.belnevo.sfxnet.System.Object readProperty(PropertyContext context)
	{
		// found is cleared before dispatch, so the flag handed to the enum, array, collection and
		// object readers starts false. The method returns context.value, which stays as the caller
		// passed it whenever nothing is found.
		context.found = false;
		boolean found;
		switch (context.typeCode)
		{
			// Codes 0 and 2 touch no entry at all: they yield null and count as found, matching
			// writeTypedValue, which writes nothing for them.
			case 0:
			case 2:
			{
				context.value = null;
				context.found = true;
				break;
			}
			case 3:
			{
				IPersistReader.BooleanProperty booleanProperty = new IPersistReader.BooleanProperty(context.propertyName, false);
				found = context.reader.readBooleanProperty(booleanProperty);
				boolean value = booleanProperty.value;
				context.found = found;
				if (context.found)
				{
					context.value = com.belnevo.sfxnet.System.Boolean.box(value);
				}
				break;
			}
			case 4:
			{
				// The char is read as an unsigned 16-bit value into an int and then narrowed, so a
				// stored 65 becomes 'A'.
				IPersistReader.IntProperty intProperty = new IPersistReader.IntProperty(context.propertyName, 0);
				found = context.reader.readUInt16Property(intProperty);
				int value2 = intProperty.value;
				context.found = found;
				if (context.found)
				{
					context.value = Char.box((char) value2);
				}
				break;
			}
			case 5:
			{
				// The byte is read into a short and narrowed. writeTypedValue stores the masked
				// 0..255 form, so a stored 255 narrows back to -1 here.
				IPersistReader.ShortProperty shortProperty = new IPersistReader.ShortProperty(context.propertyName, (short) 0);
				found = context.reader.readByteProperty(shortProperty);
				short value3 = shortProperty.value;
				context.found = found;
				if (context.found)
				{
					context.value = SByte.box((byte) value3);
				}
				break;
			}
			case 6:
			{
				// Unlike code 5, the short is boxed as a Byte without narrowing, so stored values
				// 0..255 keep their unsigned meaning.
				IPersistReader.ShortProperty shortProperty2 = new IPersistReader.ShortProperty(context.propertyName, (short) 0);
				found = context.reader.readByteProperty(shortProperty2);
				short value4 = shortProperty2.value;
				context.found = found;
				if (context.found)
				{
					context.value = com.belnevo.sfxnet.System.Byte.box(value4);
				}
				break;
			}
			case 7:
			{
				IPersistReader.ShortAttribute shortAttribute = new IPersistReader.ShortAttribute(context.propertyName, (short) 0);
				found = context.reader.readShortValue(shortAttribute);
				short value5 = shortAttribute.value;
				context.found = found;
				if (context.found)
				{
					context.value = Int16.box(value5);
				}
				break;
			}
			case 8:
			{
				IPersistReader.IntProperty intProperty2 = new IPersistReader.IntProperty(context.propertyName, 0);
				found = context.reader.readUInt16Property(intProperty2);
				int value6 = intProperty2.value;
				context.found = found;
				if (context.found)
				{
					context.value = UInt16.box(value6);
				}
				break;
			}
			case 9:
			{
				IPersistReader.IntAttribute intAttribute2 = new IPersistReader.IntAttribute(context.propertyName, 0);
				found = context.reader.readIntValue(intAttribute2);
				int value7 = intAttribute2.value;
				context.found = found;
				if (context.found)
				{
					context.value = Int32.box(value7);
				}
				break;
			}
			case 10:
			{
				// An unsigned 32-bit value is carried in a long, so values above the int range
				// such as 4294967295 fit.
				IPersistReader.LongProperty longProperty = new IPersistReader.LongProperty(context.propertyName, 0L);
				found = context.reader.readUInt32Property(longProperty);
				long value8 = longProperty.value;
				context.found = found;
				if (context.found)
				{
					context.value = UInt32.box(value8);
				}
				break;
			}
			case 11:
			{
				IPersistReader.LongAttribute longAttribute = new IPersistReader.LongAttribute(context.propertyName, 0L);
				found = context.reader.readLongValue(longAttribute);
				long value9 = longAttribute.value;
				context.found = found;
				if (context.found)
				{
					context.value = Int64.box(value9);
				}
				break;
			}
			case 12:
			{
				IPersistReader.LongSetting longSetting = new IPersistReader.LongSetting(context.propertyName, 0L);
				found = context.reader.readUInt64Property(longSetting);
				long value10 = longSetting.value;
				context.found = found;
				if (context.found)
				{
					context.value = UInt64.box(value10);
				}
				break;
			}
			case 13:
			{
				IPersistReader.FloatProperty floatProperty2 = new IPersistReader.FloatProperty(context.propertyName, 0.0f);
				found = context.reader.readFloatProperty(floatProperty2);
				float value11 = floatProperty2.value;
				context.found = found;
				if (context.found)
				{
					context.value = Single.box(value11);
				}
				break;
			}
			case 14:
			{
				IPersistReader.DoubleProperty doubleProperty = new IPersistReader.DoubleProperty(context.propertyName, 0.0);
				found = context.reader.readDoubleProperty(doubleProperty);
				double value12 = doubleProperty.value;
				context.found = found;
				if (context.found)
				{
					context.value = com.belnevo.sfxnet.System.Double.box(value12);
				}
				break;
			}
			case 15:
			{
				// Decimals are stored as doubles (see writeTypedValue), so only the precision a
				// double can hold comes back through Decimal.fromDouble.
				IPersistReader.DoubleProperty doubleProperty2 = new IPersistReader.DoubleProperty(context.propertyName, 0.0);
				found = context.reader.readDoubleProperty(doubleProperty2);
				double value13 = doubleProperty2.value;
				context.found = found;
				if (context.found)
				{
					context.value = Decimal.box(Decimal.fromDouble(value13));
				}
				break;
			}
			case 16:
			{
				// readDateTime fills the fresh DateTime in place and reports found; the instance
				// is used as the value only in that case.
				DateTime time = new DateTime().copy();
				context.found = context.reader.readDateTime(context.propertyName, time);
				if (context.found)
				{
					context.value = time;
				}
				break;
			}
			case 18:
			{
				IPersistReader.StringProperty stringProperty = new IPersistReader.StringProperty(context.propertyName, null);
				found = context.reader.readStringProperty(stringProperty);
				String value14 = stringProperty.value;
				context.found = found;
				if (context.found)
				{
					context.value = com.belnevo.sfxnet.System.String.box(value14);
				}
				break;
			}
			default:
			{
				// The checks run in a fixed order: enum, array, exact matches for Color, Font,
				// CultureInfo, TimeSpan, Point and PointF, then Image and ICollection by
				// assignability, then a general object read. An array type therefore takes the
				// array path even if it is also assignable to ICollection, and writeTypedValue
				// uses the same order so both sides agree.
				if (context.type.isEnum())
				{
					IPersistReader.TypeReferenceProperty typeReferenceProperty = new IPersistReader.TypeReferenceProperty(context.propertyName, context.type, context.found);
					long value15 = context.reader.readEnumProperty(typeReferenceProperty);
					context.found = typeReferenceProperty.flag;
					if (context.found)
					{
						context.value = com.belnevo.sfxnet.System.Enum.toObject(context.type, value15);
					}
				}
				else if (context.type.isArray())
				{
					// The current value is passed as the target array together with the declared
					// and element types; the returned array replaces context.value only when the
					// property's flag reports found.
					IPersistReader.ArrayProperty arrayProperty = new IPersistReader.ArrayProperty(context.propertyName, (Array) context.value, context.type, (context.type != null) ? context.type.getElementType() : null, context.found);
					Array value16 = context.reader.readArrayProperty(arrayProperty);
					context.found = arrayProperty.flag;
					if (context.found)
					{
						context.value = value16;
					}
				}
				else if (context.type == Type.typeOf(Color.class))
				{
					// Color starts from Color.Empty and readColor fills it in place.
					Color value17 = Color.Empty.copy();
					context.found = context.reader.readColor(context.propertyName, value17);
					if (context.found)
					{
						context.value = value17;
					}
				}
				else if (context.type == Type.typeOf(Font.class))
				{
					IPersistReader.FontProperty fontProperty = new IPersistReader.FontProperty(context.propertyName, null);
					found = context.reader.readFontProperty(fontProperty);
					Font value18 = fontProperty.fontValue;
					context.found = found;
					if (context.found)
					{
						context.value = value18;
					}
				}
				else if (context.type == Type.typeOf(CultureInfo.class))
				{
					IPersistReader.CultureProperty cultureProperty = new IPersistReader.CultureProperty(context.propertyName, null);
					found = context.reader.readCultureProperty(cultureProperty);
					CultureInfo value19 = cultureProperty.cultureValue;
					context.found = found;
					if (context.found)
					{
						context.value = value19;
					}
				}
				else if (context.type == Type.typeOf(TimeSpan.class))
				{
					TimeSpan span = new TimeSpan().copy();
					// TimeSpan is read as its own nested group through readTimeSpan, so found is
					// true whenever that group exists.
					context.found = readTimeSpan(context.reader, context.propertyName, span);
					if (context.found)
					{
						context.value = span;
					}
				}
				else if (context.type == Type.typeOf(Point.class))
				{
					Point point = new Point().copy();
					context.found = readPoint(context.reader, context.propertyName, point);
					if (context.found)
					{
						context.value = point;
					}
				}
				else if (context.type == Type.typeOf(PointF.class))
				{
					PointF point2 = new PointF().copy();
					context.found = readPointF(context.reader, context.propertyName, point2);
					if (context.found)
					{
						context.value = point2;
					}
				}
				else if (Type.typeOf(Image.class).isAssignableFrom(context.type))
				{
					IPersistReader.ImageProperty imageProperty = new IPersistReader.ImageProperty(context.propertyName, null);
					found = context.reader.readImageProperty(imageProperty);
					Image value20 = imageProperty.imageValue;
					context.found = found;
					if (context.found)
					{
						context.value = value20;
					}
				}
				else if (Type.typeOf(ICollection.class).isAssignableFrom(context.type))
				{
					// The existing collection, its type and its element type are handed to the
					// reader, and found comes back through the property's flag rather than the
					// return value.
					IPersistReader.CollectionProperty collectionProperty = new IPersistReader.CollectionProperty(context.propertyName, (ICollection) context.value, context.type, context.type.getElementType(), context.found);
					ICollection value21 = context.reader.readCollectionProperty(collectionProperty);
					context.found = collectionProperty.flag;
					if (context.found)
					{
						context.value = (com.belnevo.sfxnet.System.Object) value21;
					}
				}
				else
				{
					// Any other type falls through to readObjectProperty, given the current value
					// and declared type; the result is used only when the flag says found.
					IPersistReader.ObjectProperty objectProperty = new IPersistReader.ObjectProperty(context.propertyName, context.value, context.type, context.found);
					com.belnevo.sfxnet.System.Object value22 = context.reader.readObjectProperty(objectProperty);
					context.found = objectProperty.flag;
					if (context.found)
					{
						context.value = value22;
					}
				}
				break;
			}
		}
		return context.value;
	}

	/**
	 * Reads the group written by writeDictionary: a "Count", then an "Items" group holding
	 * "Item0", "Item1", … each with "Key" and "Value". The dictionary is returned and also left in
	 * context.dictionary.
	 */
	public static IDictionary readDictionary(DictionaryContext context)
	{
		// found starts true and is overwritten by every key and value read, so it ends up
		// reflecting the last value read; with a count of 0 it stays true.
		context.found = true;
		int value = 0;
		context.reader.isNamed(context.propertyName);
		IPersistReader.IntAttribute intAttribute = new IPersistReader.IntAttribute("Count", value);
		context.reader.readIntValue(intAttribute);
		value = intAttribute.value;
		// a negative count marks a null dictionary
		if (value >= 0)
		{
			if (context.dictionary == null)
			{
				// With no target supplied, a Dictionary is built by reflection from keyType and
				// valueType, so both must be usable as generic arguments.
				context.dictionary = (IDictionary) Activator.createInstance(Type.typeOf(Dictionary.class).makeGenericType(new Type[]
				{
					context.keyType,
					context.valueType
				}));
			}
			else if ((context.reader.getStyle() & 1) == 0)
			{
				// When bit 1 of the reader's style is clear, existing entries are removed so the
				// result holds only stored ones; when it is set, stored entries are added to those
				// already present.
				context.dictionary.Clear();
			}
			context.reader.isNamed("Items");
			// For a Count of 2 the loop visits Items/Item0 and Items/Item1, reading Key then Value
			// inside each.
			for (int i = 0; i < value; i++)
			{
				context.reader.isNamed(com.belnevo.sfxnet.System.String.format("Item{0}", new com.belnevo.sfxnet.System.Object[]
				{
					Int32.box(i)
				}));
				ValueContext valueContext = new ValueContext(context.reader, "Key", context.keyType, null, context.found);
				com.belnevo.sfxnet.System.Object key = readValue(valueContext);
				context.found = valueContext.found;
				valueContext = new ValueContext(context.reader, "Value", context.valueType, null, context.found);
				com.belnevo.sfxnet.System.Object value2 = readValue(valueContext);
				context.found = valueContext.found;
				// The entry is added even if its key or value was not found; the missing part
				// arrives as null, because readValue starts from a null value.
				context.dictionary.add(key, value2);
				// Closes the current "Item{i}" group before the next one is opened.
				context.reader.reset();
			}
			// Closes the "Items" group; the final reset below closes the property group on both
			// the counted and the null path.
			context.reader.reset();
		}
		else
		{
			context.dictionary = null;
		}
		context.reader.reset();
		return context.dictionary;
	}

	/**
	 * Mirror of writeObject: when no type is given, the stored "_Type" entry decides how the value
	 * is read. The type code is then computed and the read is delegated to readProperty, whose
	 * found flag is copied back into the context.
	 */
	public static com.belnevo.sfxnet.System.Object readValue(ValueContext context)
	{
		boolean flag = context.type == null;
		// without a declared type, the stored type is read from the "_Type" entry
		if (flag)
		{
			IPersistReader.TypeProperty typeProperty = new IPersistReader.TypeProperty(com.belnevo.sfxnet.System.String.concat((Object) context.propertyName, (Object) "_Type"), context.type);
			context.reader.readTypeProperty(typeProperty);
			context.type = typeProperty.typeValue;
		}
		// The type code is taken from the type after the "_Type" lookup, so a value written with
		// only its runtime type is dispatched on that type.
		PropertyContext propertyContext = new PropertyContext(context.reader, context.propertyName, context.value, context.type, Type.getTypeCode(context.type), context.found);
		com.belnevo.sfxnet.System.Object result = PropertyPersistence.readProperty(propertyContext);
		context.found = propertyContext.found;
		return result;
	}

	/**
	 * Writes the span's ticks as a long under "Value" inside the named group, as readTimeSpan
	 * expects.
	 */
	public static void writeTimeSpan(IPersistWriter writer, String name, TimeSpan value)
	{
		writer.isNamed(name);
		writer.writeLongValue("Value", value.getTicks());
		writer.reset();
	}

	/**
	 * Writes ints "X" and "Y" inside the named group; readPoint reads the same names back.
	 */
	public static void writePoint(IPersistWriter writer, String name, Point value)
	{
		writer.isNamed(name);
		writer.writeIntValue("X", value.getX());
		writer.writeIntValue("Y", value.getY());
		writer.reset();
	}

	/**
	 * Writes "Exists" first so readPointArray can tell a null array from an empty one. For two
	 * points the layout is Exists=true, an unnamed count of 2, then groups "0" and "1", each
	 * holding X and Y.
	 */
	public static void writePointArray(IPersistWriter writer, String name, Point[] value)
	{
		writer.isNamed(name);
		boolean flag = value != null;
		writer.writeBoolean("Exists", flag);
		if (flag)
		{
			int value2 = value.length;
			writer.writeIntValue(null, value2);
			for (int i = 0; i < value2; i++)
			{
				// Each element is written under its decimal index as the group name.
				PropertyPersistence.writePoint(writer, Int32.box(i).ToString(), value[i].copy());
			}
		}
		writer.reset();
	}

	/**
	 * Writes floats "X" and "Y" inside the named group, matching readPointF.
	 */
	public static void writePointF(IPersistWriter writer, String name, PointF value)
	{
		writer.isNamed(name);
		writer.writeFloat("X", value.getX());
		writer.writeFloat("Y", value.getY());
		writer.reset();
	}

	/**
	 * Same layout as writePointArray with float coordinates; a null array writes only
	 * Exists=false.
	 */
	public static void writePointFArray(IPersistWriter writer, String name, PointF[] value)
	{
		writer.isNamed(name);
		boolean flag = value != null;
		writer.writeBoolean("Exists", flag);
		if (flag)
		{
			int value2 = value.length;
			writer.writeIntValue(null, value2);
			for (int i = 0; i < value2; i++)
			{
				PropertyPersistence.writePointF(writer, Int32.box(i).ToString(), value[i].copy());
			}
		}
		writer.reset();
	}

	/**
	 * Nests a "Location" point group and a "Size" group inside the rectangle's group, the shape
	 * readRectangle expects.
	 */
	public static void writeRectangle(IPersistWriter writer, String name, Rectangle value)
	{
		writer.isNamed(name);
		PropertyPersistence.writePoint(writer, "Location", value.getLocation().copy());
		PropertyPersistence.writeSize(writer, "Size", value.getSize().copy());
		writer.reset();
	}

	/**
	 * Float counterpart of writeRectangle, using writePointF and writeSizeF.
	 */
	public static void writeRectangleF(IPersistWriter writer, String name, RectangleF value)
	{
		writer.isNamed(name);
		PropertyPersistence.writePointF(writer, "Location", value.getLocation().copy());
		PropertyPersistence.writeSizeF(writer, "Size", value.getSize().copy());
		writer.reset();
	}

	/**
	 * Writes ints "Width" and "Height" inside the named group.
	 */
	public static void writeSize(IPersistWriter writer, String name, Size value)
	{
		writer.isNamed(name);
		writer.writeIntValue("Width", value.getWidth());
		writer.writeIntValue("Height", value.getHeight());
		writer.reset();
	}

	/**
	 * Writes floats "Width" and "Height" inside the named group.
	 */
	public static void writeSizeF(IPersistWriter writer, String name, SizeF value)
	{
		writer.isNamed(name);
		writer.writeFloat("Width", value.getWidth());
		writer.writeFloat("Height", value.getHeight());
		writer.reset();
	}

	// Writes a single value, dispatching on the given type code.
	public static void writeTypedValue(IPersistWriter writer, String name, com.belnevo.sfxnet.System.Object value, Type type, int typeCode)
	{
		// Each case must stay aligned with the matching case in readProperty, which reads the same
		// name with the counterpart method; codes 0 and 2 write nothing and read back as null.
		switch (typeCode)
		{
			case 0:
			case 2:
			{
				break;
			}
			case 3:
			{
				writer.writeBoolean(name, com.belnevo.sfxnet.System.Boolean.unbox(value));
				break;
			}
			case 4:
			{
				// The mask keeps the char as a non-negative int, so 'A' is written as 65.
				writer.writeInt(name, Char.unbox(value) & 0xffff);
				break;
			}
			case 5:
			{
				// Masking turns a negative sbyte into its unsigned form, so -1 is written as 255;
				// readProperty narrows it back to -1.
				writer.writeShort(name, (short) ((short) SByte.unbox(value) & 0xff));
				break;
			}
			case 6:
			{
				writer.writeShort(name, (short) (com.belnevo.sfxnet.System.Byte.unbox(value) & 0xff));
				break;
			}
			case 7:
			{
				short value2 = Int16.unbox(value);
				writer.writeShortValue(name, value2);
				break;
			}
			case 8:
			{
				writer.writeInt(name, UInt16.unbox(value) & 0xffff);
				break;
			}
			case 9:
			{
				int value3 = Int32.unbox(value);
				writer.writeIntValue(name, value3);
				break;
			}
			case 10:
			{
				// The mask keeps the low 32 bits as a non-negative long, so an all-ones value is
				// written as 4294967295.
				writer.writeLong(name, UInt32.unbox(value) & 0xffffffffL);
				break;
			}
			case 11:
			{
				long value4 = Int64.unbox(value);
				writer.writeLongValue(name, value4);
				break;
			}
			case 12:
			{
				writer.writeLongField(name, UInt64.unbox(value));
				break;
			}
			case 13:
			{
				float value6 = Single.unbox(value);
				writer.writeFloat(name, value6);
				break;
			}
			case 14:
			{
				double value7 = com.belnevo.sfxnet.System.Double.unbox(value);
				writer.writeDouble(name, value7);
				break;
			}
			case 15:
			{
				Decimal num3 = Decimal.unbox(value);
				// The decimal is converted to double before writing, which is why readProperty
				// rebuilds it with Decimal.fromDouble.
				writer.writeDouble(name, Decimal.toDouble(num3));
				break;
			}
			case 16:
			{
				DateTime inst = (DateTime) value;
				writer.writeDateTime(name, inst.copy());
				break;
			}
			case 18:
			{
				String text = com.belnevo.sfxnet.System.String.unbox(value);
				writer.writeString(name, text);
				break;
			}
			default:
			{
				// The enum value is written as a long together with its type, so readEnumProperty
				// can return it and Enum.toObject can rebuild it.
				if (type.isEnum())
				{
					writer.writeLongTyped(name, UInt64.unbox(value), type);
				}
				else if (type.isArray())
				{
					// The array is written with its declared type and element type, the same pair
					// readProperty hands to readArrayProperty.
					Array array = (Array) value;
					writer.writeArray(name, array, type, (type != null) ? type.getElementType() : null);
				}
				else if (type == Type.typeOf(Color.class))
				{
					Color color = (Color) value;
					writer.writeColor(name, color.copy());
				}
				else if (type == Type.typeOf(Font.class))
				{
					Font value9 = (Font) value;
					writer.writeFont(name, value9);
				}
				else if (type == Type.typeOf(CultureInfo.class))
				{
					CultureInfo value10 = (CultureInfo) value;
					writer.writeCulture(name, value10);
				}
				else if (type == Type.typeOf(TimeSpan.class))
				{
					TimeSpan inst2 = (TimeSpan) value;
					PropertyPersistence.writeTimeSpan(writer, name, inst2.copy());
				}
				else if (type == Type.typeOf(Point.class))
				{
					Point inst3 = (Point) value;
					PropertyPersistence.writePoint(writer, name, inst3.copy());
				}
				else if (type == Type.typeOf(PointF.class))
				{
					PointF inst4 = (PointF) value;
					PropertyPersistence.writePointF(writer, name, inst4.copy());
				}
				else if (Type.typeOf(Image.class).isAssignableFrom(type))
				{
					Image value11 = (Image) value;
					writer.writeImage(name, value11);
				}
				else if (Type.typeOf(ICollection.class).isAssignableFrom(type))
				{
					ICollection value12 = (ICollection) value;
					writer.writeCollection(name, value12, type, type.getElementType());
				}
				else
				{
					// Any type not matched above is handed to the writer's general object path
					// along with its declared type.
					writer.writeObject(name, value, type);
				}
				break;
			}
		}
	}

	/**
	 * Writes the layout readDictionary expects. A null dictionary writes only Count=-1; otherwise
	 * a map with two entries writes Count=2, then Items/Item0 and Items/Item1, each with Key and
	 * Value.
	 */
	public static void writeDictionary(IPersistWriter writer, String name, IDictionary value, Type keyType, Type valueType)
	{
		writer.isNamed(name);
		// a negative count marks a null dictionary
		if (value == null)
		{
			writer.writeIntValue("Count", -1);
		}
		else
		{
			// The count is written before the items because readDictionary sizes its loop from it.
			writer.writeIntValue("Count", value.getCount());
			writer.isNamed("Items");
			int num = 0;
			try
			{
				// Keys are enumerated and each value is fetched by key; item names come from the
				// running counter, not from the keys, so they are always Item0, Item1 and so on in
				// enumeration order.
				IEnumerator enumerator = ((IEnumerable) value.getKeys()).getEnumerator();
				while (enumerator.moveNext())
				{
					com.belnevo.sfxnet.System.Object obj = com.belnevo.sfxnet.internal.Boxing.box(enumerator.getCurrent());
					writer.isNamed(com.belnevo.sfxnet.System.String.format("Item{0}", new com.belnevo.sfxnet.System.Object[]
					{
						Int32.box(num)
					}));
					com.belnevo.sfxnet.System.Object value3 = value.get(obj);
					// Keys and values go through writeObject, so a null keyType or valueType adds
					// a "_Type" entry per non-null key or value, which readValue uses when it is
					// given the same null type.
					PropertyPersistence.writeObject(writer, "Key", obj, keyType);
					PropertyPersistence.writeObject(writer, "Value", value3, valueType);
					writer.reset();
					num++;
				}
			}
			finally
			{
			}
			writer.reset();
		}
		writer.reset();
	}

	/**
	 * Pairs with readValue. When a type is given, no "_Type" entry is written, so the reader must
	 * be given that same type; a null value with a null type writes no type entry either.
	 */
	public static void writeObject(IPersistWriter writer, String name, com.belnevo.sfxnet.System.Object value, Type type)
	{
		// without a declared type, the runtime type is stored alongside the value
		if (type == null && com.belnevo.sfxnet.System.Object.op_Inequality(value, null))
		{
			type = value.GetType();
			writer.writeType(com.belnevo.sfxnet.System.String.concat((Object) name, (Object) "_Type"), type);
		}
		PropertyPersistence.writeTypedValue(writer, name, value, type, Type.getTypeCode(type));
	}

	/**
	 * Each call constructs a new instance rather than returning a shared one.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}

	/**
	 * Carries readDictionary's inputs (reader, property name, optional target, key and value
	 * types) and its outputs (the resulting dictionary and found flag).
	 */
	public static class DictionaryContext
	{
		public IPersistReader reader = null;
		public String propertyName = null;
		/**
		 * On input it is the dictionary to fill or null; on output it holds the filled dictionary,
		 * or null when the stored count was negative.
		 */
		public IDictionary dictionary = null;
		public Type keyType = null;
		public Type valueType = null;
		public boolean found = false;

		public boolean isFound()
		{
			return this.found;
		}

		public DictionaryContext(IPersistReader reader, String propertyName, IDictionary dictionary, Type keyType, Type valueType, boolean found)
		{
			this.reader = reader;
			this.propertyName = propertyName;
			this.dictionary = dictionary;
			this.keyType = keyType;
			this.valueType = valueType;
			this.found = found;
		}
	}

	/**
	 * Carries readPointArray's reader and name in, and the resulting array out through points.
	 */
	public static class PointArrayContext
	{
		public IPersistReader reader = null;
		public String propertyName = null;
		/**
		 * Left unchanged by readPointArray unless a positive count was read, so it keeps its
		 * initial value for a missing or empty array.
		 */
		public Point[] points = null;

		public Point[] getPoints()
		{
			return this.points;
		}

		public PointArrayContext(IPersistReader reader, String propertyName, Point[] points)
		{
			this.reader = reader;
			this.propertyName = propertyName;
			this.points = points;
		}
	}

	/**
	 * Float counterpart of PointArrayContext, used by readPointFArray.
	 */
	public static class PointFArrayContext
	{
		public IPersistReader reader = null;
		public String propertyName = null;
		public PointF[] points = null;

		public PointF[] getPoints()
		{
			return this.points;
		}

		public PointFArrayContext(IPersistReader reader, String propertyName, PointF[] points)
		{
			this.reader = reader;
			this.propertyName = propertyName;
			this.points = points;
		}
	}

	/**
	 * Input and output of readProperty. typeCode is held separately from type, and readValue fills
	 * it from Type.getTypeCode; value holds the existing value on input and the read value on
	 * output.
	 */
	public static class PropertyContext
	{
		public IPersistReader reader = null;
		public String propertyName = null;
		public com.belnevo.sfxnet.System.Object value = null;
		public Type type = null;
		public int typeCode = 0;
		public boolean found = false;

		public boolean isFound()
		{
			return this.found;
		}

		public PropertyContext(IPersistReader reader, String propertyName, com.belnevo.sfxnet.System.Object value, Type type, int typeCode, boolean found)
		{
			this.reader = reader;
			this.propertyName = propertyName;
			this.value = value;
			this.type = type;
			this.typeCode = typeCode;
			this.found = found;
		}
	}

	/**
	 * Input and output of readValue; type may be null on input and is then replaced by the type
	 * read from the "_Type" entry.
	 */
	public static class ValueContext
	{
		public IPersistReader reader = null;
		public String propertyName = null;
		public Type type = null;
		public com.belnevo.sfxnet.System.Object value = null;
		public boolean found = false;

		public boolean isFound()
		{
			return this.found;
		}

		public ValueContext(IPersistReader reader, String propertyName, Type type, com.belnevo.sfxnet.System.Object value, boolean found)
		{
			this.reader = reader;
			this.propertyName = propertyName;
			this.type = type;
			this.value = value;
			this.found = found;
		}
	}
}
