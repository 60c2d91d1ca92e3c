/*
 * Event data carrying a position and the RequestContext it belongs to; the setters are private, so
 * both values are fixed by the constructor and only read afterwards.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RequestContext;

public final class PositionEventArgs extends EventArgs
{

	private int position = 0;
	private RequestContext context = null;


	public PositionEventArgs(int position, RequestContext context)
	{
		setPosition(position);
		setContext(context);
	}

	public int getPosition()
	{
		return position;
	}

	private void setPosition(int value)
	{
		position = value;
	}

	public RequestContext getContext()
	{
		return context;
	}

	private void setContext(RequestContext value)
	{
		context = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Copies the base state, then the position and the context reference; the context object
		// itself is shared, not copied.
		super._shallowCopyFrom((PositionEventArgs) source);
		position = ((PositionEventArgs) source).position;
		context = ((PositionEventArgs) source).context;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
