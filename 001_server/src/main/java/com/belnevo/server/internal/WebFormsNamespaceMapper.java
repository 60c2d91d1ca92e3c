/*
 * Converts type names between the legacy "BelneVo.WebForms" prefix and this package's prefix. An
 * instance registers itself with TypeNameUtil when the class is initialized.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.TypeNameUtil;

public class WebFormsNamespaceMapper implements TypeNameUtil.NamespaceMapper {
    private static final String LEGACY_PREFIX = "BelneVo.WebForms";
    private static final String NEW_PREFIX = "com.belnevo.server.internal";

    private static final String LEGACY_BASE_PREFIX = "BelneVo.WebForms.Base";
    static {
        TypeNameUtil.register(new WebFormsNamespaceMapper());
    }

    public String getKey() {
        return NEW_PREFIX;
    }

    /**
     * Also true for Base names, which share this prefix.
     */
    public boolean isLegacyName(String str) {
        return str.startsWith(LEGACY_PREFIX);
    }

    public String toNewName(String str) {
        // Checked before LEGACY_PREFIX because Base names also start with it;
        // "BelneVo.WebForms.Base.X" becomes "com.belnevo.server.internal.X".
        if (str.startsWith(LEGACY_BASE_PREFIX)) {
            return str.replace(LEGACY_BASE_PREFIX, NEW_PREFIX);
        }
        if (str.startsWith(LEGACY_PREFIX)) {
            return str.replace(LEGACY_PREFIX, NEW_PREFIX);
        }
        return str;
    }

    public boolean isNewName(String str) {
        return str.startsWith(NEW_PREFIX);
    }

    /**
     * Maps back to the shorter legacy prefix, never to the Base one:
     * "com.belnevo.server.internal.X" becomes "BelneVo.WebForms.X".
     */
    public String toLegacyName(String str) {
        if (str.startsWith(NEW_PREFIX)) {
            return str.replace(NEW_PREFIX, LEGACY_PREFIX);
        }
        return str;
    }
}
