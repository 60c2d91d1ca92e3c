/*
 * Wraps an internal DateTimeWithin1Minute operation for use with API-side types: a
 * DateTimeDataField with a java.util.Date, or two IOperand_1 date operands. The operand
 * constructors unwrap their arguments through Resolver classes, build the internal operation and
 * hand it to BinaryOperation. getTypedValue, toString and equals all cast internalOperation to the
 * internal type and defer to it. The nested Resolver converts between wrapper and internal object,
 * and the static block registers that pair with TypeRegistry when the class loads.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ApiResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

public final class DateTimeWithin1Minute
    extends BinaryOperation<Boolean, Date>
{
    /**
     * Runs at class load, so the TypeRegistry entry exists before instances or conversions need
     * it.
     */
    static
    {
        Resolver.init();
    }

    public DateTimeWithin1Minute()
    {
        // Builds the internal operation with no operands supplied.
        this(new com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute());
    }

    public DateTimeWithin1Minute(DateTimeDataField operand1, Date operand2)
    {
        // The resolved field is cast to the internal DateTimeDataField type, so an unexpected
        // result type throws ClassCastException here.
        this(new com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(operand1), DateTime.Resolver.getNETObject(operand2)));
    }

    public DateTimeWithin1Minute(IOperand_1<Date> operand1, IOperand_1<Date> operand2)
    {
        // Lets two date operands be compared, each unwrapped by IOperand_1.Resolver and cast to
        // the internal interface.
        this(new com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand1), (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand2)));
    }

    @Override
    public Boolean getTypedValue(Object value)
    {
        // The value goes through System.Object.Resolver first, and the Boolean from the internal
        // isWithin1Minute is returned as is.
        return ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute)this.internalOperation).isWithin1Minute(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
    }

    public DateTimeWithin1Minute(com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute operation)
    {
        // The other constructors end here, and the operation passed to super is what the methods
        // below read back as internalOperation.
        super(operation);
    }

    @Override
    public String toString()
    {
        // Text comes from the internal operation's ToString.
        return ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute)this.internalOperation).ToString();
    }

    @Override
    public boolean equals(Object obj)
    {
        // null and every other class, including DateTimeWithin30Minutes, give false without
        // consulting the internal operation.
        DateTimeWithin1Minute other = (obj instanceof DateTimeWithin1Minute) ? (DateTimeWithin1Minute) obj : null;
        if (other == null)
            return false;

        // Two wrappers are equal when their internal operations report Equals.
        return ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute) this.internalOperation).Equals(other.internalOperation);
    }

    public static class Resolver
        implements ApiResolver
    {
        /**
         * Null until getResolver first runs, then it holds the shared instance.
         */
        private static ApiResolver resolver;

        public static void init()
        {
            // Links this wrapper class to the internal class in TypeRegistry.
            TypeRegistry.register(DateTimeWithin1Minute.class, com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute.class);
        }

        public static Object getNETObject(Object apiObject)
        {
            Object netObject = null;

            // null maps to null and a DateTimeWithin1Minute maps to its internal operation. Any
            // other object throws IllegalArgumentException.
            if (apiObject == null)
                netObject = null;
            else if (apiObject instanceof DateTimeWithin1Minute)
                netObject = ((DateTimeWithin1Minute) apiObject).internalOperation;
            else
                throw new IllegalArgumentException();

            return netObject;
        }

        public static Object getAPIObject(Object netObject)
        {
            Object apiObject = null;
            if (netObject == null)
            {
                apiObject = null;
            }
            else if ((netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute) && ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute) netObject).mApiObject != null)
            {
                // Returns the API object already attached to the internal operation, keeping one
                // wrapper per operation where one exists.
                apiObject = ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute) netObject).mApiObject;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute)
            {
                // Builds a new wrapper around the given internal operation when none is attached.
                com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute operation = (com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute) netObject;
                DateTimeWithin1Minute result = new DateTimeWithin1Minute(operation);
                apiObject = result;
            }
            else
            {
                // Any other non-null type is rejected with IllegalArgumentException.
                throw new IllegalArgumentException();
            }

            return apiObject;
        }

        @Override
        public Object getNetObject(Object apiObject)
        {
            // Instance form required by ApiResolver; it delegates to the static conversion.
            return getNETObject(apiObject);
        }

        @Override
        public Object getApiObject(Object netObject)
        {
            return getAPIObject(netObject);
        }

        public static ApiResolver getResolver()
        {
            // Creates the Resolver on the first call and returns it on every later call.
            if (resolver == null)
            {
                resolver = new Resolver();
            }

            return resolver;
        }
    }
}
