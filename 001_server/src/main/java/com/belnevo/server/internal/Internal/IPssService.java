/*
 * Declares a store keyed by id and key strings whose items are saved, listed, loaded and deleted
 * as short[] buffers. SaveResult and LoadResult bundle identifiers with an errorCode and serve as
 * the arguments of the two load calls. isAvailable and flushStore take no item key.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ResourceDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IPssService
{
	void flushStore();
	boolean isAvailable();
	void  deleteItem(String p0);

	/**
	 * saveItem returns nothing, while saveData returns a String and takes a ResourceDescriptor in
	 * place of the type and keep arguments.
	 */
	void saveItem(String id, String key, String saveKey, String type, short[] data, boolean keep);
 	String saveData(String id, String key, String ssKey, short[] data, ResourceDescriptor resource);
	void submitRequest(String key, String ssKey, int error, boolean keep);
	String[] listItems(String p0, String p1);
	
	short[] loadData(SaveResult p0);
	short[] loadItem(LoadResult p0);

	/**
	 * Every field is public and mutable; only errorCode has a getter, here and in LoadResult.
	 */
	public static class SaveResult
	{
		public String id = null;
		public String user = null;
		public String type = null;
		public String path = null;
		public int errorCode = 0;
		public int getErrorCode()
		{
			return errorCode;
		}

		public SaveResult(String id, String user, String type, String path, int errorCode)
		{
			this.id = id;
			this.user = user;
			this.type = type;
			this.path = path;
			this.errorCode = errorCode;
		}
	}


	public static class LoadResult
	{
		public String id = null;
		public String user = null;
		public int errorCode = 0;
		public int getErrorCode()
		{
			return errorCode;
		}

		public LoadResult(String id, String user, int errorCode)
		{
			this.id = id;
			this.user = user;
			this.errorCode = errorCode;
		}
	}


	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
