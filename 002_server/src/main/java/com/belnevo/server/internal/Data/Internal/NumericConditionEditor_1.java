/*
 * Generic base for numeric comparison editors, typed by the condition class T with Double values.
 * createCondition builds a T holding the editor's field and current value, and applyConditionCore
 * loads a value back only from a condition whose class matches T.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.sfxnet.internal.InstanceFactory;
import com.belnevo.sfxnet.internal.ObjectHelper;

public abstract class NumericConditionEditor_1<T extends TypedTreeFieldFilteringCondition<Double>> extends NumericConditionEditor
{
	protected NumericConditionEditor_1()
	{
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		T condition = (T)InstanceFactory.createInstance();
		condition.setField(this.getField());
		condition.setValue(super.getValue());

		return condition;
	}

	@Override
	protected boolean applyConditionCore(final ITreeFieldFilteringCondition condition)
	{
		boolean accepts = false;
		// The condition is accepted only when its class is assignable to the type argument
		// resolved for this instance; otherwise false is returned and the value stays unchanged.
		T typedCondition = ObjectHelper.getTypeArgument(this).isAssignableFrom(condition.getClass()) ? ((T)condition) : null;

		if (typedCondition != null)
		{
			super.setValue(typedCondition.getValue());
			accepts = true;
		}
		return accepts;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
}
