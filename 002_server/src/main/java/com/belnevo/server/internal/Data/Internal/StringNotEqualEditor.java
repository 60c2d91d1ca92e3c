/*
 * Editor for a "not equal" string filter. It produces a NotEqualCondition, which adds nothing to
 * the shared NotEqualFilteringCondition apart from its assembly lookup.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StringNotEqualEditor extends StringConditionEditor_1<ConditionEditorBase.NotEqualFilteringCondition<String>>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionNotEqual();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		// The subclass is built here, and it still fits the declared type argument
		// NotEqualFilteringCondition<String>.
		StringNotEqualEditor.NotEqualCondition result = new StringNotEqualEditor.NotEqualCondition();

		result.setField(getField());
		result.setValue(super.getValue());

		return result;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * All comparison behaviour comes from NotEqualFilteringCondition<String>.
	 */
	public static class NotEqualCondition extends ConditionEditorBase.NotEqualFilteringCondition<String>
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
}
