/*
 * Shifts a DrawStyle by a stored offset when apply is called, either in absolute units or, with
 * relativeScale set, as fractions of the bounds' width and height. The offset and the mode come
 * from name/value string pairs through setAttribute, and _shallowCopyFrom carries all three into
 * another instance.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;

public class TranslateTransform  extends Transform
{
    /**
     * When true, apply multiplies offsetX and offsetY by the bounds size instead of using them as
     * they are.
     */
    private boolean relativeScale = false;
    private float offsetX = 0;
    private float offsetY = 0;

    public TranslateTransform()
    {
        // The offsets stay 0, so apply shifts by nothing until X or Y is set.
        relativeScale = true;
    }

    public TranslateTransform(float x, float y, boolean relativeScale)
    {
	    offsetX = x;
	    offsetY = y;
	    this.relativeScale = relativeScale;
    }

    @Override
    public void apply(DrawStyle style, RectangleF bounds, PointF pivot)
    {
        // Example: offsetX 0.5 and offsetY 0.25 on bounds of 200 by 80 translate by 100 and 20;
        // with relativeScale false the same values translate by 0.5 and 0.25.
        if (relativeScale)
        {
            style.translate(offsetX * bounds.getWidth(), offsetY * bounds.getHeight(),1);
        }
        else
        {
            style.translate(offsetX, offsetY,1);
        }
    }

    @Override
    public boolean setAttribute(String name, String value)
    {
	    // Returns true only for X, Y and RelativeScale; a null name or any other name leaves the
	    // fields unchanged and returns false.
	    if (name == null)
		    return false;

	    if (com.belnevo.sfxnet.System.String.areEqual(name, "X"))
	    {
		    offsetX = SvgPathGeometry.parseFloat(value);
	    }
	    else if (com.belnevo.sfxnet.System.String.areEqual(name, "Y"))
	    {
		    offsetY = SvgPathGeometry.parseFloat(value);
	    }
	    else if (com.belnevo.sfxnet.System.String.areEqual(name, "RelativeScale"))
	    {
		    relativeScale = com.belnevo.sfxnet.System.Boolean.parse(value);
	    }
	    else
	    {
		    return false;
	    }
	    return true;
    }

    @Override
    public String ToString()
    {
        String strT;
        strT = "Translate ";
        // relativeScale is not part of the text, so two transforms that differ only in mode print
        // the same.
        strT += (Single.valueOf(offsetX).ToString() + ",");
        strT += Single.valueOf(offsetY).ToString();
        return strT;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object Source)
    {
        super._shallowCopyFrom ((TranslateTransform)Source);
        this.relativeScale = ((TranslateTransform)Source).relativeScale;
        this.offsetX = ((TranslateTransform)Source).offsetX;
        this.offsetY = ((TranslateTransform)Source).offsetY;
        return this;
    };

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8 ();
    }
};
