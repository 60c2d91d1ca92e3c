/*
 * A generic counterpart of IIndexableEnumerable that returns items typed as T. It extends both the
 * generic and non-generic IEnumerable, so one implementation serves both kinds of callers.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IIndexableEnumerable_1<T> extends IEnumerable<T>, com.belnevo.sfxnet.System.Collections.IEnumerable
{
    int getCount();

    T getItem(int index);

    static class AsObject<T>
    {
        /**
         * This method declares its own type parameter, which hides the class's T; neither affects
         * the result.
         */
        public static <T> Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
