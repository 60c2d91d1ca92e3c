/*
 * A string leaf operand with two factories. ofField wraps a StringDataField, and ofValue wraps a
 * literal string, each in a new StringLeaf through setValue. All other behavior is inherited from
 * LeafOperand.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StringLeaf extends LeafOperand<String, com.belnevo.server.internal.Data.StringDataField>
{
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public static StringLeaf ofField(StringDataField field)
	{
		StringLeaf leaf = new StringLeaf();
		leaf.setValue(LeafOperand.LeafValue.ofStringField(field));
		return leaf;
	}

	public static StringLeaf ofValue(String value)
	{
		StringLeaf leaf = new StringLeaf();
		leaf.setValue(LeafOperand.LeafValue.ofText(value));
		return leaf;
	}
}
