package com.belnevo.server.internal.Data.Internal;

/**
 * Consumer side of editing: deleteRow takes one edit, insertRows takes a batch and returns an
 * int. There are separate delete, insert and update support values.
 */
public interface IUpdateableConsumer
{
    int getDeleteSupport();

    int getInsertSupport();

    int getUpdateSupport();

    boolean deleteRow(com.belnevo.server.internal.Data.Internal.EditingDetailsCollection edit);

    int insertRows(com.belnevo.server.internal.Data.Internal.EditingDetailsCollection[] edits);

    boolean updateRow(com.belnevo.server.internal.Data.Internal.EditingDetailsCollection oldValues, com.belnevo.server.internal.Data.Internal.EditingDetailsCollection newValues);

    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
