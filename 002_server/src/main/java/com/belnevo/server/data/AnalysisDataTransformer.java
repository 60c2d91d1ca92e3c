/*
 * Wraps an internal analysis transformer behind a public API for filtering, sorting, grouping,
 * pivoting and paging data. Each getter, setter and transform method forwards to the held internal
 * object. Arguments and results pass through the Resolver classes, which map each public wrapper
 * to the internal object it holds and back again. The nested DataGroup, DataGroupItem and
 * PivotedDataItem wrap the group, item and proxy objects of the internal transformer in the same
 * way. Each wrapper stores itself on its internal object, so resolving that object again returns
 * the same wrapper, and the static initializer registers every type pair with ResolverRegistry
 * when the class loads.
 */
package com.belnevo.server.data;

import com.belnevo.server.data.expressions.IFilteringCondition;
import com.belnevo.server.data.expressions.ISortingExpression;
import com.belnevo.server.data.internal.fromapi.IDataGroupItem;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;

/** Provides a set of utilities to transform data to the desired view.
<div class='description'>
<p>The processed data is returned from the&nbsp;transformer's&nbsp;{@link #transformItems(DataFieldCollection, Iterable)} or {@link #transformItemRange(int, int, Iterable, boolean)} method.</p>
<p>AnalysisDataTransformer is an object that provides a set of properties that configure&nbsp;data processing.</p>
</div>
<div class="remarks">
<p> AnalysisDataTransformer can filter or sort data items, or group the data based on the specified data fields.</p>
</div> */
public final class AnalysisDataTransformer implements IDataAnalysisTransformer, IDataTransformer
{
    public AnalysisDataTransformer()
    {
        // Creates a fresh internal transformer and hands it to the wrapping constructor, which
        // links the two objects in both directions.
        this(new com.belnevo.server.internal.Data.AnalysisDataTransformer());
    }

    /** Specifies whether the UI is enabled. */
    public boolean isEnableUI()
    {
        return netTransformer.isEnableUI();
    }

    public void setEnableUI(boolean value)
    {
        netTransformer.setEnableUI(value);
    }

    /** Specifies the DataFieldCollection object with default fields that are used to group data. */
    public DataFieldCollection getGrouping()
    {
        // Each call resolves the internal grouping fields into a public DataFieldCollection; this
        // class keeps no copy of its own, so the value always comes from the internal transformer.
        return (DataFieldCollection) DataFieldCollection.Resolver.getAPIObject(netTransformer.getGroupingFields());
    }

    public void setGrouping(DataFieldCollection value)
    {
        // The public collection is unwrapped, and only its internal object is passed on to the
        // transformer.
        netTransformer.setGroupingFields((com.belnevo.server.internal.Data.DataFieldCollection) DataFieldCollection.Resolver.getNETObject(value));
    }

    /** Specifies the filter to filter groups. */
    public IFilteringCondition getGroupsFilter()
    {
        // The public groups filter corresponds to the internal transformer's primary filter, as
        // distinct from the secondary filter that items use.
        return (IFilteringCondition) IFilteringCondition.Resolver.getAPIObject(netTransformer.getFilter());
    }

    public void setGroupsFilter(IFilteringCondition value)
    {
        netTransformer.setFilter((com.belnevo.server.internal.Data.Expressions.IFilteringCondition) IFilteringCondition.Resolver.getNETObject(value));
    }

    /** Specifies the secondary filter to filter items within the group. */
    public IFilteringCondition getItemsFilter()
    {
        // Items inside a group are filtered by the internal secondary filter, which is set apart
        // from the groups filter.
        return (IFilteringCondition) IFilteringCondition.Resolver.getAPIObject(netTransformer.getSecondaryFilter());
    }

    public void setItemsFilter(IFilteringCondition value)
    {
        netTransformer.setSecondaryFilter((com.belnevo.server.internal.Data.Expressions.IFilteringCondition) IFilteringCondition.Resolver.getNETObject(value));
    }

