// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The type arguments of a generic object at run time (.NET typeof(T) and default(T) inside a
 * generic class). The calling class is the generic class whose parameters are meant; the
 * arguments are read from the object's class's generic base declarations (a raw base leaves a
 * parameter at its bound).
 */
public class aco extends com.belnevo.sfxnet.System.Object
{
	/** typeof(T) for the first type parameter of the calling generic class. */
	public static com.belnevo.sfxnet.System.Type U(java.lang.Object obj)
	{
		return typeArgument(obj, StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass(), 0);
	}

	/** typeof(T) for the index-th type parameter of the calling generic class. */
	public static com.belnevo.sfxnet.System.Type c(java.lang.Object obj, int index)
	{
		return typeArgument(obj, StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass(), index);
	}

	/** default(T) for the first type parameter of the calling generic class. */
	public static java.lang.Object V(java.lang.Object obj)
	{
		return getDefaultValue(rawTypeArgument(obj.getClass(), genericDeclarer(obj.getClass(),
				StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass()), 0));
	}

	/** default(T) for the index-th type parameter of the calling generic class. */
	public static java.lang.Object b(java.lang.Object obj, int index)
	{
		return getDefaultValue(rawTypeArgument(obj.getClass(), genericDeclarer(obj.getClass(),
				StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass()), index));
	}

	private static com.belnevo.sfxnet.System.Type typeArgument(java.lang.Object obj, Class<?> caller, int index)
	{
		return com.belnevo.sfxnet.System.Type.fromClass(rawTypeArgument(obj.getClass(), genericDeclarer(obj.getClass(), caller), index));
	}

	/**
	 * The generic class whose parameters are meant: the caller (or its enclosing class) when it is
	 * a generic base of the object's class, else the object's nearest generic class.
	 */
	private static Class<?> genericDeclarer(Class<?> objectClass, Class<?> caller)
	{
		for (Class<?> k = caller; k != null; k = k.getEnclosingClass())
		{
			if (k.getTypeParameters().length > 0 && k.isAssignableFrom(objectClass))
			{
				return k;
			}
		}
		for (Class<?> k = objectClass; k != null; k = k.getSuperclass())
		{
			if (k.getTypeParameters().length > 0)
			{
				return k;
			}
		}
		return objectClass;
	}

	/** The Java class given for the index-th type parameter of declaring along objectClass's bases. */
	static Class<?> rawTypeArgument(Class<?> objectClass, Class<?> declaring, int index)
	{
		java.lang.reflect.TypeVariable<?>[] parameters = declaring.getTypeParameters();
		if (index < 0 || index >= parameters.length)
		{
			return java.lang.Object.class;
		}
		java.util.Map<java.lang.reflect.TypeVariable<?>, java.lang.reflect.Type> env = new java.util.HashMap<>();
		for (Class<?> k = objectClass; k != null && k != declaring; k = k.getSuperclass())
		{
			java.lang.reflect.Type superType = k.getGenericSuperclass();
			if (superType instanceof java.lang.reflect.ParameterizedType)
			{
				java.lang.reflect.ParameterizedType p = (java.lang.reflect.ParameterizedType) superType;
				java.lang.reflect.TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
				java.lang.reflect.Type[] actual = p.getActualTypeArguments();
				for (int i = 0; i < vars.length; i++)
				{
					java.lang.reflect.Type a = actual[i];
					env.put(vars[i], a instanceof java.lang.reflect.TypeVariable<?> && env.containsKey(a) ? env.get(a) : a);
				}
			}
		}
		return erase(env.getOrDefault(parameters[index], parameters[index]));
	}

	private static Class<?> erase(java.lang.reflect.Type t)
	{
		if (t instanceof Class<?>)
		{
			return (Class<?>) t;
		}
		if (t instanceof java.lang.reflect.ParameterizedType)
		{
			return (Class<?>) ((java.lang.reflect.ParameterizedType) t).getRawType();
		}
		if (t instanceof java.lang.reflect.TypeVariable<?>)
		{
			java.lang.reflect.Type[] bounds = ((java.lang.reflect.TypeVariable<?>) t).getBounds();
			return bounds.length == 0 ? java.lang.Object.class : erase(bounds[0]);
		}
		if (t instanceof java.lang.reflect.GenericArrayType)
		{
			return java.lang.reflect.Array.newInstance(erase(((java.lang.reflect.GenericArrayType) t).getGenericComponentType()), 0).getClass();
		}
		if (t instanceof java.lang.reflect.WildcardType)
		{
			java.lang.reflect.Type[] upper = ((java.lang.reflect.WildcardType) t).getUpperBounds();
			return upper.length == 0 ? java.lang.Object.class : erase(upper[0]);
		}
		return java.lang.Object.class;
	}

	/**
	 * default(T) for a class: zero or false for Java primitives and their wrappers, the zero box for
	 * the runtime's boxes, a Nullable without value, a DateTime or TimeSpan of zero ticks, the first
	 * constant of an enum, a fresh instance of any other value type; null for reference types.
	 */
	public static java.lang.Object getDefaultValue(Class<?> c)
	{
		if (c == null)
		{
			return null;
		}
		if (c.isPrimitive())
		{
			return Binder.defaultOf(c);
		}
		java.lang.Object zero = javaZero(c);
		if (zero != null)
		{
			return zero;
		}
		com.belnevo.sfxnet.System.Type type = com.belnevo.sfxnet.System.Type.fromClass(c);
		if (type.getJavaClass() == c && type.getApiClass() != c)
		{
			java.lang.Object javaValue = javaZero(type.getApiClass());
			if (javaValue != null)
			{
				return Boxing.toNet(javaValue);
			}
		}
		if (c == com.belnevo.sfxnet.System.DateTime.class)
		{
			return new com.belnevo.sfxnet.System.DateTime(0L);
		}
		if (c == com.belnevo.sfxnet.System.TimeSpan.class)
		{
			return new com.belnevo.sfxnet.System.TimeSpan(0L);
		}
		if (c == com.belnevo.sfxnet.System.Nullable.class)
		{
			return new com.belnevo.sfxnet.System.Nullable<java.lang.Object>();
		}
		if (c.isEnum())
		{
			java.lang.Object[] constants = c.getEnumConstants();
			return constants.length == 0 ? null : constants[0];
		}
		if (type.isValueType() && !c.isInterface() && !java.lang.reflect.Modifier.isAbstract(c.getModifiers()))
		{
			try
			{
				java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
				ctor.setAccessible(true);
				return ctor.newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				return null;
			}
		}
		return null;
	}

	private static java.lang.Object javaZero(Class<?> c)
	{
		if (c == java.lang.Integer.class)
		{
			return 0;
		}
		if (c == java.lang.Long.class)
		{
			return 0L;
		}
		if (c == java.lang.Double.class)
		{
			return 0d;
		}
		if (c == java.lang.Float.class)
		{
			return 0f;
		}
		if (c == java.lang.Short.class)
		{
			return (short) 0;
		}
		if (c == java.lang.Byte.class)
		{
			return (byte) 0;
		}
		if (c == java.lang.Boolean.class)
		{
			return java.lang.Boolean.FALSE;
		}
		if (c == java.lang.Character.class)
		{
			return '\0';
		}
		if (c == java.math.BigDecimal.class)
		{
			return java.math.BigDecimal.ZERO;
		}
		return null;
	}
}
