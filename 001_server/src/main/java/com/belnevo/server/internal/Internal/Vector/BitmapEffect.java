package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
  Represents a base class for all the Bitmap effect classes.
 */
public class BitmapEffect extends XamlObjectStub
{

	//---------------------------
	// Methods
	//---------------------------
	protected String getParameterValue(boolean type, int id)
	{
		// The base returns an empty string for every id and type; subclasses override it to give
		// their own parameters.
		return "";
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
