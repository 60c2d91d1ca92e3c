package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TransformInfo;

/**
 * Holds a fill brush, a stroke style and a transform. All three are null after construction and
 * after reset.
 */
public final class VectorState extends CopyHandle {
	private MemoryStream fillBrush = null;
	private BinaryReader strokeStyle = null;
	private TransformInfo transform = null;

	public VectorState() {
		reset();
	}

	public MemoryStream getFillBrush() {
		return fillBrush;
	}

	public void setFillBrush(
		MemoryStream fillBrush ) {
		this.fillBrush = fillBrush;
	}

	public BinaryReader getStrokeStyle() {
		return strokeStyle;
	}

	public void setStrokeStyle(
		BinaryReader strokeStyle ) {
		this.strokeStyle = strokeStyle;
	}

	public TransformInfo getTransform() {
		return transform;
	}

	public void setTransform(
		TransformInfo transform ) {
		this.transform = transform;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
		com.belnevo.sfxnet.System.Object src ) {
		// The copy shares the referenced objects with the source instead of duplicating them.
		super._shallowCopyFrom( (VectorState)src );
		fillBrush = ((VectorState)src).fillBrush;
		strokeStyle = ((VectorState)src).strokeStyle;
		transform = ((VectorState)src).transform;
		return this;
	}

	/**
	 * Overwrites this instance's fields from src and returns this instance, not a new object.
	 */
	public VectorState assign(
		VectorState src ) {
		return (VectorState)_shallowCopyFrom( src );
	}

	public VectorState cloneState() {
		return (VectorState)_memberwiseClone();
	}

	/**
	 * Each slot gets its own fresh instance rather than null. A count of 0 gives an empty array.
	 */
	public static VectorState[] createArray( 
		int count ) {
		VectorState[] array = new VectorState[ count];
		for(int index = 0; index < count; index++) {
			array[ index] = new VectorState();
		}
		return array;
	}

	protected boolean equalsState(
		com.belnevo.sfxnet.System.Object obj ) {
		if (com.belnevo.sfxnet.System.Object.op_Equality( obj, null )) {
			return false;
		}
		if (!(obj instanceof VectorState)) {
			return false;
		}
		// Two states are equal only when all three fields are equal by Equals.
		if (fillBrush == null ? ((VectorState)obj).fillBrush != null : !fillBrush.Equals( ((VectorState)obj).fillBrush )) {
			return false;
		}
		if (strokeStyle == null ? ((VectorState)obj).strokeStyle != null : !strokeStyle.Equals( ((VectorState)obj).strokeStyle )) {
			return false;
		}
		if (transform == null ? ((VectorState)obj).transform != null : !transform.Equals( ((VectorState)obj).transform )) {
			return false;
		}
		return true;
	}

	/**
	 * The hash is the sum of the three field hashes. Equal states therefore hash equally, because
	 * equality compares the same fields.
	 */
	protected int hashState() {
		int hash = 0;
		hash += fillBrush == null ? 0 : fillBrush.GetHashCode();
		hash += strokeStyle == null ? 0 : strokeStyle.GetHashCode();
		hash += transform == null ? 0 : transform.GetHashCode();
		return hash;
	}

	public void reset() {
		fillBrush = null;
		strokeStyle = null;
		transform = null;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}

	public CopyHandle cloneHandle() {
		return cloneState();
	}
}
