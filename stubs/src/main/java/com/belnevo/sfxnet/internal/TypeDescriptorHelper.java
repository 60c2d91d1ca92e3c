// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The properties and converter of a type or component (.NET TypeDescriptor.GetProperties and
 * GetConverter): a component that describes itself (ICustomTypeDescriptor) gives its own
 * properties, any other the public bean properties (getX/setX) of its class.
 */
public class TypeDescriptorHelper extends com.belnevo.sfxnet.System.Object
{
	public static com.belnevo.sfxnet.System.ComponentModel.TypeConverter getConverter(com.belnevo.sfxnet.System.Type type)
	{
		return TypeDescriptor.getConverter(type);
	}

	public static com.belnevo.sfxnet.System.Collections.IEnumerable getProperties(com.belnevo.sfxnet.System.Object component)
	{
		return getPropertiesOfObject(component);
	}

	public static com.belnevo.sfxnet.System.Collections.IList getPropertiesOfObject(com.belnevo.sfxnet.System.Object component)
	{
		if (component == null)
		{
			return new com.belnevo.sfxnet.System.Collections.ArrayList();
		}
		if (component instanceof ICustomTypeDescriptor)
		{
			return copy(((ICustomTypeDescriptor) component).getProperties());
		}
		java.lang.Object described = component instanceof ValueConverter.JavaObject ? ((ValueConverter.JavaObject) component).getValue() : component;
		return getPropertiesOfType(com.belnevo.sfxnet.System.Type.fromClass(described.getClass()));
	}

	public static com.belnevo.sfxnet.System.Collections.IList getPropertiesOfType(com.belnevo.sfxnet.System.Type type)
	{
		return copy(PropertyLookup.getProperties(type));
	}

	/** A new list of the descriptors (callers may replace its items). */
	private static com.belnevo.sfxnet.System.Collections.IList copy(com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection descriptors)
	{
		com.belnevo.sfxnet.System.Collections.ArrayList list = new com.belnevo.sfxnet.System.Collections.ArrayList();
		for (int i = 0; descriptors != null && i < descriptors.getCount(); i++)
		{
			list.add(descriptors.getItemObject(i));
		}
		return list;
	}

	/** Descriptors of the public instance bean properties of a type. */
	static com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor[] descriptorsOf(com.belnevo.sfxnet.System.Type type)
	{
		PropertyInfo[] properties = type.getProperties(com.belnevo.sfxnet.System.Type.BINDING_PUBLIC | com.belnevo.sfxnet.System.Type.BINDING_INSTANCE);
		com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor[] result = new com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor[properties.length];
		for (int i = 0; i < properties.length; i++)
		{
			result[i] = com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor.ofProperty(properties[i]);
		}
		return result;
	}
}
