/*
 * Editor for a "does not start with" string filter. createCondition copies the editor's field and
 * value into a NotStartsWithCondition. That condition's operand is StringStartsWith wrapped in
 * Not, so matching rows are those whose value lacks the prefix.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.Not;
import com.belnevo.server.internal.Data.Expressions.StringStartsWith;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StringNotStartsWithEditor extends StringConditionEditor_1<StringNotStartsWithEditor.NotStartsWithCondition>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionNotStartsWith();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		StringNotStartsWithEditor.NotStartsWithCondition result = new StringNotStartsWithEditor.NotStartsWithCondition();

		result.setField(getField());
		result.setValue(super.getValue());

		return result;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public final static class NotStartsWithCondition extends TypedTreeFieldFilteringCondition<String>
	{
		/**
		 * Leaves field and value unset; createCondition supplies them through the setters.
		 */
		public NotStartsWithCondition()
		{
		}

		public NotStartsWithCondition(DataField field, String value)
		{
			super(field, value);
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// The field must be a StringDataField or the cast throws ClassCastException.
			IOperand_1<Boolean> result = new Not(new StringStartsWith((StringDataField)this.getField(), this.getValue()));

			return result;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
}
