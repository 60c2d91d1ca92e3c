/*
 * Subtracts the right operand from the left, both evaluated against the same object. evaluate
 * returns the difference as a boxed Double.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Subtraction extends BinaryOperation
{
  public Subtraction()
  {
  }

  public Subtraction(IOperand_1 left, IOperand_1 right)
  {
    super(left, right);
  }

  @Override
  protected String getOperatorName()
  {
    return "subtraction";
  }

  public Double subtract(com.belnevo.sfxnet.System.Object object)
  {
    // Both operands must evaluate to Double, since each is cast and unboxed. For example, 10.0 and
    // 2.5 give 7.5, and a null operand value fails on unboxing.
    return (Double)super.getLeftOperand().evaluate(object) - (Double)super.getRightOperand().evaluate(object);
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public java.lang.Object evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.subtract(object);
  }
}
