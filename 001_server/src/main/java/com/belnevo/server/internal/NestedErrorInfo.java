/*
 * Wraps an existing FileException by handing it to the FileException constructor with null as the
 * first argument.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FileException;

public class NestedErrorInfo extends FileException
{
	public NestedErrorInfo(FileException ex)
	{
		super(null, ex);
	}
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
