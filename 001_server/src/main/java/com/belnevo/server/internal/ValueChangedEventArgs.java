package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * This class defines various data for events fired when a control value changes.
 * 
 * @param <T> The type of the value.
 */
public class ValueChangedEventArgs<T> extends EventArgs {
    
    private T newValue = null;
    private T oldValue = null;

    /**
     * The old value comes first in the argument list, even though the fields are declared in the
     * opposite order.
     */
    public ValueChangedEventArgs(T oldVal, T newVal) {
        this.oldValue = oldVal;
        this.newValue = newVal;
    }

    /**
     * Gets the new value of the changed control value.
     *
     */
    public T getNewValue() {
        return this.newValue;
    }

    /**
     * Gets the old value of the changed control value.
     * 
     */
    public T getOldValue() {
        return this.oldValue;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
        super._shallowCopyFrom((ValueChangedEventArgs)other);

        // Unchecked casts. The values are shared with the other instance, not duplicated.
        this.newValue = (T)((ValueChangedEventArgs)other).newValue;
        this.oldValue = (T)((ValueChangedEventArgs)other).oldValue;

        return this;
    }

    /**
     * Gets the assembly to which the instance belongs.
     * 
     * @return The assembly to which the instance belongs.
     */
    public static <T> Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
}
