/*
 * A binary expression node with the operator name "round". Evaluating it reads the left operand as
 * a Double and the right as an int, then returns MathHelper.round of the two.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class Round extends BinaryOperation
{
	public Round()
	{
	}

	public Round(IOperand_1 leftOperand, IOperand_1 rightOperand)
	{
		super(leftOperand, rightOperand);
	}

	@Override
	protected String getOperatorName()
	{
		return "round";
	}

	public Double round(com.belnevo.sfxnet.System.Object dataItem)
	{
		// The cast throws ClassCastException unless the left operand yields a Double or null. The
		// right value is converted by Int32.fromObject.
		Double leftValue = (Double) (super.getLeftOperand().evaluate(dataItem));
		int rightValue = Int32.fromObject(super.getRightOperand().evaluate(dataItem));
		return MathHelper.round(leftValue, rightValue);
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	@Override
	public Object evaluate(com.belnevo.sfxnet.System.Object dataItem)
	{
		return round(dataItem);
	}
}
