// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Globalization;

/**
 * A .NET culture over a java.util.Locale. The invariant culture is Locale.ROOT with the .NET
 * invariant data; other cultures take their number and date data from the JDK's locale data.
 * Cultures made with {@code new} are writable; the shared ones (invariant, current) are read-only.
 */
public class CultureInfo extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.FormatProvider
{
	private static final CultureInfo invariantCulture = new CultureInfo(java.util.Locale.ROOT, true);
	private static final java.util.concurrent.ConcurrentHashMap<java.util.Locale, CultureInfo> shared = new java.util.concurrent.ConcurrentHashMap<>();

	private final java.util.Locale locale;
	private final boolean readOnly;
	private NumberFormatInfo numberFormat;
	private DateTimeFormatInfo dateTimeFormat;

	/** A culture by its .NET name ("en-US", "de-DE", "" for the invariant culture). */
	public CultureInfo(java.lang.String name)
	{
		this(toLocale(name), false);
	}

	public CultureInfo(java.util.Locale locale)
	{
		this(locale, false);
	}

	private CultureInfo(java.util.Locale locale, boolean readOnly)
	{
		this.locale = locale == null ? java.util.Locale.ROOT : locale;
		this.readOnly = readOnly;
	}

	private static java.util.Locale toLocale(java.lang.String name)
	{
		if (name == null)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("name");
		name = name.trim().replace('_', '-');
		if (name.isEmpty() || name.equalsIgnoreCase("iv") || name.equalsIgnoreCase("und"))
			return java.util.Locale.ROOT;
		java.util.Locale locale = java.util.Locale.forLanguageTag(name);
		if (locale.getLanguage().isEmpty())
			throw new com.belnevo.sfxnet.internal.ArgumentException("Culture is not supported: " + name);
		return locale;
	}

	private static CultureInfo sharedCulture(java.util.Locale locale)
	{
		if (locale == null || locale.equals(java.util.Locale.ROOT))
			return invariantCulture;
		return shared.computeIfAbsent(locale, l -> new CultureInfo(l, true));
	}

	public static CultureInfo getInvariantCulture()
	{
		return invariantCulture;
	}

	/** The invariant culture as a format provider. */
	public static com.belnevo.sfxnet.internal.FormatProvider iB()
	{
		return invariantCulture;
	}

	/** The culture of the JVM's default format locale. */
	public static CultureInfo getCurrentCulture()
	{
		// The culture follows the JVM-wide default format locale and is read-only, cached per
		// locale in shared. In .NET, CurrentCulture is kept per thread and can be set.
		return sharedCulture(java.util.Locale.getDefault(java.util.Locale.Category.FORMAT));
	}

	public static CultureInfo get_CurrentCulture()
	{
		return getCurrentCulture();
	}

	/** The culture of the JVM's default display locale. */
	public static CultureInfo getCurrentUICulture()
	{
		return sharedCulture(java.util.Locale.getDefault(java.util.Locale.Category.DISPLAY));
	}

	/** The current culture. */
	public static CultureInfo iw()
	{
		return getCurrentCulture();
	}

	/** The culture used for culture-independent text (persistence, traces): the invariant culture. */
	public static CultureInfo getDefault()
	{
		return invariantCulture;
	}

	public static CultureInfo getDefaultCulture()
	{
		return invariantCulture;
	}

	public java.lang.String getName()
	{
		return locale.equals(java.util.Locale.ROOT) ? "" : locale.toLanguageTag();
	}

