/*
 * Tests two Boolean operands for inequality. It can be built from two operands or from a Boolean
 * field and a constant, as in BooleanNotEqual(field, false). evaluate delegates to isNotEqual, and
 * the class registers under the name "notEqual".
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.BooleanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BooleanNotEqual
  extends BinaryOperation<Boolean, Boolean>
{
  public BooleanNotEqual() {}
  
  public BooleanNotEqual(BooleanDataField paramBooleanDataField, boolean paramBoolean)
  {
    super(paramBooleanDataField, Boolean.valueOf(paramBoolean));
  }
  
  public BooleanNotEqual(IOperand_1 paramIOperand1, IOperand_1 paramIOperand2)
  {
    super(paramIOperand1, paramIOperand2);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "notEqual";
  }
  
  public Boolean isNotEqual(com.belnevo.sfxnet.System.Object paramObject)
  {
    // This negates Objects.equals, so two null results count as equal and give false, while a null
    // against true gives true. Both operands are evaluated before the comparison.
    return Boolean.valueOf(!java.util.Objects.equals(super.getLeftOperand().evaluate(paramObject), super.getRightOperand().evaluate(paramObject)));
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object paramObject)
  {
    return isNotEqual(paramObject);
  }
}
