/*
 * Adds a value of type T to a field-bound tree filtering condition, read with getValue and
 * replaced with setValue. The generic AsObject returns the same assembly whatever T is.
 */
package com.belnevo.server.internal.Data.Internal;

public interface ITypedTreeFieldFilteringCondition<T> extends com.belnevo.server.internal.Data.Expressions.IFilteringCondition, com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition, com.belnevo.server.internal.Data.Internal.ITreeFieldFilteringCondition
{
    public T getValue();

    void setValue(T value);

    static class AsObject<T> {
        public static <T> com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
