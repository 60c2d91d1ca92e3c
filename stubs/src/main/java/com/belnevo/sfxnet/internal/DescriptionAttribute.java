// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The description of a property or event (.NET DescriptionAttribute). */
public class DescriptionAttribute extends com.belnevo.sfxnet.System.Attribute
{
	private java.lang.String description;

	public DescriptionAttribute()
	{
		this("");
	}

	public DescriptionAttribute(java.lang.String description)
	{
		this.description = description;
	}

	public java.lang.String getDescription()
	{
		return description;
	}

	/** Replaces the description text (.NET DescriptionValue setter). */
	protected void setDescriptionValue(java.lang.String value)
	{
		description = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		description = ((DescriptionAttribute) source).description;
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof DescriptionAttribute && java.util.Objects.equals(((DescriptionAttribute) other).getDescription(), getDescription());
	}

	@Override
	public int GetHashCode()
	{
		return java.util.Objects.hashCode(getDescription());
	}

	@Override
	public java.lang.String ToString()
	{
		return getDescription();
	}
}
