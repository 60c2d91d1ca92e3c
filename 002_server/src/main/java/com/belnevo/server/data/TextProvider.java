package com.belnevo.server.data;

import com.belnevo.server.internal.data.CsvDataSource;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.io.Reader;
import java.util.Iterator;
import java.util.Locale;

/**
 * Allows you to read data from a text file.
 * <p>Inherits from: {@link IDataSourceProvider}</p>
 */
public class TextProvider implements IDataSourceProvider, Iterable<Object> {
	static {
		// Registers the TextProvider and CsvDataSource pairing when the class loads.
		Resolver.init();
	}
	/**
	 * Gets culture information about the current culture.
	 */
	public Locale getCulture() {
		// The native CultureInfo is converted to a Locale on each call; setCulture converts the
		// other way.
		return (Locale)CultureInfo.Resolver.getAPIObject(nativeProvider.getCulture());
	}

	/**
	 * Sets culture information about the current culture.
	 */
	public void setCulture(Locale value_) {
		nativeProvider.setCulture((CultureInfo)CultureInfo.Resolver.getNETObject(value_));
		return;
	}
	/**
	 * Gets the string representation of the standard or custom date format.
	 */
	public String getDateFormat() {
		return nativeProvider.getDateFormat();
	}

	/**
	 * Sets the string representation of the standard or custom date format.
	 */
	public void setDateFormat(String value_) {
		nativeProvider.setDateFormat(value_);
		return;
	}
	/**
	 * Gets a string with separator characters.
	 */
	public String getSeparators() {
		return nativeProvider.getSeparators();
	}

	/**
	 * Sets a string with separator characters.
	 */
	public void setSeparators(String value_) {
		nativeProvider.setSeparators(value_);
		return;
	}

	protected CsvDataSource nativeProvider = null;

	/**
	 * Initializes a new instance of the {@link TextProvider} class.
	 */
	public TextProvider() {
		// Starts with no input; open supplies it later.
		this(new CsvDataSource());
	}

	/**
	 * Initializes a new instance of the {@link TextProvider} class.
	 * @param input String
	 */
	public TextProvider(String input) {
		// The string goes unchanged to the native CsvDataSource constructor.
		this(new CsvDataSource(input));
	}

	/**
	 * Initializes a new instance of the {@link TextProvider} class.
	 * @param reader TextReader
	 */
	public TextProvider(Reader reader) {
		// The Reader is converted to a native TextReader before the source is built.
		this(new CsvDataSource((TextReader)TextReader.Resolver.getNETObject(reader)));
	}

	/**
	 * Closes a file that was used for reading.
	 */
	public void close() {
		// Closing is left entirely to the native source.
		nativeProvider.close();
	}

	/**
	 * Opens a text file for reading.
	 */
	public void open(String input) {
		// Strings use openString; the Reader overload instead replaces the reader through
		// setReader.
		nativeProvider.openString(input);
	}

	/**
	 * Opens a text file for reading.
	 */
	public void open(Reader reader) {
		nativeProvider.setReader((TextReader)TextReader.Resolver.getNETObject(reader));
	}

	public String toString() {
		return nativeProvider.ToString();
	}

	public boolean equals(Object obj) {
		TextProvider csobj = (obj instanceof TextProvider ? (TextProvider) obj : (TextProvider) null);
		if (csobj == null) {
			return false;
		}
		return nativeProvider.Equals(csobj.nativeProvider);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;
		public static void init() {
			ResolverRegistry.register(TextProvider.class,CsvDataSource.class);
		}
		public static Object getNETObject(Object obj){
			if (obj==null){
				return null;
			}
			// TextProvider is not final, so subclasses also pass this check and yield their native
			// source.
			if (obj instanceof TextProvider){
				return((CsvDataSource)((TextProvider)obj).nativeProvider);
			}
			// Anything other than null or a TextProvider throws IllegalArgumentException.
			throw new IllegalArgumentException();
		}	public static Object getAPIObject(Object obj){
			if (obj==null){
				return null;
			}
			if (obj instanceof CsvDataSource && ((CsvDataSource ) obj ).mApiObject !=null){
				return((CsvDataSource ) obj ).mApiObject;
			}
			if (obj instanceof CsvDataSource){
				// A new wrapper links itself in its constructor, so later lookups return it.
				return new TextProvider((CsvDataSource ) obj );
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
			if (resolver == null){
				resolver = new Resolver();
			}
			return resolver;
		}	}

	public TextProvider(CsvDataSource nativeProvider) {
		this.nativeProvider = nativeProvider;
		// getAPIObject reads this back-link to avoid a second wrapper for the same native source.
		nativeProvider.mApiObject = this;
	}

	public Iterator<Object> iterator() {
		// Enumerates through the native source, with its enumerator converted to a Java iterator.
		return (Iterator<Object>)IEnumerator.Resolver.getAPIObject(nativeProvider.getEnumerator());
	}
}
