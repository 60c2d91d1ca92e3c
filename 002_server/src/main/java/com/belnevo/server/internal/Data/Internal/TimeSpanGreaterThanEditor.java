/*
 * Filter editor for TimeSpan fields that offers the greater-than comparison. getLabel supplies the
 * resource text, and createCondition builds a greater-than condition from the editor's current
 * field and time span.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public class TimeSpanGreaterThanEditor extends TimeSpanConditionEditor_1<ConditionEditorBase.GreaterThanFilteringCondition<TimeSpan>> {

    /**
     * Binds the generic greater-than condition to TimeSpan so it can be created here.
     */
    public static class GreaterThanCondition extends ConditionEditorBase.GreaterThanFilteringCondition<TimeSpan> {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    @Override
    public String getLabel() {
        return DataResources.getFilterConditionGreaterThan();
    }

    @Override
    protected ITreeFieldFilteringCondition createCondition() {
        // Each call returns a new condition that holds the field and value current at that moment.
        GreaterThanCondition condition = new GreaterThanCondition();
        condition.setField(getField());
        condition.setValue(super.getTimeSpan());
        return condition;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
