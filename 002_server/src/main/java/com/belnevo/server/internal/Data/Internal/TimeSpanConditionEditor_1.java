/*
 * Generic time span editor tied to one condition type T. createCondition makes a T and fills it
 * with the field and current time span. applyConditionCore accepts only conditions whose class is
 * assignable to the type argument and loads their value into the edit. It returns whether the
 * condition was accepted.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.InstanceFactory;
import com.belnevo.sfxnet.internal.ObjectHelper;

public abstract class TimeSpanConditionEditor_1<T extends TypedTreeFieldFilteringCondition<TimeSpan>> extends TimeSpanConditionEditor
{
	protected TimeSpanConditionEditor_1()
	{
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		// The new condition comes from InstanceFactory and is cast to T; subclasses such as
		// TimeSpanEqualEditor may build their condition directly instead.
		T result = (T)InstanceFactory.createInstance();

		result.setField(getField());
		result.setValue(super.getTimeSpan());

		return result;
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition condition)
	{
		// only conditions of this editor's condition type are taken over
		T casted = ObjectHelper.getTypeArgument(this).isAssignableFrom(condition.getClass()) ? (T)condition : null;

		if(casted != null)
		{
			super.setTimeSpan(casted.getValue());
		}

		// When false, the caller gets no indication beyond the return value, and the edit keeps
		// its previous time span.
		return casted != null;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
