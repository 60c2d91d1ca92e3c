package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/** 
 
 Provides a means for persisting object state.
 
*/
public interface IPersistable
{
    /** 
     Reads the state of this object from the <see cref="IPersistReader"/>.
     @param reader The <see cref="IPersistReader"/>.
    */
    void readFrom(IPersistReader reader);

    /** 
     Writes the state of this object to the <see cref="IPersistWriter"/>.
     @param writer The <see cref="IPersistWriter"/>.
    */
    void writeTo(IPersistWriter writer);

	/** 
	 Gives access to the assembly that defines this type.
	*/
	public static class AsObject
	{
		/**
		 * Each call constructs a new BelneVo_WebForms_Base_8, so two calls never return the
		 * same instance.
		 */
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
