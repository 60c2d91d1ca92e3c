/*
 * Editor for a "starts with" string filter. createCondition copies the field and value into a
 * StartsWithCondition. That condition's operand is a plain StringStartsWith test with no negation.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.StringStartsWith;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StringStartsWithEditor extends StringConditionEditor_1<StringStartsWithEditor.StartsWithCondition>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionStarsWith();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		StringStartsWithEditor.StartsWithCondition result = new StringStartsWithEditor.StartsWithCondition();

		result.setField(getField());
		result.setValue(super.getValue());

		return result;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public final static class StartsWithCondition extends TypedTreeFieldFilteringCondition<String>
	{
		/**
		 * Leaves field and value unset; createCondition supplies them through the setters.
		 */
		public StartsWithCondition()
		{
		}

		public StartsWithCondition(DataField field, String value)
		{
			super(field, value);
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// Unlike the negated editors there is no Not wrapper here; the field must still be a
			// StringDataField or the cast throws.
			IOperand_1<Boolean> result = new StringStartsWith((StringDataField)this.getField(), this.getValue());

			return result;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
}
