/*
 * Declares a String style prefix getter and a boolean isStyled query, neither with a setter.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IStyledControl
{
	String getStylePrefix();
	
	boolean isStyled();

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
