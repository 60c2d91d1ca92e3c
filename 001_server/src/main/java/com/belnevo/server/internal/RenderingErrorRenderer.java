/*
 * Renders an error block into an HtmlTextWriter, taking its texts from a ResourceLookup delegate
 * that calls its bound method reflectively with one String key. renderError prepares an
 * ErrorRenderer with an icon and hands off to renderErrorBlock. That method resolves the caption
 * and error text from resource keys and builds a message line and optional sections chosen by bits
 * in errorTextId. It passes all of them to the given ErrorRenderer.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.ScriptException;
import com.belnevo.sfxnet.internal.UrlEncoder;

import java.lang.reflect.Method;

public final class RenderingErrorRenderer extends com.belnevo.sfxnet.System.Object
{
	public static class ResourceLookup extends DelegateBase
	{
		protected ResourceLookup(ResourceLookup src)
		{
			super(src);
		}

		public ResourceLookup(Object obj, String method)
		{
			super(obj, method, new Class[] { String.class });
		}

		public ResourceLookup(String objId, String method)
		{
			super(objId, method, new Class[] { String.class });
		}
		
		public String getString(Object... args) throws ScriptException
		{
			checkArguments(args);
			return this.invokeLookup(args);		
		}
		
		private String invokeLookup(Object[] args) throws ScriptException
		{
			return this.invokeMethod(target, method, args);
		}
		
		/**
		 * A null method and any exception from the reflective call both surface as
		 * ScriptException; a non-String result fails the cast inside the try and is wrapped the
		 * same way.
		 */
		private String invokeMethod(Object obj, Method method, Object[] args) throws ScriptException
		{
			if (method != null)
			{
				try
				{
					return (String)method.invoke(obj, args);
				}
				catch (Exception e)
				{
					throw new ScriptException(e);
				}
			}
			else
			{
				throw new ScriptException("Trying to call non-existant method on " + obj);
			}
		}
		
		public com.belnevo.sfxnet.System.Object Clone()
		{
			return new ResourceLookup(this);
		}
	}
	
	public static void renderError(HtmlTextWriter writer, int errorId, int errorPartId, FileException e, int errorTextId, String productName, ResourceLookup lookup)
	{
		ErrorRenderer blockRenderer = new ErrorRenderer();
		// The icon URL is resolved as the web resource "logo.png" relative to the runtime type of
		// the lookup's target object.
		blockRenderer.setIcon(ClientScriptHelper.GetWebResourceUrl(lookup.getTarget().GetType(), "logo.png"));
		
		RenderingErrorRenderer.renderErrorBlock(writer, errorId, errorPartId, e, errorTextId, productName, lookup, blockRenderer);		
	}
	
	public static void renderErrorBlock(HtmlTextWriter writer, int errorId, int errorPartId, FileException e, int errorTextId, String productName, ResourceLookup lookup, ErrorRenderer droper)
	{
		String caption = lookup.getString("RenderingError");
		
		// Looks up the detail key built from both ids, e.g. errorId 5 and errorPartId 3 give
		// "RenderingErrorCode.5.3".
		com.belnevo.sfxnet.System.Object errorDescScriptId = com.belnevo.sfxnet.System.String.box(lookup.getString(com.belnevo.sfxnet.System.String.format("RenderingErrorCode.{0}.{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(errorId), Int32.box(errorPartId) })));
		// When the detail lookup yields nothing, the numeric part id itself is used as the detail
		// value.
		if (com.belnevo.sfxnet.System.Object.op_Equality(errorDescScriptId, null))
		{
			errorDescScriptId = Int32.box(errorPartId);
		}
		
		// The main text comes from "RenderingErrorCode.5" (for errorId 5) and is formatted with
		// the detail value as its {0} placeholder.
		String errorText = com.belnevo.sfxnet.System.String.format(lookup.getString(com.belnevo.sfxnet.System.String.format("RenderingErrorCode.{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(errorId) })), new com.belnevo.sfxnet.System.Object[] { errorDescScriptId });
		
		buildErrorMessage(errorId, errorPartId, errorText, e);
		
		String messageText = "";
		
		// Bit 2 of errorTextId selects the looked-up text, formatted once more with the part id
		// and URL-encoded; otherwise the message is just the numeric code.
		if ((errorTextId & 2) != 0 )
		{
			if (errorText != null)
			{
				messageText = UrlEncoder.encode(com.belnevo.sfxnet.System.String.format(errorText, new com.belnevo.sfxnet.System.Object[] { Int32.box(errorPartId) }));
			}
		}
		else
		{
			String error;		
			// A negative part id drops the suffix: errorId 5 with part 3 gives "5-3", and with
			// part -1 gives "5".
			if (errorPartId >= 0)
			{
				error = com.belnevo.sfxnet.System.String.format("{0}-{1}", new com.belnevo.sfxnet.System.Object[] { Int32.box(errorId), Int32.box(errorPartId) });
			}
			else
			{
				error = com.belnevo.sfxnet.System.String.format("{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(errorId) });
			}
			messageText = error;
		}
		
		// With an exception present, bits 4, 8 and 16 add its message, its inner exception's
		// message (when there is an inner exception) and its stack trace text (when non-null),
		// each URL-encoded, in that order.
		List sections = new List();
		if (e != null)
		{
			if ((errorTextId & 4) != 0)
			{
				sections.addObject(UrlEncoder.encode(e.getMessageText()));
			}
			if ((errorTextId & 8) != 0 && e.getInnerException() != null)
			{
				sections.addObject(UrlEncoder.encode(e.getInnerException().getMessageText()));
			}
			if (e.getStackTraceText() != null && ((errorTextId & 16) != 0))
			{
				sections.addObject(UrlEncoder.encode(e.getStackTraceText()));
			}
		}
		// Bit 1 appends a support link whose query carries the product name and both ids, titled
		// by the "RenderingErrorLinkTitle" resource; this entry is raw HTML and is not
		// URL-encoded.
		if ((errorTextId & 1) != 0)
		{
			String url = com.belnevo.sfxnet.System.String.format("http://support.example/explainerror.aspx?product={0}&error={1}&detail={2}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(productName), Int32.box(errorId), Int32.box(errorPartId) });
			sections.addObject(com.belnevo.sfxnet.System.String.format("<a href=\"{0}\">{1}</a>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(url), com.belnevo.sfxnet.System.String.box(lookup.getString("RenderingErrorLinkTitle")) }));
		}
		
		droper.render(writer, caption, messageText, sections);
	}
	
	
	private static void buildErrorMessage(int errorId, int errorPartId, String errorText, FileException e)
	{
		CharBuffer builder = new CharBuffer();
		
		builder.append("Rendering error: ");
		if (errorText != null)
		{
			builder.append(errorText);
		}

		if (errorPartId >= 0)
		{
			builder.appendFormat("({0}-{1})", Int32.box(errorId), Int32.box(errorPartId));
		}
		else
		{
			builder.appendFormat("({0})", Int32.box(errorId));
		}
		if (e != null)
		{
			builder.appendFormat("\n{0}", com.belnevo.sfxnet.System.String.box(e.ToString()));
		}
	}	
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
