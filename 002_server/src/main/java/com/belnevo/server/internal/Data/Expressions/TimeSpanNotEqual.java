package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class TimeSpanNotEqual extends BinaryOperation<Boolean, TimeSpan>
{
  public TimeSpanNotEqual()
  {
  }

  public TimeSpanNotEqual(TimeSpanDataField field, TimeSpan span)
  {
    // The cast picks the base constructor that takes a DataField and a constant.
    super((DataField)field, span);
  }

  public TimeSpanNotEqual(IOperand_1 left, IOperand_1 right)
  {
    super(left, right);
  }

  @Override
  protected String getOperatorName()
  {
    return "notEqual";
  }

  public Boolean isNotEqual(com.belnevo.sfxnet.System.Object object)
  {
    // Exact negation of TimeSpanEqual, so the two must stay in step. Both operands must be
    // non-null TimeSpan values.
    return !((TimeSpan)super.getLeftOperand().evaluate(object)).Equals(((TimeSpan)super.getRightOperand().evaluate(object)).copy());
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.isNotEqual(object);
  }
}
