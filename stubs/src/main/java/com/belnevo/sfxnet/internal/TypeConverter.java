// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A type converter whose members take the context as an ITypeDescriptorContext and convert with
 * a destination type.
 */
public class TypeConverter extends com.belnevo.sfxnet.System.ComponentModel.TypeConverter
{
	public TypeConverter()
	{
	}

	private static TypeDescriptorContext context(ITypeDescriptorContext context)
	{
		return context == null || context instanceof TypeDescriptorContext ? (TypeDescriptorContext) context
				: new TypeDescriptorContext(context.getInstance(), context.getPropertyDescriptor());
	}

	public boolean canConvertFrom(ITypeDescriptorContext context, com.belnevo.sfxnet.System.Type sourceType)
	{
		return canConvertFrom(context(context), sourceType);
	}

	/** Converts a value into an object of the destination type (an InstanceDescriptor is invoked). */
	public com.belnevo.sfxnet.System.Object convertFrom(ITypeDescriptorContext context, com.belnevo.sfxnet.System.Globalization.CultureInfo culture,
			com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type destinationType)
	{
		com.belnevo.sfxnet.System.Object result = convertFrom(context(context), culture, value);
		if (destinationType != null && result != null && !destinationType.isInstanceOfType(result))
		{
			throw new NotSupportedException(getClass().getSimpleName() + " cannot convert to " + destinationType.getFullName() + ".");
		}
		return result;
	}
}