	public java.util.Locale getLocale()
	{
		return locale;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public synchronized NumberFormatInfo getNumberFormat()
	{
		if (numberFormat == null)
			numberFormat = new NumberFormatInfo(this);
		return numberFormat;
	}

	/** NumberFormat. */
	public NumberFormatInfo iD()
	{
		return getNumberFormat();
	}

	public synchronized DateTimeFormatInfo getDateTimeFormat()
	{
		if (dateTimeFormat == null)
			dateTimeFormat = new DateTimeFormatInfo(this);
		return dateTimeFormat;
	}

	public com.belnevo.sfxnet.internal.Calendar getCalendar()
	{
		// This gives a new DefaultCalendar whatever the locale. In .NET, each culture gives its
		// own default calendar, for example a Thai Buddhist one for th-TH.
		return new com.belnevo.sfxnet.internal.DefaultCalendar();
	}

	@Override
	public java.lang.String ToString()
	{
		return getName();
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof CultureInfo && ((CultureInfo) other).locale.equals(locale);
	}

	@Override
	public int GetHashCode()
	{
		return locale.hashCode();
	}

	/** Number formatting data of a culture (.NET NumberFormatInfo). */
	public static class NumberFormatInfo extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.FormatProvider
	{
		private final CultureInfo culture;
		private java.lang.String numberDecimalSeparator = ".";
		private java.lang.String numberGroupSeparator = ",";
		private int numberDecimalDigits = 2;
		private java.lang.String currencySymbol = "\u00a4";
		private java.lang.String currencyDecimalSeparator = ".";
		private java.lang.String currencyGroupSeparator = ",";
		private int currencyDecimalDigits = 2;
		private int currencyPositivePattern = 0;
		private int currencyNegativePattern = 0;
		private int percentDecimalDigits = 2;
		private int percentPositivePattern = 0;
		private int percentNegativePattern = 0;
		private java.lang.String percentSymbol = "%";
		private java.lang.String perMilleSymbol = "\u2030";
		private java.lang.String negativeSign = "-";

		NumberFormatInfo(CultureInfo culture)
		{
			this.culture = culture;
			if (culture.locale.equals(java.util.Locale.ROOT))
				return;
			java.text.DecimalFormatSymbols symbols = java.text.DecimalFormatSymbols.getInstance(culture.locale);
			numberDecimalSeparator = java.lang.String.valueOf(symbols.getDecimalSeparator());
			numberGroupSeparator = java.lang.String.valueOf(symbols.getGroupingSeparator());
			currencyDecimalSeparator = java.lang.String.valueOf(symbols.getMonetaryDecimalSeparator());
			currencyGroupSeparator = numberGroupSeparator;
			currencySymbol = symbols.getCurrencySymbol();
			if (symbols.getCurrency() != null && symbols.getCurrency().getDefaultFractionDigits() >= 0)
				currencyDecimalDigits = symbols.getCurrency().getDefaultFractionDigits();
			percentSymbol = java.lang.String.valueOf(symbols.getPercent());
			perMilleSymbol = java.lang.String.valueOf(symbols.getPerMill());
			negativeSign = java.lang.String.valueOf(symbols.getMinusSign());
			// Placement of the symbols, read from the JDK's patterns: before or after, with or without a space.
			currencyPositivePattern = placement(((java.text.DecimalFormat) java.text.NumberFormat.getCurrencyInstance(culture.locale)).toPattern(), '\u00a4');
			// The negative currency pattern is derived from the positive one, whereas .NET reads
			// both from culture data. A pattern "#,##0.00 ¤" has ¤ after digits and a space, so
			// placement gives 3, the positive pattern is 3 ("n $") and the negative is 8 ("-n $").
			// A culture that writes negative amounts in parentheses is never matched.
			currencyNegativePattern = new int[] { 1, 5, 9, 8 }[currencyPositivePattern];
			int percent = placement(((java.text.DecimalFormat) java.text.NumberFormat.getPercentInstance(culture.locale)).toPattern(), '%');
			percentPositivePattern = new int[] { 2, 1, 3, 0 }[percent];
			percentNegativePattern = new int[] { 2, 1, 7, 0 }[percent];
		}

		/** 0 symbol first, 1 symbol last, 2 symbol first and a space, 3 symbol last after a space. */
		private static int placement(java.lang.String pattern, char symbol)
		{
			int semicolon = pattern.indexOf(';');
			if (semicolon >= 0)
				pattern = pattern.substring(0, semicolon);
			int at = pattern.indexOf(symbol);
			if (at < 0)
				return 1;
			boolean first = pattern.substring(0, at).indexOf('0') < 0 && pattern.substring(0, at).indexOf('#') < 0;
			boolean spaced = first ? at + 1 < pattern.length() && java.lang.Character.isSpaceChar(pattern.charAt(at + 1))
				: at > 0 && java.lang.Character.isSpaceChar(pattern.charAt(at - 1));
			return first ? (spaced ? 2 : 0) : (spaced ? 3 : 1);
		}

		private void checkWritable()
		{
			if (culture.readOnly)
				throw new com.belnevo.sfxnet.internal.InvalidOperationException("Instance is read-only.");
		}

		public CultureInfo getCulture()
		{
			return culture;
		}

		public java.lang.String getDecimalSeparator()
		{
			return numberDecimalSeparator;
		}

		public void setNumberDecimalSeparator(java.lang.String value)
		{
			checkWritable();
			// Null or empty text is stored without a check, whereas the .NET setter throws
			// ArgumentNullException or ArgumentException.
			numberDecimalSeparator = value;
		}

		public int getDecimalDigits()
		{
			return numberDecimalDigits;
		}

		public void setNumberDecimalDigits(int value)
		{
			checkWritable();
			// There is no range check here, whereas .NET rejects values outside 0 to 99 with
			// ArgumentOutOfRangeException. setCurrencyDecimalDigits likewise has no check.
			numberDecimalDigits = value;
		}

		public java.lang.String getGroupSeparator()
		{
			return numberGroupSeparator;
		}

		public java.lang.String getCurrencySymbol()
		{
			return currencySymbol;
		}

		public void setCurrencySymbol(java.lang.String value)
		{
			checkWritable();
			currencySymbol = value;
		}

		public int getCurrencyDecimalDigits()
		{
			return currencyDecimalDigits;
		}

		public void setCurrencyDecimalDigits(int value)
		{
			checkWritable();
			currencyDecimalDigits = value;
		}

		public java.lang.String getCurrencyDecimalSeparator()
		{
			return currencyDecimalSeparator;
		}

		public void setCurrencyDecimalSeparator(java.lang.String value)
		{
			checkWritable();
			currencyDecimalSeparator = value;
		}

		/** CurrencyDecimalSeparator setter. */
		public void az(java.lang.String value)
		{
			setCurrencyDecimalSeparator(value);
		}

		/** CurrencyDecimalDigits setter. */
		public void bM(int value)
		{
			setCurrencyDecimalDigits(value);
		}

		public java.lang.String getCurrencyGroupSeparator()
		{
			return currencyGroupSeparator;
		}

		public int getCurrencyPositivePattern()
		{
			return currencyPositivePattern;
		}

		public void setCurrencyPositivePattern(int value)
		{
			checkWritable();
			if (value < 0 || value >= 4)
				throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("value");
			currencyPositivePattern = value;
		}

		/** CurrencyPositivePattern setter. */
		public void bK(int value)
		{
			setCurrencyPositivePattern(value);
		}

		public int getCurrencyNegativePattern()
		{
			return currencyNegativePattern;
		}

		public int getPercentDecimalDigits()
		{
			return percentDecimalDigits;
		}

		public int getPercentPositivePattern()
		{
			return percentPositivePattern;
		}

		public int getPercentNegativePattern()
		{
			return percentNegativePattern;
		}

		public java.lang.String getPercentSymbol()
		{
			return percentSymbol;
		}

		public java.lang.String getPerMilleSymbol()
		{
			return perMilleSymbol;
		}

		public java.lang.String getNegativeSign()
		{
			return negativeSign;
		}
	}

	/** Bridges the public API's java.util.Locale and the runtime's CultureInfo. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static java.util.Locale getAPIObject(CultureInfo culture)
		{
			return culture == null ? null : culture.getLocale();
		}

		public static CultureInfo getNETObject(java.util.Locale locale)
		{
			return locale == null ? null : new CultureInfo(locale);
		}
	}
}
