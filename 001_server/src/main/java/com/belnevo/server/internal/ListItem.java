/*
 * Holds one list entry's image index, display text and an arbitrary tag object, with plain getters
 * and setters and a shallow copy that the base Object copy machinery can call; a new item starts
 * at index 0 with null text and tag.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ListItem extends com.belnevo.sfxnet.System.Object {

	private int imageIndex = 0;
	private String text = null;
	private com.belnevo.sfxnet.System.Object tag = null;

	public int getImageIndex() {
		return imageIndex;
	}

	public void setImageIndex(int value) {
		imageIndex = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
	}

	public com.belnevo.sfxnet.System.Object getTag() {
		return tag;
	}

	public void setTag(com.belnevo.sfxnet.System.Object value) {
		tag = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		// Copies the base state first, then all three fields; the tag is shared by reference, not
		// duplicated, and a source that is not a ListItem fails the cast.
		super._shallowCopyFrom((ListItem) source);
		imageIndex = ((ListItem) source).imageIndex;
		text = ((ListItem) source).text;
		tag = ((ListItem) source).tag;
		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}

}
