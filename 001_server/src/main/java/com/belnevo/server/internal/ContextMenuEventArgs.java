/*
 * Carries a list of context menu items and an associated data object to context menu handlers;
 * both are fixed at construction because their setters are private.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ContextMenuEventArgs extends EventArgs
{
	private com.belnevo.sfxnet.System.Object data = null;
	
	private IList<IContextMenuItem> items = null;
	
	public ContextMenuEventArgs(IList<IContextMenuItem> items, com.belnevo.sfxnet.System.Object data)
	{
		this.setItems(items);
		this.setData(data);
	}
	
	public com.belnevo.sfxnet.System.Object getData()
	{
		return data;
	}
	
	private void setData(com.belnevo.sfxnet.System.Object value)
	{
		this.data = value;
	}
	
	public IList<IContextMenuItem> getItems()
	{
		return items;
	}
	
	private void setItems(IList<IContextMenuItem> value)
	{
		this.items = value;
	}
	
	/**
	 * Copies the base state and then the data and items references, so the copy shares the same
	 * list instance with the source; the argument must be a ContextMenuEventArgs or the cast
	 * fails.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
	{
		super._shallowCopyFrom((ContextMenuEventArgs)_source);
		
		this.data = ((ContextMenuEventArgs)_source).data;
		this.items = ((ContextMenuEventArgs)_source).items;
		
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
	
}
