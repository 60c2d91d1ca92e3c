/*
 * Event data for drawing one item: the graphics surface, font, bounds rectangle, item index and
 * three integer fields (state, options, flags) that are stored and returned unchanged. The bounds
 * field holds its own Rectangle, which setBounds fills through copyFrom instead of replacing the
 * reference, while font and graphics are stored as given.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ItemRenderEventArgs extends EventArgs
{
	private Rectangle bounds = new Rectangle();
	
	private Font font = null;
	
	private Graphics graphics = null;
	
	private int index = 0;

	private int flags = 0;

	private int state = 0;

	private int options = 0;
	
	/**
	 * Arguments go through the public setters, so bounds is filled through copyFrom here as well.
	 */
	public ItemRenderEventArgs(Graphics gr, Font font, Rectangle bounds, int index, int state, int options, int flags)
	{
		setGraphics(gr);
		setIndex(index);
		setBounds(bounds);
		setState(state);
		setOptions(options);
		setFlags(flags);
		setFont(font);
	}
	
	public Rectangle getBounds()
	{
		return bounds;
	}
	
	public void setBounds(Rectangle value)
	{
		this.bounds.copyFrom(value);
	}
	
	public Font getFont()
	{
		return font;
	}
	
	public void setFont(Font value)
	{
		this.font = value;
	}
	
	public Graphics getGraphics()
	{
		return graphics;
	}
	
	public void setGraphics(Graphics value)
	{
		this.graphics = value;
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public void setIndex(int value)
	{
		this.index = value;
	}
	
	public int getFlags()
	{
		return flags;
	}
	
	public void setFlags(int value)
	{
		this.flags = value;
	}
	
	public int getState()
	{
		return state;
	}
	
	public void setState(int value)
	{
		this.state = value;
	}
	
	public int getOptions()
	{
		return options;
	}
	
	public void setOptions(int value)
	{
		this.options = value;
	}
	
	/**
	 * Shares font and graphics with the source but fills this instance's own bounds through
	 * copyFrom; the int fields are copied by value.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
	{
		super._shallowCopyFrom((ItemRenderEventArgs)_source);
		bounds.copyFrom(((ItemRenderEventArgs)_source).bounds);
		font = ((ItemRenderEventArgs)_source).font;
		graphics = ((ItemRenderEventArgs)_source).graphics;
		index = ((ItemRenderEventArgs)_source).index;
		flags = ((ItemRenderEventArgs)_source).flags;
		state = ((ItemRenderEventArgs)_source).state;
		options = ((ItemRenderEventArgs)_source).options;
		
		return this;
	}

	/**
	 * Re-creates bounds as an empty Rectangle after the base initialization, dropping any
	 * rectangle set earlier; resetBounds does the same on its own.
	 */
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();

		this.resetBounds();
	}

	public void resetBounds()
	{
		this.bounds = new Rectangle();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
