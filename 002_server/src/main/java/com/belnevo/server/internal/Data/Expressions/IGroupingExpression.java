package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Declares no members and only carries the nested assembly holder.
 */
public interface IGroupingExpression {
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
