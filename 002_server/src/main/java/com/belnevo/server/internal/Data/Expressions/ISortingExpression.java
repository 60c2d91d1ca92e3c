package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ISortingExpression {
    /**
     * Returns a comparable key for the item, resolved against the given fields, rather than a
     * signed comparison result.
     */
    IComparable compare(com.belnevo.sfxnet.System.Object item, DataFieldCollection fields);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
