/*
 * Extra group membership operations: it returns a membership state, applies context menu states
 * keyed by string and reports the outcome, and combines two leaf operands into one boolean
 * operand.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.rp;

public interface IGroupMembershipEx
{
	rp getMembershipState();
	boolean applyMenuState(Dictionary<String, ContextMenuControlState> state);
	IOperand_1<Boolean> combine(ILeafOperand op1, ILeafOperand op2);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
