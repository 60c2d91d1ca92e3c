/*
 * Describes an output format by extension, MIME type, description, type name and flags. It creates
 * an IGraphicsEx for a RenderContext and writes to a Stream, and writers can be chained through
 * parent and getWriter.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.RenderContext;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IOutputWriter
{
    String getFileExtension();

    int getFlags();

	String getMimeType();

	IOutputWriter getParent();
	void setParent(IOutputWriter value);

	String getDescription();

	String getType();

	IOutputWriter getWriter();

	IGraphicsEx createGraphics(RenderContext context);

	void write(Stream stream, RenderContext context);

	/**
	 * Returns an IOutputWriter instead of changing this one in place by contract, so callers
	 * should keep the returned writer.
	 */
	IOutputWriter withControl(IServerControl control);

	void finish();

	void writeBody(Stream stream, RenderContext context);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
