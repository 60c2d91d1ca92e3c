/*
 * Provider-side editing contract with three int support values, single-row delete and update, and
 * a batch insert returning an int. countWhere and updateWhere select rows by a boolean operand
 * instead of key values. prepareEdit and validateEdit return nothing.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.Expressions.IOperand_1;

public interface IUpdateableDataProvider
{
    int getDeleteSupport();

    int getInsertSupport();

    int getUpdateSupport();

    boolean deleteRow(com.belnevo.server.internal.Data.Internal.EditingDetailsCollection oldValues);

    int countWhere(com.belnevo.server.internal.Data.Expressions.IOperand_1<java.lang.Boolean> filteringCondition);

    void prepareEdit(EditingDetailsCollection key);

    int insertRows(EditingDetailsCollection[] details);

    boolean updateRow(EditingDetailsCollection oldValues, EditingDetailsCollection newValues);

    int updateWhere(IOperand_1<Boolean> filteringCondition, EditingDetailsCollection editedData);

    void validateEdit(EditingDetailsCollection editedData);

    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
