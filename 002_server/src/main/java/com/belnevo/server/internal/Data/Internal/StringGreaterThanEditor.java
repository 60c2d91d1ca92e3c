/*
 * Editor for a "greater than" string filter. It takes its label from DataResources and builds a
 * GreaterThanCondition from the field and current text.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
Edits a "greater than" condition on string values.
*/
public class StringGreaterThanEditor extends StringConditionEditor_1<ConditionEditorBase.GreaterThanFilteringCondition<String>>
{
	public StringGreaterThanEditor()
	{
		super();
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionGreaterThan();
	}

	/**
	 * GreaterThanCondition is a subclass of the type argument
	 * GreaterThanFilteringCondition<String>, so conditions built here pass the class check in the
	 * inherited applyConditionCore.
	 */
	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		GreaterThanCondition condition = new GreaterThanCondition();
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
	public static class GreaterThanCondition extends GreaterThanFilteringCondition<String>
	{
		public GreaterThanCondition()
		{
			super();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}


}
