/*
 * Holds the state of one menu item action: the owning web control, a context object and the action
 * data, all fixed at construction through private setters. It also holds a dirty flag and a
 * collection of selected ids that callers change.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Ajax.MenuItemActionData;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.WebControl;

public final class MenuItemState extends com.belnevo.sfxnet.System.Object {

    private MenuItemActionData actionData = null;
    /**
     * False until a caller sets it through setDirty.
     */
    private boolean dirty = false;
    private com.belnevo.sfxnet.System.Object context = null;
    /**
     * Starts as an empty list. getSelectedIds returns this collection itself, so callers add and
     * remove ids on it directly.
     */
    private ICollection<Integer> selectedIds = null;
    private WebControl owner = null;

    public MenuItemState(
        WebControl owner,
        com.belnevo.sfxnet.System.Object context,
        MenuItemActionData actionData)
    {
        super();
        this.setSelectedIds(new List<Integer>());
        this.setActionData(actionData);
        this.setContext(context);
        this.setOwner(owner);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * The only property that can be changed after construction.
     */
    public void setDirty(boolean value) {
        this.dirty = value;
    }

    public com.belnevo.sfxnet.System.Object getContext() {
        return this.context;
    }

    private void setContext(com.belnevo.sfxnet.System.Object value) {
        this.context = value;
    }

    public MenuItemActionData getActionData() {
        return this.actionData;
    }

    private void setActionData(MenuItemActionData value) {
        this.actionData = value;
    }

    public ICollection<Integer> getSelectedIds() {
        return this.selectedIds;
    }

    private void setSelectedIds(ICollection<Integer> value) {
        this.selectedIds = value;
    }

    public WebControl getOwner() {
        return this.owner;
    }

    private void setOwner(WebControl value) {
        this.owner = value;
    }

    /**
     * The copy shares the selected-ids collection with the source, so an id added through either
     * is seen by both.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
        super._shallowCopyFrom(srcObj);
        this.dirty = ((MenuItemState)srcObj).dirty;
        this.context = ((MenuItemState)srcObj).context;
        this.actionData = ((MenuItemState)srcObj).actionData;
        this.selectedIds = ((MenuItemState)srcObj).selectedIds;
        this.owner = ((MenuItemState)srcObj).owner;
        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

}
