/*
 * Static resolver that lets the runtime load assemblies from extra directories. The first
 * addSearchPaths call hooks the domain's unload, resolve and reflection-only resolve events and
 * creates the path list. Later calls only append paths. On a resolve event, readAssemblyBytes asks
 * locateAssembly for a file, reads its bytes and loads them normally or for reflection only.
 * syncLock guards searchPaths both when it is filled and when it is walked.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.AssemblyKeyHelper;
import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.CurrentDomain;
import com.belnevo.sfxnet.internal.Files;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.Predicate;
import com.belnevo.sfxnet.internal.ProcessInfo;
import com.belnevo.sfxnet.internal.ResolveEventArgs;
import com.belnevo.sfxnet.internal.ResolveEventHandler;

public final class AssemblyResolver extends com.belnevo.sfxnet.System.Object {
	private static com.belnevo.sfxnet.System.Object syncLock = null;
	/**
	 * Stays null until the first addSearchPaths call. DomainUnload removes the handlers but leaves
	 * this list in place.
	 */
	private static List<String> searchPaths = null;

	static {
		AssemblyResolver.syncLock = new com.belnevo.sfxnet.System.Object();
		AssemblyResolver.searchPaths = null;
	}

	public AssemblyResolver() {
	}

	public static void addSearchPaths(IEnumerable<String> paths) {
		Monitor.enter(AssemblyResolver.syncLock);
		try {
			// The check runs under the lock, so concurrent first callers register the event
			// handlers only once.
			if (AssemblyResolver.searchPaths == null) {
				CurrentDomain ad = CurrentDomain.getInstance();
				ad.addDomainUnload(new EventHandler("com.belnevo.server.internal.Internal.AssemblyResolver", "DomainUnload"));
				ad.addAssemblyResolve(new ResolveEventHandler("com.belnevo.server.internal.Internal.AssemblyResolver", "OnAssemblyResolve"));
				ad.addReflectionOnlyAssemblyResolve(new ResolveEventHandler("com.belnevo.server.internal.Internal.AssemblyResolver", "OnReflectionOnlyAssemblyResolve"));
				AssemblyResolver.searchPaths = new List<String>();
			}
			AssemblyResolver.searchPaths.addRange(paths);
		}
		finally {
			Monitor.exit(AssemblyResolver.syncLock);
		}
	}

	public static void DomainUnload(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		CurrentDomain ad = CurrentDomain.getInstance();
		// Builds handlers naming the same class and methods as the ones added in addSearchPaths,
		// so those registrations are removed.
		ad.removeDomainUnload(new EventHandler("com.belnevo.server.internal.Internal.AssemblyResolver", "DomainUnload"));
		ad.removeAssemblyResolve(new ResolveEventHandler("com.belnevo.server.internal.Internal.AssemblyResolver", "OnAssemblyResolve"));
		ad.removeReflectionOnlyAssemblyResolve(new ResolveEventHandler("com.belnevo.server.internal.Internal.AssemblyResolver", "OnReflectionOnlyAssemblyResolve"));
	}

	/**
	 * Returns null unless the name matches a known key. Otherwise it walks the search paths in
	 * order. A relative path is combined with the main module's directory, and the assembly's
	 * simple name is then appended. For example, search path "lib" and name "Foo" give
	 * combine(combine(baseDir, "lib"), "Foo"). ".DLL" is tried before ".EXE", and the first path
	 * that has an existing file wins.
	 */
	private static String locateAssembly(String name) {
		AssemblyName ran = new AssemblyName(name);
		if (!AssemblyKeyHelper.matchesKnownKey(ran)) {
			return null;
		}
		String fileName = null;
		String[] fileExts = new String[]{".DLL", ".EXE"};
		String baseDir = AssemblyLoader.getDirectoryName(ProcessInfo.getCurrentProcess().getMainModule().getFileName());
		Monitor.enter(AssemblyResolver.syncLock);
		try {
			// The resolve handlers run only after addSearchPaths has created this list, so it is
			// not null here.
			IEnumerator i = ((IEnumerable) AssemblyResolver.searchPaths).getEnumerator();
			while (i.moveNext()) {
				String searchPath = (String) i.getCurrent();
				// A fresh holder per path, because the predicate reads its directory when
				// Array.find calls it.
				_c__DisplayClass1 displayClass = new _c__DisplayClass1();
				if (!AssemblyLoader.isPathRooted(searchPath)) {
					displayClass.directory = AssemblyLoader.combine(baseDir, searchPath);
				}
				else {
					displayClass.directory = searchPath;
				}
                displayClass.directory = AssemblyLoader.combine(displayClass.directory, ran.getName());
				// the predicate calls the display class method by its name
				fileName = (String) Array.find(fileExts, new Predicate(displayClass, "LocateAssembly_b__0"));
				if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(fileName)) {
					return com.belnevo.sfxnet.System.String.concat((Object) displayClass.directory, (Object) fileName);
				}
			}
		}
		catch (Throwable throwable0) {
			throw throwable0;
		}
		finally {
			Monitor.exit(AssemblyResolver.syncLock);
		}
		// The loop returns on any match, so reaching this point means no file was found and the
		// result is null.
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(fileName)) {
			return null;
		}
		return fileName;
	}

	/**
	 * Returns null when the name is unknown or no file is found. Otherwise it loads the file's
	 * bytes as an executable assembly.
	 */
	public static Assembly OnAssemblyResolve(com.belnevo.sfxnet.System.Object sender, ResolveEventArgs asre) {
		short[] data = AssemblyResolver.readAssemblyBytes(asre.getName());
		Assembly asm = null;
		if (data != null) {
			asm = Assembly.load(data);
		}
		return asm;
	}

	/**
	 * Same lookup as OnAssemblyResolve, but the bytes are loaded for reflection only.
	 */
	public static Assembly OnReflectionOnlyAssemblyResolve(com.belnevo.sfxnet.System.Object sender, ResolveEventArgs asre) {
		short[] data = AssemblyResolver.readAssemblyBytes(asre.getName());
		Assembly asm = null;
		if (data != null) {
			asm = Assembly.reflectionOnlyLoad(data);
		}
		return asm;
	}

	/**
	 * The path comes from locateAssembly, and a null path skips the file read altogether.
	 */
	private static short[] readAssemblyBytes(String name) {
		short[] data = null;
		String location = AssemblyResolver.locateAssembly(name);
		if (location == null) {
			return null;
		}
		data = Files.readAllBytes(location);
		return data;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}

	static final class _c__DisplayClass1 extends com.belnevo.sfxnet.System.Object {
		public String directory = null;

		public _c__DisplayClass1() {
		}

		/**
		 * True when directory plus this extension names an existing file.
		 */
		public boolean LocateAssembly_b__0(String ext) {
			return Files.exists(com.belnevo.sfxnet.System.String.concat((Object) this.directory, (Object) ext));
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
			super._shallowCopyFrom((_c__DisplayClass1) other);
			this.directory = ((_c__DisplayClass1) other).directory;
			return this;
		}

		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
