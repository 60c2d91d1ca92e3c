/*
 * Logical negation of one operand: evaluate delegates to evaluateBoolean, which evaluates the
 * operand against the row and inverts it.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Not extends UnaryOperation
{
	public Not ()
	{
	}
	
	public Not (IOperand_1 operand)
	{
		super(operand);
	}
	
	@Override
	protected String getOperatorName ()
	{
		return "not";
	}
	
	public Boolean evaluateBoolean (com.belnevo.sfxnet.System.Object dataRow)
	{
		// A null operand result throws NullPointerException on unboxing.
		Boolean value = !(Boolean) super.getOperand().evaluate(dataRow);
		return value;
	}
	
	public static Assembly GetAssembly()
	{
	    return new BelneVo_WebForms_Data_8();
	}
	
	@Override
	public Object evaluate (com.belnevo.sfxnet.System.Object dataRow)
	{
		return evaluateBoolean(dataRow);
	}
	
}
