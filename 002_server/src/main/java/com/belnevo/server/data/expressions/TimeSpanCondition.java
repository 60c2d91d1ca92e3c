/*
 * Wraps an internal condition object over TimeSpan values as an API object. It has no
 * getTypedValue of its own, and delegates only toString and equals to the internal object. Unlike
 * its sibling classes it is not final, and it offers only a default constructor and one that takes
 * the internal object. The nested Resolver maps objects between the API and internal types and is
 * registered with TypeRegistry in the static block.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class TimeSpanCondition extends Condition<TimeSpan> {
    static {
        // Registers the TimeSpanCondition type pair with TypeRegistry once, when the class is
        // initialised.
        TimeSpanCondition.Resolver.init();
    }

    public TimeSpanCondition() {
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanCondition());
    }

    /**
     * The default constructor chains here; the superclass receives the internal object as
     * internalOperation.
     */
    public TimeSpanCondition(com.belnevo.server.internal.Data.Expressions.TimeSpanCondition internalOperation) {
        super(internalOperation);
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) this.internalOperation).ToString();
    }

    /**
     * Because the class is not final, a subclass instance also passes the instanceof check; null
     * or any other type gives false, and the internal Equals decides the rest.
     */
    @Override
    public boolean equals(Object obj) {
        TimeSpanCondition other = (obj instanceof TimeSpanCondition) ? (TimeSpanCondition) obj : null;

        if (other == null) {
            return false;
        }

        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) this.internalOperation).Equals(other.internalOperation);
    }

    /**
     * Two-way mapping between TimeSpanCondition and its internal type; the instance methods serve
     * ObjectResolver callers.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(TimeSpanCondition.class, com.belnevo.server.internal.Data.Expressions.TimeSpanCondition.class);
        }

        /**
         * Null maps to null; any TimeSpanCondition, subclasses included, maps to its internal
         * object; other types throw IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof TimeSpanCondition) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) ((TimeSpanCondition) apiObject).internalOperation);
            }

            throw new IllegalArgumentException();
        }

        /**
         * Returns the wrapper recorded in mApiObject when there is one; otherwise builds a plain
         * TimeSpanCondition, not a subclass; null gives null and other types throw.
         */
        public static Object getAPIObject(Object internalObject) {
            if (internalObject == null) {
                return null;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanCondition && ((com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) internalObject).mApiObject != null) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) internalObject).mApiObject;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) {
                return new TimeSpanCondition(((com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) internalObject));
            }

            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObject) {
            return getNETObject(apiObject);
        }

        public Object getApiObject(Object internalObject) {
            return getAPIObject(internalObject);
        }

        /**
         * Created on the first call and shared afterwards.
         */
        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new TimeSpanCondition.Resolver();
            }

            return resolver;
        }
    }

}
