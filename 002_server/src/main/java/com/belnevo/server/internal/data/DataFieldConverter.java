/*
 * Converts a DataField into a ConstructorDescriptor that rebuilds it from its data type, and
 * passes every other destination type to ObjectConverter.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.ObjectConverter;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorDescriptor;
import com.belnevo.sfxnet.internal.ITypeDescriptorContext;

public class DataFieldConverter extends ObjectConverter
{
  @Override
  public com.belnevo.sfxnet.System.Object convertFrom(ITypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
  {
    Object result = null;
    // Only an exact type match takes this branch, and the value must then be a DataField or the
    // cast below throws ClassCastException. The descriptor is built from the value's runtime type,
    // a one-element parameter list holding Type, and the field's data type as the single matching
    // argument.
    if (destinationType == Type.j(ConstructorDescriptor.class))
    {
      DataField dataField = (DataField)value;
      result = new ConstructorDescriptor(value.GetType().c(new Type[] { Type.j(Type.class) }), Array.a(new com.belnevo.sfxnet.System.Object[] { dataField.getDataType() }), false);
    }
    else
    {
      result = super.convertFrom(context, culture, value, destinationType);
    }
    return (com.belnevo.sfxnet.System.Object)result;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
