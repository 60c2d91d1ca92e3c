/*
 * Wraps an internal is-not-null TimeSpan test so it can serve as a Boolean-valued unary expression
 * over a single operand. The constructors pass an internal operation to the base class as
 * internalOperation. Evaluation, text and equality delegate to it. The nested Resolver maps
 * between this wrapper and the internal type. The static initializer registers that mapping on
 * first class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class TimeSpanIsNotNull extends com.belnevo.server.data.expressions.UnaryOperation<Boolean, com.belnevo.sfxnet.System.TimeSpan>
{    
    static
    {
        // Registration happens once, at class initialization, ahead of any construction or
        // conversion of this type.
        TimeSpanIsNotNull.Resolver.init();
    }

    public TimeSpanIsNotNull()
    {
        // Creates the internal test without an operand supplied here.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull());
    }
    
    public TimeSpanIsNotNull(com.belnevo.server.data.expressions.IOperand_1<com.belnevo.sfxnet.System.TimeSpan> value)
    {
        // The public operand is first turned into its internal IOperand_1 through that interface's
        // resolver, then handed to the internal constructor.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull(
            (com.belnevo.server.internal.Data.Expressions.IOperand_1)com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(value)));
    }
    
    @Override
    public Boolean getTypedValue(Object dataItem)
    {
        // Converts the data item to its internal counterpart and returns whatever Boolean the
        // internal test produces.
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)internalOperation).isNotNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dataItem));
    }
    
    public TimeSpanIsNotNull(com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull operation)
    {
        // Shared end point of the other constructors; stores the internal test in the base class.
        super(operation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)internalOperation).ToString();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null or another type gives false. Otherwise equality is decided by the internal tests'
        // Equals, not by wrapper identity.
        TimeSpanIsNotNull isnull = obj instanceof TimeSpanIsNotNull ? (TimeSpanIsNotNull)obj : null;
        if (isnull == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)internalOperation).Equals(isnull.internalOperation);
    }


    public static class Resolver implements ObjectResolver
    {
        public static void init()
        {
            // Pairs this wrapper class with its internal class in the shared registry.
            ResolverRegistry.register(TimeSpanIsNotNull.class,
                    com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull.class);
        }

        public static Object getNETObject(Object value)
        {
            // A null input maps to null.
            if (value == null)
            {
                return null;
            }
            if (value instanceof TimeSpanIsNotNull)
            {
                return (com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)((TimeSpanIsNotNull)value).internalOperation;
            }
            // Values of any other class, including the sibling TimeSpanIsNull wrapper, raise
            // IllegalArgumentException.
            throw new java.lang.IllegalArgumentException();
        }

        public Object getNetObject(Object value)
        {
            // ObjectResolver instance method that forwards to the static converter.
            return getNETObject(value);
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
            {
                return null;
            }
            // Returns the wrapper already attached through mApiObject when one exists, keeping the
            // internal-to-wrapper mapping stable.
            if ((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull) &&
                    (((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)value).mApiObject != null))
            {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)value).mApiObject;
            }
            // Otherwise a new wrapper is constructed around the internal object.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)
            {
                return new TimeSpanIsNotNull((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)value);
            }
            throw new java.lang.IllegalArgumentException();
        }

        public Object getApiObject(Object value)
        {
            return getAPIObject(value);
        }

		/**
		 * Lazily created resolver returned by getResolver.
		 */
		private static ObjectResolver instance = null;

        public static ObjectResolver getResolver()
        {
            // The first call creates the instance, and later calls reuse it.
            if (instance == null)
            {
                instance = new TimeSpanIsNotNull.Resolver();
            }
            return instance;
        }
    }//End Resolver
}
