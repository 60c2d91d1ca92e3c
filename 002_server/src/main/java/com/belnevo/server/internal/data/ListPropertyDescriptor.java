/*
 * Serves as one column of a nested list source. The inner list is held as the column's values, and
 * the component passed in is treated as a row index into it.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class ListPropertyDescriptor extends DataPropertyDescriptor {
  private IList items = null;

  public ListPropertyDescriptor(String name, Type type, IList items) {
    super(name, type);
    this.items = items;
  }

  @Override
  public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component) {
    // The component must be a boxed int, which ListDataProvider supplies as its row object.
    int rowIndex = Int32.unbox(component);
    // Columns shorter than the longest one are padded. For example, an inner list of 3 items
    // returns null for row index 4.
    return rowIndex >= items.getCount() ? null : items.getItemObject(rowIndex);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
    super._shallowCopyFrom((ListPropertyDescriptor)object);
    items = ((ListPropertyDescriptor)object).items;
    return this;
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WebForms_Data_8();
  }
}
