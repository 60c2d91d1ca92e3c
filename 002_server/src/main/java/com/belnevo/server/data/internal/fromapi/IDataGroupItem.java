/*
 * Converts objects of the group item family between their API and internal forms. The runtime type
 * of the object picks the matching AnalysisDataTransformer resolver. The interface's only member
 * is this nested Resolver, whose instance methods delegate to its static ones.
 */
package com.belnevo.server.data.internal.fromapi;

import com.belnevo.server.data.AnalysisDataTransformer;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IDataGroupItem {
	static class Resolver implements ObjectResolver {
		/**
		 * Converts to c# object
		 *
		 * @param o the object to convert
		 * @return the c# object
		 */
		public static Object getNETObject(Object o) {
			if (o == null) {
				return null;
			}

			// The checks run in order, so an object matching more than one type goes to the first
			// matching resolver.
			if (o instanceof AnalysisDataTransformer.DataGroup) {
				return AnalysisDataTransformer.DataGroup.Resolver.getNETObject(o);
			} else if (o instanceof AnalysisDataTransformer.DataGroupItem) {
				return AnalysisDataTransformer.DataGroupItem.Resolver.getNETObject(o);
			} else if (o instanceof AnalysisDataTransformer.PivotedDataItem) {
				return AnalysisDataTransformer.PivotedDataItem.Resolver.getNETObject(o);
			} else {
				// Null passes through as null, but a non-null object of any other type raises
				// IllegalArgumentException.
				throw new IllegalArgumentException();
			}
		}
		/**
		 * Converts to java object
		 *
		 * @param o the object to convert
		 * @return the java object
		 */
		public static Object getAPIObject(Object o) {
			if (o == null) {
				return null;
			}

			// Internal GroupItem maps to the API DataGroupItem and internal GroupProxy maps to
			// PivotedDataItem, so the type names differ between the two directions.
			if (o instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer.DataGroup) {
				return AnalysisDataTransformer.DataGroup.Resolver.getAPIObject(o);
			} else if (o instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupItem) {
				return AnalysisDataTransformer.DataGroupItem.Resolver.getAPIObject(o);
			} else if (o instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer.GroupProxy) {
				return AnalysisDataTransformer.PivotedDataItem.Resolver.getAPIObject(o);
			} else {
				throw new IllegalArgumentException();
			}
		}
		/** {@inheritDoc} */
		@Override
		public Object getNetObject(Object o) {
			return getNETObject(o);
		}
		/** {@inheritDoc} */
		@Override
		public Object getApiObject(Object o) {
			return getAPIObject(o);
		}
		private static ObjectResolver cachedResolver = null;
		/**
		 * Returns resolver
		 *
		 * @return the resolver
		 */
		public static ObjectResolver getResolver() {
			// The resolver is created on first request and the same instance is returned after
			// that.
			if (cachedResolver == null) {
				cachedResolver = new Resolver();
			}

			return cachedResolver;
		}
	}

}
