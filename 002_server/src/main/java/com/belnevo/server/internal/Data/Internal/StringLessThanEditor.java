/*
 * Editor for a "less than" string filter. It takes its label from DataResources and builds a
 * LessThanCondition from the field and current text.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
Edits a "less than" condition on string values.
*/
public class StringLessThanEditor extends StringConditionEditor_1<ConditionEditorBase.LessThanFilteringCondition<String>>
{
	public StringLessThanEditor()
	{
		super();
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionLessThan();
	}

	/**
	 * LessThanCondition is a subclass of the type argument LessThanFilteringCondition<String>, so
	 * conditions built here pass the class check in the inherited applyConditionCore.
	 */
	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		LessThanCondition condition = new LessThanCondition();
		condition.setField(getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * Adds no behavior of its own and serves as a named concrete String subclass.
	 */
	public static class LessThanCondition extends LessThanFilteringCondition<String>
	{
		public LessThanCondition()
		{
			super();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}


}
