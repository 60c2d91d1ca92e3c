/*
 * A length stored as a float plus an int unit code. It is either built directly or parsed from
 * text such as "50%", "2*" or "Auto", and ToString prints it back. Equality and hashing use both
 * fields, so the same number in different units does not compare equal. As a CopyHandle it offers
 * two ways to copy: copyFrom overwrites this instance, and duplicate returns a new clone.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Vector.UnitType;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.CopyHandle;

public final class LengthValue extends CopyHandle
{
    private int unitType = 0;
    private float value = 0.0f;


    public int getUnitType()
    {
        return unitType;
    }

    public void setUnitType(int value)
    {
        unitType = value;
    }

    public float getValue()
    {
        return value;
    }

    public void setValue(float value)
    {
        this.value = value;
    }

    /**
     * Delegates to setValueAndType, so construction and later updates set both fields in the same
     * way.
     */
    public LengthValue(float value, int unitType)
    {
        setValueAndType(value, unitType);
    }

    // The suffix selects the unit: "%" is 1, "*" is 2, "Auto" is 3, anything else 0 (pixels)
    public static LengthValue parse(String value)
    {
        String text = value;
        int unitType = 0;

        if (com.belnevo.sfxnet.System.String.endsWith(text, "%"))
        {
            unitType = 1;
            // Drops the last character, so "50%" leaves "50", which parses to 50 with unit 1.
            text = com.belnevo.sfxnet.System.String.substring(text, 0, com.belnevo.sfxnet.System.String.length(text) - 1);
        }
        else if(com.belnevo.sfxnet.System.String.endsWith(text, "*"))
        {
            unitType = 2;
            text = com.belnevo.sfxnet.System.String.substring(text, 0, com.belnevo.sfxnet.System.String.length(text) - 1);
            // A bare "*" leaves an empty string, which is read as 1, so "*" equals "1*".
            if (com.belnevo.sfxnet.System.String.length(text) == 0)
                text = "1";
        }
        else if(com.belnevo.sfxnet.System.String.areEqual(text, "Auto"))
        {
            unitType = 3;
            // Auto has no number to parse, so its value is fixed at 1.
            text = "1";
        }

        // Plain text such as "12" reaches here unchanged and keeps unit 0.
        float result = SvgPathGeometry.parseFloat(text);

        return new LengthValue(result, unitType);
    }

    @Override
    public String ToString()
    {
        String num = Single.box(value).ToString();
        String units;

        // Auto prints without its value. Unit 2, and any code other than 0, 1 or 3, prints with
        // "*". So 50 with unit 1 prints the number followed by "%".
        if (unitType == 0)
            units = "px";
        else if (unitType == 1)
            units = "%";
        else if (unitType == 3)
            return "Auto";
        else
            units = "*";

        return com.belnevo.sfxnet.System.String.concat((java.lang.Object)num, (java.lang.Object)units);
    }

    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        super._shallowCopyFrom((LengthValue)((Object)_obj_));
        unitType = ((LengthValue)_obj_).unitType;
        value = ((LengthValue)_obj_).value;

        return this;
    }

    public LengthValue()
    {
        // Zeroes both fields, so a default LengthValue is 0 with unit 0 and prints as pixels.
        resetFields();
    }


    public LengthValue copyFrom(LengthValue src)
    {
        return (LengthValue) _shallowCopyFrom(src);
    }


    public LengthValue duplicate()
    {
        return (LengthValue) (LengthValue) _memberwiseClone();
    }

    public static LengthValue[] createArray(int length)
    {
        // Every slot gets its own new zeroed instance, so the array holds no nulls and no shared
        // elements.
        LengthValue[] result = new LengthValue[length];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new LengthValue();
        }
        return result;
    }

    protected boolean valueEquals(Object obj)
    {
        if (Object.op_Equality(obj, null))
            return false;

        if (!(obj instanceof LengthValue))
            return false;

        if (unitType != ((LengthValue)obj).unitType) 
            return false;

        if (value != ((LengthValue)obj).value) 
            return false;

        return true;
    }

    protected int computeHash()
    {
        int hash = 0;
        // Summing the unit hash and the value hash keeps LengthValues that valueEquals treats as
        // equal at equal hashes.
        hash += UnitType.Underlying.fromInt(unitType).GetHashCode();
        hash += Single.box(value).GetHashCode();

        return hash;
    }

    public void setValueAndType(float value, int unitType)
    {
        this.value = value;
        this.unitType = unitType;
    }

    public void resetFields()
    {
        unitType = 0;
        value = 0.0f;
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
