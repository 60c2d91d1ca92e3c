/*
 * Adds condition creation to the date editor for one condition type T. createCondition
 * instantiates T from this class's generic type argument. It gives the condition the current field
 * and VariableDateTime, and it adds the level only when the condition accepts one.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.VariableDateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Activator;
import com.belnevo.sfxnet.internal.ObjectHelper;

public abstract class DateTimeConditionEditor_1<T extends TypedTreeFieldFilteringCondition<VariableDateTime>> extends DateTimeConditionEditor
{
	protected DateTimeConditionEditor_1()
	{}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		// T is resolved from the concrete subclass's generic argument at run time, so subclasses
		// must bind T to a concrete condition type.
		T tmpCond = (T)(Activator.createInstance(ObjectHelper.getGenericTypeArgument(this)));
		TypedTreeFieldFilteringCondition cond = tmpCond;
		cond.setField(getField());

		cond.setValue(super.getVariableDateTime());

		// Conditions that do not implement IDateTimeFilteringCondition get only the field and
		// value, with no level.
		IDateTimeFilteringCondition dtc = (((cond instanceof IDateTimeFilteringCondition)) ? (IDateTimeFilteringCondition)(cond) : null);
		if (dtc != null)
		{
			dtc.setLevel(super.getLevel());
		}

		return cond;
	}

	// static Assembly.GetAssembly method

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

}
