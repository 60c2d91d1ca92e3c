/*
 * Declares no members; its nested AsObject class supplies GetAssembly, which builds a new
 * BelneVo_WebForms_Data_8 on every call.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataSourceProvider {
    public static class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
