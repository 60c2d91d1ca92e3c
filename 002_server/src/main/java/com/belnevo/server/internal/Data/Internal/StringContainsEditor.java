/*
 * Editor for a "contains" string filter. Its label comes from DataResources. createCondition
 * builds a ContainsCondition from the field and current text, and that condition's createOperand
 * produces a StringContains expression over the field.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.StringContains;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
Edits a "contains" condition on string values.
*/
public class StringContainsEditor extends StringConditionEditor_1<StringContainsEditor.ContainsCondition>
{
	public StringContainsEditor()
	{
		super();
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionContains();
	}

	/**
	 * Constructs the condition directly. The result is a ContainsCondition, the editor's type
	 * argument, so the inherited applyConditionCore accepts it when it is loaded back.
	 */
	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		ContainsCondition condition = new ContainsCondition();
		condition.setField(getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public static final class ContainsCondition extends TypedTreeFieldFilteringCondition<String>
	{
		public ContainsCondition()
		{
			super();
		}

		public ContainsCondition(DataField field, String value)
		{
			super(field, value);
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// The field must be a StringDataField; any other field type throws ClassCastException
			// here.
			return new StringContains((StringDataField)getField(), (String)super.getValue());
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}


}