    /** Specifies the DataFieldCollection object with default fields that are used to pivot data. */
    public DataFieldCollection getPivoting()
    {
        return (DataFieldCollection) DataFieldCollection.Resolver.getAPIObject(netTransformer.getPivotingFields());
    }

    public void setPivoting(DataFieldCollection value)
    {
        netTransformer.setPivotingFields((com.belnevo.server.internal.Data.DataFieldCollection) DataFieldCollection.Resolver.getNETObject(value));
    }

    /** Specifies the DataFieldCollection object with default fields that are used to sort items data in the group or pivot groups. */
    public DataFieldCollection getSorting()
    {
        // This class has no setter for the sorting fields; sorting is changed through
        // setSortingExpression, which writes a different internal property.
        return (DataFieldCollection) DataFieldCollection.Resolver.getAPIObject(netTransformer.getSortingFields());
    }

    /** Specifies the desired sorting expression that is used to sort items data in the group or pivot groups. */
    public ISortingExpression getSortingExpression()
    {
        return (ISortingExpression) ISortingExpression.Resolver.getAPIObject(netTransformer.getSorting());
    }

    public void setSortingExpression(ISortingExpression value)
    {
        netTransformer.setSorting((com.belnevo.server.internal.Data.Expressions.ISortingExpression) ISortingExpression.Resolver.getNETObject(value));
    }

    /** Specifies the filter to filter the group that is used to combine the grouping data to the single node. */
    public IFilteringCondition getThresholdGroupFilter()
    {
        // The threshold filter selects the groups that are combined into one node, and that node
        // is titled by the threshold group title.
        return (IFilteringCondition) IFilteringCondition.Resolver.getAPIObject(netTransformer.getThresholdFilter());
    }

    public void setThresholdGroupFilter(IFilteringCondition value)
    {
        netTransformer.setThresholdFilter((com.belnevo.server.internal.Data.Expressions.IFilteringCondition) IFilteringCondition.Resolver.getNETObject(value));
    }

    /** Specifies the title of the threshold group with values filtered out. */
    public String getThresholdGroupTitle()
    {
        return netTransformer.getThresholdGroupTitle();
    }

    public void setThresholdGroupTitle(String value)
    {
        netTransformer.setThresholdGroupTitle(value);
    }

    /** Specifies the desired top portion (number of values) of the data that is returned. */
    public int getTop()
    {
        return netTransformer.getTop();
    }

    public void setTop(int value)
    {
        netTransformer.setTop(value);
    }

    /** Resets the page size of paging range. */
    public void resetPagingPageSize()
    {
        netTransformer.resetPageSize();
    }

    /** Resets the start index of paging range. */
    public void resetPagingStartIndex()
    {
        netTransformer.resetStartIndex();
    }

    /** Resets the title of the threshold group with values filtered out. */
    public void resetThresholdGroupTitle()
    {
        netTransformer.resetThresholdTitle();
    }

    /** Resolves dependencies between referenced objects using the specified data fields. */
    public void resolveReferences(DataFieldCollection fields)
    {
        // Only the internal object of fields reaches the internal resolveReferences call.
        netTransformer.resolveReferences((com.belnevo.server.internal.Data.DataFieldCollection) DataFieldCollection.Resolver.getNETObject(fields));
    }

    /** Groups and sorts the data according to the DataFieldCollection object. */
    public void transformDataFields(DataFieldCollection fields, Iterable data)
    {
        // Both arguments are unwrapped, the Iterable through the non-generic IEnumerable resolver,
        // before the internal aggregate call; nothing is returned to the caller.
        netTransformer.aggregate((com.belnevo.server.internal.Data.DataFieldCollection) DataFieldCollection.Resolver.getNETObject(fields), (IEnumerable) com.belnevo.sfxnet.System.Collections.IEnumerable.Resolver.getNETObject(data));
    }

