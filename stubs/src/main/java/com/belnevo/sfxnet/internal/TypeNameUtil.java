// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Maps type names between their .NET form ("BelneVo.X.Outer+Inner", "System.String") and their
 * Java form ("com.pkg.Outer$Inner", "com.belnevo.sfxnet.System.String"). A jar registers mappers
 * for its own namespaces; they are found in the package above each jar's assembly classes.
 */
public class TypeNameUtil extends com.belnevo.sfxnet.System.Object
{
	/** The package of the runtime's own .NET types ("System.X" in .NET). */
	public static final java.lang.String RUNTIME_PACKAGE = "com.belnevo.sfxnet.";

	/** Maps ASP.NET generated type names ("ASP.x") to Java names and back. */
	public static interface NameMapper
	{
		java.lang.String getKey();

		boolean isAspName(java.lang.String value);

		java.lang.String toNamespace(java.lang.String value);

		boolean isNamespace(java.lang.String value);

		java.lang.String toAspName(java.lang.String value);
	}

	/** Maps a .NET namespace prefix (the legacy name) to a Java package prefix (the new name). */
	public static interface NamespaceMapper
	{
		java.lang.String getKey();

		boolean isLegacyName(java.lang.String value);

		java.lang.String toNewName(java.lang.String value);

		boolean isNewName(java.lang.String value);

		java.lang.String toLegacyName(java.lang.String value);
	}

	private static final java.util.List<NameMapper> NAME_MAPPERS = new java.util.concurrent.CopyOnWriteArrayList<>();
	private static final java.util.List<NamespaceMapper> NAMESPACE_MAPPERS = new java.util.concurrent.CopyOnWriteArrayList<>();

	/** Packages still to be searched for mappers, with the loader that sees them. */
	private static final java.util.Map<java.lang.String, ClassLoader> PENDING_ROOTS = new java.util.LinkedHashMap<>();
	private static final java.util.Set<java.lang.String> SCANNED_ROOTS = new java.util.HashSet<>();

	public static void register(NamespaceMapper mapper)
	{
		if (mapper != null)
		{
			NAMESPACE_MAPPERS.add(mapper);
		}
	}

	public static void registerMapper(NameMapper mapper)
	{
		if (mapper != null)
		{
			NAME_MAPPERS.add(mapper);
		}
	}

