/*
 * Painting contract for command collections. It holds a font and a style, reports minimum and
 * maximum widths and sizes plus spacing, and draws items given their owning ICommandCollection. It
 * also extends Disposable.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.DrawItemEventArgs;
import com.belnevo.server.internal.ItemRenderEventArgs;
import com.belnevo.server.internal.ItemRenderStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public interface ICommandPaint extends Disposable
{
    Font getFont();
    void setFont(Font value);
    
    /**
     * Width and size limits are read-only here; only font and style have setters.
     */
    int getMinWidth();
    int getMaxWidth();
    
    int getSpacing();
    
    Size getMinSize();
    Size getMaxSize();
    
    int getStyle();
    void setStyle(int value);
    
    /**
     * paintItem and paintDrawItem have the same parameter list and differ only in the event
     * argument type: ItemRenderEventArgs versus DrawItemEventArgs.
     */
    void paintItem(ICommandCollection _owner, ItemRenderEventArgs _level, int _iLeft, ICommand _iLines, int _x);
    
    void paintDrawItem(ICommandCollection _owner, DrawItemEventArgs _level, int _iLeft, ICommand _iLines, int _x);
    
    void paintItemGraphics(ICommandCollection _owner, IGraphicsEx _g, Rectangle _level, int _iLeft, ICommand _iLines, int _x, ItemRenderStyle _y, int _barWidth, int _left, String _top);
    
    void drawImage(Image _image, int _width, int _scroll);
    
    void buildPaintResources(boolean rebuildCache, int cacheStyle);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
