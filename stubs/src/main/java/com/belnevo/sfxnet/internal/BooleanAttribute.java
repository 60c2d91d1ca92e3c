// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An attribute carrying a flag (.NET ListBindableAttribute and the like). */
public class BooleanAttribute extends com.belnevo.sfxnet.System.Attribute
{
	private final boolean value;

	public BooleanAttribute(boolean value)
	{
		this.value = value;
	}

	public boolean getValue()
	{
		return value;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof BooleanAttribute && other.getClass() == getClass() && ((BooleanAttribute) other).value == value;
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Boolean.hashCode(value);
	}
}
