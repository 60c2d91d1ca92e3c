/*
 * Numeric editor for the greater-than comparison. Its label comes from the resource text, and
 * createCondition returns a GreaterThanCondition filled with the editor's field and current value.
 */
package com.belnevo.server.internal.Data.Internal;

public class NumericGreaterThanEditor extends NumericConditionEditor_1<ConditionEditorBase.GreaterThanFilteringCondition<Double>>
{
	@Override
	public String getLabel()
	{
		return com.belnevo.server.internal.data.DataResources.getFilterConditionGreaterThan();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		GreaterThanCondition condition = new GreaterThanCondition();
		condition.setField(this.getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}

	/**
	 * Concrete Double-valued subclass, so the condition can be constructed with new rather than
	 * through the generic factory.
	 */
	public static class GreaterThanCondition extends ConditionEditorBase.GreaterThanFilteringCondition<Double>
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
}
