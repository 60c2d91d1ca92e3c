/*
 * Reads row sizing attributes: H or Height is parsed as a length into the inherited length field,
 * and MinHeight is parsed as a float into minSize. Any other key, and a null key, go to the base
 * class.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.LengthValue;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class RowDefinition extends GridCellDefinition
{
	@Override
	public boolean setAttribute(String key, String value)
	{
		if (key != null)
		{
			if (com.belnevo.sfxnet.System.String.r(key, "H") || com.belnevo.sfxnet.System.String.r(key, "Height"))
			{
				this.length.copyFrom(LengthValue.parse(value));
				return true;
			}
			else if (com.belnevo.sfxnet.System.String.r(key, "MinHeight"))
			{
				this.minSize = SvgPathGeometry.parseFloat(value);
				return true;
			}
		}
		return super.setAttribute(key, value);
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
