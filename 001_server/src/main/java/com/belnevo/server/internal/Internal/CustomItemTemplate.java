/*
 * Holds an id string and a string array, both null until assigned, and copies them field by field
 * from another instance.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CustomItemTemplate extends com.belnevo.sfxnet.System.Object
{
	public String args[]=null;
	public String id=null;

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object _that)
	{
		super._shallowCopyFrom((CustomItemTemplate)_that);
		// Only the array reference is copied, so both objects then share one array and a change to
		// an element shows in each.
		this.args=((CustomItemTemplate)_that).args;
		this.id=((CustomItemTemplate)_that).id;
		return this;
	}

	public static Assembly GetAssembly(){return new BelneVo_WebForms_Base_8();}
}
