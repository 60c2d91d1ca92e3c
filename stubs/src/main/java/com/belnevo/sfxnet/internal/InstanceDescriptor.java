// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * How to re-create an object (.NET InstanceDescriptor): a constructor, a static method or a static
 * property, with the arguments to pass.
 */
public class InstanceDescriptor extends com.belnevo.sfxnet.System.Object
{
	private final MemberInfo member;
	private final java.lang.Object[] arguments;
	private final boolean complete;

	/** arguments: a runtime Array, a Java array or null. */
	public InstanceDescriptor(MemberInfo member, java.lang.Object arguments)
	{
		this(member, arguments, true);
	}

	public InstanceDescriptor(MemberInfo member, java.lang.Object arguments, boolean isComplete)
	{
		this.member = member;
		this.arguments = toArray(arguments);
		this.complete = isComplete;
		int expected = member instanceof ConstructorInfo ? ((ConstructorInfo) member).getConstructor().getParameterCount()
				: member instanceof MethodInfo ? ((MethodInfo) member).getMethod().getParameterCount() : 0;
		if (member != null && expected != this.arguments.length)
		{
			throw new ArgumentException("Length mismatch: the member takes " + expected + " argument(s), " + this.arguments.length + " given.");
		}
	}

	private static java.lang.Object[] toArray(java.lang.Object arguments)
	{
		java.lang.Object array = arguments instanceof com.belnevo.sfxnet.System.Array
				? com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array) arguments) : arguments;
		if (array == null)
		{
			return new java.lang.Object[0];
		}
		if (!array.getClass().isArray())
		{
			throw new ArgumentException("Arguments must be an array.");
		}
		java.lang.Object[] result = new java.lang.Object[java.lang.reflect.Array.getLength(array)];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = java.lang.reflect.Array.get(array, i);
		}
		return result;
	}

	public MemberInfo getMemberInfo()
	{
		return member;
	}

	public java.lang.Object[] getArguments()
	{
		return arguments.clone();
	}

	public boolean isComplete()
	{
		return complete;
	}

	/** Re-creates the object: calls the constructor or static method, or reads the static property. */
	public com.belnevo.sfxnet.System.Object invoke()
	{
		if (member instanceof ConstructorInfo)
		{
			return ((ConstructorInfo) member).invoke(arguments);
		}
		if (member instanceof MethodInfo)
		{
			return ((MethodInfo) member).invoke(null, arguments);
		}
		if (member instanceof PropertyInfo)
		{
			return ((PropertyInfo) member).getValue(null);
		}
		return null;
	}
}
