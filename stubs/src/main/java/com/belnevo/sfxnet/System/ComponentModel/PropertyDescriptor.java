// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Type;

/**
 * A property of a component (.NET PropertyDescriptor). Subclasses describe their own properties;
 * {@link #ofProperty} describes a Java bean property (getX/setX). The value of a component is
 * read through getValue2 (GetValue, getValue and w lead there); a descriptor with no accessor
 * gives the object getComponent names.
 */
public class PropertyDescriptor extends com.belnevo.sfxnet.System.Object
{
	private java.lang.String name;
	private com.belnevo.sfxnet.System.Attribute[] attributes;
	private com.belnevo.sfxnet.internal.PropertyInfo property;
	private final java.util.Map<java.lang.Object, java.util.List<com.belnevo.sfxnet.System.EventHandler>> valueChanged = new java.util.IdentityHashMap<>();

	public PropertyDescriptor(java.lang.String name, com.belnevo.sfxnet.System.Attribute[] attributes)
	{
		this.name = name;
		this.attributes = attributes == null ? new com.belnevo.sfxnet.System.Attribute[0] : attributes.clone();
	}

	/** A descriptor of a Java bean property. */
	public static PropertyDescriptor ofProperty(com.belnevo.sfxnet.internal.PropertyInfo property)
	{
		PropertyDescriptor descriptor = new PropertyDescriptor(property.getName(), null);
		descriptor.property = property;
		return descriptor;
	}

	public java.lang.String getName()
	{
		return name;
	}

	public java.lang.String getDisplayName()
	{
		return name;
	}

	/** The attributes given at construction. */
	public com.belnevo.sfxnet.System.Attribute[] getAttributeArray()
	{
		return attributes.clone();
	}

	/** Adds this descriptor's attributes to a list (subclasses add their own). */
	protected void addListAttributes(com.belnevo.sfxnet.System.Collections.IList collection)
	{
		for (com.belnevo.sfxnet.System.Attribute a : attributes)
		{
			collection.add(a);
		}
	}

	/** The type of the component the property belongs to. */
	public Type getComponentType()
	{
		return property == null ? null : property.getDeclaringType();
	}

	/** PropertyType. */
	public Type ba()
	{
		return property == null ? Type.fromClass(com.belnevo.sfxnet.System.Object.class) : property.getPropertyType();
	}

	public Type getPropertyType()
	{
		return ba();
	}

	/** IsReadOnly: a bean property without setter. */
	public boolean s()
	{
		return property == null || !property.canWrite();
	}

	public boolean isReadOnly2()
	{
		return s();
	}

	public TypeConverter getConverter()
	{
		return TypeConverter.forType(getPropertyType());
	}

	/** The object the value is read from for a component (.NET GetInvocationTarget). */
	public com.belnevo.sfxnet.System.Object getComponent(com.belnevo.sfxnet.System.Object component)
	{
		return component;
	}

	/**
	 * The property's value on a component. Subclasses override one of getValue2, GetValue,
	 * getValue and w; each of these, when not overridden, calls the most derived override of the
	 * others, else reads the bean property (or gives the component when there is none).
	 */
	public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component)
	{
		return readValue("getValue2", component);
	}

	public com.belnevo.sfxnet.System.Object GetValue(com.belnevo.sfxnet.System.Object component)
	{
		return readValue("GetValue", component);
	}

	public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component)
	{
		return readValue("getValue", component);
	}

	/** GetValue(component). */
	public com.belnevo.sfxnet.System.Object w(com.belnevo.sfxnet.System.Object component)
	{
		return readValue("w", component);
	}

	private static final java.lang.String[] VALUE_READERS = { "getValue2", "GetValue", "getValue", "w" };
	private static final java.util.Map<Class<?>, java.lang.String> OVERRIDDEN_READER = new java.util.concurrent.ConcurrentHashMap<>();

	private com.belnevo.sfxnet.System.Object readValue(java.lang.String caller, com.belnevo.sfxnet.System.Object component)
	{
		java.lang.String reader = OVERRIDDEN_READER.computeIfAbsent(getClass(), PropertyDescriptor::overriddenReader);
		if (!reader.isEmpty() && !reader.equals(caller))
		{
			switch (reader)
			{
				case "getValue2":
					return getValue2(component);
				case "GetValue":
					return GetValue(component);
				case "getValue":
					return getValue(component);
				default:
					return w(component);
			}
		}
		com.belnevo.sfxnet.System.Object target = getComponent(component);
		return property == null ? target : property.getValue(target);
	}

	/** The value reader the most derived class overrides ("" when none is). */
	private static java.lang.String overriddenReader(Class<?> c)
	{
		java.lang.String best = "";
		int bestDepth = 0;
		for (java.lang.String name : VALUE_READERS)
		{
			try
			{
				Class<?> declaring = c.getMethod(name, com.belnevo.sfxnet.System.Object.class).getDeclaringClass();
				int depth = 0;
				for (Class<?> k = declaring; k != PropertyDescriptor.class && k != null; k = k.getSuperclass())
				{
					depth++;
				}
				if (depth > bestDepth)
				{
					best = name;
					bestDepth = depth;
				}
			}
			catch (NoSuchMethodException e)
			{
				// not a reader of this class
			}
		}
		return best;
	}

	/** Sets the property's value on a component and reports the change. */
	public void setValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value)
	{
		if (property == null || !property.canWrite())
		{
			throw new com.belnevo.sfxnet.internal.NotSupportedException("Property " + name + " is read-only.");
		}
		property.setValue(getComponent(component), value);
		onValueChanged(component, com.belnevo.sfxnet.System.EventArgs.Empty);
	}

	public void addValueChanged(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.EventHandler handler)
	{
		if (component == null || handler == null)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentNullException(component == null ? "component" : "handler");
		}
		synchronized (valueChanged)
		{
			valueChanged.computeIfAbsent(component, k -> new java.util.ArrayList<>()).add(handler);
		}
	}

	public void removeValueChanged(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.EventHandler handler)
	{
		synchronized (valueChanged)
		{
			java.util.List<com.belnevo.sfxnet.System.EventHandler> handlers = valueChanged.get(component);
			if (handlers != null)
			{
				handlers.remove(handler);
			}
		}
	}

	/** Calls the ValueChanged handlers attached for the component. */
	protected void onValueChanged(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.EventArgs e)
	{
		java.util.List<com.belnevo.sfxnet.System.EventHandler> handlers;
		synchronized (valueChanged)
		{
			java.util.List<com.belnevo.sfxnet.System.EventHandler> attached = component == null ? null : valueChanged.get(component);
			handlers = attached == null ? java.util.Collections.emptyList() : new java.util.ArrayList<>(attached);
		}
		for (com.belnevo.sfxnet.System.EventHandler handler : handlers)
		{
			handler.Invoke(new java.lang.Object[] { component, e });
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		PropertyDescriptor other = (PropertyDescriptor) source;
		name = other.name;
		attributes = other.attributes;
		property = other.property;
		return this;
	}

	@Override
	public java.lang.String ToString()
	{
		return name;
	}
}
