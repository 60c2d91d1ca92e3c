// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Reflection;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyLoadException;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.AssemblyNameInfo;
import com.belnevo.sfxnet.internal.TypeNameUtil;

/**
 * A .NET assembly as the converted code sees it: each project jar has one subclass per assembly,
 * which sets its identity in the constructor and may list its precompiled control types.
 * A class belongs to the assembly its static GetAssembly() names (or that of an enclosing class);
 * the runtime's own classes and the JDK's form the runtime assembly ("mscorlib"), any other
 * library one assembly per jar.
 */
public class Assembly extends com.belnevo.sfxnet.System.Object
{
	/** Display name: "Name, Version=..., Culture=..., PublicKeyToken=...". */
	protected java.lang.String fullName;
	protected java.lang.String imageRuntimeVersion;

	/** Project assemblies by class, library assemblies by location, owners by class, assembly packages. */
	private static final java.util.Map<Class<?>, Assembly> BY_CLASS = new java.util.concurrent.ConcurrentHashMap<>();
	private static final java.util.Map<java.lang.String, Assembly> BY_LOCATION = new java.util.concurrent.ConcurrentHashMap<>();
	private static final java.util.Map<Class<?>, Assembly> OWNER_CACHE = new java.util.concurrent.ConcurrentHashMap<>();
	private static final java.util.Set<java.lang.String> ASSEMBLY_PACKAGES = new java.util.concurrent.CopyOnWriteArraySet<>();

	private static final Assembly RUNTIME = new Assembly("mscorlib, Version=4.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089",
			com.belnevo.sfxnet.System.Object.class);

	/** The class whose code source holds this assembly's classes. */
	private final Class<?> anchor;
	private volatile java.util.List<Type> types;

	/** A project assembly: the subclass sets fullName and imageRuntimeVersion. */
	protected Assembly()
	{
		this.anchor = getClass();
		if (BY_CLASS.putIfAbsent(getClass(), this) == null)
		{
			java.lang.String pkg = getClass().getPackageName();
			ASSEMBLY_PACKAGES.add(pkg);
			int dot = pkg.lastIndexOf('.');
			TypeNameUtil.addMapperPackage(dot < 0 ? pkg : pkg.substring(0, dot), loaderOf(getClass()));
		}
	}

	/** The runtime's assembly or that of a library jar. */
	private Assembly(java.lang.String fullName, Class<?> anchor)
	{
		this.fullName = fullName;
		this.imageRuntimeVersion = "v4.0.30319";
		this.anchor = anchor;
	}

	/** Precompiled control types plus the fast object factory; none by default. */
	protected java.lang.String[] getPrecompiledTypeNames()
	{
		return new java.lang.String[0];
	}

	/** Precompiled control types; none by default. */
	protected java.lang.String[] getControlNames()
	{
		return new java.lang.String[0];
	}

	// ---- which assembly ----

	/** The one instance of an assembly (GetAssembly() hands out new ones). */
	private Assembly canonical()
	{
		if (this == RUNTIME || getClass() == Assembly.class)
		{
			return this;
		}
		Assembly known = BY_CLASS.putIfAbsent(getClass(), this);
		return known == null ? this : known;
	}

	/** The assembly a class belongs to. */
	public static Assembly ofClass(Class<?> c)
	{
		if (c == null)
		{
			return null;
		}
		while (c.isArray())
		{
			c = c.getComponentType();
		}
		Assembly known = OWNER_CACHE.get(c);
		if (known != null)
		{
			return known;
		}
		Assembly owner = findOwner(c);
		if (owner == RUNTIME || owner.getClass() != Assembly.class)
		{
			// a library assembly is not kept: the class's own assembly may become known later
			OWNER_CACHE.put(c, owner);
		}
		return owner;
	}

	private static boolean isRuntimeClass(Class<?> c)
	{
		java.lang.String name = c.getName();
		return c.isPrimitive() || c.getClassLoader() == null || name.startsWith(TypeNameUtil.RUNTIME_PACKAGE)
				|| name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("jdk.") || name.startsWith("sun.");
	}

