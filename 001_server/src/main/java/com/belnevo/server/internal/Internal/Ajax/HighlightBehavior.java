/*
 * Extends AjaxBehavior with a single integer speed, which defaults to 0.
 */
package com.belnevo.server.internal.Internal.Ajax;

public class HighlightBehavior extends AjaxBehavior {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		// The super call runs before speed is copied; a source of another type fails the cast.
		super._shallowCopyFrom((HighlightBehavior) source);
		this.speed = ((HighlightBehavior) source).speed;
		return this;

	}

	public int speed;

	public HighlightBehavior() {

		speed = 0;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}


}
