/*
 * Multiplies two operands. evaluate delegates to evaluateDouble, which evaluates left then right
 * against the same row and multiplies the unboxed Doubles; for example, 3.0 and 4.0 give 12.0.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Multiplication extends BinaryOperation
{
	public Multiplication ()
	{
	}
	
	public Multiplication (IOperand_1 left, IOperand_1 right)
	{
		super(left, right);
	}
	
	@Override
	protected String getOperatorName ()
	{
		return "multiplication";
	}
	
	public Double evaluateDouble (com.belnevo.sfxnet.System.Object dataRow)
	{
		// A null result from either side throws NullPointerException on unboxing.
		Double value = (Double) super.getLeftOperand().evaluate(dataRow) * ((Double) super.getRightOperand().evaluate(dataRow));
		return value;
	}
	
	public static Assembly GetAssembly()
	{
	    return new BelneVo_WebForms_Data_8();
	}
	
	@Override
	public Object evaluate (com.belnevo.sfxnet.System.Object dataRow)
	{
		return evaluateDouble(dataRow);
	}
	
}
