package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/** 
 
 Provides a means for tracking reversible operations.
 
*/
public interface IReversibleOperationProvider
{
    /** 
     @return <c>true</c> if this instance can undo; otherwise, <c>false</c>.
    */
    boolean canUndo();

    /** 
     @return <c>true</c> if this instance can redo; otherwise, <c>false</c>.
    */
    boolean canRedo();

    /** 
     @param operationName The name of the operation.
    */
    boolean canExecute(String operationName);

	/**
	 * Each call to GetAssembly constructs a new assembly object, so results never share identity.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
