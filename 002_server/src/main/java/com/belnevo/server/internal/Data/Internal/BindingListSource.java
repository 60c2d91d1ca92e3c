/*
 * Presents a random-access data provider as a bindable list that can be read but not edited. Its
 * count and sync root come from the provider, and most editing, searching and sorting members
 * throw. In single-view mode the item properties come from the provider's data source. In
 * multi-view mode, five named descriptors are built once and cached, and each hands out its own
 * nested list for one view mode. The nested list works out its rows again on every call: mode 0
 * reads the provider, and the other modes read the current selection or tool-tip selection.
 * Listeners on both lists are kept as combined delegates, updated through a compare-exchange retry
 * loop.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.Internal.IItemSelectionProvider;
import com.belnevo.server.internal.Internal.IToolTipSelectionProvider;
import com.belnevo.server.internal.IndexableFactory;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.server.internal.data.PropertyDescriptorList;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.IBindingList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IListSource2;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.NotSupportedException2;
import com.belnevo.sfxnet.internal.DelegateHelper;

public class BindingListSource extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList, IBindingList, IListSource2 {

    /**
     * Supplies the count, the sync root and the mode-0 rows, and its data source gives the item
     * properties.
     */
    private IRandomAccessDataProvider dataProvider = null;
    private String sourceName = null;
    /**
     * Source of the selection read by modes 1 and 2; the nested lists in modes 1 and 3 also
     * subscribe to its change event.
     */
    private IItemSelectionProvider itemSelectionProvider = null;
    private IToolTipSelectionProvider toolTipSelectionProvider = null;
    /**
     * Combined delegate of every registered listener, or null when none is registered;
     * raiseChanged checks for null before invoking it.
     */
    private ListChangedEventHandler changedHandler = null;
    /**
     * Fixed at construction; it picks which branch getItemProperties takes.
     */
    private boolean multiView = false;
    /**
     * Built on the first multi-view call with no accessors and reused after that. Building the
     * descriptors creates nested lists, and those in modes 1 and 3 subscribe to selection changes,
     * so reusing the cache avoids new subscriptions on every call.
     */
    private PropertyDescriptorCollection cachedDescriptors = null;

    public BindingListSource(IRandomAccessDataProvider dataProvider, IItemSelectionProvider selectionProvider, boolean multiView) {
        setDataProvider(dataProvider);
        setItemSelectionProvider(selectionProvider);
        // The same object serves as the tool-tip provider only when it also implements
        // IToolTipSelectionProvider; otherwise the field stays null, and modes 3 and 4 depend on
        // it.
        setToolTipSelectionProvider(selectionProvider instanceof IToolTipSelectionProvider ? (IToolTipSelectionProvider) selectionProvider : null);

        this.multiView = multiView;
    }

    private IRandomAccessDataProvider getDataProvider() {
        return this.dataProvider;
    }

    private void setDataProvider(IRandomAccessDataProvider n) {
        this.dataProvider = n;
    }

    public String getName() {
        return this.sourceName;
    }

    public void setName(String n) {
        this.sourceName = n;
    }

    private IItemSelectionProvider getItemSelectionProvider() {
        return itemSelectionProvider;
    }

    private void setItemSelectionProvider(IItemSelectionProvider n) {
        this.itemSelectionProvider = n;
    }

    @Override
    public int getCount() {
        return getDataProvider().getCount();
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getSyncRoot() {
        // The provider doubles as the lock object, so it must also be a base Object for this cast
        // to succeed.
        return (com.belnevo.sfxnet.System.Object) getDataProvider();
    }

    @Override
    public boolean supportsSearching() {
        return false;
    }

    @Override
    public boolean supportsChangeNotification() {
        return true;
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSorted() {
        return false;
    }

    @Override
    public boolean supportsSorting() {
        throw new NotSupportedException2();
    }

    private IToolTipSelectionProvider getToolTipSelectionProvider() {
        return this.toolTipSelectionProvider;
    }

    private void setToolTipSelectionProvider(IToolTipSelectionProvider n) {
        this.toolTipSelectionProvider = n;
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int rowIndex) {
        return null;
    }

    public void setItemObject(int rowIndex, com.belnevo.sfxnet.System.Object nodeObject) {
        throw new NotSupportedException2();
    }

    /**
     * Called from the nested list's onSelectionChanged. The incoming args are not forwarded: each
     * call builds new event args with change code 0 and index -1, and sends them with the given
     * sender.
     */
    protected void raiseChanged(com.belnevo.sfxnet.System.Object sender, EventArgs args) {
        if (this.changedHandler != null) {
            this.changedHandler.Invoke(new Object[] { sender, new ListChangedEventArgs(0, -1) });
        }
    }

    public void copyTo(Array array, int index) {
        throw new NotSupportedException2();
    }

    public IEnumerator iterator() {
        return null;
    }

    public int indexOf(com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException2();
    }

    public void Clear() {
        throw new NotSupportedException2();
    }

    public boolean contains(com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException2();
    }

    public int lastIndexOf(com.belnevo.sfxnet.System.Object object) {
        throw new NotSupportedException2();
    }

    public void insert(int index, com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException2();
    }

    public void remove(com.belnevo.sfxnet.System.Object value) {
        throw new NotSupportedException2();
    }

    public void removeAt(int index) {
        throw new NotSupportedException2();
    }

    public void addIndex(PropertyDescriptor property) {
        throw new NotSupportedException2();
    }

    @Override
    public com.belnevo.sfxnet.System.Object addNew() {
        return null;
    }

    public void applySort(PropertyDescriptor property, int sortDirection) {
        throw new NotSupportedException2();
    }

    public int find(PropertyDescriptor property, com.belnevo.sfxnet.System.Object key) {
        throw new NotSupportedException2();
    }

    @Override
    public int getSortDirection() {
        throw new NotSupportedException2();
    }

    @Override
    public PropertyDescriptor getSortProperty() {
        throw new NotSupportedException2();
    }

    @Override
    public boolean allowsNew() {
        return false;
    }

    @Override
    public boolean allowsEdit() {
        return false;
    }

    @Override
    public boolean allowsRemove() {
        return false;
    }

    @Override
    public void removeIndex(PropertyDescriptor property) {
        throw new NotSupportedException2();
    }

    public void removeSort() {
        throw new NotSupportedException2();
    }

    /**
     * The result depends on multiView and on the accessors. Single view returns the data source's
     * descriptors. Multi-view with no accessors returns the five view descriptors. With accessors,
     * the child view's descriptors are returned.
     */
    public PropertyDescriptorCollection getItemProperties(PropertyDescriptor[] listAccessors) {
        if (!multiView) {
            // The data source list is copied to an array, and the collection is rebuilt on each
            // call; nothing is cached in this branch.
            return new PropertyDescriptorCollection(this.getDataProvider().getDataSource().toArray(), true);
        }
        else if (listAccessors == null || listAccessors.length == 0) {
            if (this.cachedDescriptors == null) {
                // the third argument is the view mode handled by BindingListFromIEnumerable
                PropertyDescriptor[] array = new PropertyDescriptor[] { 
                    new MultiViewPropertyDescriptor("All", this, 0), 
                    new MultiViewPropertyDescriptor("Current", this, 1), 
                    new MultiViewPropertyDescriptor("CurrentDetail", this, 2), 
                    new MultiViewPropertyDescriptor("ToolTipCurrent", this, 3), 
                    new MultiViewPropertyDescriptor("ToolTipCurrentDetail", this, 4) };
                this.cachedDescriptors = new PropertyDescriptorCollection(array, true);
            }
            // Later calls return the same collection instance, so the same nested lists stay
            // bound.
            return this.cachedDescriptors;
        }
        else {
            // Only the first accessor is read, and it must be a MultiViewPropertyDescriptor or the
            // cast throws. For example, binding through "Current" passes that descriptor, and
            // getView asks the provider for the mode 1 view.
            return new PropertyDescriptorCollection(((MultiViewPropertyDescriptor)listAccessors[0]).getView().toArray(), true);
        }
    }

    public String getListName(PropertyDescriptor[] listAccessors) {
        // Every accessor path gets the same name, whatever is passed in.
        return getName();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object n) {
        // Every field is copied by reference, including the listener delegate and the cached
        // descriptors. The copy therefore shares listeners and nested lists with the source.
        super._shallowCopyFrom((BindingListSource)n);
        this.dataProvider = ((BindingListSource)n).dataProvider;
        this.sourceName = ((BindingListSource)n).sourceName;
        this.itemSelectionProvider = ((BindingListSource)n).itemSelectionProvider;
        this.toolTipSelectionProvider = ((BindingListSource)n).toolTipSelectionProvider;
        this.changedHandler = ((BindingListSource)n).changedHandler;
        this.multiView = ((BindingListSource)n).multiView;
        this.cachedDescriptors = ((BindingListSource)n).cachedDescriptors;
        return this;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
    /**
     * Takes a snapshot of the handler and combines it with the new one. It then passes the current
     * field, the combined value and the snapshot to compareExchange, and stores the resulting
     * location back. The loop repeats while the returned value differs from the snapshot it
     * combined from.
     */
    private void addChangedHandler(ListChangedEventHandler handler) {
        ListChangedEventHandler a = this.changedHandler;
        ListChangedEventHandler b;
        do {
            b = a;
            ListChangedEventHandler c = (ListChangedEventHandler) Delegate.Combine(b, handler);
            DelegateHelper.ExchangeState exchange = new DelegateHelper.ExchangeState(this.changedHandler, c, b);
            a = (ListChangedEventHandler) DelegateHelper.compareExchange(exchange);
            this.changedHandler = (ListChangedEventHandler) exchange.location;
        } while (a != b);
    }

    /**
     * Uses the same retry loop as addChangedHandler, but removes the handler instead of combining
     * it; removing a handler that is not registered leaves the result to Delegate.Remove.
     */
    private void removeChangedHandler(ListChangedEventHandler handler) {
        ListChangedEventHandler a = this.changedHandler;
        ListChangedEventHandler b;
        do {
            b = a;
            ListChangedEventHandler c = (ListChangedEventHandler) Delegate.Remove(b, handler);
            DelegateHelper.ExchangeState exchange = new DelegateHelper.ExchangeState(this.changedHandler, c, b);
            a = (ListChangedEventHandler) DelegateHelper.compareExchange(exchange);
            this.changedHandler = (ListChangedEventHandler) exchange.location;
        } while (a != b);
    }

    /**
     * The public add and remove members only forward to the private retry loops.
     */
    @Override
    public void addListChangedListener(ListChangedEventHandler value) {
        addChangedHandler(value);
    }

    @Override
    public void removeListChangedListener(ListChangedEventHandler value) {
        removeChangedHandler(value);
    }

    /**
     * Typed as an IBindingList property. Each instance owns exactly one nested list, created with
     * its mode, and getValue2 returns that list for any component.
     */
    static class MultiViewPropertyDescriptor extends DataPropertyDescriptor {

        private IBindingList bindingList = null;
        private BindingListSource owner = null;

        public MultiViewPropertyDescriptor(String name, BindingListSource owner, int mode) {
            super(name, Type.fromClass(IBindingList.class));

            this.owner = owner;
            // Created here, so a nested list in mode 1 or 3 subscribes to selection changes as
            // soon as its descriptor is built.
            this.bindingList = new BindingListFromIEnumerable(owner, mode);
        }

        /**
         * When the provider implements IMultiViewDataProvider, it is asked for the view of this
         * descriptor's mode. Otherwise the full data source is used whatever the mode, so
         * "CurrentDetail" on a plain provider exposes the same properties as "All".
         */
        public PropertyDescriptorList getView() {
            com.belnevo.sfxnet.System.Object v = (com.belnevo.sfxnet.System.Object) this.owner.getDataProvider();
            IMultiViewDataProvider dataProvider = v instanceof IMultiViewDataProvider ? (IMultiViewDataProvider)v : null;
            return dataProvider != null ? dataProvider.getView(((BindingListFromIEnumerable)this.bindingList).getMode()) :
                this.owner.getDataProvider().getDataSource();
        }

        @Override
        public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component) {
            return (com.belnevo.sfxnet.System.Object) this.bindingList;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object n) {
            super._shallowCopyFrom((MultiViewPropertyDescriptor)n);
            this.bindingList = ((MultiViewPropertyDescriptor)n).bindingList;
            this.owner = ((MultiViewPropertyDescriptor)n).owner;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * Works out its rows from the owner's provider or selection on every read, so it always
         * reflects the current selection and holds no copy of it.
         */
        static class BindingListFromIEnumerable extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList, IBindingList {

            private ListChangedEventHandler changedHandler = null;
            // 0 all rows, 1 current, 2 current detail, 3 tool tip current, 4 tool tip current detail
            private int mode = 0;
            private BindingListSource owner = null;

            public BindingListFromIEnumerable(BindingListSource owner, int mode) {
                this.owner = owner;
                this.mode = mode;

                // Only modes 1 and 3 subscribe. Modes 2 and 4 read the selection too, but they
                // raise no change events of their own. The item selection provider must not be
                // null in these two modes.
                if (mode == 1 || mode == 3) {
                    // the handler is looked up by its method name
                    this.owner.getItemSelectionProvider().addSelectionChanged(new EventHandler(this, "onSelectionChanged"));
                }
            }

            public boolean isFixedSize() {
                return false;
            }

            public boolean isReadOnly() {
                return false;
            }

            public boolean isSorted() {
                return false;
            }

            @Override
            public int getCount() {
                // Nothing is cached, so each count reads the selection again; when nothing
                // resolves the count is 0.
                IIndexableEnumerable curList = resolveEnumerable();
                return curList != null ? curList.getCount() : 0;
            }

            public int getMode() {
                return this.mode;
            }

            public void setMode(int n) {
                this.mode = n;
            }

            /**
             * These capability queries throw rather than answer false, unlike the outer list.
             */
            @Override
            public boolean supportsSearching() {
                throw new NotSupportedException();
            }

            @Override
            public boolean supportsChangeNotification() {
                throw new NotSupportedException();
            }

            @Override
            public boolean supportsSorting() {
                throw new NotSupportedException();
            }

            @Override
            public boolean isSynchronized() {
                throw new NotSupportedException();
            }

            /**
             * Modes 1 and 2 read the item selection, and modes 3 and 4 read the tool-tip selected
             * value. A mode outside 0 to 4 leaves selObj null, and the method then returns null.
             */
            private IIndexableEnumerable resolveEnumerable() {
                IIndexableEnumerable iEnum = null;
                if (this.mode == 0) {
                    iEnum = this.owner.getDataProvider();
                }
                else {
                    com.belnevo.sfxnet.System.Object selObj = null;
                    if (this.mode == 2 || this.mode == 1) {
                        selObj = this.owner.getItemSelectionProvider().getSelection();
                    }
                    else if (this.mode == 4 || this.mode == 3) {
                        selObj = this.owner.getToolTipSelectionProvider().getSelectedValue();
                    }
            
                    // A null selection leaves iEnum null, which callers treat as an empty list.
                    if(!com.belnevo.sfxnet.System.Object.op_Equality(selObj, null))
                    {
                        iEnum = selObj instanceof IIndexableEnumerable ? (IIndexableEnumerable)selObj : null;
                        // Modes 1 and 3 always wrap the selection as a single row, even when it is
                        // itself indexable. Modes 2 and 4 use an indexable selection directly and
                        // wrap only one that is not. For example, if the selection is an indexable
                        // list of 3 rows, mode 1 counts 1 and mode 2 counts 3.
                        if(iEnum == null || this.mode == 1 || this.mode == 3)
                        {
                            List list = new List();
                            list.add(selObj);
                            iEnum = (IIndexableEnumerable) IndexableFactory.ofList(list);
                        }
                    }
                }
                return iEnum;
            }

            @Override
            public int getSortDirection() {
                throw new NotSupportedException();
            }

            @Override
            public PropertyDescriptor getSortProperty() {
                throw new NotSupportedException();
            }

            @Override
            public boolean allowsNew() {
                return false;
            }

            @Override
            public boolean allowsEdit() {
                return false;
            }

            @Override
            public boolean allowsRemove() {
                return false;
            }

            @Override
            public com.belnevo.sfxnet.System.Object getSyncRoot() {
                throw new NotSupportedException();
            }

            @Override
            public com.belnevo.sfxnet.System.Object getItemObject(int index) {
                IIndexableEnumerable curList = resolveEnumerable();
                if (curList == null) {
                    return null;
                }

                // An index at or past the end returns null instead of throwing; a negative index
                // is passed on to the resolved list unchanged.
                if (curList.getCount() <= index) {
                    return null;
                }
                return curList.getItemObject(index);
            }

            @Override
            public void setItemObject(int index, com.belnevo.sfxnet.System.Object value) {
                throw new NotSupportedException();
            }

            /**
             * Subscribed in modes 1 and 3. It notifies the owner's listeners first, with the owner
             * as sender and change code 0. Then it notifies this list's own listeners with change
             * code 4.
             */
            public void onSelectionChanged(com.belnevo.sfxnet.System.Object sender, EventArgs args) {
                this.owner.raiseChanged(this.owner, args);
                raiseChanged(this, args);
            }

            @Override
            public int indexOf(com.belnevo.sfxnet.System.Object value) {
                throw new NotSupportedException();
            }

            @Override
            public void addIndex(PropertyDescriptor property) {
                throw new NotSupportedException();
            }

            @Override
            public com.belnevo.sfxnet.System.Object addNew() {
                throw new NotSupportedException();
            }

            @Override
            public void applySort(PropertyDescriptor property, int direction) {
                throw new NotSupportedException();
            }

            @Override
            public void Clear() {
                throw new NotSupportedException();
            }

            @Override
            public boolean contains(com.belnevo.sfxnet.System.Object value) {
                throw new NotSupportedException();
            }

            @Override
            public void copyTo(Array array, int index) {
                throw new NotSupportedException();
            }

            @Override
            public int find(PropertyDescriptor property, com.belnevo.sfxnet.System.Object key) {
                throw new NotSupportedException();
            }

            @Override
            public IEnumerator iterator() {
                // Resolves again to get the iterator; when nothing resolves it iterates a new
                // empty list, so callers never receive null here.
                return resolveEnumerable() != null ? resolveEnumerable().iterator() : new List().iterator();
            }

            @Override
            public int lastIndexOf(com.belnevo.sfxnet.System.Object object) {
                throw new NotSupportedException();
            }

            @Override
            public void insert(int index, com.belnevo.sfxnet.System.Object value) {
                throw new NotSupportedException();
            }

            /**
             * Invoked with change code 4 and index -1; the args parameter is not forwarded.
             */
            protected void raiseChanged(com.belnevo.sfxnet.System.Object sender, EventArgs args) {
                if(this.changedHandler != null)
                    this.changedHandler.Invoke(new Object[] { sender, new ListChangedEventArgs(4, -1) });
            }

            @Override
            public void remove(com.belnevo.sfxnet.System.Object value) {
                throw new NotSupportedException();
            }

            @Override
            public void removeAt(int index) {
                throw new NotSupportedException();
            }

            @Override
            public void removeIndex(PropertyDescriptor property) {
                throw new NotSupportedException();
            }

            @Override
            public void removeSort() {
                throw new NotSupportedException();
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object n) {
                // Shares the owner and the listener delegate with the source. The mode is copied
                // as it is, without subscribing again.
                super._shallowCopyFrom((BindingListFromIEnumerable)n);
                this.changedHandler = ((BindingListFromIEnumerable)n).changedHandler;
                this.mode = ((BindingListFromIEnumerable)n).mode;
                this.owner = ((BindingListFromIEnumerable)n).owner;
                return this;
            }

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }

            @Override
            public void addListChangedListener(ListChangedEventHandler value) {
                // Uses the same compare-exchange retry loop as the outer list, applied to this
                // list's own listener delegate.
                ListChangedEventHandler a = this.changedHandler;
                ListChangedEventHandler b;
                do {
                    b = a;
                    ListChangedEventHandler c = (ListChangedEventHandler) Delegate.Combine(b, value);
                    DelegateHelper.ExchangeState exchange = new DelegateHelper.ExchangeState(this.changedHandler, c, b);
                    a = (ListChangedEventHandler) DelegateHelper.compareExchange(exchange);
                    this.changedHandler = (ListChangedEventHandler) exchange.location;
                } while (a != b);
            }

            @Override
            public void removeListChangedListener(ListChangedEventHandler value) {
                ListChangedEventHandler a = this.changedHandler;
                ListChangedEventHandler b;
                do {
                    b = a;
                    ListChangedEventHandler c = (ListChangedEventHandler) Delegate.Remove(b, value);
                    DelegateHelper.ExchangeState exchange = new DelegateHelper.ExchangeState(this.changedHandler, c, b);
                    a = (ListChangedEventHandler) DelegateHelper.compareExchange(exchange);
                    this.changedHandler = (ListChangedEventHandler) exchange.location;
                } while (a != b);
            }
        }
    }
}
