/*
 * Groups an output writer, a stream and a name into one value; all three are set once by the
 * constructor because their setters are private, and none of them is checked for null.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class OutputContext extends com.belnevo.sfxnet.System.Object
{
	private String name = null;	
	
	private IOutputWriter writer = null;
	
	private Stream stream = null;
	
	
	public OutputContext(IOutputWriter writer, Stream stream, String name)
	{
		this.setWriter(writer);
		this.setStream(stream);
		this.setName(name);
	}
	
	public String getName()
	{
		return name;
	}
	
	private void setName(String value)
	{
		this.name = value;
	}
	
	public IOutputWriter getWriter()
	{
		return writer;
	}
	
	private void setWriter(IOutputWriter value)
	{
		this.writer = value;
	}
	
	public Stream getStream()
	{
		return stream;
	}
	
	private void setStream(Stream value)
	{
		this.stream = value;
	}

	/**
	 * The copy takes over the source's writer and stream references, so both instances then write
	 * through the same objects.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
	{
		super._shallowCopyFrom((OutputContext)_source);
		name = ((OutputContext)_source).name;
		writer = ((OutputContext)_source).writer;
		stream = ((OutputContext)_source).stream;
		
		return this;
	}
	
	/**
	 * Returns a new assembly descriptor instance on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
	
}
