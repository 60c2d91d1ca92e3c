package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/** 
 
 Provides a means for a visual component to choose a selection to display in a tool tip.
 
*/
public interface IToolTipSelectionProvider
{
    /** 
     Gets the selected value to be displayed in the tool tip.
     @return The value to be displayed in the tool tip
    */
    com.belnevo.sfxnet.System.Object getSelectedValue();

    /** 
     Sets the selected value to be displayed in the tool tip.
     @param value The value to be displayed in the tool tip
    */
    void setSelectedValue(com.belnevo.sfxnet.System.Object value);

	/**
	 * Each call to GetAssembly constructs a new assembly object, never a cached one.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
