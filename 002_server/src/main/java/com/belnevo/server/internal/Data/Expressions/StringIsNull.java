/*
 * A unary operator with the operator name "isNull". Evaluating it returns true when the operand's
 * sort key for the data item is null.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringIsNull extends UnaryOperation
{
	public StringIsNull()
	{
	}

	public StringIsNull(StringDataField left)
	{
		super(left);
	}

	public StringIsNull(IOperand_1 operand)
	{
		super(operand);
	}

	@Override
	protected String getOperatorName()
	{
		return "isNull";
	}

	public Boolean isNull(com.belnevo.sfxnet.System.Object dataItem)
	{
		// The test is made on getSortKey rather than on evaluate. Nullness is therefore judged on
		// the operand's sort key.
		return super.getOperand().getSortKey(dataItem) == null;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	@Override
	public Object evaluate(com.belnevo.sfxnet.System.Object dataItem)
	{
		return isNull(dataItem);
	}
}
