/*
 * Base for components that find and load assemblies by name and create instances of their types
 * for serialization. A name is cleaned by stripping its version part and rewriting a listed
 * product segment, then mapped to a built-in assembly or loaded with a version from a per-instance
 * cache or a default policy. If that load fails, assemblies already loaded in the current domain
 * are searched. initFromObject seeds the cache from an owner object and the executing assembly, so
 * it should run before loadAssembly with useVersion.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyLoadException;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.CurrentDomain;
import com.belnevo.sfxnet.internal.Holders;
import com.belnevo.sfxnet.internal.SerializationException;
import com.belnevo.sfxnet.internal.Version;

public abstract class ComponentBase extends com.belnevo.sfxnet.System.Object {
	private EventHandler eventHandler = null;
	private int width = 0;
	private int height = 0;
	private Assembly assembly = null;
	private String assemblyName = null;
	private String namespace = null;
	private int zIndex = 0;
	private int style = 0;
	/**
	 * Product segments that normalizeName replaces with the default product; a segment must match
	 * an entry exactly.
	 */
	private static String[] knownProducts = null;

	public static final String DEFAULT_FONT_FAMILY = "Segoe UI";

	public static final int DEFAULT_FONT_SIZE = 11;

	static {
		knownProducts = new String[] { "NetIEClient", "ReportingServices",
				"WebForms", "WinForms" };
	}

	/**
	 * Maps assembly names to versions and is filled by registerAssembly and registerPolicy; a
	 * later entry for the same name overwrites the earlier one. It is created on first use, so
	 * loadAssembly tests it for null directly rather than forcing it into existence.
	 */
	private Dictionary<String, Version> assemblyCache = null;

	private Dictionary<String, Version> getAssemblyCache() {
		if (assemblyCache == null) {
			assemblyCache = new Dictionary<String, Version>();
		}
		return assemblyCache;
	}

	protected static String getDefaultProduct() {
		return "WebForms";
	}

	public ComponentBase() {
		// New components start with the largest int as width until a caller sets one.
		setWidth(Integer.MAX_VALUE);
	}

	public EventHandler getEventHandler() {
		return eventHandler;
	}

	public void setEventHandler(EventHandler value) {
		eventHandler = value;
	}

	private static com.belnevo.sfxnet.internal.Registry registry = null;

	protected static com.belnevo.sfxnet.internal.Registry getRegistry() {
		if (registry == null) {
			registry = new com.belnevo.sfxnet.internal.Registry();
		}
		return registry;
	}

	private Version defaultPolicy = null;

	// Registered version for this assembly, else the executing assembly's version
	private Version getDefaultPolicy() {
		// Once a version is found it is kept, so registrations made after the first call no longer
		// change the result.
		if (Version.isEqual(defaultPolicy, null)
				&& getAssemblyName() != null) {
			// The key is the normalized assembly name; the looked-up version comes back through
			// holder.value, and ok tells whether the key was present.
			Holders.DepthHolder holder = new Holders.DepthHolder(
					normalizeName(getAssemblyName()), defaultPolicy);
			boolean ok = getAssemblyCache().tryGetValue(holder);
			defaultPolicy = (Version) holder.value;
			if (!ok) {
				// With no registered entry, the version of the executing assembly is used.
				defaultPolicy = com.belnevo.sfxnet.System.Reflection.Assembly
						.getExecutingAssembly().getAssemblyName().getVersion();
			}
		}
		return defaultPolicy;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		width = value;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		height = value;
	}

	protected Assembly getAssembly() {
		return assembly;
	}

	private void setAssembly(Assembly value) {
		assembly = value;
	}

	protected String getAssemblyName() {
		return assemblyName;
	}

	protected void setAssemblyName(String value) {
		assemblyName = value;
	}

	protected String getNamespace() {
		return namespace;
	}

	private void setNamespace(String value) {
		namespace = value;
	}

	private static com.belnevo.sfxnet.internal.Factory factory = null;

	protected static com.belnevo.sfxnet.internal.Factory getFactory() {
		if (factory == null) {
			factory = new com.belnevo.sfxnet.internal.Factory();
		}
		return factory;
	}

	public int getZIndex() {
		return zIndex;
	}

	public void setZIndex(int value) {
		zIndex = value;
	}

	private static com.belnevo.sfxnet.internal.Converter converter = null;

	protected static com.belnevo.sfxnet.internal.Converter getConverter() {
		if (converter == null) {
			converter = new com.belnevo.sfxnet.internal.Converter();
		}
		return converter;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int value) {
		style = value;
	}

	public void registerAssembly(AssemblyName assemblyName) {
		getAssemblyCache().set(assemblyName.getName(), assemblyName.getVersion());
	}

	public void registerPolicy(String name, Version policy) {
		getAssemblyCache().set(name, policy);
	}

	public static Font getDefaultFont() {
		return new Font(DEFAULT_FONT_FAMILY, (float) DEFAULT_FONT_SIZE, 0);
	}

	private static String stripVersion(String value) {
		int index = com.belnevo.sfxnet.System.String.indexOfChar(value, ',');
		if (index != -1) {
			String res = com.belnevo.sfxnet.System.String.substring(value, 0, index);
			return res;
		}
		return value;
	}

	protected static Type resolveType(Assembly asm, String typeName) {
		// A type known to the given assembly always wins. The fallback below covers only array
		// names of the two system number types and otherwise gives null.
		Type type = asm.findType(typeName);
		if (type != null) {
			return type;
		}

		if (com.belnevo.sfxnet.System.String.endsWith(typeName, "[]")) {
			if (com.belnevo.sfxnet.System.String.startsWith(typeName, "System.")) {
				String st = com.belnevo.sfxnet.System.String.substring(typeName, "System.".length(),
						com.belnevo.sfxnet.System.String.length(typeName) - 9);
				if (st != null) {
					if (com.belnevo.sfxnet.System.String.areEqual(st, "Int32")) {
						return com.belnevo.sfxnet.System.Type
								.typeOf(com.belnevo.sfxnet.System.Int32[].class);
					} else if (com.belnevo.sfxnet.System.String.areEqual(st, "Double")) {
						return com.belnevo.sfxnet.System.Type
								.typeOf(com.belnevo.sfxnet.System.Double[].class);
					}
				}
			}
		}
		return null;
	}

	protected static com.belnevo.sfxnet.System.Object createInstance(
			Type type, EventHandler handler, Assembly asm) {
		// The handler gets first chance to supply the instance: it receives a null sender and the
		// event args, and any non-null state it sets is returned without touching constructors.
		if (handler != null) {
			AssemblyTypeEventArgs args = new AssemblyTypeEventArgs(type, asm);
			Object tempVar = new Object[] { null, args };

			handler.Invoke((Object[]) tempVar);
			com.belnevo.sfxnet.System.Object result = args.getState();
			if (com.belnevo.sfxnet.System.Object.op_Inequality(result, null)) {
				return result;
			}
		}

		// Without a handler result, only a parameterless constructor is looked for.
		ConstructorInfo ctor = type.getConstructor(
				52, null, Type.EMPTY_TYPES, null);
		if (ctor == null) {
			// An array type gets an empty array of its element type, found by dropping the
			// trailing "[]", so "Foo[]" looks up "Foo" in the array type's assembly.
			if (type.isArray()) {
				String st = type.getFullName();
				st = com.belnevo.sfxnet.System.String.substring(st, 0,
						com.belnevo.sfxnet.System.String.length(st) - 2);
				// only searches the type's own assembly
				Type elementType = type.getAssembly().findType(st);
				if (elementType != null) {
					return com.belnevo.sfxnet.System.Array
							.createInstance(elementType, 0);
				}
			}
			Type iptype = com.belnevo.sfxnet.System.Type
					.typeOf(IPersistable.class);
			Type interfaceType = type.getInterface(iptype.getFullName());
			// Persistable types must be creatable, so a missing constructor is an error for them;
			// any other type simply yields null.
			if (interfaceType != null) {
				throw new SerializationException(
						com.belnevo.sfxnet.System.String.format(
								"Empty constructor could not be found for type {0} and it is required for serialization",
								new com.belnevo.sfxnet.System.Object[] {
										com.belnevo.sfxnet.System.String.toObject(type.getFullName()) }));
			}
			return null;
		}
		return ctor.invoke(0, null,
				new com.belnevo.sfxnet.System.Object[0], null);
	}

	protected static boolean isSimpleType(Type type) {
		// True for primitives and for String, Point and Color; every other type, including other
		// value types, is not simple.
		if (type.isPrimitive()
				|| type == com.belnevo.sfxnet.System.Type
						.typeOf(com.belnevo.sfxnet.System.String.class)
				|| type == com.belnevo.sfxnet.System.Type
						.typeOf(Point.class)
				|| type == com.belnevo.sfxnet.System.Type
						.typeOf(Color.class)) {
			return true;
		}
		return false;
	}

	private static int parseNumber(ParseCursor cursor) {
		// Reads at most cursor.length characters from cursor.index, advancing cursor.index past
		// each accepted digit. A character that is not a digit for the base breaks out before the
		// advance, so the cursor is left pointing at it. Example: "1F" in hex mode gives 1*16+15 =
		// 31 and moves the index by 2.
		int res = 0;
		int baseUnit = cursor.hexMode ? 16 : 10;

		for (int ii = 0; ii < cursor.length; ii++, cursor.index++) {
			char ch = com.belnevo.sfxnet.System.String.charAt(cursor.text, cursor.index);
			// Character codes 48-57 are '0'-'9'; in hex mode, 65-70 and 97-102 are 'A'-'F' and
			// 'a'-'f'.
			if (ch >= 48 && ch <= 57) {
				res = res * baseUnit + (ch - 48);
			} else {
				if (cursor.hexMode) {
					if (ch >= 65 && ch <= 70) {
						res = res * baseUnit + (ch - 65 + 10);
					} else if (ch >= 97 && ch <= 102) {
						res = res * baseUnit + (ch - 97 + 10);
					} else {
						break;
					}
				} else {
					break;
				}
			}
		}
		return res;
	}

	// Replaces a known product part after "ChartFX." or "BelneVo." with the default product
	public static String normalizeName(String assemblyName) {
		// Only the first prefix found, at its first occurrence, is handled, because the loop
		// breaks whether or not the segment was replaced.
		String lookFor[] = { "ChartFX.", "BelneVo." };
		for (int ii = 0; ii < lookFor.length; ii++) {
			String prefix = lookFor[ii];
			int pos = com.belnevo.sfxnet.System.String.indexOfString(assemblyName, prefix);
			if (pos >= 0) {
				int from = pos + com.belnevo.sfxnet.System.String.length(prefix);
				// The segment runs to the next dot or to the end. Example: a prefix of length 8 at
				// position 0 followed by an 8-character listed segment and a dot gives from = 8
				// and to = 16; those 8 characters are removed and the default product is inserted
				// at 8.
				int to = com.belnevo.sfxnet.System.String.indexOfCharFrom(assemblyName, '.', from);
				if (to < 0) {
					to = com.belnevo.sfxnet.System.String.length(assemblyName);
				}
				String cmd = com.belnevo.sfxnet.System.String.substring(assemblyName, from, to - from);
				if (Array.indexOf(knownProducts, cmd) >= 0) {
					assemblyName = com.belnevo.sfxnet.System.String.insert(
							com.belnevo.sfxnet.System.String.remove(assemblyName, from, to - from), from,
							getDefaultProduct());
				}
				break;
			}
		}
		return assemblyName;
	}

	public static Assembly loadAssemblyByName(String assemblyName) {
		// Only names that resolveAssembly maps to a built-in or already-loaded assembly are found;
		// any other name gives null.
		AssemblyRef asmRef = new AssemblyRef(assemblyName);
		Assembly asm = resolveAssembly(asmRef);
		assemblyName = asmRef.assemblyName;
		return asm;
	}

	public Assembly loadAssembly(String assemblyName, boolean useVersion) {
		AssemblyRef asmRef = new AssemblyRef(assemblyName);
		// resolveAssembly also cleans the name, and the cleaned name is the one the cache lookup
		// and the load below use.
		Assembly asm = resolveAssembly(asmRef);
		assemblyName = asmRef.assemblyName;

		Assembly result = null;
		if (asm != null) {
			result = asm;
		} else {
			AssemblyName asmName = null;
			asmName = new AssemblyName(assemblyName);
			// The requested name always carries the invariant culture, whatever the caller's
			// culture is.
			asmName.setCultureInfo(CultureInfo.getInvariantCulture());
			if (useVersion) {
				// An explicit cache entry for the cleaned name takes precedence. Otherwise the
				// default policy supplies the version, which is null when no assembly name has
				// been set.
				if (assemblyCache != null && assemblyCache.containsKey(assemblyName)) {
					asmName.setVersion((Version) assemblyCache.get(assemblyName));
				} else {
					asmName.setVersion(getDefaultPolicy());
				}
			}
			try {
				result = AssemblyKeyHelper.loadWithKey(asmName);
			} catch (AssemblyLoadException e1) {
				// try to find it from the loaded ones
				asm = findLoadedAssembly(assemblyName);
				if (asm == null) {
					throw e1;
				}
				result = asm;
			}
		}
		return result;
	}

	private static Assembly findLoadedAssembly(String assemblyName) {
		Assembly[] asms = CurrentDomain.get().getAssemblies();
		for (int ii = 0; ii < asms.length; ii++) {
			Assembly asm = asms[ii];
			// Loaded names are compared without their version part, so any loaded version matches.
			boolean matched = com.belnevo.sfxnet.System.String.areEqual(assemblyName,
					stripVersion(asm.getFullName()));
			if (matched) {
				AssemblyName asmName = new AssemblyName(asm
						.getFullName());
				// A matching assembly is skipped when AssemblyKeyHelper.matchesKnownKey accepts
				// its name, and the search continues with later assemblies.
				if (!AssemblyKeyHelper.matchesKnownKey(asmName)) {
					return asm;
				}
			}
		}
		return null;
	}

	protected static String normalizeAssemblyName(String assemblyName) {
		return normalizeName(assemblyName);
	}

	private static Assembly resolveAssembly(AssemblyRef asmRef) {
		Assembly asm = null;
		// Both steps write back into asmRef, so the caller sees the cleaned name even when no
		// assembly is found.
		asmRef.assemblyName = stripVersion(asmRef.assemblyName);
		asmRef.assemblyName = normalizeName(asmRef.assemblyName);
		if (com.belnevo.sfxnet.System.String.areEqual(asmRef.assemblyName, "mscorlib")) {
			// Core system names map to the assembly holding a representative type instead of being
			// loaded. Names starting with the data-query prefix are only searched among loaded
			// assemblies, and every other name gives null so loadAssembly loads it.
			asm = Type.typeOf(Int32.class).getAssembly();
		} else if (com.belnevo.sfxnet.System.String
				.areEqual(asmRef.assemblyName, "System.Drawing")) {
			asm = Type.typeOf(Color.class).getAssembly();
		} else if (com.belnevo.sfxnet.System.String.areEqual(asmRef.assemblyName, "System")) {
			asm = Type.typeOf(PropertyDescriptor.class).getAssembly();
		} else if (com.belnevo.sfxnet.System.String.startsWith(asmRef.assemblyName, "System.Data.Linq")) {
			asm = findLoadedAssembly(asmRef.assemblyName);
		}
		return asm;
	}

	protected void initFromObject(com.belnevo.sfxnet.System.Object owner) {
		Type ownerType = null;
		if (com.belnevo.sfxnet.System.Object.op_Inequality(owner, null)) {
			// The owner's assembly, namespace and name become this component's own, and its
			// version is registered under that name.
			ownerType = owner.GetType();
			setAssembly(ownerType.getAssembly());
			setNamespace(ownerType.getNamespace());
			AssemblyName asmName = getAssembly().getAssemblyName();
			setAssemblyName(asmName.getName());
			registerAssembly(asmName);
		}
		// This runs even with a null owner and after the owner's registration, so if both share a
		// name, the executing assembly's version wins.
		registerAssembly(com.belnevo.sfxnet.System.Reflection.Assembly.getExecutingAssembly()
				.getAssemblyName());
	}

	// Accepts a color name, "#RRGGBB" or "#AARRGGBB"
	public static Color parseColor(String value) {
		int pos;

		Color c = new Color();

		String text = com.belnevo.sfxnet.System.String.trim(value);
		// A value not starting with '#' is looked up as a color name, using the untrimmed input.
		if (com.belnevo.sfxnet.System.String.charAt(text, 0) != '#') {
			c.assign(Color.fromName(value));
		} else {
			int count = com.belnevo.sfxnet.System.String.length(text) - 1;
			pos = 1;
			int alpha;
			// Example: "#80FF0000" has 8 digits, so alpha = 0x80 = 128, then red 255, green 0,
			// blue 0. "#FF0000" has 6 digits and alpha defaults to 255; any other digit count
			// gives the empty color.
			if (count == 8) {
				ParseCursor cursor = new ParseCursor(text, pos, 2, true);
				alpha = parseNumber(cursor);
				pos = cursor.getIndex();
			} else {
				if (count != 6) {
					c.assign(Color.getEmpty());
					return c;
				}
				alpha = 255;
			}

			// Each channel is read as two hex digits, starting where the previous cursor stopped.
			ParseCursor cursor = new ParseCursor(text, pos, 2, true);
			int red = parseNumber(cursor);
			pos = cursor.getIndex();

			cursor = new ParseCursor(text, pos, 2, true);
			int green = parseNumber(cursor);
			pos = cursor.getIndex();

			cursor = new ParseCursor(text, pos, 2, true);
			int blue = parseNumber(cursor);
			pos = cursor.getIndex();

			c.assign(Color.fromArgb(alpha, red, green, blue));
		}
		return c;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		super._shallowCopyFrom((ComponentBase) source);
		eventHandler = ((ComponentBase) source).eventHandler;
		width = ((ComponentBase) source).width;
		height = ((ComponentBase) source).height;
		assembly = ((ComponentBase) source).assembly;
		assemblyName = ((ComponentBase) source).assemblyName;
		namespace = ((ComponentBase) source).namespace;
		zIndex = ((ComponentBase) source).zIndex;
		style = ((ComponentBase) source).style;
		// The cache dictionary is shared, not copied, so registrations made through the copy are
		// seen by the source and the other way round.
		assemblyCache = ((ComponentBase) source).assemblyCache;
		defaultPolicy = ((ComponentBase) source).defaultPolicy;
		return this;
	}

	/**
	 * Mutable holder that lets resolveAssembly hand back the cleaned name alongside the assembly.
	 */
	static class AssemblyRef {
		public String assemblyName = null;

		private AssemblyRef(String asmName) {
			assemblyName = asmName;
		}

		public String getAssemblyName() {
			return assemblyName;
		}
	}

	/**
	 * Input and position for parseNumber: length caps the digits read, hexMode picks base 16 over
	 * 10, and index is advanced in place so the caller can read where parsing stopped.
	 */
	static class ParseCursor {
		public String text = null;
		public int index = 0;
		public int length = 0;
		public boolean hexMode = false;

		private ParseCursor(String text, int index, int length, boolean hexMode) {
			this.text = text;
			this.index = index;
			this.length = length;
			this.hexMode = hexMode;
		}

		public int getIndex() {
			return index;
		}
	}

	/**
	 * Returns a new assembly descriptor object on each call.
	 */
	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
