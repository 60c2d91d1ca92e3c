/*
 * Adapts an arbitrary data source object to a common row provider and exposes its rows, fields and
 * edits to a subclass that renders or consumes them. The raw source goes through
 * resolveDataProvider, which picks a provider adapter by the source's runtime type. Rows then pass
 * through an ordered chain of transformers: transformItems filters them and getRange pages them.
 * transformItems caches its result in currentEnumerable, which getItem and getItemCount read until
 * a provider change or performUpdate clears it. A single change handler bound to OnDataChanged is
 * attached to observable providers and to each transformer. The field and transformer collections
 * are persisted and restored through a PropertyFlagSet keyed by StateKeys.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Internal.EditingDetailsCollection;
import com.belnevo.server.internal.Data.Internal.IAssignDataProvider;
import com.belnevo.server.internal.Data.Internal.IColumnarDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IObservableDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Data.Internal.IUpdateableConsumer;
import com.belnevo.server.internal.Data.Internal.IUpdateableDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IRequireStringAmbient;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.DataAssemblyInfo;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.SequenceDataProvider;
import com.belnevo.server.internal.data.XmlDataProvider;
import com.belnevo.server.internal.data.DataTableSourceProvider;
import com.belnevo.server.internal.data.SqlServerRowSource;
import com.belnevo.server.internal.data.DataSourceView;
import com.belnevo.server.internal.data.PropertyDescriptorList;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.ComponentModel.IListSource;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.DataSetSource;
import com.belnevo.sfxnet.internal.DataTableSource;
import com.belnevo.sfxnet.internal.DataTableGroup;
import com.belnevo.sfxnet.internal.DbConnection;
import com.belnevo.sfxnet.internal.SqlConnection;
import com.belnevo.sfxnet.internal.ProviderException;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Int32Box;
import com.belnevo.sfxnet.internal.EnumBase;
import com.belnevo.sfxnet.internal.SqlSettings;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Subclasses supply OnDataChanged, getDataMember and executeUpdate. This class owns provider
 * resolution, the transformer chain, row edits and state persistence.
 */
