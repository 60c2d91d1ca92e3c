/*
 * Numeric editor for the not-equal comparison. It labels itself from the resource text, and
 * createCondition builds a NotEqualCondition holding the editor's field and the current value.
 */
package com.belnevo.server.internal.Data.Internal;

public class NumericNotEqualEditor extends NumericConditionEditor_1<ConditionEditorBase.NotEqualFilteringCondition<Double>>
{
	@Override
	public String getLabel()
	{
		return com.belnevo.server.internal.data.DataResources.getFilterConditionNotEqual();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		NotEqualCondition condition = new NotEqualCondition();
		condition.setField(this.getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}

	/**
	 * Concrete Double-valued subclass, so createCondition can construct the condition with new.
	 */
	public static class NotEqualCondition extends ConditionEditorBase.NotEqualFilteringCondition<Double>
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
}
