// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.ControlCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * Root of the control tree (.NET Control): ID and client ID, parent and child controls, the page,
 * view state kept in memory, and the page life cycle. The life cycle runs init, then load,
 * then pre-render (c), then render; a
 * control added later catches up with its parent's stage. Render writes the children in order.
 * Obfuscated names: oX = Page, oO = Controls, oT = ViewState, h = RenderControl,
 * c(EventArgs) = OnPreRender, af = LoadViewState, pe = SaveViewState.
 */
public class rp extends com.belnevo.sfxnet.System.Object
{
	static final int CREATED = 0;
	static final int INITIALIZED = 1;
	static final int LOADED = 2;
	static final int PRE_RENDERED = 3;

	private java.lang.String id;
	private boolean generatedId;
	private int nextGeneratedId;
	private rp parent;
	private ControlCollection container;
	private ControlCollection controls;
	private tu page;
	private rp templateOwner;
	private boolean visible = true;
	private ViewStateStore viewState;
	private boolean frameworkInitialized;
	private int stage = CREATED;

	public rp()
	{
	}

	// --- identity ---

	public java.lang.String getID()
	{
		return generatedId ? null : id;
	}

	public void setID(java.lang.String value)
	{
		id = value;
		generatedId = false;
	}

	/** True for controls whose children get IDs prefixed with this control's ID (user controls, the page). */
	protected boolean isNamingContainer()
	{
		return false;
	}

	private rp namingContainer()
	{
		for (rp p = parent; p != null; p = p.parent)
			if (p.isNamingContainer())
				return p;
		return null;
	}

	/** The ID, made up as "ctlNN" when none was given (for client and unique IDs). */
	private java.lang.String effectiveId()
	{
		if (id == null)
		{
			rp container = namingContainer();
			rp numbering = container != null ? container : (parent != null ? parent : this);
			id = java.lang.String.format("ctl%02d", numbering.nextGeneratedId++);
			generatedId = true;
		}
		return id;
	}

	/** The ID path through the naming containers, separated by '$' (.NET UniqueID). */
	public java.lang.String getUniqueId()
	{
		rp container = namingContainer();
		java.lang.String prefix = container == null || container instanceof tu ? null : container.getUniqueId();
		return prefix == null ? effectiveId() : prefix + "$" + effectiveId();
	}

	public java.lang.String getClientID()
	{
		return getUniqueId().replace('$', '_');
	}

	public java.lang.String getClientId()
	{
		return getClientID();
	}

	/** ClientID. */
	public java.lang.String oV()
	{
		return getClientID();
	}

	// --- tree ---

	public rp getParent()
	{
		return parent;
	}

	public ControlCollection getControls()
	{
		return ownControls();
	}

	/** The control's own children; the life cycle and rendering go through these (as in .NET). */
	private ControlCollection ownControls()
	{
		if (controls == null)
			controls = new ControlCollection(this);
		return controls;
	}

	/** Controls. */
	public ControlCollection oO()
	{
		return getControls();
	}

	/** The collection holding this control, null when it has no parent. */
	public ControlCollection getContainingCollection()
	{
		return container;
	}

	/** Called by ControlCollection when this control is added to a parent. */
	public void joinParent(rp newParent, ControlCollection collection)
	{
		parent = newParent;
		container = collection;
		if (newParent.stage >= INITIALIZED)
			initTree();
		if (newParent.stage >= LOADED)
			loadTree();
		if (newParent.stage >= PRE_RENDERED)
			preRenderTree();
	}

	/** Called by ControlCollection when this control is removed from its parent. */
	public void leaveParent()
	{
		parent = null;
		container = null;
	}

	// --- page and template owner ---

	/** The page: the one bound to this control, else its parent's. */
	public tu oX()
	{
		if (page != null)
			return page;
		if (this instanceof tu)
			return (tu) this;
		return parent == null ? null : parent.oX();
	}

	public Page getPage()
	{
		tu p = oX();
		return p instanceof Page ? (Page) p : null;
	}

	public void bindPage(tu value)
	{
		page = value;
	}

	/** Page = value. */
	public void b(tu value)
	{
		bindPage(value);
	}

