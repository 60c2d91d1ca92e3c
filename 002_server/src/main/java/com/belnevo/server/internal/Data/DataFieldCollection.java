/*
 * Keeps a container's data fields in insertion order with lookup by key, and builds those fields
 * from property descriptors. Each inserted field is checked for a duplicate ID, reset, subscribed
 * so that a later ID change re-keys its entry, and given the collection's container if it has
 * none. Every collection change is passed on to the container through setDataBinding, and removal
 * resets the field's state. Fields added before setContainer is called get the container then, but
 * only if they have none.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Data.Internal.IDataBoundPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Internal.IStringIndexed;
import com.belnevo.server.internal.Internal.OrderedDictionary;
import com.belnevo.server.internal.ValueChangedEventArgs;
import com.belnevo.server.internal.MethodDelegate;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyNotFoundException;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ComparerFactory;

/**
 * Ordered map of fields keyed by each field's ID, since getKey routes through getFieldKey to
 * DataField.getID. Every insert goes through insertField, via the insertAt override.
 */
public final class DataFieldCollection extends OrderedDictionary<String, DataField>
{
	/**
	 * Handed to fields that have no container, and told of every collection change. Null until
	 * set.
	 */
	private IDataFieldContainer container = null;
	public DataFieldCollection()
	{
		super(ComparerFactory.<String>getDefault ());
	}
	public DataFieldCollection(IDataFieldContainer container)
	{
		this();
		// Runs after this(), so the dictionary already exists. The collection is still empty here,
		// so the container is only stored for later inserts.
		this.setContainer(container);
	}
	public DataFieldCollection(String[] names)
	{
		this();
		for(int i = 0;i < names.length;i++)
		{
			String name = names[i];
			// Each name becomes a ReferenceDataField. A null array throws NullPointerException at
			// names.length.
			super.add (new ReferenceDataField(name));
		}
	}
	public IDataFieldContainer getContainer()
	{
		return container;
	}
	public void setContainer(IDataFieldContainer value)
	{
		container = value;
		// A null container is stored but not handed on, so fields keep the container they already
		// have.
		if(container != null)
		{
			{
				IEnumerator<com.belnevo.server.internal.Data.DataField> enumerator_0 = this.getGenericEnumerator();
				while(enumerator_0.moveNext())
				{
					DataField field = enumerator_0.getCurrent();
					// Fields that already belong to a container keep it. Only unassigned fields
					// take the new one.
					if(field.getDataFieldContainer() == null)
					{
						field.setContainer(getContainer());
					}
				}
			}
		}
	}
	public DataField getField(String id)
	{
		// This is the base lookup, not the overriding getValueByKey, which itself calls this
		// method. A missing key gives null, which becomes KeyNotFoundException here; use findField
		// to get null instead.
		DataField retval = (DataField) super.getValueByKey(id);
		if(retval == null)
		{
			throw new KeyNotFoundException();
		}
		return retval;
	}
	/**
	 * Called through the listener attached in insertField. It moves the entry from the old ID to
	 * the new one, so lookups by the new ID find it.
	 */
	public void DataField_IDChanged(com.belnevo.sfxnet.System.Object s, ValueChangedEventArgs<String> args)
	{
	    super.rekey(args.getOldValue(), args.getNewValue());
	}
	public void loadFromDescriptors(IEnumerable<PropertyDescriptor> descriptors)
	{
		// Loading replaces the contents, so existing fields are cleared first.
		if(this.getCount() > 0)
		{
			this.Clear();
		}
		{
			IEnumerator<PropertyDescriptor> enumerator_1 = descriptors.getGenericEnumerator();
			while(enumerator_1.moveNext())
			{
				PropertyDescriptor descr = enumerator_1.getCurrent();
				// Skips a descriptor whose name is already a key in the collection.
				if(this.findField(descr.getName()) == null)
				{
					DataField field = null;
					field = DataField.create(descr.getPropertyType());
					// create returns null for property types it cannot map, and those descriptors
					// are skipped.
					if(field != null)
					{
						field.setDataPath(descr.getName());
						field.setPropertyDescriptors(new PropertyDescriptor[]{ descr });
						// The display name is set only when it differs from the name.
						if(com.belnevo.sfxnet.System.String.notEquals(descr.getName(),descr.getDisplayName()))
						{
							field.setDisplayName(descr.getDisplayName());
						}
						field.setReadOnly(descr.isReadOnly2());
						// For the column descriptors of DataTableProvider and DataViewProvider,
						// isBound means the column is in the primary key and isReadOnly means
						// auto-increment. So an auto-increment column gets null usage 0 and any
						// other gets 1, while isReadOnly2 above is the column's ReadOnly flag.
						IDataBoundPropertyDescriptor bound = descr instanceof IDataBoundPropertyDescriptor ? (IDataBoundPropertyDescriptor)descr : null;
						if(bound != null)
						{
							field.setIsKey(bound.isBound());
							field.setNullUsage((bound.isReadOnly() ? 0 : 1));
						}
						super.add (field);
					}
				}
			}
		}
	}
	public DataField findField(String id)
	{
		return (DataField) super.getValueByKey(id);
	}
	protected String getFieldKey(DataField field)
	{
		return field.getID();
	}
	public PropertyDescriptorCollection getPropertyDescriptors()
	{
		// Joins each field's descriptor array in collection order. Fields with a null array add
		// nothing.
		List<PropertyDescriptor> retval = new List<PropertyDescriptor>();
		{
			IEnumerator<com.belnevo.server.internal.Data.DataField> enumerator_2 = this.getGenericEnumerator();
			while(enumerator_2.moveNext())
			{
				DataField field = enumerator_2.getCurrent();
				if(field.getPropertyDescriptors() != null)
				{
					retval.addRange(Array.asList(field.getPropertyDescriptors()));
				}
			}
		}
		return new PropertyDescriptorCollection(retval.toArray(),true);
	}
	protected void insertField(int index, DataField field)
	{
		if(field != null)
		{
			// A field whose ID already exists is rejected by throwing. A null field is ignored and
			// nothing is inserted.
			if(this.findField(field.getID()) != null)
			{
				throw new ArgumentNullException(DataResources.getDataFieldSameIDException());
			}
			// The field is reset before it is subscribed and inserted, so it enters with fresh
			// state.
			field.resetState();
			((IStringIndexed) field).addListener(new MethodDelegate(this,"DataField_IDChanged"));
			if(field.getDataFieldContainer() == null)
			{
				field.setContainer(getContainer());
			}
			super.insertAt(index,field);
		}
	}
	public static boolean isNullOrEmpty(DataFieldCollection col)
	{
		return col == null || col.getCount() == 0;
	}
	@Override
	protected void notifyCollectionChanged(ListChangedEventArgs args)
	{
		super.notifyCollectionChanged(args);
		// The container sees the change only after the base has raised it.
		if(getContainer() != null)
		{
			getContainer().setDataBinding(args);
		}
	}
	/**
	 * Resets the removed field's state while getAt can still return it, before the base removes
	 * it.
	 */
	@Override
	protected void removeItem(int index)
	{
		((DataField) super.getAt (index)).resetState();
		super.removeItem (index);
	}
	public void resolveAgainst(DataFieldCollection col)
	{
		// resolveContext may replace the field and returns its result in ctx.field. setAt runs
		// only when the reference changed.
		for(int i = 0;i < super.getCount();i++)
		{
			DataField fld = (DataField) super.getAt (i);
			DataField.DataFieldContext ctx = new DataField.DataFieldContext(fld,col);
			com.belnevo.server.internal.Data.DataField.resolveContext(ctx);
			DataField newFld = ctx.field;
			if(newFld != super.getAt (i))
			{
				super.setAt(i,newFld);
			}
		}
	}
	public DataField[] toArray()
	{
		// The array is sized from getCount and filled in enumeration order.
		DataField[] res = new DataField[super.getCount()];
		{
			int i = 0;
			IEnumerator<com.belnevo.server.internal.Data.DataField> enumerator_3 = this.getGenericEnumerator();
			while(enumerator_3.moveNext())
			{
				DataField fi = enumerator_3.getCurrent();
				res[i++] = fi;
			}
		}
		return res;
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
	{
		// Copies the container reference after the base copy. Fields are not re-pointed at it
		// here.
		super._shallowCopyFrom((DataFieldCollection)other);
		container = ((DataFieldCollection)other).container;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		// Returns a new assembly object on each call.
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
	@Override
	protected void insertAt(int index, Object item)
	{
	// Every insert path ends here. An item that is not a DataField throws ClassCastException at
	// the cast.
	insertField(index,(DataField) item);
	}
	protected String getKey(DataField item)
	{
	// An entry's key is its field ID.
	return getFieldKey((DataField) item);
	}
	@Override
	public DataField getValueByKey(String key)
	{
		// Unlike findField, a missing key throws KeyNotFoundException through getField instead of
		// returning null.
		return getField((String) key);
	}
}
