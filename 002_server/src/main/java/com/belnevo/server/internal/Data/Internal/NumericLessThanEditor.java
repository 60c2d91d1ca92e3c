/*
 * Numeric editor for the less-than comparison. Its label comes from the resource text, and
 * createCondition returns a LessThanCondition holding the editor's field and the value currently
 * entered.
 */
package com.belnevo.server.internal.Data.Internal;

public class NumericLessThanEditor extends NumericConditionEditor_1<ConditionEditorBase.LessThanFilteringCondition<Double>>
{
	@Override
	public String getLabel()
	{
		return com.belnevo.server.internal.data.DataResources.getFilterConditionLessThan();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		LessThanCondition condition = new LessThanCondition();
		condition.setField(this.getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}

	/**
	 * Concrete Double-valued condition type, so createCondition can construct it with new.
	 */
	public static class LessThanCondition extends ConditionEditorBase.LessThanFilteringCondition<Double>
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
}
