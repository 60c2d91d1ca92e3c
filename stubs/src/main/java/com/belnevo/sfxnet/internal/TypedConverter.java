// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A converter for references to objects of one type (.NET ReferenceConverter): text names a
 * reference, "(none)" or empty text stands for no reference. Without a container to look in, the
 * only standard value is no reference (null).
 */
public class TypedConverter extends com.belnevo.sfxnet.System.ComponentModel.TypeConverter
{
	private static final java.lang.String NONE = "(none)";

	private final com.belnevo.sfxnet.System.Type type;

	public TypedConverter(com.belnevo.sfxnet.System.Type type)
	{
		this.type = type;
	}

	public com.belnevo.sfxnet.System.Type getReferenceType()
	{
		return type;
	}

	@Override
	public boolean canConvertFrom(TypeDescriptorContext context, com.belnevo.sfxnet.System.Type sourceType)
	{
		return sourceType == com.belnevo.sfxnet.System.Type.fromClass(com.belnevo.sfxnet.System.String.class) || super.canConvertFrom(context, sourceType);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, com.belnevo.sfxnet.System.Globalization.CultureInfo culture,
			com.belnevo.sfxnet.System.Object value)
	{
		if (value instanceof com.belnevo.sfxnet.System.String)
		{
			java.lang.String text = ((java.lang.String) Boxing.toJava(value)).trim();
			if (text.isEmpty() || text.equals(NONE))
			{
				return null;
			}
		}
		return super.convertFrom(context, culture, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, com.belnevo.sfxnet.System.Globalization.CultureInfo culture,
			com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type destinationType)
	{
		if (value == null && destinationType == com.belnevo.sfxnet.System.Type.fromClass(com.belnevo.sfxnet.System.String.class))
		{
			return com.belnevo.sfxnet.System.String.box(NONE);
		}
		return super.convertTo(context, culture, value, destinationType);
	}

	@Override
	public com.belnevo.sfxnet.System.ComponentModel.TypeConverter.StandardValuesCollection getStandardValues(TypeDescriptorContext context)
	{
		return new com.belnevo.sfxnet.System.ComponentModel.TypeConverter.StandardValuesCollection(new java.lang.Object[] { null });
	}
}
