package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataFieldSortingExpression {
    /**
     * Returns a comparable key for the item under the given field, not a signed comparison result.
     */
    IComparable compareByField(com.belnevo.sfxnet.System.Object item, DataField field);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
