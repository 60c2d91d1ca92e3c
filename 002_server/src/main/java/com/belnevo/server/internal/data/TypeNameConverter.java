/*
 * Converts between type names and Type objects for the type-descriptor framework. A string is
 * resolved through Type.forName; going the other way, a value becomes its ToString text or an
 * InstanceDescriptor that rebuilds it by calling Type's GetType(String) method with that text.
 * Every other source or destination falls back to the TypeConverter base, and the canConvert
 * methods advertise the same cases the convert methods handle.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class TypeNameConverter extends TypeConverter {

    public TypeNameConverter() {
    }

    @Override
    public boolean canConvertFrom(TypeDescriptorContext context, Type sourceType) {
        return (sourceType == Type.typeOf(com.belnevo.sfxnet.System.String.class)) || super.canConvertFrom(context, sourceType);
    }

    @Override
    public boolean canConvertTo(TypeDescriptorContext context, Type destinationType) {
        return (destinationType == Type.typeOf(com.belnevo.sfxnet.System.String.class)) || (destinationType == Type.typeOf(InstanceDescriptor.class)) || super.canConvertTo(context, destinationType);
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value) {
        com.belnevo.sfxnet.System.Object result = null;
        // Any non-string value, including null, leaves name null and is handed to the base
        // converter; for example a boxed integer goes to super.convertFrom.
        String name = (value instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.unbox(value) : null;
        if (name == null)
            result = super.convertFrom(context, culture, value);
        else
            result = Type.forName(name);
        return result;
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType) {
        Object descriptor = null;
        com.belnevo.sfxnet.System.Object text = null;
        // A null value yields null for every destination type, before the destination is checked.
        if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
            return null;
        else if (destinationType == Type.typeOf(com.belnevo.sfxnet.System.String.class)) {
            text = com.belnevo.sfxnet.System.String.box(value.ToString());
            return text;
        }
        else if (destinationType == Type.typeOf(InstanceDescriptor.class)) {
            // The descriptor pairs the GetType method taking one String with a one-element
            // argument array holding the same text the String branch returns.
            descriptor = new InstanceDescriptor(Type.typeOf(Type.class).getMethod("GetType", new Type[]{Type.typeOf(com.belnevo.sfxnet.System.String.class)}), Array.wrap(new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(value.ToString())}));
            return (com.belnevo.sfxnet.System.Object) descriptor;
        }
        else
            return super.convertTo(context, culture, value, destinationType);
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
