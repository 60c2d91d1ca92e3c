/*
 * Declares list persistence built on two small holders. ItemNames carries an array of names for
 * findIndex, and PersistState bundles data, an index array and an opaque state object for
 * restoreState. createState and applyState trade that same state object for a given index array,
 * so a value from createState(indices) is the kind applyState expects back with those indices.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IListPersist
{
    public static class ItemNames
    {
        /**
         * Stores the caller's array reference, not a copy, so later changes to that array show
         * through getNames.
         */
        public ItemNames(String[] data){
            this.names = data;
        }

        /**
         * The null initializer runs before the constructor body, which then overwrites it, so a
         * constructed instance holds whatever was passed in, including null.
         */
        public String[] names = null;

        public String[] getNames() {
            return names;
        }
    }

    public static class PersistState
    {
        /**
         * All three arguments are kept as given; for example, passing new int[]{2, 5} makes
         * getIndices return that same array object. data has no getter and is read through the
         * public field.
         */
        public PersistState(com.belnevo.sfxnet.System.Object data, int[] indices, com.belnevo.sfxnet.System.Object state)
        {
            this.data = data;
            this.indices = indices;
            this.state = state;
        }

        public com.belnevo.sfxnet.System.Object data = null;
        public int[] indices = null;
        public com.belnevo.sfxnet.System.Object state = null;

        public int[] getIndices() { return indices; }
        public com.belnevo.sfxnet.System.Object getState() { return state; }
    }

    void Clear();

    void restoreState(PersistState state);
    int findIndex(ItemNames names);
    com.belnevo.sfxnet.System.Object createState(int[] indices);
    void applyState(int[] indices, com.belnevo.sfxnet.System.Object state);

    static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
