/*
 * Holds an ordered list of property descriptors and resolves names against it. findByName matches
 * simple names by scanning the list, and matches dotted names by resolving the first segment here
 * and the rest on that property's type, joining the two in a ChainedPropertyDescriptor that reads
 * one property after the other. Results go into a name cache created on the first lookup.
 * findFirstDataBound picks the first descriptor marked as bound, and indexing, enumeration and
 * toArray all read the wrapped indexable in its own order.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.IndexableFactory;
import com.belnevo.server.internal.Data.Internal.IDataBoundPropertyDescriptor;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.OutParams;
import com.belnevo.sfxnet.internal.PropertyLookup;

public class PropertyDescriptorList extends Object implements IIndexableEnumerable_1<PropertyDescriptor>, IEnumerable<PropertyDescriptor>, com.belnevo.sfxnet.System.Collections.IEnumerable
//---------------------------------------------------------------------------
{
	/**
	 * Items of a non-generic list are cast to PropertyDescriptor only when read.
	 */
	public PropertyDescriptorList(IList items)
	{
		this.descriptors = IndexableFactory.ofNonGeneric(items);
	}
	public PropertyDescriptorList(PropertyDescriptor[] descriptors)
	{
		this.descriptors = IndexableFactory.ofList((com.belnevo.sfxnet.System.Collections.Generic.IList) Array.asList(descriptors));
	}
	/**
	 * Maps a looked-up name, already case-normalized when ignoreCase was set, to its descriptor;
	 * for dotted names it can also hold null, recording a tail that was not found.
	 */
	private Dictionary<String, PropertyDescriptor> nameCache = null;
	private IIndexableEnumerable_1<PropertyDescriptor> descriptors = null;
	public int getCount()
	{
		return descriptors.getCount();
	}
	public PropertyDescriptor getItemT(int index)
	{
		return ((PropertyDescriptor) (descriptors.getItem(index)));
	}
	public PropertyDescriptor findByName(String name, boolean ignoreCase)
	{
		PropertyDescriptor ret = null;
		// A null or empty name returns null and leaves the cache untouched.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(name))
		{
			ret = null;
			if (ignoreCase)
				name = com.belnevo.sfxnet.System.String.normalizeCase(name);
			// The first call only creates the cache, since there is nothing to look up yet; later
			// calls return any cached entry, a cached null included, before searching.
			if (this.nameCache == null)
				this.nameCache = new Dictionary<String, PropertyDescriptor>();
			else
			{
				OutParams.KeyValue tempOut_ret = new OutParams.KeyValue(name, ret);
				boolean tryGetValueResult = nameCache.tryGetValue(tempOut_ret);
				ret = (PropertyDescriptor) tempOut_ret.value;
				if (tryGetValueResult)
					return ret;
			}
			// Only the first dot splits: for "Address.Street.Name" the owner is "Address", and
			// "Street.Name" is resolved on the owner's property type, where it may split again.
			int sep = com.belnevo.sfxnet.System.String.indexOf(name, '.');
			if (sep >= 0)
			{
				// A dotted name is resolved on the owner property's type.
				PropertyDescriptor owner = findByName(com.belnevo.sfxnet.System.String.substring(name, 0, sep), ignoreCase);
				// If the owner itself is not found, nothing is cached, so the same dotted name is
				// tried again on the next call.
				if (owner != null)
				{
					PropertyDescriptor prop = (PropertyLookup.getProperties(owner.getPropertyType())).findByName(com.belnevo.sfxnet.System.String.substringFrom(name, sep + 1), ignoreCase);
					if (prop != null)
						ret = new ChainedPropertyDescriptor(owner, prop);
					else
						ret = null;
					nameCache.set(name, ret);
				}
			}
			else
			{
				// Simple names are matched in list order, so with duplicate names the first one
				// wins; a name that matches nothing is not cached and is scanned again on each
				// call.
				IEnumerator<PropertyDescriptor> enumerator = ((IEnumerable<PropertyDescriptor>) descriptors).getGenericEnumerator();
				while (enumerator.moveNext())
				{
					PropertyDescriptor desc = ((PropertyDescriptor) (enumerator.getCurrent()));
					if (com.belnevo.sfxnet.System.String.compare(desc.getName(), name, ignoreCase) == 0)
					{
						this.nameCache.set(name, desc);
						ret = desc;
						break;
					}
				}
			}
		}
		return ret;
	}
	/**
	 * Returns the first descriptor that implements IDataBoundPropertyDescriptor and reports
	 * isBound; descriptors of other types are skipped, and the result is null if none qualify.
	 */
	public PropertyDescriptor findFirstDataBound()
	{
		PropertyDescriptor ret = null;
		IEnumerator<PropertyDescriptor> enumerator = ((IEnumerable<PropertyDescriptor>) descriptors).getGenericEnumerator();
		while (enumerator.moveNext())
		{
			ret = ((PropertyDescriptor) (enumerator.getCurrent()));
			IDataBoundPropertyDescriptor bound = ret instanceof IDataBoundPropertyDescriptor ? (IDataBoundPropertyDescriptor) ret : null;
			if (bound != null && bound.isBound())
				return ret;
		}
		return null;
	}

	public IEnumerator<PropertyDescriptor> getGenericEnumerator()
	{
		return descriptors.getGenericEnumerator();
	}
	public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator()
	{
		return descriptors.getGenericEnumerator();
	}
	public PropertyDescriptor[] toArray()
	{
		PropertyDescriptor[] ret = new PropertyDescriptor[getCount()];
		for (int i = 0; i < descriptors.getCount(); i++)
			ret[i] = ((PropertyDescriptor) (descriptors.getItem(i)));
		return ret;
	}
	/**
	 * Copies the fields of the given instance into this one.
	 *
	 * @param source The instance to copy from
	 * @return This instance
	 */
	@Override
	public Object _shallowCopyFrom(Object source)
	{
		super._shallowCopyFrom(((PropertyDescriptorList) (source)));
		// When the source already has a cache, the copy shares that same dictionary, so entries
		// added through either list are seen by both.
		this.nameCache = ((PropertyDescriptorList) (source)).nameCache;
		this.descriptors = ((PropertyDescriptorList) (source)).descriptors;
		return this;
	}

	public PropertyDescriptor getItem(int index)
	{
		return getItemT(index);
	}

	/**
	 * Reads a nested property as one: the outer descriptor is applied to the row, and the inner
	 * one to the value that comes back.
	 */
	static class ChainedPropertyDescriptor extends DataPropertyDescriptor
	//---------------------------------------------------------------------------
	{
		/**
		 * Name and property type come from second alone, so for owner "Address" and tail "City"
		 * the descriptor is named "City" and has City's type.
		 */
		public ChainedPropertyDescriptor(PropertyDescriptor first, PropertyDescriptor second)
		{
			super(second.getName(), second.getPropertyType());
			this.first = first;
			this.second = second;
		}
		private PropertyDescriptor first = null;
		private PropertyDescriptor second = null;
		@Override
		public Object getValue2(Object obj)
		{
			// Example: for a customer row, first yields its Address object and second reads City
			// from that object.
			return second.getValue2(first.getValue2(obj));
		}
		/**
		 * Copies the fields of the given instance into this one.
		 *
		 * @param source The instance to copy from
		 * @return This instance
		 */
		@Override
		public Object _shallowCopyFrom(Object source)
		{
			super._shallowCopyFrom(((ChainedPropertyDescriptor) (source)));
			this.first = ((ChainedPropertyDescriptor) (source)).first;
			this.second = ((ChainedPropertyDescriptor) (source)).second;
			return this;
		}

		/**
		 * Gets the assembly for the type.
		 *
		 * @return The assembly for the type.
		 */
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
	/**
	 * Gets the assembly for the type.
	 *
	 * @return The assembly for the type.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
