/*
 * Tests two Double-valued operands for equality. evaluate delegates to evaluateBoolean, which
 * evaluates both sides against the same row and compares the results with Objects.equals.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import java.util.Objects;

public final class NumericEqual extends BinaryOperation<Boolean, Double>
{
	public NumericEqual ()
	{
	}
	
	public NumericEqual (NumericDataField field, double value)
	{
		// Boxes the constant before passing it, with the field, to the base constructor.
		super(field, Double.valueOf(value));
	}
	
	public NumericEqual (IOperand_1 left, IOperand_1 right)
	{
		super(left, right);
	}
	
	@Override
	protected String getOperatorName ()
	{
		return "equal";
	}
	
	public Boolean evaluateBoolean (com.belnevo.sfxnet.System.Object dataRow)
	{
		// Null-safe, so two nulls count as equal. When both sides are Doubles, Double.equals
		// treats NaN as equal to NaN and 0.0 as unequal to -0.0.
		Boolean value = Objects.equals(super.getLeftOperand().evaluate(dataRow), super.getRightOperand().evaluate(dataRow));
		return value;
	}
	
	public static Assembly GetAssembly()
	{
	    return new BelneVo_WebForms_Data_8();
	}
	
	@Override
	public Boolean evaluate (com.belnevo.sfxnet.System.Object dataRow)
	{
		return evaluateBoolean(dataRow);
	}
	
}
