/*
 * Holds the drawing resources and layout values used to render one item: brushes, pens, a font, a
 * painter for the background, and style, alignment and margin numbers. The constructor and reset
 * clear every field, and callers fill the public fields directly. copyFrom and _shallowCopyFrom
 * copy all ten fields by reference, so copies share brush and pen objects with their source.
 * disposeResources releases the pens and the back and shadow brushes and nulls those fields, and
 * any copy holding the same objects sees them released. isEqual and computeHashCode use the same
 * ten fields.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPainter;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.CopyHandle;

/** 
 Represents an item's render style.
*/
public final class ItemRenderStyle extends CopyHandle
implements Disposable  {
    /**
     * Public mutable fields; null means not set, which is the state after reset.
     */
    public Brush backBrush = null;
    public Brush foreBrush = null;
    public SolidBrush shadowBrush = null;
    /**
     * style is hashed through CommandStyles.Underlying in computeHashCode.
     */
    public int style = 0;
    public Font font = null;
    public int textAlign = 0;
    public IPainter painter = null;
    public Pen separatorPen = null;
    public Pen separatorHighlightPen = null;
    public int margin = 0;
    
    /** 
     Releases the resources of disposable subfields.
     */
    public void disposeResources()
    {
        // Each resource is disposed and then nulled, so a second call finds nulls and does
        // nothing. foreBrush and font are not touched here.
        if (this.separatorPen != null)
        {
            this.separatorPen.dispose();
            this.separatorPen = null;
        }
        
        if (this.separatorHighlightPen != null)
        {
            this.separatorHighlightPen.dispose();
            this.separatorHighlightPen = null;
        }
        
        if (this.backBrush != null)
        {
            this.backBrush.dispose();
            this.backBrush = null;
        }
        
        if (this.shadowBrush != null)
        {
            this.shadowBrush.dispose();
            this.shadowBrush = null;
        }
        
    }    

    public void dispose()
    {
        // dispose and disposeResources do the same work.
        this.disposeResources();
    }
    
    /** 
     Paints a background.
     
    */
    public void paint(IGraphicsEx g, Rectangle bounds)
    {
        // Without a painter nothing is drawn; all background painting is handed to the painter.
        if (this.painter != null)
        {
            this.painter.paintArea(g, bounds.copy());
        }
        
    }    
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
    {
        // Copies references, not the brush, pen, font and painter objects themselves.
        super._shallowCopyFrom((ItemRenderStyle)value);
        this.backBrush = ((ItemRenderStyle)value).backBrush;
        this.foreBrush = ((ItemRenderStyle)value).foreBrush;
        this.shadowBrush = ((ItemRenderStyle)value).shadowBrush;
        this.style = ((ItemRenderStyle)value).style;
        this.font = ((ItemRenderStyle)value).font;
        this.textAlign = ((ItemRenderStyle)value).textAlign;
        this.painter = ((ItemRenderStyle)value).painter;
        this.separatorPen = ((ItemRenderStyle)value).separatorPen;
        this.separatorHighlightPen = ((ItemRenderStyle)value).separatorHighlightPen;
        this.margin = ((ItemRenderStyle)value).margin;
        return this;
    }
    
    
    
    /** 
     Creates a new instance of the ItemRenderStyle class.
     */
    public ItemRenderStyle()
    {
        // Starts every instance from the cleared state that reset defines.
        reset();
    }
    
    
    public ItemRenderStyle copyFrom(ItemRenderStyle original)
    {
        return (ItemRenderStyle)_shallowCopyFrom(original);
    }
    public ItemRenderStyle cloneInstance()
    {
        // Member-wise clone; like copyFrom, it shares the referenced drawing objects.
        return (ItemRenderStyle)_memberwiseClone();
    }
    public static ItemRenderStyle[] createArray(int length)
    {
        // Every slot gets its own new instance, so no element is null; length 0 gives an empty
        // array.
        ItemRenderStyle[] array = new ItemRenderStyle[length];
        for (int i = 0; i < length; i++)
        {
            array[i] = new ItemRenderStyle();
        }
        
        
        return array;
    }    
    
    /** 
     Tests whether two ItemRenderStyle objects are equal.
        @param obj ItemRenderStyle to compare with this object
        @return true if successful; otherwise false
    */
    protected boolean isEqual(com.belnevo.sfxnet.System.Object obj)
    {
        // A null argument or one that is not an ItemRenderStyle is unequal. After that the fields
        // are compared one by one, with Equals called on this instance's values, and the first
        // difference returns false.
        if (com.belnevo.sfxnet.System.Object.op_Equality(obj, (ItemRenderStyle)null))
        {
            return false;
        }
        
        if (obj instanceof ItemRenderStyle == false)
        {
            return false;
        }
        
        if (!backBrush.Equals(((ItemRenderStyle)obj).backBrush))
        {
            return false;
        }
        
        if (!foreBrush.Equals(((ItemRenderStyle)obj).foreBrush))
        {
            return false;
        }
        
        if (!shadowBrush.Equals(((ItemRenderStyle)obj).shadowBrush))
        {
            return false;
        }
        
        if (style != ((ItemRenderStyle)obj).style)
        {
            return false;
        }
        
        if (!font.Equals(((ItemRenderStyle)obj).font))
        {
            return false;
        }
        
        if (textAlign != ((ItemRenderStyle)obj).textAlign)
        {
            return false;
        }
        
        if (!((com.belnevo.sfxnet.System.Object) painter).Equals((com.belnevo.sfxnet.System.Object) ((ItemRenderStyle)obj).painter))
        {
            return false;
        }
        
        if (!separatorPen.Equals(((ItemRenderStyle)obj).separatorPen))
        {
            return false;
        }
        
        if (!separatorHighlightPen.Equals(((ItemRenderStyle)obj).separatorHighlightPen))
        {
            return false;
        }
        
        if (margin != ((ItemRenderStyle)obj).margin)
        {
            return false;
        }
        
        return true;
    }    
    
    /** 
     Gets a hash code.
        @return int
    */
    protected int computeHashCode()
    {
        // Sums the hash codes of the same ten fields that isEqual compares, so equal styles give
        // equal sums.
        return 0 + backBrush.GetHashCode() + foreBrush.GetHashCode() + shadowBrush.GetHashCode() + CommandStyles.Underlying.ofValue(style).GetHashCode() + font.GetHashCode() + Int32.box(textAlign).GetHashCode() + ((com.belnevo.sfxnet.System.Object) painter).GetHashCode() + separatorPen.GetHashCode() + separatorHighlightPen.GetHashCode() + Int32.box(margin).GetHashCode();
    }    
    
    public void reset()
    {
        this.backBrush = null;
        this.foreBrush = null;
        this.shadowBrush = null;
        this.style = 0;
        this.font = null;
        this.textAlign = 0;
        this.painter = null;
        this.separatorPen = null;
        this.separatorHighlightPen = null;
        this.margin = 0;
    }    
    
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
    /**
     * Returns a clone rather than this instance.
     */
    public CopyHandle copyAsBase() {
        return cloneInstance();
    }
    
    
}
