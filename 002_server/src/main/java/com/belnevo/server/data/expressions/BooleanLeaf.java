/*
 * Wraps an internal boolean leaf operand, typed by Boolean and BooleanDataField through
 * LeafOperand, and forwards text and equality to the object held in netOperand. The nested
 * Resolver converts between the public and internal leaf types and is registered with TypeRegistry
 * when the class loads, so conversions in either direction can find this pair.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BooleanDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class BooleanLeaf extends LeafOperand<Boolean, BooleanDataField>
{
    // Registers the mapping between this API type and its internal counterpart.
    static {
        // Class initialization registers the pair once, before any conversion looks it up.
        BooleanLeaf.Resolver.init();
    }

    public BooleanLeaf() {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanLeaf());
    }

    public BooleanLeaf(com.belnevo.server.internal.Data.Expressions.BooleanLeaf leaf) {
        super(leaf);
    }

    @Override
    public java.lang.String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.BooleanLeaf) netOperand).ToString();
    }

    /**
     * Null or any non-BooleanLeaf is unequal; otherwise the internal leaves compare themselves.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        BooleanLeaf other = obj instanceof BooleanLeaf ? (BooleanLeaf) obj : null;
        if (other == null) {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.BooleanLeaf) netOperand).Equals(other.netOperand);
    }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;

        public Resolver() {
        }

        public static void init() {
            TypeRegistry.register(BooleanLeaf.class, com.belnevo.server.internal.Data.Expressions.BooleanLeaf.class);
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        /**
         * Unwraps a BooleanLeaf to netOperand, passes null through, and throws
         * IllegalArgumentException for other types.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof BooleanLeaf) {
                return (com.belnevo.server.internal.Data.Expressions.BooleanLeaf) ((BooleanLeaf) obj).netOperand;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Returns the wrapper already recorded on the internal leaf when there is one, otherwise
         * builds a new BooleanLeaf around it.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.server.internal.Data.Expressions.BooleanLeaf) {
                com.belnevo.server.internal.Data.Expressions.BooleanLeaf netObject =
                        (com.belnevo.server.internal.Data.Expressions.BooleanLeaf) obj;
                if (netObject.mApiObject != null) {
                    return netObject.mApiObject;
                }
                return new BooleanLeaf(netObject);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Lazily creates one shared resolver and hands back the same instance afterward.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new BooleanLeaf.Resolver();
            }

            return instance;
        }
    }
}
