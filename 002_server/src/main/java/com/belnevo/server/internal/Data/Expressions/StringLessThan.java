/*
 * A string operator with the operator name "lessThan". Evaluating it returns true when
 * String.compare of the left and right values, using the ignoreCase option, is negative.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringLessThan extends StringComparison
{
	public StringLessThan()
	{
	}

	public StringLessThan(StringDataField left, String right)
	{
		super(left, right);
	}

	public StringLessThan(IOperand_1<String> left, IOperand_1<String> right)
	{
		super(left, right);
	}

	@Override
	protected String getOperatorName()
	{
		return "lessThan";
	}

	public Boolean lessThan(com.belnevo.sfxnet.System.Object dataItem)
	{
		String left = (String) super.getLeftOperand().evaluate(dataItem);
		String right = (String) super.getRightOperand().evaluate(dataItem);
		// Reads as compare < 0: -1 gives true, while 0 or any positive gives false. Null values
		// reach compare without a check.
		return 0 > com.belnevo.sfxnet.System.String.compare(left, right, super.isIgnoreCase());
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	@Override
	public Boolean evaluate(com.belnevo.sfxnet.System.Object dataItem)
	{
		return lessThan(dataItem);
	}
}
