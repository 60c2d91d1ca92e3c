// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The application domain (.NET AppDomain.CurrentDomain): its folders, loaded assemblies and the
 * handlers attached to its events. The JVM never unloads the domain, so DomainUnload handlers are
 * only kept; assemblies resolve by name (see Assembly.load), so resolve handlers are kept too.
 */
public class CurrentDomain extends com.belnevo.sfxnet.System.Object
{
	private static final CurrentDomain INSTANCE = new CurrentDomain();

	private final java.util.List<java.lang.Object> domainUnload = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final java.util.List<java.lang.Object> assemblyResolve = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final java.util.List<java.lang.Object> reflectionOnlyAssemblyResolve = new java.util.concurrent.CopyOnWriteArrayList<>();

	private CurrentDomain()
	{
	}

	public static CurrentDomain getInstance()
	{
		return INSTANCE;
	}

	public static CurrentDomain getCurrent()
	{
		return INSTANCE;
	}

	public static CurrentDomain get()
	{
		return INSTANCE;
	}

	public static CurrentDomain getCurrentDomain()
	{
		return INSTANCE;
	}

	public com.belnevo.sfxnet.System.Reflection.Assembly[] getAssemblies()
	{
		return com.belnevo.sfxnet.System.Reflection.Assembly.getLoadedAssemblies();
	}

	public java.lang.String getBaseDirectory()
	{
		return AppEnvironment.getBaseDirectory();
	}

	/** The private search path under the base folder; none is set, so null. */
	public java.lang.String getSearchPath()
	{
		return null;
	}

	public void addDomainUnload(com.belnevo.sfxnet.System.EventHandler handler)
	{
		domainUnload.add(handler);
	}

	public void removeDomainUnload(com.belnevo.sfxnet.System.EventHandler handler)
	{
		domainUnload.remove(handler);
	}

	public void addAssemblyResolve(ResolveEventHandler handler)
	{
		assemblyResolve.add(handler);
	}

	public void removeAssemblyResolve(ResolveEventHandler handler)
	{
		assemblyResolve.remove(handler);
	}

	public void addReflectionOnlyAssemblyResolve(ResolveEventHandler handler)
	{
		reflectionOnlyAssemblyResolve.add(handler);
	}

	public void removeReflectionOnlyAssemblyResolve(ResolveEventHandler handler)
	{
		reflectionOnlyAssemblyResolve.remove(handler);
	}
}
