/*
 * WebResourceHandler with the HandlerMarker interface added, while inheriting all dispatch and URL
 * building unchanged.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HandlerMarker;

public class WebResourceServlet extends WebResourceHandler implements HandlerMarker {
	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
