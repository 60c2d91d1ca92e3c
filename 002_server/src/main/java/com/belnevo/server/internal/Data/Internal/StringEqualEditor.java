/*
 * Editor for an "equal" string filter. It takes its label from DataResources and builds an
 * EqualCondition from the field and current text.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
Edits an "equal" condition on string values.
*/
public class StringEqualEditor extends StringConditionEditor_1<ConditionEditorBase.EqualFilteringCondition<String>>
{
	public StringEqualEditor()
	{
		super();
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionEqual();
	}

	/**
	 * EqualCondition is a subclass of the type argument EqualFilteringCondition<String>, so
	 * conditions built here pass the class check in the inherited applyConditionCore.
	 */
	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		EqualCondition condition = new EqualCondition();
		condition.setField(getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * Adds no behavior of its own and serves as a named concrete String subclass of the equality
	 * condition.
	 */
	public static class EqualCondition extends EqualFilteringCondition<String>
	{
		public EqualCondition()
		{
			super();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}


}
