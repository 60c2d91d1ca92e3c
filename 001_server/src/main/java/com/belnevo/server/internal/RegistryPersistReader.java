/*
 * Reads persisted settings from a tree of registry keys, working through one open key at a time.
 * The constructor opens the named sub-key as the current scope. Child names come from that scope's
 * sub-key names, and values are read from it. getValue moves the scope down into a child and
 * returns the parent. applyEntry closes the current scope and puts back the key it is given, so
 * the two calls together go down a level and come back up.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RegistryPersistReader extends PersistReaderBase {
    /**
     * Current open key. It is null when the constructor's sub-key could not be opened, and then
     * beginRead refuses.
     */
    private com.belnevo.sfxnet.internal.RegistryKey scope = null;

    public RegistryPersistReader(com.belnevo.sfxnet.internal.RegistryKey scope, String scopeName) {
        this.scope = scope.openSubKey(scopeName);
    }

    @Override
    protected IEnumerable getNodes() {
        // Nodes are only sub-key names, so each node is a string, not an opened key.
        return Array.toEnumerable(this.scope.getSubKeyNames());
    }

    @Override
    public void processEntries() {
        super.processEntries();
        // The scope is closed after the base pass, so it can't be used for reading afterwards.
        this.scope.close();
    }

    @Override
    protected void processEntry(com.belnevo.sfxnet.System.Object entry) {
        // Entries that are not keys are ignored; an entry that is a key is closed here.
        com.belnevo.sfxnet.internal.RegistryKey childScope = entry instanceof com.belnevo.sfxnet.internal.RegistryKey ? (com.belnevo.sfxnet.internal.RegistryKey) entry : null;
        if (childScope != null) {
            childScope.close();
        }
    }

    @Override
    protected void applyEntry(com.belnevo.sfxnet.System.Object entry) {
        // Example: after getValue moves into child C and returns parent P, passing P here closes C
        // and makes P current again.
        this.scope.close();
        this.scope = (com.belnevo.sfxnet.internal.RegistryKey) entry;
    }

    // Descends into the named child scope and returns the previous one, or null if the child does not exist.
    @Override
    protected com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object entry) {
        // The name is resolved relative to the current scope, not from the root.
        com.belnevo.sfxnet.internal.RegistryKey childScope = this.scope.openSubKey(com.belnevo.sfxnet.System.String.toJavaString(entry));
        if (childScope == null) {
            return null;
        }
        com.belnevo.sfxnet.internal.RegistryKey oldScope = this.scope;
        this.scope = childScope;
        return oldScope;
    }

    @Override
    protected com.belnevo.sfxnet.System.Object findNode(String path) {
        // Paths need no lookup; the boxed path string itself serves as the node.
        return com.belnevo.sfxnet.System.String.box(path);
    }

    @Override
    protected String getAttribute(String name) {
        // Attributes and text share one store: both read a named value of the current key.
        return getText(name);
    }

    @Override
    protected String getText(String name) {
        com.belnevo.sfxnet.System.Object data = this.scope.getValue(name);
        // A missing value gives null; any other value comes back as its ToString text.
        return com.belnevo.sfxnet.System.Object.op_Equality(data, null) ? null : data.ToString();
    }

    @Override
    protected String getNodeName(com.belnevo.sfxnet.System.Object node) {
        return com.belnevo.sfxnet.System.String.toJavaString(node);
    }

    @Override
    public boolean beginRead(com.belnevo.sfxnet.System.Object node, String name) {
        // Returns false without calling the base method when no scope was opened.
        return (this.scope == null || !super.beginRead(node, name)) ? false : true;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from) {
        super._shallowCopyFrom((RegistryPersistReader) _from);
        // Copies the key reference, so both readers share one open key instead of opening it
        // again.
        this.scope = ((RegistryPersistReader) _from).scope;
        return this;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
}
