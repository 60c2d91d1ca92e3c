/*
 * Contract for transforming an untyped data sequence against a field collection. aggregate returns
 * nothing, while filter and page each return a sequence. List-changed handlers are registered and
 * removed through the listener pair.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;

public interface IDataTransformer {
    void aggregate(DataFieldCollection fields, IEnumerable data);

    IEnumerable page(int offset, int count, IEnumerable data, boolean flag);

    IEnumerable filter(DataFieldCollection fields, IEnumerable data);

    void addListener(ListChangedEventHandler handler);

    void removeListener(ListChangedEventHandler handler);

    public static class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
