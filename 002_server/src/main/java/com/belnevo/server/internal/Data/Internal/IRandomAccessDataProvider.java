/*
 * Marker interface that joins the data-source and provider contracts with indexable and plain
 * enumeration; it adds no methods beyond the nested assembly lookup.
 */
package com.belnevo.server.internal.Data.Internal;

public interface IRandomAccessDataProvider extends com.belnevo.server.internal.Data.IDataSourceProvider, com.belnevo.server.internal.Data.Internal.IDataProvider, com.belnevo.server.internal.Internal.IIndexableEnumerable, com.belnevo.sfxnet.System.Collections.IEnumerable
{
    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
