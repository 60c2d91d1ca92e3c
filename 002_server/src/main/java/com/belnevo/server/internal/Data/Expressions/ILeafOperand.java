package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Leaf node of the expression tree, exposing a data field and a value.
 */
public interface ILeafOperand extends IOperand {
    DataField getField();
    
    com.belnevo.sfxnet.System.Object getValue();
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
