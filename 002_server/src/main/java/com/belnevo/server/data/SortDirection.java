/*
 * Maps sort directions to the integer codes of the native enum, where ASCENDING is 0 and
 * DESCENDING is 1. The Resolver is registered against the native Underlying type. It turns a
 * constant into its code and a code back into a constant, and passes null through unchanged.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Indicates the direction for sorting a field.
 */
public enum SortDirection {
	/**
	 * Indicates that data should be arranged in ascending order.
	 */
	ASCENDING(0),
	/**
	 * Indicates that data should be arranged in descending order.
	 */
	DESCENDING(1);
	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;
		public static void init() {
			ResolverRegistry.register(SortDirection.class,com.belnevo.server.internal.Data.SortDirection.Underlying.class);
		}
		public static Object getNETObject(Object obj){
			if (obj==null){
				return null;
			}
			return toUnderlyingValue(obj);
		}	public static Object getAPIObject(Object obj){
			if (obj==null){
				return null;
			}
			// The argument must be a boxed Integer; for example, 1 unboxes and resolves to
			// DESCENDING.
			return getEnumValue(((int)obj));
		}
		public java.lang.Object getNetObject(Object apiObj){
			return getNETObject(apiObj);
		}
		public java.lang.Object getApiObject(Object netObj){
			return getAPIObject(netObj);
		}
		public static ObjectResolver getResolver(){
			if (resolver == null){
				resolver = new Resolver();
			}
			return resolver;
		}		public static SortDirection getEnumValue(int value) {
			// This is a linear scan over both constants, so any code other than 0 or 1 reaches the
			// exception below.
			for (SortDirection constant : SortDirection.values()) {
				if (constant.getUnderlyingValue() == value) {
					return constant;
				}
			}
			throw new IllegalArgumentException();
		}
		public static int toUnderlyingValue(Object instance) {
			// A non-SortDirection argument fails this cast with ClassCastException rather than
			// IllegalArgumentException.
			return ((SortDirection) instance).getUnderlyingValue();
		}
	}
		
	public int getUnderlyingValue() {
		return value;
	}
	private final int value;
	
	private SortDirection(int value) {
		this.value = value;
	}
}
