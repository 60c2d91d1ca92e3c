/*
 * Defines the string names of the standard binding views and wraps an internal RangeOptions
 * object. The constants are plain strings that can be used without an instance. Instances exist
 * only around a RangeOptions that is passed in, and the resolver never creates a wrapper, so
 * converting a RangeOptions that has no wrapper attached throws.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.RangeOptions;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/** Represents a set of static help members to define a set of views. */
public final class BindingViews
{
    public static final String ALL = "All";

    /**
     * The value differs from the constant's name: SELECTEDITEM holds "Current", so any comparison
     * must use the string value.
     */
    public static final String SELECTEDITEM = "Current";

    public static final String SELECTEDITEMDETAIL = "CurrentDetail";

    public static final String TOOLTIPSELECTEDITEM = "ToolTipCurrent";

    /**
     * The tooltip names follow the same pattern as the selected-item names, with a "ToolTip"
     * prefix on each value.
     */
    public static final String TOOLTIPSELECTEDITEMDETAIL = "ToolTipCurrentDetail";

    public String toString()
    {
        return netViews.ToString();
    }

    public boolean equals(Object obj)
    {
        BindingViews val = (obj instanceof BindingViews) ? (BindingViews)obj : (BindingViews)null;
        if (val == null)
            return false;
        // A null argument or a non-BindingViews argument gives false; otherwise the result depends
        // on the wrapped RangeOptions objects.
        return netViews.Equals(val.netViews);
    }

    /**
     * The wrapped RangeOptions; it is assigned in the constructor.
     */
    protected RangeOptions netViews = null;

    public BindingViews(RangeOptions obj)
    {
        netViews = obj;
        // This back-reference is the only way Resolver.getAPIObject can find a wrapper for a
        // RangeOptions.
        obj.mApiObject = this;
    }

    static
    {
        // Registers the BindingViews to RangeOptions mapping with ResolverRegistry when the class
        // loads.
        Resolver.init();
    }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver cachedResolver = null;

        public static void init()
        {
            ResolverRegistry.register(BindingViews.class, RangeOptions.class);
        }

        /**
         * Null maps to null; only BindingViews wrappers unwrap, and anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
                return null;
            BindingViews obj = (apiObj instanceof BindingViews) ? (BindingViews)apiObj : null;
            if (obj != null)
                return obj.netViews;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
                return null;
            RangeOptions obj = (netObj instanceof RangeOptions) ? (RangeOptions)netObj : null;
            if ((obj != null) && (obj.mApiObject != null))
                return obj.mApiObject;
            // This branch is reached both for a RangeOptions with no attached wrapper and for any
            // other type.
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj)
        {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj)
        {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver()
        {
            // The shared instance is created on the first call and reused afterwards.
            if (cachedResolver == null)
                return cachedResolver = new Resolver();
            return cachedResolver;
        }
    }
}
