// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.ComponentModel;

/** A list of property descriptors, found by name (.NET PropertyDescriptorCollection). */
public class PropertyDescriptorCollection extends com.belnevo.sfxnet.System.Collections.ArrayList
{
	/** Over an array of descriptors (any array whose items are PropertyDescriptors). */
	public PropertyDescriptorCollection(java.lang.Object[] descriptors)
	{
		this(descriptors, false);
	}

	public PropertyDescriptorCollection(java.lang.Object[] descriptors, boolean readOnly)
	{
		if (descriptors != null)
		{
			for (java.lang.Object d : descriptors)
			{
				add((PropertyDescriptor) d);
			}
		}
	}

	/** The descriptor with that name (exact case), or null. */
	public PropertyDescriptor find(java.lang.String name)
	{
		return find(name, false);
	}

	public PropertyDescriptor find(java.lang.String name, boolean ignoreCase)
	{
		for (int i = 0; i < getCount(); i++)
		{
			PropertyDescriptor d = (PropertyDescriptor) getItemObject(i);
			if (ignoreCase ? d.getName().equalsIgnoreCase(name) : d.getName().equals(name))
			{
				return d;
			}
		}
		return null;
	}

	/**
	 * The descriptor with that name; a dotted name ("Address.City") is followed through the
	 * property types, giving a descriptor that reads the chain.
	 */
	public PropertyDescriptor findByName(java.lang.String name, boolean ignoreCase)
	{
		if (name == null || name.isEmpty())
		{
			return null;
		}
		int dot = name.indexOf('.');
		if (dot < 0)
		{
			return find(name, ignoreCase);
		}
		PropertyDescriptor owner = find(name.substring(0, dot), ignoreCase);
		if (owner == null)
		{
			return null;
		}
		PropertyDescriptor rest = com.belnevo.sfxnet.internal.PropertyLookup.getProperties(owner.getPropertyType()).findByName(name.substring(dot + 1), ignoreCase);
		return rest == null ? null : new ChainedDescriptor(owner, rest);
	}

	/** Reads a property of the value of another property. */
	private static final class ChainedDescriptor extends PropertyDescriptor
	{
		private final PropertyDescriptor first;
		private final PropertyDescriptor second;

		ChainedDescriptor(PropertyDescriptor first, PropertyDescriptor second)
		{
			super(first.getName() + "." + second.getName(), null);
			this.first = first;
			this.second = second;
		}

		@Override
		public com.belnevo.sfxnet.System.Type ba()
		{
			return second.getPropertyType();
		}

		@Override
		public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component)
		{
			com.belnevo.sfxnet.System.Object owner = first.getValue2(component);
			return owner == null ? null : second.getValue2(owner);
		}
	}
}
