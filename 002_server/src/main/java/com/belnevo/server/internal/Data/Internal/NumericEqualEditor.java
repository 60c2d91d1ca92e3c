/*
 * Numeric editor for the equal comparison. It takes its label from the resource text and overrides
 * the generic factory so that it builds an EqualCondition holding the current field and value.
 */
package com.belnevo.server.internal.Data.Internal;

public class NumericEqualEditor extends NumericConditionEditor_1<ConditionEditorBase.EqualFilteringCondition<Double>>
{
	@Override
	public String getLabel()
	{
		return com.belnevo.server.internal.data.DataResources.getFilterConditionEqual();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		EqualCondition condition = new EqualCondition();
		condition.setField(this.getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}

	/**
	 * Concrete subclass with the value type fixed to Double, which createCondition instantiates
	 * directly.
	 */
	public static class EqualCondition extends ConditionEditorBase.EqualFilteringCondition<Double>
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
}
