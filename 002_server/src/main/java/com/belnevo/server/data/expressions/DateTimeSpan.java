package com.belnevo.server.data.expressions;

/**
 * <p>
 * The DateTimeSpan structure represents a time interval.
 * </p>
 */
public final class DateTimeSpan
{
	/**
	 * Registers this class with its internal span when the class is first loaded, so the resolver
	 * registry can convert in either direction.
	 */
	static
	{
		DateTimeSpan.Resolver.init();
	}
	
	/**
	 * Wraps a fresh internal span. All values live there, and the accessors below only read or
	 * write through to it.
	 */
	public DateTimeSpan()
	{
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSpan());
	}
	
	/**
	 * <p>
	 * Specifies the total number of days defined by this instance.
	 * </p>
	 */
	public int getDays()
	{
		return netSpan.getDays();
	}

	/**
	 * <p>
	 * Specifies the total number of days defined by this instance.
	 * </p>
	 */
	public void setDays(int value)
	{
		netSpan.setDays(value);
	}

	/**
	 * <p>
	 * Returns a value indicating whether the value of the current DateTimeSpan structure is zero.
	 * </p>
	 */
	public boolean isEmpty()
	{
		return netSpan.isEmpty();
	}

	/**
	 * <p>
	 * Specifies the most significant part of the time defined by this instance.
	 * </p>
	 */
	public int getHours()
	{
		return netSpan.getHours();
	}

	/**
	 * <p>
	 * Specifies the most significant part of the time defined by this instance.
	 * </p>
	 */
	public void setHours(int value)
	{
		netSpan.setHours(value);
	}

	/**
	 * <p>
	 * Specifies the second most significant part of the time defined by this instance.
	 * </p>
	 */
	public int getMinutes()
	{
		return netSpan.getMinutes();
	}

	/**
	 * <p>
	 * Specifies the second most significant part of the time defined by this instance.
	 * </p>
	 */
	public void setMinutes(int value)
	{
		netSpan.setMinutes(value);
	}

	/**
	 * <p>
	 * Specifies the total number of months defined by this instance.
	 * </p>
	 */
	public int getMonths()
	{
		return netSpan.getMonths();
	}

	/**
	 * <p>
	 * Specifies the total number of months defined by this instance.
	 * </p>
	 */
	public void setMonths(int value)
	{
		netSpan.setMonths(value);
	}

	/**
	 * <p>
	 * Specifies the least significant part of the time defined by this instance.
	 * </p>
	 */
	public int getSeconds()
	{
		return netSpan.getSeconds();
	}

	/**
	 * <p>
	 * Specifies the least significant part of the time defined by this instance.
	 * </p>
	 */
	public void setSeconds(int value)
	{
		netSpan.setSeconds(value);
	}

	/**
	 * <p>
	 * Specifies the total number of years defined by this instance.
	 * </p>
	 */
	public int getYears()
	{
		return netSpan.getYears();
	}

	/**
	 * <p>
	 * Specifies the total number of years defined by this instance.
	 * </p>
	 */
	public void setYears(int value)
	{
		netSpan.setYears(value);
	}
	
	/**
	 * Holds every value of this span and is set once by the constructor.
	 */
	protected com.belnevo.server.internal.Data.Expressions.DateTimeSpan netSpan = null;
	
	public DateTimeSpan(com.belnevo.server.internal.Data.Expressions.DateTimeSpan span)
	{
		netSpan = span;
		// Recording this wrapper on the span lets getAPIObject return this same object instead of
		// a new one. A null span throws here. A second wrapper over the same span replaces the
		// first.
		span.mApiObject = this;
	}

	@Override
	public String toString()
	{
		return netSpan.ToString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Null or any other type compares unequal; otherwise equality is that of the wrapped
		// spans.
		DateTimeSpan span = obj instanceof DateTimeSpan ? (DateTimeSpan)obj : null;
		if (span == null)
			return false;
		return netSpan.Equals(span.netSpan);
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.ResolverRegistry.register(DateTimeSpan.class, com.belnevo.server.internal.Data.Expressions.DateTimeSpan.class);
		}
		
		/**
		 * Null maps to null, and any other type throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
				return null;
			if (apiObj instanceof DateTimeSpan)
			{
				return ((DateTimeSpan)apiObj).netSpan;
			}
			else
				throw new IllegalArgumentException();
		} 
		
		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
				return null;
			// Reuses the wrapper already recorded on the span. Only an unwrapped span gets a new
			// one, which its constructor then records.
			if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSpan && ((com.belnevo.server.internal.Data.Expressions.DateTimeSpan)netObj).mApiObject != null)
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSpan)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSpan)
				return new DateTimeSpan((com.belnevo.server.internal.Data.Expressions.DateTimeSpan)netObj);
			else
				throw new IllegalArgumentException();
		}
		
		/**
		 * Instance forms of the static converters, required by ObjectResolver.
		 */
		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		} 
		
		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}
		
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
		
		/**
		 * Created on first request and reused afterwards.
		 */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new DateTimeSpan.Resolver();
			return resolver;
		}
	}
}