	/** Applies the page's skin; there are no themes here, so only the page is bound. */
	public void applyStyleSheetSkin(tu value)
	{
		if (page == null)
			page = value;
	}

	/** The user control or page whose markup made this control: the one set, else the nearest such ancestor. */
	public rp getTemplateOwner()
	{
		if (templateOwner != null)
			return templateOwner;
		for (rp p = parent; p != null; p = p.parent)
			if (p.isNamingContainer())
				return p;
		return null;
	}

	public void setTemplateOwner(rp value)
	{
		templateOwner = value;
	}

	public boolean isVisible()
	{
		return visible && (parent == null || parent.isVisible());
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	// --- view state ---

	/** ViewState. */
	public ViewStateStore oT()
	{
		if (viewState == null)
			viewState = new ViewStateStore();
		return viewState;
	}

	/** LoadViewState: takes back what pe() saved. */
	protected void af(com.belnevo.sfxnet.System.Object savedState)
	{
		if (savedState instanceof ViewStateStore)
			oT().load((ViewStateStore) savedState);
	}

	/** SaveViewState: a copy of the view state, or null when there is none. */
	protected com.belnevo.sfxnet.System.Object pe()
	{
		return viewState == null || viewState.getCount() == 0 ? null : viewState.copy();
	}

	// --- life cycle ---

	/** Builds the control's children; user controls and pages override it. */
	protected void FrameworkInitialize()
	{
	}

	/**
	 * Runs FrameworkInitialize once (a user control joining a page). As in .NET, nothing else runs
	 * it: a user control made with new is built by the one who made it.
	 */
	public void ensureFrameworkInitialized()
	{
		if (!frameworkInitialized)
		{
			frameworkInitialized = true;
			FrameworkInitialize();
		}
	}

	/** OnPreRender. */
	protected void c(com.belnevo.sfxnet.System.EventArgs e)
	{
	}

	public void initTree()
	{
		if (stage >= INITIALIZED)
			return;
		stage = INITIALIZED;
		for (rp child : ownControls())
			child.initTree();
	}

	public void loadTree()
	{
		if (stage >= LOADED)
			return;
		initTree();
		stage = LOADED;
		for (rp child : ownControls())
			child.loadTree();
	}

	public void preRenderTree()
	{
		if (stage >= PRE_RENDERED)
			return;
		loadTree();
		stage = PRE_RENDERED;
		if (isVisible())
			c(new com.belnevo.sfxnet.System.EventArgs());
		for (rp child : ownControls())
			child.preRenderTree();
	}

	/** Puts the saved view state of this control and its children into states, by unique ID. */
	public void saveViewStateTree(java.util.Map<java.lang.String, com.belnevo.sfxnet.System.Object> states)
	{
		com.belnevo.sfxnet.System.Object state = pe();
		if (state != null)
			states.put(getUniqueId(), state);
		for (rp child : ownControls())
			child.saveViewStateTree(states);
	}

	/** Gives each control of the tree the view state saved under its unique ID. */
	public void loadViewStateTree(java.util.Map<java.lang.String, com.belnevo.sfxnet.System.Object> states)
	{
		com.belnevo.sfxnet.System.Object state = states.get(getUniqueId());
		if (state != null)
			af(state);
		for (rp child : ownControls())
			child.loadViewStateTree(states);
	}

	/** Puts the control back before the first stage, so the page can run its life cycle again. */
	public void resetTree()
	{
		stage = CREATED;
		for (rp child : ownControls())
			child.resetTree();
	}

	// --- rendering ---

	/** Renders the control when it is visible. */
	public void renderControl(HtmlTextWriter writer)
	{
		if (isVisible())
			render(writer);
	}

	/** RenderControl. */
	public void h(HtmlTextWriter writer)
	{
		renderControl(writer);
	}

	/** Writes the control's markup; the base writes the children. */
	public void render(HtmlTextWriter writer)
	{
		renderChildren(writer);
	}

	public void renderChildren(HtmlTextWriter writer)
	{
		for (rp child : ownControls())
			child.renderControl(writer);
	}
}
