/*
 * A leaf operand that carries a Boolean, either read from a Boolean data field or fixed as a
 * constant. Each static factory creates an empty leaf and sets its value through the matching
 * LeafValue factory.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.BooleanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BooleanLeaf
  extends LeafOperand<Boolean, BooleanDataField>
{
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  public static BooleanLeaf ofField(BooleanDataField paramBooleanDataField)
  {
    BooleanLeaf localBooleanLeaf = new BooleanLeaf();
    localBooleanLeaf.setValue(LeafOperand.LeafValue.ofBooleanField(paramBooleanDataField));
    return localBooleanLeaf;
  }
  
  public static BooleanLeaf ofValue(boolean paramBoolean)
  {
    BooleanLeaf localBooleanLeaf = new BooleanLeaf();
    // The primitive is boxed before it is wrapped, so ofValue(true) produces a constant leaf
    // rather than a reference to a field.
    localBooleanLeaf.setValue(LeafOperand.LeafValue.ofBoolean(Boolean.valueOf(paramBoolean)));
    return localBooleanLeaf;
  }
}
