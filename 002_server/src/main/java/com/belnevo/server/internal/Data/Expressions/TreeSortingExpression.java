/*
 * Turns a row object into a sort key through the operand tree inherited from
 * TreeSortingExpressionBase. Before the tree is asked for the key, it collects the fields it uses
 * into the given DataFieldCollection.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class TreeSortingExpression extends TreeSortingExpressionBase
  implements ISortingExpression
{
  public TreeSortingExpression()
  {
  }

  public IComparable compare(com.belnevo.sfxnet.System.Object paramObject, DataFieldCollection paramDataFieldCollection)
  {
    Object localObject = null;

    // without a tree every row gets the same key
    if (getTree() == null)
    {
      localObject = Int32.box(0);
    }
    else
    {
      // Runs on every call and always before getSortKey, so the collection is filled even when
      // keys repeat.
      getTree().collectFields(paramDataFieldCollection);
      localObject = getTree().getSortKey(paramObject);
    }

    return (IComparable)localObject;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
