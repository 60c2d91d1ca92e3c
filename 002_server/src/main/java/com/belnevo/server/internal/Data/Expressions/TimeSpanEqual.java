/*
 * Compares two TimeSpan operands for equality, each evaluated against the same object. The
 * field-and-span constructor passes the field as a DataField next to a constant span. evaluate
 * forwards to isEqual.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class TimeSpanEqual extends BinaryOperation<Boolean, TimeSpan>
{
  public TimeSpanEqual()
  {
  }

  public TimeSpanEqual(TimeSpanDataField field, TimeSpan span)
  {
    super((DataField)field, span);
  }

  public TimeSpanEqual(IOperand_1 left, IOperand_1 right)
  {
    super(left, right);
  }

  @Override
  protected String getOperatorName()
  {
    return "equal";
  }

  public Boolean isEqual(com.belnevo.sfxnet.System.Object object)
  {
    // Equals is called on the left value with a copy of the right value. A null left value throws
    // before any comparison is made.
    return ((TimeSpan)super.getLeftOperand().evaluate(object)).Equals(((TimeSpan)super.getRightOperand().evaluate(object)).copy());
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.isEqual(object);
  }
}
