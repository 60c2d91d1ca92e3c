/*
 * A string operator with the operator name "contains". Evaluating it returns whether the right
 * operand's value occurs in the left's. When ignoreCase is on, both values are first passed
 * through foldCase.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringContains extends StringComparison
{
	public StringContains()
	{
	}

	public StringContains(StringDataField left, String right)
	{
		super(left, right);
	}

	public StringContains(IOperand_1<String> left, IOperand_1<String> right)
	{
		super(left, right);
	}

	@Override
	protected String getOperatorName()
	{
		return "contains";
	}

	public Boolean contains(com.belnevo.sfxnet.System.Object dataItem)
	{
		// Starts false, so the null case needs no other branch.
		boolean result = false;
		String left = (String) super.getLeftOperand().evaluate(dataItem);
		String right = (String) super.getRightOperand().evaluate(dataItem);
		// A null on either side, such as a null field value tested against "abc", gives false
		// without any comparison.
		if (left != null && right != null)
		{
			if (super.isIgnoreCase())
				result = com.belnevo.sfxnet.System.String.contains(com.belnevo.sfxnet.System.String.foldCase(left), (com.belnevo.sfxnet.System.String.foldCase(right)));
			else
				result = com.belnevo.sfxnet.System.String.contains(left, right);
		}
		return result;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	@Override
	public Boolean evaluate(com.belnevo.sfxnet.System.Object dataItem)
	{
		return contains(dataItem);
	}
}
