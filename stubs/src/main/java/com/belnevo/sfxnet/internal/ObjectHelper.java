// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

/**
 * The generic type arguments of an object (.NET typeof(T) inside a generic class), read from the
 * generic superclasses of the object's class, and default(T) values. The generic class whose
 * parameter is meant is the caller's class when the object is one of its instances, otherwise
 * the nearest generic class in the object's class chain.
 */
public class ObjectHelper extends com.belnevo.sfxnet.System.Object
{
	private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

	/** The class of type argument #index of the object's generic class. */
	private static Class<?> argumentClass(java.lang.Object obj, int index)
	{
		Class<?> concrete = obj.getClass();
		Class<?> caller = WALKER.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
				.filter(c -> c != ObjectHelper.class).findFirst().orElse(null));
		Class<?> generic = null;
		if (caller != null && caller.getTypeParameters().length > index && caller.isAssignableFrom(concrete))
			generic = caller;
		for (Class<?> c = concrete; generic == null && c != null; c = c.getSuperclass())
			if (c.getTypeParameters().length > index)
				generic = c;
		if (generic == null)
			throw new ArgumentException(concrete.getName() + " has no type argument " + index + ".", "index");

		Map<TypeVariable<?>, java.lang.reflect.Type> bindings = new HashMap<>();
		for (Class<?> c = concrete; c != null && c != generic;)
		{
			java.lang.reflect.Type sup = c.getGenericSuperclass();
			if (sup instanceof ParameterizedType)
			{
				ParameterizedType pt = (ParameterizedType) sup;
				Class<?> raw = (Class<?>) pt.getRawType();
				TypeVariable<?>[] vars = raw.getTypeParameters();
				java.lang.reflect.Type[] args = pt.getActualTypeArguments();
				Map<TypeVariable<?>, java.lang.reflect.Type> next = new HashMap<>();
				for (int i = 0; i < vars.length; i++)
					next.put(vars[i], substitute(args[i], bindings));
				bindings = next;
				c = raw;
			}
			else
			{
				bindings = new HashMap<>();
				c = (Class<?>) sup;
			}
		}
		java.lang.reflect.Type t = generic.getTypeParameters()[index];
		return erasure(bindings.getOrDefault(t, t));
	}

	private static java.lang.reflect.Type substitute(java.lang.reflect.Type t, Map<TypeVariable<?>, java.lang.reflect.Type> bindings)
	{
		return t instanceof TypeVariable && bindings.containsKey(t) ? bindings.get(t) : t;
	}

	private static Class<?> erasure(java.lang.reflect.Type t)
	{
		if (t instanceof Class)
			return (Class<?>) t;
		if (t instanceof ParameterizedType)
			return (Class<?>) ((ParameterizedType) t).getRawType();
		if (t instanceof GenericArrayType)
			return java.lang.reflect.Array.newInstance(erasure(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
		if (t instanceof TypeVariable)
			return erasure(((TypeVariable<?>) t).getBounds()[0]);
		if (t instanceof WildcardType)
			return erasure(((WildcardType) t).getUpperBounds()[0]);
		return java.lang.Object.class;
	}

	/** default(T) of a class: zero for numbers and booleans, a new value for value types, else null. */
	private static java.lang.Object defaultOf(Class<?> c)
	{
		if (c == java.lang.Double.class || c == double.class)
			return java.lang.Double.valueOf(0);
		if (c == Integer.class || c == int.class)
			return Integer.valueOf(0);
		if (c == Long.class || c == long.class)
			return Long.valueOf(0);
		if (c == Float.class || c == float.class)
			return Float.valueOf(0);
		if (c == Short.class || c == short.class)
			return Short.valueOf((short) 0);
		if (c == java.lang.Byte.class || c == byte.class)
			return java.lang.Byte.valueOf((byte) 0);
		if (c == java.lang.Boolean.class || c == boolean.class)
			return java.lang.Boolean.FALSE;
		if (c == Character.class || c == char.class)
			return Character.valueOf((char) 0);
		if (c == java.math.BigDecimal.class)
			return java.math.BigDecimal.ZERO;
		if (com.belnevo.sfxnet.System.BoxedValue.class.isAssignableFrom(c) && c != com.belnevo.sfxnet.System.String.class)
			return Convert.changeType(Integer.valueOf(0), c, null);
		boolean valueType = CopyHandle.class.isAssignableFrom(c) || ValueTypeBase.class.isAssignableFrom(c)
				|| c == com.belnevo.sfxnet.System.DateTime.class || c == com.belnevo.sfxnet.System.TimeSpan.class
				|| c == com.belnevo.sfxnet.System.Nullable.class;
		if (!valueType || java.lang.reflect.Modifier.isAbstract(c.getModifiers()))
			return null;
		try
		{
			java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new InvalidOperationException("No default value for " + c.getName() + ": " + e);
		}
	}

	/** typeof(T) for type argument #index of the object's generic class. */
	public static com.belnevo.sfxnet.System.Type getTypeArgument(java.lang.Object obj, int index)
	{
		return com.belnevo.sfxnet.System.Type.fromClass(argumentClass(obj, index));
	}

	/** The class of the first type argument of the object's generic class. */
	public static Class<?> getTypeArgument(java.lang.Object obj)
	{
		return argumentClass(obj, 0);
	}

	public static com.belnevo.sfxnet.System.Type getGenericTypeArgument(java.lang.Object obj)
	{
		return getTypeArgument(obj, 0);
	}

	public static com.belnevo.sfxnet.System.Type getTypeOf(java.lang.Object obj)
	{
		return getTypeArgument(obj, 0);
	}

	public static com.belnevo.sfxnet.System.Type toObject(java.lang.Object obj)
	{
		return getTypeArgument(obj, 0);
	}

	public static com.belnevo.sfxnet.System.Type typeArgument(java.lang.Object obj, int index)
	{
		return getTypeArgument(obj, index);
	}

	public static Class<?> typeArgumentClass(java.lang.Object obj)
	{
		return argumentClass(obj, 0);
	}

	/** default(T) for type argument #index of the object's generic class. */
	public static java.lang.Object defaultOfTypeArgument(java.lang.Object obj, int index)
	{
		return defaultOf(argumentClass(obj, index));
	}

	/** default(T) for the first type argument of the object's generic class. */
	public static java.lang.Object createDefault(java.lang.Object obj)
	{
		return defaultOf(argumentClass(obj, 0));
	}
}
