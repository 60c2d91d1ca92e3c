package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Version;

/** 
 
 Provides a set of methods for reading named property values.
 
*/
public interface IPersistReader extends IPersistBase, Disposable
{
    /** 
     Reads an 8-bit unsigned integer property.
     @param property The property data to read.
    */
	boolean readByteProperty(ShortProperty property);
	/**
	 * Takes an AssemblyName and no property name, unlike the read methods in this interface.
	 */
	void registerAssembly(AssemblyName p0);

	/**
	 * Takes a string and a Version, returns nothing, and reads no property.
	 */
	void registerPolicy(String p0, Version p1);
	/**
	 * Takes a ShortAttribute, not a ShortProperty. The two holders are separate types, so the
	 * compiler rejects one where the other is expected.
	 */
	boolean readShortValue(ShortAttribute property);

    /** 
     Reads a 16-bit unsigned integer property.
     @param property The property data to read.
    */
    boolean readUInt16Property(IntProperty property);

	/**
	 * Takes an IntAttribute, not an IntProperty. The compiler keeps the two read paths apart.
	 */
	boolean readIntValue(IntAttribute p0);

    /** 
     Reads a 32-bit unsigned integer property.
     @param property The property data to read.
    */
    boolean readUInt32Property(LongProperty property);

	/**
	 * Takes a LongAttribute. readUInt32Property takes a LongProperty and readUInt64Property takes a
	 * LongSetting.
	 */
	boolean readLongValue(LongAttribute p0);

	/**
	 * Takes a LongSetting, the third long holder type, distinct from LongProperty and
	 * LongAttribute.
	 */
	boolean readUInt64Property(LongSetting p0);

    /** 
     Reads a single-precision floating point number property.
     @param property The property data to read.
    */
    boolean readFloatProperty(FloatProperty property);

    /** 
     Reads a double-precision floating point number property.
     @param property The property data to read.
    */
    boolean readDoubleProperty(DoubleProperty property);

    /** 
     Reads a boolean property
     @param property The property data to read.
    */
    boolean readBooleanProperty(BooleanProperty property);

    /** 
     Reads System.DateTime value.
     @param propertyName The property name.
     @param value The value to read into.
    */
    boolean readDateTime(String propertyName, DateTime value);

    /** 
     Reads a System.String property.
     @param property The property data to read.
    */
    boolean readStringProperty(StringProperty property);

    /** 
     Reads a System.Type property.
     @param property The property data to read.
    */
    boolean readTypeProperty(TypeProperty property);

    /** 
     Reads System.Drawing.Color value.
     @param propertyName The property name.
     @param value The value to read into.
    */
    boolean readColor(String propertyName, Color value);

    /** 
     Reads a System.Drawing.Font property.
     @param property The property data to read.
    */
    boolean readFontProperty(FontProperty property);

    /** 
     Reads a System.Drawing.Image property.
     @param property The property data to read.
    */
    boolean readImageProperty(ImageProperty property);

    /** 
     Reads a System.Globalization.CultureInfo property.
     @param property The property data to read.
    */
    boolean readCultureProperty(CultureProperty property);

    /** 
     
     @param property The property data to read.
     @return A .NET System.Array with the values.
    */
    Array readArrayProperty(ArrayProperty property);

    /** 
     
     @param property The property data to read.
     @return The collection that was read.
    */
    ICollection readCollectionProperty(CollectionProperty property);

	/**
	 * Returns a long rather than the boolean that most read methods here return.
	 */
	long readEnumProperty(TypeReferenceProperty p0);

    /** 
     
     @param property The property data to read.
     @return The object that was read.
    */
    com.belnevo.sfxnet.System.Object readObjectProperty(ObjectProperty property);

	/**
	 * Holder for a named short. Java passes primitives by value, so a read method can hand a
	 * result back only through this public, non-final value field. If nothing is written, the
	 * constructor's value stays.
	 */
	public static class ShortProperty
	{
		public String propertyName = null;
		public short value = 0;
		public short getValue()
		{
			return value;
		}

		public ShortProperty(String propertyName, short value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}
	/**
	 * Same shape as ShortProperty but a separate type. This is the holder readShortValue takes.
	 */
	public static class ShortAttribute
	{
		public String propertyName = null;
		public short value = 0;
		public short getValue()
		{
			return value;
		}

		public ShortAttribute(String propertyName, short value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}

	/**
	 * Holder for a named int, with the same public mutable value field as ShortProperty.
	 */
	public static class IntProperty
	{
		public String propertyName = null;
		public int value = 0;
		public int getValue()
		{
			return value;
		}

		public IntProperty(String propertyName, int value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}
	/**
	 * Same shape as IntProperty but a separate type. This is the holder readIntValue takes.
	 */
	public static class IntAttribute
	{
		public String propertyName = null;
		public int value = 0;
		public int getValue()
		{
			return value;
		}

		public IntAttribute(String propertyName, int value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}


	/**
	 * Holder for a named long, the type readUInt32Property takes.
	 */
	public static class LongProperty
	{
		public String propertyName = null;
		public long value = 0;
		public long getValue()
		{
			return value;
		}

		public LongProperty(String propertyName, long value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}
	/**
	 * Same shape as LongProperty but a separate type. This is the holder readLongValue takes.
	 */
	public static class LongAttribute
	{
		public String propertyName = null;
		public long value = 0;
		public long getValue()
		{
			return value;
		}

		public LongAttribute(String propertyName, long value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}
	/**
	 * Same shape as LongProperty but a separate type. This is the holder readUInt64Property takes.
	 */
	public static class LongSetting
	{
		public String propertyName = null;
		public long value = 0;
		public long getValue()
		{
			return value;
		}

