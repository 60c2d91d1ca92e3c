/*
 * Builds numeric leaf operands that hold either a constant number or a reference to a numeric data
 * field. Each factory creates an empty leaf and then sets its value of the matching kind.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NumericLeaf
  extends LeafOperand<Double, NumericDataField>
{
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  public static NumericLeaf ofNumber(double value)
  {
    NumericLeaf leaf = new NumericLeaf();
    // The double is boxed before it is wrapped as a number-kind leaf value.
    leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(value)));
    return leaf;
  }
  
  public static NumericLeaf ofField(NumericDataField field)
  {
    NumericLeaf leaf = new NumericLeaf();
    // The field is wrapped as a field-kind leaf value, not as a constant.
    leaf.setValue(LeafOperand.LeafValue.ofNumericField(field));
    return leaf;
  }
}
