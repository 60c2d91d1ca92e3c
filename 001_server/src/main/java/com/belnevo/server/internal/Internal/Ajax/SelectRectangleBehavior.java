/*
 * AjaxBehavior carrying rectangle bounds as four doubles, minX/minY and maxX/maxY, all 0 by
 * default.
 */
package com.belnevo.server.internal.Internal.Ajax;

public class SelectRectangleBehavior extends AjaxBehavior {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {
		// All four bounds are primitives, so the copy holds its own values and later edits to
		// either object do not affect the other.
		super._shallowCopyFrom((SelectRectangleBehavior) source);
		this.maxX = ((SelectRectangleBehavior) source).maxX;
		this.maxY = ((SelectRectangleBehavior) source).maxY;
		this.minX = ((SelectRectangleBehavior) source).minX;
		this.minY = ((SelectRectangleBehavior) source).minY;
		return this;
	}

	public double maxX;
	public double maxY;
	public double minX;
	public double minY;

	public SelectRectangleBehavior() {

		maxX = 0;
		maxY = 0;
		minX = 0;
		minY = 0;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
