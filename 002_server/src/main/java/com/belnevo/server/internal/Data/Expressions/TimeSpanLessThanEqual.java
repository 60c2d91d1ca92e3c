package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class TimeSpanLessThanEqual extends BinaryOperation<Boolean, TimeSpan>
{
  public TimeSpanLessThanEqual()
  {
  }

  public TimeSpanLessThanEqual(TimeSpanDataField field, TimeSpan span)
  {
    // The cast picks the base constructor that takes a DataField and a constant.
    super((DataField)field, span);
  }

  public TimeSpanLessThanEqual(IOperand_1 left, IOperand_1 right)
  {
    super(left, right);
  }

  @Override
  protected String getOperatorName()
  {
    return "lessThanEqual";
  }

  public Boolean isLessThanOrEqual(com.belnevo.sfxnet.System.Object object)
  {
    // Equal spans count as a match, e.g. 30 minutes against 30 minutes gives true. Both operands
    // must be non-null TimeSpan values.
    return ((TimeSpan)super.getLeftOperand().evaluate(object)).compareTo(((TimeSpan)super.getRightOperand().evaluate(object)).copy()) <= 0;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.isLessThanOrEqual(object);
  }
}
