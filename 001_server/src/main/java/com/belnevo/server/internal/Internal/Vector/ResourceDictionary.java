/*
 * A dictionary of resources whose string keys are passed through a resolver delegate before use,
 * and which also acts as a XAML object. The resolver defaults to a static method bound by name.
 * Setting x:Key through setProperty resolves and stores a pending key, and isCompatible then hands
 * that key and the item to the base dictionary and always returns true. lookup resolves its string
 * the same way before searching, while getValueForKey searches with the key exactly as given.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.ScriptException;

import java.lang.reflect.Method;

public class ResourceDictionary extends Dictionary<com.belnevo.sfxnet.System.Object, com.belnevo.sfxnet.System.Object> implements IXamlObject
{
	private static ResourceDictionary.MethodDelegate sharedResolver = null;
	private ResourceDictionary.MethodDelegate initialResolver = null;
	private ResourceDictionary.MethodDelegate resolver = null;
	private com.belnevo.sfxnet.System.Object key = null;
	private com.belnevo.sfxnet.System.Object content = null;

	public ResourceDictionary()
	{
		// The default resolver is bound by class and method name to a method taking one String.
		// Renaming defaultResolveKey or changing its parameter breaks this binding.
		this.initialResolver = new ResourceDictionary.MethodDelegate("com.belnevo.server.internal.Internal.Vector.ResourceDictionary", "defaultResolveKey");
		this.resolver = this.initialResolver;
	}

	/**
	 * Runs the default constructor first, so initialResolver still holds the default while the
	 * given delegate becomes the active resolver.
	 */
	public ResourceDictionary(ResourceDictionary.MethodDelegate lookupDelegate)
	{
		this();
		this.resolver = lookupDelegate;
	}

	public ResourceDictionary.MethodDelegate getResolver()
	{
		return this.resolver;
	}

	public void setResolver(ResourceDictionary.MethodDelegate value)
	{
		this.resolver = value;
	}

	public RectangleF getLayoutInfo()
	{
		return RectangleF.Empty;
	}

	public com.belnevo.sfxnet.System.Object getContent()
	{
		return this.content;
	}

	public void initialize(com.belnevo.sfxnet.System.Object content)
	{
		this.content = content;
	}

	public com.belnevo.sfxnet.System.Object getValueForKey(com.belnevo.sfxnet.System.Object key)
	{
		com.belnevo.sfxnet.System.Object value = null;
		// The holder carries the key in and the found value out; the value is returned only when
		// the base query reports success, otherwise null.
		Lookup.DepthHolder dh = new Lookup.DepthHolder(key, (Object)null);
		boolean test = super.a(dh);
		value = (com.belnevo.sfxnet.System.Object)dh.value;
		return test ? value : null;
	}

	public com.belnevo.sfxnet.System.Object lookup(String key)
	{
		com.belnevo.sfxnet.System.Object value = null;
		// The string is resolved first, so a key stored through x:Key is looked up through the
		// same resolver that produced it.
		Lookup.DepthHolder dh = new Lookup.DepthHolder(this.resolver.invoke((Object)key), (Object)null);
		boolean test = super.a(dh);
		value = (com.belnevo.sfxnet.System.Object)dh.value;
		return test ? value : null;
	}

	// default key resolver, bound by name in the constructor
	public static com.belnevo.sfxnet.System.Object defaultResolveKey(String uid)
	{
		return com.belnevo.sfxnet.System.String.bi(uid);
	}

	public boolean isCompatible(com.belnevo.sfxnet.System.Object item)
	{
		// Uses the key from the most recent x:Key setProperty call; it is never cleared, so it
		// stays in use for later items, and before any x:Key it is null.
		super.b(this.key, item);
		return true;
	}

	public int getPropertyIndex(String key)
	{
		return 0;
	}

	public boolean setProperty(com.belnevo.sfxnet.System.Object obj, String key, com.belnevo.sfxnet.System.Object value)
	{
		boolean success = false;
		// x:Key is the only property handled; any other name returns false.
		if (com.belnevo.sfxnet.System.String.r(key, "x:Key"))
		{
			success = true;
			this.key = this.resolver.invoke((Object)value.ToString());
		}
		return success;
	}

	public boolean setAttribute(String key, String value)
	{
		// Returning false tells the caller that no attribute is handled here.
		return false;
	}

	public boolean setObjectProperty(String key, com.belnevo.sfxnet.System.Object value)
	{
		return false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj)
	{
		ResourceDictionary obj = this;
		ResourceDictionary source = (ResourceDictionary)sourceObj;
		super._shallowCopyFrom(source);
		// The resolvers, pending key and content are shared with the source by reference.
		obj.initialResolver = source.initialResolver;
		obj.resolver = source.resolver;
		obj.key = source.key;
		obj.content = source.content;
		return obj;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}

	/**
	 * Delegate bound to a method that takes one String, found either on an object or as a static
	 * method by class name; invoke checks the arguments and calls the method through reflection.
	 */
	public static class MethodDelegate extends DelegateBase
	{
		protected MethodDelegate(ResourceDictionary.MethodDelegate other)
		{
			super(other);
		}

		public MethodDelegate(Object obj, String name)
		{
			super(obj, name, new Class[] {
				String.class
			});
		}

		public MethodDelegate(String className, String name)
		{
			super(className, name, new Class[] {
				String.class
			});
		}

		public com.belnevo.sfxnet.System.Object invoke(Object... args) throws ScriptException
		{
			this.checkArguments(args);
			return this.callTarget(args);
		}

		private com.belnevo.sfxnet.System.Object callTarget(Object[] args) throws ScriptException
		{
			return this.invokeMethod(this.target, this.method, args);
		}

		private com.belnevo.sfxnet.System.Object invokeMethod(Object target, Method method, Object[] args) throws ScriptException
		{
			com.belnevo.sfxnet.System.Object value = null;
			// A missing method is reported as ScriptException, and any exception from the
			// reflective call is wrapped in one as well.
			if (method == null)
				throw new ScriptException("Trying to call non-existant method on " + target);
			try
			{
				// The result is cast to the sfxnet Object type, so the bound method has to return
				// one, or null.
				value = (com.belnevo.sfxnet.System.Object)method.invoke(target, args);
			}
			catch (Exception ex)
			{
				throw new ScriptException(ex);
			}
			return value;
		}
		public com.belnevo.sfxnet.System.Object Clone()
		{
			// Clone goes through the protected copy constructor.
			return new ResourceDictionary.MethodDelegate(this);
		}
	}
}
