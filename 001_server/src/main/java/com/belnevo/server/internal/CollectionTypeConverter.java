/*
 * Formats collection values for display and exposes their items as properties. convertTo turns a
 * collection into a one-line summary when the target is a string, and hands every other target
 * type to the base converter. getProperties walks the collection and makes one indexed descriptor
 * per item. hasItems reads the property named by a descriptor context and reports whether it holds
 * a non-empty collection. Each of these casts the value to ICollection, so they expect collection
 * values.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.ListItemPropertyDescriptor;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.TypeConverterBase;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

/** 
 Converter for collections.
*/
public class CollectionTypeConverter extends TypeConverterBase {
    /** 
     Converts the specified value object to the specified type based on the specified context (override).
        @param context Context
        @param culture Culture
        @param value Value
        @param destinationType Destination type
        @return Object
    */
    @Override
    public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
    {
        com.belnevo.sfxnet.System.Object result = null;
        // Only the string target type is handled here; any other destination goes to the base
        // converter unchanged.
        if (destinationType != Type.typeOf(com.belnevo.sfxnet.System.String.class))
        {
            result = super.convertTo(context, culture, value, destinationType);
        }
        else if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        {
            // A null value is shown as the literal [NULL] rather than being cast and counted.
            result = com.belnevo.sfxnet.System.String.box("[NULL]");
        }
        else
        {
            // The count picks the suffix: 0 gives Empty, 1 gives 1 Item and 5 gives 5 Items, with
            // the number formatted in the current culture. The result is the value's ToString
            // followed by that suffix in parentheses, for example (5 Items).
            int ct = ((ICollection)value).getCount();
            result = com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.format("{0} ({1})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(value.ToString()), com.belnevo.sfxnet.System.String.box((ct == 0 ? "Empty" : (ct == 1 ? "1 Item" : com.belnevo.sfxnet.System.String.concatObjects((Object) Int32.box(ct).toString(CultureInfo.getCurrentCulture()), (Object) " Items")))) }));
        }
        
        return result;
    }    
        
    /** 
     Returns the properties of the collection.
     
    */
    public PropertyDescriptorCollection getProperties(TypeDescriptorContext context, com.belnevo.sfxnet.System.Object value, Attribute[] attributes)
    {
        List<PropertyDescriptor> l = new List<PropertyDescriptor>();
        // index is the item's position in enumeration order. A three-item collection yields
        // descriptors for positions 0, 1 and 2, and an empty one yields an empty descriptor
        // collection.
        int index = 0;
        IEnumerable enumerable = (ICollection)value;
        try
        {
            for (IEnumerator enumerator = enumerable.getEnumerator(); enumerator.moveNext(); )
            {
                com.belnevo.sfxnet.System.Object obj = enumerator.getCurrent();
                l.add(new ListItemPropertyDescriptor(obj, index));
                    
                index += 1;
            }
        }
        finally
        {
            
        }

        return new PropertyDescriptorCollection((PropertyDescriptor[])l.toArray());
    }
        
    /** 
     Returns whether the collection contains items.
        @param context Context
        @return true if successful; otherwise false
    */
    public boolean hasItems(TypeDescriptorContext context)
    {
        // Without a context, an instance and a property descriptor there is nothing to read, so
        // the answer is false.
        if (context != null && !com.belnevo.sfxnet.System.Object.op_Equality(context.getInstance(), null) && context.getPropertyDescriptor() != null)
        {
            try
            {
                // Reads the current property value from the context's instance through the
                // descriptor.
                com.belnevo.sfxnet.System.Object value = context.getPropertyDescriptor().getValue(context.getInstance());
                if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
                {
                    return false;
                }
                else
                {
                    return ((ICollection)value).getCount() != 0;
                }
            }
            catch (FileException e)
            {
                // A FileException while reading the value is reported as no items instead of being
                // passed on.
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
    
    
}
