/*
 * Tests two string operands for inequality. Both are evaluated against the same object, and the
 * inherited ignore-case setting applies. evaluate forwards to isNotEqual, so the node acts as a
 * Boolean condition.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringNotEqual extends StringComparison
{
  public StringNotEqual()
  {
  }

  public StringNotEqual(StringDataField field, String value)
  {
    super(field, value);
  }

  public StringNotEqual(IOperand_1<String> left, IOperand_1<String> right)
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
    // Any non-zero result from String.compare counts as not equal. For example, "abc" against
    // "ABC" is not equal only when ignore case is off.
    return com.belnevo.sfxnet.System.String.compare((String)super.getLeftOperand().evaluate(object), (String)super.getRightOperand().evaluate(object), super.isIgnoreCase()) != 0;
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
