/*
 * A mutable holder whose three members are shared by reference between instances: assign and
 * _shallowCopyFrom copy the three references from another state, and cloneState goes through
 * _memberwiseClone. equalsState and hashState are built from the same three members, and reset
 * returns an instance to its empty starting state.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TransformInfo;

/**
 * Holds the command resources, the command data stream and a reader on it. All three are null
 * after construction and after reset.
 */
public final class VectorState extends CopyHandle {
	private MemoryStream stream = null;
	private BinaryReader reader = null;
	private TransformInfo resources = null;

	public VectorState() {
		// The empty state is set through reset, so construction and later reuse go through the
		// same code.
		reset();
	}

	public MemoryStream getStream() {
		return stream;
	}

	public void setStream(
		MemoryStream stream ) {
		this.stream = stream;
	}

	public BinaryReader getReader() {
		return reader;
	}

	public void setReader(
		BinaryReader reader ) {
		this.reader = reader;
	}

	public TransformInfo getResources() {
		return resources;
	}

	public void setResources(
		TransformInfo resources ) {
		this.resources = resources;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
		com.belnevo.sfxnet.System.Object src ) {
		super._shallowCopyFrom( (VectorState)src );
		stream = ((VectorState)src).stream;
		reader = ((VectorState)src).reader;
		resources = ((VectorState)src).resources;
		return this;
	}

	public VectorState assign(
		VectorState src ) {
		// The result is this same instance, so calls can be chained.
		return (VectorState)_shallowCopyFrom( src );
	}

	public VectorState cloneState() {
		return (VectorState)_memberwiseClone();
	}

	/**
	 * Each slot gets its own new instance, so the array holds no nulls. A count of zero gives an
	 * empty array, and a negative count throws NegativeArraySizeException.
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
		// Members are compared with Object.Equals rather than by reference, in the same order as
		// they are declared.
		if (!com.belnevo.sfxnet.System.Object.Equals( stream, ((VectorState)obj).stream )) {
			return false;
		}
		if (!com.belnevo.sfxnet.System.Object.Equals( reader, ((VectorState)obj).reader )) {
			return false;
		}
		if (!com.belnevo.sfxnet.System.Object.Equals( resources, ((VectorState)obj).resources )) {
			return false;
		}
		return true;
	}

	protected int hashState() {
		// Null members add 0, and int addition wraps on overflow rather than failing.
		int hash = 0;
		hash += stream == null ? 0 : stream.GetHashCode();
		hash += reader == null ? 0 : reader.GetHashCode();
		hash += resources == null ? 0 : resources.GetHashCode();
		return hash;
	}

	public void reset() {
		stream = null;
		reader = null;
		resources = null;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}

	/**
	 * CopyHandle copies are produced through cloneState.
	 */
	public CopyHandle cloneHandle() {
		return cloneState();
	}
}
