package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ITreeFilteringCondition extends IFilteringCondition {
    /**
     * Exposes the Boolean expression tree behind this filter, which is evaluated per item.
     */
    IOperand_1<Boolean> getCondition();
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
