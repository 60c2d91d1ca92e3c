/*
 * Tests whether one string operand begins with another. Both are evaluated against the same
 * object, using the inherited ignore-case flag and the current culture. evaluate forwards to
 * startsWith, so the class serves as a Boolean condition node.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringStartsWith extends StringComparison
{
  public StringStartsWith()
  {
  }

  public StringStartsWith(StringDataField field, String value)
  {
    super(field, value);
  }

  public StringStartsWith(IOperand_1<String> left, IOperand_1<String> right)
  {
    super(left, right);
  }

  @Override
  protected String getOperatorName()
  {
    return "startsWith";
  }

  public Boolean startsWith(com.belnevo.sfxnet.System.Object object)
  {
    boolean result = false;
    String value = (String)super.getLeftOperand().evaluate(object);
    String prefix = (String)super.getRightOperand().evaluate(object);
    // A null value or a null prefix gives false without calling the comparison. For example, a
    // missing field value matches no prefix, not even an empty one.
    if ((value != null) && (prefix != null))
      result = com.belnevo.sfxnet.System.String.startsWith(value, prefix, super.isIgnoreCase(), CultureInfo.getCurrentCulture());
    return result;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.startsWith(object);
  }
}
