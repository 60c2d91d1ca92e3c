// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The running process (.NET System.Diagnostics.Process). */
public class ProcessInfo extends com.belnevo.sfxnet.System.Object
{
	/** A module of the process (.NET ProcessModule). */
	public static class Module extends com.belnevo.sfxnet.System.Object
	{
		private final java.lang.String fileName;

		Module(java.lang.String fileName)
		{
			this.fileName = fileName;
		}

		public java.lang.String getFileName()
		{
			return fileName;
		}
	}

	private final ProcessHandle handle;

	private ProcessInfo(ProcessHandle handle)
	{
		this.handle = handle;
	}

	public static ProcessInfo getCurrentProcess()
	{
		return new ProcessInfo(ProcessHandle.current());
	}

	/** The main module: the program the process runs (the Java launcher). */
	public Module getMainModule()
	{
		java.lang.String command = handle.info().command()
				.orElse(java.nio.file.Paths.get(java.lang.System.getProperty("java.home"), "bin", "java").toString());
		return new Module(command);
	}
}
