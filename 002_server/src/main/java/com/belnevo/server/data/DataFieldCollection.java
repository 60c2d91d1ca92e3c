/*
 * Presents a native data field collection as a java.util.List of DataField, converting each
 * element through DataField.Resolver on the way in and out. Reads and writes go straight to the
 * native collection. Bulk operations are built from the single-element ones, and boolean results
 * come from comparing the native count before and after. subList returns a view that offsets
 * indexes into this list and keeps its own length.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ListIteratorAdapter;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class DataFieldCollection implements List<DataField>
{
	static
	{
		Resolver.init();
	}

	public DataFieldCollection()
	{
	    this(new com.belnevo.server.internal.Data.DataFieldCollection());
	}

	public DataFieldCollection( String[] fieldNames )
	{
	    this(new com.belnevo.server.internal.Data.DataFieldCollection(fieldNames));
	}


	public DataField getItem(String name)
	{
	    // getItem and find differ only in which native lookup they call; either result is mapped
	    // to its DataField wrapper.
	    return (DataField) DataField.Resolver.getAPIObject(this.netFields.getField(name));
	}

	public DataField find(String name)
	{
	    return (DataField) DataField.Resolver.getAPIObject(this.netFields.findField(name));
	}

	public static boolean isNullOrEmpty( DataFieldCollection collection )
	{
	    // A null collection converts to null, so the native check receives null rather than this
	    // method failing.
	    return com.belnevo.server.internal.Data.DataFieldCollection.isNullOrEmpty((com.belnevo.server.internal.Data.DataFieldCollection) Resolver.getNETObject(collection));
	}

	protected com.belnevo.server.internal.Data.DataFieldCollection netFields = null;

	public DataFieldCollection(com.belnevo.server.internal.Data.DataFieldCollection netFields)
	{
		this.netFields = netFields;
		// Attaching this wrapper makes Resolver.getAPIObject return it instead of building another
		// for the same native collection.
		netFields.mApiObject = this;
	}

	@Override
	public String toString()
	{
	    String returnString = this.netFields.ToString();
	    return returnString;
	}

	@Override
	public boolean equals(Object obj)
	{
	    DataFieldCollection dataFieldCollection = ((obj instanceof DataFieldCollection) ? (DataFieldCollection) obj : null);
        if (dataFieldCollection == null)
        {
            return false;
        }
        boolean equal = this.netFields.Equals(dataFieldCollection.netFields);
        return equal;
	}

	@Override
	public int hashCode()
	{
	    return this.netFields.hashCode();
	}

	// getResolver() activator
	public static class Resolver implements ObjectResolver
	{
		// registers the mapping between the API and .NET types
		public static void init()
		{
		    ResolverRegistry.register(DataFieldCollection.class, com.belnevo.server.internal.Data.DataFieldCollection.class);
		}

		// from Java to .NET
		public static Object getNETObject(Object apiObject)
		{
		    if (apiObject == null)
		    {
		        return null;
		    }
		    if (apiObject instanceof DataFieldCollection)
		    {
		        return ((DataFieldCollection) apiObject).netFields;
		    }
		    throw new IllegalArgumentException();
		}

		// from .NET to Java
		public static Object getAPIObject(Object netObject)
		{
		    if (netObject == null)
		    {
		        return null;
		    }
		    if ((netObject instanceof com.belnevo.server.internal.Data.DataFieldCollection) && (((com.belnevo.server.internal.Data.DataFieldCollection) netObject).mApiObject != null))
		    {
		        return ((com.belnevo.server.internal.Data.DataFieldCollection) netObject).mApiObject;
		    }
		    if (netObject instanceof com.belnevo.server.internal.Data.DataFieldCollection)
		    {
		        return new DataFieldCollection((com.belnevo.server.internal.Data.DataFieldCollection) netObject);
		    }
		    throw new IllegalArgumentException();
		}

		// from Java to .NET
		@Override
		public Object getNetObject(Object apiObject)
		{
		    return getNETObject(apiObject);
		}

		// from .NET to Java
		@Override
		public Object getApiObject(Object netObject)
		{
		    return getAPIObject(netObject);
		}

		// static activator
		public static ObjectResolver getResolver()
		{
		    if (resolverInstance == null)
		    {
		        resolverInstance = new Resolver();
		    }
		    return resolverInstance;
		}

		// resolver instance
		private static ObjectResolver resolverInstance = null;
	}

	@Override
	public Iterator<DataField> iterator() {
	    // Wraps the native enumerator together with the DataField resolver and casts the result to
	    // a DataField iterator.
	    return (Iterator<DataField>) IEnumerator.Resolver.wrap(this.netFields.getEnumerator(),
	            (ObjectResolver) DataField.Resolver.getResolver());
	}

	@Override
	public int size() {
	    return this.netFields.getCount();
	}

	@Override
	public boolean isEmpty() {
	    return size() == 0;
	}

	@Override
	public boolean add(DataField o) {
	    // The result is true only if the native count changed, so an add that the native
	    // collection does not store reports false.
	    int oldSize = size();
	    this.netFields
	            .add((com.belnevo.server.internal.Data.DataField) DataField.Resolver
	                    .getNETObject(o));
	    return oldSize != size();
	}

	@Override
	public boolean remove(Object o) {
	    // The argument is cast to DataField, so a different type throws ClassCastException; the
	    // result reports whether the native count changed.
	    int oldSize = size();
	    this.netFields
	            .remove((com.belnevo.server.internal.Data.DataField) DataField.Resolver
	                    .getNETObject((DataField) o));
	    return oldSize != size();
	}

	@Override
	public boolean contains(Object o) {
	    // Anything that is not a DataField, null included, is reported absent without asking the
	    // native collection.
	    if (o instanceof DataField) {
	        return this.netFields
	                .contains((com.belnevo.server.internal.Data.DataField) DataField.Resolver
	                        .getNETObject((DataField) o));
	    }
	    return false;
	}

	@Override
	public void clear() {
	    this.netFields.Clear();
	}

	@Override
	public boolean addAll(Collection<? extends DataField> c) {
	    int oldSize = size();
	    // Each element goes through add, and the result compares the count before and after the
	    // whole loop.
	    for (Iterator it = c.iterator(); it.hasNext();) {
	        DataField obj = (DataField) it.next();
	        add(obj);
	    }
	    return oldSize != size();
	}

	@Override
	public boolean containsAll(Collection<?> c) {
	    for (Iterator it = c.iterator(); it.hasNext();) {
	        Object obj = it.next();
	        if (!contains(obj)) {
	            return false;
	        }
	    }
	    return true;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
	    boolean modified = false;
	    for (Iterator it = c.iterator(); it.hasNext();) {
	        Object obj = it.next();
	        if (remove(obj)) {
	            modified = true;
	        }
	    }
	    return modified;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
	    boolean modified = false;
	    // walks a snapshot of this collection and drops what the argument lacks
	    for (Object obj : toArray()) {
	        if (!c.contains(obj)) {
	            if (remove(obj)) {
	                modified = true;
	            }
	        }
	    }
	    return modified;
	}

	@Override
	public Object[] toArray() {
	    // The array's runtime type is DataField[], so storing another type into it later throws
	    // ArrayStoreException.
	    Object[] array = new DataField[size()];
	    copyItemsTo(array);
	    return array;
	}

	private void copyItemsTo(Object[] array) {
	    int i = 0;
	    DataField obj;
	    // The update clause stores each fetched field and then advances i, so three fields land at
	    // positions 0, 1 and 2.
	    for (Iterator iterator = iterator(); iterator.hasNext(); array[(i++)] = obj) {
	        obj = (DataField) iterator.next();
	    }
	}

	@Override
	public <T> T[] toArray(T[] a) {
	    // A component type that cannot hold a DataField, such as String, is rejected before any
	    // copying.
	    if (!a.getClass().getComponentType().isAssignableFrom(DataField.class))
	        throw new ArrayStoreException();
	    if (a.length >= size()) {
	        // A large enough array is filled from index 0 and returned; positions at or beyond
	        // size() keep their old contents.
	        copyItemsTo(a);
	        return a;
	    }
	    // Otherwise a new array of the same component type, exactly size() long, is made: a
	    // length-2 array given for three fields yields a length-3 one.
	    T[] arrayT = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
	    copyItemsTo(arrayT);
	    return arrayT;
	}

	@Override
	public boolean addAll(int index, Collection<? extends DataField> c) {
	    int size = size();
	    int pos = index;
	    for (Iterator it = c.iterator(); it.hasNext();) {
	        DataField obj = (DataField) it.next();
	        // pos advances after each insert so the elements keep their order: inserting [x, y] at
	        // 1 puts x at 1 and y at 2.
	        add(pos++, obj);
	    }
	    return size != size();
	}

	@Override
	public DataField get(int index) {
	    // Bounds checking is left to the native getItem; its result is mapped to the DataField
	    // wrapper.
	    return (DataField) DataField.Resolver
	            .getAPIObject((com.belnevo.server.internal.Data.DataField) this.netFields
	                    .getItem(index));
	}

	@Override
	public DataField set(int index, DataField element) {
	    // The old element is read before the native slot is overwritten, so that it can be
	    // returned.
	    DataField value = get(index);
	    this.netFields.setAt(index,
	            (com.belnevo.server.internal.Data.DataField) DataField.Resolver
	                    .getNETObject(element));
	    return value;
	}

	@Override
	public void add(int index, DataField element) {
	    this.netFields.insert(index,
	            (com.belnevo.server.internal.Data.DataField) DataField.Resolver
	                    .getNETObject(element));
	}

	@Override
	public DataField remove(int index) {
	    // Read first, because after removeAt the same index holds the next element.
	    DataField value = get(index);
	    this.netFields.removeAt(index);
	    return value;
	}

	@Override
	public int indexOf(Object o) {
	    // The argument is cast to DataField, so another type throws ClassCastException before the
	    // native search.
	    return this.netFields
	            .indexOf((com.belnevo.server.internal.Data.DataField) DataField.Resolver
	                    .getNETObject((DataField) o));
	}

	@Override
	public int lastIndexOf(Object o) {
	    com.belnevo.server.internal.Data.DataField element = (com.belnevo.server.internal.Data.DataField) DataField.Resolver
	            .getNETObject((DataField) o);
	    // Scans from the end, comparing native objects by reference rather than Equals; with
	    // matches at 1 and 3 among four fields it returns 3, and -1 when none match.
	    for (int i = this.netFields.getCount() - 1; i >= 0; --i) {
	        if ((com.belnevo.server.internal.Data.DataField) this.netFields.getItem(i) == element) {
	            return i;
	        }
	    }
	    return -1;
	}

	@Override
	public ListIterator<DataField> listIterator() {
	    // Iteration and updates go through ListIteratorAdapter over the native collection, with
	    // the DataField resolver doing the conversion.
	    return (ListIterator<DataField>) new ListIteratorAdapter(this.netFields,
	            DataField.Resolver.getResolver());
	}

	@Override
	public ListIterator<DataField> listIterator(int index) {
	    return (ListIterator<DataField>) new ListIteratorAdapter(this.netFields,
	            DataField.Resolver.getResolver(), index);
	}

	@Override
	public List<DataField> subList(final int fromIndex, final int toIndex) {
	    // The range is checked against the size at this moment: for five fields, subList(1, 4)
	    // passes and subList(1, 6) throws IndexOutOfBoundsException.
	    java.util.Objects.checkFromToIndex(fromIndex, toIndex, size());
	    return new AbstractList<DataField>() {
	        // The view's length lives here and changes only through this view's add and remove;
	        // changes made directly on the parent do not update it.
	        private int count = toIndex - fromIndex;

	        @Override
	        public DataField get(int index) {
	            java.util.Objects.checkIndex(index, count);
	            // View index 0 is parent index fromIndex, so for subList(2, 5) get(0) reads parent
	            // element 2.
	            return DataFieldCollection.this.get(fromIndex + index);
	        }

	        @Override
	        public DataField set(int index, DataField element) {
	            java.util.Objects.checkIndex(index, count);
	            return DataFieldCollection.this.set(fromIndex + index, element);
	        }

	        @Override
	        public void add(int index, DataField element) {
	            // The bound count + 1 allows appending at the end of the view: for a view of 3,
	            // add(3, x) inserts at parent index fromIndex + 3.
	            java.util.Objects.checkIndex(index, count + 1);
	            DataFieldCollection.this.add(fromIndex + index, element);
	            count++;
	        }

	        @Override
	        public DataField remove(int index) {
	            java.util.Objects.checkIndex(index, count);
	            DataField value = DataFieldCollection.this.remove(fromIndex + index);
	            count--;
	            return value;
	        }

	        @Override
	        public int size() {
	            return count;
	        }
	    };
	}
}
