/*
 * Keeps group memberships in a traceable collection. Inserting a membership whose runtime type is
 * already present overwrites that entry instead of adding a second one. The copying constructor
 * hands each item to the base add. insertAt routes every insert through insertOrReplace, which
 * asks indexOfMembership for a slot of the same runtime type.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.TraceableCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GroupMembershipCollection extends TraceableCollection<DataField.IGroupMembership> {
    public GroupMembershipCollection() {
    }

    public GroupMembershipCollection(IEnumerable<DataField.IGroupMembership> items) {
        IEnumerator enumerator = items.getEnumerator();

        while (enumerator.moveNext()) {
            DataField.IGroupMembership item = (DataField.IGroupMembership) enumerator.getCurrent();
            super.add(item);
        }

    }

    /**
     * Scans in collection order and returns the index of the first element whose runtime type is
     * exactly the type of item, or -1 when none matches; the values themselves are never compared.
     */
    private int indexOfMembership(DataField.IGroupMembership item) {
        int index = 0;
        IEnumerator enumerator = ((IEnumerable) super.getItems()).getEnumerator();

        while (enumerator.moveNext()) {
            DataField.IGroupMembership membership = (DataField.IGroupMembership) enumerator.getCurrent();
            if (((com.belnevo.sfxnet.System.Object) membership).GetType()
                    == ((com.belnevo.sfxnet.System.Object) item).GetType()) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    // A membership of the same type replaces the existing one instead of being added twice.
    protected void insertOrReplace(int index, DataField.IGroupMembership item) {
        // Example: with [X1, Y1], inserting Y2 at index 0 finds foundIndex 1, so Y2 overwrites Y1,
        // the count stays 2 and the requested index is ignored.
        int foundIndex = this.indexOfMembership(item);
        if (foundIndex >= 0) {
            super.setAt(foundIndex, item);
        } else {
            super.insertAt(index, item);
        }

    }

    @Override
    protected void insertAt(int index, Object value) {
        this.insertOrReplace(index, (DataField.IGroupMembership) value);
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
