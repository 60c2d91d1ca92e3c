/*
 * Single-method factory that builds a ConditionEditorBase for a given DataField; implementations
 * decide which editor each field gets, and AsObject supplies GetAssembly.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Internal.ConditionEditorBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IFilteringConditionEditorFactory {
    ConditionEditorBase createEditor(DataField field);

    public static class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
