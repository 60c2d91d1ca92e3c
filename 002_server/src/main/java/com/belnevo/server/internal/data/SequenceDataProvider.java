/*
 * Exposes any IEnumerable as a data source. It also provides getElementType, which
 * ListDataProvider uses as well. The optional ICollection and IList views are captured once, at
 * construction, and they decide how much getCount and getItemObject can answer. getDataSource
 * finds the element type and, for type code 1, takes its columns from the properties of the first
 * item. Enumeration passes straight through to the wrapped source.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataRowMarker;
import com.belnevo.sfxnet.internal.IDisposable;
import com.belnevo.sfxnet.internal.TypeDescriptorHelper;

public final class SequenceDataProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, IEnumerable {
  private ICollection countable = null;
  private IEnumerable source = null;
  private IList list = null;

  public SequenceDataProvider(IEnumerable source) {
    // These casts leave the fields null when the source lacks that interface, and the accessors
    // below check for that.
    countable = (source instanceof ICollection) ? (ICollection)source : null;
    list = (source instanceof IList) ? (IList)source : null;
    this.source = source;
  }

  public int getCount() {
    // -1 signals that the size is unknown because the source is not a collection.
    return countable == null ? -1 : countable.getCount();
  }

  public com.belnevo.sfxnet.System.Object getItemObject(int index) {
    // Random access works only for list sources; for any other source every index returns null.
    return list == null ? null : list.getItemObject(index);
  }

  // Without a declared element type, the type of the first non-null item is used.
  public static Type getElementType(IEnumerable source) {
    // A declared element type other than Object is trusted without enumerating the source.
    Type sType = ((com.belnevo.sfxnet.System.Object)source).GetType().getElementType();
    if (sType != null && sType != Type.typeOf(com.belnevo.sfxnet.System.Object.class)) {
      return sType;
    } else {
      IEnumerator enumer = source.getEnumerator();
      try {
        while (enumer.moveNext()) {
          com.belnevo.sfxnet.System.Object item = enumer.currentValue();
          // Null items and DataRowMarker.VALUE are skipped, so the first real item decides the
          // type. For example, a sequence of null, a marker, then a string gives the string's
          // type.
          if (com.belnevo.sfxnet.System.Object.op_Inequality(item, null) && com.belnevo.sfxnet.System.Object.op_Inequality(item, DataRowMarker.VALUE)) {
            return item.GetType();
          }
        }
      } finally {
        IDisposable disposeObj = (enumer instanceof IDisposable) ? (IDisposable)enumer : null;
        if (disposeObj != null)
          disposeObj.dispose();
      }
      // An empty sequence, or one holding only nulls and markers, falls back to Object.
      return Type.typeOf(com.belnevo.sfxnet.System.Object.class);
    }
  }

  public PropertyDescriptorList getDataSource() {
    PropertyDescriptorList results = null;
    Type elemType = getElementType(source);
    // When no declared element type exists, getElementType has already enumerated the source once,
    // and this branch starts a second enumeration.
    if (Type.getTypeCode(elemType) == 1) {
      com.belnevo.sfxnet.System.Object firstItem = null;
      IEnumerator enu = source.getEnumerator();
      try {
        // Only the first element is read, whatever it is, including null, and its runtime
        // properties become the columns.
        if (enu.moveNext())
          firstItem = enu.currentValue();
      } finally {
        IDisposable disposeObj = (enu instanceof IDisposable) ? (IDisposable)enu : null;
        if (disposeObj != null)
          disposeObj.dispose();
      }
      results = new PropertyDescriptorList(PropertyDescriptorAccessor.wrapItems(TypeDescriptorHelper.getPropertiesOfObject(firstItem)));
    } else {
      // Any other element type gets one column, Field0, which holds each item itself.
      results = new PropertyDescriptorList(new PropertyDescriptor[] { new DataPropertyDescriptor("Field0", elemType) });
    }
    return results;
  }

  public IEnumerator getEnumerator() {
    // Unlike ListDataProvider, this provider adds no shaping of its own, so callers see the
    // source's own items in order.
    return source.getEnumerator();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
    super._shallowCopyFrom((SequenceDataProvider)object);
    countable = ((SequenceDataProvider)object).countable;
    source = ((SequenceDataProvider)object).source;
    list = ((SequenceDataProvider)object).list;
    return this;
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WebForms_Data_8();
  }
}
