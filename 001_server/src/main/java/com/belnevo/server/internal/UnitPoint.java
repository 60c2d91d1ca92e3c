/*
 * A point whose x and y are LengthValues, resolved to drawing coordinates either inside a
 * container rectangle or against a bare size. Only unit 1, percent, is scaled; every other unit is
 * taken as its raw number. Copying writes into this point's own LengthValue objects instead of
 * taking the source's references.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.RectangleF;

public final class UnitPoint extends CopyHandle
{
    public LengthValue offsetX = new LengthValue();
    public LengthValue offsetY = new LengthValue();


    public PointF resolveLocation(RectangleF containerArea)
    {
        float x = offsetX.getValue();

        // Example: 50% in a container at x 10 with width 200 gives 50*200/100 = 100, plus 10 =
        // 110. A value of 50 px gives 60.
        if (offsetX.getUnitType() == 1)
            x = (x * containerArea.getWidth()) / 100.0f;

        // The container origin is added for every unit, so the result is in the container's
        // coordinate space.
        x += containerArea.getX();

        float y = offsetY.getValue();

        if (offsetY.getUnitType() == 1)
            y = (y * containerArea.getHeight()) / 100.0f;

        y += containerArea.getY();

        return new PointF(x, y);

    }

    /**
     * Scales the same way as resolveLocation but adds no origin, so 25% of width 80 is 20.
     */
    public PointF resolveOffset(SizeF size)
    {
        float x = offsetX.getValue();

        if (offsetX.getUnitType() == 1)
            x = (x * size.getWidth()) / 100.0f;

        float y = offsetY.getValue();

        if (offsetY.getUnitType() == 1)
            y = (y * size.getHeight()) / 100.0f;

        return new PointF(x, y);

    }

    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        super._shallowCopyFrom((UnitPoint)((Object)_obj_));
        // copyFrom overwrites the existing LengthValue, so after copying the two points still hold
        // separate offset objects.
        offsetX.copyFrom(((UnitPoint)_obj_).offsetX);
        offsetY.copyFrom(((UnitPoint)_obj_).offsetY);

        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        // Replaces both offsets with new zeroed LengthValues rather than resetting the current
        // ones, so objects held elsewhere are not changed.
        initUnits();
    }

    public void initUnits()
    {
        offsetX = new LengthValue();
        offsetY = new LengthValue();
    }

    public UnitPoint()
    {
        resetFields();
    }


    public UnitPoint copyFrom(UnitPoint src)
    {
        return (UnitPoint) _shallowCopyFrom(src);
    }


    public UnitPoint duplicate()
    {
        return (UnitPoint) (UnitPoint) _memberwiseClone();
    }

    public static UnitPoint[] createArray(int length)
    {
        UnitPoint[] result = new UnitPoint[length];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new UnitPoint();
        }
        return result;
    }

    protected boolean valueEquals(Object obj)
    {
        if (Object.op_Equality(obj, null))
            return false;

        if (!(obj instanceof UnitPoint))
            return false;

        // Offsets are compared with LengthValue equality, unit and value together, and the other
        // side is passed as a duplicate.
        if (!offsetX.Equals(((UnitPoint)obj).offsetX.duplicate())) 
            return false;

        if (!offsetY.Equals(((UnitPoint)obj).offsetY.duplicate())) 
            return false;

        return true;
    }

    protected int computeHash()
    {
        int hash = 0;
        hash += offsetX.GetHashCode();
        hash += offsetY.GetHashCode();

        return hash;
    }

    public void resetFields()
    {
        offsetX.resetFields();
        offsetY.resetFields();
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

    public CopyHandle cloneAsBase()
    {
        return duplicate();
    }
}
