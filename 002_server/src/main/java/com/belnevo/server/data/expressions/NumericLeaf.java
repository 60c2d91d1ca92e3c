/*
 * Wraps an internal NumericLeaf operand held in netOperand, and sends toString and equals to it.
 * The nested Resolver converts in both directions: from a wrapper to its internal operand, and
 * from an internal operand to a wrapper. When the internal operand already carries mApiObject,
 * that wrapper is returned.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.NumericDataField;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class NumericLeaf extends LeafOperand<java.lang.Double, NumericDataField> {

    static {
       // Runs once, when the class is first initialized and before any constructor, so the
       // wrapper/internal pair is registered from the start.
       Resolver.init();
    }

    /**
     * Initializes a new instance of NumericLeaf class.
     */
    public NumericLeaf() {
          this(new com.belnevo.server.internal.Data.Expressions.NumericLeaf());
    }

    /**
     * Every wrapper is built here, by the no-argument constructor and by Resolver.getAPIObject.
     */
    public NumericLeaf(com.belnevo.server.internal.Data.Expressions.NumericLeaf netOperand) {
          super(netOperand);
    }

    /**
     * Returns the string value after expression mapping.
     * @return The string value after expression mapping.
     */
    @Override
    public String toString() {
          return ((com.belnevo.server.internal.Data.Expressions.NumericLeaf)this.netOperand).ToString();
    }

    /**
     * Determines whether the specified object is equal to the current object.

     * @param obj The object to compare with the current object.

     * @return true if it is equal to the current object；otherwise, false.

     */
    @Override
    public boolean equals(Object obj) {
        // Any object that is not a NumericLeaf, null included, leaves nl null and so yields false.
        NumericLeaf nl = obj instanceof NumericLeaf ? (NumericLeaf)obj : (NumericLeaf) null;
        if ( nl == null ) {
            return false;
        }
        // Two leaves are equal when the internal operands' Equals says so.
        return ((com.belnevo.server.internal.Data.Expressions.NumericLeaf)this.netOperand).Equals(nl.netOperand);
    }

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(NumericLeaf.class, com.belnevo.server.internal.Data.Expressions.NumericLeaf.class);
        }

        /**
         * Null maps to null, and a NumericLeaf yields its netOperand; any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object value) {
            if (value == null) return null;

            if (value instanceof NumericLeaf  ) {
                    return (com.belnevo.server.internal.Data.Expressions.NumericLeaf)((NumericLeaf)value).netOperand;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            if ( value == null ) return null;
            // If the internal operand already has a wrapper attached, that same wrapper is
            // returned.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericLeaf && (( com.belnevo.server.internal.Data.Expressions.NumericLeaf)value).mApiObject != null) {
                return (( com.belnevo.server.internal.Data.Expressions.NumericLeaf)value).mApiObject;
            }
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericLeaf) {
                // With no attached wrapper, each call builds a new one.
                return new NumericLeaf((com.belnevo.server.internal.Data.Expressions.NumericLeaf)value);
            }
            throw new IllegalArgumentException();

        }

        @Override
        public Object getNetObject(Object value) {
            return  getNETObject(value);
        }

        @Override
        public Object getApiObject(Object value) {
            return getAPIObject(value);
        }
        
        /**
         * Creates the Resolver on the first call and returns that same instance on every later
         * call.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }
}
