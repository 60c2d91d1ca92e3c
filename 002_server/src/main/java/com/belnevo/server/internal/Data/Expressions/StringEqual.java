/*
 * A string operator with the operator name "equal". Evaluating it returns true when String.compare
 * of the left and right values, using the ignoreCase option, gives 0.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringEqual extends StringComparison
{
	public StringEqual()
	{
	}

	public StringEqual(StringDataField left, String right)
	{
		super(left, right);
	}

	public StringEqual(IOperand_1<String> left, IOperand_1<String> right)
	{
		super(left, right);
	}

	@Override
	protected String getOperatorName()
	{
		return "equal";
	}

	public Boolean equalTo(com.belnevo.sfxnet.System.Object dataItem)
	{
		String left = (String) super.getLeftOperand().evaluate(dataItem);
		String right = (String) super.getRightOperand().evaluate(dataItem);
		// Unlike contains and endsWith, there is no null check here. Null values go to compare as
		// they are.
		return 0 == com.belnevo.sfxnet.System.String.compare(left, right, super.isIgnoreCase());
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	@Override
	public Boolean evaluate(com.belnevo.sfxnet.System.Object dataItem)
	{
		return equalTo(dataItem);
	}
}
