// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.internal.MethodRef;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.ReflectedMethod;
import com.belnevo.sfxnet.internal.TypeNameUtil;

/**
 * A runtime type (.NET System.Type) over a Java class. There is one Type per class; a Java class
 * that stands for a runtime type (int, java.lang.Integer and System.Int32; java.lang.String and
 * System.String ...) shares the runtime type's Type. A constructed generic type
 * (makeGenericType, or a generic base type) also carries its type arguments.
 */
public class Type extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.Map<Class<?>, Type> TYPES = new java.util.concurrent.ConcurrentHashMap<>();
	private static final java.util.Map<java.util.List<java.lang.Object>, Type> CONSTRUCTED = new java.util.concurrent.ConcurrentHashMap<>();

	/** Runtime class -> the Java classes that stand for the same type (the first is the API class). */
	private static final java.util.Map<Class<?>, Class<?>[]> ALIASES = new java.util.HashMap<>();
	private static final java.util.Map<Class<?>, Class<?>> CANONICAL = new java.util.HashMap<>();
	private static final java.util.Map<Class<?>, java.lang.Integer> TYPE_CODES = new java.util.HashMap<>();

	/** .NET BindingFlags bits used by the lookups. */
	public static final int BINDING_IGNORE_CASE = 1;
	public static final int BINDING_DECLARED_ONLY = 2;
	public static final int BINDING_INSTANCE = 4;
	public static final int BINDING_STATIC = 8;
	public static final int BINDING_PUBLIC = 16;
	public static final int BINDING_NON_PUBLIC = 32;
	public static final int BINDING_INVOKE_METHOD = 256;
	public static final int BINDING_CREATE_INSTANCE = 512;
	public static final int BINDING_GET_FIELD = 1024;
	public static final int BINDING_SET_FIELD = 2048;
	public static final int BINDING_GET_PROPERTY = 4096;
	public static final int BINDING_SET_PROPERTY = 8192;

	public static final Type[] EMPTY_TYPES = new Type[0];
	public static final Type[] EmptyTypes = EMPTY_TYPES;

	static
	{
		alias(com.belnevo.sfxnet.System.Object.class, 1, java.lang.Object.class);
		alias(com.belnevo.sfxnet.System.String.class, 18, java.lang.String.class);
		alias(com.belnevo.sfxnet.System.Boolean.class, 3, java.lang.Boolean.class, boolean.class);
		alias(Char.class, 4, java.lang.Character.class, char.class);
		alias(SByte.class, 5);
		alias(com.belnevo.sfxnet.System.Byte.class, 6, java.lang.Byte.class, byte.class);
		alias(Int16.class, 7, java.lang.Short.class, short.class);
		alias(UInt16.class, 8);
		alias(Int32.class, 9, java.lang.Integer.class, int.class);
		alias(UInt32.class, 10);
		alias(Int64.class, 11, java.lang.Long.class, long.class);
		alias(UInt64.class, 12);
		alias(Single.class, 13, java.lang.Float.class, float.class);
		alias(com.belnevo.sfxnet.System.Double.class, 14, java.lang.Double.class, double.class);
		alias(Decimal.class, 15, java.math.BigDecimal.class);
		alias(DateTime.class, 16, java.util.Date.class);
		// The constructor form of an InstanceDescriptor is the same runtime type.
		CANONICAL.put(com.belnevo.sfxnet.internal.ConstructorDescriptor.class, com.belnevo.sfxnet.internal.InstanceDescriptor.class);
	}

	private static void alias(Class<?> runtimeClass, int typeCode, Class<?>... javaClasses)
	{
		ALIASES.put(runtimeClass, javaClasses);
		TYPE_CODES.put(runtimeClass, typeCode);
		for (Class<?> c : javaClasses)
		{
			CANONICAL.put(c, runtimeClass);
		}
	}

	private final Class<?> javaClass;
	private final Type[] typeArguments;

	protected Type(Class<?> javaClass)
	{
		this(javaClass, null);
	}

	private Type(Class<?> javaClass, Type[] typeArguments)
	{
		this.javaClass = javaClass;
		this.typeArguments = typeArguments;
	}

	// ---- obtaining a Type ----

	/** The one Type of a Java class. */
	public static Type fromClass(Class<?> javaClass)
	{
		if (javaClass == null)
		{
			return null;
		}
		Type type = TYPES.get(javaClass);
		if (type == null)
		{
			Class<?> canonical = canonicalClass(javaClass);
			type = canonical == javaClass ? TYPES.computeIfAbsent(javaClass, Type::new) : fromClass(canonical);
			TYPES.putIfAbsent(javaClass, type);
		}
		return type;
	}

	public static Type FromClass(Class<?> javaClass)
	{
		return fromClass(javaClass);
	}

	public static Type typeOf(Class<?> javaClass)
	{
		return fromClass(javaClass);
	}

	public static Type j(Class<?> javaClass)
	{
		return fromClass(javaClass);
	}

	public static Type of(Class<?> javaClass)
	{
		return fromClass(javaClass);
	}

	public static Type forClass(Class<?> javaClass)
	{
		return fromClass(javaClass);
	}

	public static Type getType(Class<?> javaClass)
	{
		return fromClass(javaClass);
	}

	/**
	 * The type of a .NET or Java type name, optionally assembly-qualified
	 * ("Ns.Type, Assembly, Version=..."); null when there is none.
	 */
	public static Type getType(java.lang.String typeName)
	{
		return findType(typeName, StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}

	public static Type forName(java.lang.String typeName)
	{
		return findType(typeName, StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}

	public static Type aV(java.lang.String typeName)
	{
		return findType(typeName, StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}

	private static Type findType(java.lang.String typeName, Class<?> caller)
	{
		// A null name gives null here, whereas .NET's Type.GetType(string) throws
		// ArgumentNullException.
		if (typeName == null || typeName.trim().isEmpty())
		{
			return null;
		}
		java.lang.String name = typeName.trim();
		int comma = TypeNameUtil.topLevelComma(name);
		// The caller's assembly makes its jar's name mappers known.
		com.belnevo.sfxnet.System.Reflection.Assembly callerAssembly = com.belnevo.sfxnet.System.Reflection.Assembly.ofClass(caller);
		if (comma >= 0)
		{
			java.lang.String assemblyName = name.substring(comma + 1).trim();
			java.lang.String plainName = name.substring(0, comma).trim();
			com.belnevo.sfxnet.System.Reflection.Assembly assembly;
			try
			{
				assembly = com.belnevo.sfxnet.System.Reflection.Assembly.load(new com.belnevo.sfxnet.internal.AssemblyName(assemblyName));
			}
			catch (com.belnevo.sfxnet.internal.AssemblyLoadException e)
			{
				return null;
			}
			return assembly.getType(plainName);
		}
		Type found = callerAssembly == null ? null : callerAssembly.getType(name);
		if (found == null)
		{
			found = com.belnevo.sfxnet.System.Reflection.Assembly.findTypeAnywhere(name, caller == null ? null : caller.getClassLoader());
		}
		return found;
	}

	/** The .NET TypeCode of a type (Empty 0, Object 1, Boolean 3 ... Decimal 15, DateTime 16, String 18). */
	public static int getTypeCode(Type type)
	{
		if (type == null)
		{
			return 0;
		}
		if (type.typeArguments == null)
		{
			java.lang.Integer code = TYPE_CODES.get(type.javaClass);
			if (code != null)
			{
				return code;
			}
		}
		if (type.isEnum())
		{
			// Every enum gets Int32's code here, whereas .NET returns the TypeCode of the enum's
			// underlying type, such as Int64 for an enum backed by long.
			return 9;
		}
		if (java.util.Date.class.isAssignableFrom(type.javaClass))
		{
			return 16;
		}
		return 1;
	}

	public static int s(Type type)
	{
		return getTypeCode(type);
	}

	public Class<?> getJavaClass()
	{
		return javaClass;
	}

	/** The Java class the public API uses for this type (java.lang.Integer for System.Int32 ...). */
	public Class<?> getApiClass()
	{
		Class<?>[] aliases = ALIASES.get(javaClass);
		return aliases != null && aliases.length > 0 ? aliases[0] : javaClass;
	}

	private static Class<?> canonicalClass(Class<?> c)
	{
		Class<?> canonical = CANONICAL.get(c);
		if (canonical != null)
		{
			return canonical;
		}
		if (c.isArray())
		{
			Class<?> component = canonicalClass(c.getComponentType());
			if (component != c.getComponentType())
			{
				return java.lang.reflect.Array.newInstance(component, 0).getClass();
			}
		}
		return c;
	}

	/** The classes that stand for this type: the runtime class and its Java equivalents. */
	private Class<?>[] allClasses()
	{
		Class<?>[] aliases = ALIASES.get(javaClass);
		if (aliases == null || aliases.length == 0)
		{
			return new Class<?>[] { javaClass };
		}
		Class<?>[] all = new Class<?>[aliases.length + 1];
		all[0] = javaClass;
		java.lang.System.arraycopy(aliases, 0, all, 1, aliases.length);
		return all;
	}

	// ---- names ----

	public java.lang.String getFullName()
	{
		if (javaClass.isArray())
		{
			return elementType().getFullName() + "[]";
		}
		// The class's assembly makes its jar's name mappers known.
		com.belnevo.sfxnet.System.Reflection.Assembly.ofClass(javaClass);
		return TypeNameUtil.toNetName(javaClass.getName());
	}

	public java.lang.String getName()
	{
		if (javaClass.isArray())
		{
			return elementType().getName() + "[]";
		}
		java.lang.String full = getFullName();
		int cut = java.lang.Math.max(full.lastIndexOf('.'), full.lastIndexOf('+'));
		return full.substring(cut + 1);
	}

	public java.lang.String getNamespace()
	{
		if (javaClass.isArray())
		{
			return elementType().getNamespace();
		}
		Class<?> outer = javaClass;
		while (outer.getEnclosingClass() != null)
		{
			outer = outer.getEnclosingClass();
		}
		java.lang.String full = fromClass(outer).getFullName();
		int dot = full.lastIndexOf('.');
		return dot < 0 ? null : full.substring(0, dot);
	}

	/** The assembly-qualified name: "Ns.Type, Assembly, Version=..., Culture=..., PublicKeyToken=...". */
	public java.lang.String getAssemblyQualifiedName()
	{
		com.belnevo.sfxnet.System.Reflection.Assembly assembly = getAssembly();
		return assembly == null ? getFullName() : getFullName() + ", " + assembly.getFullName();
	}

	public java.lang.String mx()
	{
		return getAssemblyQualifiedName();
	}

	@Override
	public java.lang.String ToString()
	{
		return getFullName();
	}

	// ---- assembly ----

	public com.belnevo.sfxnet.System.Reflection.Assembly getAssembly()
	{
		return com.belnevo.sfxnet.System.Reflection.Assembly.ofClass(javaClass.isArray() ? elementType().javaClass : javaClass);
	}

	public com.belnevo.sfxnet.System.Reflection.Assembly le()
	{
		return getAssembly();
	}

	// ---- kinds ----

	public boolean isArray()
	{
		return javaClass.isArray();
	}

	public boolean isInterface()
	{
		return javaClass.isInterface();
	}

	public boolean isAbstract()
	{
		return java.lang.reflect.Modifier.isAbstract(javaClass.getModifiers());
	}

	public boolean isEnum()
	{
		return javaClass.isEnum() || (com.belnevo.sfxnet.System.Enum.class.isAssignableFrom(javaClass) && javaClass != com.belnevo.sfxnet.System.Enum.class);
	}

	/** Boolean, Char, the integral types, Single, Double and IntPtr, as in .NET. */
	public boolean isPrimitive()
	{
		// Only IntPtr is added to the type codes 3 to 14 here, whereas .NET's IsPrimitive also
		// counts UIntPtr.
		return (TYPE_CODES.containsKey(javaClass) && getTypeCode(this) >= 3 && getTypeCode(this) <= 14) || javaClass == IntPtr.class;
	}

	private static final java.util.Set<java.lang.String> STRUCT_NAMES = new java.util.HashSet<>(java.util.Arrays.asList(
			"System.DateTime", "System.TimeSpan", "System.Decimal", "System.Nullable", "System.IntPtr",
			"System.Drawing.Color", "System.Drawing.Point", "System.Drawing.PointF", "System.Drawing.Size",
			"System.Drawing.SizeF", "System.Drawing.Rectangle", "System.Drawing.RectangleF",
			"System.Web.UI.WebControls.Unit"));

	/** Primitives, enums, the runtime's structs and the project's value types (CopyHandle, ValueTypeBase). */
	public boolean isValueType()
	{
		return isPrimitive() || isEnum() || javaClass.isPrimitive()
				|| STRUCT_NAMES.contains(getFullName())
				|| com.belnevo.sfxnet.internal.CopyHandle.class.isAssignableFrom(javaClass)
				|| com.belnevo.sfxnet.internal.ValueTypeBase.class.isAssignableFrom(javaClass);
	}

	public boolean isGenericType()
	{
		return typeArguments != null || javaClass.getTypeParameters().length > 0;
	}

	public boolean mn()
	{
		return isGenericType();
	}

	public Type getGenericTypeDefinition()
	{
		// A type that is not generic gives null here, whereas .NET's GetGenericTypeDefinition
		// throws InvalidOperationException.
		return isGenericType() ? fromClass(javaClass) : null;
	}

	public Type ms()
	{
		return getGenericTypeDefinition();
	}

	/** The type arguments, or for a generic definition the (erased) type parameters. */
	public Type[] GetGenericArguments()
	{
		if (typeArguments != null)
		{
			return typeArguments.clone();
		}
		// For a generic definition .NET returns the generic parameters themselves, but this stub
		// returns each parameter's resolved bound, so an unbounded parameter gives the runtime
		// Object type.
		java.lang.reflect.TypeVariable<?>[] vars = javaClass.getTypeParameters();
		Type[] result = new Type[vars.length];
		for (int i = 0; i < vars.length; i++)
		{
			result[i] = resolve(vars[i], java.util.Collections.emptyMap());
		}
		return result;
	}

	public Type[] mr()
	{
		return GetGenericArguments();
	}

	public Type makeGenericType(Type[] arguments)
	{
		// A null array is taken as no arguments, and neither the argument count nor whether this
		// type is a generic definition is checked, whereas .NET's MakeGenericType throws
		// ArgumentNullException, ArgumentException or InvalidOperationException in those cases.
		Type[] args = arguments == null ? EMPTY_TYPES : arguments.clone();
		java.util.List<java.lang.Object> key = new java.util.ArrayList<>();
		key.add(javaClass);
		key.addAll(java.util.Arrays.asList(args));
		return CONSTRUCTED.computeIfAbsent(key, k -> new Type(javaClass, args));
	}

	public Type getElementType()
	{
		return javaClass.isArray() ? elementType() : null;
	}

	public Type mq()
	{
		return getElementType();
	}

	private Type elementType()
	{
		return fromClass(javaClass.getComponentType());
	}

	/** The base type; a generic base carries the type arguments this type gives it. */
	public Type getBaseType()
	{
		if (javaClass.isInterface() || javaClass == com.belnevo.sfxnet.System.Object.class || javaClass.isPrimitive())
		{
			return null;
		}
		if (javaClass.isArray())
		{
			return fromClass(com.belnevo.sfxnet.System.Array.class);
		}
		java.lang.reflect.Type superType = javaClass.getGenericSuperclass();
		if (superType == null)
		{
			return fromClass(com.belnevo.sfxnet.System.Object.class);
		}
		return resolve(superType, environment());
	}

	/** The base type (the key a precompiled control type is filed under: its code-behind type). */
	public Type mg()
	{
		return getBaseType();
	}

	/** The type variables of this type bound to its type arguments. */
	private java.util.Map<java.lang.reflect.TypeVariable<?>, Type> environment()
	{
		if (typeArguments == null)
		{
			return java.util.Collections.emptyMap();
		}
		java.util.Map<java.lang.reflect.TypeVariable<?>, Type> env = new java.util.HashMap<>();
		java.lang.reflect.TypeVariable<?>[] vars = javaClass.getTypeParameters();
		for (int i = 0; i < vars.length && i < typeArguments.length; i++)
		{
			env.put(vars[i], typeArguments[i]);
		}
		return env;
	}

	/** The Type of a reflected Java type, with type variables bound from env (else their bound). */
	public static Type resolve(java.lang.reflect.Type type, java.util.Map<java.lang.reflect.TypeVariable<?>, Type> env)
	{
		if (type instanceof Class<?>)
		{
			return fromClass((Class<?>) type);
		}
		if (type instanceof java.lang.reflect.ParameterizedType)
		{
			java.lang.reflect.ParameterizedType p = (java.lang.reflect.ParameterizedType) type;
			java.lang.reflect.Type[] actual = p.getActualTypeArguments();
			Type[] args = new Type[actual.length];
			for (int i = 0; i < actual.length; i++)
			{
				args[i] = resolve(actual[i], env);
			}
			return fromClass((Class<?>) p.getRawType()).makeGenericType(args);
		}
		if (type instanceof java.lang.reflect.TypeVariable<?>)
		{
			Type bound = env.get(type);
			if (bound != null)
			{
				return bound;
			}
			java.lang.reflect.Type[] bounds = ((java.lang.reflect.TypeVariable<?>) type).getBounds();
			return bounds.length == 0 ? fromClass(java.lang.Object.class) : resolve(erase(bounds[0]), env);
		}
		if (type instanceof java.lang.reflect.GenericArrayType)
		{
			Type component = resolve(((java.lang.reflect.GenericArrayType) type).getGenericComponentType(), env);
			return fromClass(java.lang.reflect.Array.newInstance(component.javaClass, 0).getClass());
		}
		if (type instanceof java.lang.reflect.WildcardType)
		{
			java.lang.reflect.Type[] upper = ((java.lang.reflect.WildcardType) type).getUpperBounds();
			return upper.length == 0 ? fromClass(java.lang.Object.class) : resolve(upper[0], env);
		}
		return fromClass(java.lang.Object.class);
	}

	private static java.lang.reflect.Type erase(java.lang.reflect.Type type)
	{
		if (type instanceof java.lang.reflect.ParameterizedType)
		{
			return ((java.lang.reflect.ParameterizedType) type).getRawType();
		}
		return type;
	}

	/**
	 * The i-th type argument that the generic class declaring is given along the base chain of
	 * the object's class; for a raw base the parameter's bound.
	 */
	public static Type typeArgumentOf(Class<?> objectClass, Class<?> declaring, int index)
	{
		Type current = fromClass(objectClass);
		while (current != null && current.javaClass != declaring)
		{
			current = current.getBaseType();
		}
		if (current == null)
		{
			return null;
		}
		Type[] args = current.GetGenericArguments();
		return index >= 0 && index < args.length ? args[index] : null;
	}

	// ---- relations ----

	/** Type equality (.NET Type ==): each type has one Type object, so the same object. */
	public boolean isEqualTo(Type other)
	{
		return this == other;
	}

	public boolean isAssignableFrom(Type other)
	{
		if (other == null)
		{
			return false;
		}
		if (other == this || javaClass == com.belnevo.sfxnet.System.Object.class)
		{
			return true;
		}
		for (Class<?> mine : allClasses())
		{
			for (Class<?> theirs : other.allClasses())
			{
				if (mine.isAssignableFrom(theirs))
				{
					return true;
				}
			}
		}
		return false;
	}

	public boolean isSubclassOf(Type other)
	{
		// A null argument gives false here, whereas .NET's IsSubclassOf throws
		// ArgumentNullException.
		return other != null && other != this && !other.isInterface() && other.isAssignableFrom(this)
				&& !(other.javaClass == javaClass && other.typeArguments == null);
	}

	public boolean u(Type other)
	{
		return isSubclassOf(other);
	}

	public boolean isInstanceOfType(java.lang.Object value)
	{
		if (value == null)
		{
			return false;
		}
		for (Class<?> c : allClasses())
		{
			if (c.isInstance(value))
			{
				return true;
			}
		}
		return javaClass == com.belnevo.sfxnet.System.Object.class;
	}

	/** The interface of this type with the given full or simple name, or null. */
	public Type getInterface(java.lang.String name)
	{
		// A null name gives null here, whereas .NET's GetInterface throws ArgumentNullException,
		// and where several interfaces match, the first is returned instead of .NET's
		// AmbiguousMatchException.
		if (name == null)
		{
			return null;
		}
		for (Type candidate : getInterfaces())
		{
			if (name.equals(candidate.getFullName()) || name.equals(candidate.javaClass.getName()) || name.equals(candidate.getName()))
			{
				return candidate;
			}
		}
		return null;
	}

	public Type bO(java.lang.String name)
	{
		return getInterface(name);
	}

	/** All interfaces this type implements, directly or through its bases and interfaces. */
	public Type[] getInterfaces()
	{
		java.util.LinkedHashSet<Type> result = new java.util.LinkedHashSet<>();
		for (Type t = this; t != null; t = t.getBaseType())
		{
			t.collectInterfaces(result);
		}
		return result.toArray(new Type[0]);
	}

	private void collectInterfaces(java.util.Set<Type> result)
	{
		java.util.Map<java.lang.reflect.TypeVariable<?>, Type> env = environment();
		for (java.lang.reflect.Type i : javaClass.getGenericInterfaces())
		{
			Type it = resolve(i, env);
			if (result.add(it))
			{
				it.collectInterfaces(result);
			}
		}
	}

	// ---- members ----

	/** The public constructor with exactly these parameter types, or null. */
	public ConstructorInfo getConstructor(Type[] parameterTypes)
	{
		return getConstructor(BINDING_PUBLIC | BINDING_INSTANCE, null, parameterTypes, null);
	}

	public ConstructorInfo c(Type[] parameterTypes)
	{
		return getConstructor(parameterTypes);
	}

	public ConstructorInfo getConstructor(int bindingFlags, Binder binder, Type[] parameterTypes, java.lang.Object modifiers)
	{
		// A null parameter-type array is taken as empty and a null entry matches any parameter
		// type, whereas .NET's GetConstructor throws ArgumentNullException for either.
		Type[] wanted = parameterTypes == null ? EMPTY_TYPES : parameterTypes;
		for (java.lang.reflect.Constructor<?> ctor : javaClass.getDeclaredConstructors())
		{
			if (visible(ctor.getModifiers(), bindingFlags) && sameParameters(ctor.getParameterTypes(), wanted))
			{
				return new ConstructorInfo(ctor);
			}
		}
		return null;
	}

	public MethodRef getMethod(java.lang.String name, Type[] parameterTypes)
	{
		return getMethod(name, BINDING_PUBLIC | BINDING_INSTANCE | BINDING_STATIC, null, parameterTypes, null);
	}

	public MethodRef getMethod(java.lang.String name, int bindingFlags)
	{
		return getMethod(name, bindingFlags, null, null, null);
	}

	/** The method of that name (.NET or Java spelling) and, when given, parameter types. */
	public MethodRef getMethod(java.lang.String name, int bindingFlags, Binder binder, Type[] parameterTypes, java.lang.Object modifiers)
	{
		// The first match is returned, and null parameter types match any overload, whereas .NET's
		// GetMethod throws AmbiguousMatchException when a name alone matches several overloads and
		// ArgumentNullException for null types. A method found only under the other visibility is
		// returned too, which .NET would not find.
		java.lang.reflect.Method method = findMethod(name, bindingFlags, parameterTypes, -1);
		return method == null ? null : new MethodRef(method);
	}

	public ReflectedMethod o(java.lang.String name, int bindingFlags)
	{
		java.lang.reflect.Method method = findMethod(name, bindingFlags, null, -1);
		return method == null ? null : new ReflectedMethod(method);
	}

	/** The methods matching the binding flags (public/non-public, instance/static). */
	public MethodInfo[] getMethods(int bindingFlags)
	{
		java.util.List<MethodInfo> result = new java.util.ArrayList<>();
		// The root runtime Object's methods (ToString, GetType ...) are left out unless this type
		// is that Object, whereas .NET's GetMethods also lists the inherited System.Object
		// methods.
		for (java.lang.reflect.Method m : allMethods(bindingFlags, false))
		{
			result.add(new MethodInfo(m));
		}
		return result.toArray(new MethodInfo[0]);
	}

	/** The properties (getX/setX accessor pairs) matching the binding flags. */
	public PropertyInfo[] getProperties(int bindingFlags)
	{
		java.util.Map<java.lang.String, java.lang.reflect.Method> getters = new java.util.LinkedHashMap<>();
		java.util.Map<java.lang.String, java.lang.reflect.Method> setters = new java.util.HashMap<>();
		for (java.lang.reflect.Method m : allMethods(bindingFlags, false))
		{
			java.lang.String property = PropertyInfo.getterProperty(m);
			if (property != null)
			{
				getters.putIfAbsent(property, m);
			}
			property = PropertyInfo.setterProperty(m);
			if (property != null)
			{
				setters.putIfAbsent(property, m);
			}
		}
		java.util.List<PropertyInfo> result = new java.util.ArrayList<>();
		// Only names with a getter become properties, so a setter-only property is left out, which
		// .NET's GetProperties would list.
		for (java.util.Map.Entry<java.lang.String, java.lang.reflect.Method> e : getters.entrySet())
		{
			result.add(new PropertyInfo(e.getKey(), e.getValue(), setters.get(e.getKey()), this));
		}
		return result.toArray(new PropertyInfo[0]);
	}

	/** The property of that name with a public getter, or null. */
	public PropertyInfo getProperty(java.lang.String name)
	{
		// A null name gives null here, whereas .NET's GetProperty throws ArgumentNullException.
		for (PropertyInfo p : getProperties(BINDING_PUBLIC | BINDING_INSTANCE | BINDING_STATIC))
		{
			if (p.getName().equals(name))
			{
				return p;
			}
		}
		return null;
	}

	/**
	 * Invokes a member by its .NET name: a method (InvokeMethod), a property or field read
	 * (GetProperty/GetField) or a constructor (CreateInstance). The result crosses as a runtime
	 * object.
	 */
	public com.belnevo.sfxnet.System.Object invokeMember(java.lang.String name, int bindingFlags, Binder binder,
			com.belnevo.sfxnet.System.Object target, com.belnevo.sfxnet.System.Object[] args)
	{
		int flags = bindingFlags;
		if ((flags & (BINDING_PUBLIC | BINDING_NON_PUBLIC)) == 0)
		{
			flags |= BINDING_PUBLIC;
		}
		if ((flags & (BINDING_INSTANCE | BINDING_STATIC)) == 0)
		{
			flags |= BINDING_INSTANCE | BINDING_STATIC;
		}
		java.lang.Object[] arguments = args == null ? new java.lang.Object[0] : args;
		if ((flags & BINDING_CREATE_INSTANCE) != 0)
		{
			return com.belnevo.sfxnet.internal.Activator.createInstance(this, arguments);
		}
		if ((flags & BINDING_GET_PROPERTY) != 0 && arguments.length == 0)
		{
			java.lang.reflect.Method getter = findMethod("get" + name, flags, null, 0);
			if (getter == null)
			{
				getter = findMethod("is" + name, flags, null, 0);
			}
			if (getter != null)
			{
				return Binder.toNetResult(Binder.invoke(getter, target, arguments));
			}
		}
		if ((flags & (BINDING_GET_FIELD | BINDING_GET_PROPERTY)) != 0 && arguments.length == 0)
		{
			// A GetProperty request that finds no getter also reads a field of that name here,
			// which .NET's InvokeMember does only under GetField.
			java.lang.reflect.Field field = findField(name, flags);
			if (field != null)
			{
				try
				{
					return Binder.toNetResult(field.get(java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : target));
				}
				catch (IllegalAccessException e)
				{
					throw new com.belnevo.sfxnet.internal.ReflectionException(e.getMessage(), e);
				}
			}
		}
		// BINDING_SET_FIELD and BINDING_SET_PROPERTY get no handling of their own, so such a call
		// falls through to this method search by the member's name, whereas .NET's InvokeMember
		// assigns the field or property.
		java.lang.reflect.Method method = findMethodForArguments(name, flags, arguments);
		if (method == null)
		{
			// A missing member raises this runtime's ReflectionException, whereas .NET's
			// InvokeMember throws MissingMemberException or one of its subclasses, such as
			// MissingMethodException.
			throw new com.belnevo.sfxnet.internal.ReflectionException("Member '" + name + "' not found on type " + getFullName() + ".");
		}
		return Binder.toNetResult(Binder.invoke(method, target, arguments));
	}

	/**
	 * The attribute of this type with the given name (without the "Attribute" suffix as well):
	 * one of its custom attributes, or a nested marker class of that name; null when there is none.
	 */
	public com.belnevo.sfxnet.System.Object getAttribute(java.lang.String name)
	{
		for (Attribute a : Attribute.getCustomAttributes(this))
		{
			java.lang.String n = a.GetType().getName();
			if (n.equals(name) || n.equals(name + "Attribute"))
			{
				return a;
			}
		}
		for (Class<?> nested : javaClass.getDeclaredClasses())
		{
			if (nested.getSimpleName().equals(name) || nested.getSimpleName().equals(name + "Attribute"))
			{
				return fromClass(nested);
			}
		}
		return null;
	}

	private static boolean visible(int modifiers, int bindingFlags)
	{
		boolean isPublic = java.lang.reflect.Modifier.isPublic(modifiers);
		boolean visibility = (isPublic && (bindingFlags & BINDING_PUBLIC) != 0) || (!isPublic && (bindingFlags & BINDING_NON_PUBLIC) != 0);
		return visibility;
	}

	private static boolean bound(int modifiers, int bindingFlags)
	{
		boolean isStatic = java.lang.reflect.Modifier.isStatic(modifiers);
		return (isStatic && (bindingFlags & BINDING_STATIC) != 0) || (!isStatic && (bindingFlags & BINDING_INSTANCE) != 0);
	}

	private static boolean sameParameters(Class<?>[] actual, Type[] wanted)
	{
		if (actual.length != wanted.length)
		{
			return false;
		}
		for (int i = 0; i < actual.length; i++)
		{
			if (wanted[i] != null && fromClass(actual[i]) != wanted[i])
			{
				return false;
			}
		}
		return true;
	}

	/** The methods of this type and its bases that match the flags, most derived first. */
	private java.util.List<java.lang.reflect.Method> allMethods(int bindingFlags)
	{
		return allMethods(bindingFlags, true);
	}

	/** As allMethods; withRoot also lists the members every runtime object has (GetType, ToString ...). */
	private java.util.List<java.lang.reflect.Method> allMethods(int bindingFlags, boolean withRoot)
	{
		java.util.List<java.lang.reflect.Method> result = new java.util.ArrayList<>();
		java.util.Set<java.lang.String> seen = new java.util.HashSet<>();
		for (Class<?> c = javaClass; c != null && c != java.lang.Object.class; c = c.getSuperclass())
		{
			for (java.lang.reflect.Method m : c.getDeclaredMethods())
			{
				if (m.isSynthetic() || m.isBridge() || !visible(m.getModifiers(), bindingFlags) || !bound(m.getModifiers(), bindingFlags))
				{
					continue;
				}
				if (!withRoot && c == com.belnevo.sfxnet.System.Object.class && c != javaClass)
				{
					continue;
				}
				java.lang.String signature = m.getName() + java.util.Arrays.toString(m.getParameterTypes());
				if (seen.add(signature))
				{
					result.add(m);
				}
			}
			if ((bindingFlags & BINDING_DECLARED_ONLY) != 0)
			{
				break;
			}
		}
		if (javaClass.isInterface())
		{
			for (java.lang.reflect.Method m : javaClass.getMethods())
			{
				if (seen.add(m.getName() + java.util.Arrays.toString(m.getParameterTypes())) && bound(m.getModifiers(), bindingFlags))
				{
					result.add(m);
				}
			}
		}
		return result;
	}

	/** Java spellings tried for a .NET member name: as given, then with a lower-case first letter. */
	private static java.util.List<java.lang.String> spellings(java.lang.String name)
	{
		java.util.List<java.lang.String> names = new java.util.ArrayList<>();
		names.add(name);
		if (!name.isEmpty() && Character.isUpperCase(name.charAt(0)))
		{
			names.add(Character.toLowerCase(name.charAt(0)) + name.substring(1));
		}
		return names;
	}

	/**
	 * The method of that name, parameter types and count; the converted Java members do not keep
	 * .NET's visibility exactly, so a lookup that finds nothing tries the other visibility too.
	 */
	private java.lang.reflect.Method findMethod(java.lang.String name, int bindingFlags, Type[] parameterTypes, int parameterCount)
	{
		java.lang.reflect.Method found = findMethodIn(allMethods(bindingFlags), name, bindingFlags, parameterTypes, parameterCount);
		if (found == null && (bindingFlags & (BINDING_PUBLIC | BINDING_NON_PUBLIC)) != (BINDING_PUBLIC | BINDING_NON_PUBLIC))
		{
			int both = bindingFlags | BINDING_PUBLIC | BINDING_NON_PUBLIC;
			found = findMethodIn(allMethods(both), name, both, parameterTypes, parameterCount);
		}
		return found;
	}

	private static java.lang.reflect.Method findMethodIn(java.util.List<java.lang.reflect.Method> methods, java.lang.String name, int bindingFlags,
			Type[] parameterTypes, int parameterCount)
	{
		for (java.lang.String spelling : spellings(name))
		{
			for (java.lang.reflect.Method m : methods)
			{
				boolean nameMatches = (bindingFlags & BINDING_IGNORE_CASE) != 0 ? m.getName().equalsIgnoreCase(spelling) : m.getName().equals(spelling);
				if (nameMatches && (parameterTypes == null || sameParameters(m.getParameterTypes(), parameterTypes))
						&& (parameterCount < 0 || m.getParameterCount() == parameterCount))
				{
					return m;
				}
			}
		}
		return null;
	}

	private java.lang.reflect.Method findMethodForArguments(java.lang.String name, int bindingFlags, java.lang.Object[] args)
	{
		java.util.List<java.lang.reflect.Method> methods = allMethods(bindingFlags);
		for (java.lang.String spelling : spellings(name))
		{
			for (java.lang.reflect.Method m : methods)
			{
				boolean nameMatches = (bindingFlags & BINDING_IGNORE_CASE) != 0 ? m.getName().equalsIgnoreCase(spelling) : m.getName().equals(spelling);
				if (nameMatches && Binder.accepts(m.getParameterTypes(), args))
				{
					return m;
				}
			}
		}
		return null;
	}

	private java.lang.reflect.Field findField(java.lang.String name, int bindingFlags)
	{
		for (java.lang.String spelling : spellings(name))
		{
			for (Class<?> c = javaClass; c != null; c = c.getSuperclass())
			{
				for (java.lang.reflect.Field f : c.getDeclaredFields())
				{
					if (f.getName().equals(spelling) && visible(f.getModifiers(), bindingFlags) && bound(f.getModifiers(), bindingFlags))
					{
						f.setAccessible(true);
						return f;
					}
				}
			}
		}
		return null;
	}

	/** Class <-> Type across the public API. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static Type getNETObject(Class<?> apiClass)
		{
			return fromClass(apiClass);
		}

		public static Class<?> getAPIObject(Type type)
		{
			return type == null ? null : type.getApiClass();
		}
	}
}
