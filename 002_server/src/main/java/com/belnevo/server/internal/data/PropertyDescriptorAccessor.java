/*
 * Wraps plain PropertyDescriptors so that values are read from Java objects by calling their
 * public no-argument getters through reflection. wrapItems swaps each descriptor in a list for an
 * accessor with the same name and property type. getValue2 then calls get plus that name and boxes
 * the result as the sfxnet type matching the property's type code. The static helpers read raw
 * list items and check whether the first item is itself list-like.
 */
package com.belnevo.server.internal.data;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ValueConverter;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PropertyDescriptorAccessor extends DataPropertyDescriptor
{

    private PropertyDescriptorAccessor(PropertyDescriptor descriptor)
    {
        // Only the name and property type are taken over; the wrapped descriptor's own way of
        // reading values is not used.
        super(descriptor.getName(),
              descriptor.getPropertyType());
    }

    public static IList wrapItems(IList list)
    {
        // Items are replaced in place, so the returned list is the same list that was passed in;
        // every item must be a PropertyDescriptor or the cast fails.
        for (int index = 0; index < list.getCount(); ++index)
        {
            PropertyDescriptor descriptor = (PropertyDescriptor) list.getItemObject(index);
            list.setItemObject(index,
                               new PropertyDescriptorAccessor(descriptor));
        }
        return list;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component)
    {
        // The component is unwrapped to its Java form, so the getter runs on the underlying Java
        // object.
        Object instance = ValueConverter.toJavaObject(component);
        // A property named Price leads to a call of getPrice(); the name is used with its case as
        // given.
        String methodName = "get" + getName();
        // cases are .NET type codes of the property type
        switch (Type.getTypeCode(getPropertyType()))
        {
            case 3:
                return com.belnevo.sfxnet.System.Boolean.valueOf((java.lang.Boolean) invokeGetter(methodName,
                                                                                                   instance));
            case 4:
                return Char.valueOf((java.lang.Character) invokeGetter(methodName,
                                                                       instance));
            case 6:
                // The byte is widened to short with its sign kept; Byte keeps the low 8 bits, so a
                // Java byte of -1 is passed on as 255.
                return com.belnevo.sfxnet.System.Byte.valueOf((short) ((java.lang.Byte) invokeGetter(methodName,
                                                                                                        instance)).byteValue());
            case 7:
                return Int16.valueOf((java.lang.Short) invokeGetter(methodName,
                                                                    instance));
            case 9:
                return Int32.valueOf((java.lang.Integer) invokeGetter(methodName,
                                                                      instance));
            case 11:
                return Int64.valueOf((java.lang.Long) invokeGetter(methodName,
                                                                   instance));
            case 13:
                return Single.valueOf((java.lang.Float) invokeGetter(methodName,
                                                                     instance));
            case 14:
                return com.belnevo.sfxnet.System.Double.valueOf((java.lang.Double) invokeGetter(methodName,
                                                                                                   instance));
            case 15:
                // Decimal.unbox takes the getter's result as is, with no cast to a Java type
                // first.
                return Decimal.unbox(invokeGetter(methodName,
                                                  instance));
            case 16:
                // Date and Calendar results become DateTime values; any other result, including
                // null, is returned with only a cast.
                Object obj = invokeGetter(methodName,
                                          instance);
                if (obj instanceof Date)
                {
                    return new DateTime((Date) obj);
                }
                if (obj instanceof Calendar)
                {
                    return new DateTime((Calendar) obj);
                }
                return (com.belnevo.sfxnet.System.Object) obj;
            case 18:
                return com.belnevo.sfxnet.System.String.valueOf((String) invokeGetter(methodName,
                                                                                         instance));
            case 1:
                // For type code 1 only TimeSpan is converted; any other object type falls out of
                // the switch.
                if (getPropertyType().isEqualTo(Type.typeOf(TimeSpan.class)))
                {
                    return (com.belnevo.sfxnet.System.TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(invokeGetter(methodName,
                                                                                                                                             instance));
                }
        }
        // Reached for type codes with no case and for objects that are not TimeSpan.
        throw new ArgumentNullException();
    }

    private Object invokeGetter(String methodName, Object obj)
    {
        try
        {
            // getMethod finds only public methods, including inherited ones, and the lookup passes
            // no parameter types.
            return obj.getClass().getMethod(methodName).
                       invoke(obj);
        }
        catch (InvocationTargetException ex)
        {
            // Each reflection failure is logged at SEVERE and swallowed, so the caller receives
            // null instead of an exception.
            Logger.getLogger(ListDataProvider.class.getName()).log(Level.SEVERE,
                                                                   null,
                                                                   ex);
        }
        catch (IllegalAccessException ex)
        {
            Logger.getLogger(ListDataProvider.class.getName()).log(Level.SEVERE,
                                                                   null,
                                                                   ex);
        }
        catch (NoSuchMethodException ex)
        {
            Logger.getLogger(ListDataProvider.class.getName()).log(Level.SEVERE,
                                                                   null,
                                                                   ex);
        }
        catch (SecurityException ex)
        {
            Logger.getLogger(ListDataProvider.class.getName()).log(Level.SEVERE,
                                                                   null,
                                                                   ex);
        }

        return (null);
    }

    public static boolean isListLike(IList list)
    {
        // Only the item at index 0 is inspected, and the answer stands for the whole list; a list
        // whose first item is a Java List, an sfxnet IList or an array counts as list-like.
        Object item = getItemRaw(list,
                                 0);
        return ((item instanceof IList)
                || (item instanceof List)
                || (item.getClass().isArray()));
    }

    public static com.belnevo.sfxnet.System.Object getItemAt(IList list, int index)
    {
        // The raw item is converted to its sfxnet form before it is returned.
        return (ValueConverter.toNetObject(getItemRaw(list,
                                                      index)));
    }

    private static Object getItemRaw(IList list, int index)
    {
        // Assumes the list also implements the generic IList, whose getItem returns the raw stored
        // item.
        return (((com.belnevo.sfxnet.System.Collections.Generic.IList) list).
                getItem(index));
    }
}
