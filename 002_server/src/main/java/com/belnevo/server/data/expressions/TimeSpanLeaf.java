/*
 * Wraps an internal TimeSpan leaf operand, the single-field node of an expression, typed by
 * TimeSpan value and TimeSpanDataField field. The wrapped object is held by the base class as
 * netOperand. Text and equality forward to netOperand. The nested Resolver converts between this
 * wrapper and the internal leaf, and it is registered when the class first initializes.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class TimeSpanLeaf extends com.belnevo.server.data.expressions.LeafOperand<com.belnevo.sfxnet.System.TimeSpan, com.belnevo.server.data.TimeSpanDataField>
{    
    static
    {
        // Registers the pairing once, before any leaf is built or converted.
        TimeSpanLeaf.Resolver.init();
    }

    public TimeSpanLeaf()
    {
        // Creates an internal leaf with no field supplied by this constructor.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf());
    }
    
    public TimeSpanLeaf(com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf operand)
    {
        // Stores the internal leaf in the base class as netOperand; the default constructor also
        // ends here.
        super(operand);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)netOperand).ToString();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Gives false for null or a different type. Otherwise two leaves are equal when their
        // internal operands are equal.
        TimeSpanLeaf leaf = obj instanceof TimeSpanLeaf ? (TimeSpanLeaf)obj : null;
        if (leaf == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)netOperand).Equals(leaf.netOperand);
    }


    public static class Resolver implements ObjectResolver
    {
        public static void init()
        {
            // Pairs this wrapper class with the internal leaf class in the shared registry.
            ResolverRegistry.register(TimeSpanLeaf.class,
                    com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf.class);
        }

        public static Object getNETObject(Object value)
        {
            // A null leaf maps to null.
            if (value == null)
            {
                return null;
            }
            if (value instanceof TimeSpanLeaf)
            {
                return (com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)((TimeSpanLeaf)value).netOperand;
            }
            // Anything that is not a TimeSpanLeaf, such as a comparison wrapper, throws
            // IllegalArgumentException.
            throw new java.lang.IllegalArgumentException();
        }

        public Object getNetObject(Object value)
        {
            // ObjectResolver instance form; same result as getNETObject.
            return getNETObject(value);
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
            {
                return null;
            }
            // A wrapper already linked through mApiObject is returned as is.
            if ((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf) &&
                    (((com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)value).mApiObject != null))
            {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)value).mApiObject;
            }
            // If none is linked, a new TimeSpanLeaf is built around the internal leaf.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)
            {
                return new TimeSpanLeaf((com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)value);
            }
            throw new java.lang.IllegalArgumentException();
        }

        public Object getApiObject(Object value)
        {
            return getAPIObject(value);
        }

		/**
		 * Shared resolver, created lazily by getResolver.
		 */
		private static ObjectResolver instance = null;

        public static ObjectResolver getResolver()
        {
            // Only the first call constructs the resolver.
            if (instance == null)
            {
                instance = new TimeSpanLeaf.Resolver();
            }
            return instance;
        }
    }//End Resolver
}
