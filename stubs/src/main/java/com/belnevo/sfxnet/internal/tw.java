// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * The page's script manager (.NET ScriptManager): a control that writes its script references;
 * its static members register scripts with a page. There are no partial-page updates here.
 * c = GetCurrent(page), qq = IsInAsyncPostBack, qp = Scripts, a = Register... .
 */
public class tw extends Control
{
	private final References scripts = new References();

	public tw()
	{
	}

	/** The page's script manager, null when it has none. */
	public static tw c(tu page)
	{
		if (page == null)
			return null;
		com.belnevo.sfxnet.System.Object manager = page.nx().get(tw.class);
		return manager instanceof tw ? (tw) manager : null;
	}

	@Override
	public void joinParent(rp newParent, com.belnevo.sfxnet.System.Web.UI.ControlCollection collection)
	{
		super.joinParent(newParent, collection);
		tu page = oX();
		if (page != null && c(page) == null)
			page.nx().set(tw.class, this);
	}

	/** IsInAsyncPostBack: always false, pages are written whole. */
	public boolean qq()
	{
		return false;
	}

	/** Scripts. */
	public References qp()
	{
		return scripts;
	}

	/** RegisterClientScriptResource(page, type, resourceName). */
	public static void a(tu page, com.belnevo.sfxnet.System.Type type, java.lang.String resourceName)
	{
		page.pW().registerClientScriptResource(type, resourceName);
	}

	/** RegisterClientScriptInclude(page, type, key, url). */
	public static void a(tu page, com.belnevo.sfxnet.System.Type type, java.lang.String key, java.lang.String url)
	{
		page.pW().registerClientScriptInclude(type, key, url);
	}

	/** RegisterStartupScript(page, type, key, script, addScriptTags). */
	public static void a(tu page, com.belnevo.sfxnet.System.Type type, java.lang.String key, java.lang.String script, boolean addScriptTags)
	{
		page.pW().registerStartupScript(type, key, script, addScriptTags);
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		for (tx reference : scripts.references)
		{
			writer.addAttribute("src", reference.getPath());
			writer.addAttribute("type", "text/javascript");
			writer.renderBeginTag("script");
			writer.renderEndTag();
		}
		renderChildren(writer);
	}

	/** The script references of the manager (.NET ScriptReferenceCollection). h = Add. */
	public static class References extends com.belnevo.sfxnet.System.Object
	{
		private final java.util.ArrayList<tx> references = new java.util.ArrayList<>();

		/** Add. */
		public void h(tx reference)
		{
			references.add(reference);
		}
	}
}
