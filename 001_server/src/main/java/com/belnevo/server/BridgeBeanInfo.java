package com.belnevo.server;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

/** Base BeanInfo that forwards every call to a delegate BeanInfo,
 * returning null or -1 when no delegate could be loaded.
 * @see java.beans.BeanInfo
 */
public class BridgeBeanInfo implements BeanInfo {
    /**
     * Subpackage appended to a class's package to find its delegate. For example,
     * com.belnevo.server.CommandBeanInfo maps to
     * com.belnevo.server.beaninfo.CommandBeanInfo.
     */
    private static final String beanInfoSubpackage = "beaninfo";

    /**
     * Stays null when no delegate could be loaded; every getter then falls back to null or -1.
     */
    private BeanInfo delegate;

    /** Instantiates the given class as the delegate, if it is a BeanInfo.
     */
    public BridgeBeanInfo(Class<?> beanInfoClass) {
        this.loadDelegate(beanInfoClass);
    }

    /** Gets the delegate's BeanDescriptor.
     * 
     * @return the delegate's descriptor, or null if there is no delegate.
     */
    public BeanDescriptor getBeanDescriptor() {
        if (this.hasDelegate()) {
            return this.getDelegate().getBeanDescriptor();
        }
        return null;
    }

    /** Gets the delegate's property descriptors.
     * 
     * @return the delegate's property descriptors, or null if there is no delegate.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        if (this.hasDelegate()) {
            return this.getDelegate().getPropertyDescriptors();
        }
        return null;
    }

    /** Gets the delegate's default property index.
     * @return the default property index, or -1 if there is no delegate.
     */
    public int getDefaultPropertyIndex() {
        if (this.hasDelegate()) {
            return this.getDelegate().getDefaultPropertyIndex();
        }
        return -1;
    }

    /** Gets the delegate's event set descriptors.
     * 
     * @return an array of event descriptors, or null if there is no delegate.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        if (this.hasDelegate()) {
            return this.getDelegate().getEventSetDescriptors();
        }
        return null;
    }

    /** Gets the delegate's default event index.
     * @return the default event index, or -1 if there is no delegate.
     */
    public int getDefaultEventIndex() {
        if (this.hasDelegate()) {
            return this.getDelegate().getDefaultEventIndex();
        }
        return -1;
    }

    /** Gets the delegate's method descriptors.
     * @return an array of MethodDescriptors, or null if there is no delegate.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        if (this.hasDelegate()) {
            return this.getDelegate().getMethodDescriptors();
        }
        return null;
    }

    /** Gets the delegate's additional BeanInfo objects.
     * @return an array of BeanInfo objects, or null if there is no delegate.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        if (this.hasDelegate()) {
            return this.getDelegate().getAdditionalBeanInfo();
        }
        return null;
    }

    /** Gets the delegate's icon, or null if there is no delegate.
     */
    public Image getIcon(int iconType) {
        if (this.hasDelegate()) {
            return this.getDelegate().getIcon(iconType);
        }
        return null;
    }

    /**
     * Leaves the delegate null for a null class, for a class that is not a BeanInfo, or when
     * newInstance throws either of the two caught exceptions. Those exceptions are swallowed, so
     * the constructor does not fail on them.
     */
    private void loadDelegate(Class<?> beanInfoClass) {
        if (beanInfoClass == null) {
            return;
        }
        // Checked before instantiating so the cast below cannot fail.
        if (!(BeanInfo.class.isAssignableFrom(beanInfoClass))) {
            return;
        }
        try {
            delegate = (BeanInfo)beanInfoClass.newInstance();
        }
        catch(IllegalAccessException iae) {
        }
        catch(InstantiationException ie) {
        }
    }

    private BeanInfo getDelegate() { return this.delegate; }

    private boolean hasDelegate() {
        return this.getDelegate() != null;
    }

    /** Locates the class of the same simple name in the "beaninfo" subpackage
     * of the given class's package, or null if there is none.
     */
    public static Class<?> getBeanInfoClass(Class<?> apiClass) {
        return findBeanInfoClass(apiClass, beanInfoSubpackage);
    }

    /**
     * Returns null when Class.forName cannot find the class, which leaves the bridge without a
     * delegate.
     */
    private static Class<?> findBeanInfoClass(Class<?> apiClass, String subpackage) {

        String beanInfoClassName = buildBeanInfoClassName(apiClass, subpackage);

        Class<?> beanInfoClass = null;
        try {
            beanInfoClass = Class.forName(beanInfoClassName);
        }
        catch(ClassNotFoundException cnfe) {
        }
        return beanInfoClass;
    }

    private static String buildBeanInfoClassName(Class<?> apiClass, String subpackage) {
        // The delegate takes the simple name of the given class, so the subpackage class must be
        // named exactly like its bridge.
        return apiClass.getPackage().getName() + "." + subpackage + "." + apiClass.getSimpleName();
    }

}
