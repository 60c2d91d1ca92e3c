/*
 * Per-page registry that maps string keys to dependency controls. fromPage creates one registry on
 * first use and stores it in the page's items under this class's type. Later calls for the same
 * page get that same instance. appendPendingItems then merges the action results of every dirty
 * control into one ActionResult and clears their dirty flags.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.ActionResult;
import com.belnevo.server.internal.Internal.Ajax.ActionResultItem;
import com.belnevo.server.internal.Internal.IDependencyControl;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.Page;

public class DependencyControlRegistry extends com.belnevo.sfxnet.System.Object {
	private Dictionary<String,IDependencyControl> controls = null;

	/**
	 * Private, so instances come only from fromPage and stay one per page.
	 */
	private DependencyControlRegistry() {
		this.controls = new Dictionary<String,IDependencyControl>();
	}

	public Dictionary<String,IDependencyControl> getControls() {
		return this.controls;
	}

	/**
	 * Starts from a copy of the existing items and appends the result of each other dirty control.
	 * For example, with ar.items [a], the passed control X dirty, Y dirty and Z clean, the result
	 * is [a, result of Y]. X and Y end up clean.
	 */
	public void appendPendingItems(IDependencyControl control, ActionResult ar) {
		List<ActionResultItem> list = new List<ActionResultItem>((IEnumerable<ActionResultItem>) Array.asEnumerable(ar.items));
		try {
			IEnumerator i = ((IEnumerable) this.controls).getEnumerator();
			while (i.moveNext()) {
				NameValuePair vp = (NameValuePair) i.getCurrent();
				if (((IDependencyControl) vp.getValue()).isDirty()) {
					if (vp.getValue() != control) {
						list.add(((IDependencyControl) vp.getValue()).getActionResult());
					}
					((IDependencyControl) vp.getValue()).setDirty(false);
				}
			}
		}
		catch (Throwable throwable0) {
			throw throwable0;
		}
		// The item array is replaced as a whole, not changed in place.
		ar.items = (ActionResultItem[]) list.toArray();
	}

	public static DependencyControlRegistry fromPage(Page page) {
		if (page == null) {
			throw new ArgumentNullException("page");
		}
		// The key is the registry's own type object, so each page holds at most one registry.
		com.belnevo.sfxnet.System.Object existing = page.getItems().get(Type.typeOf(DependencyControlRegistry.class));
		DependencyControlRegistry obj = existing instanceof DependencyControlRegistry ? (DependencyControlRegistry) existing : null;
		if (obj == null) {
			obj = new DependencyControlRegistry();
			page.getItems().set(Type.typeOf(DependencyControlRegistry.class), obj);
		}
		return obj;
	}

	/**
	 * Returns null for an unknown key rather than throwing.
	 */
	public IDependencyControl getControl(String key) {
		IDependencyControl ctrl = null;
		if (this.controls.containsKey(key)) {
			ctrl = (IDependencyControl) this.controls.get(key);
		}
		return ctrl;
	}

	/**
	 * The first registration for a key wins. A later call with the same key is ignored without any
	 * error.
	 */
	public void register(String key, IDependencyControl dependencyControl) {
		if (!this.controls.containsKey(key)) {
			this.controls.add(key, dependencyControl);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom((DependencyControlRegistry) other);
		this.controls = ((DependencyControlRegistry) other).controls;
		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
