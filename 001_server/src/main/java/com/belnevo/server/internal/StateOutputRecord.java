/*
 * Mutable record of a service, location, key, output text, integer type and user, each with its
 * own getter and setter. The static types array holds this class's type object and is filled when
 * the class loads. _shallowCopyFrom copies every field by reference from another record.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IPssService;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class StateOutputRecord extends com.belnevo.sfxnet.System.Object {
	private IPssService service = null;
	private String location = null;
	/**
	 * The getter and setter hand over this array itself, so changes to it show through every
	 * holder.
	 */
	private short[] key = null;
	private String output = null;
	private int type = 0;
	private String user = null;
	public static final String OUTPUT_FROM_STATE = "OutputFromState";
	/**
	 * A one-element array holding this class's type, built in the static initializer below.
	 */
	public static Type[] types = null;

	static {
		StateOutputRecord.types = new Type[]{Type.typeOf(StateOutputRecord.class)};
	}

	public IPssService getService() {
		return this.service;
	}

	public void setService(IPssService value) {
		this.service = value;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String value) {
		this.location = value;
	}

	public short[] getKey() {
		return this.key;
	}

	public void setKey(short[] value) {
		this.key = value;
	}

	public String getOutput() {
		return this.output;
	}

	public void setOutput(String value) {
		this.output = value;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int value) {
		this.type = value;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom((StateOutputRecord) other);
		this.service = ((StateOutputRecord) other).service;
		this.location = ((StateOutputRecord) other).location;
		// The copy shares the same key array as the source.
		this.key = ((StateOutputRecord) other).key;
		this.output = ((StateOutputRecord) other).output;
		this.type = ((StateOutputRecord) other).type;
		this.user = ((StateOutputRecord) other).user;
		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
