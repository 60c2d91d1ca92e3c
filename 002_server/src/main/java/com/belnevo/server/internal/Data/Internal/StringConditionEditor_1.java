/*
 * Generic base for string editors bound to a condition type T. createCondition builds a condition
 * from the editor's field and current text. applyConditionCore loads text back only from a
 * condition whose class is the editor's runtime type argument or a subclass of it.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.InstanceFactory;
import com.belnevo.sfxnet.internal.ObjectHelper;

/**
Represents the base class for editing conditions applied to strings.
*/
public abstract class StringConditionEditor_1<T extends TypedTreeFieldFilteringCondition<String>> extends StringConditionEditor
{
	protected StringConditionEditor_1()
	{
		super();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		// creates an instance of the condition type T
		TypedTreeFieldFilteringCondition<String> condition = (TypedTreeFieldFilteringCondition<String>)InstanceFactory.createInstance();
		condition.setField(getField());
		// super.getValue() is the text box content, so the condition holds exactly what the user
		// typed.
		condition.setValue(super.getValue());

		return (ITreeFieldFilteringCondition)condition;
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition condition)
	{
		// A condition of any other class leaves the text unchanged and makes the method return
		// false. A matching condition copies its value into the text box and returns true.
		TypedTreeFieldFilteringCondition<String> candidate = ObjectHelper.getTypeArgument(this).isAssignableFrom(condition.getClass()) ? (TypedTreeFieldFilteringCondition<String>)condition : null;
		if(candidate != null)
		{
			super.setValue((String)candidate.getValue());
		}

		return candidate != null;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

}
