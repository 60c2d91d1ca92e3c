/*
 * Abstract wrapper for internal string comparison operations, typed as BinaryOperation<Boolean,
 * String>, that adds an ignore-case flag stored on the internal operation. Concrete subclasses
 * pass their internal object to the single constructor, and the inherited internalOperation is
 * cast back for the flag, toString and equals. The nested Resolver dispatches on the concrete
 * type: getNETObject hands a wrapper to its own subclass Resolver, and getAPIObject first reuses a
 * cached mApiObject, then dispatches on the internal type. Types outside the nine listed
 * subclasses make both conversions throw IllegalArgumentException.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;

public abstract class StringComparison extends BinaryOperation<Boolean, String> {
    static {
        Resolver.init();
    }

    public boolean isIgnoreCase() {
        // The flag lives on the internal operation; the wrapper keeps no copy, so reads always
        // reflect the internal state.
        return ((com.belnevo.server.internal.Data.Expressions.StringComparison)internalOperation).isIgnoreCase();
    }

    /**
     * Writes straight through to the internal operation.
     */
    public void setIgnoreCase(boolean value) {
        ((com.belnevo.server.internal.Data.Expressions.StringComparison)internalOperation).setIgnoreCase( value );
    }

    /**
     * Delegates to the internal resetIgnoreCase; the value restored is chosen there.
     */
    public void resetIgnoreCase() {
        ((com.belnevo.server.internal.Data.Expressions.StringComparison)internalOperation).resetIgnoreCase();
    }

    /**
     * The only constructor, and the class is abstract, so instances exist only as subclasses
     * passing their internal object up.
     */
    public StringComparison( com.belnevo.server.internal.Data.Expressions.StringComparison rhs ) {
        super( rhs );
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.StringComparison)internalOperation).ToString();
    }

    @Override
    public boolean equals(Object rhs) {
        StringComparison rhsT = rhs instanceof StringComparison ? (StringComparison)rhs : null;
        // Accepts any StringComparison, not only the same subclass, and leaves the verdict to the
        // internal Equals.
        return !(rhsT == null) && ((com.belnevo.server.internal.Data.Expressions.StringComparison)internalOperation).Equals(rhsT.internalOperation);
    }

    public static class Resolver implements TypeResolver {
        private static TypeResolver instance = null;

        public static void init() {
            // Registers the abstract wrapper against the internal StringComparison class.
            TypeRegistry.register(StringComparison.class, com.belnevo.server.internal.Data.Expressions.StringComparison.class);
        }

        public static Object getNETObject(Object o) {
            if (o == null)
                return null;
            // The listed subclasses are tested in this order and the first match delegates to that
            // subclass's Resolver; a StringComparison of any other subclass throws.
            if (o instanceof StringContains) {
                return StringContains.Resolver.getNETObject(o);
            }
            else if (o instanceof StringEndsWith) {
                return StringEndsWith.Resolver.getNETObject(o);
            }
            else if (o instanceof StringEqual) {
                return StringEqual.Resolver.getNETObject(o);
            }
            else if (o instanceof StringGreaterThan) {
                return StringGreaterThan.Resolver.getNETObject(o);
            }
            else if (o instanceof StringGreaterThanEqual) {
                return StringGreaterThanEqual.Resolver.getNETObject(o);
            }
            else if (o instanceof StringLessThan) {
                return StringLessThan.Resolver.getNETObject(o);
            }
            else if (o instanceof StringLessThanEqual) {
                return StringLessThanEqual.Resolver.getNETObject(o);
            }
            else if (o instanceof StringNotEqual) {
                return StringNotEqual.Resolver.getNETObject(o);
            }
            else if (o instanceof StringStartsWith) {
                return StringStartsWith.Resolver.getNETObject(o);
            }
            else
                throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            // Any internal StringComparison that already carries a wrapper in mApiObject returns
            // it before any dispatch, so the cached wrapper wins over building a new one.
            if (o instanceof com.belnevo.server.internal.Data.Expressions.StringComparison &&
                ((com.belnevo.server.internal.Data.Expressions.StringComparison)o).mApiObject != null)
                return ((com.belnevo.server.internal.Data.Expressions.StringComparison)o).mApiObject;
            // Without a cached wrapper, the internal type picks the subclass Resolver, which
            // builds the matching wrapper; an unlisted internal type throws
            // IllegalArgumentException.
            if (o instanceof com.belnevo.server.internal.Data.Expressions.StringContains) {
                return StringContains.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringEndsWith) {
                return StringEndsWith.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringEqual) {
                return StringEqual.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThan) {
                return StringGreaterThan.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual) {
                return StringGreaterThanEqual.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringLessThan) {
                return StringLessThan.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringLessThanEqual) {
                return StringLessThanEqual.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringNotEqual) {
                return StringNotEqual.Resolver.getAPIObject(o);
            }
            else if (o instanceof com.belnevo.server.internal.Data.Expressions.StringStartsWith) {
                return StringStartsWith.Resolver.getAPIObject(o);
            }
            else
                throw new IllegalArgumentException();
        }

        @Override
        public Object getNetObject(Object api) {
            // Instance methods forward to the static conversions so the Resolver can be used
            // through the TypeResolver interface.
            return getNETObject(api);
        }

        @Override
        public Object getApiObject(Object net) {
            return getAPIObject(net);
        }

        public static TypeResolver getResolver() {
            // Shared Resolver, created on the first call and reused after.
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }
}
