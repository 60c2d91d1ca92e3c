/*
 * Wraps an internal template value and forwards every property read, write and reset to it. Each
 * wrapper stores itself on the wrapped object, so the nested resolver can map from native object
 * to wrapper and back without making duplicates. The static block registers the wrapper/native
 * type pair before first use. Preset values pass through the general object resolver in both
 * directions.
 */
package com.belnevo.server.internal.fromapi;

import com.belnevo.sfxnet.internal.ApiTypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueConverter;

public class TemplateValue<T> {
	protected com.belnevo.server.internal.Internal.Vector.TemplateValue nativeValue = null;

	static {
		// Class loading triggers the type registration, so the mapping exists before any instance
		// is built.
		Resolver.init();
	}

	public TemplateValue(com.belnevo.server.internal.Internal.Vector.TemplateValue nativeValue) {
		this.nativeValue = nativeValue;
		// This back-reference is what lets getAPIObject return this same wrapper instead of a new
		// one.
		this.nativeValue.mApiObject = this;
	}

	public TemplateValue() {
		this(new com.belnevo.server.internal.Internal.Vector.TemplateValue());
	}

	public TemplateValue(T param) {
		this(new com.belnevo.server.internal.Internal.Vector.TemplateValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(param)));
	}

	public TemplateValue(String param) {
		this(new com.belnevo.server.internal.Internal.Vector.TemplateValue(param));
	}

	@Override
	public boolean equals(Object param) {
		// A null or foreign argument becomes null here and compares unequal.
		TemplateValue other = param instanceof TemplateValue ? (TemplateValue) param : null;
		if (other == null) {
			return false;
		}
		return this.nativeValue.Equals(other.nativeValue);
	}

	@Override
	public int hashCode() {
		// Equality is decided by the wrapped value, so its hash is used.
		return this.nativeValue.GetHashCode();
	}

	// Maps between this API wrapper and the internal TemplateValue it wraps.
	public static class Resolver<T> implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static <T> void init() {
			ApiTypeRegistry.register(TemplateValue.class, com.belnevo.server.internal.Internal.Vector.TemplateValue.class);
		}

		public static <T> Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof TemplateValue) {
				return ((TemplateValue) value).nativeValue;
			}

			// Anything that is neither null nor a wrapper is rejected.
			throw new IllegalArgumentException();
		}

		public static <T> Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			// Reusing the stored wrapper keeps one wrapper per native object. Otherwise a new one
			// is built, and its constructor records itself so later calls reuse it.
			if (value instanceof com.belnevo.server.internal.Internal.Vector.TemplateValue && ((com.belnevo.server.internal.Internal.Vector.TemplateValue) value).mApiObject != null) {
				return ((com.belnevo.server.internal.Internal.Vector.TemplateValue) value).mApiObject;
			} else if (value instanceof com.belnevo.server.internal.Internal.Vector.TemplateValue) {
				return new TemplateValue((com.belnevo.server.internal.Internal.Vector.TemplateValue) value);
			}

			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		public Object getApiObject(Object value) {
			return getAPIObject(value);
		}

		public static <T> ObjectResolver getResolver() {
			// Built on first request and reused afterwards.
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}
	}

	public T getPreset() {
		// The native preset is mapped back to its API form, and the cast to T is unchecked.
		return (T) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject((this.nativeValue.getPreset()));
	}

	public void setPreset(T value) {
		// The value is mapped to its native form, then converted before being stored.
		this.nativeValue.setPreset(ValueConverter.convert(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
	}

	public int getPresetValue() {
		return this.nativeValue.getPresetValue();
	}

	public void setPresetValue(int value) {
		this.nativeValue.setPresetValue(value);
	}

	public String getTemplate() {
		return this.nativeValue.getTemplate();
	}

	public void setTemplate(String value) {
		this.nativeValue.setTemplate(value);
	}

	public void resetPresetValue() {
		this.nativeValue.resetPresetValue();
	}

	public void resetTemplate() {
		this.nativeValue.resetTemplate();
	}

	@Override
	public String toString() {
		return this.nativeValue.ToString();
	}

}
