/*
 * Declares shared static state: ten string-to-int dictionaries, eight eagerly created marker
 * instances of two nested field-less types, and two long counters. Nothing in this class fills the
 * dictionaries or changes the counters; it only declares them with their starting values. The two
 * nested types follow the same CopyHandle pattern as the value types in this package but have no
 * fields. As a result, every instance of one nested type equals every other instance of that type.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

public class ParserConstants extends Object
{
    /**
     * Every table starts null, so a lookup run before something assigns the table throws
     * NullPointerException. Because these fields are public and static, any assignment is seen by
     * all callers.
     */
    public static Dictionary<String, Integer> lookupTable1 = null;
    public static Dictionary<String, Integer> lookupTable3 = null;
    public static Dictionary<String, Integer> lookupTable4 = null;
    public static Dictionary<String, Integer> lookupTable5 = null;
    public static Dictionary<String, Integer> lookupTable2 = null;
    public static Dictionary<String, Integer> lookupTable7 = null;
    public static Dictionary<String, Integer> lookupTable6 = null;
    public static Dictionary<String, Integer> lookupTable9 = null;
    public static Dictionary<String, Integer> lookupTable8 = null;
    public static Dictionary<String, Integer> gradientStopAttributes = null;

    /**
     * Each marker is created when the class initialises. With no fields, a marker carries no data
     * beyond its type.
     */
    public static EmptyStructA placeholderA3 = new EmptyStructA();
    public static EmptyStructA placeholderA4 = new EmptyStructA();
    public static EmptyStructA placeholderA5 = new EmptyStructA();
    public static EmptyStructA placeholderA1 = new EmptyStructA();
    public static EmptyStructA placeholderA2 = new EmptyStructA();

    public static EmptyStructB placeholderB3 = new EmptyStructB();
    public static EmptyStructB placeholderB1 = new EmptyStructB();
    public static EmptyStructB placeholderB2 = new EmptyStructB();

    /**
     * Both counters start at zero and are shared by every user of the class.
     */
    public static long ticksA = 0L;
    public static long ticksB = 0L;

    public static Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

    /**
     * A field-less CopyHandle value: resetFields does nothing, equality is decided by type alone,
     * and the hash is always 0, which stays consistent with that equality.
     */
    static final class EmptyStructA extends CopyHandle
    {
        public EmptyStructA()
        {
            resetFields();
        }

        public EmptyStructA duplicate()
        {
            return (EmptyStructA) (EmptyStructA) _memberwiseClone();
        }
        public static EmptyStructA[] createArray(int length)
        {
            // Fills each slot with a new instance, so callers never see null elements.
            EmptyStructA[] result = new EmptyStructA[length];
            for (int i = 0; i < result.length; i++)
            {
                result[i] = new EmptyStructA();
            }
            return result;
        }
        public EmptyStructA copyFrom(EmptyStructA source)
        {
            // With no fields to copy, only the inherited _shallowCopyFrom runs, and its result is
            // returned.
            return (EmptyStructA) _shallowCopyFrom(source);
        }

        public void resetFields()
        {
        }

        protected boolean valueEquals(Object obj)
        {
            if (Object.op_Equality(obj, null))
                return false;

            if (!(obj instanceof EmptyStructA))
                return false;

            // Any non-null EmptyStructA matches. An EmptyStructB does not, because the instanceof
            // test fails.
            return true;
        }

        protected int computeHash()
        {
            int hash = 0;

            return hash;
        }

        public static Assembly GetAssembly()
        {
            return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
        }

        public CopyHandle cloneAsBase()
        {
            return duplicate();
        }
    }

    /**
     * Same shape as EmptyStructA, but instances of the two types never compare equal to each
     * other.
     */
    static final class EmptyStructB extends CopyHandle
    {
        public EmptyStructB()
        {
            resetFields();
        }

        public EmptyStructB duplicate()
        {
            return (EmptyStructB) (EmptyStructB) _memberwiseClone();
        }
        public static EmptyStructB[] createArray(int length)
        {
            EmptyStructB[] result = new EmptyStructB[length];
            for (int i = 0; i < result.length; i++)
            {
                result[i] = new EmptyStructB();
            }
            return result;
        }
        public EmptyStructB copyFrom(EmptyStructB source)
        {
            return (EmptyStructB) _shallowCopyFrom(source);
        }

        public void resetFields()
        {
        }

        protected boolean valueEquals(Object obj)
        {
            if (Object.op_Equality(obj, null))
                return false;

            if (!(obj instanceof EmptyStructB))
                return false;

            return true;
        }

        protected int computeHash()
        {
            int hash = 0;

            return hash;
        }

        public static Assembly GetAssembly()
        {
            return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
        }

        public CopyHandle cloneAsBase()
        {
            return duplicate();
        }
    }
}
