/*
 * Declares a disposable item with a settable width, height and style, a read-only z-index, reset,
 * a name test by id, and begin, which takes an owner and header and reports success as a boolean.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public interface IPersistBase extends Disposable
{
	int getWidth();
	void setWidth(int value);

	int getHeight();
	void setHeight(int value);

	/**
	 * Read-only here, unlike width, height and style.
	 */
	int getZIndex();

	int getStyle();
	void setStyle(int value);

	void reset();

	boolean isNamed(String id);

	boolean begin(com.belnevo.sfxnet.System.Object owner, String header);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
