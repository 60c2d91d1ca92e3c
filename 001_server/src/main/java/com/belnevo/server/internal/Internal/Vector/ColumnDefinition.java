/*
 * Reads a grid column's settings from attributes. W or Width is parsed as a length into the
 * inherited length value, and MinWidth is parsed as a float into minSize. Any other name, or a
 * null one, goes to GridCellDefinition.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.LengthValue;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ColumnDefinition extends GridCellDefinition
{
    public ColumnDefinition()
    {
    }

    @Override
    public boolean setAttribute(String name, String value)
    {
        if (name != null)
        {
            // Both spellings write the same field, so whichever comes last wins.
            if (com.belnevo.sfxnet.System.String.areEqual(name, "W") || com.belnevo.sfxnet.System.String.areEqual(name, "Width"))
            {
                this.length.copyFrom(LengthValue.parse(value));
                return true;
            }
            else if (com.belnevo.sfxnet.System.String.areEqual(name, "MinWidth"))
            {
                this.minSize = SvgPathGeometry.parseFloat(value);
                return true;
            }
        }
        return super.setAttribute(name, value);
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
