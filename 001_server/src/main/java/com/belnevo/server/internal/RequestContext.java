/*
 * Keeps per-request state in a single object stored in the current request's items: command items
 * by integer key, a de-duplicated list of MVC handlers and a resource manager. getCurrent creates
 * the object on first access in a request and returns the same instance afterwards. Each
 * collection is built only when first asked for.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.ISupportMVC;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HttpRequestEvent;

public class RequestContext extends com.belnevo.sfxnet.System.Object {
	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}

	/**
	 * Key under which the context is stored in the request items.
	 */
	private static final String CONTEXT_KEY = "SFX_CONTEXT";
	private Dictionary<Integer, CommandItem> commands = null;
	private List<ISupportMVC> mvcHandlers = null;
	private WebResourceManager resourceManager = null;

	public Dictionary<Integer, CommandItem> getCommands() {
		if (commands == null) {
			commands = new Dictionary<Integer, CommandItem>();
		}
		return commands;
	}

	// One context per request, kept in the request's items
	public static RequestContext getCurrent() {
		// Outside a request there is no context, and null is returned.
		if (HttpRequestEvent.getCurrent() == null) {
			return null;
		}
		// The context is created only when the key is absent, so every call within one request
		// gets the same instance.
		if (!HttpRequestEvent.getCurrent().getItems().containsKey(com.belnevo.sfxnet.System.String.toObject(CONTEXT_KEY))) {
			HttpRequestEvent.getCurrent().getItems().add(com.belnevo.sfxnet.System.String.toObject(CONTEXT_KEY),
					new RequestContext());
		}

		return (RequestContext) HttpRequestEvent.getCurrent().getItems()
				.get(com.belnevo.sfxnet.System.String.toObject(CONTEXT_KEY));
	}

	public List<ISupportMVC> getMvcHandlers() {
		if (mvcHandlers == null) {
			mvcHandlers = new List<ISupportMVC>();
		}
		return mvcHandlers;
	}

	public WebResourceManager getResourceManager() {
		if (resourceManager == null) {
			resourceManager = new WebResourceManager();
		}
		return resourceManager;
	}

	public void addMvcHandler(ISupportMVC handler) {
		// A handler already in the list is not added again, so duplicate registrations are
		// ignored.
		if (!getMvcHandlers().contains(handler)) {
			getMvcHandlers().add(handler);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		super._shallowCopyFrom((RequestContext) source);
		commands = ((RequestContext) source).commands;
		mvcHandlers = ((RequestContext) source).mvcHandlers;
		resourceManager = ((RequestContext) source).resourceManager;
		return this;
	}

}