	/** A namespace or short type name in the form written to persisted data (.NET form). */
	public static java.lang.String encodeName(java.lang.String name)
	{
		knowCaller(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
		return toNetName(name);
	}

	/** A namespace or short type name read from persisted data, in .NET form. */
	public static java.lang.String normalizeName(java.lang.String name)
	{
		knowCaller(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
		return toNetName(name);
	}

	/**
	 * A full type name, optionally assembly-qualified ("Ns.Type, Assembly, Version=..."), in .NET
	 * form; the assembly part is kept as it is.
	 */
	public static java.lang.String normalizeTypeName(java.lang.String name)
	{
		knowCaller(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
		if (name == null)
		{
			return null;
		}
		int comma = topLevelComma(name);
		if (comma < 0)
		{
			return toNetName(name.trim());
		}
		return toNetName(name.substring(0, comma).trim()) + name.substring(comma);
	}

	/** The .NET form of a Java class or package name. */
	public static java.lang.String toNetName(java.lang.String javaName)
	{
		if (javaName == null || javaName.isEmpty())
		{
			return javaName;
		}
		java.lang.String name = javaName;
		if (name.startsWith(RUNTIME_PACKAGE + "System."))
		{
			name = name.substring(RUNTIME_PACKAGE.length());
		}
		else
		{
			ensureMappers();
			java.lang.String best = null;
			int bestKey = -1;
			for (NameMapper m : NAME_MAPPERS)
			{
				if (m.isNamespace(name) && keyLength(m.getKey()) > bestKey)
				{
					best = m.toAspName(name);
					bestKey = keyLength(m.getKey());
				}
			}
			for (NamespaceMapper m : NAMESPACE_MAPPERS)
			{
				if (m.isNewName(name) && keyLength(m.getKey()) > bestKey)
				{
					best = m.toLegacyName(name);
					bestKey = keyLength(m.getKey());
				}
			}
			if (best != null)
			{
				name = best;
			}
		}
		return name.replace('$', '+');
	}

	/** The Java form of a .NET type or namespace name (runtime names are left to the caller). */
	public static java.lang.String toJavaName(java.lang.String netName)
	{
		if (netName == null || netName.isEmpty())
		{
			return netName;
		}
		java.lang.String name = netName.replace('+', '$');
		ensureMappers();
		for (NameMapper m : NAME_MAPPERS)
		{
			if (m.isAspName(name))
			{
				return m.toNamespace(name);
			}
		}
		for (NamespaceMapper m : NAMESPACE_MAPPERS)
		{
			if (m.isLegacyName(name))
			{
				return m.toNewName(name);
			}
		}
		return name;
	}

	/**
	 * Asks for the mappers of a jar: they are the classes directly in the given package (the one
	 * above the jar's assembly classes) that implement a mapper interface.
	 */
	public static void addMapperPackage(java.lang.String packageName, ClassLoader loader)
	{
		synchronized (PENDING_ROOTS)
		{
			if (!SCANNED_ROOTS.contains(packageName) && !PENDING_ROOTS.containsKey(packageName))
			{
				PENDING_ROOTS.put(packageName, loader);
			}
		}
	}

	/** Makes the mappers of the caller's jar known (through its assembly). */
	private static void knowCaller(Class<?> caller)
	{
		com.belnevo.sfxnet.System.Reflection.Assembly.ofClass(caller);
	}

	/** The index of the first comma outside generic brackets, or -1. */
	public static int topLevelComma(java.lang.String name)
	{
		int depth = 0;
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (c == '[')
			{
				depth++;
			}
			else if (c == ']')
			{
				depth--;
			}
			else if (c == ',' && depth == 0)
			{
				return i;
			}
		}
		return -1;
	}

	private static int keyLength(java.lang.String key)
	{
		return key == null ? 0 : key.length();
	}

	private static void ensureMappers()
	{
		java.util.Map<java.lang.String, ClassLoader> roots;
		synchronized (PENDING_ROOTS)
		{
			if (PENDING_ROOTS.isEmpty())
			{
				return;
			}
			roots = new java.util.LinkedHashMap<>(PENDING_ROOTS);
			PENDING_ROOTS.clear();
			SCANNED_ROOTS.addAll(roots.keySet());
		}
		for (java.util.Map.Entry<java.lang.String, ClassLoader> root : roots.entrySet())
		{
			for (java.lang.String className : ClassScanner.classesInPackage(root.getValue(), root.getKey(), false))
			{
				try
				{
					Class<?> c = Class.forName(className, false, root.getValue());
					if ((NameMapper.class.isAssignableFrom(c) || NamespaceMapper.class.isAssignableFrom(c)) && !c.isInterface())
					{
						// The mapper registers itself from its static initializer.
						Class.forName(className, true, root.getValue());
					}
				}
				catch (ClassNotFoundException | LinkageError e)
				{
					// not a loadable class of this jar: it cannot be a mapper
				}
			}
		}
	}

	/** Lists the classes of a package over the class path (directories and jars). */
	public static final class ClassScanner
	{
		private ClassScanner()
		{
		}

		public static java.util.List<java.lang.String> classesInPackage(ClassLoader loader, java.lang.String packageName, boolean recursive)
		{
			java.util.List<java.lang.String> result = new java.util.ArrayList<>();
			java.lang.String path = packageName.replace('.', '/');
			try
			{
				java.util.Enumeration<java.net.URL> urls = loader.getResources(path);
				while (urls.hasMoreElements())
				{
					addClasses(urls.nextElement(), path, recursive, result);
				}
			}
			catch (java.io.IOException e)
			{
				throw new java.io.UncheckedIOException(e);
			}
			return result;
		}

		/** The classes under a code-source location (a directory or a jar). */
		public static java.util.List<java.lang.String> classesAt(java.net.URL location)
		{
			java.util.List<java.lang.String> result = new java.util.ArrayList<>();
			try
			{
				java.nio.file.Path p = java.nio.file.Paths.get(location.toURI());
				if (java.nio.file.Files.isDirectory(p))
				{
					walkDirectory(p, "", true, result);
				}
				else if (java.nio.file.Files.isRegularFile(p))
				{
					try (java.util.jar.JarFile jar = new java.util.jar.JarFile(p.toFile()))
					{
						addJarEntries(jar, "", true, result);
					}
				}
			}
			catch (java.net.URISyntaxException | java.nio.file.FileSystemNotFoundException | IllegalArgumentException e)
			{
				return result;
			}
			catch (java.io.IOException e)
			{
				throw new java.io.UncheckedIOException(e);
			}
			return result;
		}

		private static void addClasses(java.net.URL url, java.lang.String path, boolean recursive, java.util.List<java.lang.String> result) throws java.io.IOException
		{
			if ("file".equals(url.getProtocol()))
			{
				try
				{
					java.nio.file.Path dir = java.nio.file.Paths.get(url.toURI());
					walkDirectory(dir, path, recursive, result);
				}
				catch (java.net.URISyntaxException e)
				{
					throw new java.io.IOException(e);
				}
			}
			else if ("jar".equals(url.getProtocol()))
			{
				java.net.JarURLConnection connection = (java.net.JarURLConnection) url.openConnection();
				connection.setUseCaches(false);
				try (java.util.jar.JarFile jar = connection.getJarFile())
				{
					addJarEntries(jar, path, recursive, result);
				}
			}
		}

		private static void walkDirectory(java.nio.file.Path dir, java.lang.String path, boolean recursive, java.util.List<java.lang.String> result) throws java.io.IOException
		{
			try (java.util.stream.Stream<java.nio.file.Path> files = recursive ? java.nio.file.Files.walk(dir) : java.nio.file.Files.list(dir))
			{
				files.filter(f -> f.toString().endsWith(".class")).forEach(f ->
				{
					java.lang.String rel = dir.relativize(f).toString().replace(java.io.File.separatorChar, '/');
					java.lang.String full = path.isEmpty() ? rel : path + "/" + rel;
					result.add(toClassName(full));
				});
			}
		}

		private static void addJarEntries(java.util.jar.JarFile jar, java.lang.String path, boolean recursive, java.util.List<java.lang.String> result)
		{
			java.lang.String prefix = path.isEmpty() ? "" : path + "/";
			java.util.Enumeration<java.util.jar.JarEntry> entries = jar.entries();
			while (entries.hasMoreElements())
			{
				java.lang.String name = entries.nextElement().getName();
				if (name.startsWith(prefix) && name.endsWith(".class") && !name.endsWith("module-info.class")
						&& (recursive || name.indexOf('/', prefix.length()) < 0))
				{
					result.add(toClassName(name));
				}
			}
		}

		private static java.lang.String toClassName(java.lang.String resourcePath)
		{
			return resourcePath.substring(0, resourcePath.length() - ".class".length()).replace('/', '.');
		}
	}
}
