/*
 * Mutable event data for a menu item: handled and closing flags, context, source, index, depth,
 * position, parentIndex and a size, filled by one of two constructors and changed by handlers
 * through public fields.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class MenuItemEventArgs
    extends EventArgs
{
    public boolean handled = false;

    public ICommandContext context = null;

    public com.belnevo.sfxnet.System.Object source = null;

    public int index = 0;

    public int depth = 0;

    public int flags = 0;

    /**
     * Value the first constructor gives position.
     */
    public static final int NONE = -1;

    public int position = 0;

    public int parentIndex = 0;

    public boolean closing = false;

    public Size size = new Size();

    /**
     * Stores menuIndex in index and itemIndex in depth, sets parentIndex to -1 and position to
     * NONE, and leaves source null.
     */
    public MenuItemEventArgs(int menuIndex, int itemIndex)
    {
        flags = 0;
        index = menuIndex;
        depth = itemIndex;
        parentIndex = -1;
        position = NONE;
        source = null;
    }

    /**
     * Here itemIndex goes to position and menuIndex to parentIndex, while index and depth are
     * taken as given.
     */
    public MenuItemEventArgs(com.belnevo.sfxnet.System.Object sender, int itemIndex, int index, int menuIndex, int depth)
    {
        flags = 0;
        this.index = index;
        this.depth = depth;
        this.position = itemIndex;
        this.parentIndex = menuIndex;
        this.source = sender;
    }

    public void resetSize()
    {
        size = new Size();
    }

    @Override
    public void _initializeValueTypeFields()
    {
        // After base initialization, size is replaced with a fresh empty Size.
        super._initializeValueTypeFields();
        resetSize();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __p)
    {
        super._shallowCopyFrom((MenuItemEventArgs)__p);
        handled = ((MenuItemEventArgs)__p).handled;
        context = ((MenuItemEventArgs)__p).context;
        source = ((MenuItemEventArgs)__p).source;
        index = ((MenuItemEventArgs)__p).index;
        depth = ((MenuItemEventArgs)__p).depth;
        flags = ((MenuItemEventArgs)__p).flags;
        position = ((MenuItemEventArgs)__p).position;
        parentIndex = ((MenuItemEventArgs)__p).parentIndex;
        closing = ((MenuItemEventArgs)__p).closing;
        // The size is copied into this object's own Size rather than shared, so later changes to
        // either size do not affect the other.
        size.copyFrom(((MenuItemEventArgs)__p).size);
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