    /** Returns a subrange of the data. */
    public Iterable transformItemRange(int startIndex, int count, Iterable data, boolean isLeafData)
    {
        // Unwraps data, passes startIndex, count and isLeafData unchanged to the internal page
        // method, and wraps the returned enumerable back into a Java Iterable.
        return (Iterable) com.belnevo.sfxnet.System.Collections.IEnumerable.Resolver.getAPIObject(netTransformer.page(startIndex, count, (IEnumerable) com.belnevo.sfxnet.System.Collections.IEnumerable.Resolver.getNETObject(data), isLeafData));
    }

    /** Filters the data using the DataFieldCollection object that contain the filtering information. */
    public Iterable transformItems(DataFieldCollection filter, Iterable data)
    {
        // Unwraps the filter collection and the data, runs the internal filter, and converts its
        // enumerable result back into an Iterable.
        return (Iterable) com.belnevo.sfxnet.System.Collections.IEnumerable.Resolver.getAPIObject(netTransformer.filter((com.belnevo.server.internal.Data.DataFieldCollection) DataFieldCollection.Resolver.getNETObject(filter), (IEnumerable) com.belnevo.sfxnet.System.Collections.IEnumerable.Resolver.getNETObject(data)));
    }

    public String toString()
    {
        return netTransformer.ToString();
    }

    public boolean equals(Object obj)
    {
        // A null argument, or any object that is not an AnalysisDataTransformer, becomes null here
        // and yields false.
        AnalysisDataTransformer val = (obj instanceof AnalysisDataTransformer) ? (AnalysisDataTransformer)obj : (AnalysisDataTransformer)null;
        if (val == null)
            return false;
        // Two wrappers are equal when their internal transformers report Equals, not when they are
        // the same wrapper.
        return netTransformer.Equals(val.netTransformer);
    }

    /**
     * The internal transformer that every member forwards to; it is assigned in the wrapping
     * constructor.
     */
    protected com.belnevo.server.internal.Data.AnalysisDataTransformer netTransformer = null;

    public AnalysisDataTransformer(com.belnevo.server.internal.Data.AnalysisDataTransformer obj)
    {
        netTransformer = obj;
        // Storing this back-reference lets Resolver.getAPIObject return this wrapper for obj
        // instead of creating a second one; a null obj fails here with NullPointerException.
        obj.mApiObject = this;
    }

    static
    {
        // Registers the three nested wrapper types and then this class with ResolverRegistry when
        // the class loads.
        DataGroup.Resolver.init();
        DataGroupItem.Resolver.init();
        PivotedDataItem.Resolver.init();
        Resolver.init();
    }

    /**
     * Public view of an internal group; its members forward to netGroup, and iteration yields the
     * group's children converted to public IDataGroupItem wrappers.
     */
    public static final class DataGroup implements IDataGroupItem, Iterable<IDataGroupItem>
    {
        public boolean isContainsGroups()
        {
            return netGroup.isContainsGroups();
        }

        public int getCount()
        {
            return netGroup.getCount();
        }

        /** Gets or set the Title of the DataGroup object. */
        public String getTitle()
        {
            return netGroup.getTitle();
        }

        public void setTitle(String value)
        {
            netGroup.setTitle(value);
        }

        /** Gets the Item object at the specified index. */
        public IDataGroupItem get(int index)
        {
            // The child at index is resolved through IDataGroupItem.Resolver, so the caller gets a
            // public wrapper of whichever concrete item type is stored.
            return (IDataGroupItem) IDataGroupItem.Resolver.getAPIObject(netGroup.getItemT(index));
        }

        /** Adds the IDataGroupItem derived object to the current group. */
        public void addItem(IDataGroupItem value)
        {
            // The value is unwrapped through IDataGroupItem.Resolver before the internal group
            // receives it.
            netGroup.addItem((com.belnevo.server.internal.Data.Internal.IDataGroupItem) IDataGroupItem.Resolver.getNETObject(value));
        }

        /** Adds the IDataGroupItem derived objects to the current group. */
        public void addItems(Iterable<IDataGroupItem> values)
        {
            // Adapts the Java Iterable into an internal generic enumerable, using the
            // IDataGroupItem resolver to unwrap each element.
            netGroup.addItems((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) com.belnevo.sfxnet.System.Collections.Generic.IEnumerable.Resolver.fromIterable(values, IDataGroupItem.Resolver.getResolver()));
        }

