/*
 * A command context that also exposes an href, a title and an ILink. ILink.bind and
 * ILinkHost.formatUrl both take an IHotSpot, tying these types together.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IHotSpot extends ICommandContext
{
    String getHref();

    ILink getLink();

    String getTitle();

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
