/*
 * Converts values to and from double. A value that already is a double is unboxed directly, and
 * every other value is passed to an inner converter supplied at construction. fromDouble only
 * boxes the number, so a round trip of a double gives back an equal boxed double.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FormatProvider;

public final class DoubleConverter extends ValueConverter
   {
   /**
    * Shared by reference with any copy made through _shallowCopyFrom.
    */
   private ValueConverter inner = null;

   public DoubleConverter(ValueConverter inputConverter)
      {
      inner = inputConverter;
      }

   @Override
   protected com.belnevo.sfxnet.System.Object fromDouble(double value, FormatProvider context)
      {
      return com.belnevo.sfxnet.System.Double.box(value);
      }

   @Override
	protected Nullable<Double> toDouble(com.belnevo.sfxnet.System.Object value, FormatProvider context)
      {
      Nullable<Double> result = new Nullable<Double>();

      // type code 14: the value already holds a double
      if (Type.getTypeCode(value.GetType()) == 14)
         {
         result.setValue(com.belnevo.sfxnet.System.Double.unbox(value));
         }
      else
         {
         // Only the inner result's value is copied into a new Nullable, so the returned object is
         // never the inner converter's own instance.
         result.setValue(inner.toNullableDouble(value, context).getValue());
         }

      return result;
      }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
   {
   	super._shallowCopyFrom(((com.belnevo.server.internal.data.DoubleConverter)other));
   	inner = ((com.belnevo.server.internal.data.DoubleConverter)other).inner;
   	return this;
   }

   public static Assembly GetAssembly()
   {
    		return new BelneVo_WebForms_Data_8();
    }
   }