        /** Removes all child items from the current DataGroup object. */
        public void clearChildren()
        {
            netGroup.clearItems();
        }

        public Object getData(int dataField)
        {
            // Reads the internal column at the given field index and resolves the value to its
            // public form.
            return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netGroup.getColumn(dataField));
        }

        /** Gets the display value for the data field. */
        public String getDisplayValue(DataField dataField)
        {
            return netGroup.getTitleFor((com.belnevo.server.internal.Data.DataField) DataField.Resolver.getNETObject(dataField));
        }

        public String getDisplayValue(String dataField)
        {
            // Builds a field reference from the name instead of looking up an existing DataField,
            // then asks for the group's title for that field.
            return netGroup.getTitleFor(com.belnevo.server.internal.Data.DataField.createReference(dataField));
        }

        public int remove()
        {
            return netGroup.countEmptyAncestors();
        }

        public void setData(int dataField, Object value)
        {
            // The value is converted to its internal form before it is stored at the given field
            // index.
            netGroup.setValueAt(dataField, com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
        }

        /** Returns an iterator over the items of the group. */
        public Iterator<IDataGroupItem> iterator()
        {
            // Turns the internal enumerator into a Java Iterator whose elements are resolved to
            // public wrappers; the raw Iterator cast drops the generic type.
            return (Iterator) IEnumerator.Resolver.toIterator(netGroup.GetEnumerator(), IDataGroupItem.Resolver.getResolver());
        }

        public String toString()
        {
            return netGroup.ToString();
        }

        /**
         * The internal group that this wrapper forwards to; it is assigned in the wrapping
         * constructor.
         */
        protected com.belnevo.server.internal.Data.AnalysisDataTransformer.DataGroup netGroup = null;

        public DataGroup(com.belnevo.server.internal.Data.AnalysisDataTransformer.DataGroup obj)
        {
            netGroup = obj;
            // The back-reference makes Resolver.getAPIObject return this same wrapper later.
            obj.mApiObject = this;
        }

        public boolean equals(Object obj)
        {
            DataGroup val = (obj instanceof DataGroup) ? (DataGroup)obj : (DataGroup)null;
            if (val == null)
                return false;
            return netGroup.Equals(val.netGroup);
        }

        static
        {
            // Registers the DataGroup mapping when the class loads; the outer class's static block
            // calls the same init.
            DataGroup.Resolver.init();
        }

        /**
         * Converts between DataGroup and the internal group; a shared instance also serves
         * wherever an ObjectResolver is needed.
         */
        public static class Resolver implements ObjectResolver
        {
            private static ObjectResolver cachedResolver = null;

            public static void init()
            {
                ResolverRegistry.register(DataGroup.class, com.belnevo.server.internal.Data.AnalysisDataTransformer.DataGroup.class);
            }

            public static Object getNETObject(Object apiObj)
            {
                if (apiObj == null)
                    return null;
                DataGroup obj = (apiObj instanceof DataGroup) ? (DataGroup)apiObj : null;
                if (obj != null)
                    return obj.netGroup;
                // A non-null argument that is not a DataGroup throws IllegalArgumentException
                // rather than returning null.
                throw new IllegalArgumentException();
            }

            public static Object getAPIObject(Object netObj)
            {
                if (netObj == null)
                    return null;
                com.belnevo.server.internal.Data.AnalysisDataTransformer.DataGroup obj = (netObj instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer.DataGroup) ? (com.belnevo.server.internal.Data.AnalysisDataTransformer.DataGroup)netObj : null;
                // Reuses the wrapper already stored on the internal group, so resolving the same
                // group twice yields the same DataGroup.
                if ((obj != null) && (obj.mApiObject != null))
                    return obj.mApiObject;
                if (obj != null)
                    return new DataGroup(obj);
                throw new IllegalArgumentException();
            }

            public Object getNetObject(Object obj)
            {
                return getNETObject(obj);
            }

            public Object getApiObject(Object obj)
            {
                return getAPIObject(obj);
            }

            public static ObjectResolver getResolver()
            {
                // The shared instance is created lazily on the first call and returned by every
                // later call.
                if (cachedResolver == null)
                    return cachedResolver = new Resolver();
                return cachedResolver;
            }
        }
    }

