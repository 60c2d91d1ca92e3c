/*
 * Numeric editor for less-than-or-equal. It takes its label from the resource text, and
 * createCondition builds a LessThanEqualCondition holding the current field and the value from the
 * up-down.
 */
package com.belnevo.server.internal.Data.Internal;

public class NumericLessThanEqualEditor extends NumericConditionEditor_1<ConditionEditorBase.LessThanEqualFilteringCondition<Double>>
{
	@Override
	public String getLabel()
	{
		return com.belnevo.server.internal.data.DataResources.getFilterConditionLessThanEqual();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		LessThanEqualCondition condition = new LessThanEqualCondition();
		condition.setField(this.getField());
		condition.setValue(super.getValue());

		return condition;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}

	/**
	 * Concrete subclass with Double fixed as the value type, which createCondition instantiates
	 * directly.
	 */
	public static class LessThanEqualCondition extends ConditionEditorBase.LessThanEqualFilteringCondition<Double>
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
}
