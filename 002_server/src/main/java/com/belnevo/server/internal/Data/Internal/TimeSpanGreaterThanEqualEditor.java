/*
 * Filter editor for TimeSpan fields that offers the greater-than-or-equal comparison. Its label
 * comes from the resources, and createCondition copies the editor's field and time span into a new
 * condition.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public class TimeSpanGreaterThanEqualEditor extends TimeSpanConditionEditor_1<ConditionEditorBase.GreaterThanEqualFilteringCondition<TimeSpan>> {

    /**
     * Binds the generic greater-than-or-equal condition to TimeSpan so it can be created here.
     */
    public static class GreaterThanEqualCondition extends ConditionEditorBase.GreaterThanEqualFilteringCondition<TimeSpan> {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    @Override
    public String getLabel() {
        return DataResources.getFilterConditionGreaterThanEqual();
    }

    @Override
    protected ITreeFieldFilteringCondition createCondition() {
        // A new condition is built on every call, so earlier conditions keep the values they were
        // given.
        GreaterThanEqualCondition condition = new GreaterThanEqualCondition();
        condition.setField(getField());
        condition.setValue(super.getTimeSpan());
        return condition;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
