/*
 * Mutable event data about one item: its index, its position and the CustomItemTemplate used for
 * it. There is no constructor, so a fresh instance holds 0, 0 and null until the setters run.
 * _shallowCopyFrom copies all three fields after the base copy. ItemEventDelegate expects this
 * type as its second argument.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.CustomItemTemplate;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ItemEventArgs extends EventArgs 
{
	// --- Fields
	private CustomItemTemplate itemTemplate = null;
	
	/**
	 * Index and position are separate values. Setting one leaves the other unchanged.
	 */
	private int index = 0;
	private int position = 0;
	
	// --- Properties
	public int getIndex()
	{
		return index;
	}
	
	public void setIndex(int index)
	{
		this.index = index;
	}
	
	public int getPosition()
	{
		return position;
	}
	
	public void setPosition(int position)
	{
		this.position = position;
	}
	
	public CustomItemTemplate getTemplate()
	{
		return itemTemplate;
	}
	
	public void setTemplate(CustomItemTemplate itemTemplate)
	{
		this.itemTemplate = itemTemplate;
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
      super._shallowCopyFrom((ItemEventArgs) source);
      this.itemTemplate = ((ItemEventArgs) source).itemTemplate;
      this.index = ((ItemEventArgs) source).index;
      this.position = ((ItemEventArgs) source).position;
      return this;
}
public static Assembly GetAssembly()
    {
      return (Assembly) new BelneVo_WebForms_Base_8();
    }
}
