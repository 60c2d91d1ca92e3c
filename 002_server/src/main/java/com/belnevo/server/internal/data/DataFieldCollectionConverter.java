/*
 * Converts a DataFieldCollection to and from a comma-separated list of field IDs, and to an
 * InstanceDescriptor that rebuilds it through its String[] constructor. Parsing looks each name up
 * among the fields of the context's IDataFieldContainer when there is one, and otherwise builds
 * unresolved ReferenceDataField entries. The same container also supplies the standard values.
 * Types other than String and InstanceDescriptor are handed to the TypedConverter base.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.ReferenceDataField;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.TypedConverter;

public class DataFieldCollectionConverter extends TypedConverter
{

    public DataFieldCollectionConverter(Type type)
    {
        super(type);
    }

    @Override
    public boolean canConvertFrom(TypeDescriptorContext context, Type sourceType)
    {
        // Only String is added as a source; every other source type is decided by the base
        // converter.
        return ((sourceType == Type.typeOf(com.belnevo.sfxnet.System.String.class))
                || (super.canConvertFrom(context,
                                         sourceType)));
    }

    @Override
    public boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
    {
        // String and InstanceDescriptor targets are handled in convertTo; other targets depend on
        // the base.
        return ((destinationType == Type.typeOf(com.belnevo.sfxnet.System.String.class))
                || (destinationType == Type.typeOf(InstanceDescriptor.class))
                || (super.canConvertTo(context,
                                       destinationType)));
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        // A non-string value leaves s null and is passed to the base converter below.
        String s = (value instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.toJavaString(value) : null;
        com.belnevo.sfxnet.System.Object result = null;
        if (s != null)
        {
            result = new DataFieldCollection();
            // Splits on commas only, so "Name,Price" yields the two names Name and Price, and the
            // collection keeps that order.
            String[] fieldNames = com.belnevo.sfxnet.System.String.split(s,
                                                                            new char[] { ',' });
            // With a context whose instance is an IDataFieldContainer, each name is looked up
            // among the container's fields. Otherwise each name becomes an unresolved
            // ReferenceDataField.
            if ((context != null) && (context.getInstance() instanceof IDataFieldContainer))
            {
                com.belnevo.sfxnet.System.Object container = context.getInstance();
                IDataFieldContainer fieldContainer = (container instanceof IDataFieldContainer) ? ((IDataFieldContainer) container) : null;
                for (String fieldName : fieldNames)
                {
                    ((DataFieldCollection) result).add(fieldContainer.getDataFields().findField(fieldName));
                }
            }
            else
            {
                for (String fieldName : fieldNames)
                {
                    ((DataFieldCollection) result).add(new ReferenceDataField(fieldName));
                }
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
        // A null value converts to null for any destination type, before the base converter is
        // asked.
        if (com.belnevo.sfxnet.System.Object.op_Equality(value,
                                                            null))
        {
            return result;
        }
        if (destinationType == Type.typeOf(com.belnevo.sfxnet.System.String.class))
        {
            TextBuilder builder = new TextBuilder();
            // Each field's ID is appended and followed by a comma, so with IDs Name and Price the
            // builder holds "Name,Price,".
            for (Object iteratorObj = ((DataFieldCollection) value).getTypedEnumerator(); ((IEnumerator) iteratorObj).moveNext();)
            {
                DataField field = (DataField) ((IEnumerator) iteratorObj).getCurrentObject();
                builder.append(field.getID());
                builder.appendChar(',');
            }
            // Drops the trailing comma, giving "Name,Price"; an empty collection leaves the
            // builder empty and yields an empty string.
            if (builder.getLength() > 0)
            {
                builder.setLength(builder.getLength() - 1);
            }
            return com.belnevo.sfxnet.System.String.valueOf(builder.ToString());
        }
        if (destinationType == Type.typeOf(InstanceDescriptor.class))
        {
            DataFieldCollection fields = (DataFieldCollection) value;
            // The IDs are collected by position, so the descriptor recreates the fields in the
            // same order.
            String[] ids = new String[fields.getCount()];
            for (int i = 0; i < ids.length; i++)
            {
                DataField field2 = (DataField) fields.getItem(i);
                ids[i] = field2.getID();
            }
            // The ID array is wrapped as the single argument, matching the one String[] parameter
            // of the selected constructor.
            return new InstanceDescriptor(Type.typeOf(DataFieldCollection.class).getConstructor(new Type[] { Type.typeOf(com.belnevo.sfxnet.System.String[].class) }), Array.wrap(new com.belnevo.sfxnet.System.Object[] { Array.wrap(ids) }));
        }
        return super.convertTo(context,
                               culture,
                               value,
                               destinationType);
    }

    @Override
    public TypeConverter.StandardValuesCollection getStandardValues(TypeDescriptorContext context)
    {
        // Standard values are the container's own fields when the context instance is an
        // IDataFieldContainer; otherwise the base decides.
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
     * Reports support for standard values in every context, including ones without a container,
     * where getStandardValues falls back to the base.
     */
    public boolean supportsStandardValues(TypeDescriptorContext context)
    {
        return true;
    }

    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }
}
