/*
 * Holds package-wide static state for the XML data layer: two marker objects built when the class
 * loads and a set of string-keyed dictionaries. Of the dictionaries, typeCodeMap is the one
 * XmlDataProvider.parseColumnType builds on first use and then reuses for every later lookup by
 * any provider.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

public class TypeCodes extends com.belnevo.sfxnet.System.Object
{
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public TypeCodes()
	{
		super();
	}

	/**
	 * Created once when the class loads and shared by every user of TypeCodes.
	 */
	public static KeyHolder keyHolder = new KeyHolder();
	public static Dictionary<String, Integer> stringCodes;

	public static Dictionary<String, Integer> integerCodes;

	public static Dictionary<String, Integer> formatCodes;

	public static ValueHolder valueHolder = new ValueHolder();
	// column type name -> index, filled lazily by XmlDataProvider
	public static Dictionary<String, Integer> typeCodeMap = null;

	/**
	 * Carries no fields of its own, so equalsValue treats any two non-null KeyHolder instances as
	 * equal. hashCodeValue returns the same 0 for all of them, which keeps equality and hashing
	 * consistent.
	 */
	static final class KeyHolder extends EnumBase
	{
		public KeyHolder()
		{
			super();
			this.initialize();
		}

		public KeyHolder copyFrom(KeyHolder source)
		{
			return (KeyHolder) _shallowCopyFrom(source);
		}

		public KeyHolder duplicate()
		{
			return (KeyHolder) _memberwiseClone();
		}

		/**
		 * Fills every slot with a new instance, so the array never holds null. A size of 0 gives
		 * an empty array, and a negative size makes Java throw NegativeArraySizeException.
		 */
		public static KeyHolder[] createArray(int size)
		{
			KeyHolder[] array = new KeyHolder[size];
			for (int i = 0; i < size; i++)
				array[i] = new KeyHolder();
			return array;
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object value)
		{
			if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
				return false;
			if (!(value instanceof KeyHolder))
				return false;
			return true;
		}

		protected int hashCodeValue()
		{
			return 0;
		}

		public void initialize()
		{
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

		/**
		 * Returns a member-wise clone through duplicate rather than this same instance.
		 */
		public EnumBase copyValue()
		{
			return duplicate();
		}
	}

	/**
	 * Mirrors KeyHolder member for member: all non-null ValueHolder instances compare equal and
	 * hash to 0.
	 */
	static final class ValueHolder extends EnumBase
	{
		public ValueHolder()
		{
			super();
			this.initialize();
		}

		public ValueHolder copyFrom(ValueHolder source)
		{
			return (ValueHolder) _shallowCopyFrom(source);
		}

		public ValueHolder duplicate()
		{
			return (ValueHolder) _memberwiseClone();
		}

		public static ValueHolder[] createArray(int size)
		{
			ValueHolder[] array = new ValueHolder[size];
			for (int i = 0; i < size; i++)
				array[i] = new ValueHolder();
			return array;
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object value)
		{
			if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
				return false;
			if (!(value instanceof ValueHolder))
				return false;
			return true;
		}

		protected int hashCodeValue()
		{
			return 0;
		}

		public void initialize()
		{
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

		public EnumBase copyValue()
		{
			return duplicate();
		}

	}
}
