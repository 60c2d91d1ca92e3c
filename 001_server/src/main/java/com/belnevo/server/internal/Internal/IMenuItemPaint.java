/*
 * Declares painting and hit testing for context menu items: hitTest checks a Point against an
 * item, two paintItem overloads draw an item from different event-argument types, and drawImage
 * places an image at integer coordinates.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.DrawItemEventArgs;
import com.belnevo.server.internal.ItemRenderEventArgs;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IMenuItemPaint {

    boolean hitTest(IContextMenuItem item, Point hitPoint);

    void paintItem(ItemRenderEventArgs e, int left, int top, IContextMenuItem item);

    /**
     * Unlike the ItemRenderEventArgs overload, this one receives only a vertical position, with no
     * left coordinate.
     */
    void paintItem(DrawItemEventArgs e, int y, IContextMenuItem item);

    void drawImage(Image image, int left, int top);

    static class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
