/*
 * Extends ISupportMVCBase with two methods that write to an HtmlTextWriter and two that take a
 * WebResourceManager; all four return nothing.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ISupportMVCBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public interface ISupportMVC extends ISupportMVCBase
{
	void renderBody(HtmlTextWriter p0);
	void renderHead(HtmlTextWriter p0); 

	void registerResources(WebResourceManager p0);
	void registerScripts(WebResourceManager p0);

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
