package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Provides data for item-relative events.
 */
public class ItemEventArgs2<T> extends EventArgs {

    /** 
     * Initializes a new instance of the <b>ItemEventArgs2</b> class.
     * 
     * @param index Index of the item associated with the event.
     * @param item Item associated with the event.
     */
    public ItemEventArgs2(int index, T item) {
        // Index and item are set only here; the private setters leave handlers with read-only
        // values.
        super();
        setIndex(index);
        setItem(item);
    }
    
    /**
     * Gets the index of the item associated with the event.
     * 
     */
    public int getIndex() {
        return m_index;
    }

    private void setIndex(int value) {
        m_index = value;
    }
    
    /**
     * The index is stored as given, with no range check.
     */
    private int m_index = 0;
    
    /**
     * Gets the item associated with the event.
     */
    public T getItem() {
        return m_item;
    }

    private void setItem(T value) {
        m_item = value;
    }
    
    private T m_item = null;
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        super._shallowCopyFrom((ItemEventArgs2) source);
        m_index = ((ItemEventArgs2) source).m_index;
        // The item reference is copied and cast unchecked to T.
        m_item = (T) ((ItemEventArgs2) source).m_item;
        return this;
    }

    public static <T> Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
