/*
 * Declares a CultureInfo getter and a localize method mapping one String to another;
 * IRequireStringAmbient takes instances of it.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IStringAmbient
{
	CultureInfo getCulture();
	String localize(String p0);

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
