// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A font family (.NET System.Drawing.FontFamily) under the runtime's short names: cell ascent and
 * descent in design units (an em of 2048), taken from java.awt.Font line metrics.
 */
public class gt extends com.belnevo.sfxnet.System.Object
{
	static final int EM_HEIGHT = 2048;

	protected final java.lang.String name;

	public gt(java.lang.String name)
	{
		this.name = name;
	}

	private java.awt.font.LineMetrics metrics(int style)
	{
		int awtStyle = ((style & 1) != 0 ? java.awt.Font.BOLD : 0) | ((style & 2) != 0 ? java.awt.Font.ITALIC : 0);
		java.awt.Font font = new java.awt.Font(this.name, awtStyle, EM_HEIGHT);
		return font.getLineMetrics("Xg", new java.awt.font.FontRenderContext(null, false, true));
	}

	/** GetCellAscent(style). */
	public int az(int style)
	{
		return Math.round(metrics(style).getAscent());
	}

	/** GetCellDescent(style). */
	public int aA(int style)
	{
		return Math.round(metrics(style).getDescent());
	}
}
