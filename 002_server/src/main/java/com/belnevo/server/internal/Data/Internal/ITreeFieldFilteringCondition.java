package com.belnevo.server.internal.Data.Internal;

/**
 * Filtering condition tied to one DataField. The mandatory flag can be set after creation: mandatory
 * conditions are AND-ed together, the others OR-ed.
 */
public interface ITreeFieldFilteringCondition extends com.belnevo.server.internal.Data.Expressions.IFilteringCondition, com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition
{
    com.belnevo.server.internal.Data.DataField getField();

    boolean isMandatory();

    void setMandatory(boolean mandatory);

    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
