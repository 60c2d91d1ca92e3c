package com.belnevo.server.internal.Data.Internal;

/**
 * Filtering condition tied to one DataField. The negation flag can be set after creation, which
 * flips the condition's meaning.
 */
public interface ITreeFieldFilteringCondition extends com.belnevo.server.internal.Data.Expressions.IFilteringCondition, com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition
{
    com.belnevo.server.internal.Data.DataField getField();

    boolean isNegated();

    void setNegated(boolean negated);

    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
