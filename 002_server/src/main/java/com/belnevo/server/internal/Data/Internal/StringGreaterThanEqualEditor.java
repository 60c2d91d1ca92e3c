/*
 * Editor for a "greater than or equal" string filter. It takes its label from DataResources and
 * builds a GreaterThanEqualCondition from the field and current text.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
Edits a "greater than or equal" condition on string values.
*/
public class StringGreaterThanEqualEditor extends StringConditionEditor_1<ConditionEditorBase.GreaterThanEqualFilteringCondition<String>>
{
	public StringGreaterThanEqualEditor()
	{
		super();
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionGreaterThanEqual();
	}

	/**
	 * GreaterThanEqualCondition is a subclass of the type argument
	 * GreaterThanEqualFilteringCondition<String>, so conditions built here pass the class check in
	 * the inherited applyConditionCore.
	 */
	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		GreaterThanEqualCondition condition = new GreaterThanEqualCondition();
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
	public static class GreaterThanEqualCondition extends GreaterThanEqualFilteringCondition<String>
	{
		public GreaterThanEqualCondition()
		{
			super();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}


}
