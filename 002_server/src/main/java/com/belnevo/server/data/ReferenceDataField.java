package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Represents a data field that provides access to the values of an area in a data structure 
 * that contains data.
 * <p>Inherits from: {@link DataField}</p>
 */
public final class ReferenceDataField extends DataField {
	static {
		// Registers the class pairing when the class loads, ahead of any conversion through
		// Resolver.
		Resolver.init();
	}
	/**
	 * Gets the method that calculates a value in this data field for a group or summary row. 
	 */
	public IAggregationMethod getAggregationMethod() {
		// This cast holds because both constructors hand a native ReferenceDataField to the
		// superclass.
		return ((IAggregationMethod)IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.ReferenceDataField)nativeDataField).getAggregationMethod()));
	}

	/**
	 * Sets the method that calculates a value in this data field for a group or summary row. 
	 */
	public void setAggregationMethod(IAggregationMethod value_) {
		((com.belnevo.server.internal.Data.ReferenceDataField)nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod)IAggregationMethod.Resolver.getNETObject(value_));
		return;
	}
	/**
	 * Gets the group to which all rows in a grid belong when values in this data field are the same.
	 */
	public IGroupMembership getGroupMembership() {
		// The native group membership is converted to its API interface on every call.
		return ((IGroupMembership)IGroupMembership.Resolver.getAPIObject(((com.belnevo.server.internal.Data.ReferenceDataField)nativeDataField).getGroupMembership()));
	}

	/**
	 * Sets the group to which all rows in a grid belong when values in this data field are the same.
	 */
	public void setGroupMembership(IGroupMembership value_) {
		((com.belnevo.server.internal.Data.ReferenceDataField)nativeDataField).setGroupMembership((com.belnevo.server.internal.Data.DataField.IGroupMembership)IGroupMembership.Resolver.getNETObject(value_));
		return;
	}

	public String toString() {
		return ((com.belnevo.server.internal.Data.ReferenceDataField)nativeDataField).ToString();
	}

	/**
	 * Equality compares the native fields; any non-ReferenceDataField, null included, gives false.
	 */
	public boolean equals(Object obj) {
		ReferenceDataField csobj = (obj instanceof ReferenceDataField ? (ReferenceDataField) obj : (ReferenceDataField) null);
		if (csobj == null) {
			return false;
		}
		return ((com.belnevo.server.internal.Data.ReferenceDataField)nativeDataField).Equals(csobj.nativeDataField);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;
		public static void init() {
			ResolverRegistry.register(ReferenceDataField.class,com.belnevo.server.internal.Data.ReferenceDataField.class);
		}
		public static Object getNETObject(Object obj){
			if (obj==null){
				return null;
			}
			if (obj instanceof ReferenceDataField){
				return((com.belnevo.server.internal.Data.ReferenceDataField)((ReferenceDataField)obj).nativeDataField);
			}
			// Only null or a ReferenceDataField converts; any other object throws
			// IllegalArgumentException.
			throw new IllegalArgumentException();
		}	public static Object getAPIObject(Object obj){
			if (obj==null){
				return null;
			}
			// Returns the wrapper already linked to this native field, when one exists.
			if (obj instanceof com.belnevo.server.internal.Data.ReferenceDataField && ((com.belnevo.server.internal.Data.ReferenceDataField ) obj ).mApiObject !=null){
				return((com.belnevo.server.internal.Data.ReferenceDataField ) obj ).mApiObject;
			}
			if (obj instanceof com.belnevo.server.internal.Data.ReferenceDataField){
				// Otherwise a fresh wrapper is built around the native field.
				return new ReferenceDataField((com.belnevo.server.internal.Data.ReferenceDataField ) obj );
			}
			throw new IllegalArgumentException();
		}
		public java.lang.Object getNetObject(Object apiObj){
			return getNETObject(apiObj);
		}
		public java.lang.Object getApiObject(Object netObj){
			return getAPIObject(netObj);
		}
		public static ObjectResolver getResolver(){
			// Built on first request and reused afterwards.
			if (resolver == null){
				resolver = new Resolver();
			}
			return resolver;
		}	}

	/**
	 * Used by the resolver to wrap an existing native field, which must be a native
	 * ReferenceDataField for the casts above to hold.
	 */
	public ReferenceDataField(com.belnevo.server.internal.Data.ReferenceDataField nativeReferenceField) {
		super(nativeReferenceField);
	}

	/**
	 * Initializes a new instance of the {@link ReferenceDataField} class.
	 * @param name Specifies the name of the reference to the area of the data structure that contains data.
	 */
	public ReferenceDataField(String name) {
		// The name is passed unchanged to the new native field.
		this(new com.belnevo.server.internal.Data.ReferenceDataField(name));
	}
}
