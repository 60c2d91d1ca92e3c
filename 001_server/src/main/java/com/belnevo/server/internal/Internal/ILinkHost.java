/*
 * Supplies URL handling to links. formatUrl takes a URL plus the IHotSpot it belongs to, while
 * resolveUrl takes the URL alone; both return strings. The rendering flag is readable and
 * writable.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ILinkHost
{
	boolean isRendering();

	void setRendering(boolean value);

	String formatUrl(String url, IHotSpot commandContext);

	String resolveUrl(String url);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
