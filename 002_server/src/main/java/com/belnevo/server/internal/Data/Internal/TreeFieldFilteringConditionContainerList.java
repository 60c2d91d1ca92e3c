/*
 * A named List of TreeFieldFilteringConditionContainer elements that adds only a static assembly
 * accessor to the generic list.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class TreeFieldFilteringConditionContainerList extends List<TreeFieldFilteringConditionContainer> {
  public static Assembly GetAssembly() {
    return new BelneVo_WebForms_Data_8();
  }
}
