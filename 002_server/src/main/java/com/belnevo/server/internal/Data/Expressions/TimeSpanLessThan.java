package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class TimeSpanLessThan extends BinaryOperation<Boolean, TimeSpan>
{
  public TimeSpanLessThan()
  {
  }

  public TimeSpanLessThan(TimeSpanDataField field, TimeSpan span)
  {
    // The cast picks the base constructor that takes a DataField and a constant.
    super((DataField)field, span);
  }

  public TimeSpanLessThan(IOperand_1 left, IOperand_1 right)
  {
    super(left, right);
  }

  @Override
  protected String getOperatorName()
  {
    return "lessThan";
  }

  public Boolean isLessThan(com.belnevo.sfxnet.System.Object object)
  {
    // True only when the left span is strictly shorter. Equal spans give false, and both operands
    // must be non-null TimeSpan values.
    return ((TimeSpan)super.getLeftOperand().evaluate(object)).compareTo(((TimeSpan)super.getRightOperand().evaluate(object)).copy()) < 0;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.isLessThan(object);
  }
}
