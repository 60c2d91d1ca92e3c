package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IOperand_1<T> extends IOperand {
    /**
     * Consumers cast the result, so T must match what they expect, for example Double for Division
     * operands.
     */
    T evaluate(com.belnevo.sfxnet.System.Object item);
    
    class AsObject<T>
    {
        public static <T> Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
