/*
 * Turns a field set and a data source into either a flat list that is filtered, sorted and paged,
 * or a tree of groups keyed by grouping and pivoting fields. aggregate stores the field set that
 * filter and page read. The filter, sorting, threshold and top setters and the change events of
 * the lazily created field collections end in OnDataChanged, which drops the field set, tree and
 * flat cache and then notifies listeners. An IQueryableDataProvider source is asked whether it
 * filters, joins, sorts or pages by itself. DataGroup and GroupTree keep groups in shared
 * per-level lists, and eleven named settings persist through a PropertyFlagSet.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.IndexableFactory;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.ISortingExpression;
import com.belnevo.server.internal.Data.Internal.IColumnarDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataGroupItem;
import com.belnevo.server.internal.Data.Internal.IGroupPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.IQueryableDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.EventDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.DataRowAccessor;
import com.belnevo.sfxnet.internal.DataTableSource;
import com.belnevo.sfxnet.internal.DefaultComparer;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.EventDescriptor;
import com.belnevo.sfxnet.internal.Guard;
import com.belnevo.sfxnet.internal.IComparer;
import com.belnevo.sfxnet.internal.IComparer_1;
import com.belnevo.sfxnet.internal.ICustomTypeDescriptor;
import com.belnevo.sfxnet.internal.IDisposable;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.TextBuilder;

public final class AnalysisDataTransformer extends com.belnevo.sfxnet.System.Object implements IDataAnalysisTransformer, IDataTransformer, IPersistable, IPropertyManagerContainer
{
  /**
   * Read by isEnableUI and persisted in the EnableUI slot. The constructor sets it to true, and so
   * does a load that resets unread slots.
   */
  private boolean enableUI = false;
  /**
   * Multicast listener maintained by addListener and removeListener. OnDataChanged invokes it
   * after clearing the caches.
   */
  private ListChangedEventHandler dataChanged = null;
  /**
   * Field set handed to aggregate. Filters, comparers, provider queries and group value
   * computation read it, and OnDataChanged sets it back to null, so a fresh aggregate call is
   * needed after any change.
   */
  private DataFieldCollection fields = null;
  /**
   * Leaf groups of the current tree, sorted when hasSorting is set. getGroupedItems fills it, and
   * buildGroupTree clears it when it starts a new tree.
   */
  private IEnumerable cachedGroupedItems = null;
  private DataFieldCollection groupingFields = null;
  private IFilteringCondition groupsFilter = null;
  /**
   * Levels of groups built from the last source. While it is null, the next filter or page call
   * builds the tree again.
   */
  private AnalysisDataTransformer.GroupTree groupTree = null;
  private IFilteringCondition itemsFilter = null;
  /**
   * Whether completed groups still have to be tested against the groups filter locally. aggregate
   * copies it from hasGroupsFilter, and buildGroupTree clears it when the provider reports that it
   * matches the condition itself.
   */
  private boolean needsGroupsFilter = false;
  /**
   * Whether leaf groups still need a local sort. aggregate sets it from needsSorting, and
   * buildGroupTree clears it when the provider can sort.
   */
  private boolean hasSorting = false;
  /**
   * Paging window. setTop stores -1 in both fields for no limit. isPaged needs pageSize above zero
   * and startIndex at zero or more.
   */
  private int pageSize = 0;
  private int startIndex = 0;
  private DataFieldCollection pivotingFields = null;
  /**
   * True once a queryable provider agreed to join the grouping and pivoting fields. It also
   * selects the tree layout in which the deepest level holds the provider's items rather than
   * local groups.
   */
  private boolean providerHandled = false;
  /**
   * Result of the flat filter, sort and page pipeline. getProcessedItems returns it unchanged
   * until OnDataChanged, aggregate or page clears it.
   */
  private IEnumerable cachedResult = null;
  private ISortingExpression sortingExpression = null;
  private DataFieldCollection sortingFields = null;
  /**
   * Group that collects the leaf groups matched by the threshold filter. It is created on the
   * first match while a tree is built, and reset at the start of each new tree.
   */
  private AnalysisDataTransformer.DataGroup thresholdGroup = null;
  private IFilteringCondition thresholdFilter = null;
  private String thresholdGroupTitle = null;
  /**
   * Tracks which settings were changed, one slot per entry of persistNames. The flagged setters
   * store whatever value it hands back.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();

  public boolean isEnableUI()
  {
    return enableUI;
  }

  public void setEnableUI(boolean value)
  {
    enableUI = value;
  }

  public DataFieldCollection getGroupingFields()
  {
    // Created on first use with OnDataChanged attached, so adding or removing fields clears the
    // caches. hasGroupingFields checks the field directly and does not create the collection.
    if (groupingFields == null)
    {
      groupingFields = new DataFieldCollection();
      groupingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
    }
    return groupingFields;
  }

  public void setGroupingFields(DataFieldCollection value)
  {
    // Stores the collection as given, without attaching OnDataChanged and without raising it.
    // reattachHandlers attaches the handler after a load.
    groupingFields = value;
  }

  public IFilteringCondition getFilter()
  {
    return groupsFilter;
  }

  public void setFilter(IFilteringCondition value)
  {
    // Only a different reference counts as a change. A persistable condition passes through slot 5
    // (GroupsFilter) of propertyManager and the returned value is stored. OnDataChanged then drops
    // the built tree and the cached results.
    if (groupsFilter != value)
    {
      if (value instanceof IPersistable)
        value = (IFilteringCondition)propertyManager.setFlaggedValue(value, 5);
      groupsFilter = value;
      OnDataChanged(this, new ListChangedEventArgs(4, -1));
    }
  }

  private boolean hasGroupsFilter()
  {
    // Reads groupsFilter through getFilter(). hasItemsFilter below reads itemsFilter through
    // getSecondaryFilter().
    return getFilter() != null;
  }

  /**
   * Null-safe count check. Unlike getGroupingFields, it does not create the collection.
   */
  private boolean hasGroupingFields()
  {
    return (groupingFields != null) && (groupingFields.getCount() != 0);
  }

  private boolean hasItemsFilter()
  {
    return getSecondaryFilter() != null;
  }

  /**
   * Example: setTop(10) gives startIndex 0 and pageSize 10, so paging applies. setTop(0) stores -1
   * in both, so it does not.
   */
  private boolean isPaged()
  {
    return (pageSize > 0) && (startIndex >= 0);
  }

  private boolean hasPivotingFields()
  {
    return (pivotingFields != null) && (pivotingFields.getCount() != 0);
  }

  /**
   * True when a sorting expression is set or at least one sorting field is listed.
   */
  private boolean needsSorting()
  {
    return hasSortingExpression() || hasSortingFields();
  }

  private boolean hasSortingExpression()
  {
    return getSorting() != null;
  }

  /**
   * Goes through getSortingFields, so the first call creates the empty collection with its handler
   * attached.
   */
  private boolean hasSortingFields()
  {
    return getSortingFields().getCount() > 0;
  }

  private boolean hasThresholdFilter()
  {
    return thresholdFilter != null;
  }

  public IFilteringCondition getSecondaryFilter()
  {
    return itemsFilter;
  }

  /**
   * Same pattern as setFilter, flagged in slot 4 (ItemsFilter). The items filter runs on raw items
   * before grouping and in the flat pipeline, while the groups filter runs on completed groups.
   */
  public void setSecondaryFilter(IFilteringCondition value)
  {
    if (itemsFilter != value)
    {
      if (value instanceof IPersistable)
        value = (IFilteringCondition)propertyManager.setFlaggedValue(value, 4);
      itemsFilter = value;
      OnDataChanged(this, new ListChangedEventArgs(4, -1));
    }
  }

  private int getPageSize()
  {
    return pageSize;
  }

  /**
   * Flags slot 8 (PagingPageSize) and stores the returned value. setTop is its caller. page
   * assigns the field directly, so paging through page leaves this slot as it was.
   */
  private void setPageSize(int value)
  {
    pageSize = ((Integer)propertyManager.setFlaggedValue(Integer.valueOf(value), 8)).intValue();
  }

  private int getStartIndex()
  {
    return startIndex;
  }

  /**
   * Flags slot 9 (PagingStartIndex). As with setPageSize, page bypasses it.
   */
  private void setStartIndex(int value)
  {
    startIndex = ((Integer)propertyManager.setFlaggedValue(Integer.valueOf(value), 9)).intValue();
  }

  public DataFieldCollection getPivotingFields()
  {
    // Lazily created with OnDataChanged attached, like the grouping collection.
    if (pivotingFields == null)
    {
      pivotingFields = new DataFieldCollection();
      pivotingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
    }
    return pivotingFields;
  }

  public void setPivotingFields(DataFieldCollection value)
  {
    // Replaces the collection without attaching or raising OnDataChanged.
    pivotingFields = value;
  }

  public DataFieldCollection getSortingFields()
  {
    if (sortingFields == null)
    {
      sortingFields = new DataFieldCollection();
      sortingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
    }
    return sortingFields;
  }

  public ISortingExpression getSorting()
  {
    return sortingExpression;
  }

  /**
   * Flags slot 3 (SortingExpression) when the expression is persistable. Any different reference
   * clears the caches.
   */
  public void setSorting(ISortingExpression value)
  {
    if (sortingExpression != value)
    {
      if (value instanceof IPersistable)
        value = (ISortingExpression)propertyManager.setFlaggedValue(value, 3);
      sortingExpression = value;
      OnDataChanged(this, new ListChangedEventArgs(4, -1));
    }
  }

  public IFilteringCondition getThresholdFilter()
  {
    return thresholdFilter;
  }

  /**
   * Flags slot 6 (ThresholdGroupFilter). When a tree is built, leaf groups that match this filter
   * are moved under the threshold group.
   */
  public void setThresholdFilter(IFilteringCondition value)
  {
    if (thresholdFilter != value)
    {
      if (value instanceof IPersistable)
        value = (IFilteringCondition)propertyManager.setFlaggedValue(value, 6);
      thresholdFilter = value;
      OnDataChanged(this, new ListChangedEventArgs(4, -1));
    }
  }

  public String getThresholdGroupTitle()
  {
    return thresholdGroupTitle;
  }

  /**
   * Compared by value through String.AreEqual rather than by reference. The title is flagged in
   * slot 7 and the change clears the caches. It reaches the threshold group only when that group
   * is next created in buildGroupTree.
   */
  public void setThresholdGroupTitle(String value)
  {
    if (!com.belnevo.sfxnet.System.String.AreEqual(thresholdGroupTitle, value))
    {
      thresholdGroupTitle = ((String)propertyManager.setFlaggedValue(value, 7));
      OnDataChanged(this, new ListChangedEventArgs(4, -1));
    }
  }

  /**
   * Returns pageSize, which is -1 after setTop is called with zero or less.
   */
  public int getTop()
  {
    return pageSize;
  }

  /**
   * A positive value pages from the start: setTop(25) sets startIndex 0 and pageSize 25. Zero or
   * less stores -1 in both, which isPaged reads as no paging. OnDataChanged fires even when the
   * values did not change.
   */
  public void setTop(int value)
  {
    if (value <= 0)
    {
      setStartIndex(-1);
      setPageSize(-1);
    }
    else
    {
      setStartIndex(0);
      setPageSize(value);
    }
    OnDataChanged(this, new ListChangedEventArgs(4, -1));
  }

  /**
   * The threshold filter is not part of this test. A transformer with only a threshold filter set
   * therefore gets its source back untouched from filter.
   */
  private boolean needsProcessing()
  {
    return (hasGroupingFields()) || (hasPivotingFields()) || (needsSorting()) || (hasItemsFilter()) || (hasGroupsFilter()) || (isPaged());
  }

  /**
   * Fills one new row of dataTable. With pivoting, the first two columns take groupIndex and
   * itemIndex. The following columns take item's values at the positions listed in groupFields, in
   * list order. Example: with pivoting on and groupFields [3, 1], columns 0 to 3 receive
   * groupIndex, itemIndex, item[3] and item[1].
   */
  private void addRow(DataTableSource dataTable, List<Integer> groupFields, int groupIndex, int itemIndex, DataRowAccessor item)
  {
    DataRow row = dataTable.NewRow();
    int fieldIndex = 0;
    if (hasPivotingFields())
    {
      row.setItemObject(fieldIndex++, Int32.Box(groupIndex));
      row.setItemObject(fieldIndex++, Int32.Box(itemIndex));
    }
    try
    {
      IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)groupFields).GetEnumerator();
      while (enumerator.MoveNext())
      {
        int i = ((Integer)enumerator.getCurrent()).intValue();
        row.setItemObject(fieldIndex++, item.getItemObject(i));
      }
    }
    catch (Throwable ex)
    {
      throw ex;
    }
    dataTable.getRows().Add(row);
  }

  /**
   * Called at the end of loadProperties, where the collections may have been replaced by read
   * values that carry no handler.
   */
  private void reattachHandlers(IPersistReader reader)
  {
    if (pivotingFields != null)
      pivotingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
    if (groupingFields != null)
      groupingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
    if (sortingFields != null)
      sortingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
  }

  // Fills the aggregated values of a finished group and of its ancestors; drops it when the groups filter rejects it.
  private void completeGroup(TransformState state)
  {
    // The group's own columns are computed before the filter sees the group, so the filter can
    // test aggregated values.
    applyGroupFields(state.group);
    IDataGroup parent = state.group.getGroup();
    // state.hasFilter comes from needsGroupsFilter. aggregate sets it from getFilter() != null, and
    // buildGroupTree clears it when a provider takes the filter.
    if ((state.hasFilter) && (!getFilter().matches(state.group, fields)))
    {
      // The rejected group is the last entry of its parent, so countEmptyAncestors detaches it and
      // any ancestors it left empty. resultIndex is then lowered to depth minus that count when
      // that is smaller, and buildGroupTree uses it as the level where the next chain starts.
      int deleted = state.group.countEmptyAncestors();
      state.resultIndex = MathUtil.min(state.resultIndex, state.depth - deleted);
    }
    // Ancestors below the level where keys changed are finished and get their columns computed.
    // Example with depth 2: resultIndex 1 computes no ancestor, resultIndex 0 computes the level-1
    // parent, and -1, used for the last group, computes the parent and then the root.
    for (int level = 0; level < state.depth - state.resultIndex - 1; level++)
    {
      applyGroupFields((AnalysisDataTransformer.DataGroup)parent);
      parent = parent.getGroup();
    }
  }

  /**
   * Column i of the group receives field i's group value, and that is the slot a
   * DataGroupItemDescriptor with column index i reads back. values is sized from the descriptor
   * collection, so the loop needs at least as many descriptors as fields.
   */
  private void applyGroupFields(AnalysisDataTransformer.DataGroup group)
  {
    for (int i = 0; i < fields.getCount(); i++)
      group.setValueAt(i, ((DataField)fields.getAt(i)).getGroupValue((IDataGroup)group));
  }

  private void buildGroupTree(IEnumerable items)
  {
    // Builds only when no tree exists. aggregate, page with a handled provider, and OnDataChanged
    // clear groupTree to force a rebuild.
    if (groupTree == null)
    {
      cachedGroupedItems = null;
      // The threshold group of an earlier tree is not part of the new one.
      thresholdGroup = null;

      IIndexableEnumerable_1 allFields = getAllFields();
      // Items are filtered and then sorted by every grouping and pivoting field, unless a handled
      // provider does this itself. The loop below opens a new group whenever an item's keys differ
      // from the previous item's, so unsorted input would split one key into several groups.
      IEnumerable baseItems = applyQuery(allFields, items);
      IQueryableDataProvider provider = (baseItems instanceof IQueryableDataProvider) ? (IQueryableDataProvider)baseItems : null;
      if (provider != null)
      {
        // The provider's answers replace the local passes. canJoin decides providerHandled, a
        // provider that matches the groups filter or can sort clears needsGroupsFilter or
        // hasSorting, and canMove is called with the paging window. applyQuery above read
        // providerHandled before this reassignment.
        providerHandled = provider.canJoin(allFields, fields);
        needsGroupsFilter = ((providerHandled) && (provider.matchesCondition(getFilter(), fields)) ? false : needsGroupsFilter);
        hasSorting = ((providerHandled) && (provider.canSort(getSortingFields(), getSorting(), fields)) ? false : hasSorting);
        if (providerHandled)
          provider.canMove(startIndex, pageSize);
      }

      PropertyDescriptorCollection properties = fields.getPropertyDescriptors();
      // With providerHandled the tree has one level fewer: the provider's items fill the deepest
      // level directly, and no group level is built for the last field.
      groupTree = new AnalysisDataTransformer.GroupTree(allFields.getCount(), properties, providerHandled);

      // Number of group levels below the root that are built from keys. Example: two fields
      // without a provider give a tree depth of 4 and groupDepth 2. With a provider they give
      // depth 3 and groupDepth 1.
      int groupDepth = groupTree.getDepth() - 2;
      // Two key buffers: one receives the keys of the item being placed, the other holds those of
      // the previous item, which computeGroupKeys compares against.
      DataField.GroupDefinition[] definitions = new DataField.GroupDefinition[groupDepth];
      DataField.GroupDefinition[] alternateDefinitions = new DataField.GroupDefinition[groupDepth];
      boolean empty = true;
      // Group that receives items. It starts as the root and moves to the newest leaf group
      // whenever keys change.
      AnalysisDataTransformer.DataGroup group = groupTree.getRootGroup();
      try
      {
        com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = baseItems.GetObjectEnumerator();
        while (enumerator.MoveNext())
        {
          com.belnevo.sfxnet.System.Object item = enumerator.getCurrentObject();
          empty = false;

          IDataGroupItem groupItem = (item instanceof IDataGroupItem) ? (IDataGroupItem)item : null;
          // Raw items are wrapped so they can carry a parent group and expose the field
          // descriptors.
          if (groupItem == null)
            groupItem = new AnalysisDataTransformer.GroupItem(fields, item);

          // Example: previous keys (East, A) and new keys (East, B) give 1. The first item,
          // compared with an empty previous buffer, gives 0. Unchanged keys give -1, and the item
          // joins the current group.
          int firstDifference = computeGroupKeys(definitions, alternateDefinitions, groupItem, allFields);

          if (firstDifference >= 0)
          {
            // The root is skipped. On the first item there is no finished group to complete yet.
            if (group != groupTree.getRootGroup())
            {
              AnalysisDataTransformer.TransformState tempState = new AnalysisDataTransformer.TransformState(group, needsGroupsFilter, firstDifference, groupDepth);
              completeGroup(tempState);
              // completeGroup may lower the restart level when the groups filter removed the
              // finished group and left ancestors empty.
              firstDifference = tempState.resultIndex;
            }
            // Opens groups for the levels after firstDifference. With groupDepth 2,
            // firstDifference 0 makes a new level-1 and level-2 group under the root, and
            // firstDifference 1 makes a new level-2 group under the current level-1 group.
            group = groupTree.addGroupLevels(groupDepth - firstDifference, properties, definitions, allFields);

            AnalysisDataTransformer.DefinitionPair definitionsPair = new AnalysisDataTransformer.DefinitionPair(definitions, alternateDefinitions);
            // After the swap, the alternate buffer holds the keys just used, ready for the next
            // comparison. The other buffer is overwritten on the next change.
            swapDefinitions(definitionsPair);
            definitions = definitionsPair.definitions;
            alternateDefinitions = definitionsPair.alternateDefinitions;
          }

          boolean skipAdd = false;
          // When the provider joins but has not taken the groups filter, each item is tested
          // against that filter as a group and left out when it does not match.
          if ((providerHandled) && (needsGroupsFilter))
            skipAdd = !getFilter().matches((com.belnevo.sfxnet.System.Object)(IDataGroup)groupItem, fields);
          if (!skipAdd)
            group.addItem(groupItem);
        }
      }
      catch (Throwable ex)
      {
        throw ex;
      }
      // A non-empty run still has its last group open. Passing -1 completes that group together
      // with its ancestors up to the root. An empty source leaves the root with no children and no
      // computed values.
      if (!empty)
      {
        AnalysisDataTransformer.TransformState tempState = new AnalysisDataTransformer.TransformState(group, needsGroupsFilter, -1, groupDepth);
        completeGroup(tempState);
        int deleted = tempState.resultIndex;
      }
      if (hasThresholdFilter())
      {
        // Only leaf groups are tested against the threshold filter. Groups higher up are moved
        // only together with their parent chain.
        IIndexableEnumerable leaves = groupTree.getLeafItems();

        for (int i = 0; i < leaves.getCount(); i++)
        {
          IDataGroup g = (IDataGroup)leaves.getItemObject(i);
          // The threshold group itself ends up in this leaf list, because it is added as a child
          // of a group one level up. That is why it is skipped by reference.
          boolean removeGroup = (g != thresholdGroup) && (getThresholdFilter().matches((com.belnevo.sfxnet.System.Object)g, fields));
          if (removeGroup)
          {
            IDataGroup parent = g.getGroup();

            // Removing the last child of a parent also removes that parent, and so on upward,
            // stopping at the root.
            AnalysisDataTransformer.DataGroup.removeGroup(g);
            // Stepped back because removeGroup takes the group's entry out of the level list that
            // leaves is built on.
            i--;

            if (thresholdGroup == null)
            {
              int groupIndex = allFields.getCount();
              // With a provider, the threshold group gets its own child list and the last field,
              // and it is attached under the former parent of the first removed group. Without
              // one, addGroupLevels with the field count starts at the root, builds a fresh chain
              // down to the leaf level and returns its leaf as the threshold group.
              if (providerHandled)
              {
                thresholdGroup = new AnalysisDataTransformer.DataGroup(properties, null, new List(), (DataField)allFields.getItem(groupIndex - 1));
                thresholdGroup.setTitle(getThresholdGroupTitle());
                ((AnalysisDataTransformer.DataGroup)parent).addGroup(thresholdGroup);
              }
              else
              {
                // The chain takes no item's keys, so a null title falls back to the all-group
                // title here too, and no group's definition is moved onto the chain.
                thresholdGroup = groupTree.addGroupLevels(groupIndex, properties, new DataField.GroupDefinition[groupDepth], allFields);
                thresholdGroup.setTitle(getThresholdGroupTitle());
              }
            }

            // addGroup marks thresholdGroup as containing groups and makes it g's parent.
            thresholdGroup.addGroup(g);
          }
        }
        // With resultIndex equal to depth, completeGroup computes the threshold group's own
        // columns and no ancestor's. Example: two fields without a provider give
        // getGroupDepthIndex 2 and depth 2, so the ancestor loop bound is -1.
        if (thresholdGroup != null)
        {
          int index = groupTree.getGroupDepthIndex();
          AnalysisDataTransformer.TransformState tempState = new AnalysisDataTransformer.TransformState(thresholdGroup, needsGroupsFilter, index, allFields.getCount());
          completeGroup(tempState);
          int i = tempState.resultIndex;
        }
      }
    }
  }

  private IEnumerable applyItemsFilter(IEnumerable items)
  {
    IEnumerable processedItems = null;
    boolean filterLocally = true;
    IQueryableDataProvider provider = (items instanceof IQueryableDataProvider) ? (IQueryableDataProvider)items : null;
    if (provider != null)
    {
      // filterLocally means a local pass is still needed. It becomes false when the provider can
      // apply the secondary filter itself, and the provider is then returned unchanged.
      filterLocally = !provider.canFilter(getSecondaryFilter(), fields);
      processedItems = provider;
    }
    if (filterLocally)
      processedItems = filterItems(items, getSecondaryFilter());
    return processedItems;
  }

  /**
   * Keeps the source order and tests each item with condition against the current field set. The
   * result is a new list.
   */
  private IIndexableEnumerable filterItems(IEnumerable items, IFilteringCondition condition)
  {
    IList filteredItems = new List();
    try
    {
      com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = items.GetObjectEnumerator();
      while (enumerator.MoveNext())
      {
        com.belnevo.sfxnet.System.Object item = enumerator.getCurrentObject();
        if (condition.matches(item, fields))
          filteredItems.Add(item);
      }
    }
    catch (Throwable ex)
    {
      throw ex;
    }
    return (IIndexableEnumerable)IndexableFactory.ofList(filteredItems);
  }

  private IEnumerable getProcessedItems(IEnumerable items)
  {
    Object result = null;
    // Returns the cached result whatever items is passed. The cache lives until OnDataChanged or
    // aggregate clears it, and page drops it before each run.
    if (cachedResult != null)
      return cachedResult;
    // The order matters. Filtering first keeps excluded items out of the sort, and paging last
    // takes the window from the sorted sequence. Example: startIndex 10 and pageSize 5 return
    // positions 10 to 14 of the sorted, filtered items. restrictToMarks true lets a provider take
    // the sort.
    if (hasItemsFilter())
      items = applyItemsFilter(items);
    if (needsSorting())
      items = applySorting(items, true);
    if (isPaged())
      items = getPagedItems(items);
    cachedResult = items;
    return items;
  }

  /**
   * Called from buildGroupTree. It applies the secondary filter, then orders items by the grouping
   * and pivoting fields so that equal keys sit next to each other. An empty fieldNames leaves the
   * order as it is.
   */
  private IEnumerable applyQuery(IIndexableEnumerable_1<DataField> fieldNames, IEnumerable items)
  {
    if (hasItemsFilter())
      items = applyItemsFilter(items);
    if ((fieldNames != null) && (fieldNames.getCount() > 0))
      items = sortWithFields((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)fieldNames, items);
    return items;
  }

  /**
   * Gathers the pivot groups under one row group and gives each pivot key combination a column
   * number. It scans the level just above the deepest pivot level, walks each child pivot group up
   * through the pivot levels to build its key from titles, and keeps children whose walk ends at
   * group. groupDictionary and groupNames are shared across row groups, so column numbers follow
   * first appearance over the whole tree.
   */
  private List<IDataGroupItem> collectGroupItems(int groupFieldsCount, IDataGroup group, List<Integer> indexes, Dictionary<AnalysisDataTransformer.KeyWrapper<com.belnevo.sfxnet.System.Object>, Integer> groupDictionary, List<AnalysisDataTransformer.KeyWrapper<com.belnevo.sfxnet.System.Object>> groupNames)
  {
    List groupData = new List();
    // Example: one grouping and one pivoting field read level 1, the grouping groups, whose
    // children are the pivot groups. With no grouping field and one pivoting field it reads level
    // 0, the root.
    IEnumerable items = groupTree.getLevel(groupFieldsCount + pivotingFields.getCount() - 1);

    int itemIndex = 0;
    try
    {
      com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = items.GetObjectEnumerator();
      while (enumerator.MoveNext())
      {
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerable rowGroup = (IDataGroup)(IDataGroupItem)enumerator.getCurrentObject();
        try
        {
          IEnumerator rowEnumerator = rowGroup.GetEnumerator();
          while (rowEnumerator.MoveNext())
          {
            IDataGroupItem groupItem = (IDataGroupItem)rowEnumerator.getCurrent();
            AnalysisDataTransformer.KeyWrapper keys = new AnalysisDataTransformer.KeyWrapper<>(new com.belnevo.sfxnet.System.Object[pivotingFields.getCount()]);
            IDataGroup currentGroup = (IDataGroup)groupItem;

            // keys[0] receives the deepest pivot title and the last entry the first pivot title,
            // because the walk climbs one level per pivoting field.
            for (int i = 0; i < pivotingFields.getCount(); i++)
            {
              ((com.belnevo.sfxnet.System.Object[])keys.getKeys())[i] = com.belnevo.sfxnet.System.String.Box(currentGroup.getTitle());
              currentGroup = currentGroup.getGroup();
            }
            // After climbing past the pivot levels, currentGroup is the row-group ancestor.
            // Children that belong to other row groups are skipped.
            if (currentGroup == group)
            {
              Lookup.Entry entry = new Lookup.Entry(keys, 0);
              boolean containsKey = groupDictionary.TryGetValue(entry);
              int groupIndex = (Integer)entry.value;
              // A new combination takes the next column number, equal to the dictionary size
              // before it is added.
              if (!containsKey)
              {
                groupIndex = groupDictionary.getCount();
                groupNames.Add(keys);
                groupDictionary.Add(keys, groupIndex);
              }
              // indexes maps a column number to a position in groupData and is padded with -1 for
              // columns this row lacks. Example: row A has combinations X and Y (columns 0 and 1),
              // so its indexes are [0, 1]. Row B has Y and Z, so its indexes become [-1, 0, 1].
              while (indexes.getCount() <= groupIndex)
                indexes.Add(-1);
              indexes.setItem(groupIndex, Integer.valueOf(itemIndex));
              groupData.Add(groupItem);

              itemIndex++;
            }
          }
        }
        catch (Throwable ex)
        {
          throw ex;
        }
      }
      return groupData;
    }
    catch (Throwable ex)
    {
      throw ex;
    }
  }

  /**
   * Runs once per tree. It builds the full tree, replaces the row-group level with GroupProxy
   * objects whose columns are the pivot groups, and then rewrites the field descriptors to read
   * those columns.
   */
  private void buildPivotGroups(IEnumerable items)
  {
    if (groupTree == null)
    {
      buildGroupTree(items);

      Dictionary groupDictionary = new Dictionary();
      List groupNames = new List();

      int groupIndex = 0;
      // Row groups sit at the level that follows the grouping fields: level 0, the root, when
      // there are none, and level 2 with two grouping fields.
      if (hasGroupingFields())
        groupIndex += groupingFields.getCount();

      IIndexableEnumerable groupedItems = groupTree.getLevel(groupIndex);
      IDataGroup[] newGroups = new IDataGroup[groupedItems.getCount()];
      int resultIndex = 0;
      try
      {
        com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)groupedItems).GetObjectEnumerator();
        while (enumerator.MoveNext())
        {
          IDataGroup group = (IDataGroup)(IDataGroupItem)enumerator.getCurrentObject();
          List indexes = new List();
          List groupData = collectGroupItems(groupIndex, group, indexes, groupDictionary, groupNames);
          // The proxy keeps the row group's children and title and adds the column lookup built by
          // collectGroupItems.
          newGroups[(resultIndex++)] = new AnalysisDataTransformer.GroupProxy(group, groupData, Int32.Unbox((Integer[])indexes.ToArray()), group.getTitle());
        }
      }
      catch (Throwable ex)
      {
        throw ex;
      }
      // setLevel also cuts the tree off below this level, so the proxies become the leaf level
      // that getGroupedItems and getGroupedDataRange read.
      groupTree.setLevel(groupIndex, (com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)Array.Wrap(newGroups));
      // Descriptors are rewritten after all rows have been scanned, because groupNames must hold
      // every pivot column first.
      applyPivotDescriptors(groupNames);
    }
  }

  /**
   * Cached until buildGroupTree starts a new tree. With hasSorting the leaves are copied and
   * sorted locally, because applySorting with restrictToMarks false does not hand the sort to a
   * provider.
   */
  private IEnumerable getGroupedItems()
  {
    if (cachedGroupedItems == null)
    {
      cachedGroupedItems = groupTree.getLeafItems();
      if (hasSorting)
        cachedGroupedItems = applySorting(cachedGroupedItems, false);
    }
    return cachedGroupedItems;
  }

  /**
   * Unlike getGroupedItems, this sorts the leaves on each call and keeps no cache.
   */
  private IEnumerable getGroupedDataRange(int index, int length)
  {
    if (groupTree == null)
      throw new InvalidOperationException("Group tree was not formed before calling GetGroupedDataRange.");
    IIndexableEnumerable groupedItems = groupTree.getLeafItems();
    if (hasSorting)
      groupedItems = (IIndexableEnumerable)applySorting(groupedItems, false);

    // Example with 25 leaves: index 20 and length 10 return leaves 20 to 24. Index 30 returns an
    // empty list, with the capacity clamped to zero.
    int upperBound = MathUtil.min(index + length, groupedItems.getCount());
    List resultItems = new List(Math.max(upperBound - index, 0));

    for (int i = index; i < upperBound; i++)
      resultItems.Add(groupedItems.getItemObject(i));
    return IndexableFactory.ofList(resultItems);
  }

  /**
   * Grouping fields come before pivoting fields, and tree levels follow this order.
   * buildPivotGroups and collectGroupItems rely on it when they take the level after the grouping
   * fields as the row level. Without pivoting, the live grouping collection is returned, or an
   * empty array when there is none.
   */
  private IIndexableEnumerable_1<DataField> getAllFields()
  {
    Object unused = null;
    IIndexableEnumerable_1 fieldNames;
    if (!hasPivotingFields())
      fieldNames = hasGroupingFields() ? groupingFields : (IIndexableEnumerable_1)IndexableFactory.ofArray(new DataField[0]);
    else
    {
      int count = pivotingFields.getCount();
      if (hasGroupingFields())
        count += groupingFields.getCount();
      DataField[] cols = new DataField[count];

      int index = 0;
      if (hasGroupingFields())
      {
        try
        {
          IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)groupingFields).GetEnumerator();
          while (enumerator.MoveNext())
          {
            DataField c = (DataField)enumerator.getCurrent();
            cols[(index++)] = c;
          }
        }
        catch (Throwable ex)
        {
          throw ex;
        }
      }
      try
      {
        IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)pivotingFields).GetEnumerator();
        while (enumerator.MoveNext())
        {
          DataField c = (DataField)enumerator.getCurrent();
          cols[(index++)] = c;
        }
      }
      catch (Throwable ex)
      {
        throw ex;
      }
      fieldNames = IndexableFactory.ofArray(cols);
    }
    return fieldNames;
  }

  /**
   * Maps slots 0 to 6 to the nested objects that take part in change tracking. The sorting
   * expression and the three filters join only when they implement IPropertyManagerContainer;
   * otherwise their slot receives null.
   */
  private PropertyFlagSet.ContainerSet createPersistState()
  {
    PropertyFlagSet.ContainerSet handle = new PropertyFlagSet.ContainerSet(7);
    handle.addContainer(pivotingFields, 0);
    handle.addContainer(groupingFields, 1);
    handle.addContainer(sortingFields, 2);
    handle.addContainer((sortingExpression instanceof IPropertyManagerContainer) ? (IPropertyManagerContainer)sortingExpression : null, 3);
    handle.addContainer((itemsFilter instanceof IPropertyManagerContainer) ? (IPropertyManagerContainer)itemsFilter : null, 4);
    handle.addContainer((groupsFilter instanceof IPropertyManagerContainer) ? (IPropertyManagerContainer)groupsFilter : null, 5);
    handle.addContainer((thresholdFilter instanceof IPropertyManagerContainer) ? (IPropertyManagerContainer)thresholdFilter : null, 6);
    return handle;
  }

  /**
   * For each slot that shouldRead allows, the value is read by its persisted name and stored
   * through setFlaggedValue when the reader reports it as applied. When bit 0x1 of the reader
   * style is clear, a slot that was not applied goes through setChangedValue with null, or 0 for
   * the paging slots, and EnableUI is set to true directly.
   */
  private void loadProperties(IPersistReader reader)
  {
    boolean backwardCompatibility = false;
    if (!backwardCompatibility)
    {
      propertyManager.readFlags(reader);

      backwardCompatibility = (reader.getStyle() & 0x2) != 0;
      boolean reset = (reader.getStyle() & 0x1) == 0;
      boolean readAndApply = false;
      if (propertyManager.shouldRead(reader, 0))
      {
        IPersistReader.CollectionProperty p = new IPersistReader.CollectionProperty("Pivoting", pivotingFields, Type.FromClass(DataFieldCollection.class), null, readAndApply);
        ICollection value = reader.readCollectionProperty(p);
        readAndApply = p.flag;
        DataFieldCollection strongValue = (DataFieldCollection)value;
        if (readAndApply)
          pivotingFields = ((DataFieldCollection)propertyManager.setFlaggedValue(strongValue, 0));
      }
      if ((reset) && (!readAndApply))
        pivotingFields = ((DataFieldCollection)propertyManager.setChangedValue(0, null));
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 1))
      {
        IPersistReader.CollectionProperty p = new IPersistReader.CollectionProperty("Grouping", groupingFields, Type.FromClass(DataFieldCollection.class), null, readAndApply);
        ICollection value = reader.readCollectionProperty(p);
        readAndApply = p.flag;
        DataFieldCollection strongValue = (DataFieldCollection)value;
        if (readAndApply)
          groupingFields = ((DataFieldCollection)propertyManager.setFlaggedValue(strongValue, 1));
      }
      if ((reset) && (!readAndApply))
        groupingFields = ((DataFieldCollection)propertyManager.setChangedValue(1, null));
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 2))
      {
        IPersistReader.CollectionProperty p = new IPersistReader.CollectionProperty("Sorting", sortingFields, Type.FromClass(DataFieldCollection.class), null, readAndApply);
        ICollection value = reader.readCollectionProperty(p);
        readAndApply = p.flag;
        DataFieldCollection strongValue = (DataFieldCollection)value;
        if (readAndApply)
          sortingFields = ((DataFieldCollection)propertyManager.setFlaggedValue(strongValue, 2));
      }
      if ((reset) && (!readAndApply))
        sortingFields = ((DataFieldCollection)propertyManager.setChangedValue(2, null));
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 3))
      {
        IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("SortingExpression", (com.belnevo.sfxnet.System.Object)sortingExpression, null, readAndApply);
        com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(p);
        readAndApply = p.flag;
        ISortingExpression strongValue = (ISortingExpression)value;
        if (readAndApply)
          sortingExpression = ((ISortingExpression)propertyManager.setFlaggedValue(strongValue, 3));
      }
      if ((reset) && (!readAndApply))
        sortingExpression = ((ISortingExpression)propertyManager.setChangedValue(3, null));
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 4))
      {
        IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("ItemsFilter", (com.belnevo.sfxnet.System.Object)itemsFilter, null, readAndApply);
        com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(p);
        readAndApply = p.flag;
        IFilteringCondition strongValue = (IFilteringCondition)value;
        if (readAndApply)
          itemsFilter = ((IFilteringCondition)propertyManager.setFlaggedValue(strongValue, 4));
      }
      if ((reset) && (!readAndApply))
        itemsFilter = ((IFilteringCondition)propertyManager.setChangedValue(4, null));
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 5))
      {
        IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("GroupsFilter", (com.belnevo.sfxnet.System.Object)groupsFilter, null, readAndApply);
        com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(p);
        readAndApply = p.flag;
        IFilteringCondition strongValue = (IFilteringCondition)value;
        if (readAndApply)
          groupsFilter = ((IFilteringCondition)propertyManager.setFlaggedValue(strongValue, 5));
      }
      if ((reset) && (!readAndApply))
        groupsFilter = ((IFilteringCondition)propertyManager.setChangedValue(5, null));
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 6))
      {
        IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("ThresholdGroupFilter", (com.belnevo.sfxnet.System.Object)thresholdFilter, null, readAndApply);
        com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(p);
        readAndApply = p.flag;
        IFilteringCondition strongValue = (IFilteringCondition)value;
        if (readAndApply)
          thresholdFilter = ((IFilteringCondition)propertyManager.setFlaggedValue(strongValue, 6));
      }
      if ((reset) && (!readAndApply))
        thresholdFilter = ((IFilteringCondition)propertyManager.setChangedValue(6, null));
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 7))
      {
        IPersistReader.StringProperty p = new IPersistReader.StringProperty("ThresholdGroupTitle", null);
        boolean applied = reader.readStringProperty(p);
        String strongValue = p.value;
        readAndApply = applied;
        if (readAndApply)
          thresholdGroupTitle = ((String)propertyManager.setFlaggedValue(strongValue, 7));
      }
      if ((reset) && (!readAndApply))
        resetThresholdTitle();
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 8))
      {
        // The default here is 0, while the constructor's setTop(0) leaves -1. isPaged treats both
        // as no paging.
        IPersistReader.IntAttribute p = new IPersistReader.IntAttribute("PagingPageSize", 0);
        boolean applied = reader.readIntValue(p);
        int strongValue = p.value;
        readAndApply = applied;
        if (readAndApply)
          pageSize = ((Integer)propertyManager.setFlaggedValue(Integer.valueOf(strongValue), 8)).intValue();
      }
      if ((reset) && (!readAndApply))
        resetPageSize();
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 9))
      {
        IPersistReader.IntAttribute p = new IPersistReader.IntAttribute("PagingStartIndex", 0);
        boolean applied = reader.readIntValue(p);
        int strongValue = p.value;
        readAndApply = applied;
        if (readAndApply)
          startIndex = ((Integer)propertyManager.setFlaggedValue(Integer.valueOf(strongValue), 9)).intValue();
      }
      if ((reset) && (!readAndApply))
        resetStartIndex();
      readAndApply = false;
      if (propertyManager.shouldRead(reader, 10))
      {
        IPersistReader.BooleanProperty p = new IPersistReader.BooleanProperty("EnableUI", false);
        boolean applied = reader.readBooleanProperty(p);
        boolean strongValue = p.value;
        readAndApply = applied;
        if (readAndApply)
          setEnableUI(strongValue);
      }
      if ((reset) && (!readAndApply))
        setEnableUI(true);

      // The collections may be new objects after the reads above, so OnDataChanged is attached to
      // those that exist.
      reattachHandlers(reader);
    }
  }

  /**
   * Called by reset. It passes propertyManager to commitAll on the seven nested slots.
   */
  private void loadPropertyManager()
  {
    PropertyFlagSet.ContainerSet p = createPersistState();
    p.commitAll(propertyManager);
  }

  /**
   * The collection handlers name this method in a string, so its name has to match those strings.
   * Clearing fields means filter and page need a fresh aggregate call. cachedGroupedItems is left
   * as it is here and is cleared when buildGroupTree starts over.
   */
  public void OnDataChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs e)
  {
    fields = null;
    groupTree = null;
    cachedResult = null;
    if (dataChanged != null)
      dataChanged.Invoke(new Object[] { sender, e });
  }

  /**
   * A provider that accepts the window through canMove is returned as it is. Otherwise the items
   * are scanned in order, positions startIndex to startIndex+pageSize-1 are kept, and the scan
   * stops at the first position past the window.
   */
  private IEnumerable getPagedItems(IEnumerable items)
  {
    IQueryableDataProvider provider = (items instanceof IQueryableDataProvider) ? (IQueryableDataProvider)items : null;
    Object result = null;
    if ((provider != null) && (provider.canMove(startIndex, pageSize)))
      return provider;

    // Example: startIndex 10 and pageSize 5 give endIndex 15, so positions 10 to 14 are kept and
    // the loop breaks at 15.
    int endIndex = startIndex + pageSize;
    List resultItems = new List(pageSize);
    int index = 0;
    try
    {
      com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = items.GetObjectEnumerator();
      while (enumerator.MoveNext())
      {
        com.belnevo.sfxnet.System.Object item = enumerator.getCurrentObject();
        if ((index >= startIndex) && (index < endIndex))
          resultItems.Add(item);
        else if (index >= endIndex)
          break;
        index++;
      }
    }
    catch (Throwable ex)
    {
      throw ex;
    }
    return IndexableFactory.ofList(resultItems);
  }

  /**
   * Called by flush. It passes propertyManager to resetAll on the same seven slots.
   */
  private void savePropertyManager()
  {
    PropertyFlagSet.ContainerSet p = createPersistState();
    p.resetAll(propertyManager);
  }

  /**
   * Records slot 8 with 0, which isPaged treats as no paging, and stores the value setChangedValue
   * returns.
   */
  public void resetPageSize()
  {
    pageSize = ((Integer)propertyManager.setChangedValue(8, Integer.valueOf(0))).intValue();
  }

  /**
   * Records slot 9 with 0, which is the first position when a page size is set.
   */
  public void resetStartIndex()
  {
    startIndex = ((Integer)propertyManager.setChangedValue(9, Integer.valueOf(0))).intValue();
  }

  /**
   * Records slot 7 with null. A threshold group created afterwards then falls back to its
   * definition title or the all-group title.
   */
  public void resetThresholdTitle()
  {
    thresholdGroupTitle = ((String)propertyManager.setChangedValue(7, null));
  }

  /**
   * Writes this object's own flags for the node, then visits the nested slots one level deeper,
   * starting at index 0. The dirty and locked values that came in from addEntry are replaced by
   * false before the visit. Afterwards they report whether the visit found changes and whether it
   * was partial.
   */
  private void applyNodeState(AnalysisDataTransformer.ManagerContext e)
  {
    propertyManager.writeState(e.node, e.level, e.index);
    e.locked = false;
    e.dirty = e.locked;
    PropertyFlagSet.ContainerSet.VisitState f = new PropertyFlagSet.ContainerSet.VisitState(propertyManager, e.node, e.level + 1, 0, e.primary, e.dirty, e.locked);
    PropertyFlagSet.ContainerSet p = createPersistState();
    p.collectChanges(f);
    e.dirty = f.hasChanges;
    e.locked = f.isPartial;
  }

  /**
   * Reads this object's flags for the node if they are present, then passes the nested slots to
   * writeAll one level deeper with index 0.
   */
  private void applyStateAt(BinaryReader node, int level, int index, boolean primary)
  {
    propertyManager.readIfPresent(node, level, index);
    PropertyFlagSet.ContainerSet p = createPersistState();
    p.writeAll(propertyManager, node, level + 1, 0, primary);
  }

  /**
   * Writes the flags first, then each slot that shouldWrite allows, under the same names that
   * loadProperties reads.
   */
  private void saveProperties(IPersistWriter writer)
  {
    boolean backwardCompatibility = false;
    if (!backwardCompatibility)
    {
      propertyManager.writeFlags(writer);

      backwardCompatibility = (writer.getStyle() & 0x2) != 0;
      if (propertyManager.shouldWrite(writer, 0))
        writer.writeCollection("Pivoting", pivotingFields, Type.FromClass(DataFieldCollection.class), null);
      if (propertyManager.shouldWrite(writer, 1))
        writer.writeCollection("Grouping", groupingFields, Type.FromClass(DataFieldCollection.class), null);
      if (propertyManager.shouldWrite(writer, 2))
        writer.writeCollection("Sorting", sortingFields, Type.FromClass(DataFieldCollection.class), null);
      if (propertyManager.shouldWrite(writer, 3))
        writer.writeObject("SortingExpression", (com.belnevo.sfxnet.System.Object)sortingExpression, null);
      if (propertyManager.shouldWrite(writer, 4))
        writer.writeObject("ItemsFilter", (com.belnevo.sfxnet.System.Object)itemsFilter, null);
      if (propertyManager.shouldWrite(writer, 5))
        writer.writeObject("GroupsFilter", (com.belnevo.sfxnet.System.Object)groupsFilter, null);
      if (propertyManager.shouldWrite(writer, 6))
        writer.writeObject("ThresholdGroupFilter", (com.belnevo.sfxnet.System.Object)thresholdFilter, null);
      if (propertyManager.shouldWrite(writer, 7))
        writer.writeString("ThresholdGroupTitle", thresholdGroupTitle);
      if (propertyManager.shouldWrite(writer, 8))
        writer.writeIntValue("PagingPageSize", pageSize);
      if (propertyManager.shouldWrite(writer, 9))
        writer.writeIntValue("PagingStartIndex", startIndex);

      // EnableUI is written on every call, while loading it is gated by shouldRead.
      writer.writeBoolean("EnableUI", isEnableUI());
    }
  }

  /**
   * Grouping and pivoting fields get a single descriptor with column -1, which on a GroupProxy
   * reads the row group itself. Every other field of the set gets one descriptor per pivot column,
   * named after its first descriptor and the column key text, which reads that column's pivot
   * group and then its value through the wrapped descriptor. A row with no group for a column
   * yields null.
   */
  private void applyPivotDescriptors(List<AnalysisDataTransformer.KeyWrapper<com.belnevo.sfxnet.System.Object>> groupNames)
  {
    if (hasGroupingFields())
    {
      try
      {
        IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)groupingFields).GetEnumerator();
        while (enumerator.MoveNext())
        {
          DataField field = (DataField)enumerator.getCurrent();
          field.setDescriptors(new PropertyDescriptor[] { new AnalysisDataTransformer.PivotPropertyDescriptor(field.getDescriptors()[0]) });
        }
      }
      catch (Throwable ex)
      {
        throw ex;
      }
    }
    try
    {
      IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)pivotingFields).GetEnumerator();
      while (enumerator.MoveNext())
      {
        DataField field = (DataField)enumerator.getCurrent();
        field.setDescriptors(new PropertyDescriptor[] { new AnalysisDataTransformer.PivotPropertyDescriptor(field.getDescriptors()[0]) });
      }
    }
    catch (Throwable ex)
    {
      throw ex;
    }
    try
    {
      IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)fields).GetEnumerator();
      while (enumerator.MoveNext())
      {
        DataField field = (DataField)enumerator.getCurrent();
        // Example: a field named Amount with columns "A-B" and "C-D" gets descriptors Amount-A-B
        // and Amount-C-D, reading columns 0 and 1.
        if ((pivotingFields.findField(field.getID()) == null) && ((!hasGroupingFields()) || (groupingFields.findField(field.getID()) == null)))
        {
          PropertyDescriptor[] descs = new PropertyDescriptor[groupNames.getCount()];
          for (int i = 0; i < groupNames.getCount(); i++)
            descs[i] = new AnalysisDataTransformer.PivotPropertyDescriptor(field.getDescriptors()[0], ((AnalysisDataTransformer.KeyWrapper)groupNames.getItem(i)).ToString(), i);
          field.setDescriptors(descs);
        }
      }
      return;
    }
    catch (Throwable ex)
    {
      throw ex;
    }
  }

  /**
   * Reports whether slot 8 (PagingPageSize) was changed. The two checks below do the same for
   * slots 9 and 7.
   */
  private boolean hasPageSizeSet()
  {
    return propertyManager.isChanged(8);
  }

  private boolean hasStartIndexSet()
  {
    return propertyManager.isChanged(9);
  }

  private boolean hasThresholdTitleSet()
  {
    return propertyManager.isChanged(7);
  }

  public void resolveReferences(DataFieldCollection value)
  {
    // Resolves the grouping, pivoting and sorting fields against value, so fields read back from
    // persisted settings are replaced by the consumer's fields of the same ID.
    if (pivotingFields != null)
      pivotingFields.resolveAgainst(value);
    if (groupingFields != null)
      groupingFields.resolveAgainst(value);
    if (sortingFields != null)
      sortingFields.resolveAgainst(value);
  }

  /**
   * Starts a new run. It stores the field set, drops the tree and flat cache, and sets the
   * provider-related flags again from the current settings.
   */
  public void aggregate(DataFieldCollection fieldSet, IEnumerable dataSource)
  {
    fields = fieldSet;
    groupTree = null;
    cachedResult = null;

    // A later buildGroupTree may clear these two flags when the provider takes the groups filter
    // or the sort.
    needsGroupsFilter = hasGroupsFilter();
    hasSorting = needsSorting();
    providerHandled = false;
    IQueryableDataProvider provider = (dataSource instanceof IQueryableDataProvider) ? (IQueryableDataProvider)dataSource : null;

    if (provider != null)
      provider.refresh();
    if ((hasGroupingFields()) || (hasPivotingFields()))
    {
      // providerHandled was just set to false, so with grouping or pivoting, each field that has
      // descriptors gets a DataGroupItemDescriptor with its position i. That descriptor reads
      // column i of a DataGroup.
      if (!providerHandled)
        for (int i = 0; i < fieldSet.getCount(); i++)
        {
          DataField field = (DataField)fieldSet.getAt(i);
          if (field.getDescriptors() != null)
            field.setDescriptors(new PropertyDescriptor[] { new AnalysisDataTransformer.DataGroupItemDescriptor(field.getDescriptors()[0], i) });
        }
      if (provider != null)
      {
        boolean canFilter = true;
        if (getSecondaryFilter() != null)
          canFilter = provider.canFilter(getSecondaryFilter(), fields);
        // The provider takes the join only if it can also apply the secondary filter, or when no
        // secondary filter is set.
        providerHandled = ((canFilter) && (provider.canJoin(getAllFields(), fields)));
        provider.refresh();
      }
      // When the provider declines, the descriptors installed above are wrapped again.
      if ((provider != null) && (!providerHandled))
        for (int i = 0; i < fieldSet.getCount(); i++)
        {
          DataField field = (DataField)fieldSet.getAt(i);
          if (field.getDescriptors() != null)
            field.setDescriptors(new PropertyDescriptor[] { new AnalysisDataTransformer.DataGroupItemDescriptor(field.getDescriptors()[0], i) });
        }
    }
    groupTree = null;
    // Pivot groups are built here, not later, so the per-column descriptors exist when aggregate
    // returns.
    if (hasPivotingFields())
      buildPivotGroups(dataSource);
  }

  public IEnumerable page(int startIndex, int pageSize, IEnumerable dataSource, boolean performSorting)
  {
    // Sets the window directly, bypassing setPageSize and setStartIndex, so no persistence flag is
    // changed and OnDataChanged is not raised.
    this.startIndex = startIndex;
    this.pageSize = pageSize;
    // The flat result cached for another range does not serve this one, nor does a group tree
    // whose rows a provider read for another range.
    cachedResult = null;
    if (providerHandled)
      groupTree = null;
    IEnumerable result = null;
    boolean alreadyPaged = false;

    IQueryableDataProvider provider = (dataSource instanceof IQueryableDataProvider) ? (IQueryableDataProvider)dataSource : null;
    // Grouped output is built from the tree unless performSorting asks for the flat pipeline. A
    // tree that already exists is reused, since both builders return early while groupTree is set.
    if ((!performSorting) && ((hasPivotingFields()) || (hasGroupingFields())))
    {
      if (hasPivotingFields())
        buildPivotGroups(dataSource);
      else
        buildGroupTree(dataSource);
      // With providerHandled, the provider received this window through canMove when
      // buildGroupTree ran again, so its leaves are returned whole. Otherwise the leaves are
      // sliced here.
      if (providerHandled)
        result = getGroupedItems();
      else
        result = getGroupedDataRange(startIndex, pageSize);
      alreadyPaged = true;
    }
    else
    {
      List addedFields = new List();
      // Grouping fields missing from the sorting fields are inserted at their grouping position,
      // so the flat result is ordered by group first. Example: grouping [Region, City] and sorting
      // [Amount] become [Region, City, Amount] for this call. The handler is detached meanwhile so
      // the inserts do not clear the caches.
      if (performSorting)
      {
        getSortingFields().removeListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
        for (int f = 0; f < getGroupingFields().getCount(); f++)
          if (!getSortingFields().Contains(getGroupingFields().getAt(f)))
          {
            addedFields.Add((DataField)getGroupingFields().getAt(f));
            getSortingFields().Insert(f, getGroupingFields().getAt(f));
          }
        sortingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
      }
      result = getProcessedItems(dataSource);
      alreadyPaged = true;

      // The inserted fields are removed again with the handler detached, so the caller's sorting
      // list is restored without clearing caches.
      if (performSorting)
      {
        sortingFields.removeListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
        try
        {
          IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)addedFields).GetEnumerator();
          while (enumerator.MoveNext())
          {
            DataField field = (DataField)enumerator.getCurrent();
            getSortingFields().Remove(field);
          }
        }
        catch (Throwable ex)
        {
          throw ex;
        }
        sortingFields.addListChangedHandler(new ListChangedEventHandler(this, "OnDataChanged"));
      }
    }
    if ((!alreadyPaged) && ((result instanceof IIndexableEnumerable)))
    {
      List resultItems = new List();
      IIndexableEnumerable resultList = (result instanceof IIndexableEnumerable) ? (IIndexableEnumerable)result : null;

      int endIndex = startIndex + pageSize;
      if (endIndex > resultList.getCount())
        endIndex = resultList.getCount();
      for (int i = startIndex; i < endIndex; i++)
        resultItems.Add(resultList.getItemObject(i));
      result = resultItems;
    }
    return result;
  }

  public IEnumerable filter(DataFieldCollection fieldSet, IEnumerable dataSource)
  {
    Object processedData = null;
    IEnumerable result = null;
    // Returns dataSource itself when no grouping, pivoting, sorting, filtering or paging is set.
    if (needsProcessing())
    {
      // Without grouping or pivoting the flat pipeline runs. Otherwise the tree is built, or
      // reused while groupTree is set, and its leaf groups are returned, sliced when paging is on
      // and no provider has paged them already.
      if ((!hasPivotingFields()) && (!hasGroupingFields()))
        result = getProcessedItems(dataSource);
      else
      {
        if (hasPivotingFields())
          buildPivotGroups(dataSource);
        else
          buildGroupTree(dataSource);
        if (isPaged() && !providerHandled)
          result = getGroupedDataRange(startIndex, pageSize);
        else
          result = getGroupedItems();
      }
    }
    else
      result = dataSource;
    return result;
  }

  public void readFrom(IPersistReader reader)
  {
    loadProperties(reader);
  }

  public void writeTo(IPersistWriter writer)
  {
    saveProperties(writer);
  }

  public void reset()
  {
    loadPropertyManager();
  }

  public void flush()
  {
    savePropertyManager();
  }

  /**
   * The node's expanded, selected and visible values map to primary, dirty and locked. After
   * applyNodeState, selected receives whether changes were found and visible whether the visit was
   * partial.
   */
  public void addEntry(IPropertyManagerContainer.NodeState e)
  {
    AnalysisDataTransformer.ManagerContext context = new AnalysisDataTransformer.ManagerContext(e.node, e.level, e.index, e.expanded, e.selected, e.visible);
    applyNodeState(context);
    e.selected = context.dirty;
    e.visible = context.locked;
  }

  public void setEntry(BinaryReader node, int level, int index, boolean primary)
  {
    applyStateAt(node, level, index, primary);
  }

  /**
   * restrictToMarks true lets a provider sort when canSort agrees. With false, a provider's items
   * are still copied and sorted locally.
   */
  private IEnumerable applySorting(IEnumerable items, boolean restrictToMarks)
  {
    IEnumerable processedItems = null;
    boolean sortLocally = true;
    IQueryableDataProvider provider = (items instanceof IQueryableDataProvider) ? (IQueryableDataProvider)items : null;
    if (provider != null)
    {
      // The local comparer orders by the sorting fields and then the sorting expression, without
      // replacing nulls.
      if (restrictToMarks)
        sortLocally = !provider.canSort(sortingFields, sortingExpression, fields);
      processedItems = provider;
    }
    if (sortLocally)
      processedItems = sortItems(items, (IComparer_1)new AnalysisDataTransformer.SortingComparer(sortingFields, fields, sortingExpression, false));
    return processedItems;
  }

  /**
   * Copies the items into a new list and sorts that list with sorter, so the source is left
   * unchanged.
   */
  private IIndexableEnumerable sortItems(IEnumerable items, IComparer_1<com.belnevo.sfxnet.System.Object> sorter)
  {
    List sortedItems = new List();
    try
    {
      com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = items.GetObjectEnumerator();
      while (enumerator.MoveNext())
        sortedItems.Add(enumerator.getCurrentObject());
    }
    catch (Throwable ex)
    {
      throw ex;
    }
    sortedItems.Sort(sorter);
    return (IIndexableEnumerable)IndexableFactory.ofList(sortedItems);
  }

  /**
   * Orders by the grouping and pivoting fields with nullsAsDefault true, so nulls are replaced and
   * compared the same way computeGroupKeys groups them. The sorting expression only breaks ties. A
   * handled provider is returned as it is.
   */
  private IEnumerable sortWithFields(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<DataField> fieldNames, IEnumerable items)
  {
    IQueryableDataProvider provider = (items instanceof IQueryableDataProvider) ? (IQueryableDataProvider)items : null;
    IEnumerable result = null;
    if ((provider != null) && (providerHandled))
      result = provider;
    else
      result = sortItems(items, (IComparer_1)new AnalysisDataTransformer.SortingComparer(fieldNames, fields, sortingExpression, true));
    return result;
  }

  /**
   * DefinitionPair carries both arrays so that this static method can swap the references. The
   * caller reads them back after the call.
   */
  private static void swapDefinitions(AnalysisDataTransformer.DefinitionPair definitions)
  {
    DataField.GroupDefinition[] t = definitions.definitions;
    definitions.definitions = definitions.alternateDefinitions;
    definitions.alternateDefinitions = t;
  }

  // Returns the index of the first grouping level whose key differs from the previous item, or -1.
  private int computeGroupKeys(DataField.GroupDefinition[] definitions, DataField.GroupDefinition[] alternateDefinitions, IDataGroupItem item, IIndexableEnumerable_1<DataField> fieldNames)
  {
    int changed = -1;
    for (int i = 0; i < definitions.length; i++)
    {
      DataField field = (DataField)fieldNames.getItem(i);
      com.belnevo.sfxnet.System.Object value = field.convertValue((com.belnevo.sfxnet.System.Object)item);
      // Null is replaced by the field's null value under the same condition as in SortingComparer
      // with nullsAsDefault, so sorting and grouping agree on where nulls fall.
      if ((com.belnevo.sfxnet.System.Object.op_Equality(value, null)) && (field.getNullUsage() == 1))
        value = field.getNullValue();
      DataField.GroupDefinition definition = alternateDefinitions[i];
      if (definition != null)
      {
        // A value that the previous item's definition contains keeps the same definition object,
        // so distinct values covered by one definition share a group.
        if (definition.contains(value))
        {
          definitions[i] = alternateDefinitions[i];
        }
        else
        {
          // A new definition is requested from the field's group membership, and changed records
          // the first level where this happens. Levels below it may still reuse the previous
          // definition object, which the new group takes over through setGroup in the DataGroup
          // constructor.
          definitions[i] = field.getGroupMembership().getGroupDefinition(value, field.getSortDirection(), fields);
          if (changed < 0)
            changed = i;
        }
      }
      else
      {
        definitions[i] = field.getGroupMembership().getGroupDefinition(value, field.getSortDirection(), fields);
        if (changed < 0)
          changed = i;
      }
    }
    return changed;
  }

  /**
   * Copies references, so the copy shares the field collections, filters, tree and listener with
   * the source. Handlers on the shared collections still call the source's OnDataChanged.
   * propertyManager is the one field copied through copyFrom.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((AnalysisDataTransformer)obj);
    enableUI = ((AnalysisDataTransformer)obj).enableUI;
    dataChanged = ((AnalysisDataTransformer)obj).dataChanged;
    fields = ((AnalysisDataTransformer)obj).fields;
    cachedGroupedItems = ((AnalysisDataTransformer)obj).cachedGroupedItems;
    groupingFields = ((AnalysisDataTransformer)obj).groupingFields;
    groupsFilter = ((AnalysisDataTransformer)obj).groupsFilter;
    groupTree = ((AnalysisDataTransformer)obj).groupTree;
    itemsFilter = ((AnalysisDataTransformer)obj).itemsFilter;
    needsGroupsFilter = ((AnalysisDataTransformer)obj).needsGroupsFilter;
    hasSorting = ((AnalysisDataTransformer)obj).hasSorting;
    pageSize = ((AnalysisDataTransformer)obj).pageSize;
    startIndex = ((AnalysisDataTransformer)obj).startIndex;
    pivotingFields = ((AnalysisDataTransformer)obj).pivotingFields;
    providerHandled = ((AnalysisDataTransformer)obj).providerHandled;
    cachedResult = ((AnalysisDataTransformer)obj).cachedResult;
    sortingExpression = ((AnalysisDataTransformer)obj).sortingExpression;
    sortingFields = ((AnalysisDataTransformer)obj).sortingFields;
    thresholdGroup = ((AnalysisDataTransformer)obj).thresholdGroup;
    thresholdFilter = ((AnalysisDataTransformer)obj).thresholdFilter;
    thresholdGroupTitle = ((AnalysisDataTransformer)obj).thresholdGroupTitle;
    propertyManager.copyFrom(((AnalysisDataTransformer)obj).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();

    resetPropertyManager();
  }

  /**
   * Replaces the flag set with a new one. _initializeValueTypeFields calls it.
   */
  public void resetPropertyManager()
  {
    propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  private static String[] persistNames = null;

  public AnalysisDataTransformer()
  {
    // initialize receives the slot names and an array holding 10, the EnableUI slot number.
    propertyManager.initialize(persistNames, new int[] { 10 });
    // Leaves startIndex and pageSize at -1, flagging slots 9 and 8. setEnableUI then sets the UI
    // flag to true without flagging.
    setTop(0);
    setEnableUI(true);
  }

  /**
   * Updates the handler without a lock. It combines e with the handler read last, tries to swap
   * the result in with CompareExchange, and repeats when the value found by the exchange differs
   * from the one it combined, meaning the field changed in between.
   */
  public void addListener(ListChangedEventHandler e)
  {
    ListChangedEventHandler dataChanged = this.dataChanged;
    Object unused = null;
    ListChangedEventHandler previous;
    do
    {
      previous = dataChanged;
      ListChangedEventHandler combined = (ListChangedEventHandler)Delegate.Combine(previous, e);
      DelegateHelper.ExchangeState state = new DelegateHelper.ExchangeState(this.dataChanged, combined, previous);
      ListChangedEventHandler original = (ListChangedEventHandler)DelegateHelper.CompareExchange(state);
      this.dataChanged = (ListChangedEventHandler)state.target;
      dataChanged = original;
    }
    while (dataChanged != previous);
  }

  /**
   * Same retry loop as addListener, but it removes e from the combined handler.
   */
  public void removeListener(ListChangedEventHandler e)
  {
    ListChangedEventHandler dataChanged = this.dataChanged;
    Object unused = null;
    ListChangedEventHandler previous;
    do
    {
      previous = dataChanged;
      ListChangedEventHandler remaining = (ListChangedEventHandler)Delegate.Remove(previous, e);
      DelegateHelper.ExchangeState state = new DelegateHelper.ExchangeState(this.dataChanged, remaining, previous);
      ListChangedEventHandler original = (ListChangedEventHandler)DelegateHelper.CompareExchange(state);
      this.dataChanged = (ListChangedEventHandler)state.target;
      dataChanged = original;
    }
    while (dataChanged != previous);
  }

  static
  {
    // The order must match PersistIndexes and the slot numbers used by the setters, loadProperties
    // and saveProperties. The static block runs after the null initializer above and before any
    // constructor reads the array.
    persistNames = new String[] { "Pivoting", "Grouping", "Sorting", "SortingExpression", "ItemsFilter", "GroupsFilter", "ThresholdGroupFilter", "ThresholdGroupTitle", "PagingPageSize", "PagingStartIndex", "EnableUI" };
  }

  /**
   * Group node whose children live in a list shared by all groups of the next level; it owns count
   * entries starting at itemOffset. Ranges stay contiguous because buildGroupTree adds items in
   * key order, so a group's children are appended before the next sibling group at that level is
   * created. values holds the computed field values, and as ICustomTypeDescriptor the node exposes
   * the field descriptors to binding.
   */
  public static final class DataGroup extends com.belnevo.sfxnet.System.Object
    implements IColumnarDataGroup, IDataGroup, IDataGroupItem, IIndexableEnumerable, IIndexableEnumerable_1<IDataGroupItem>, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<IDataGroupItem>, IEnumerable, ICustomTypeDescriptor
  {
    private boolean containsGroups = false;
    private int count = 0;
    private IDataGroup parent = null;
    private IList<IDataGroupItem> items = null;
    /**
     * One computed value per field descriptor, written by applyGroupFields and read through
     * getColumn.
     */
    private com.belnevo.sfxnet.System.Object[] values = null;
    /**
     * Size of the shared list when this group was created. Example: if level 2's list holds 3
     * entries when group B is created, B's children start at entry 3.
     */
    private int itemOffset = 0;
    /**
     * Key definition chosen by computeGroupKeys. It is null for the root and for a threshold
     * group, which then fall back in getTitle.
     */
    private DataField.GroupDefinition definition = null;
    private DataField field = null;
    private PropertyDescriptorCollection descriptors = null;

    public boolean isContainsGroups()
    {
      // Returns containsGroups, which only addGroup sets and clearItems resets. It is true once a child
      // group has been added through addGroup.
      return containsGroups;
    }

    private void setContainsGroups(boolean value)
    {
      containsGroups = value;
    }

    public int getCount()
    {
      return count;
    }

    private void setCount(int value)
    {
      count = value;
    }

    public IDataGroup getGroup()
    {
      return parent;
    }

    public void setGroup(IDataGroup value)
    {
      parent = value;
    }

    public PropertyDescriptorCollection getItemDescriptors()
    {
      return descriptors;
    }

    /**
     * Reported as collapsed, while GroupProxy reports itself as expanded.
     */
    public boolean isExpanded()
    {
      return false;
    }

    public int getColumnCount()
    {
      return 0;
    }

    private String m_title = null;

    /**
     * Uses the explicit title first, then the key definition's title, then the resource title that
     * the root ends up with.
     */
    public String getTitle()
    {
      return m_title != null ? m_title : definition != null ? definition.getTitle() : DataResources.getAllGroupTitle();
    }

    public void setTitle(String value)
    {
      m_title = value;
    }

    /**
     * index is relative to the group's start in the shared list and is not checked against count.
     */
    public IDataGroupItem getItemT(int index)
    {
      return (IDataGroupItem)items.getItem(itemOffset + index);
    }

    public IDataGroupItem getItem(int index)
    {
      return getItemT(index);
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int index)
    {
      return (com.belnevo.sfxnet.System.Object)getItemT(index);
    }

    public DataGroup(PropertyDescriptorCollection descriptors, DataField.GroupDefinition value, IList<IDataGroupItem> items, DataField field)
    {
      this.descriptors = descriptors;
      values = new com.belnevo.sfxnet.System.Object[descriptors.getCount()];
      this.items = items;
      itemOffset = items.getCount();
      this.field = field;
      definition = value;
      if (definition == null)
        return;
      // Links the definition back to this group, so a reused definition ends up pointing at the
      // newest group built with it.
      definition.setGroup((IDataGroup)this);
    }

    public void addGroup(IDataGroup value)
    {
      addItem((IDataGroupItem)value);
      setContainsGroups(true);
    }

    /**
     * Appends at the end of the shared list. That position lies inside this group's range only
     * while no later group at this level has taken entries.
     */
    public void addItem(IDataGroupItem value)
    {
      setCount(getCount() + 1);
      value.setGroup(this);
      items.Add(value);
    }

    public void addItems(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<IDataGroupItem> value)
    {
      try
      {
        IEnumerator enumerator = value.GetEnumerator();
        while (enumerator.MoveNext())
        {
          IDataGroupItem item = (IDataGroupItem)enumerator.getCurrent();
          addItem(item);
        }
        return;
      }
      catch (Throwable ex)
      {
        throw ex;
      }
    }

    /**
     * Resets the counters only; the shared list keeps its entries.
     */
    public void clearItems()
    {
      setContainsGroups(false);
      setCount(0);
    }

    public com.belnevo.sfxnet.System.Object getColumn(int index)
    {
      return values[index];
    }

    /**
     * Walks up the parents to the group built for column's field ID and returns that group's
     * title. It returns null when column is null or when a group without a field, such as the
     * root, is reached first.
     */
    public String getTitleFor(DataField column)
    {
      Object result = null;
      if ((column == null) || (field == null))
        return null;
      if (com.belnevo.sfxnet.System.String.AreEqual(column.getID(), field.getID()))
        result = getTitle();
      else if (getGroup() != null)
        result = getGroup().getTitleFor(column);
      return (String)result;
    }

    // Removes the trailing item from each ancestor left empty and returns how many levels were emptied.
    public int countEmptyAncestors()
    {
      com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object)getGroup();
      AnalysisDataTransformer.DataGroup parentGroup = (obj instanceof AnalysisDataTransformer.DataGroup) ? (AnalysisDataTransformer.DataGroup)obj : null;
      if ((parentGroup != null) && (parentGroup.removeLastItem()) && (parentGroup.getCount() == 0))
        return 1 + parentGroup.countEmptyAncestors();
      return 0;
    }

    /**
     * Takes group out of its parent's range in the shared list and moves the offsets of later
     * sibling groups back by one.
     */
    public static void removeGroup(IDataGroup group)
    {
      com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object)group.getGroup();
      AnalysisDataTransformer.DataGroup parentGroup = (obj instanceof AnalysisDataTransformer.DataGroup) ? (AnalysisDataTransformer.DataGroup)obj : null;
      if (parentGroup != null)
        if (parentGroup.getCount() == 1)
        {
          // A parent left with no child gives up its one entry of the shared list, is cleared, and
          // is then removed from its own parent. The root has no parent and stays.
          parentGroup.items.RemoveAt(parentGroup.itemOffset);
          parentGroup.shiftFollowingGroups(parentGroup.itemOffset);
          parentGroup.clearItems();
          if (parentGroup.getGroup() != null)
            removeGroup(parentGroup);
        }
        else
        {
          // Scans the parent's range by reference and steps back after each removal, so the entry
          // that moved into place is checked too.
          for (int i = 0; i < parentGroup.getCount(); i++)
            if (parentGroup.getItemT(i) == group)
            {
              parentGroup.items.RemoveAt(parentGroup.itemOffset + i);
              parentGroup.setCount(parentGroup.getCount() - 1);
              parentGroup.shiftFollowingGroups(parentGroup.itemOffset + i);
              i--;
            }
        }
    }

    // The groups of this level whose children follow the removed entry of the shared list
    // (position) find them one place earlier.
    private void shiftFollowingGroups(int position)
    {
      // Only groups found in this group's parent's list are checked and adjusted.
      com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object)getGroup();
      AnalysisDataTransformer.DataGroup parentGroup = (obj instanceof AnalysisDataTransformer.DataGroup) ? (AnalysisDataTransformer.DataGroup)obj : null;
      if (parentGroup != null)
        for (int i = 0; i < parentGroup.items.getCount(); i++)
        {
          com.belnevo.sfxnet.System.Object obj1 = (com.belnevo.sfxnet.System.Object)parentGroup.items.getItem(i);
          AnalysisDataTransformer.DataGroup g = (obj1 instanceof AnalysisDataTransformer.DataGroup) ? (AnalysisDataTransformer.DataGroup)obj1 : null;
          if ((g != null) && (g.items == items) && (g.itemOffset > position))
            g.itemOffset -= 1;
        }
    }

    /**
     * Drops the last entry of the shared list and counts it against this group. This assumes that
     * entry is this group's newest child, which holds in completeGroup, where the rejected group
     * was the latest entry appended. Returns false for an empty group.
     */
    private boolean removeLastItem()
    {
      boolean result = false;
      if (getCount() <= 0)
        return false;
      setCount(getCount() - 1);
      items.RemoveAt(items.getCount() - 1);
      return true;
    }

    public void setValueAt(int column, com.belnevo.sfxnet.System.Object value)
    {
      values[column] = value;
    }

    /**
     * Enumerates the count entries that start at itemOffset in the shared list.
     */
    public IEnumerator<IDataGroupItem> GetEnumerator()
    {
      return new AnalysisDataTransformer.DataGroup.GroupEnumerator<>(items, itemOffset, getCount());
    }

    public com.belnevo.sfxnet.System.Collections.IEnumerator GetObjectEnumerator()
    {
      return new AnalysisDataTransformer.DataGroup.GroupEnumerator<>(items, itemOffset, getCount());
    }

    public AttributeCollection getAttributes()
    {
      return new AttributeCollection(new Attribute[0]);
    }

    public String getClassName()
    {
      return Type.FromClass(AnalysisDataTransformer.DataGroup.class).getName();
    }

    public String getComponentName()
    {
      return null;
    }

    public TypeConverter getConverter()
    {
      return null;
    }

    public EventDescriptor getDefaultEvent()
    {
      return null;
    }

    public PropertyDescriptor getDefaultProperty()
    {
      return null;
    }

    public com.belnevo.sfxnet.System.Object getEditor(Type editorBaseType)
    {
      return null;
    }

    public EventDescriptorCollection getEvents()
    {
      return new EventDescriptorCollection(new EventDescriptor[0]);
    }

    public EventDescriptorCollection getEvents(Attribute[] attributes)
    {
      return new EventDescriptorCollection(new EventDescriptor[0]);
    }

    /**
     * Returns the field descriptors given at construction, so binding reads group columns through
     * them.
     */
    public PropertyDescriptorCollection getProperties()
    {
      return descriptors;
    }

    public PropertyDescriptorCollection getProperties(Attribute[] attributes)
    {
      return descriptors;
    }

    public com.belnevo.sfxnet.System.Object getPropertyOwner(PropertyDescriptor pd)
    {
      return this;
    }

    @Override
    public String ToString()
    {
      return getTitle();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.DataGroup)obj);
      containsGroups = ((AnalysisDataTransformer.DataGroup)obj).containsGroups;
      count = ((AnalysisDataTransformer.DataGroup)obj).count;
      parent = ((AnalysisDataTransformer.DataGroup)obj).parent;
      items = ((AnalysisDataTransformer.DataGroup)obj).items;
      values = ((AnalysisDataTransformer.DataGroup)obj).values;
      itemOffset = ((AnalysisDataTransformer.DataGroup)obj).itemOffset;
      definition = ((AnalysisDataTransformer.DataGroup)obj).definition;
      field = ((AnalysisDataTransformer.DataGroup)obj).field;
      descriptors = ((AnalysisDataTransformer.DataGroup)obj).descriptors;
      m_title = ((AnalysisDataTransformer.DataGroup)obj).m_title;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    public Object getAt(int pos)
    {
      return getItemT(pos);
    }

    /**
     * Walks positions offset to offset+count-1 of the shared list. Example: offset 3 and count 2
     * yield entries 3 and 4; count 0 yields nothing.
     */
    static class GroupEnumerator<T> extends com.belnevo.sfxnet.System.Object
      implements IEnumerator<T>, com.belnevo.sfxnet.System.Collections.IEnumerator, IDisposable
    {
      private int count = 0;
      private int position = 0;
      private int offset = 0;
      private IList<T> source = null;

      public GroupEnumerator(IList<T> items, int offset, int count)
      {
        this.offset = offset;
        this.count = count;
        source = items;
        Reset();
      }

      /**
       * Before the first MoveNext, position is offset-1, which points before the range.
       */
      public T getCurrent()
      {
        return (T)source.getItem(position);
      }

      public com.belnevo.sfxnet.System.Object getCurrentObject()
      {
        return (com.belnevo.sfxnet.System.Object)source.getItem(position);
      }

      public void Dispose()
      {
      }

      /**
       * Reset puts position one before offset. MoveNext does not move past the last position of
       * the range.
       */
      public boolean MoveNext()
      {
        boolean result = false;
        if (position >= offset + count - 1)
          return false;
        position += 1;
        return true;
      }

      public void Reset()
      {
        position = offset - 1;
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
      {
        super._shallowCopyFrom((AnalysisDataTransformer.DataGroup.GroupEnumerator)obj);
        count = ((AnalysisDataTransformer.DataGroup.GroupEnumerator)obj).count;
        position = ((AnalysisDataTransformer.DataGroup.GroupEnumerator)obj).position;
        offset = ((AnalysisDataTransformer.DataGroup.GroupEnumerator)obj).offset;
        source = ((AnalysisDataTransformer.DataGroup.GroupEnumerator)obj).source;
        return this;
      }

      public static <T> Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }

  /**
   * Wraps a raw source item so it can sit in a group. It keeps the item, its parent group, and the
   * field set whose descriptors it exposes for binding; DataGroupItemDescriptor unwraps the value
   * before reading it.
   */
  public static final class GroupItem extends com.belnevo.sfxnet.System.Object
    implements IDataGroupItem, ICustomTypeDescriptor
  {
    private com.belnevo.sfxnet.System.Object value = null;
    private IDataGroup parent = null;
    private DataFieldCollection fields = null;

    public com.belnevo.sfxnet.System.Object getValue()
    {
      return value;
    }

    private void setValue(com.belnevo.sfxnet.System.Object value)
    {
      this.value = value;
    }

    public IDataGroup getGroup()
    {
      return parent;
    }

    public void setGroup(IDataGroup value)
    {
      parent = value;
    }

    public AttributeCollection getAttributes()
    {
      return new AttributeCollection(new Attribute[0]);
    }

    public String getClassName()
    {
      return Type.FromClass(AnalysisDataTransformer.DataGroup.class).getName();
    }

    public String getComponentName()
    {
      return null;
    }

    public TypeConverter getConverter()
    {
      return null;
    }

    public EventDescriptor getDefaultEvent()
    {
      return null;
    }

    public PropertyDescriptor getDefaultProperty()
    {
      return null;
    }

    public com.belnevo.sfxnet.System.Object getEditor(Type editorBaseType)
    {
      return null;
    }

    public EventDescriptorCollection getEvents()
    {
      return new EventDescriptorCollection(new EventDescriptor[0]);
    }

    public EventDescriptorCollection getEvents(Attribute[] attributes)
    {
      return new EventDescriptorCollection(new EventDescriptor[0]);
    }

    /**
     * Returns the current descriptors of the field set passed in, so a later descriptor rewrite by
     * aggregate is visible here.
     */
    public PropertyDescriptorCollection getProperties()
    {
      return fields.getPropertyDescriptors();
    }

    public PropertyDescriptorCollection getProperties(Attribute[] attributes)
    {
      return fields.getPropertyDescriptors();
    }

    public com.belnevo.sfxnet.System.Object getPropertyOwner(PropertyDescriptor pd)
    {
      return this;
    }

    public GroupItem(DataFieldCollection f, com.belnevo.sfxnet.System.Object itemValue)
    {
      setValue(itemValue);
      fields = f;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.GroupItem)obj);
      value = ((AnalysisDataTransformer.GroupItem)obj).value;
      parent = ((AnalysisDataTransformer.GroupItem)obj).parent;
      fields = ((AnalysisDataTransformer.GroupItem)obj).fields;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * Static holders for eight Guard objects, each with its own create and release calls. guard1
   * alone is set to null on release and can be renewed in place.
   */
  public static final class Counters extends com.belnevo.sfxnet.System.Object
  {
    private static Guard guard0 = null;
    private static Guard guard1 = null;
    private static Guard guard2 = null;
    private static Guard guard3 = null;
    private static Guard guard4 = null;
    private static Guard guard5 = null;
    private static Guard guard6 = null;
    private static Guard guard7 = null;

    public static void releaseGuard0()
    {
      guard0.release();
    }

    public static void releaseGuard1()
    {
      guard1.release();
      guard1 = null;
    }

    public static void releaseGuard2()
    {
      guard2.release();
    }

    public static void releaseGuard3()
    {
      guard3.release();
    }

    public static void releaseGuard4()
    {
      guard4.release();
    }

    public static void releaseGuard5()
    {
      guard5.release();
    }

    public static void releaseGuard6()
    {
      guard6.release();
    }

    public static void releaseGuard7()
    {
      guard7.release();
    }

    public static void createGuard0()
    {
      guard0 = Guard.create();
    }

    /**
     * Creates guard1 when it is null and renews the existing one otherwise.
     */
    public static void createOrRenewGuard1()
    {
      if (guard1 == null)
        guard1 = Guard.create();
      else
        guard1.renew();
    }

    public static void createGuard2()
    {
      guard2 = Guard.create();
    }

    public static void createGuard3()
    {
      guard3 = Guard.create();
    }

    public static void createGuard4()
    {
      guard4 = Guard.create();
    }

    public static void createGuard5()
    {
      guard5 = Guard.create();
    }

    public static void createGuard6()
    {
      guard6 = Guard.create();
    }

    public static void createGuard7()
    {
      guard7 = Guard.create();
    }

    /**
     * Calls release on guard1 and leaves the field set.
     */
    public static void renewGuard1()
    {
      guard1.release();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * Stands in for a row group in pivot output. Count, children, parent and title lookups go to the
   * wrapped group, while getColumn returns the pivot group for a column number through
   * itemIndexes.
   */
  public static class GroupProxy extends com.belnevo.sfxnet.System.Object
    implements IColumnarDataGroup, IDataGroup, IDataGroupItem, IIndexableEnumerable_1<IDataGroupItem>, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<IDataGroupItem>, IEnumerable
  {
    private IDataGroup innerGroup = null;
    private String groupTitle = null;
    private List<IDataGroupItem> groupItems = null;
    private int[] itemIndexes = null;

    public IDataGroup getInnerGroup()
    {
      return innerGroup;
    }

    private void setInnerGroup(IDataGroup value)
    {
      innerGroup = value;
    }

    public PropertyDescriptorCollection getItemDescriptors()
    {
      return getInnerGroup().getItemDescriptors();
    }

    public boolean isExpanded()
    {
      return true;
    }

    /**
     * Number of columns this row saw. Columns added later by other rows read as null here.
     */
    public int getColumnCount()
    {
      return itemIndexes.length;
    }

    public boolean isContainsGroups()
    {
      return getInnerGroup().isContainsGroups();
    }

    public IDataGroup getGroup()
    {
      return getInnerGroup().getGroup();
    }

    public void setGroup(IDataGroup value)
    {
      getInnerGroup().setGroup(value);
    }

    public int getCount()
    {
      return getInnerGroup().getCount();
    }

    public String getTitle()
    {
      return groupTitle;
    }

    private void setTitle(String value)
    {
      groupTitle = value;
    }

    public IDataGroupItem getItemT(int index)
    {
      return (IDataGroupItem)getInnerGroup().getItem(index);
    }

    public IDataGroupItem getItem(int index)
    {
      return getItemT(index);
    }

    /**
     * -1 returns the wrapped row group, which the grouping and pivoting field descriptors use. A
     * column beyond itemIndexes, or one padded with -1, returns null. Example: itemIndexes [-1, 0,
     * 1] gives null for columns 0 and 3 and groupItems[1] for column 2.
     */
    public com.belnevo.sfxnet.System.Object getColumn(int index)
    {
      Object unused = null;
      com.belnevo.sfxnet.System.Object result;
      if (index == -1)
        result = (com.belnevo.sfxnet.System.Object)getInnerGroup();
      else if (index >= itemIndexes.length)
        result = null;
      else
      {
        int pos = itemIndexes[index];
        result = (com.belnevo.sfxnet.System.Object)(pos >= 0 ? (IDataGroupItem)groupItems.getItem(pos) : null);
      }
      return result;
    }

    public String getTitleFor(DataField column)
    {
      return getInnerGroup().getTitleFor(column);
    }

    public IEnumerator<IDataGroupItem> GetEnumerator()
    {
      return getInnerGroup().GetEnumerator();
    }

    public com.belnevo.sfxnet.System.Collections.IEnumerator GetObjectEnumerator()
    {
      return getInnerGroup().GetEnumerator();
    }

    @Override
    public String ToString()
    {
      return getTitle();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.GroupProxy)obj);
      innerGroup = ((AnalysisDataTransformer.GroupProxy)obj).innerGroup;
      groupTitle = ((AnalysisDataTransformer.GroupProxy)obj).groupTitle;
      groupItems = ((AnalysisDataTransformer.GroupProxy)obj).groupItems;
      itemIndexes = ((AnalysisDataTransformer.GroupProxy)obj).itemIndexes;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    public Object getAt(int pos)
    {
      return getItemT(pos);
    }

    public GroupProxy(IDataGroup value, List<IDataGroupItem> items, int[] indexes, String title)
    {
      setInnerGroup(value);
      groupItems = items;
      itemIndexes = indexes;
      setTitle(title);
    }
  }

  /**
   * Mutable holder for the two key buffers of buildGroupTree. swapDefinitions exchanges its two
   * fields.
   */
  static class DefinitionPair
  {
    public DataField.GroupDefinition[] definitions = null;
    public DataField.GroupDefinition[] alternateDefinitions = null;

    public DataField.GroupDefinition[] getDefinitions()
    {
      return definitions;
    }

    public DataField.GroupDefinition[] getAlternateDefinitions()
    {
      return alternateDefinitions;
    }

    private DefinitionPair(DataField.GroupDefinition[] definitions, DataField.GroupDefinition[] alternateDefinitions)
    {
      this.definitions = definitions;
      this.alternateDefinitions = alternateDefinitions;
    }
  }

  /**
   * Reads values off GroupProxy rows. The column index picks the row group (-1) or a pivot group,
   * and the wrapped descriptor reads from that object. Other components go straight to the wrapped
   * descriptor.
   */
  public static class PivotPropertyDescriptor extends AnalysisDataTransformer.DataGroupItemDescriptor
  {
    private String pivotTitle = null;

    @Override
    public String getDisplayName()
    {
      return pivotTitle != null ? pivotTitle : super.getDisplayName();
    }

    @Override
    public com.belnevo.sfxnet.System.Object GetValue(com.belnevo.sfxnet.System.Object component)
    {
      com.belnevo.sfxnet.System.Object target = component;
      AnalysisDataTransformer.GroupProxy group = (target instanceof AnalysisDataTransformer.GroupProxy) ? (AnalysisDataTransformer.GroupProxy)target : null;
      if (group != null)
        target = group.getColumn(super.getColumnIndex());
      // Returns null when the proxy has no group for the column or when there is no wrapped
      // descriptor.
      return (!com.belnevo.sfxnet.System.Object.op_Equality(target, null)) && (super.getPropertyDescriptor() != null) ? super.getPropertyDescriptor().GetValue(target) : null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.PivotPropertyDescriptor)obj);
      pivotTitle = ((AnalysisDataTransformer.PivotPropertyDescriptor)obj).pivotTitle;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    private PivotPropertyDescriptor()
    {
    }

    public PivotPropertyDescriptor(PropertyDescriptor pd)
    {
      // Column -1, so on a proxy the row group itself is read. The name and display name come from
      // pd.
      super(pd, pd.getName(), -1);
    }

    public PivotPropertyDescriptor(PropertyDescriptor pd, String pivotTitle, int columnIndex)
    {
      // The name joins pd's name and the column title with "-". The display name becomes the
      // column title alone.
      super(pd, com.belnevo.sfxnet.System.String.Concat(pd.getName(), "-", pivotTitle), columnIndex);

      this.pivotTitle = pivotTitle;
    }
  }

  /**
   * Slot numbers for persistNames and for the PropertyFlagSet calls in the outer class.
   */
  static final class PersistIndexes extends com.belnevo.sfxnet.System.Object
  {
    public static final int PIVOTING = 0;
    public static final int GROUPING = 1;
    public static final int SORTING = 2;
    public static final int SORTING_EXPRESSION = 3;
    public static final int ITEMS_FILTER = 4;
    public static final int GROUPS_FILTER = 5;
    public static final int THRESHOLD_FILTER = 6;
    public static final int THRESHOLD_TITLE = 7;
    public static final int PAGE_SIZE = 8;
    public static final int START_INDEX = 9;
    public static final int ENABLE_UI = 10;

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    private PersistIndexes()
    {
    }
  }

  /**
   * Argument and result of completeGroup. resultIndex comes in as the first changed level, as -1
   * at the end of input, or as the leaf depth for the threshold group, and it may come back
   * lowered after a rejected group emptied ancestors.
   */
  static class TransformState
  {
    public AnalysisDataTransformer.DataGroup group = null;
    public boolean hasFilter = false;
    public int resultIndex = 0;
    /**
     * Number of group levels below the root, or the field count when the threshold group is
     * completed.
     */
    public int depth = 0;

    public int getResultIndex()
    {
      return resultIndex;
    }

    private TransformState(AnalysisDataTransformer.DataGroup group, boolean hasFilter, int resultIndex, int depth)
    {
      this.group = group;
      this.hasFilter = hasFilter;
      this.resultIndex = resultIndex;
      this.depth = depth;
    }
  }

  /**
   * Orders items field by field and then by the sorting expression. nullsAsDefault selects the
   * grouping mode used by sortWithFields.
   */
  static class SortingComparer extends com.belnevo.sfxnet.System.Object
    implements IComparer, IComparer_1<com.belnevo.sfxnet.System.Object>
  {
    private DataFieldCollection fields = null;
    private boolean nullsAsDefault = false;
    private ISortingExpression sortingExpression = null;
    private com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<DataField> sortedSource = null;

    public SortingComparer(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<DataField> sortedSource, DataFieldCollection fields, ISortingExpression sortingExpression, boolean nullsAsDefault)
    {
      this.sortedSource = sortedSource;
      this.fields = fields;
      this.sortingExpression = sortingExpression;
      this.nullsAsDefault = nullsAsDefault;
    }

    public int Compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y)
    {
      int result = 0;
      if (sortedSource != null)
      {
        IComparer baseComparer = null;
        try
        {
          IEnumerator enumerator = sortedSource.GetEnumerator();
          while (enumerator.MoveNext())
          {
            DataField field = (DataField)enumerator.getCurrent();
            if (field.getSortingExpression() != null)
            {
              // A field with its own sorting expression compares the values that expression
              // computes for each item.
              result = field.getSortingExpression().compareByField(x, field).CompareTo((com.belnevo.sfxnet.System.Object)field.getSortingExpression().compareByField(y, field));
            }
            else
            {
              com.belnevo.sfxnet.System.Object dataX = field.convertValue(x);
              com.belnevo.sfxnet.System.Object dataY = field.convertValue(y);
              if ((nullsAsDefault) && (field.getNullUsage() == 1))
              {
                if (com.belnevo.sfxnet.System.Object.op_Equality(dataX, null))
                  dataX = field.getNullValue();
                if (com.belnevo.sfxnet.System.Object.op_Equality(dataY, null))
                  dataY = field.getNullValue();
              }
              // In grouping mode the group membership's comparer is used, so items sort in the
              // order their groups are built. Otherwise the field itself serves as the comparer.
              baseComparer = (nullsAsDefault) ? field.getGroupMembership().getComparer() : field;
              result = baseComparer.Compare(dataX, dataY);
            }
            if (result != 0)
            {
              // The first field that differs decides, and its result is negated unless
              // getSortDirection returns 0.
              result = field.getSortDirection() == 0 ? result : -result;
              break;
            }
          }
        }
        catch (Throwable ex)
        {
          throw ex;
        }
      }
      // Ties, or no sort fields, fall to the sorting expression. When x's key is null and y's is
      // not, x sorts first; when both are null the result is 0.
      if ((result == 0) && (sortingExpression != null))
      {
        IComparable a = sortingExpression.compare(x, fields);
        IComparable b = sortingExpression.compare(y, fields);
        if (a != null)
          result = a.CompareTo((com.belnevo.sfxnet.System.Object)b);
        else if (b != null)
          result = -1;
        else
          result = 0;
      }
      return result;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.SortingComparer)obj);
      fields = ((AnalysisDataTransformer.SortingComparer)obj).fields;
      nullsAsDefault = ((AnalysisDataTransformer.SortingComparer)obj).nullsAsDefault;
      sortingExpression = ((AnalysisDataTransformer.SortingComparer)obj).sortingExpression;
      sortedSource = ((AnalysisDataTransformer.SortingComparer)obj).sortedSource;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * Holds each level of groups as a list plus an indexable view of it. Level 0 holds the root
   * alone, level k the groups of the k-th grouping or pivoting field, and the last level the
   * items. When leafIsItems is true there is no group level for the last field, and the provider's
   * items take its place.
   */
  static class GroupTree extends com.belnevo.sfxnet.System.Object
  {
    private boolean leafIsItems = false;
    private IIndexableEnumerable[] levels = null;
    private IList<IDataGroupItem>[] levelLists = null;

    public int getDepth()
    {
      return levels.length;
    }

    /**
     * Leaf group level: depth-2 normally, depth-1 when the deepest level holds provider items.
     * Example: two fields give 4 levels with leaves at 2 without a provider, and 3 levels with
     * leaves at 2 with one.
     */
    public int getGroupDepthIndex()
    {
      return getDepth() - (leafIsItems ? 1 : 2);
    }

    public AnalysisDataTransformer.DataGroup getRootGroup()
    {
      return (AnalysisDataTransformer.DataGroup)levelLists[0].getItem(0);
    }

    // Appends a new chain of groups below the last group found levelCount levels above the leaves.
    public AnalysisDataTransformer.DataGroup addGroupLevels(int levelCount, PropertyDescriptorCollection descriptors, DataField.GroupDefinition[] groupDefinitions, IIndexableEnumerable_1<DataField> fieldNames)
    {
      int groupDepth = getDepth();
      // i is the level of the group to attach under. Example: depth 4 and levelCount 2 give i = 0,
      // the root, and the loop builds levels 1 and 2. levelCount 1 picks the last group at level 1
      // and builds level 2.
      int i = groupDepth - levelCount - 2;
      AnalysisDataTransformer.DataGroup currentGroup = (AnalysisDataTransformer.DataGroup)levels[i].getItemObject(levels[i].getCount() - 1);
      for (i++; i < getDepth() - 1; i++)
      {
        // The group at level i uses the definition and field at index i-1 and takes its children
        // from the list of level i+1.
        AnalysisDataTransformer.DataGroup newGroup = new AnalysisDataTransformer.DataGroup(descriptors, groupDefinitions[(i - 1)], levelLists[(i + 1)], (DataField)fieldNames.getItem(i - 1));
        currentGroup.addGroup(newGroup);
        currentGroup = newGroup;
      }
      return currentGroup;
    }

    public IIndexableEnumerable getLeafItems()
    {
      return levels[getGroupDepthIndex()];
    }

    public IIndexableEnumerable getLevel(int depth)
    {
      return levels[depth];
    }

    /**
     * Replaces the list at depth and shortens levels so that depth becomes the leaf level.
     * levelLists keeps its old length.
     */
    public void setLevel(int depth, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<IDataGroup> value)
    {
      IList itemList = new List();
      try
      {
        com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)value).GetObjectEnumerator();
        while (enumerator.MoveNext())
        {
          IDataGroupItem item = (IDataGroupItem)enumerator.getCurrentObject();
          itemList.Add(item);
        }
      }
      catch (Throwable ex)
      {
        throw ex;
      }
      levelLists[depth] = itemList;
      levels[depth] = ((IIndexableEnumerable)IndexableFactory.ofList(itemList));
      // Example without a provider: depth 1 gives 3 entries, so getGroupDepthIndex then returns 1.
      IIndexableEnumerable[] newLevels = new IIndexableEnumerable[depth + (leafIsItems ? 1 : 2)];
      Array.Copy(Array.Wrap(levels), Array.Wrap(newLevels), newLevels.length);
      levels = newLevels;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.GroupTree)obj);
      leafIsItems = ((AnalysisDataTransformer.GroupTree)obj).leafIsItems;
      levels = ((AnalysisDataTransformer.GroupTree)obj).levels;
      levelLists = ((AnalysisDataTransformer.GroupTree)obj).levelLists;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    /**
     * Example: two fields without withItems give 4 levels. The root is created over level 1's
     * list, so the first-level groups built from keys become its children there.
     */
    public GroupTree(int fieldCount, PropertyDescriptorCollection descriptors, boolean withItems)
    {
      int levelCount = fieldCount + 1;
      if (!withItems)
        levelCount++;
      leafIsItems = withItems;
      levels = new IIndexableEnumerable[levelCount];
      levelLists = (IList[])new List[levelCount];
      for (int i = 0; i < levelCount; i++)
      {
        levelLists[i] = new List();
        levels[i] = ((IIndexableEnumerable)IndexableFactory.ofList(levelLists[i]));
      }
      AnalysisDataTransformer.DataGroup rootGroup = new AnalysisDataTransformer.DataGroup(descriptors, null, levelLists[1], null);
      levelLists[0].Add(rootGroup);
    }
  }

  /**
   * Pivot key combination used as the dictionary key in collectGroupItems. Equality compares keys
   * position by position with DefaultComparer, and the text form joins them with "-".
   */
  static class KeyWrapper<T> extends com.belnevo.sfxnet.System.Object
  {
    private T[] keys = null;
    private static final String separator = "-";

    public T[] getKeys()
    {
      return keys;
    }

    private void setKeys(T[] value)
    {
      keys = value;
    }

    private static <T> boolean keysEqual(AnalysisDataTransformer.KeyWrapper<T> left, AnalysisDataTransformer.KeyWrapper<T> right)
    {
      boolean result = false;
      if (com.belnevo.sfxnet.System.Object.ReferenceEquals(left, right))
        return true;
      if ((com.belnevo.sfxnet.System.Object.ReferenceEquals(left, null)) || (com.belnevo.sfxnet.System.Object.ReferenceEquals(right, null)))
        return false;
      if (left.getKeys().length != right.getKeys().length)
        return false;
      for (int i = 0; i < left.getKeys().length; i++)
        if (DefaultComparer.getInstance().Compare(left.getKeys()[i], right.getKeys()[i]) != 0)
          return false;
      return true;
    }

    @Override
    public boolean Equals(java.lang.Object obj)
    {
      return keysEqual(this, (obj instanceof AnalysisDataTransformer.KeyWrapper) ? (AnalysisDataTransformer.KeyWrapper)obj : null);
    }

    @Override
    public int GetHashCode()
    {
      // Sum of the non-null keys' hashes, which ignores order. Equals still tells (A, B) from (B,
      // A) because it compares by position.
      int hashCode = 0;
      Object[] keys = getKeys();
      for (int i = 0; i < keys.length; i++)
      {
        Object key = keys[i];
        if (key == null)
          continue;
        hashCode = hashCode + ((com.belnevo.sfxnet.System.Object)key).GetHashCode();
      }
      return hashCode;
    }

    @Override
    public String ToString()
    {
      // Example: keys (A, B) give "A-B", and (null, B) gives "-B". The trailing separator is cut
      // off at the end.
      TextBuilder result = new TextBuilder();
      Object[] keys = getKeys();
      for (int i = 0; i < keys.length; i++)
      {
        Object key = keys[i];
        if (key != null)
          result.Append(((com.belnevo.sfxnet.System.Object)key).ToString());
        result.Append("-");
      }
      result.setLength(result.getLength() - com.belnevo.sfxnet.System.String.GetLength("-"));
      return result.ToString();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.KeyWrapper)obj);
      keys = (T[])((AnalysisDataTransformer.KeyWrapper)obj).keys;
      return this;
    }

    public static <T> Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    public static <T> boolean equal(AnalysisDataTransformer.KeyWrapper<T> left, AnalysisDataTransformer.KeyWrapper<T> right)
    {
      return keysEqual(left, right);
    }

    public static <T> boolean notEqual(AnalysisDataTransformer.KeyWrapper<T> left, AnalysisDataTransformer.KeyWrapper<T> right)
    {
      return !keysEqual(left, right);
    }

    public KeyWrapper(T[] values)
    {
      setKeys(values);
    }
  }

  /**
   * Carries a node's position and flags through applyNodeState. dirty and locked come back to
   * addEntry as selected and visible.
   */
  static class ManagerContext
  {
    public BinaryWriter node = null;
    public int level = 0;
    public int index = 0;
    public boolean primary = false;
    public boolean dirty = false;
    public boolean locked = false;

    public boolean isDirty()
    {
      return dirty;
    }

    public boolean isLocked()
    {
      return locked;
    }

    private ManagerContext(BinaryWriter e, int level, int index, boolean primary, boolean dirty, boolean locked)
    {
      node = e;
      this.level = level;
      this.index = index;
      this.primary = primary;
      this.dirty = dirty;
      this.locked = locked;
    }
  }

  /**
   * Descriptor installed by aggregate on each field. On a DataGroup it returns the computed value
   * in its column; on a GroupItem it reads the wrapped item through the inner descriptor; on
   * anything else it reads the component itself. Its column index, display name and inner
   * descriptor are persisted in three slots.
   */
  public static class DataGroupItemDescriptor extends DataPropertyDescriptor
    implements IGroupPropertyDescriptor, IPersistable, IPropertyManagerContainer
  {
    /**
     * Same role as ManagerContext, for the descriptor's own addEntry.
     */
    public static class ManagerState
    {
      public BinaryWriter node = null;
      public int level = 0;
      public int index = 0;
      public boolean primary = false;
      public boolean dirty = false;
      public boolean locked = false;

      public boolean isPending()
      {
        return dirty;
      }

      public boolean isLocked()
      {
        return locked;
      }

      public ManagerState(BinaryWriter v, int l, int i, boolean isPrimary, boolean pending, boolean checked)
      {
        node = v;
        level = l;
        index = i;
        primary = isPrimary;
        dirty = pending;
        locked = checked;
      }
    }

    /**
     * Slot numbers matching the descriptor's persistNames.
     */
    static final class DescriptorIndexes extends com.belnevo.sfxnet.System.Object
    {
      public static final int COLUMN_INDEX = 0;
      public static final int DISPLAY_NAME = 1;
      public static final int INNER_DESCRIPTOR = 2;

      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }

      private DescriptorIndexes()
      {
      }
    }

    private int columnIndex = 0;
    private PropertyDescriptor innerDescriptor = null;
    private String displayName = null;
    private PropertyFlagSet propertyManager = new PropertyFlagSet();

    /**
     * -1 for row descriptors on pivot output; otherwise the field position or the pivot column.
     */
    protected int getColumnIndex()
    {
      return columnIndex;
    }

    private void setColumnIndex(int value)
    {
      columnIndex = value;
    }

    @Override
    public String getDisplayName()
    {
      return displayName;
    }

    public PropertyDescriptor getPropertyDescriptor()
    {
      return innerDescriptor;
    }

    private void setInnerDescriptor(PropertyDescriptor value)
    {
      innerDescriptor = value;
    }

    private PropertyFlagSet.ContainerSet createPersistState()
    {
      return null;
    }

    @Override
    public com.belnevo.sfxnet.System.Object GetValue(com.belnevo.sfxnet.System.Object component)
    {
      com.belnevo.sfxnet.System.Object target = null;
      AnalysisDataTransformer.DataGroup group = (component instanceof AnalysisDataTransformer.DataGroup) ? (AnalysisDataTransformer.DataGroup)component : null;
      // Groups answer from their computed values, so the inner descriptor is not consulted. Column
      // i was filled by applyGroupFields for field i.
      if (group != null)
      {
        target = group.getColumn(getColumnIndex());
        return target;
      }
      AnalysisDataTransformer.GroupItem item = (component instanceof AnalysisDataTransformer.GroupItem) ? (AnalysisDataTransformer.GroupItem)component : null;
      if (item != null)
        target = item.getValue();
      else
        target = component;
      return getPropertyDescriptor().GetValue(target);
    }

    /**
     * Same pattern as the outer loadProperties, over three slots. With bit 0x1 of the style clear,
     * unread slots fall back to column 0, a null display name and a null inner descriptor.
     */
    protected void loadProperties(IPersistReader reader)
    {
      boolean nead = false;
      if (!nead)
      {
        propertyManager.readFlags(reader);

        nead = (reader.getStyle() & 0x2) != 0;
        boolean reset = (reader.getStyle() & 0x1) == 0;
        boolean readAndApply = false;
        if (propertyManager.shouldRead(reader, 0))
        {
          IPersistReader.IntProperty p = new IPersistReader.IntProperty("ColumnIndex", 0);
          boolean applied = reader.readUInt16Property(p);
          int strongValue = p.value;
          readAndApply = applied;
          if (readAndApply)
            setColumnIndex(strongValue);
        }
        if ((reset) && (!readAndApply))
          setColumnIndex(0);
        readAndApply = false;
        if (propertyManager.shouldRead(reader, 1))
        {
          IPersistReader.StringProperty p = new IPersistReader.StringProperty("DisplayName", null);
          boolean applied = reader.readStringProperty(p);
          String strongValue = p.value;
          readAndApply = applied;
          if (readAndApply)
            displayName = strongValue;
        }
        if ((reset) && (!readAndApply))
          displayName = null;
        readAndApply = false;
        if (propertyManager.shouldRead(reader, 2))
        {
          IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("InnerPropertyDescriptor", getPropertyDescriptor(), null, readAndApply);
          com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(p);
          readAndApply = p.flag;
          PropertyDescriptor strongValue = (PropertyDescriptor)value;
          if (readAndApply)
            setInnerDescriptor(strongValue);
        }
        if ((reset) && (!readAndApply))
          setInnerDescriptor((PropertyDescriptor)null);
      }
    }

    protected void loadPropertyManager()
    {
      propertyManager.commitChanges();
    }

    protected void savePropertyManager()
    {
      propertyManager.resetFlags();
    }

    /**
     * Writes the flags for the node and reports whether changes exist and whether the state is
     * partial.
     */
    protected void applyNodeState(AnalysisDataTransformer.DataGroupItemDescriptor.ManagerState e)
    {
      propertyManager.writeState(e.node, e.level, e.index);
      e.dirty = propertyManager.hasChanges();
      e.locked = propertyManager.isPartial();
    }

    protected void applyStateAt(BinaryReader node, int level, int index, boolean primary)
    {
      propertyManager.readIfPresent(node, level, index);
    }

    /**
     * Writes all three values on each call without consulting shouldWrite, unlike the outer
     * saveProperties.
     */
    protected void saveProperties(IPersistWriter writer)
    {
      boolean nead = false;
      if (!nead)
      {
        propertyManager.writeFlags(writer);

        nead = (writer.getStyle() & 0x2) != 0;
        writer.writeInt("ColumnIndex", getColumnIndex());
        writer.writeString("DisplayName", displayName);
        writer.writeObject("InnerPropertyDescriptor", getPropertyDescriptor(), null);
      }
    }

    public void readFrom(IPersistReader reader)
    {
      loadProperties(reader);
    }

    public void writeTo(IPersistWriter writer)
    {
      saveProperties(writer);
    }

    public void reset()
    {
      loadPropertyManager();
    }

    public void flush()
    {
      savePropertyManager();
    }

    public void addEntry(IPropertyManagerContainer.NodeState e)
    {
      AnalysisDataTransformer.DataGroupItemDescriptor.ManagerState context = new AnalysisDataTransformer.DataGroupItemDescriptor.ManagerState(e.node, e.level, e.index, e.expanded, e.selected, e.visible);
      applyNodeState(context);
      e.selected = context.dirty;
      e.visible = context.locked;
    }

    public void setEntry(BinaryReader node, int level, int index, boolean primary)
    {
      applyStateAt(node, level, index, primary);
    }

    @Override
    public String ToString()
    {
      return getDisplayName();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super._shallowCopyFrom((AnalysisDataTransformer.DataGroupItemDescriptor)obj);
      columnIndex = ((AnalysisDataTransformer.DataGroupItemDescriptor)obj).columnIndex;
      innerDescriptor = ((AnalysisDataTransformer.DataGroupItemDescriptor)obj).innerDescriptor;
      displayName = ((AnalysisDataTransformer.DataGroupItemDescriptor)obj).displayName;
      propertyManager.copyFrom(((AnalysisDataTransformer.DataGroupItemDescriptor)obj).propertyManager);
      return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();

      resetPropertyManager();
    }

    public void resetPropertyManager()
    {
      propertyManager = new PropertyFlagSet();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    private static String[] persistNames = null;

    /**
     * The private PivotPropertyDescriptor constructor reaches this one implicitly; it uses the
     * name "None" and no type.
     */
    protected DataGroupItemDescriptor()
    {
      super("None", null);
      propertyManager.initialize(persistNames, new int[] { 0, 1, 2 });
    }

    public DataGroupItemDescriptor(PropertyDescriptor pd, int columnIndex)
    {
      this(pd, pd.getName(), columnIndex);
    }

    /**
     * Name and property type come from the arguments and the display name from pd, so a pivot
     * descriptor's name can differ from the name displayed.
     */
    public DataGroupItemDescriptor(PropertyDescriptor pd, String name, int columnIndex)
    {
      super(name, pd.getPropertyType());

      propertyManager.initialize(persistNames, new int[] { 0, 1, 2 });

      setColumnIndex(columnIndex);
      setInnerDescriptor(pd);
      displayName = pd.getDisplayName();
    }

    static
    {
      // The order matches DescriptorIndexes.
      persistNames = new String[] { "ColumnIndex", "DisplayName", "InnerPropertyDescriptor" };
    }
  }
}
