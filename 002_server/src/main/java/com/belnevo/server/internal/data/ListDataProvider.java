/*
 * Exposes an IList as a tabular data source in one of two shapes. A non-empty list that
 * PropertyDescriptorAccessor reports as list-like is treated as nested: each inner list is a
 * column, and the rows are indexes from zero up to the length of the longest inner list. Any other
 * list is flat: its items are the rows, and its columns are either the element type's properties
 * or one column for the item itself. The count is cached in cachedCount. getItemObject, the
 * enumerator and ListPropertyDescriptor work together in the nested shape, where a boxed row index
 * is the component passed to each column.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IDisposable;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NotSupportedException2;
import com.belnevo.sfxnet.internal.TypeDescriptorHelper;

public final class ListDataProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, IEnumerable {
  private IList list = null;
  /**
   * Zero means the count has not been computed yet; setList clears it back to zero, and
   * getDataSource overwrites it.
   */
  private int cachedCount = 0;

  public ListDataProvider() {
  }

  public ListDataProvider(IList list) {
    setList(list);
  }

  // For nested lists the count is the length of the longest inner list.
  private int computeCount() {
    // Because zero also means "not computed", an empty list is recounted on every call. Elements
    // that are not lists are skipped. For example, inner lists of lengths 3 and 5 give a count of
    // 5.
    if (cachedCount <= 0) {
      if (isNestedList()) {
        int count = 0;
        IEnumerator obtainedEnum = ((IEnumerable)getList()).getEnumerator();
        try {
          while (obtainedEnum.moveNext()) {
            com.belnevo.sfxnet.System.Object row = obtainedEnum.currentValue();
            IList rowList = (row instanceof IList) ? (IList)row : null;
            if (rowList != null) {
              count = MathHelper.max(count, rowList.getCount());
            }
          }
        } finally {
        }
        cachedCount = count;
      } else {
        cachedCount = getList().getCount();
      }
    }
    return cachedCount;
  }

  private boolean isNestedList() {
    // This is evaluated again on every call, so a list that changes after it is set can switch
    // between the nested and flat shapes.
    return getList() != null && getList().getCount() != 0 && PropertyDescriptorAccessor.isListLike(getList());
  }

  public IList getList() {
    return list;
  }

  public void setList(IList value) {
    list = value;
    cachedCount = 0;
  }

  public int getCount() {
    return computeCount();
  }

  public com.belnevo.sfxnet.System.Object getItemObject(int index) {
    // In the nested shape the row object is only its index, and each ListPropertyDescriptor looks
    // the value up in its own inner list.
    return isNestedList() ? Int32.box(index) : getList().getItemObject(index);
  }

  public PropertyDescriptorList getDataSource() {
    IList descriptors = null;
    if (isNestedList()) {
      // There is one slot per outer element, filled in enumeration order only for the elements
      // that are lists.
      descriptors = Array.asList(new PropertyDescriptor[getList().getCount()]);
      int count = 0, maxColumn = 0;
      IEnumerator obtainedEnum = ((IEnumerable)getList()).getEnumerator();
      try {
        while (obtainedEnum.moveNext()) {
          com.belnevo.sfxnet.System.Object row = obtainedEnum.currentValue();
          IList rowList = (row instanceof IList) ? (IList)row : null;
          if (rowList != null) {
            Type itemType = SequenceDataProvider.getElementType(rowList);
            // maxColumn++ yields the old value before the name is built, so the first inner list
            // goes in slot 0 but is named Field1, the second goes in slot 1 as Field2, and so on.
            descriptors.setItemObject(maxColumn++, new ListPropertyDescriptor(com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "Field{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(maxColumn) }), itemType, rowList));
            count = MathHelper.max(count, rowList.getCount());
          }
        }
      } finally {
      }
      cachedCount = count;
    } else {
      Type elemType = SequenceDataProvider.getElementType(getList());
      // When the type code is 1, the element type's properties become the columns. Otherwise a
      // single Field0 column holds each item.
      if (Type.getTypeCode(elemType) == 1) {
        descriptors = PropertyDescriptorAccessor.wrapItems(TypeDescriptorHelper.getPropertiesOfType(elemType));
      } else {
        descriptors = Array.asList(new PropertyDescriptor[1]);
        descriptors.setItemObject(0, new DataPropertyDescriptor("Field0", elemType));
      }
      // Building the descriptors also refreshes the cached count, so a later getCount reflects the
      // list as it was at this point.
      cachedCount = getList().getCount();
    }
    return new PropertyDescriptorList(descriptors);
  }

  public IEnumerator getEnumerator() {
    ListEnumerator enumerator = new ListEnumerator(0);
    enumerator.owner = this;
    return enumerator;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
    super._shallowCopyFrom((ListDataProvider)object);
    // The copy shares the same list instance and keeps the cached count.
    list = ((ListDataProvider)object).list;
    cachedCount = ((ListDataProvider)object).cachedCount;
    return this;
  }

  /**
   * This is an iterator state machine. State 0 has not started, state 1 has just yielded a nested
   * row index, state 2 has just yielded a flat item, and -1 is finished.
   */
  static final class ListEnumerator extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<com.belnevo.sfxnet.System.Object>, IEnumerator, IDisposable {
    private int state = 0;
    private com.belnevo.sfxnet.System.Object current = null;
    public ListDataProvider owner = null;
    public int outerIndex = 0;
    public int innerIndex = 0;

    public ListEnumerator(int setState) {
      state = setState;
    }

    public com.belnevo.sfxnet.System.Object getCurrent() {
      return current;
    }

    public com.belnevo.sfxnet.System.Object currentValue() {
      return current;
    }

    // Nested lists yield row indexes, plain lists yield their items.
    public boolean moveNext() {
      boolean nested;
      switch (state) {
        case 0:
          // Setting the state to -1 before advancing means an exhausted enumerator stays at -1 and
          // later calls return false through the default branch.
          state = -1;
          // The shape is decided once, on the first call, and is not checked again while
          // enumerating.
          nested = owner.isNestedList();
          if (nested) {
            outerIndex = 0;
          } else {
            innerIndex = 0;
          }
          break;

        case 1:
          state = -1;
          ++outerIndex;
          nested = true;
          break;

        case 2:
          state = -1;
          ++innerIndex;
          nested = false;
          break;

        default:
          return false;
      }

      if (nested) {
        // For example, with a count of 5 the yielded values are the boxed indexes 0 to 4.
        if (outerIndex < owner.computeCount()) {
          current = Int32.box(outerIndex);
          state = 1;
          return true;
        }
        return false;
      }

      if (innerIndex < owner.computeCount()) {
        current = PropertyDescriptorAccessor.getItemAt(owner.getList(), innerIndex);
        state = 2;
        return true;
      }
      return false;
    }

    public void reset() {
      // Enumeration can only move forward; a fresh enumerator must be obtained from getEnumerator
      // instead.
      throw new NotSupportedException2();
    }

    public void dispose() {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
      super._shallowCopyFrom((ListEnumerator)object);
      state = ((ListEnumerator)object).state;
      current = ((ListEnumerator)object).current;
      owner = ((ListEnumerator)object).owner;
      outerIndex = ((ListEnumerator)object).outerIndex;
      innerIndex = ((ListEnumerator)object).innerIndex;
      return this;
    }

    public Object getCurrentObject() {
      return getCurrent();
    }
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WebForms_Data_8();
  }
}
