// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Base of the runtime's delegates: a target object (or, for a static method, a class named by its
 * Java name) and a method name, bound by reflection when first called. The method is looked up on
 * the target's class and its superclasses (any access), by the parameter types given to the
 * constructor, or else by name and argument count. Subclasses may set {@link #target} after
 * construction; the method is then looked up again on the new target.
 *
 * A delegate combined with others (Delegate.Combine) carries its invocation list: invokeTarget,
 * dispatch, performInvocation and dynamicInvoke call every delegate of the list in order. Two
 * delegates are equal when they call the same methods on the same targets. Failures
 * to bind or call raise DelegateException; an exception thrown by the called method itself is
 * passed on unchanged when unchecked, and wrapped in a DelegateInvocationException otherwise.
 */
public class DelegateBase extends com.belnevo.sfxnet.System.Object
{
	/** The object the method is called on; null for a static method. */
	public java.lang.Object target;

	/** The bound method; null until bound, or when the target has no such method. */
	public java.lang.reflect.Method method;

	private java.lang.String methodName;
	private java.lang.String typeName;
	private Class<?>[] parameterTypes;
	private java.lang.Object boundTarget;
	private boolean bound;
	private DelegateBase[] invocationList;

	/** Copy constructor: the same binding and invocation list (used by the subclasses' Clone). */
	protected DelegateBase(DelegateBase other)
	{
		target = other.target;
		method = other.method;
		methodName = other.methodName;
		typeName = other.typeName;
		parameterTypes = other.parameterTypes;
		boundTarget = other.boundTarget;
		bound = other.bound;
		invocationList = other.invocationList;
	}

	/** A delegate for the named method of the target object. */
	public DelegateBase(java.lang.Object target, java.lang.String methodName)
	{
		this(target, methodName, (Class<?>[]) null);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public DelegateBase(java.lang.String typeName, java.lang.String methodName)
	{
		this(typeName, methodName, (Class<?>[]) null);
	}

	/** A delegate for the target's method with the given name and parameter types. */
	public DelegateBase(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
	{
		if (methodName == null)
			throw new ArgumentNullException("Value cannot be null.", "methodName");
		this.target = target;
		this.methodName = methodName;
		this.parameterTypes = parameterTypes;
	}

	/** A delegate for the static method with the given name and parameter types of the named class. */
	public DelegateBase(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
	{
		if (methodName == null)
			throw new ArgumentNullException("Value cannot be null.", "methodName");
		this.typeName = typeName;
		this.methodName = methodName;
		this.parameterTypes = parameterTypes;
	}

	// ---- checking arguments

	/**
	 * Binds the method for these arguments and checks them against the declared parameter types:
	 * the count must match and each argument must be null or fit its parameter.
	 */
	public void checkArguments(java.lang.Object[] args)
	{
		java.lang.Object[] actual = args == null ? new java.lang.Object[0] : args;
		if (parameterTypes != null)
		{
			if (actual.length != parameterTypes.length)
				throw new DelegateException("Parameter count mismatch: " + methodName + " takes " + parameterTypes.length + " arguments, " + actual.length + " given.");
			for (int i = 0; i < actual.length; i++)
			{
				if (!fits(parameterTypes[i], actual[i]))
					throw new DelegateException("Argument " + i + " of " + methodName + " must be " + parameterTypes[i].getName() + ", not " + actual[i].getClass().getName() + ".");
			}
		}
		bind(actual);
	}

	public void beforeInvoke(java.lang.Object[] args)
	{
		checkArguments(args);
	}

	public void validate(java.lang.Object[] args)
	{
		checkArguments(args);
	}

	public void prepareInvocation(java.lang.Object[] args)
	{
		checkArguments(args);
	}

	// ---- invoking

	/** Calls every delegate of the invocation list with the arguments. */
	public void invokeTarget(java.lang.Object[] args)
	{
		invokeAll(args);
	}

	public void dispatch(java.lang.Object[] args)
	{
		invokeAll(args);
	}

	public void performInvocation(java.lang.Object[] args)
	{
		invokeAll(args);
	}

	/** Calls the delegates combined after the first one of the invocation list. */
	public void invokeHandlers(java.lang.Object[] args)
	{
		DelegateBase[] list = getInvocationList();
		for (int i = 1; i < list.length; i++)
			list[i].invokeSingle(args);
	}

	/** Calls every delegate of the invocation list; the result is the last one's. */
	public java.lang.Object dynamicInvoke(java.lang.Object[] args)
	{
		return invokeAll(args);
	}

	/** The target, as a runtime object. */
	public com.belnevo.sfxnet.System.Object getTarget()
	{
		return Boxing.toNet(target);
	}

	/** A copy with the same binding; the subclasses return their own type through their copy constructor. */
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return (com.belnevo.sfxnet.System.Object) _memberwiseClone();
	}

	/** The single delegates this one calls, in order. */
	DelegateBase[] getInvocationList()
	{
		return invocationList != null ? invocationList.clone() : new DelegateBase[] { this };
	}

	/** Calls every delegate of the invocation list; returns the last result. */
	protected java.lang.Object invokeAll(java.lang.Object[] args)
	{
		if (invocationList == null)
			return invokeSingle(args);
		java.lang.Object result = null;
		for (DelegateBase single : invocationList)
			result = single.invokeSingle(args);
		return result;
	}

	/** Calls this delegate's own method (not the rest of an invocation list). */
	protected java.lang.Object invokeSingle(java.lang.Object[] args)
	{
		java.lang.Object[] actual = args == null ? new java.lang.Object[0] : args;
		bind(actual);
		if (method == null)
			throw new DelegateException("Trying to call non-existant method " + methodName + " on " + (target != null ? target.getClass().getName() : typeName) + ".");
		java.lang.Object[] converted = convert(method.getParameterTypes(), actual);
		try
		{
			return method.invoke(java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? null : target, converted);
		}
		catch (IllegalAccessException e)
		{
			throw new DelegateException(e);
		}
		catch (IllegalArgumentException e)
		{
			throw new DelegateException(e);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new DelegateInvocationException(cause);
		}
	}

	// ---- binding

	/**
	 * Reconciles the target with the fields that subclasses use as other names for it; called
	 * before every binding. The base has no such fields.
	 */
	protected void syncTarget()
	{
	}

	/** Looks the method up for the current target, when it changed or does not fit the arguments. */
	protected void bind(java.lang.Object[] args)
	{
		syncTarget();
		boolean fitting = method != null && (parameterTypes != null || method.getParameterCount() == args.length);
		if (bound && target == boundTarget && (fitting || method == null && parameterTypes != null))
			return;
		method = findMethod(args);
		boundTarget = target;
		bound = true;
		onBound();
	}

	/** Called after each binding, for subclasses that keep the method under another name. */
	protected void onBound()
	{
	}

	private java.lang.reflect.Method findMethod(java.lang.Object[] args)
	{
		Class<?> type = target != null ? target.getClass() : typeOf(typeName);
		if (type == null)
			return null;
		boolean staticOnly = target == null;
		java.lang.reflect.Method byCount = null;
		for (Class<?> c = type; c != null; c = c.getSuperclass())
		{
			for (java.lang.reflect.Method candidate : c.getDeclaredMethods())
			{
				if (!candidate.getName().equals(methodName) || candidate.isBridge())
					continue;
				if (staticOnly && !java.lang.reflect.Modifier.isStatic(candidate.getModifiers()))
					continue;
				if (parameterTypes != null)
				{
					if (java.util.Arrays.equals(candidate.getParameterTypes(), parameterTypes))
						return accessible(candidate);
					if (byCount == null && assignable(candidate.getParameterTypes(), parameterTypes))
						byCount = candidate;
				}
				else if (candidate.getParameterCount() == args.length && byCount == null && accepts(candidate.getParameterTypes(), args))
				{
					byCount = candidate;
				}
			}
		}
		if (byCount == null && parameterTypes == null)
		{
			for (Class<?> c : type.getInterfaces())
			{
				for (java.lang.reflect.Method candidate : c.getMethods())
				{
					if (candidate.getName().equals(methodName) && candidate.getParameterCount() == args.length)
						return accessible(candidate);
				}
			}
		}
		return byCount != null ? accessible(byCount) : null;
	}

	private static java.lang.reflect.Method accessible(java.lang.reflect.Method method)
	{
		try
		{
			method.setAccessible(true);
		}
		catch (RuntimeException e)
		{
			// left as is: a public method of a public class is callable without it
		}
		return method;
	}

	private static Class<?> typeOf(java.lang.String name)
	{
		if (name == null)
			return null;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try
		{
			return Class.forName(name, true, loader != null ? loader : DelegateBase.class.getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			try
			{
				return Class.forName(name);
			}
			catch (ClassNotFoundException e2)
			{
				throw new DelegateException("Type " + name + " not found.");
			}
		}
	}

	private static boolean assignable(Class<?>[] declared, Class<?>[] wanted)
	{
		if (declared.length != wanted.length)
			return false;
		for (int i = 0; i < declared.length; i++)
		{
			if (!wrap(declared[i]).isAssignableFrom(wrap(wanted[i])))
				return false;
		}
		return true;
	}

	private static boolean accepts(Class<?>[] declared, java.lang.Object[] args)
	{
		for (int i = 0; i < declared.length; i++)
		{
			if (!fits(declared[i], args[i]))
				return false;
		}
		return true;
	}

	/** Whether the argument can be passed for a parameter of the type (boxing Java values when needed). */
	private static boolean fits(Class<?> type, java.lang.Object arg)
	{
		if (arg == null)
			return !type.isPrimitive();
		Class<?> wrapped = wrap(type);
		if (wrapped.isInstance(arg))
			return true;
		if (com.belnevo.sfxnet.System.Object.class.isAssignableFrom(type))
			return type.isInstance(Boxing.toNet(arg));
		return wrapped.isInstance(Boxing.toJava(arg));
	}

	private static java.lang.Object[] convert(Class<?>[] types, java.lang.Object[] args)
	{
		java.lang.Object[] converted = args.clone();
		for (int i = 0; i < converted.length && i < types.length; i++)
		{
			java.lang.Object arg = converted[i];
			if (arg == null || wrap(types[i]).isInstance(arg))
				continue;
			if (com.belnevo.sfxnet.System.Object.class.isAssignableFrom(types[i]))
				converted[i] = Boxing.toNet(arg);
			else
				converted[i] = Boxing.toJava(arg);
		}
		return converted;
	}

	private static Class<?> wrap(Class<?> type)
	{
		if (!type.isPrimitive())
			return type;
		if (type == int.class)
			return Integer.class;
		if (type == boolean.class)
			return java.lang.Boolean.class;
		if (type == long.class)
			return Long.class;
		if (type == double.class)
			return java.lang.Double.class;
		if (type == float.class)
			return Float.class;
		if (type == short.class)
			return Short.class;
		if (type == byte.class)
			return java.lang.Byte.class;
		if (type == char.class)
			return Character.class;
		return Void.class;
	}

	// ---- invocation lists (Delegate.Combine / Remove)

	/** The delegate that calls a's list, then b's: a copy of b with the joined list. */
	static DelegateBase combine(DelegateBase a, DelegateBase b)
	{
		if (a == null)
			return b;
		if (b == null)
			return a;
		DelegateBase[] first = a.getInvocationList();
		DelegateBase[] second = b.getInvocationList();
		DelegateBase[] joined = java.util.Arrays.copyOf(first, first.length + second.length);
		java.lang.System.arraycopy(second, 0, joined, first.length, second.length);
		return b.withList(joined);
	}

	/** source without the last occurrence of value's invocation list (null when nothing remains). */
	static DelegateBase remove(DelegateBase source, DelegateBase value)
	{
		if (source == null || value == null)
			return source;
		DelegateBase[] list = source.getInvocationList();
		DelegateBase[] removed = value.getInvocationList();
		for (int start = list.length - removed.length; start >= 0; start--)
		{
			boolean match = true;
			for (int i = 0; i < removed.length && match; i++)
				match = list[start + i].sameBinding(removed[i]);
			if (!match)
				continue;
			int remaining = list.length - removed.length;
			if (remaining == 0)
				return null;
			DelegateBase[] rest = new DelegateBase[remaining];
			java.lang.System.arraycopy(list, 0, rest, 0, start);
			java.lang.System.arraycopy(list, start + removed.length, rest, start, list.length - start - removed.length);
			return remaining == 1 ? rest[0] : source.withList(rest);
		}
		return source;
	}

	private DelegateBase withList(DelegateBase[] list)
	{
		DelegateBase copy = (DelegateBase) Clone();
		copy.invocationList = list;
		return copy;
	}

	/**
	 * Delegates are equal (.NET Delegate.Equals) when they are of one class and call the same
	 * methods on the same targets, in the same order.
	 */
	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (other == this)
			return true;
		if (!(other instanceof DelegateBase) || other.getClass() != getClass())
			return false;
		DelegateBase[] mine = getInvocationList();
		DelegateBase[] theirs = ((DelegateBase) other).getInvocationList();
		if (mine.length != theirs.length)
			return false;
		for (int i = 0; i < mine.length; i++)
		{
			if (!mine[i].sameBinding(theirs[i]))
				return false;
		}
		return true;
	}

	@Override
	public int GetHashCode()
	{
		DelegateBase first = getInvocationList()[0];
		first.syncTarget();
		return getClass().hashCode() * 31 + java.lang.System.identityHashCode(first.target) * 17 + first.methodName.hashCode();
	}

	/** Same class, same target object and same method (name, declaring type or parameter types). */
	private boolean sameBinding(DelegateBase other)
	{
		syncTarget();
		other.syncTarget();
		return other.getClass() == getClass() && other.target == target
				&& other.methodName.equals(methodName)
				&& java.util.Objects.equals(other.typeName, typeName)
				&& java.util.Arrays.equals(other.parameterTypes, parameterTypes);
	}
}
