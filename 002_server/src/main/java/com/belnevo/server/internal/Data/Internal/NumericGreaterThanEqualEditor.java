/*
 * Numeric editor for greater-than-or-equal. It labels itself from the resource text, and
 * createCondition builds a GreaterThanEqualCondition carrying the current field and the value from
 * the up-down.
 */
package com.belnevo.server.internal.Data.Internal;

public class NumericGreaterThanEqualEditor extends NumericConditionEditor_1<ConditionEditorBase.GreaterThanEqualFilteringCondition<Double>>
{
	@Override
	public String getLabel()
	{
		return com.belnevo.server.internal.data.DataResources.getFilterConditionGreaterThanEqual();
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		GreaterThanEqualCondition condition = new GreaterThanEqualCondition();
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
	public static class GreaterThanEqualCondition extends ConditionEditorBase.GreaterThanEqualFilteringCondition<Double>
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
}
