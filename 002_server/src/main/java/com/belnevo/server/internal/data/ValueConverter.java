package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.ComparableHelper;
import com.belnevo.sfxnet.internal.DBNull;
import com.belnevo.sfxnet.internal.FormatProvider;

public abstract class ValueConverter extends Object
//---------------------------------------------------------------------------
{
	protected ValueConverter()
	{
	}
	/**
	 * value itself must not be null: an empty Nullable is the way to ask for a null result.
	 */
	public Object fromNullableDouble(Nullable<java.lang.Double> value, FormatProvider information)
	{
		Object ret = null;
		if (!value.hasValue())
			ret = null;
		else
			ret = fromDouble((double) value.getValue(), information);
		return ret;
	}
	protected abstract Object fromDouble(double value, FormatProvider information);
	public Nullable<java.lang.Double> toNullableDouble(Object value, FormatProvider information)
	{
		Nullable<java.lang.Double> ret = new Nullable<java.lang.Double>();
		if (!Object.op_Equality(value, null) && !Object.op_Equality(value, DBNull.Value))
			ret.assign(toDouble(value, information));
		else
			ret = new Nullable<java.lang.Double>(null);
		return ret;
	}
	protected abstract Nullable<java.lang.Double> toDouble(Object value, FormatProvider information);

	/**
	 * A tick is a ten-thousandth of a millisecond: 2.5 ms becomes 25000 ticks in fromDouble, and
	 * 25000 ticks come back as 2 ms, so the fraction is lost on a round trip.
	 */
	public final static int TicksPerMillisecond = 10000;
	/**
	 * A new converter is made on each call; none of the subclasses has fields, so the choice
	 * depends only on the type.
	 */
	public static ValueConverter forType(Type type)
	{
		ValueConverter ret = null;
		// Nullable field types are reduced to their underlying type first, so a nullable Int32 and
		// an Int32 get the same converter.
		int typeCode = Type.getTypeCode(DataField.getUnderlyingType(type));
		// Each case maps one type code to the converter named after that type; codes with no case
		// fall to default.
		switch (typeCode)
		{
			case 3:
				ret = new BooleanConverter();
				break;
			case 4:
				ret = new CharConverter();
				break;
			case 5:
				ret = new SByteConverter();
				break;
			case 6:
				ret = new ByteConverter();
				break;
			case 7:
				ret = new Int16Converter();
				break;
			case 8:
				ret = new UInt16Converter();
				break;
			case 9:
				ret = new Int32Converter();
				break;
			case 10:
				ret = new UInt32Converter();
				break;
			case 11:
				ret = new Int64Converter();
				break;
			case 12:
				ret = new UInt64Converter();
				break;
			case 13:
				ret = new SingleConverter();
				break;
			case 14:
				ret = new DoubleConverter();
				break;
			case 15:
				ret = new DecimalConverter();
				break;
			case 16:
				ret = new DateTimeConverter();
				break;
			case 18:
				ret = new StringConverter();
				break;
			default:
				// This test also uses the underlying type, so a nullable TimeSpan matches. Any other type gets
				// NullConverter.
				if (DataField.getUnderlyingType(type) == Type.typeOf(TimeSpan.class))
					ret = new TimeSpanConverter();
				else
					ret = new NullConverter();
				break;
		}
		return ret;
	}

	static final class BooleanConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public BooleanConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Any nonzero value, NaN included, gives true; only 0.0 and -0.0 give false.
			return Boolean.box(value != 0.0);
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			// true maps to 1 and false to 0.
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Boolean.unbox(value) ? 1 : 0));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class ByteConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public ByteConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Truncates toward zero and keeps the low 8 bits as 0..255: 300.7 gives 44 and -1
			// gives 255.
			return Byte.box((short) ((short) (((int) value)) & 255));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			// The mask reads the byte as unsigned, so the double is always in 0..255.
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf((short) (Byte.unbox(value) & 255)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class SByteConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public SByteConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Keeps the low 8 bits as a signed byte: 200 gives -56 and -1 stays -1.
			return SByte.box((byte) (((int) value)));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(SByte.unbox(value)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class Int16Converter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public Int16Converter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Truncates and then narrows to 16 signed bits: 40000 becomes -25536.
			return Int16.box((short) ((short) (((int) value))));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Int16.unbox(value)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class UInt16Converter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public UInt16Converter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Keeps the low 16 bits as an unsigned value: 70000 gives 4464 and -1 gives 65535.
			return UInt16.box(((int) value) & 65535);
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(UInt16.unbox(value) & 65535));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class Int32Converter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public Int32Converter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Java's double-to-int cast truncates toward zero, saturates at the int limits and
			// turns NaN into 0: 3e9 gives 2147483647.
			return Int32.box(((int) value));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Int32.unbox(value)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class UInt32Converter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public UInt32Converter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Casts to long and then keeps the low 32 bits, so -1 gives 4294967295 and 5e9 gives
			// 705032704.
			return UInt32.box(((long) value) & 4294967295L);
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(UInt32.unbox(value) & 4294967295L));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class Int64Converter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public Int64Converter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// The same truncating, saturating cast as Int32Converter, but to the long limits.
			return Int64.box(((long) value));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Int64.unbox(value)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class UInt64Converter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public UInt64Converter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Uses the signed long cast with no mask, so negative doubles stay negative and
			// doubles at or above 2^63 saturate to Long.MAX_VALUE.
			return UInt64.box(((long) value));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(UInt64.unbox(value)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class SingleConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public SingleConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Narrowing to float rounds to the nearest float, so large or finely fractional values
			// lose precision.
			return Single.box((float) value);
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Single.unbox(value)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class DoubleConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public DoubleConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			return Double.box(value);
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			Nullable<java.lang.Double> ret = null;
			// Unlike the other converters, this one first coerces the value to Double with the
			// provider, so inputs of other types are accepted before the result is unwrapped.
			value = ComparableHelper.coerce(value, Type.typeOf(Double.class), information);
			// A Nullable result is returned as it is, a plain Double is wrapped, and anything else
			// yields an empty Nullable.
			if (value instanceof Nullable)
				ret = (Nullable<java.lang.Double>) value;
			else if (value instanceof Double)
				ret = new Nullable<java.lang.Double>(java.lang.Double.valueOf(Double.unbox(value)));
			else
				ret = new Nullable<java.lang.Double>(null);
			return ret;
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class DecimalConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public DecimalConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			return new Decimal(value);
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Decimal.toDouble(Decimal.unbox(value))));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class DateTimeConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public DateTimeConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Milliseconds times TicksPerMillisecond, cast to long: 1.5 ms gives 15000 ticks, and
			// 0.00005 ms gives 0 ticks.
			return new DateTime((long) (value * ((double) (ValueConverter.TicksPerMillisecond))));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			// A Nullable wrapper is unwrapped first, so both DateTime and nullable DateTime are
			// accepted; 15999 ticks then give 1.
			if (value instanceof Nullable)
				value = ((Nullable<DateTime>) value).getValue();
			// Whole milliseconds: the tick count is divided as an integer.
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(((DateTime) value).getTicks() / ValueConverter.TicksPerMillisecond));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class TimeSpanConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public TimeSpanConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Uses the same millisecond scale as DateTimeConverter: 2000.0 gives 20000000 ticks,
			// which is two seconds.
			return new TimeSpan((long) (value * ((double) (ValueConverter.TicksPerMillisecond))));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			// Same unwrapping as DateTimeConverter; since integer division truncates toward zero,
			// -15999 ticks give -1.
			if (value instanceof Nullable)
				value = ((Nullable<TimeSpan>) value).getValue();
			// Whole milliseconds: the tick count is divided as an integer.
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(((TimeSpan) value).getTicks() / ValueConverter.TicksPerMillisecond));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class StringConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public StringConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// The number is boxed as a Double and formatted with the given provider.
			return String.box(Double.box(value).toString(information));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			// The value is unboxed as a String and parsed with the given provider.
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Double.parse(String.unbox(value), information)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class CharConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public CharConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Truncates to int and keeps the low 16 bits as a char code: 65.9 gives 'A'.
			return Char.box((char) ((char) (((int) value))));
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			// The char's code becomes the double: 'A' gives 65.
			return new Nullable<java.lang.Double>(java.lang.Double.valueOf(Char.unbox(value)));
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	static final class NullConverter extends ValueConverter
	//---------------------------------------------------------------------------
	{
		public NullConverter()
		{
		}
		@Override
		protected Object fromDouble(double value, FormatProvider information)
		{
			// Types with no dedicated converter have no numeric form: every double becomes null
			// and every value an empty Nullable.
			return null;
		}
		@Override
		protected Nullable<java.lang.Double> toDouble(Object value, FormatProvider information)
		{
			return new Nullable<java.lang.Double>(null);
		}
		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	/**
	 * Gets the assembly for the type.
	 *
	 * @return The assembly for the type.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
