// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Delegate chains for event fields: Combine and Remove, and the compare-exchange step of the
 * lock-free add/remove loops. The caller passes the field's current value, the new value and the
 * value it expects in an ExchangeState; compareExchange stores the new value when the current one
 * is the expected one, leaves the resulting field value in the state (location, and its other
 * names target, result and mf) and returns the value the field had.
 */
public class DelegateHelper extends com.belnevo.sfxnet.System.Object
{
	public static DelegateBase Combine(DelegateBase a, DelegateBase b)
	{
		return DelegateBase.combine(a, b);
	}

	public static DelegateBase Remove(DelegateBase source, DelegateBase value)
	{
		return DelegateBase.remove(source, value);
	}

	public static java.lang.Object compareExchange(ExchangeState state)
	{
		synchronized (state)
		{
			java.lang.Object original = state.location;
			if (original == state.comparand)
				state.location = state.value;
			state.target = state.result = state.mf = state.location;
			return original;
		}
	}

	public static java.lang.Object CompareExchange(ExchangeState state)
	{
		return compareExchange(state);
	}

	public static java.lang.Object exchange(ExchangeState state)
	{
		return compareExchange(state);
	}

	/** compareExchange (obfuscated name). */
	public static java.lang.Object a(ExchangeState state)
	{
		return compareExchange(state);
	}

	/** The field value, the new value and the expected value of one compare-exchange step. */
	public static class ExchangeState extends com.belnevo.sfxnet.System.Object
	{
		/** The field value: before the step the current one, after it the resulting one. */
		public java.lang.Object location;
		/** The resulting field value, under the other names the callers read. */
		public java.lang.Object target;
		public java.lang.Object result;
		public java.lang.Object mf;
		private final java.lang.Object value;
		private final java.lang.Object comparand;

		public ExchangeState(java.lang.Object location, java.lang.Object value, java.lang.Object comparand)
		{
			this.location = location;
			this.value = value;
			this.comparand = comparand;
		}
	}
}
