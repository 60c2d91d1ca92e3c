package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * No setter is declared, so license state can only be read through this interface. decodeLicense
 * is the only method that takes input.
 */
public interface ILicense
{
	DateTime getExpiration();

	int getLicenseType();

	boolean isValid();

	boolean isTrial();

	/**
	 * The flag handed with the license key to the remote state service.
	 */
	boolean isFlagged();

	String getMessage();

	String getKey();

    String decodeLicense(String license);

    static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
