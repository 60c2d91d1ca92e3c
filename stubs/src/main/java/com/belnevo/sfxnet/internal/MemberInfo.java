// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A member of a type (.NET MemberInfo) over Java reflection. Java members carry no .NET custom
 * attributes, so a member's attribute list is empty.
 */
public class MemberInfo extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String name;
	private final com.belnevo.sfxnet.System.Type declaringType;

	protected MemberInfo(java.lang.String name, com.belnevo.sfxnet.System.Type declaringType)
	{
		this.name = name;
		this.declaringType = declaringType;
	}

	public java.lang.String getName()
	{
		return name;
	}

	public com.belnevo.sfxnet.System.Type getDeclaringType()
	{
		return declaringType;
	}

	/** The member's custom attributes of the given type. */
	protected com.belnevo.sfxnet.System.Attribute[] getAttributes()
	{
		return new com.belnevo.sfxnet.System.Attribute[0];
	}

	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(com.belnevo.sfxnet.System.Type attributeType, boolean inherit)
	{
		java.util.List<com.belnevo.sfxnet.System.Object> result = new java.util.ArrayList<>();
		for (com.belnevo.sfxnet.System.Attribute a : getAttributes())
		{
			if (attributeType == null || attributeType.isInstanceOfType(a))
			{
				result.add(a);
			}
		}
		return result.toArray(new com.belnevo.sfxnet.System.Object[0]);
	}

	public boolean isDefined(com.belnevo.sfxnet.System.Type attributeType, boolean inherit)
	{
		return getCustomAttributes(attributeType, inherit).length > 0;
	}

	@Override
	public java.lang.String ToString()
	{
		return name;
	}
}