    /**
     * Wraps a single internal group item; the public constructor builds one from a field
     * collection and keys.
     */
    public static final class DataGroupItem implements IDataGroupItem
    {
        public DataGroupItem(DataFieldCollection fields, Object keys)
        {
            // Unwraps fields and keys to their internal forms, builds the internal GroupItem, and
            // then links it through the wrapping constructor.
            this(new com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem((com.belnevo.server.internal.Data.DataFieldCollection) DataFieldCollection.Resolver.getNETObject(fields), com.belnevo.sfxnet.System.Object.Resolver.getNETObject(keys)));
        }

        public Object getData()
        {
            // Returns the internal item's value, resolved to its public form.
            return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netItem.getValue());
        }

        public String toString()
        {
            return netItem.ToString();
        }

        protected com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem netItem = null;

        public DataGroupItem(com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem obj)
        {
            netItem = obj;
            // The back-reference lets Resolver.getAPIObject reuse this wrapper.
            obj.mApiObject = this;
        }

        public boolean equals(Object obj)
        {
            DataGroupItem val = (obj instanceof DataGroupItem) ? (DataGroupItem)obj : (DataGroupItem)null;
            if (val == null)
                return false;
            return netItem.Equals(val.netItem);
        }

        static
        {
            DataGroupItem.Resolver.init();
        }

        public static class Resolver implements ObjectResolver
        {
            private static ObjectResolver cachedResolver = null;

            public static void init()
            {
                // Maps DataGroupItem to the internal GroupItem type, not to a type named
                // DataGroupItem.
                ResolverRegistry.register(DataGroupItem.class, com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem.class);
            }

            public static Object getNETObject(Object apiObj)
            {
                if (apiObj == null)
                    return null;
                DataGroupItem obj = (apiObj instanceof DataGroupItem) ? (DataGroupItem)apiObj : null;
                if (obj != null)
                    return obj.netItem;
                // A non-null argument of any other type throws IllegalArgumentException.
                throw new IllegalArgumentException();
            }

            public static Object getAPIObject(Object netObj)
            {
                if (netObj == null)
                    return null;
                com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem obj = (netObj instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem) ? (com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem)netObj : null;
                // Returns the existing wrapper when there is one; otherwise the next step creates
                // one that attaches itself.
                if ((obj != null) && (obj.mApiObject != null))
                    return obj.mApiObject;
                if (obj != null)
                    return new DataGroupItem(obj);
                throw new IllegalArgumentException();
            }

            public Object getNetObject(Object obj)
            {
                return getNETObject(obj);
            }

            public Object getApiObject(Object obj)
            {
                return getAPIObject(obj);
            }

