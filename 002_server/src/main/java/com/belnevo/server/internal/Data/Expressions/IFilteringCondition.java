package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IFilteringCondition {
    /**
     * Returns a primitive boolean, so a condition has no way to report an unknown result.
     */
    boolean matches(com.belnevo.sfxnet.System.Object entity, DataFieldCollection fieldCollection);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
