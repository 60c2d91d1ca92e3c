/*
 * Interface for a hot spot that is also a command context and exposes its command attributes and
 * its array of AjaxBehavior objects.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.CommandAttributes;

public interface IHotSpotWithBehavior extends
		com.belnevo.server.internal.Internal.ICommandContext,
		com.belnevo.server.internal.Internal.IHotSpot {

	public static class AsObject {
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
		}

	}

	public CommandAttributes getCommandAttributes();

	public AjaxBehavior[] getBehaviors();
}
