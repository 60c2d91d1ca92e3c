/*
 * Thrown by RemoteStateHandler when the remote service refuses to save state, or when a service
 * call fails and fallback is off. The second constructor keeps the FileException that caused it.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FileException;

public final class PssServiceException extends FileException {

	public PssServiceException(String message) {
		super(message);
	}

    public PssServiceException(String message, FileException innerException) {
        super(message, innerException);
      }
    public static Assembly GetAssembly()
    {
      return (Assembly) new BelneVo_WebForms_Base_8();
    }
}