public abstract class DataConsumer extends com.belnevo.sfxnet.System.Object implements IAssignDataProvider, IDataFieldContainer, IUpdateableConsumer, IPersistable, IPropertyManagerContainer, IRequireStringAmbient
{
    /**
     * Receives change events through changeHandler, which the constructor binds to this method by
     * name, from observable providers and transformers. setDataBinding also calls it directly with
     * this consumer as sender.
     */
    public abstract void OnDataChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs e);

    protected IStringAmbient getStringAmbient()
    {
        return this.ambient;
    }

    /**
     * resolveDataProvider reads this value to decide whether a DataSetSource is reduced to its
     * first table, and passes it to ListSourceProvider.
     */
    protected abstract String getDataMember();

    /**
     * Resolves lazily. When resolution yields null, the field stays null, so every later call
     * tries to resolve the source again.
     */
    protected IDataProvider getDataProvider()
    {
        if (this.dataProvider == null)
        {
            loadDataProvider();
        }

        return this.dataProvider;
    }

    public IDataSourceProvider getDataSourceProvider()
    {
        // Returns null for any source that does not implement IDataSourceProvider, including when
        // no source has been set.
        return (this.dataSource instanceof IDataSourceProvider) ? (IDataSourceProvider)this.dataSource : null;
    }

    /**
     * Called only from performUpdate, between onUpdating and onUpdated, while the Working bit is
     * set. A ProviderException thrown here is turned into the Error bit instead of reaching the
     * caller.
     */
    protected abstract void executeUpdate();

    /**
     * Empty hook that runs before the Working bit is set and the Error bit is cleared.
     */
    protected void onUpdating()
    {
    }

    /**
     * Installs the provider through setDataProvider2 so that change subscriptions move from the
     * old provider to the new one.
     */
    protected void loadDataProvider()
    {
        setDataProvider2(resolveDataProvider(this.dataSource));
    }

    public void setDataBinding(ListChangedEventArgs args)
    {
        OnDataChanged(this, args);
    }

    /**
     * Reached through flush. It applies resetAll from the state manager to the two tracked
     * collections.
     */
    protected void storeViewState()
    {
        createStateSnapshot().resetAll(this.stateManager);
    }

    protected void onUpdated()
    {
    }

    /**
     * Replaces field definitions with those described by the provider's property descriptors.
     * Nothing happens when no provider can be resolved.
     */
    public void refreshDataFields()
    {
        if (getDataProvider() != null)
        {
            getDataFields().loadFromDescriptors(getDataProvider().getDataSource());
        }
    }

    /**
     * The Error bit is set by performUpdate when executeUpdate throws a ProviderException and is
     * cleared at the start of the next run, so this reports only the latest update.
     */
    protected boolean hasError()
    {
        return (this.mFlags & InternalFlags.Underlying.Error) != 0;
    }

    protected DataFieldCollection getDataFieldCollection()
    {
        // Passing false makes buildDataFields fill the consumer's own collection in place when it
        // is empty, instead of building a separate one.
        return buildDataFields(false);
    }

    public int getDeleteSupport()
    {
        // A missing provider and a non-updateable provider both report 0. The edit methods treat 0
        // as unsupported.
        IUpdateableDataProvider updateableProvider = (getDataProvider() instanceof IUpdateableDataProvider) ? (IUpdateableDataProvider)getDataProvider() : null;
        return updateableProvider == null ? 0 : updateableProvider.getDeleteSupport();
    }

    public int getInsertSupport()
    {
        IUpdateableDataProvider updateableProvider = (getDataProvider() instanceof IUpdateableDataProvider) ? (IUpdateableDataProvider)getDataProvider() : null;
        return updateableProvider == null ? 0 : updateableProvider.getInsertSupport();
    }

    public int getUpdateSupport()
    {
        IUpdateableDataProvider updateableProvider = (getDataProvider() instanceof IUpdateableDataProvider) ? (IUpdateableDataProvider)getDataProvider() : null;
        return updateableProvider == null ? 0 : updateableProvider.getUpdateSupport();
    }

    public void setDataSourceProvider(IDataSourceProvider provider)
    {
        // The old provider is dropped first, which detaches the change handler from it, so the
        // next getDataProvider call resolves from the new source. Nothing is resolved here.
        setDataProvider2((IDataProvider)null);
        this.dataSource = (com.belnevo.sfxnet.System.Object)provider;
        // The new source receives the current ambient at once if it needs one. Later ambient
        // changes reach only the provider, through setStringAmbient.
        propagateStringAmbient((this.dataSource instanceof IRequireStringAmbient) ? (IRequireStringAmbient)this.dataSource : null, this.ambient);
    }

    public void setDataProvider(IDataProvider provider)
    {
        // Bypasses resolution. dataSource is left as it is, so clearing the provider later makes
        // getDataProvider resolve from that source again.
        setDataProvider2(provider);
    }

    public DataFieldCollection getDataFields()
    {
        // Created lazily and registered with the state manager at DATA_FIELDS_INDEX. The value
        // returned by setFlaggedValue becomes the field, so the tracked object and the field are
        // the same.
        if (this.dataFields == null)
        {
            this.dataFields = (DataFieldCollection)this.stateManager.setFlaggedValue(new DataFieldCollection(this), DataConsumer.StateKeys.DATA_FIELDS_INDEX);
        }

        return this.dataFields;
    }

    /**
     * The change subscription is added only when the collection is created here. A collection read
     * from persisted state is subscribed in reattachTransformers.
     */
    public Collection<IDataTransformer> getTransformers()
    {
        if (this.transformers == null)
        {
            this.transformers = new MonitoredCollection<IDataTransformer>();
            subscribeTransformers();
        }

        return this.transformers;
    }

    public IDataAnalysisTransformer getAnalysisTransformer()
    {
        // Set only by onTransformersChanged. It stays null until the transformer collection first
        // raises a change.
        return this.analysisTransformer;
    }

    private void setDataProvider2(IDataProvider provider)
    {
        // Order matters here. Detaching before replacing stops the old provider from calling
        // OnDataChanged. Clearing currentEnumerable makes getItem return null and getItemCount
        // return -1 until transformItems runs again. Attaching last hooks only the new provider.
        unsubscribeProvider();
        this.dataProvider = provider;
        this.currentEnumerable = null;
        propagateStringAmbient((this.dataProvider instanceof IRequireStringAmbient) ? (IRequireStringAmbient)this.dataProvider : null, this.ambient != null ? this.ambient : null);
        subscribeProvider();
    }

    /**
     * Checks the source against a fixed sequence of kinds, and the first match wins. An object
     * that fits several kinds is therefore handled by the earliest branch, so reordering the
     * branches changes which adapter a source gets.
     */
    protected IDataProvider resolveDataProvider(com.belnevo.sfxnet.System.Object dataSourceObj)
    {
        IDataProvider provider = null;

        // A null source yields a null provider, and callers such as refreshDataFields and
        // buildDataFields then do nothing.
        if (com.belnevo.sfxnet.System.Object.op_Equality(dataSourceObj, null))
        {
            provider = null;
        }
        else
        {
            // A source that already implements IDataProvider is used directly, without wrapping.
            IDataProvider dataProvider = (dataSourceObj instanceof IDataProvider) ? (IDataProvider)dataSourceObj : null;

            if (dataProvider != null)
            {
                provider = dataProvider;
            }
            else
            {
                Type queryableType = dataSourceObj.GetType();

                // The interface is looked up by its name string, so this class needs no
                // compile-time link to the queryable support.
                if (queryableType.getInterface("System.Linq.IQueryable") != null)
                {
                    // The queryable provider lives in a sibling assembly loaded by name at runtime.
                    AssemblyName name = Assembly.getExecutingAssembly().getName();
                    // The version suffix is stripped from the executing assembly's name, the part
                    // up to and including the last dot is kept, and "QueryableProvider" plus the
                    // suffix is appended. For a name "A.B.Data" followed by the suffix, the steps
                    // give "A.B.Data", then "A.B.", then "A.B.QueryableProvider" followed by the
                    // suffix.
                    name.setName(com.belnevo.sfxnet.System.String.replace(name.getName(), DataAssemblyInfo.versionSuffix, ""));
                    String qualifier = com.belnevo.sfxnet.System.String.substring(name.getName(), 0, com.belnevo.sfxnet.System.String.lastIndexOf(name.getName(), '.') + 1);
                    name.setName(com.belnevo.sfxnet.System.String.concat(qualifier, "QueryableProvider", DataAssemblyInfo.versionSuffix));
                    Assembly providerAssm = Assembly.load(name);
                    // The type name is this class's namespace followed by ".QueryableProvider",
                    // and the source is passed as the only constructor argument. An instance that
                    // is not an IDataProvider leaves the provider null.
                    com.belnevo.sfxnet.System.Object providerObj = providerAssm.createInstance(com.belnevo.sfxnet.System.String.concatValues(com.belnevo.sfxnet.System.String.asObject(Type.typeOf(com.belnevo.server.internal.Data.DataConsumer.class).getNamespace()), Char.valueOf('.'), com.belnevo.sfxnet.System.String.asObject("QueryableProvider")), false, 512, null, new com.belnevo.sfxnet.System.Object[] {dataSourceObj}, CultureInfo.get_CurrentCulture(), null);
                    dataProvider = (providerObj instanceof IDataProvider) ? (IDataProvider)providerObj : null;
                    provider = dataProvider;
                }
                else
                {
                    // An exact full-name match is required. Other LINQ sequence types fall through
                    // to the generic IEnumerable branch further down.
                    if (com.belnevo.sfxnet.System.String.op_Equality(queryableType.getFullName(), "System.Linq.Enumerable"))
                    {
                        provider = new SequenceDataProvider((IEnumerable)dataSourceObj);
                    }
                    else
                    {
                        IDataGroup dataGroup = (dataSourceObj instanceof IDataGroup) ? (IDataGroup)dataSourceObj : null;

                        if (dataGroup != null)
                        {
                            // Data groups are wrapped in a view rather than enumerated directly.
                            provider = new DataSourceView((IDataGroup)dataSourceObj);
                        }
                        else
                        {
                            DbConnection sqlConn = (dataSourceObj instanceof DbConnection) ? (DbConnection)dataSourceObj : null;

                            if (sqlConn != null)
                            {
                                // A SqlConnection gets the SQL Server provider. Any other
                                // DbConnection gets the row-source adapter.
                                if (sqlConn instanceof SqlConnection)
                                {
                                    provider = SqlServerDataProvider.create(sqlConn);
                                }
                                else
                                {
                                    provider = SqlServerRowSource.create(sqlConn);
                                }
                            }
                            else
                            {
                                SqlSettings sqlSettings = (dataSourceObj instanceof SqlSettings) ? (SqlSettings)dataSourceObj : null;

                                if (sqlSettings != null)
                                {
                                    provider = SqlServerDataProvider.createFromSettings(sqlSettings);
                                }
                                else
                                {
                                    DataSetSource dataSet = ((Object)dataSourceObj instanceof DataSetSource) ? (DataSetSource)(Object)dataSourceObj : null;

                                    // Only the first table is used, and only when no data member
                                    // is set and the set has at least one table. Otherwise the set
                                    // continues to the later branches, where a data member can
                                    // select within a list source.
                                    if (dataSet != null && com.belnevo.sfxnet.System.String.isNullOrEmpty(getDataMember()) && dataSet.getTables().getCount() > 0)
                                    {
                                        provider = new DataTableProvider(dataSet.getTables().getTable(0));
                                    }
                                    else
                                    {
                                        IListSource list = (dataSourceObj instanceof IListSource) ? (IListSource)dataSourceObj : null;

                                        if (list != null)
                                        {
                                            provider = new ListSourceProvider((IListSource)dataSourceObj, getDataMember());
                                        }
                                        else
                                        {
                                            DataTableGroup dataTableGroup = (dataSourceObj instanceof DataTableGroup) ? (DataTableGroup)dataSourceObj : null;

                                            if (dataTableGroup != null)
                                            {
                                                provider = new DataTableSourceProvider((DataTableGroup)dataSourceObj);
                                            }
                                            else
                                            {
                                                DataTableSource dataTable = ((Object)dataSourceObj instanceof DataTableSource) ? (DataTableSource)(Object)dataSourceObj : null;

                                                if (dataTable != null)
                                                {
                                                    provider = new DataTableProvider(dataTable);
                                                }
                                                else
                                                {
                                                    DataView dataView = ((Object)dataSourceObj instanceof DataView) ? (DataView)(Object)dataSourceObj : null;

                                                    if (dataView != null)
                                                    {
                                                        provider = new DataViewProvider(dataView);
                                                    }
                                                    else
                                                    {
                                                        IEnumerable enumerable = (dataSourceObj instanceof IEnumerable) ? (IEnumerable)dataSourceObj : null;

                                                        // This XML enumeration is recognized by its exact
                                                        // runtime type name and loaded into an
                                                        // XmlDataProvider. The test comes before the generic
                                                        // enumerable fallback so that it is not treated as a
                                                        // plain sequence.
                                                        if (com.belnevo.sfxnet.System.String.areEqual(dataSourceObj.GetType().getFullName(), "System.Web.UI.WebControls.XmlDataSourceView+XmlDataSourceNodeDescriptorEnumeration"))
                                                        {
                                                            XmlDataProvider xmlProvider = new XmlDataProvider();
                                                            xmlProvider.loadRows(enumerable);
                                                            provider = xmlProvider;
                                                        }
                                                        else if (enumerable != null)
                                                        {
                                                            provider = new SequenceDataProvider((IEnumerable)dataSourceObj);
                                                        }
                                                        else
                                                        {
                                                            provider = null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return provider;
    }

    /**
     * Performs the same lazy resolution as getDataProvider without returning the result.
     */
    protected void ensureDataProvider()
    {
        if (this.dataProvider == null)
        {
            setDataProvider2(resolveDataProvider(this.dataSource));
        }
    }

    /**
     * Throws NotSupportedException when the provider is missing or cannot edit. The edit methods
     * therefore fail with an exception in that case, while the get*Support methods simply return
     * 0.
     */
    private IUpdateableDataProvider getUpdateableProvider()
    {
        IUpdateableDataProvider updateableProvider = (getDataProvider() instanceof IUpdateableDataProvider) ? (IUpdateableDataProvider)getDataProvider() : null;

        if (updateableProvider == null)
        {
            throw new NotSupportedException("Given provider does not support editing.");
        }

        return updateableProvider;
    }

    /**
     * Returns null when there is no provider. An empty collection is loaded from the provider's
     * descriptors. With createNew true, a fresh collection is loaded and returned, and the
     * consumer's own collection stays empty. Existing fields are rebound to current descriptors.
     * Every transformer then aggregates over the result in collection order.
     */
    protected DataFieldCollection buildDataFields(boolean createNew)
    {
        DataFieldCollection dataFields = null;

        if (getDataProvider() == null)
        {
            dataFields = null;
        }
        else
        {
            PropertyDescriptorList descriptors = getDataProvider().getDataSource();
            // Creates the consumer's collection if it does not exist yet, so the branch below sees
            // a non-null collection.
            dataFields = getDataFields();

            if (dataFields.getCount() == 0)
            {
                if (createNew)
                {
                    dataFields = new DataFieldCollection();
                }

                dataFields.loadFromDescriptors(descriptors);
            }
            else
            {
                IEnumerator<DataField> fieldEnum = dataFields.getEnumerator();

                while (fieldEnum.moveNext())
                {
                    DataField current = (DataField)fieldEnum.getCurrent();

                    // Method-backed fields get a descriptor wrapping their caller, ID and type.
                    // Other fields are looked up by data path, and an unmatched path leaves the
                    // field with null descriptors.
                    if (current.getMethodCaller() == null)
                    {
                        PropertyDescriptor descriptor = descriptors.findByName(current.getDataPath(), true);
                        current.setDescriptors(descriptor == null ? null : new PropertyDescriptor[] {descriptor});
                    }
                    else
                    {
                        current.setDescriptors(new PropertyDescriptor[] {new DataField.MethodPropertyDescriptor(current.getMethodCaller(), current.getID(), current.getDataType())});
                    }
                }
            }

            // Aggregation runs after every field is bound, so each transformer sees descriptors
            // for the whole field set.
            if (this.transformers != null)
            {
                IEnumerator<IDataTransformer> transEnum = this.transformers.getEnumerator();

                while (transEnum.moveNext())
                {
                    IDataTransformer curItm = transEnum.getCurrent();
                    curItm.aggregate(dataFields, getDataProvider());
                }
            }
        }

        return dataFields;
    }

    /**
     * Reads from the sequence cached by the last transformItems call, and returns null when that
     * sequence is not indexable, including before getEnumerable is first called. For an expanded
     * columnar group the column wraps by the group's column count: with 3 columns, column 7 gives
     * 7 % 3 = 1.
     */
    protected com.belnevo.sfxnet.System.Object getItemValue(int index, int column)
    {
        IIndexableEnumerable curAsExtended = (this.currentEnumerable instanceof IIndexableEnumerable) ? (IIndexableEnumerable)this.currentEnumerable : null;

        if (curAsExtended == null)
        {
            return null;
        }

        com.belnevo.sfxnet.System.Object res = curAsExtended.getItemObject(index);
        IColumnarDataGroup group = (res instanceof IColumnarDataGroup) ? (IColumnarDataGroup)res : null;

        if (group != null && group.isExpanded())
        {
            int colCount = group.getColumnCount();
            res = group.getColumn(Int32Box.valueOf(column % colCount, 0));
        }

        return res;
    }

    public com.belnevo.sfxnet.System.Object getItem(int index, int column)
    {
        return getItemValue(index, column);
    }

    /**
     * -1 signals that no indexable sequence is cached, which is distinct from a sequence that
     * holds 0 items.
     */
    protected int getItemCount()
    {
        IIndexableEnumerable curAsExtended = (this.currentEnumerable instanceof IIndexableEnumerable) ? (IIndexableEnumerable)this.currentEnumerable : null;
        return curAsExtended == null ? -1 : curAsExtended.getCount();
    }

    public IEnumerable getEnumerable()
    {
        // Builds and binds the fields first, so the filters receive fields that have descriptors,
        // and as a side effect refreshes the sequence that getItem reads.
        return transformItems(getDataFieldCollection());
    }

    /**
     * Negative arguments throw. Once the transformer collection exists, even while it is empty,
     * paging is left to its transformers in order, and truncate is used only there. Otherwise a
     * random-access provider is copied item by item, and any other provider is returned unpaged.
     */
    protected IEnumerable getRange(int startIndex, int rangeCount, boolean truncate)
    {
        if (startIndex < 0)
        {
            throw new ArgumentOutOfRangeException("Item startIndex cannot be less than 0.");
        }
        else if (rangeCount < 0)
        {
            throw new ArgumentOutOfRangeException("Item range count cannot be less than 0.");
        }
        else
        {
            IEnumerable list = getDataProvider();

            if (this.transformers != null)
            {
                for (IEnumerator<IDataTransformer> transEnum = this.transformers.getEnumerator(); transEnum.moveNext();)
                {
                    IDataTransformer trans = transEnum.getCurrent();

                    list = trans.page(startIndex, rangeCount, list, truncate);
                }
            }
            else if (list instanceof IRandomAccessDataProvider)
            {
                List iterator = new List();
                IRandomAccessDataProvider sourceAsExtended = (list instanceof IRandomAccessDataProvider) ? (IRandomAccessDataProvider)list : null;
                // The end index is clamped to the provider's count. With start 8, count 5 and 10
                // items, stopAt becomes 13, then 10, so items 8 and 9 are returned. A start at or
                // beyond the count gives an empty list.
                int stopAt = startIndex + rangeCount;
                stopAt = stopAt > sourceAsExtended.getCount() ? sourceAsExtended.getCount() : stopAt;

                for (int i = startIndex; i < stopAt; ++i)
                {
                    iterator.add(sourceAsExtended.getItemObject(i));
                }

                list = iterator;
            }

            return list;
        }
    }

    protected IEnumerable transformItems(DataFieldCollection fields)
    {
        // Each filter receives the previous stage's output. The final stage is kept in
        // currentEnumerable for getItem and getItemCount.
        this.currentEnumerable = getDataProvider();

        if (this.transformers != null)
        {
            IEnumerator<IDataTransformer> transEnum = this.transformers.getEnumerator();

            while (transEnum.moveNext())
            {
                IDataTransformer currentItem = transEnum.getCurrent();
                this.currentEnumerable = currentItem.filter(fields, this.currentEnumerable);
            }
        }

        return this.currentEnumerable;
    }

    private PropertyFlagSet.ContainerSet createStateSnapshot()
    {
        // Each collection is registered under the same index as its name in trackedNames. Either
        // collection may still be null at this point.
        PropertyFlagSet.ContainerSet state = new PropertyFlagSet.ContainerSet(2);
        state.addContainer(this.dataFields, DataConsumer.StateKeys.DATA_FIELDS_INDEX);
        state.addContainer(this.transformers, DataConsumer.StateKeys.TRANSFORMERS_INDEX);
        return state;
    }

    /**
     * Reached through reset. It applies commitAll from the state manager to both tracked
     * collections.
     */
    protected void restoreViewState()
    {
        PropertyFlagSet.ContainerSet handle = createStateSnapshot();
        handle.commitAll(this.stateManager);
    }

    protected void restorePersistState(BinaryReader node, int level, int index, boolean include)
    {
        // This consumer's own flags are read at the given level and index. The collections are
        // then read one level deeper, starting at index 0.
        this.stateManager.readIfPresent(node, level, index);
        PropertyFlagSet.ContainerSet handle = createStateSnapshot();
        handle.writeAll(this.stateManager, node, level + 1, 0, include);
    }

    protected void applyPropertyState(PropertyState state)
    {
        // The consumer's own state is written first. The dirty and tracked flags are then cleared,
        // so the result reflects only what the two collections report when they are visited one
        // level deeper.
        this.stateManager.writeState(state.state, state.level, state.index);
        state.isDirty = state.isTracked = false;
        PropertyFlagSet.ContainerSet.VisitState context = new PropertyFlagSet.ContainerSet.VisitState(this.stateManager, state.state, state.level + 1, 0, state.enabled, state.isDirty, state.isTracked);
        PropertyFlagSet.ContainerSet handle = createStateSnapshot();
        handle.collectChanges(context);
        state.isDirty = context.hasChanges;
        state.isTracked = context.isPartial;
    }

    private void unsubscribeProvider()
    {
        // Detaching uses the same handler instance that subscribeProvider attached. Providers that
        // are not observable are skipped.
        IObservableDataProvider provider = (this.dataProvider instanceof IObservableDataProvider) ? (IObservableDataProvider)this.dataProvider : null;
        if (provider != null)
        {
            provider.detach(this.changeHandler);
        }
    }

    private void subscribeProvider()
    {
        IObservableDataProvider provider = (this.dataProvider instanceof IObservableDataProvider) ? (IObservableDataProvider)this.dataProvider : null;
        if (provider != null)
        {
            provider.attach(this.changeHandler);
        }
    }

    /**
     * Called for a collection newly created in getTransformers and for one read from persisted
     * state in reattachTransformers.
     */
    private void subscribeTransformers()
    {
        this.transformers.addCollectionUpdatedHandler(new ListChangedEventHandler(this, "onTransformersChanged"));
    }

    /**
     * isWorking stays true from setWorking until reattachTransformers finishes. Style bit 1 clear
     * means stored data is expected: a collection that the reader did not supply is then reset to
     * its default through the state manager rather than kept.
     */
    protected void loadState(IPersistReader reader)
    {
        // Constructed as not yet loaded, so the body below runs for this reader.
        DataConsumer.ReaderLoadState readerLoadState = new DataConsumer.ReaderLoadState(reader, false);
        setWorking(readerLoadState);

        if (!readerLoadState.isLoaded())
        {
            this.stateManager.readFlags(reader);
            boolean inlineData = (reader.getStyle() & 2) != 0;
            boolean storeData = (reader.getStyle() & 1) == 0;

            boolean dataFieldsApplied = false;

            boolean transformersApplied = false;

            // The reader sets the handler's flag when it actually supplies the collection. Only
            // then does the result replace the current one and get registered with the state
            // manager.
            if (this.stateManager.shouldRead(reader, DataConsumer.StateKeys.DATA_FIELDS_INDEX))
            {
                DataFieldCollection fields = null;
                IPersistReader.CollectionProperty handler = new IPersistReader.CollectionProperty("DataFields", this.dataFields, Type.typeOf(DataFieldCollection.class), null, dataFieldsApplied);
                fields = (DataFieldCollection)reader.readCollectionProperty(handler);
                dataFieldsApplied = handler.flag;

                if (dataFieldsApplied)
                {
                    this.dataFields = (DataFieldCollection)this.stateManager.setFlaggedValue(fields, DataConsumer.StateKeys.DATA_FIELDS_INDEX);
                }
            }

            if (!dataFieldsApplied && storeData)
            {
                this.dataFields = (DataFieldCollection)this.stateManager.setChangedValue(DataConsumer.StateKeys.DATA_FIELDS_INDEX, null);
            }

            if (this.stateManager.shouldRead(reader, DataConsumer.StateKeys.TRANSFORMERS_INDEX))
            {
                MonitoredCollection<IDataTransformer> collection = null;
                IPersistReader.CollectionProperty handler = new IPersistReader.CollectionProperty("Transformers", this.transformers, Type.typeOf(MonitoredCollection.class), null, transformersApplied);
                collection = (MonitoredCollection)reader.readCollectionProperty(handler);
                transformersApplied = handler.flag;

                if (transformersApplied)
                {
                    this.transformers = (MonitoredCollection)this.stateManager.setFlaggedValue(collection, DataConsumer.StateKeys.TRANSFORMERS_INDEX);
                }
            }

            if (!transformersApplied && storeData)
            {
                this.transformers = (MonitoredCollection)this.stateManager.setChangedValue(DataConsumer.StateKeys.TRANSFORMERS_INDEX, null);
            }

            // Must run after both collections have been assigned, because it hooks the
            // transformers that were just read and points the field collection back at this
            // consumer.
            reattachTransformers(reader);
        }
    }

    private void setWorking(DataConsumer.ReaderLoadState readerLoadState)
    {
        this.mFlags |= InternalFlags.Underlying.Working;
    }

    /**
     * Attaches the change handler to each transformer that was read, disposing the enumerator even
     * if attaching throws, then subscribes to collection changes, and ends the Working period that
     * loadState began.
     */
    private void reattachTransformers(IPersistReader reader)
    {
        if (this.transformers != null)
        {
            IEnumerator<IDataTransformer> transEnum = this.transformers.getEnumerator();
            try
            {
                while (transEnum.moveNext())
                {
                    IDataTransformer current = transEnum.getCurrent();
                    current.addListener(this.changeHandler);
                }
            }
            finally
            {
                transEnum.dispose();
            }

            subscribeTransformers();
        }

        if (this.dataFields != null)
        {
            this.dataFields.setContainer(this);
        }

        this.mFlags &= ~InternalFlags.Underlying.Working;
    }

    /**
     * Mirrors loadState. Flags are written first, then each collection under the same name and in
     * the same order that loadState reads, each only when shouldWrite allows its key.
     */
    protected void writeState(IPersistWriter writer)
    {
        boolean serialized = false;

        if (!serialized)
        {
            this.stateManager.writeFlags(writer);
            boolean inlineData = (writer.getStyle() & 2) != 0;

            if (this.stateManager.shouldWrite(writer, DataConsumer.StateKeys.DATA_FIELDS_INDEX))
            {
                writer.writeCollection("DataFields", this.dataFields, Type.typeOf(DataFieldCollection.class), null);
            }

            if (this.stateManager.shouldWrite(writer, DataConsumer.StateKeys.TRANSFORMERS_INDEX))
            {
                writer.writeCollection("Transformers", this.transformers, Type.typeOf(MonitoredCollection.class), null);
            }
        }
    }

    /**
     * Does nothing for a null target. A null ambient is passed on as it is.
     */
    private static void propagateStringAmbient(IRequireStringAmbient des, IStringAmbient ambient)
    {
        if (des != null)
        {
            des.setStringAmbient(ambient);
        }
    }

    /**
     * Returns false without touching the edit when the provider reports no delete support. Otherwise the
     * edit is prepared before it is validated.
     */
    public boolean deleteRow(EditingDetailsCollection edits)
    {
        // A provider that cannot edit throws here, before the support check in the javadoc is
        // reached.
        IUpdateableDataProvider dataProvider = getUpdateableProvider();

        if (dataProvider.getDeleteSupport() == 0)
        {
            return false;
        }

        dataProvider.prepareEdit(edits);
        dataProvider.validateEdit(edits);
        return dataProvider.deleteRow(edits);
    }

    /**
     * Returns 0 without preparing anything when the provider reports no insert support. Every edit is
     * prepared and validated before the single insertRows call.
     */
    public int insertRows(EditingDetailsCollection[] edits)
    {
        IUpdateableDataProvider dataProvider = getUpdateableProvider();

        if (dataProvider.getInsertSupport() == 0)
        {
            return 0;
        }

        // An empty array skips preparation but still reaches insertRows.
        for (int i = 0; i < edits.length; i++)
        {
            EditingDetailsCollection edit = edits[i];
            dataProvider.prepareEdit(edit);
            dataProvider.validateEdit(edit);
        }

        return dataProvider.insertRows(edits);
    }

    /**
     * Returns false when the provider reports no update support. Both edits are prepared before either is
     * validated.
     */
    public boolean updateRow(EditingDetailsCollection oldValues, EditingDetailsCollection newValues)
    {
        IUpdateableDataProvider dataProvider = getUpdateableProvider();

        if (dataProvider.getUpdateSupport() == 0)
        {
            return false;
        }

        dataProvider.prepareEdit(oldValues);
        dataProvider.prepareEdit(newValues);
        // Old values are validated before new values.
        dataProvider.validateEdit(oldValues);
        dataProvider.validateEdit(newValues);
        return dataProvider.updateRow(oldValues, newValues);
    }

    /**
     * Same as performUpdate.
     */
    public void updateData()
    {
        performUpdate();
    }


    public void performUpdate()
    {
        // The cached sequence is cleared even when no provider resolves, so getItem returns null
        // afterwards in either case.
        this.currentEnumerable = null;

        if (getDataProvider() != null)
        {
            // onUpdating runs before the Working bit is set. The Error bit is then cleared so that
            // hasError reflects only this run.
            onUpdating();
            this.mFlags |= InternalFlags.Underlying.Working;
            this.mFlags &= ~InternalFlags.Underlying.Error;

            try
            {
                executeUpdate();
            }
            catch (ProviderException e)
            {
                this.mFlags |= InternalFlags.Underlying.Error;
            }
            finally
            {
                this.mFlags &= ~InternalFlags.Underlying.Working;
                onUpdated();
            }
        }
    }


    /**
     * True while executeUpdate runs and from the start of loadState until reattachTransformers
     * finishes.
     */
    protected boolean isWorking()
    {
        return (this.mFlags & InternalFlags.Underlying.Working) != 0;
    }

    public void readFrom(IPersistReader reader)
    {
        loadState(reader);
    }

    public void writeTo(IPersistWriter writer)
    {
        writeState(writer);
    }

    /**
     * reset applies commitAll to the snapshot, while flush applies resetAll.
     */
    public void reset()
    {
        restoreViewState();
    }

    public void flush()
    {
        storeViewState();
    }

    public void addEntry(IPropertyManagerContainer.NodeState e)
    {
        // expanded maps to enabled, selected to isDirty and visible to isTracked. The incoming
        // selected and visible values are discarded because applyPropertyState clears them, and
        // its results are written back into selected and visible.
        PropertyState state = new PropertyState(e.node, e.level, e.index, e.expanded, e.selected, e.visible);
        applyPropertyState(state);
        e.selected = state.isDirty;
        e.visible = state.isTracked;
    }

    public void setEntry(BinaryReader node, int level, int index, boolean include)
    {
        restorePersistState(node, level, index, include);
    }

    public void setStringAmbient(IStringAmbient ambient)
    {
        // Pushed only to the current provider. A provider installed later receives the ambient in
        // setDataProvider2.
        this.ambient = ambient;

        if (this.dataProvider != null)
        {
            propagateStringAmbient((this.dataProvider instanceof IRequireStringAmbient) ? (IRequireStringAmbient)this.dataProvider : null, this.ambient);
        }
    }


    /**
     * Values are distinct bits, so several of them can be held at once in mFlags.
     */
    enum InternalFlags
    {
        Working(1),
        IgnoreOnData(2),
        Error(4);
        public final Underlying mUnderlyingValue;

        InternalFlags(int value)
        {
            mUnderlyingValue = Underlying.of(value);
        }

        /**
         * Wraps the int value. The static constants mirror the enum values so that mFlags can be
         * tested with plain int masks.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int Working = 1;
            public static final int IgnoreOnData = 2;
            public static final int Error = 4;

            public Underlying()
            {
                this(0);
            }

            public Underlying(int value)
            {
                mValue = value;
            }

            /**
             * Copies the value from the wrapper held by the given constant.
             */
            public Underlying(InternalFlags flags)
            {
                copyFrom(flags.mUnderlyingValue);
            }

            public int mValue;

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
            {
                super._shallowCopyFrom(other);
                mValue = ((Underlying)other).mValue;
                return this;
            }

            public Underlying copyFrom(Underlying other)
            {
                return (Underlying)_shallowCopyFrom(other);
            }

            public Underlying cloneUnderlying()
            {
                return (Underlying)_memberwiseClone();
            }

            public static Underlying of(int value)
            {
                return new Underlying(value);
            }

            public static int getValue(Underlying flag)
            {
                return flag.mValue;
            }

            public static int getEnumValue(com.belnevo.sfxnet.System.Enum flag)
            {
                return Underlying.getValue((Underlying) flag);
            }

            public static int getObjectValue(com.belnevo.sfxnet.System.Object flag)
            {
                return Underlying.getValue((Underlying) flag);
            }

            public boolean isFlagsEnum()
            {
                return false;
            }

            public static Underlying from(InternalFlags flag)
            {
                return flag.mUnderlyingValue;
            }

            /**
             * ORs the bits together: Working and Error give 1 | 4 = 5.
             */
            public static Underlying combine(EnumSet<InternalFlags> flags)
            {
                int result = 0;
                for (InternalFlags flag : flags)
                    result |= flag.mUnderlyingValue.mValue;
                return new Underlying(result);
            }

            /**
             * Only an exact match with a single flag succeeds. 5 and 0 both throw
             * IllegalArgumentException.
             */
            public static InternalFlags toFlags(Underlying value)
            {
                for (InternalFlags flag : InternalFlags.values())
                    if (flag.mUnderlyingValue.mValue == value.mValue)
                        return flag;

                throw new IllegalArgumentException();
            }

            /**
             * Flags are taken in declaration order, and each fully contained bit is removed from
             * the remainder. For 5, Working (1) matches, leaving 4, IgnoreOnData (2) does not, and
             * Error (4) matches. Bits that belong to no flag are ignored, and 0 gives an empty
             * set.
             */
            public static EnumSet<InternalFlags> toFlagSet(Underlying value)
            {
                InternalFlags[] flags = InternalFlags.values();
                java.util.Arrays.sort(flags);

                EnumSet<InternalFlags> result = EnumSet.noneOf(InternalFlags.class);
                int remaining = value.mValue;
                for (InternalFlags flag : flags)
                {
                    int flagValue = flag.mUnderlyingValue.mValue;
                    if ((flagValue & remaining) == flagValue)
                    {
                        remaining -= flagValue;
                        result.add(flag);
                    }
                }

                return result;
            }

            public Enum<?> toEnum()
            {
                return toFlags(this);
            }

            public EnumSet<?> toEnumSet()
            {
                return toFlagSet(this);
            }

            /**
             * Requires the exact Underlying class, so instances of any subclass never compare
             * equal.
             */
            protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
            {
                if (other == null)
                    return false;

                if (!other.getClass().equals(Underlying.class))
                    return false;

                return mValue == ((Underlying) other).mValue;
            }

            /**
             * Equal values give equal hashes, which keeps this consistent with valueEquals.
             */
            protected int hashCodeValue()
            {
                return Underlying.class.hashCode() + mValue;
            }


            public static Assembly GetAssembly()
            {
                return new BelneVo_WebForms_Data_8();
            }

            public com.belnevo.sfxnet.System.Enum toEnumCopy()
            {
                return cloneUnderlying();
            }

            public EnumBase toPrimitiveCopy()
            {
                return cloneUnderlying();
            }
        }
    }

    /**
     * Carries state between addEntry and applyPropertyState. isDirty and isTracked are outputs
     * that applyPropertyState overwrites.
     */
    public static class PropertyState
    {
        public BinaryWriter state = null;
        public int level = 0;
        public int index = 0;
        public boolean enabled = false;
        public boolean isDirty = false;
        public boolean isTracked = false;

        public PropertyState(BinaryWriter state, int level, int index, boolean enabled, boolean isDirty, boolean isTracked)
        {
            this.state = state;
            this.level = level;
            this.index = index;
            this.enabled = enabled;
            this.isDirty = isDirty;
            this.isTracked = isTracked;
        }

        public boolean isDirty()
        {
            return this.isDirty;
        }

        public boolean isTracked()
        {
            return this.isTracked;
        }
    }

    /**
     * These indices must match the positions of the names in trackedNames, DataFields at 0 and
     * Transformers at 1. Changing one requires changing the other.
     */
    static final class StateKeys extends com.belnevo.sfxnet.System.Object
    {
        public static final int DATA_FIELDS_INDEX = 0;
        public static final int TRANSFORMERS_INDEX = 1;

        private StateKeys()
        {
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * Holds the reader for one loadState call. The private constructor is still reachable from the
     * enclosing class.
     */
    static class ReaderLoadState
    {
        private ReaderLoadState(IPersistReader reader, boolean isLoaded)
        {
            this.reader = reader;
            this.loaded = isLoaded;
        }

        public IPersistReader reader = null;
        public boolean loaded = false;

        public boolean isLoaded()
        {
            return this.loaded;
        }
    }

    /**
     * The last ambient given to setStringAmbient. It is pushed to the provider and to a newly set
     * data source provider.
     */
    private IStringAmbient ambient = null;

    private IDataAnalysisTransformer analysisTransformer = null;

    /**
     * Created once in the constructor. It is shared by provider subscriptions and transformer
     * listeners, so detaching by this instance removes exactly what was attached.
     */
    private ListChangedEventHandler changeHandler = null;

    /**
     * Null means not yet resolved, and getDataProvider resolves it on demand.
     */
    private IDataProvider dataProvider = null;

    /**
     * Raw source set by setDataSourceProvider and used as the input to resolveDataProvider.
     */
    private com.belnevo.sfxnet.System.Object dataSource = null;

    private DataFieldCollection dataFields = null;

    // Bit set of InternalFlags.Underlying values.
    private int mFlags = 0;

    /**
     * Output of the last transformItems call. It is cleared whenever the provider changes or
     * performUpdate runs.
     */
    private IEnumerable currentEnumerable = null;

    private MonitoredCollection<IDataTransformer> transformers = null;

    /**
     * Tracks the two collections under StateKeys indices once the constructor has initialized it
     * with trackedNames.
     */
    private PropertyFlagSet stateManager = new PropertyFlagSet();

    private static String[] trackedNames = null;

    static
    {
        // Order fixes the state indices: DataFields is 0 and Transformers is 1.
        trackedNames = new String[] {"DataFields", "Transformers"};
    }

    public DataConsumer()
    {
        this.stateManager.initialize(DataConsumer.trackedNames, new int[0]);
        // The handler resolves its target method by name, so renaming OnDataChanged would break
        // every subscription.
        this.changeHandler = new ListChangedEventHandler(this, "OnDataChanged");
    }

    // Bound by name in subscribeTransformers.
    public void onTransformersChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs e)
    {
        // Picks the first analysis transformer in collection order and resolves it against the
        // current fields. When none exists, the previous analysisTransformer is kept.
        for (IEnumerator<IDataTransformer> transformersPtr = transformers.getEnumerator(); transformersPtr.moveNext();)
        {
            IDataTransformer transformer = transformersPtr.getCurrent();
            IDataAnalysisTransformer trans = (transformer instanceof IDataAnalysisTransformer) ? (IDataAnalysisTransformer)transformer : null;
            if (trans != null)
            {
                analysisTransformer = trans;
                analysisTransformer.resolveReferences(dataFields);
                break;
            }
        }

        // Forwards the collection change to OnDataChanged before any listener is attached below.
        this.changeHandler.Invoke(new Object[] {sender, e});

        // For these two change types, the transformer at the new index gets the change handler, so
        // later changes it raises also reach OnDataChanged.
        if (e.getListChangedType() == 1 || e.getListChangedType() == 4)
        {
            if (transformers.getItem(e.getNewIndex()) != null)
            {
                transformers.getItem(e.getNewIndex()).addListener(this.changeHandler);
            }
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
        // Copies references, so both instances share the provider, source, collections and cached
        // sequence. The copied changeHandler is the one constructed with the other instance as its
        // target. Only the state manager is copied into this instance's own object.
        super._shallowCopyFrom(other);
        ambient = ((DataConsumer)other).ambient;
        analysisTransformer = ((DataConsumer)other).analysisTransformer;
        changeHandler = ((DataConsumer)other).changeHandler;
        dataProvider = ((DataConsumer)other).dataProvider;
        dataSource = ((DataConsumer)other).dataSource;
        dataFields = ((DataConsumer)other).dataFields;
        mFlags = ((DataConsumer)other).mFlags;
        currentEnumerable = ((DataConsumer)other).currentEnumerable;
        transformers = ((DataConsumer)other).transformers;
        stateManager.copyFrom(((DataConsumer)other).stateManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        // Replaces the state manager with a new instance instead of clearing the existing one.
        resetStateManager();
    }

    public void resetStateManager()
    {
        stateManager = new PropertyFlagSet();
    }

    public static Assembly GetAssembly()
    {
        // Each call returns a new instance.
        return new BelneVo_WebForms_Data_8();
    }
}
