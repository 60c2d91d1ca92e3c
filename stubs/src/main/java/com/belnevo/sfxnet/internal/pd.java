// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The compare-exchange step of the lock-free event add/remove loops (see DelegateHelper). */
public class pd extends com.belnevo.sfxnet.System.Object
{
	/** Stores the new value when the field holds the expected one; returns the field's former value. */
	public static java.lang.Object a(pd.c state)
	{
		synchronized (state)
		{
			java.lang.Object original = state.mf;
			if (original == state.comparand)
				state.mf = state.value;
			return original;
		}
	}

	/** The field value (mf: current before, resulting after), the new value and the expected value. */
	public static class c extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.Object mf;
		private final java.lang.Object value;
		private final java.lang.Object comparand;

		public c(java.lang.Object location, java.lang.Object value, java.lang.Object comparand)
		{
			this.mf = location;
			this.value = value;
			this.comparand = comparand;
		}
	}
}
