/*
 * Enumerable data provider that registers and removes ListChangedEventHandler callbacks through
 * attach and detach. AsObject.GetAssembly builds a new assembly object on every call.
 */
package com.belnevo.server.internal.Data.Internal;

public interface IObservableDataProvider extends com.belnevo.server.internal.Data.IDataSourceProvider, com.belnevo.server.internal.Data.Internal.IDataProvider, com.belnevo.sfxnet.System.Collections.IEnumerable
{
    void attach(com.belnevo.sfxnet.internal.ListChangedEventHandler handler);

    void detach(com.belnevo.sfxnet.internal.ListChangedEventHandler handler);

    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
