/*
 * Declares stream, byte and state access for string-named entries. canOpen takes a StreamInfo
 * while openStream takes a StreamRequest, which adds an encoding field. loadBytes returns a
 * short[] buffer, renderOutput takes such a buffer and returns a String, and restoreState reads
 * from an IPersistReader. createChild returns another handler of the same interface.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ResourceDescriptor;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IStateAndOutputHandler
{
	boolean canOpen(StreamInfo p0);
	void discardEntry(String s);
	
	Stream openStream(StreamRequest p0);
	
	short[] loadBytes(String p0);
	/**
	 * data and length are separate arguments; the signature does not tie length to data.length.
	 */
	String renderOutput(String key, short[] data, int length, ResourceDescriptor resource);

	void restoreState(IPersistReader p0);
	IStateAndOutputHandler createChild();


	/**
	 * Fields are public and mutable. Only id and url have getters.
	 */
	public static class StreamRequest
	{
		public String id = null;
		public String getId()
		{
			return id;
		}
		public String path = null;
		public String mimeType = null;
		public String encoding = null;
		public String url = null;
		public String getUrl()
		{
			return url;
		}

		public StreamRequest(String id, String path, String mimeType, String encoding, String url)
		{
			this.id = id;
			this.path = path;
			this.mimeType = mimeType;
			this.encoding = encoding;
			this.url = url;
		}
	}


	/**
	 * Same as StreamRequest minus encoding. Only url has a getter.
	 */
	public static class StreamInfo
	{
		public String id = null;
		public String path = null;
		public String mimeType = null;
		public String url = null;
		public String getUrl()
		{
			return url;
		}

		public StreamInfo(String id, String path, String mimeType, String url)
		{
			this.id = id;
			this.path = path;
			this.mimeType = mimeType;
			this.url = url;
		}
	}


	/**
	 * Each call builds a new assembly object, so identity checks between two results never match.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