		public LongSetting(String propertyName, long value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}

	/**
	 * Holder for a named float. value is public and mutable, like the other primitive holders.
	 */
	public static class FloatProperty
	{
		public String propertyName = null;
		public float value = 0.0f;
		public float getValue()
		{
			return value;
		}

		public FloatProperty(String propertyName, float value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}

	/**
	 * Holder for a named double, the type readDoubleProperty takes.
	 */
	public static class DoubleProperty
	{
		public String propertyName = null;
		public double value = 0.0;
		public double getValue()
		{
			return value;
		}

		public DoubleProperty(String propertyName, double value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}

	/**
	 * Holder for a named boolean. Its field starts false until the constructor assigns it.
	 */
	public static class BooleanProperty
	{
		public String propertyName = null;
		public boolean value = false;
		public boolean getValue()
		{
			return value;
		}

		public BooleanProperty(String propertyName, boolean value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}

	public static class StringProperty
	{
		public String propertyName = null;
		public String value = null;
		public String getValue()
		{
			return value;
		}

		/**
		 * The constructor stores whatever it is given, null included. getValue may therefore
		 * return null.
		 */
		public StringProperty(String propertyName, String value)
		{
			this.propertyName = propertyName;
			this.value = value;
		}
	}

	public static class TypeProperty
	{
		public String propertyName = null;
		public Type typeValue = null;
		public Type getTypeValue()
		{
			return typeValue;
		}

		/**
		 * typeValue is stored as passed, null included. It is public, so it can be replaced after
		 * construction.
		 */
		public TypeProperty(String propertyName, Type typeValue)
		{
			this.propertyName = propertyName;
			this.typeValue = typeValue;
		}
	}

	public static class FontProperty
	{
		public String propertyName = null;
		public Font fontValue = null;
		public Font getFontValue()
		{
			return fontValue;
		}

		/**
		 * fontValue is stored as passed and stays public and mutable.
		 */
		public FontProperty(String propertyName, Font fontValue)
		{
			this.propertyName = propertyName;
			this.fontValue = fontValue;
		}
	}

	public static class ImageProperty
	{
		public String propertyName = null;
		public Image imageValue = null;
		public Image getImageValue()
		{
			return imageValue;
		}

		/**
		 * imageValue is stored as passed and stays public and mutable.
		 */
		public ImageProperty(String propertyName, Image imageValue)
		{
			this.propertyName = propertyName;
			this.imageValue = imageValue;
		}
	}

	public static class CultureProperty
	{
		public String propertyName = null;
		public CultureInfo cultureValue = null;
		public CultureInfo getCultureValue()
		{
			return cultureValue;
		}

		/**
		 * cultureValue is stored as passed and stays public and mutable.
		 */
		public CultureProperty(String propertyName, CultureInfo cultureValue)
		{
			this.propertyName = propertyName;
			this.cultureValue = cultureValue;
		}
	}

	public static class ArrayProperty
	{
		public String propertyName = null;
		public Array arrayValue = null;
		public Type elementType = null;
		public Type valueType = null;
		public boolean flag = false;
		public boolean getFlag()
		{
			return flag;
		}

		/**
		 * Takes elementType before valueType. IPersistWriter.writeArray takes them in the reverse
		 * order, so match these arguments by name, not position.
		 */
		public ArrayProperty(String propertyName, Array arrayValue, Type elementType, Type valueType, boolean flag)
		{
			this.propertyName = propertyName;
			this.arrayValue = arrayValue;
			this.elementType = elementType;
			this.valueType = valueType;
			this.flag = flag;
		}
	}

	public static class CollectionProperty
	{
		public String propertyName = null;
		public ICollection collectionValue = null;
		public Type elementType = null;
		public Type valueType = null;
		public boolean flag = false;
		public boolean getFlag()
		{
			return flag;
		}

		/**
		 * Takes elementType before valueType, the reverse of IPersistWriter.writeCollection.
		 */
		public CollectionProperty(String propertyName, ICollection collectionValue, Type elementType, Type valueType, boolean flag)
		{
			this.propertyName = propertyName;
			this.collectionValue = collectionValue;
			this.elementType = elementType;
			this.valueType = valueType;
			this.flag = flag;
		}
	}

	public static class TypeReferenceProperty
	{
		public String propertyName = null;
		public Type referencedType = null;
		public boolean flag = false;
		public boolean getFlag()
		{
			return flag;
		}

		/**
		 * Only flag has a getter. propertyName and referencedType are read through the public
		 * fields.
		 */
		public TypeReferenceProperty(String propertyName, Type referencedType, boolean flag)
		{
			this.propertyName = propertyName;
			this.referencedType = referencedType;
			this.flag = flag;
		}
	}

	public static class ObjectProperty
	{
		public String propertyName = null;
		public com.belnevo.sfxnet.System.Object objectValue = null;
		public Type objectType = null;
		public boolean flag = false;
		public boolean getFlag()
		{
			return flag;
		}

		/**
		 * Only flag has a getter. objectValue and objectType are read through the public fields.
		 */
		public ObjectProperty(String propertyName, com.belnevo.sfxnet.System.Object objectValue, Type objectType, boolean flag)
		{
			this.propertyName = propertyName;
			this.objectValue = objectValue;
			this.objectType = objectType;
			this.flag = flag;
		}
	}


	/** 
	 Gives access to the assembly that defines this type.
	*/
	public static class AsObject
	{
		/**
		 * Each call constructs a new BelneVo_WebForms_Base_8, so == between two results is
		 * always false.
		 */
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
