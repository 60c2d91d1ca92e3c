/*
 * Provides the not-equal filter editor for time-span fields. Its label comes from the not-equal
 * resource text, and createCondition turns the editor's field and time span into the nested
 * condition type.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public class TimeSpanNotEqualEditor extends TimeSpanConditionEditor_1<ConditionEditorBase.NotEqualFilteringCondition<TimeSpan>>
{

    public static class NotEqualCondition extends ConditionEditorBase.NotEqualFilteringCondition<TimeSpan>
    {

        public static Assembly GetAssembly() {
            com.belnevo.sfxnet.System.Reflection.Assembly assembly = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
            return assembly;
        }
    }


    @Override
    public String getLabel() {
        return DataResources.getFilterConditionNotEqual();
    }

    @Override
    protected ITreeFieldFilteringCondition createCondition() {
        // Each call returns a new condition, filled from getField and the inherited getTimeSpan at
        // the time of the call.
        NotEqualCondition condition = new NotEqualCondition();
        condition.setField(getField());
        condition.setValue(super.getTimeSpan());
        return condition;
    }


    /**
     * Creates a new assembly object on every call; no instance is shared.
     */
    public static Assembly GetAssembly() {
        com.belnevo.sfxnet.System.Reflection.Assembly assembly = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
        return assembly;
    }

}
