/*
 * Declares item measuring and painting for an object that must also be disposable. measureItem
 * maps an int to a Size, drawImage takes an Image and two ints, and paintItem draws through an
 * IGraphicsEx into a Rectangle with an ItemRenderStyle.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ItemRenderStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public interface IUIPaint extends Disposable
{
	Size measureItem(int p0); 

	void drawImage(Image p0, int p1, int p2); 

	void paintItem(IGraphicsEx p0, int p1, int p2, int p3, Rectangle p4, ItemRenderStyle p5);

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
