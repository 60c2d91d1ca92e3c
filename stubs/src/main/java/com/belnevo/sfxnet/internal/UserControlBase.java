// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Base of the user controls (.NET UserControl): a naming container whose children are built by
 * FrameworkInitialize, run once when the control joins a page (initializeAsUserControl); one made
 * with new is built by its maker, who calls FrameworkInitialize. Renders its children only.
 */
public class UserControlBase extends ControlContainer implements ChildControlContainer
{
	private java.lang.String virtualPath;

	public UserControlBase()
	{
	}

	@Override
	protected boolean isNamingContainer()
	{
		return true;
	}

	@Override
	public void ae(rp obj)
	{
		addParsedSubObject(obj);
	}

	/** The current request's context (.NET Context). */
	public HttpRequestEvent getContext()
	{
		return HttpRequestEvent.getCurrent();
	}

	public Page getOwnerPage()
	{
		return getPage();
	}

	/** Joins the page and builds the children. */
	public void initializeAsUserControl(tu page)
	{
		bindPage(page);
		ensureFrameworkInitialized();
	}

	public void attachPage(tu page)
	{
		initializeAsUserControl(page);
	}

	public void assignTemplateOwner(rp owner)
	{
		setTemplateOwner(owner);
	}

	/** The path of the control's markup file ("~/UserControls/X.ascx"). */
	public void setVirtualPath(java.lang.String value)
	{
		virtualPath = value;
	}

	public void setAppRelativeVirtualPath(java.lang.String value)
	{
		setVirtualPath(value);
	}

	/** AppRelativeVirtualPath = value. */
	public void cV(java.lang.String value)
	{
		setVirtualPath(value);
	}
}
