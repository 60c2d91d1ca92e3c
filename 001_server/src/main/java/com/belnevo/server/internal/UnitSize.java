/*
 * A width and height held as LengthValues, plus four float bounds. resolveSize turns the pair into
 * a concrete SizeF against a container rectangle. It scales percentages and, when a maximum is
 * set, passes them through MathUtil.limit. The min and max fields take part in copying, equality,
 * hashing and reset just as the units do. Copying writes into this instance's own LengthValue
 * objects.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.RectangleF;

public final class UnitSize extends CopyHandle
{
    public LengthValue heightUnit = new LengthValue();
    public float maxHeight = 0.0f;
    public float maxWidth = 0.0f;

    public float minWidth = 0.0f;
    public float minHeight = 0.0f;
    public LengthValue widthUnit = new LengthValue();


    public boolean isZero()
    {
        // Checks raw values only, so 0% and 0 px both count as zero whatever the unit.
        return widthUnit.getValue() == 0.0f && heightUnit.getValue() == 0.0f;
    }

    public SizeF resolveSize(RectangleF containerArea)
    {
        float width = widthUnit.getValue();

        if (widthUnit.getUnitType() == 1)
        {
            // Example: 50% of a container 300 wide is 150; with maxWidth 100, the values 150 and
            // 100 go to MathUtil.limit.
            width = (width * containerArea.getWidth()) / 100.0f;
            // A maximum of 0 means no limit is applied.
            if (maxWidth != 0.0f)
            {
                width = MathUtil.limit(width, maxWidth);
            }
        }

        float height = heightUnit.getValue();

        if (heightUnit.getUnitType() == 1)
        {
            height = (height * containerArea.getHeight()) / 100.0f;
            if (maxHeight != 0.0f)
            {
                height = MathUtil.limit(height, maxHeight);
            }
        }

        // Values in any unit other than 1 come back as their raw number and are never passed to
        // MathUtil.limit.
        return new SizeF(width, height);

    }

    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        super._shallowCopyFrom((UnitSize)((Object)_obj_));
        // copyFrom overwrites the existing LengthValues in place, so the source and the copy keep
        // separate unit objects.
        heightUnit.copyFrom(((UnitSize)_obj_).heightUnit);
        maxHeight = ((UnitSize)_obj_).maxHeight;
        maxWidth = ((UnitSize)_obj_).maxWidth;
        minWidth = ((UnitSize)_obj_).minWidth;
        minHeight = ((UnitSize)_obj_).minHeight;
        widthUnit.copyFrom(((UnitSize)_obj_).widthUnit);

        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        // Swaps in new zeroed LengthValues for both dimensions and leaves the float bounds as they
        // are.
        initUnits();
    }

    public void initUnits()
    {
        heightUnit = new LengthValue();
        widthUnit = new LengthValue();
    }

    public UnitSize()
    {
        // resetFields zeroes the existing LengthValues and all four bounds, giving 0 px by 0 px
        // with no maxima.
        resetFields();
    }


    public UnitSize copyFrom(UnitSize src)
    {
        return (UnitSize) _shallowCopyFrom(src);
    }


    public UnitSize duplicate()
    {
        return (UnitSize) (UnitSize) _memberwiseClone();
    }

    public static UnitSize[] createArray(int length)
    {
        UnitSize[] result = new UnitSize[length];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new UnitSize();
        }
        return result;
    }

    protected boolean valueEquals(Object obj)
    {
        if (Object.op_Equality(obj, null))
            return false;

        if (!(obj instanceof UnitSize))
            return false;

        if (!heightUnit.Equals(((UnitSize)obj).heightUnit.duplicate())) 
            return false;

        // Float bounds are compared exactly, so two sizes that differ only in a bound are unequal.
        if (maxHeight != ((UnitSize)obj).maxHeight) 
            return false;

        if (maxWidth != ((UnitSize)obj).maxWidth) 
            return false;

        if (minWidth != ((UnitSize)obj).minWidth) 
            return false;

        if (minHeight != ((UnitSize)obj).minHeight) 
            return false;

        if (!widthUnit.Equals(((UnitSize)obj).widthUnit.duplicate())) 
            return false;

        return true;
    }

    protected int computeHash()
    {
        int hash = 0;
        // Each field's hash is summed, so sizes that valueEquals treats as equal also hash alike.
        hash += heightUnit.GetHashCode();
        hash += Single.box(maxHeight).GetHashCode();
        hash += Single.box(maxWidth).GetHashCode();
        hash += Single.box(minWidth).GetHashCode();
        hash += Single.box(minHeight).GetHashCode();
        hash += widthUnit.GetHashCode();

        return hash;
    }

    public void resetFields()
    {
        heightUnit.resetFields();
        maxHeight = 0.0f;
        maxWidth = 0.0f;
        minWidth = 0.0f;
        minHeight = 0.0f;
        widthUnit.resetFields();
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
