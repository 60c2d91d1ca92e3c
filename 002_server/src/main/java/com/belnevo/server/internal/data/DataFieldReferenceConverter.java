/*
 * Converts a single DataField reference to and from its ID string, and to an InstanceDescriptor
 * that rebuilds it as a ReferenceDataField from that ID. When the context instance is an
 * IDataFieldContainer, parsing looks the name up among its fields, and those same fields are
 * offered as standard values; without one, parsing yields an unresolved ReferenceDataField. Other
 * types go to the TypedConverter base.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.ReferenceDataField;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.TypedConverter;

public class DataFieldReferenceConverter extends TypedConverter
{

    public DataFieldReferenceConverter(Type type)
    {
        super(type);
    }

    @Override
    public boolean canConvertFrom(TypeDescriptorContext context, Type sourceType)
    {
        // String is the only source type added here; the rest is left to the base converter.
        return ((sourceType == Type.typeOf(com.belnevo.sfxnet.System.String.class))
                || (super.canConvertFrom(context,
                                         sourceType)));
    }

    @Override
    public boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
    {
        // String and InstanceDescriptor targets are produced in convertTo; any other target is
        // left to the base.
        return ((destinationType == Type.typeOf(com.belnevo.sfxnet.System.String.class))
                || (destinationType == Type.typeOf(InstanceDescriptor.class))
                || (super.canConvertTo(context,
                                       destinationType)));
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        // A value that is not a string leaves s null, which routes it to the base converter.
        String s = (value instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.toJavaString(value) : null;
        com.belnevo.sfxnet.System.Object result = null;
        if (s != null)
        {
            // With a context whose instance is an IDataFieldContainer, the name is looked up among
            // the container's existing fields. Otherwise, as getStandardValues falls back without a
            // container, an unresolved ReferenceDataField is created.
            if ((context != null) && (context.getInstance() instanceof IDataFieldContainer))
            {
                com.belnevo.sfxnet.System.Object container = context.getInstance();
                IDataFieldContainer fieldContainer = (container instanceof IDataFieldContainer) ? ((IDataFieldContainer) container) : null;
                // The whole string is used as one name; unlike the collection converter, no
                // splitting on commas takes place.
                result = fieldContainer.getDataFields().findField(s);
            }
            else
            {
                result = new ReferenceDataField(s);
            }
        }
        else
        {
            result = super.convertFrom(context,
                                       culture,
                                       value);
        }
        return result;
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
    {
        com.belnevo.sfxnet.System.Object result = null;
        // Null converts to null whatever the destination type.
        if (com.belnevo.sfxnet.System.Object.op_Equality(value,
                                                            null))
        {
            return result;
        }
        if (destinationType == Type.typeOf(com.belnevo.sfxnet.System.String.class))
        {
            // Only the field's ID is written, so converting back without a container gives a
            // ReferenceDataField rather than the original field type.
            return com.belnevo.sfxnet.System.String.valueOf(((DataField) value).getID());
        }
        if (destinationType == Type.typeOf(InstanceDescriptor.class))
        {
            // Whatever the field's concrete type, the descriptor calls the ReferenceDataField
            // constructor that takes one String, passing the ID.
            return new InstanceDescriptor(Type.typeOf(ReferenceDataField.class).getConstructor(new Type[] { Type.typeOf(com.belnevo.sfxnet.System.String.class) }), Array.wrap(new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.valueOf(((DataField) value).getID()) }));
        }
        return super.convertTo(context,
                               culture,
                               value,
                               destinationType);
    }

    @Override
    public TypeConverter.StandardValuesCollection getStandardValues(TypeDescriptorContext context)
    {
        // The context is dereferenced directly here, so one must be given; the field list is
        // offered only when its instance is a container.
        com.belnevo.sfxnet.System.Object container = context.getInstance();
        IDataFieldContainer fieldContainer = (container instanceof IDataFieldContainer) ? ((IDataFieldContainer) container) : null;
        TypeConverter.StandardValuesCollection values = null;
        if (fieldContainer == null)
        {
            values = super.getStandardValues(context);
        }
        else
        {
            values = new TypeConverter.StandardValuesCollection(fieldContainer.getDataFields());
        }
        return values;
    }

    /**
     * True in every context, even when getStandardValues must fall back to the base.
     */
    public boolean supportsStandardValues(TypeDescriptorContext context)
    {
        return true;
    }

    /**
     * Returns a fresh assembly object on each call.
     */
    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }
}
