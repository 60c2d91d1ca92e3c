/*
 * Enumerates the integers 0 through count-1 as boxed Int32 values: moveNext steps an index up from
 * -1, getCurrent boxes it, and reset returns to before the first value.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class IntRangeEnumerator
    extends com.belnevo.sfxnet.System.Object
    implements IEnumerator
{

    private int count = 0;

    public IntRangeEnumerator(int count)
    {
        this.count = count;
        // The field initializer for index runs before this body, so the -1 set here is the
        // starting value.
        index = -1;
    }

    private int index = 0;

    private int getIndex()
    {
        return index;
    }

    public com.belnevo.sfxnet.System.Object getCurrent()
    {
        // Before the first moveNext, or after reset, this returns -1.
        return Int32.box(index);
    }

    public boolean moveNext()
    {
        boolean result = false;
        // For example, count 3 yields 0, 1, 2 and then false; a count of 0 or less yields nothing
        // and leaves index at -1.
        if (index < count - 1)
        {
            index++;
            result = true;
        }
        return result;
    }

    public void reset()
    {
        index = -1;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __p)
    {
        super._shallowCopyFrom((IntRangeEnumerator)__p);
        count = ((IntRangeEnumerator)__p).count;
        index = ((IntRangeEnumerator)__p).index;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