            public static ObjectResolver getResolver()
            {
                if (cachedResolver == null)
                    return cachedResolver = new Resolver();
                return cachedResolver;
            }
        }
    }

    /**
     * Wraps the internal GroupProxy and exposes read access to its title, column data, display
     * values and child items.
     */
    public static class PivotedDataItem implements IDataGroupItem, Iterable<IDataGroupItem>
    {
        /** Gets the string that is used to render a user-friendly data value. */
        public String getTitle()
        {
            return netPivotedItem.getTitle();
        }

        public Object getData(int dataField)
        {
            return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netPivotedItem.getColumn(dataField));
        }

        /** Gets the display value for the data field. */
        public String getDisplayValue(DataField dataField)
        {
            // The DataField is unwrapped to its internal field before the title is looked up.
            return netPivotedItem.getTitleFor((com.belnevo.server.internal.Data.DataField) DataField.Resolver.getNETObject(dataField));
        }

        public String getDisplayValue(String dataField)
        {
            // The name is turned into a field reference rather than matched against an existing
            // DataField.
            return netPivotedItem.getTitleFor(com.belnevo.server.internal.Data.DataField.createReference(dataField));
        }

        /** Returns an iterator over the items of the pivoted item. */
        public Iterator<IDataGroupItem> iterator()
        {
            // The internal enumerator becomes a Java Iterator, and each element is resolved
            // through the IDataGroupItem resolver.
            return (Iterator) IEnumerator.Resolver.toIterator(netPivotedItem.GetEnumerator(), IDataGroupItem.Resolver.getResolver());
        }

        public String toString()
        {
            return netPivotedItem.ToString();
        }

        protected com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupProxy netPivotedItem = null;

        public PivotedDataItem(com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupProxy obj)
        {
            netPivotedItem = obj;
            // The back-reference makes Resolver.getAPIObject return this same wrapper.
            obj.mApiObject = this;
        }

        public boolean equals(Object obj)
        {
            PivotedDataItem val = (obj instanceof PivotedDataItem) ? (PivotedDataItem)obj : (PivotedDataItem)null;
            if (val == null)
                return false;
            return netPivotedItem.Equals(val.netPivotedItem);
        }

        static
        {
            PivotedDataItem.Resolver.init();
        }

        public static class Resolver implements ObjectResolver
        {
            private static ObjectResolver cachedResolver = null;

            public static void init()
            {
                // Maps PivotedDataItem to the internal GroupProxy type.
                ResolverRegistry.register(PivotedDataItem.class, com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupProxy.class);
            }

            public static Object getNETObject(Object apiObj)
            {
                if (apiObj == null)
                    return null;
                PivotedDataItem obj = (apiObj instanceof PivotedDataItem) ? (PivotedDataItem)apiObj : null;
                if (obj != null)
                    return obj.netPivotedItem;
                // A non-null argument that is not a PivotedDataItem throws
                // IllegalArgumentException.
                throw new IllegalArgumentException();
            }

            public static Object getAPIObject(Object netObj)
            {
                if (netObj == null)
                    return null;
                com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupProxy obj = (netObj instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupProxy) ? (com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupProxy)netObj : null;
                // Reuses the stored wrapper when there is one, and otherwise creates a new one
                // that attaches itself.
                if ((obj != null) && (obj.mApiObject != null))
                    return obj.mApiObject;
                if (obj != null)
                    return new PivotedDataItem(obj);
                throw new IllegalArgumentException();
            }

            public Object getNetObject(Object obj)
            {
                return getNETObject(obj);
            }

            public Object getApiObject(Object obj)
            {
                return getAPIObject(obj);
            }

            public static ObjectResolver getResolver()
            {
                if (cachedResolver == null)
                    return cachedResolver = new Resolver();
                return cachedResolver;
            }
        }
    }

    /**
     * Converts between AnalysisDataTransformer and the internal transformer, following the same
     * null, reuse and exception rules as the nested resolvers.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver cachedResolver = null;

        public static void init()
        {
            ResolverRegistry.register(AnalysisDataTransformer.class, com.belnevo.server.internal.Data.AnalysisDataTransformer.class);
        }

        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
                return null;
            AnalysisDataTransformer obj = (apiObj instanceof AnalysisDataTransformer) ? (AnalysisDataTransformer)apiObj : null;
            if (obj != null)
                return obj.netTransformer;
            // A non-null argument of another type throws IllegalArgumentException instead of
            // mapping to null.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
                return null;
            com.belnevo.server.internal.Data.AnalysisDataTransformer obj = (netObj instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer) ? (com.belnevo.server.internal.Data.AnalysisDataTransformer)netObj : null;
            // A stored wrapper is returned as is, so resolving one internal transformer always
            // yields the same public object.
            if ((obj != null) && (obj.mApiObject != null))
                return obj.mApiObject;
            if (obj != null)
                return new AnalysisDataTransformer(obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj)
        {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj)
        {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver()
        {
            // Creates the shared instance lazily on the first call.
            if (cachedResolver == null)
                return cachedResolver = new Resolver();
            return cachedResolver;
        }
    }
}
