/*
 * Checks and sets the public key token on an assembly name against two fixed eight-element tokens,
 * which the static block fills before any method runs. matchesKnownKey compares the name's current
 * key with both tokens. loadWithKey stamps the name with one of them and loads it. formatWebForms
 * fills a name template with "WebForms".
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AssemblyName;

public final class AssemblyKeyHelper extends com.belnevo.sfxnet.System.Object {
    
    private static short[] KEY_TOKEN_A = null;

    private static short[] KEY_TOKEN_B = null;

    static {
        KEY_TOKEN_B = new short[] {(short) 0, (short) 0, (short) 0,
            (short) 0, (short) 0, (short) 0, (short) 0, (short) 0};
        KEY_TOKEN_A =
            new short[] {(short) 0, (short) 0, (short) 0, (short) 0,
                (short) 0, (short) 0, (short) 0, (short) 0};
    }

    /**
     * Returns true for the same reference, including both null. Returns false when only one is
     * null or the lengths differ. Otherwise it compares element by element and stops at the first
     * mismatch.
     */
    private static boolean arraysEqual(short[] arr1, short[] arr2) {
        if (arr1 == arr2)
            return true;
        else if (arr1 == null || arr2 == null || arr1.length != arr2.length) {
            return false;
        } else {
            int sz = arr1.length;
            for (int i = 0; i < sz; i++)
                if (arr1[i] != arr2[i])
                    return false;
            return true;
        }
    }

    public static boolean matchesKnownKey(AssemblyName aname) {
        short[] key = aname.getKey();
        // A null key from the name gives false, because both tokens are non-null once the static
        // block has run.
        return arraysEqual(key, KEY_TOKEN_B) || arraysEqual(key, KEY_TOKEN_A);
    }

    public static Assembly loadWithKey(AssemblyName aname) {
        // Changes the passed AssemblyName itself, so the caller's object keeps KEY_TOKEN_B after
        // this returns.
        aname.setKey(KEY_TOKEN_B);
        return Assembly.load(aname);
    }

    /**
     * The argument is the format string: each {0} becomes "WebForms", e.g. "BelneVo.{0}.Base"
     * gives "BelneVo.WebForms.Base".
     */
    public static String formatWebForms(String assemblyName) {
        return com.belnevo.sfxnet.System.String.format(assemblyName, new com.belnevo.sfxnet.System.Object[] {
           com.belnevo.sfxnet.System.String.box("WebForms")});
    }
    
    public static Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
