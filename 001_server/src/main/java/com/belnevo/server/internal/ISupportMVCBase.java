/*
 * Gives the interface a nested holder whose GetAssembly returns a new assembly descriptor.
 */
package com.belnevo.server.internal;

public interface ISupportMVCBase
{
	//
	// Reflection support
	//
	class AsObject
	{
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
		}

	}

}
