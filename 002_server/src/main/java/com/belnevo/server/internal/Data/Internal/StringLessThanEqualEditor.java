/*
 * Editor for a "less than or equal" string filter. It takes its label from DataResources and
 * builds a LessThanEqualCondition from the field and current text.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
Edits a "less than or equal" condition on string values.
*/
public class StringLessThanEqualEditor extends StringConditionEditor_1<ConditionEditorBase.LessThanEqualFilteringCondition<String>>
{
	public StringLessThanEqualEditor()
	{
		super();
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionLessThanEqual();
	}

	/**
	 * LessThanEqualCondition is a subclass of the type argument
	 * LessThanEqualFilteringCondition<String>, so conditions built here pass the class check in
	 * the inherited applyConditionCore.
	 */
	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		LessThanEqualCondition condition = new LessThanEqualCondition();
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
	public static class LessThanEqualCondition extends LessThanEqualFilteringCondition<String>
	{
		public LessThanEqualCondition()
		{
			super();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}


}
