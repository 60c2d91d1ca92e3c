/*
 * Editor for a time span "equal" filter. It builds an EqualCondition carrying the field and the
 * current time span.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public class TimeSpanEqualEditor extends TimeSpanConditionEditor_1<ConditionEditorBase.EqualFilteringCondition<TimeSpan>>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionEqual();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		// EqualCondition is a subclass of EqualFilteringCondition<TimeSpan>, so
		// applyConditionCore's assignability check also accepts conditions built here.
		TimeSpanEqualEditor.EqualCondition result = new TimeSpanEqualEditor.EqualCondition();

		result.setField(getField());
		result.setValue(super.getTimeSpan());

		return result;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * Behaviour comes entirely from EqualFilteringCondition<TimeSpan>; only the assembly lookup is
	 * added.
	 */
	public static class EqualCondition extends ConditionEditorBase.EqualFilteringCondition<TimeSpan>
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}
}
