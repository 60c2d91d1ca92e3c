// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A condition on one value (.NET Predicate&lt;T&gt;): a method taking the value and returning a boolean. */
public class Predicate extends DelegateBase
{
	protected Predicate(Predicate other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	public Predicate(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public Predicate(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	/** Whether the value meets the condition (the last handler decides). */
	public boolean invoke(java.lang.Object value)
	{
		java.lang.Object[] args = new java.lang.Object[] { value };
		checkArguments(args);
		java.lang.Object result = Boxing.toJava(dynamicInvoke(args));
		return result instanceof java.lang.Boolean && ((java.lang.Boolean) result).booleanValue();
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new Predicate(this);
	}
}
