/*
 * Bit-flag enum of built-in scripts, with each constant holding an Underlying wrapper around its
 * int value. Underlying converts in both directions: from a set of constants to one combined int
 * by OR, and from an int back to a single constant or a set of constants. It also supplies the
 * copy, equality and hashing methods its base type expects.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum BuiltInScripts {
    /**
     * AjaxCore, AjaxCoreUI and AjaxMenus use separate bits, 1, 2 and 4. LastReserved sets all of
     * the low 16 bits.
     */
    AjaxCore(1), AjaxCoreUI(2), AjaxMenus(4), LastReserved(65535); // 0x0000FFFF


    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public int mValue;

        public Underlying() {
            this(0);
        }

        public static final int AjaxCore = 1;
        public static final int AjaxCoreUI = 2;
        public static final int AjaxMenus = 4;
        public static final int LastReserved = 65535;

        public Underlying(int mValue) {
            this.mValue = mValue;
        }

        /**
         * Copies the value from the constant's own wrapper, so the new object is separate from it.
         */
        public Underlying(BuiltInScripts obj) {
            copyFrom(obj.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            super._shallowCopyFrom(other);
            mValue = ((Underlying)other).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying other) {
            return (Underlying)_shallowCopyFrom(other);
        }

        public Underlying copy() {
            return (Underlying)_memberwiseClone();
        }

        public static Underlying ofValue(int value) {
            return new Underlying(value);
        }

        public static int getValue(Underlying enumObj) {
            return enumObj.mValue;
        }

        public static int getEnumValue(com.belnevo.sfxnet.System.Enum enumObj) {
            return getValue((Underlying)enumObj);
        }

        public static int getObjectValue(com.belnevo.sfxnet.System.Object obj) {
            return getValue((Underlying)obj);
        }

        public boolean isValid() {
            return true;
        }

        /**
         * Returns the constant's own wrapper instance, not a copy.
         */
        public static Underlying ofScript(BuiltInScripts script) {
            return script.mUnderlyingValue;
        }

        /**
         * ORs the values of all members together, and an empty set gives 0. For example,
         * {AjaxCore, AjaxMenus} gives 1 | 4 = 5.
         */
        public static Underlying combine(EnumSet<BuiltInScripts> set) {
            int combinedValue = 0;
            for(BuiltInScripts script : set)
                combinedValue |= script.mUnderlyingValue.mValue;

            return new Underlying(combinedValue);
        }

        /**
         * Matches exact values only. A combined value such as 3 matches no constant and throws
         * IllegalArgumentException.
         */
        public static BuiltInScripts toScript(Underlying underlyingValue) {
            for(BuiltInScripts script : BuiltInScripts.values())
                if(script.mUnderlyingValue.mValue == underlyingValue.mValue)
                    return script;

            throw new IllegalArgumentException();
        }

        /**
         * Sorting puts the constants in declaration order. Each constant whose bits are all
         * present in the remaining value is added, and its bits are then subtracted. Tracing 5:
         * AjaxCore matches and leaves 4, AjaxCoreUI does not match, AjaxMenus matches and leaves
         * 0, and LastReserved does not match. The result is {AjaxCore, AjaxMenus}. Bits that match
         * no constant are ignored, so 8 gives an empty set.
         */
        public static EnumSet<BuiltInScripts> toScripts(Underlying underlyingValue) {
            BuiltInScripts[] allScripts = BuiltInScripts.values();
            Arrays.sort(allScripts);

            EnumSet<BuiltInScripts> set = EnumSet.noneOf(BuiltInScripts.class);
            int leftValue = underlyingValue.mValue;
            for(BuiltInScripts current : allScripts)
                if ((leftValue & current.mUnderlyingValue.mValue) == current.mUnderlyingValue.mValue) {
                    leftValue -= current.mUnderlyingValue.mValue;
                    set.add(current);
                }

            return set;
        }

        public Enum<?> toScriptEnum() {
            return toScript(this);
        }

        public EnumSet<?> toScriptSet() {
            return toScripts(this);
        }

        /**
         * Requires exactly this class, so a subclass instance never compares equal.
         */
        protected boolean equalsTo(com.belnevo.sfxnet.System.Object other) {
            if(other == null)
                return false;

            if(!other.getClass().equals(Underlying.class))
                return false;

            return mValue == ((Underlying)other).mValue;
        }

        /**
         * Built from the same value that equalsTo compares, so equal objects hash alike.
         */
        protected int hashCodeValue() {
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Base_8();
        }

        public com.belnevo.sfxnet.System.Enum copyAsEnum() {
            return copy();
        }

        public CopyHandle copyAsObject() {
            return copy();
        }
    }

    public final Underlying mUnderlyingValue;

    /**
     * Each constant builds its own wrapper once, here in the constructor.
     */
    BuiltInScripts(int value) {
        mUnderlyingValue = new Underlying(value);
    }
}
