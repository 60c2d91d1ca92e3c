/*
 * Links bind to a hot spot and a host through bind, and buildUrl produces a URL string from a
 * format.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The event handler script strings are settable. URL, target, the empty test and Reload are read-only
 * here.
 */
public interface ILink
{
	String getUrl2();

	boolean isEmpty();

	String getOnClick();
	void setOnClick(String value);

	String getOnContextMenu();
	void setOnContextMenu(String value);

	String getOnMouseDown();
	void setOnMouseDown(String value);

	String getOnMouseOut();
	void setOnMouseOut(String value);

	String getOnMouseOver();
	void setOnMouseOver(String value);

	String getOnMouseUp();
	void setOnMouseUp(String value);

	boolean isReload();

	String getTarget();

	/**
	 * Returns an ILink rather than void, so callers should use the returned object.
	 */
	ILink bind(IHotSpot hotSpot, ILinkHost linkHost);

	String buildUrl(String format);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
