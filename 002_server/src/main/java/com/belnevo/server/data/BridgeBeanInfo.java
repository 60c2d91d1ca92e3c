/*
 * Presents a JavaBeans BeanInfo that forwards every query to a delegate BeanInfo created from the
 * class passed to the constructor. If that class is null, does not implement BeanInfo, or cannot
 * be instantiated, the delegate stays null. Each query then returns null or -1 instead. Subclasses
 * use the static getBeanInfoClass helper to find that class by name in a beaninfo subpackage.
 */
package com.belnevo.server.data;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

public class BridgeBeanInfo implements BeanInfo {


	private static final String beanInfoSubpackage = "beaninfo";
	/**
	 * Set at most once, during construction; null means every query returns its default.
	 */
	private BeanInfo delegate;
	
	public BridgeBeanInfo(Class<?> delegateClass){
		loadDelegate(delegateClass);
	}

	@Override
	public BeanDescriptor getBeanDescriptor() {
		if (hasDelegate()){
			return getDelegate().getBeanDescriptor();
		}
		return null;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		if (hasDelegate()){
			return getDelegate().getPropertyDescriptors();
		}
		return null;
	}

	@Override
	public int getDefaultPropertyIndex() {
		if (hasDelegate()){
			return getDelegate().getDefaultPropertyIndex();
		}
		// -1 is the BeanInfo convention for having no default.
		return -1;
	}

	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		if (hasDelegate()){
			return getDelegate().getEventSetDescriptors();
		}
		return null;
	}

	@Override
	public int getDefaultEventIndex() {
		if (hasDelegate()){
			return getDelegate().getDefaultEventIndex();
		}
		return -1;
	}

	@Override
	public MethodDescriptor[] getMethodDescriptors() {
		if (hasDelegate()){
			return getDelegate().getMethodDescriptors();
		}
		return null;
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		if (hasDelegate()){
			return getDelegate().getAdditionalBeanInfo();
		}
		return null;
	}

	@Override
	public Image getIcon(int iconKind) {
		if (hasDelegate()){
			return getDelegate().getIcon(iconKind);
		}
		return null;
	}

	private void loadDelegate(Class<?> delegateClass){
		if (delegateClass == null){
			return;
		}
		// Guards the cast below; a class that is not a BeanInfo leaves the delegate unset.
		if(!BeanInfo.class.isAssignableFrom(delegateClass)){
			return;
		}
		try {
			// Access and instantiation failures are swallowed, leaving delegate null, but an
			// exception thrown by the delegate's own constructor still propagates.
			this.delegate = (BeanInfo) delegateClass.newInstance();
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
		}
	}
	
	private BeanInfo getDelegate(){
		return this.delegate;
	}
	
	private boolean hasDelegate(){
		return getDelegate() != null;
	}

	// Looks up the class of the same simple name in the "beaninfo" subpackage; null if there is none.
	public static Class<?> getBeanInfoClass(Class<?> beanClass){
		return loadBeanInfoClass(beanClass, beanInfoSubpackage);
	}

	private static Class<?> loadBeanInfoClass(Class<?> beanClass, String subPackage){
		String beanInfoName = buildBeanInfoName(beanClass, subPackage);
		try {
			// A missing class is not an error: null is returned, and the constructor treats that
			// as having no delegate.
			return Class.forName(beanInfoName);
		} catch (ClassNotFoundException e) {
		}
		return null;
	}

	private static String buildBeanInfoName(Class<?> beanClass, String subPackage){
		// For BooleanDataFieldBeanInfo in com.belnevo.server.data, this gives
		// com.belnevo.server.data.beaninfo.BooleanDataFieldBeanInfo.
		return beanClass.getPackage().getName() + "." + subPackage + "." + beanClass.getSimpleName();
	}
	
}
