/*
 * Captures a value's text and hands it back as a boxed string. isCompatible accepts every value
 * and stores its text, and createValue returns that stored text. So isCompatible must run first,
 * or createValue boxes null.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;

public class StringParser extends BuiltinParser
{
	private String text = null;

	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object value)
	{
		this.text = value.ToString();
		return true;
	}

	@Override
	public com.belnevo.sfxnet.System.Object createValue()
	{
		return com.belnevo.sfxnet.System.String.box(this.text);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((StringParser)source);
		this.text = ((StringParser)source).text;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
