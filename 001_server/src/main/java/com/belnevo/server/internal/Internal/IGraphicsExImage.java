/*
 * Adds saving to a Stream on top of the full drawing surface, so an image from
 * IGraphicsEx.createImage can be drawn on and then written out. Listing Disposable again adds
 * nothing beyond what IGraphicsEx already inherits.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ImageCodecInfo;
import com.belnevo.sfxnet.internal.EncoderParameters;

public interface IGraphicsExImage extends IGraphicsEx, Disposable
{
	/**
	 * Picks the encoding by ImageFormat alone, with no encoder parameters.
	 */
	void saveImage(Stream stream, ImageFormat format);

	/**
	 * Second save path: an image encoder and its parameter set, instead of an ImageFormat.
	 */
	void saveImage(Stream stream, ImageCodecInfo encoder, EncoderParameters encoderParams);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