	private static Assembly findOwner(Class<?> c)
	{
		if (isRuntimeClass(c))
		{
			return RUNTIME;
		}
		if (Assembly.class.isAssignableFrom(c) && c != Assembly.class)
		{
			Assembly a = BY_CLASS.get(c);
			if (a == null)
			{
				a = instantiate(c);
			}
			if (a != null)
			{
				return a;
			}
		}
		for (Class<?> k = c; k != null; k = k.getEnclosingClass())
		{
			try
			{
				java.lang.reflect.Method m = k.getDeclaredMethod("GetAssembly");
				if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && Assembly.class.isAssignableFrom(m.getReturnType()))
				{
					m.setAccessible(true);
					Assembly a = (Assembly) m.invoke(null);
					if (a != null)
					{
						return a.canonical();
					}
				}
			}
			catch (NoSuchMethodException e)
			{
				// not declared here: try the enclosing class
			}
			catch (ReflectiveOperationException | LinkageError | RuntimeException e)
			{
				break;
			}
		}
		java.lang.String location = locationOf(c);
		for (Assembly a : BY_CLASS.values())
		{
			if (a.getPrecompiledTypeNames().length == 0 && java.util.Objects.equals(locationOf(a.anchor), location))
			{
				return a;
			}
		}
		return BY_LOCATION.computeIfAbsent(location == null ? c.getName() : location, l -> new Assembly(libraryName(c, l), c));
	}

	private static Assembly instantiate(Class<?> assemblyClass)
	{
		try
		{
			java.lang.reflect.Constructor<?> ctor = assemblyClass.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ((Assembly) ctor.newInstance()).canonical();
		}
		catch (ReflectiveOperationException | LinkageError e)
		{
			return null;
		}
	}

	private static java.lang.String libraryName(Class<?> c, java.lang.String location)
	{
		java.lang.String name = location == null ? c.getPackageName() : AssemblyNameFiles.fileNameWithoutExtension(location);
		return name + ", Version=0.0.0.0, Culture=neutral, PublicKeyToken=null";
	}

	private static ClassLoader loaderOf(Class<?> c)
	{
		ClassLoader loader = c.getClassLoader();
		return loader != null ? loader : ClassLoader.getSystemClassLoader();
	}

	private static java.net.URL codeSourceOf(Class<?> c)
	{
		java.security.ProtectionDomain domain = c.getProtectionDomain();
		java.security.CodeSource source = domain == null ? null : domain.getCodeSource();
		return source == null ? null : source.getLocation();
	}

	private static java.lang.String locationOf(Class<?> c)
	{
		java.net.URL url = codeSourceOf(c);
		if (url == null)
		{
			return null;
		}
		try
		{
			return java.nio.file.Paths.get(url.toURI()).toString();
		}
		catch (java.net.URISyntaxException | IllegalArgumentException | java.nio.file.FileSystemNotFoundException e)
		{
			return url.toString();
		}
	}

	/** The assembly of the method that called the caller of this method. */
	public static Assembly getExecutingAssembly()
	{
		return ofClass(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}

	public static Assembly kH()
	{
		return ofClass(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}

	/** The assemblies known so far: the runtime's and every project assembly created. */
	public static Assembly[] getLoadedAssemblies()
	{
		java.util.List<Assembly> all = new java.util.ArrayList<>();
		all.add(RUNTIME);
		all.addAll(BY_CLASS.values());
		all.addAll(BY_LOCATION.values());
		return all.toArray(new Assembly[0]);
	}

	// ---- loading ----

	/**
	 * The assembly of that name: a loaded one, the runtime's ("mscorlib", "System",
	 * "System.Drawing" ...), or the project's assembly class named after it in the package of the
	 * known assembly classes ("A.B.8_Lib" is class A_B_8_Lib). Version, culture and key are not
	 * compared.
	 */
	public static Assembly load(AssemblyName name)
	{
		java.lang.String simple = name == null ? null : name.getName();
		if (simple == null || simple.isEmpty())
		{
			throw new AssemblyLoadException("An assembly name is required.");
		}
		Assembly found = findLoaded(simple);
		if (found != null)
		{
			return found;
		}
		if (simple.equals("mscorlib") || simple.equals("System") || simple.startsWith("System."))
		{
			return RUNTIME;
		}
		java.lang.String className = simple.replace('.', '_').replace('-', '_');
		java.util.Set<java.lang.String> packages = new java.util.LinkedHashSet<>(ASSEMBLY_PACKAGES);
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass).filter(k -> !isRuntimeClass(k)).findFirst())
				.orElse(Assembly.class);
		ofClass(caller);
		packages.addAll(ASSEMBLY_PACKAGES);
		for (java.lang.String pkg : packages)
		{
			try
			{
				Class<?> c = Class.forName(pkg + "." + className, true, loaderOf(caller));
				if (Assembly.class.isAssignableFrom(c))
				{
					Assembly a = instantiate(c);
					if (a != null)
					{
						return a;
					}
				}
			}
			catch (ClassNotFoundException | LinkageError e)
			{
				// not in this package
			}
		}
		throw new AssemblyLoadException("Could not load assembly '" + name.getFullName() + "'.");
	}

	public static Assembly a(AssemblyNameInfo name)
	{
		return load(name);
	}

	/** An assembly from the bytes of its file (a jar): its classes are loaded from a copy of it. */
	public static Assembly load(short[] rawAssembly)
	{
		if (rawAssembly == null || rawAssembly.length == 0)
		{
			throw new AssemblyLoadException("No assembly data.");
		}
		try
		{
			java.nio.file.Path copy = java.nio.file.Files.createTempFile("assembly", ".jar");
			copy.toFile().deleteOnExit();
			byte[] bytes = new byte[rawAssembly.length];
			for (int i = 0; i < bytes.length; i++)
			{
				bytes[i] = (byte) rawAssembly[i];
			}
			java.nio.file.Files.write(copy, bytes);
			return loadFrom(copy.toString());
		}
		catch (java.io.IOException e)
		{
			throw new AssemblyLoadException("Could not load assembly data: " + e.getMessage(), e);
		}
	}

	public static Assembly reflectionOnlyLoad(short[] rawAssembly)
	{
		return load(rawAssembly);
	}

	/**
	 * The assembly in a jar or class folder: the project assembly class found in it, else an
	 * assembly of all its classes.
	 */
	public static Assembly loadFrom(java.lang.String path)
	{
		java.nio.file.Path file = java.nio.file.Paths.get(path).toAbsolutePath().normalize();
		if (!java.nio.file.Files.exists(file))
		{
			throw new AssemblyLoadException("Could not load file or assembly '" + path + "'.");
		}
		java.lang.String location = file.toString();
		for (Assembly a : getLoadedAssemblies())
		{
			if (location.equals(locationOf(a.anchor)) && a != RUNTIME)
			{
				return a;
			}
		}
		java.net.URL url;
		try
		{
			url = file.toUri().toURL();
		}
		catch (java.net.MalformedURLException e)
		{
			throw new AssemblyLoadException(e.getMessage(), e);
		}
		ClassLoader loader = new java.net.URLClassLoader(new java.net.URL[] { url }, Assembly.class.getClassLoader());
		Assembly first = null;
		for (java.lang.String className : TypeNameUtil.ClassScanner.classesAt(url))
		{
			try
			{
				Class<?> c = Class.forName(className, false, loader);
				if (Assembly.class.isAssignableFrom(c) && c != Assembly.class && !java.lang.reflect.Modifier.isAbstract(c.getModifiers()))
				{
					Assembly a = instantiate(c);
					if (a != null && a.getPrecompiledTypeNames().length == 0)
					{
						return a;
					}
					first = first == null ? a : first;
				}
			}
			catch (ClassNotFoundException | LinkageError e)
			{
				// skip classes that cannot be loaded
			}
		}
		if (first != null)
		{
			return first;
		}
		try
		{
			java.lang.String anyClass = TypeNameUtil.ClassScanner.classesAt(url).stream().findFirst().orElse(null);
			if (anyClass == null)
			{
				throw new AssemblyLoadException("'" + path + "' holds no classes.");
			}
			Class<?> c = Class.forName(anyClass, false, loader);
			return BY_LOCATION.computeIfAbsent(location, l -> new Assembly(libraryName(c, l), c));
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			throw new AssemblyLoadException(e.getMessage(), e);
		}
	}

	private static Assembly findLoaded(java.lang.String simpleName)
	{
		for (Assembly a : getLoadedAssemblies())
		{
			if (simpleName.equalsIgnoreCase(a.getAssemblyName().getName()))
			{
				return a;
			}
		}
		return null;
	}

	/** A type by .NET or Java name in any assembly that can see it (runtime, project, JDK). */
	public static Type findTypeAnywhere(java.lang.String name, ClassLoader loader)
	{
		Type t = RUNTIME.getType(name);
		if (t != null)
		{
			return t;
		}
		for (Assembly a : getLoadedAssemblies())
		{
			if (a != RUNTIME)
			{
				t = a.getType(name);
				if (t != null)
				{
					return t;
				}
			}
		}
		Class<?> c = loadClass(TypeNameUtil.toJavaName(name), loader);
		return c == null ? null : Type.fromClass(c);
	}

	// ---- identity ----

	public java.lang.String getFullName()
	{
		return fullName;
	}

	public AssemblyName getAssemblyName()
	{
		return new AssemblyNameInfo(fullName);
	}

	public AssemblyName getName()
	{
		return getAssemblyName();
	}

	public AssemblyNameInfo kM()
	{
		return new AssemblyNameInfo(fullName);
	}

	public java.lang.String getImageRuntimeVersion()
	{
		return imageRuntimeVersion;
	}

	/** The file or folder the assembly's classes are loaded from. */
	public java.lang.String getLocation()
	{
		java.lang.String location = locationOf(anchor);
		return location == null ? "" : location;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof Assembly && ((Assembly) other).anchorClassOrSelf() == anchorClassOrSelf()
				&& java.util.Objects.equals(((Assembly) other).fullName, fullName);
	}

	private java.lang.Object anchorClassOrSelf()
	{
		return getClass() == Assembly.class ? anchor : getClass();
	}

	@Override
	public int GetHashCode()
	{
		return java.util.Objects.hashCode(fullName);
	}

	@Override
	public java.lang.String ToString()
	{
		return fullName;
	}

	// ---- types ----

	/** The type of that .NET or Java name in this assembly, or null. */
	public Type getType(java.lang.String name)
	{
		if (name == null || name.isEmpty())
		{
			return null;
		}
		java.lang.String plain = name.trim();
		if (plain.endsWith("[]"))
		{
			Type element = getType(plain.substring(0, plain.length() - 2));
			return element == null ? null : Type.fromClass(java.lang.reflect.Array.newInstance(element.getJavaClass(), 0).getClass());
		}
		for (java.lang.String candidate : javaNames(plain))
		{
			Class<?> c = loadClass(candidate, loaderOf(anchor));
			if (c != null && belongs(c))
			{
				return Type.fromClass(c);
			}
		}
		return null;
	}

	/** As getType; a missing type throws when throwOnError is set; ignoreCase also compares names case-blind. */
	public Type getType(java.lang.String name, boolean throwOnError, boolean ignoreCase)
	{
		Type t = getType(name);
		if (t == null && ignoreCase && name != null)
		{
			for (Type candidate : getTypes())
			{
				if (candidate.getFullName().equalsIgnoreCase(name.trim()) || candidate.getJavaClass().getName().equalsIgnoreCase(name.trim()))
				{
					t = candidate;
					break;
				}
			}
		}
		if (t == null && throwOnError)
		{
			throw new com.belnevo.sfxnet.internal.ReflectionException("Could not load type '" + name + "' from assembly '" + fullName + "'.");
		}
		return t;
	}

	public Type findType(java.lang.String name)
	{
		return getType(name);
	}

	private java.util.List<java.lang.String> javaNames(java.lang.String name)
	{
		java.util.List<java.lang.String> names = new java.util.ArrayList<>();
		if (this == RUNTIME && name.startsWith("System."))
		{
			names.add(TypeNameUtil.RUNTIME_PACKAGE + name.replace('+', '$'));
		}
		names.add(TypeNameUtil.toJavaName(name));
		names.add(name.replace('+', '$'));
		return names;
	}

	private static Class<?> loadClass(java.lang.String name, ClassLoader loader)
	{
		if (name == null)
		{
			return null;
		}
		try
		{
			return Class.forName(name, false, loader != null ? loader : ClassLoader.getSystemClassLoader());
		}
		catch (ClassNotFoundException | LinkageError | IllegalArgumentException e)
		{
			return null;
		}
	}

	private boolean belongs(Class<?> c)
	{
		if (this == RUNTIME)
		{
			return isRuntimeClass(c);
		}
		return ofClass(c).Equals(this);
	}

	/**
	 * The types of this assembly: for an assembly that lists precompiled types those types, else
	 * the classes of its jar (or class folder) that belong to it.
	 */
	public Type[] getTypes()
	{
		java.util.List<Type> list = types;
		if (list == null)
		{
			list = collectTypes();
			types = list;
		}
		return list.toArray(new Type[0]);
	}

	public Type[] kL()
	{
		return getTypes();
	}

	private java.util.List<Type> collectTypes()
	{
		java.util.List<Type> result = new java.util.ArrayList<>();
		java.lang.String[] precompiled = getPrecompiledTypeNames();
		if (precompiled.length > 0)
		{
			for (java.lang.String name : precompiled)
			{
				Type t = getType(name);
				if (t != null)
				{
					result.add(t);
				}
			}
			return result;
		}
		java.util.Set<java.lang.String> claimed = new java.util.HashSet<>();
		for (Assembly sibling : BY_CLASS.values())
		{
			for (java.lang.String name : sibling.getPrecompiledTypeNames())
			{
				claimed.add(TypeNameUtil.toJavaName(name));
			}
		}
		java.net.URL url = codeSourceOf(anchor);
		if (url == null)
		{
			return result;
		}
		ClassLoader loader = loaderOf(anchor);
		for (java.lang.String className : TypeNameUtil.ClassScanner.classesAt(url))
		{
			if (claimed.contains(className) || className.startsWith(anchor.getPackageName() + "."))
			{
				continue;
			}
			Class<?> c = loadClass(className, loader);
			if (c != null && !c.isAnonymousClass() && !c.isLocalClass() && !c.isSynthetic() && (this == RUNTIME ? isRuntimeClass(c) : belongsQuietly(c)))
			{
				result.add(Type.fromClass(c));
			}
		}
		return result;
	}

	/** Whether a class belongs here; a class that cannot be initialized is left out. */
	private boolean belongsQuietly(Class<?> c)
	{
		try
		{
			return belongs(c);
		}
		catch (RuntimeException | LinkageError e)
		{
			return false;
		}
	}

	// ---- resources and instances ----

	/**
	 * A resource by its manifest name ("Ns.Folder.File.ext"): looked up under the assembly's jar as
	 * named, with the namespace dots as folders, and with the namespace mapped to its Java package.
	 * Null when there is none.
	 */
	public com.belnevo.sfxnet.System.IO.Stream getManifestResourceStream(java.lang.String name)
	{
		if (name == null)
		{
			return null;
		}
		ClassLoader loader = loaderOf(anchor);
		java.util.LinkedHashSet<java.lang.String> candidates = new java.util.LinkedHashSet<>();
		for (java.lang.String n : new java.lang.String[] { name, TypeNameUtil.toJavaName(name) })
		{
			candidates.add(n);
			int ext = n.lastIndexOf('.');
			if (ext > 0)
			{
				candidates.add(n.substring(0, ext).replace('.', '/') + n.substring(ext));
			}
		}
		for (java.lang.String candidate : candidates)
		{
			java.io.InputStream in = loader.getResourceAsStream(candidate);
			if (in != null)
			{
				return com.belnevo.sfxnet.System.IO.Stream.fromInputStream(in);
			}
		}
		return null;
	}

	public com.belnevo.sfxnet.System.IO.Stream aU(java.lang.String name)
	{
		return getManifestResourceStream(name);
	}

	/** A new instance of the named type of this assembly (no-argument constructor), or null when there is no such type. */
	public com.belnevo.sfxnet.System.Object createInstance(java.lang.String typeName)
	{
		Type t = getType(typeName);
		return t == null ? null : com.belnevo.sfxnet.internal.Activator.createInstance(t);
	}

	public com.belnevo.sfxnet.System.Object createInstance(java.lang.String typeName, boolean ignoreCase, int bindingFlags,
			com.belnevo.sfxnet.internal.Binder binder, com.belnevo.sfxnet.System.Object[] args,
			com.belnevo.sfxnet.System.Globalization.CultureInfo culture, com.belnevo.sfxnet.System.Object[] activationAttributes)
	{
		Type t = getType(typeName, false, ignoreCase);
		return t == null ? null : com.belnevo.sfxnet.internal.Activator.createInstance(t, args == null ? new java.lang.Object[0] : args);
	}

	/** The custom attributes of the assembly (its assembly class's attributes) of the given type. */
	public com.belnevo.sfxnet.System.Object[] a(Type attributeType, boolean inherit)
	{
		java.util.List<com.belnevo.sfxnet.System.Object> result = new java.util.ArrayList<>();
		for (com.belnevo.sfxnet.System.Attribute attribute : com.belnevo.sfxnet.System.Attribute.getCustomAttributes(Type.fromClass(anchor)))
		{
			if (attributeType == null || attributeType.isInstanceOfType(attribute))
			{
				result.add(attribute);
			}
		}
		return result.toArray(new com.belnevo.sfxnet.System.Object[0]);
	}

	/** File-name helpers for naming library assemblies after their jar. */
	private static final class AssemblyNameFiles
	{
		static java.lang.String fileNameWithoutExtension(java.lang.String location)
		{
			java.lang.String file = java.nio.file.Paths.get(location).getFileName().toString();
			int dot = file.lastIndexOf('.');
			return dot > 0 ? file.substring(0, dot) : file;
		}
	}
}
