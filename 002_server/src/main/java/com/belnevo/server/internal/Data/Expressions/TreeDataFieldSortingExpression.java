/*
 * Produces a sort key for an object from the inherited expression tree. When no tree is set, every
 * object gets the same boxed integer 0.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class TreeDataFieldSortingExpression extends TreeSortingExpressionBase
  implements IDataFieldSortingExpression
{
  public IComparable compareByField(com.belnevo.sfxnet.System.Object object, DataField field)
  {
    java.lang.Object sortKey;
    if (super.getTree() == null)
    {
      // With a shared key of 0, all objects compare equal, so sorting gives them no order among
      // themselves.
      sortKey = Int32.box(0);
    }
    else
    {
      DataFieldCollection fields = new DataFieldCollection();
      fields.add(field);
      super.getTree().collectFields(fields);
      // The tree's getSortKey result is cast to IComparable, so the tree must return comparable
      // keys or null.
      sortKey = super.getTree().getSortKey(object);
    }
    return (IComparable)sortKey;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
