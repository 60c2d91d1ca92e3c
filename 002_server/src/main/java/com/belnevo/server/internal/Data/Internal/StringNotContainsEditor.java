/*
 * Editor for a "does not contain" string filter. createCondition builds a NotContainsCondition
 * from the editor's field and typed value. That condition turns into an expression by wrapping a
 * StringContains test in Not.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.Not;
import com.belnevo.server.internal.Data.Expressions.StringContains;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StringNotContainsEditor extends StringConditionEditor_1<StringNotContainsEditor.NotContainsCondition>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionNotContains();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		StringNotContainsEditor.NotContainsCondition result = new StringNotContainsEditor.NotContainsCondition();

		result.setField(getField());
		result.setValue(super.getValue());

		return result;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public final static class NotContainsCondition extends TypedTreeFieldFilteringCondition<String>
	{
		/**
		 * Leaves field and value unset; createCondition fills them through the setters.
		 */
		public NotContainsCondition()
		{
		}

		public NotContainsCondition(DataField field, String value)
		{
			super(field, value);
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// The cast requires a StringDataField and throws ClassCastException for any other
			// field type.
			IOperand_1<Boolean> result = new Not(new StringContains((StringDataField)this.getField(), this.getValue()));

			return result;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
}
