/*
 * Writes formatted trace messages to the trace writer of the current HTTP request, labelled with
 * the name of a shared, lazily created Logger; logAtLevel does nothing when there is no current
 * request or its trace writer is disabled.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.LogLevel;
import com.belnevo.sfxnet.internal.Logger;

public final class TraceLog extends com.belnevo.sfxnet.System.Object {
	private static Logger logger = null;

	/**
	 * Creates the default logger on first use; a call to initLogger replaces the shared logger
	 * with one of the given name.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = new Logger("Acme Charting", 4);
		}
		return logger;
	}

	public static void initLogger(String name) {
		logger = new Logger(name);
	}

	public static void logInfo(int infoType, String format, com.belnevo.sfxnet.System.Object[] args) {
	}

	public static void logAtLevel(int level, int eventID, String format,
			com.belnevo.sfxnet.System.Object[] args) {
		HttpRequestEvent requestEvent = HttpRequestEvent.current();
		if (requestEvent != null && requestEvent.getTraceWriter().isEnabled()) {
			// Levels below 4 go to writeInfo under "<logger name> Info"; others go to writeMessage
			// under the logger name, a space and LogLevel.Converter's text for the level, so level
			// 5 is labelled with the text for 5. In both cases the message is format filled with
			// args using the default culture.
			if (level < 4) {
				requestEvent.getTraceWriter().writeInfo(
						com.belnevo.sfxnet.System.String.concatObjects((Object) getLogger().getName(), (Object) " Info"),
						com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), format, args));
			} else {
				requestEvent.getTraceWriter().writeMessage(
						com.belnevo.sfxnet.System.String.concat(getLogger().getName(), " ", LogLevel.Converter
								.fromValue(level).ToString()),
						com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), format, args));
			}
		}
	}

	public static void logException(int level, FileException e, String format,
			com.belnevo.sfxnet.System.Object[] args) {
	}

	public static void logExceptionAtLevel(int level, int eventID,
			FileException e, String format, com.belnevo.sfxnet.System.Object[] args) {
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
