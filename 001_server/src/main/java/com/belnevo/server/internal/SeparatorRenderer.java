/*
 * Script control whose writeSpacer opens a tag, identified by the value 25, on the given writer
 * and leaves it open for the caller to end.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ScriptControlBase;

public class SeparatorRenderer extends ScriptControlBase
{	public void writeSpacer(HtmlTextWriter writer)
	{
		writer.renderBeginTag(25);		
	}	public static Assembly GetAssembly()
  {
      return new BelneVo_WebForms_Base_8();
  }}
