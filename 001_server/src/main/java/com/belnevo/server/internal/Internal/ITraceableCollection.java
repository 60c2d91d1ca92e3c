/*
 * Declares two parameterless void methods, replayTrace and stopTrace, and no other members beside
 * the nested AsObject helper.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ITraceableCollection
{
	void replayTrace();
	void stopTrace();

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
