/*
 * Bridges the data-field-added event between Java listeners and native DataFieldInvoker delegates.
 * The Resolver wraps a plain Java listener in a DelegateImpl, whose forward2Listener method
 * converts the native field to a DataField and calls that listener. A native invoker going the
 * other way is wrapped in a ListenerImpl, which converts the field back and calls Invoke. Both
 * wrappers hold the opposite object, so a round trip returns the original instead of nesting
 * wrappers.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.DataFieldInvoker;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

/**
 * Listener for the event raised when a data field has been added.
 */
public interface OnDataFieldAddedListener extends EventListener {
	class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			// Unwrapping a ListenerImpl returns its invoker, so a listener that came from native
			// code is not wrapped a second time.
			if (value instanceof ListenerImpl) {
				return ((ListenerImpl)value).nativeListener;
			}
			// Any other value must be an OnDataFieldAddedListener, or the cast throws
			// ClassCastException.
			return (new DelegateImpl((OnDataFieldAddedListener)value));
		}

		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof DataFieldInvoker
				&& ((DataFieldInvoker)value).mApiObject != null) {
				return ((DataFieldInvoker)value).mApiObject;
			}
			return (new ListenerImpl((DataFieldInvoker)value));
		}

		public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		public Object getApiObject(Object value) {
			return getAPIObject(value);
		}

		public static ObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
	class DelegateImpl extends DataFieldInvoker {
		private DelegateImpl(OnDataFieldAddedListener mApiObject) {
			// The null target is replaced with this on the next line, so the named method is
			// looked up on the delegate itself.
			super(null, "forward2Listener");
			this.target = this;
			this.mApiObject = mApiObject;
		}
		
		private OnDataFieldAddedListener getListener() {
			return ((OnDataFieldAddedListener)mApiObject);
		}

		// Invoked by name through the "forward2Listener" delegate registration.
		@SuppressWarnings("unused")
		public void forward2Listener(com.belnevo.server.internal.Data.DataField source) {
			getListener().onDataFieldAddedEventHandler((DataField)DataField.Resolver.getAPIObject(source));
		}
		
	}
	class ListenerImpl implements OnDataFieldAddedListener {
		private DataFieldInvoker nativeListener = null;
		
		private ListenerImpl(DataFieldInvoker nativeListener) {
			this.nativeListener = nativeListener;
			// The back-reference lets getAPIObject hand back this wrapper again for the same
			// invoker.
			this.nativeListener.mApiObject = this;
		}
		
		public void onDataFieldAddedEventHandler(DataField source) {
			nativeListener.Invoke((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(source));
		}
	}
	/**
	 * Occurs when a data field has been added.
	 */
	void onDataFieldAddedEventHandler(DataField source);

}
