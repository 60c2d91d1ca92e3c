// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A property (.NET PropertyInfo) over a Java accessor pair: getX() (non-void, no parameters) and
 * setX(value). The property's name is X as spelled after "get".
 */
public class PropertyInfo extends com.belnevo.sfxnet.internal.MemberInfo
{
	private final java.lang.reflect.Method getter;
	private final java.lang.reflect.Method setter;

	public PropertyInfo(java.lang.String name, java.lang.reflect.Method getter, java.lang.reflect.Method setter, com.belnevo.sfxnet.System.Type declaringType)
	{
		super(name, declaringType);
		this.getter = getter;
		this.setter = setter;
	}

	/** The property a method reads, or null when it is no getter. */
	public static java.lang.String getterProperty(java.lang.reflect.Method m)
	{
		java.lang.String name = m.getName();
		if (name.length() > 3 && name.startsWith("get") && m.getParameterCount() == 0 && m.getReturnType() != void.class
				&& !java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != java.lang.Object.class
				&& m.getDeclaringClass() != com.belnevo.sfxnet.System.Object.class)
		{
			return name.substring(3);
		}
		return null;
	}

	/** The property a method writes, or null when it is no setter. */
	public static java.lang.String setterProperty(java.lang.reflect.Method m)
	{
		java.lang.String name = m.getName();
		if (name.length() > 3 && name.startsWith("set") && m.getParameterCount() == 1 && !java.lang.reflect.Modifier.isStatic(m.getModifiers()))
		{
			return name.substring(3);
		}
		return null;
	}

	public java.lang.reflect.Method getGetter()
	{
		return getter;
	}

	public java.lang.reflect.Method getSetter()
	{
		return setter;
	}

	public com.belnevo.sfxnet.System.Type getPropertyType()
	{
		return com.belnevo.sfxnet.System.Type.fromClass(getter.getReturnType());
	}

	public boolean canWrite()
	{
		return setter != null;
	}

	/** The property's value on target, as a runtime object. */
	public com.belnevo.sfxnet.System.Object getValue(java.lang.Object target)
	{
		return Binder.toNetResult(Binder.invoke(getter, target, null));
	}

	public void setValue(java.lang.Object target, java.lang.Object value)
	{
		if (setter == null)
		{
			throw new ArgumentException("Property set method not found.");
		}
		Binder.invoke(setter, target, new java.lang.Object[] { value });
	}
}
