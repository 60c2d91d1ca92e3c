/*
 * A string operator with the operator name "endsWith". Evaluating it returns whether the left
 * operand's value ends with the right's. The ignoreCase option and the default culture are passed
 * on to String.endsWith.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringEndsWith extends StringComparison
{
	public StringEndsWith()
	{
	}

	public StringEndsWith(StringDataField left, String right)
	{
		super(left, right);
	}

	public StringEndsWith(IOperand_1<String> left, IOperand_1<String> right)
	{
		super(left, right);
	}

	@Override
	protected String getOperatorName()
	{
		return "endsWith";
	}

	public Boolean endsWith(com.belnevo.sfxnet.System.Object dataItem)
	{
		boolean result = false;
		String left = (String) super.getLeftOperand().evaluate(dataItem);
		String right = (String) super.getRightOperand().evaluate(dataItem);
		// A null on either side gives false without calling endsWith.
		if (left != null && right != null)
		{
			result = com.belnevo.sfxnet.System.String.endsWith(left, right, super.isIgnoreCase(), CultureInfo.getDefaultCulture());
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
		return endsWith(dataItem);
	}
}
