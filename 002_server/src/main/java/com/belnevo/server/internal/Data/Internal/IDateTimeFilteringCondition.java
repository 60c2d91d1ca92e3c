/*
 * A tree field filtering condition typed on VariableDateTime that adds an integer level, read
 * through getLevel and written through setLevel.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.VariableDateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDateTimeFilteringCondition extends IFilteringCondition, ITreeFilteringCondition, ITreeFieldFilteringCondition, ITypedTreeFieldFilteringCondition<VariableDateTime>
{
	int getLevel();
	void setLevel(int value);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
