/*
 * Holds the state for one selection: a visibility flag, a data object, the rendering WebControl, a
 * limit and an offset, plus an ids collection and a names collection. The constructor creates both
 * collections empty, and since their setters are private, callers fill them through the getters;
 * visible starts false.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.WebControl;

public final class SelectionContext extends com.belnevo.sfxnet.System.Object
{
	private boolean visible = false;
	
	private com.belnevo.sfxnet.System.Object data = null;
		
	private ICollection<Integer> ids = null;
	
	private int limit = 0;
	
	private int offset = 0;
	
	private ICollection<String> names = null;
	
	private WebControl renderer = null;
	
	/**
	 * Only renderer, data, limit and offset come from the arguments; limit and offset are stored
	 * as given with no range check.
	 */
	public SelectionContext(WebControl renderer, com.belnevo.sfxnet.System.Object data, int limit, int offset)
	{				
		this.setIds(new List<Integer>());
		this.setData(data);
		this.setRenderer(renderer);
		this.setLimit(limit);
		this.setOffset(offset);
		this.setNames(new List<String>());
	}
	
	public boolean isVisible()
	{
		return this.visible;
	}
	
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	
	public com.belnevo.sfxnet.System.Object getData()
	{
		return this.data;
	}
	
	public void setData(com.belnevo.sfxnet.System.Object value)
	{
		this.data = value;
	}
	
	
	/**
	 * Returns the live collection held by this instance, which is the way ids are added.
	 */
	public ICollection<Integer> getIds()
	{
		return this.ids;
	}
	
	private void setIds(ICollection<Integer> value)
	{
		this.ids = value;
	}
		
	public int getOffset()
	{
		return this.offset;
	}
	
	public void setOffset(int value)
	{
		this.offset = value;
	}
	
	public WebControl getRenderer()
	{
		return this.renderer;
	}

	public void setRenderer(WebControl value)
	{
		this.renderer = value;
	}
	
	public int getLimit()
	{
		return limit;
	}
	
	public void setLimit(int offset)
	{
		this.limit = offset;
	}

	
	public ICollection<String> getNames()
	{
		return this.names;
	}
	
	private void setNames(ICollection<String> value)
	{
		this.names = value;
	}
	
	/**
	 * Every field is copied by reference or value, so the copy shares the same ids and names
	 * collections with its source and additions on one show up on the other.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
	{
		super._shallowCopyFrom((SelectionContext)_source);
		this.visible = ((SelectionContext)_source).visible;
		this.data = ((SelectionContext)_source).data;
		this.ids = ((SelectionContext)_source).ids;
		this.offset = ((SelectionContext)_source).offset;
		this.renderer = ((SelectionContext)_source).renderer;
		this.limit = ((SelectionContext)_source).limit;
		this.names = ((SelectionContext)_source).names;
		
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}	
	
}
