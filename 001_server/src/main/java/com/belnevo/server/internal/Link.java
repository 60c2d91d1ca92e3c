/*
 * Holds a hyperlink's URL, target, postback URL and six client event scripts, and binds them to a
 * hotspot and a link host that resolve and format URLs. Every setter and loader routes values
 * through a PropertyFlagSet keyed by LinkPropertyIds. The bag records which properties changed and
 * decides what readFrom and writeTo transfer. An int flags word carries a ContainsMacros bit,
 * recomputed when the URL or a script changes, and a Reload bit. getUrl2 and resolveMacros ask the
 * host to format macros only when that bit is set and both host and hotspot are attached; style
 * bits on the reader or writer choose between the whole Flags word and the Reload bit alone.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.ILinkHost;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.BinaryWriter;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public final class Link extends com.belnevo.sfxnet.System.Object implements ILink
  , IPersistable
  , IPropertyManagerContainer
  , ICloneable

{
/**
 * Bit word of LinkFlags values: updateMacroFlag keeps ContainsMacros, while setReload, resetReload
 * and loading keep Reload.
 */
private int flags = 0;
/**
 * Set by attach or cloneFor; host alone drives URL resolution and rendering notices, and macro
 * formatting also needs hotSpot.
 */
private ILinkHost host = null;
private String onClick = null;
private String onContextMenu = null;
private String onMouseDown = null;
private String onMouseOut = null;
private String onMouseOver = null;
private String onMouseUp = null;
private IHotSpot hotSpot = null;
private String postBackUrl = null;
private String target = null;
private String m_url = null;
/**
 * Tracks per-property change state by LinkPropertyIds index; initPropertyBag replaces it
 * wholesale.
 */
private PropertyFlagSet propertyBag = new PropertyFlagSet();
public Link()
{
// The bag needs the property names before any setter runs, since every setter passes through it.
propertyBag.initialize(propertyNames, new int[0]);
}

public Link(IHotSpot hotSpot, ILinkHost host)
{
propertyBag.initialize(propertyNames, new int[0]);
// On a fresh instance m_url and postBackUrl are null, so the notifyHostChanged inside attach does
// not signal the host here.
attach(hotSpot, host);
}


private int getFlags() { 
    return flags;
}

private void setFlags(int value) { 
    flags = value;
}

public String getOnClick()
{
return onClick;
}


public void setOnClick(String value)
{
 // The field keeps whatever setFlaggedValue returns, and updateMacroFlag follows so ContainsMacros
 // reflects the new script; the other script setters repeat this pattern.
 onClick = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnClick); 
updateMacroFlag();
}

public String getOnContextMenu()
{
return onContextMenu;
}


public void setOnContextMenu(String value)
{
 onContextMenu = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnContextMenu); 
updateMacroFlag();
}

public String getOnMouseDown()
{
return onMouseDown;
}


public void setOnMouseDown(String value)
{
 onMouseDown = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseDown); 
updateMacroFlag();
}

public String getOnMouseOut()
{
return onMouseOut;
}


public void setOnMouseOut(String value)
{
 onMouseOut = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseOut); 
updateMacroFlag();
}

public String getOnMouseOver()
{
return onMouseOver;
}


public void setOnMouseOver(String value)
{
 onMouseOver = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseOver); 
updateMacroFlag();
}

public String getOnMouseUp()
{
return onMouseUp;
}


public void setOnMouseUp(String value)
{
 onMouseUp = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseUp); 
updateMacroFlag();
}

public String getPostBackUrl()
{
return postBackUrl;
}


public void setPostBackUrl(String value)
{
 // The postback URL is never scanned for macros, so only the host notice follows.
 postBackUrl = propertyBag.setFlaggedValue(value, LinkPropertyIds.PostBackUrl); 
notifyHostChanged();
}


public boolean isReload()
{
	return (getFlags() & LinkFlags.Underlying.Reload) != 0;
}

public void setReload(boolean value)
{
	int newFlags = getFlags();
	// Reload is recorded under its own id first, then the whole flag word under Flags, so both are
	// marked changed.
	if (propertyBag.setFlaggedValue(Boolean.valueOf(value), LinkPropertyIds.Reload).booleanValue())
		newFlags |= LinkFlags.Underlying.Reload;
	else
		newFlags &= ~LinkFlags.Underlying.Reload;
	setFlags(propertyBag.setFlaggedValue(Integer.valueOf(newFlags), LinkPropertyIds.Flags).intValue());
}


public String getUrl2()
{
	String url = null;
	// Only non-empty URLs are resolved by the host, when attached, and then macro-formatted. A
	// null or empty URL is returned unchanged. With no host and ContainsMacros clear, "page.aspx"
	// comes back as is.
	if (!com.belnevo.sfxnet.System.String.IsNullOrEmpty(m_url))
	{
		url = m_url;
		if (host != null)
			url = host.resolveUrl(m_url);
		url = resolveMacros(url);
	}
	else
		url = m_url;
	return url;
}


public boolean isEmpty()
{
	// An empty-string URL counts as set here while empty scripts count as absent; target and
	// postBackUrl are not considered.
	return ((m_url == null) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(onMouseOver) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(onMouseOut) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(onClick) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(onMouseDown) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(onMouseUp) && com.belnevo.sfxnet.System.String.IsNullOrEmpty(onContextMenu));
}


public String getTarget()
{
return target;
}


public void setTarget(String value)
{
 // Target changes affect neither macros nor rendering, so nothing follows the store.
 target = propertyBag.setFlaggedValue(value, LinkPropertyIds.Target); 
}

public String getUrl()
{
return m_url;
}


public void setUrl(String value)
{
 // The macro rescan runs before the host notice; the notice fires only when a host is attached and
 // either URL is non-null.
 m_url = propertyBag.setFlaggedValue(value, LinkPropertyIds.Url); 
updateMacroFlag();
notifyHostChanged();
}


public String resolveMacros(String url)
{
	String uri = null;
	// Formatting needs the macro bit plus both host and hotSpot; if any is missing, url is
	// returned unchanged, even when it is null.
	if ((getFlags() & LinkFlags.Underlying.ContainsMacros) != 0 && (host != null) && (hotSpot != null))
		uri = host.formatUrl(url, hotSpot);
	else
		uri = url;
	return uri;
}


private PropertyFlagSet.ContainerSet getPropertyState()
{
	return null;
}

public void attach(IHotSpot owner, ILinkHost newHost)
{
	this.hotSpot = owner;
	this.host = newHost;
	// The host is signalled only if a URL or postback URL is already set.
	notifyHostChanged();
}

private void loadFromReader(IPersistReader reader)
{
	IPersistReader.StringProperty urlProp = null;
	IPersistReader.StringProperty targetProp = null;
	IPersistReader.StringProperty postBackUrlProp = null;
	IPersistReader.StringProperty onMouseOverProp = null;
	IPersistReader.StringProperty onMouseOutProp = null;
	IPersistReader.StringProperty onClickProp = null;
	IPersistReader.StringProperty onMouseDownProp = null;
	IPersistReader.StringProperty onMouseUpProp = null;
	IPersistReader.StringProperty onContextMenuProp = null;
	IPersistReader.TypeReferenceProperty flagsProp = null;
	IPersistReader.BooleanProperty reloadProp = null;
	// Bag flags are read first so shouldRead can decide, property by property, which ones the
	// stream holds.
	propertyBag.readFlags(reader);
	// Style bit 2 selects reload mode, which reads the Reload boolean instead of the full Flags
	// word; style bit 1 clear means every property not read is reset to its default.
	boolean reload = (reader.getStyle() & 2) != 0;
	boolean clearAbsent = (reader.getStyle() & 1) == 0;
	// isSet is cleared before each property so that a value read for one property never suppresses
	// the reset of the next.
	boolean isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.Url))
	{
		urlProp = new IPersistReader.StringProperty("Url", null);
		isSet = reader.readStringProperty(urlProp);
		String value = urlProp.value;
		if (isSet)
			m_url = propertyBag.setFlaggedValue(value, LinkPropertyIds.Url);
	}
	if (clearAbsent && !isSet)
		resetUrl();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.Target))
	{
		targetProp = new IPersistReader.StringProperty("Target", null);
		isSet = reader.readStringProperty(targetProp);
		String value = targetProp.value;
		if (isSet)
			target = propertyBag.setFlaggedValue(value, LinkPropertyIds.Target);
	}
	if (clearAbsent && !isSet)
		resetTarget();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.PostBackUrl))
	{
		postBackUrlProp = new IPersistReader.StringProperty("PostBackUrl", null);
		isSet = reader.readStringProperty(postBackUrlProp);
		String value = postBackUrlProp.value;
		if (isSet)
			postBackUrl = propertyBag.setFlaggedValue(value, LinkPropertyIds.PostBackUrl);
	}
	if (clearAbsent && !isSet)
		resetPostBackUrl();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.OnMouseOver))
	{
		onMouseOverProp = new IPersistReader.StringProperty("OnMouseOver", null);
		isSet = reader.readStringProperty(onMouseOverProp);
		String value = onMouseOverProp.value;
		if (isSet)
			onMouseOver = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseOver);
	}
	if (clearAbsent && !isSet)
		resetOnMouseOver();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.OnMouseOut))
	{
		onMouseOutProp = new IPersistReader.StringProperty("OnMouseOut", null);
		isSet = reader.readStringProperty(onMouseOutProp);
		String value = onMouseOutProp.value;
		if (isSet)
			onMouseOut = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseOut);
	}
	if (clearAbsent && !isSet)
		resetOnMouseOut();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.OnClick))
	{
		onClickProp = new IPersistReader.StringProperty("OnClick", null);
		isSet = reader.readStringProperty(onClickProp);
		String value = onClickProp.value;
		if (isSet)
			onClick = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnClick);
	}
	if (clearAbsent && !isSet)
		resetOnClick();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.OnMouseDown))
	{
		onMouseDownProp = new IPersistReader.StringProperty("OnMouseDown", null);
		isSet = reader.readStringProperty(onMouseDownProp);
		String value = onMouseDownProp.value;
		if (isSet)
			onMouseDown = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseDown);
	}
	if (clearAbsent && !isSet)
		resetOnMouseDown();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.OnMouseUp))
	{
		onMouseUpProp = new IPersistReader.StringProperty("OnMouseUp", null);
		isSet = reader.readStringProperty(onMouseUpProp);
		String value = onMouseUpProp.value;
		if (isSet)
			onMouseUp = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnMouseUp);
	}
	if (clearAbsent && !isSet)
		resetOnMouseUp();
	isSet = false;
	if (propertyBag.shouldRead(reader, LinkPropertyIds.OnContextMenu))
	{
		onContextMenuProp = new IPersistReader.StringProperty("OnContextMenu", null);
		isSet = reader.readStringProperty(onContextMenuProp);
		String value = onContextMenuProp.value;
		if (isSet)
			onContextMenu = propertyBag.setFlaggedValue(value, LinkPropertyIds.OnContextMenu);
	}
	if (clearAbsent && !isSet)
		resetOnContextMenu();
	if (reload == false)
	{
		isSet = false;
		if (propertyBag.shouldRead(reader, LinkPropertyIds.Flags))
		{
			// readEnumProperty returns the value, while flagsProp.flag reports afterwards whether
			// it was present.
			flagsProp = new IPersistReader.TypeReferenceProperty("Flags", Type.fromClass(LinkFlags.Underlying.class), isSet);
			long value = reader.readEnumProperty(flagsProp);
			isSet = flagsProp.flag;
			if (isSet)
				setFlags(propertyBag.setFlaggedValue(Integer.valueOf((int)value), LinkPropertyIds.Flags).intValue());
		}
		if (clearAbsent && !isSet)
			resetFlags();
	}
	else
	{
		isSet = false;
		if (propertyBag.shouldRead(reader, LinkPropertyIds.Reload))
		{
			reloadProp = new IPersistReader.BooleanProperty("Reload", false);
			isSet = reader.readBooleanProperty(reloadProp);
			boolean value = reloadProp.value;
			// Starts from the current flags so that only the Reload bit changes: flags 1 with
			// Reload true become 3.
			int newFlags = getFlags();
			if (value)
				newFlags |= LinkFlags.Underlying.Reload;
			else
				newFlags &= ~LinkFlags.Underlying.Reload;
			if (isSet)
				setFlags(propertyBag.setFlaggedValue(Integer.valueOf(newFlags), LinkPropertyIds.Reload).intValue());
		}
		if (clearAbsent && !isSet)
			resetReload();
	}
}

private void clearPropertyBag()
{
	// Reached from reset(), which commits the bag's changes; flush() goes to resetPropertyBag
	// instead.
	propertyBag.commitChanges();
}

private void resetPropertyBag()
{
	propertyBag.resetFlags();
}

public void resetFlags()
{
	// Zeroes every bit, ContainsMacros included, and records the change under Flags.
	setFlags(propertyBag.setChangedValue(LinkPropertyIds.Flags, Integer.valueOf(0)).intValue());
}

public void resetOnClick()
{
	// Each string reset stores null through setChangedValue so the bag marks the property changed.
	onClick = propertyBag.setChangedValue(LinkPropertyIds.OnClick, null);
}

public void resetOnContextMenu()
{
	onContextMenu = propertyBag.setChangedValue(LinkPropertyIds.OnContextMenu, null);
}

public void resetOnMouseDown()
{
	onMouseDown = propertyBag.setChangedValue(LinkPropertyIds.OnMouseDown, null);
}

public void resetOnMouseOut()
{
	onMouseOut = propertyBag.setChangedValue(LinkPropertyIds.OnMouseOut, null);
}

public void resetOnMouseOver()
{
	onMouseOver = propertyBag.setChangedValue(LinkPropertyIds.OnMouseOver, null);
}

public void resetOnMouseUp()
{
	onMouseUp = propertyBag.setChangedValue(LinkPropertyIds.OnMouseUp, null);
}

public void resetPostBackUrl()
{
	postBackUrl = propertyBag.setChangedValue(LinkPropertyIds.PostBackUrl, null);
}

public void resetReload()
{
	// Clears only the Reload bit, recorded under Reload: flags 3 become 1.
	setFlags(propertyBag.setChangedValue(LinkPropertyIds.Reload, Integer.valueOf(getFlags() & ~LinkFlags.Underlying.Reload)).intValue());
}

public void resetTarget()
{
	target = propertyBag.setChangedValue(LinkPropertyIds.Target, null);
}

public void resetUrl()
{
	m_url = propertyBag.setChangedValue(LinkPropertyIds.Url, null);
}

private void applyState(LinkPropertyState link)
{
	// Writes the bag state into the node's writer at the given level and index, then reports
	// hasChanges through selected and isPartial through visible.
	propertyBag.writeState(link.node, link.level, link.index);
	link.selected = propertyBag.hasChanges();
	link.visible = propertyBag.isPartial();
}

private void applyPropertyValue(BinaryReader reader, int id, int nodeSize, boolean deleteValue)
{
	// The bag reads the value for id from reader, if present, using nodeSize.
	propertyBag.readIfPresent(reader, id, nodeSize);
}

private void saveToWriter(IPersistWriter writer)
{
	// Mirrors loadFromReader: bag flags first, then the properties in the same order, so a reader
	// meets them in the sequence it expects.
	propertyBag.writeFlags(writer);
	// Style bit 2 picks the Reload boolean over the full Flags word, matching the reader's reload
	// mode.
	boolean writeState = (writer.getStyle() & 2) != 0;
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.Url))
		 writer.writeString("Url", m_url); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.Target))
		 writer.writeString("Target", target); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.PostBackUrl))
		 writer.writeString("PostBackUrl", postBackUrl); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.OnMouseOver))
		 writer.writeString("OnMouseOver", onMouseOver); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.OnMouseOut))
		 writer.writeString("OnMouseOut", onMouseOut); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.OnClick))
		 writer.writeString("OnClick", onClick); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.OnMouseDown))
		 writer.writeString("OnMouseDown", onMouseDown); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.OnMouseUp))
		 writer.writeString("OnMouseUp", onMouseUp); 
	if (propertyBag.shouldWrite(writer, LinkPropertyIds.OnContextMenu))
		 writer.writeString("OnContextMenu", onContextMenu); 
	if (writeState == false)
	{
		if (propertyBag.shouldWrite(writer, LinkPropertyIds.Flags))
			 writer.writeLongTyped("Flags", getFlags(), Type.fromClass(LinkFlags.Underlying.class)); 
	}
	else
	{    // write state
		// isReload reports the Reload bit, so this writes that bit alone.
		if (propertyBag.shouldWrite(writer, LinkPropertyIds.Reload))
			 writer.writeBoolean("Reload", isReload()); 
	}
}

private void updateMacroFlag()
{
	// Clearing first lets the bit drop when no field holds a macro any more; setFlags bypasses the
	// bag, so this is not recorded as a change.
	setFlags(getFlags() & ~LinkFlags.Underlying.ContainsMacros);
	if (containsMacro(m_url))
		setFlags(getFlags() | LinkFlags.Underlying.ContainsMacros);
	// Target and postBackUrl are not scanned.
	if (containsMacro(onMouseOver) || containsMacro(onMouseOut) || containsMacro(onMouseDown) || containsMacro(onMouseUp) || containsMacro(onClick) || containsMacro(onContextMenu))
		setFlags(getFlags() | LinkFlags.Underlying.ContainsMacros);
}

// Returns true if the value contains a '%' macro marker.
private static boolean containsMacro(String value)
{
	if (value != null)
	{
		int index = 0;
		while (true)
		{
			index = com.belnevo.sfxnet.System.String.IndexOf(value, '%', index); if (index < 0) break;
			// A '%' counts only when another character follows it and that character is not a
			// digit. "%x" gives true, and "50%" skips its trailing '%' and gives false. "%1%d"
			// skips the first '%' and matches the second.
			if (index + 1 < com.belnevo.sfxnet.System.String.getLength(value) && !Char.IsDigit(com.belnevo.sfxnet.System.String.getChar(value, ((index) + 1))))
				return true;
			else
				index++;
		}
	}
	return false;
}

private boolean isFlagsSet()
{
	// These private checks ask the bag whether a property is marked changed.
	return propertyBag.isChanged(LinkPropertyIds.Flags);
}

private boolean isOnClickSet()
{
	return propertyBag.isChanged(LinkPropertyIds.OnClick);
}

private boolean isOnContextMenuSet()
{
	return propertyBag.isChanged(LinkPropertyIds.OnContextMenu);
}

private boolean isOnMouseDownSet()
{
	return propertyBag.isChanged(LinkPropertyIds.OnMouseDown);
}

private boolean isOnMouseOutSet()
{
	return propertyBag.isChanged(LinkPropertyIds.OnMouseOut);
}

private boolean isOnMouseOverSet()
{
	return propertyBag.isChanged(LinkPropertyIds.OnMouseOver);
}

private boolean isOnMouseUpSet()
{
	return propertyBag.isChanged(LinkPropertyIds.OnMouseUp);
}

private boolean isPostBackUrlSet()
{
	return propertyBag.isChanged(LinkPropertyIds.PostBackUrl);
}

private boolean isReloadSet()
{
	return propertyBag.isChanged(LinkPropertyIds.Reload);
}

private boolean isTargetSet()
{
	return propertyBag.isChanged(LinkPropertyIds.Target);
}

private boolean isUrlSet()
{
	return propertyBag.isChanged(LinkPropertyIds.Url);
}

public ILink cloneFor(IHotSpot owner, ILinkHost newHost)
{
	Link newLink = null;
	// Only hotSpot and host are rebound after the clone; unlike attach, the new host gets no
	// rendering notice.
	newLink = (Link) super.MemberwiseClone();
	newLink.hotSpot = owner;
	newLink.host = newHost;
	return newLink;
}

public ILink bind(IHotSpot hotSpot, ILinkHost linkHost)
{
	// Delegates to cloneFor, so binding yields a new link and leaves this one attached as before.
	return cloneFor(hotSpot, linkHost);
}

public String buildUrl(String urlTemplate)
{
	// The template goes through the same macro check as a stored URL, without host resolution.
	return resolveMacros(urlTemplate);
}

public void readFrom(IPersistReader reader)
{
	loadFromReader(reader);
}

public void writeTo(IPersistWriter writer)
{
	saveToWriter(writer);
}

public void reset()
{
	clearPropertyBag();
}

public void flush()
{
	resetPropertyBag();
}

public void addEntry(IPropertyManagerContainer.NodeState node)
{
	// The node's values are copied into a LinkPropertyState; applyState fills in selected and
	// visible, and those two are copied back.
	LinkPropertyState linkState = new LinkPropertyState(node.node, node.level, node.index, node.expanded, node.selected, node.visible);
	applyState(linkState);
	node.selected = linkState.getSelected();
	node.visible = linkState.getVisible();
}

public void setEntry(BinaryReader reader, int id, int nodeSize, boolean deleteValue)
{
	applyPropertyValue(reader, id, nodeSize, deleteValue);
}

public com.belnevo.sfxnet.System.Object Clone()
{
	// The copy keeps the current hotSpot and host.
	com.belnevo.sfxnet.System.Object value = (com.belnevo.sfxnet.System.Object) cloneFor(hotSpot, host);
	return value;
}

//
 // com.belnevo.sfxnet.System.Object.toString
 //
@Override
public String ToString()
{
	// Fixed text regardless of the URL or scripts.
	return "Hyperlink";
}

private void notifyHostChanged()
{
	// Only null is tested, so an empty-string URL still triggers the rendering notice.
	if (host != null && (m_url != null || postBackUrl != null))
	{
		host.setRendering(true);
	}
}

@Override
public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object that)
{
	// Copies every field, and copies the bag into this instance's own bag through copyFrom instead
	// of sharing the other's.
	super._shallowCopyFrom((Link)that);
	flags = ((Link)that).flags;
	host = ((Link)that).host;
	onClick = ((Link)that).onClick;
	onContextMenu = ((Link)that).onContextMenu;
	onMouseDown = ((Link)that).onMouseDown;
	onMouseOut = ((Link)that).onMouseOut;
	onMouseOver = ((Link)that).onMouseOver;
	onMouseUp = ((Link)that).onMouseUp;
	hotSpot = ((Link)that).hotSpot;
	postBackUrl = ((Link)that).postBackUrl;
	target = ((Link)that).target;
	m_url = ((Link)that).m_url;
	propertyBag.copyFrom(((Link)that).propertyBag);
	return this;
}

static final class LinkPropertyIds extends com.belnevo.sfxnet.System.Object
{
/**
 * Each id equals the position of the same-named entry in propertyNames; keep the two in step when
 * adding a property.
 */
public static final int Url = 0;
public static final int Target = 1;
public static final int PostBackUrl = 2;
public static final int OnMouseOver = 3;
public static final int OnMouseOut = 4;
public static final int OnClick = 5;
public static final int OnMouseDown = 6;
public static final int OnMouseUp = 7;
public static final int OnContextMenu = 8;
public static final int Flags = 9;
public static final int Reload = 10;
private LinkPropertyIds()
{
}

public static Assembly GetAssembly()
{
	return new BelneVo_WebForms_Base_8();
}

}

/**
 * The flags word combines these bits, so 3 means both ContainsMacros and Reload.
 */
enum LinkFlags
{
	ContainsMacros(1),
	Reload(2);

	public final Underlying mUnderlyingValue;

	private LinkFlags(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public static final int ContainsMacros = 1;
		public static final int Reload = 2;

		// Basic constructors
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(LinkFlags type)
		{
			assignFrom(type.mUnderlyingValue);
		}

		/**
		 * Hook for copy/clone
		 */
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object that)
		{
			super._shallowCopyFrom(that);
			this.mValue = ((Underlying)that).mValue;
			return this;
		}

		// Assignment
		public Underlying assignFrom(Underlying other)
		{ return (Underlying)_shallowCopyFrom(other); }

		// Copy method
		public Underlying copy()
		{ return (Underlying)_memberwiseClone(); }

		// Conversion from/into int
		public static Underlying ofValue(int value)
		{ return new Underlying(value); }

		public static int getValue(Underlying value)
		{ return value.mValue; }

		public static int toInt(com.belnevo.sfxnet.System.Enum e)
		{ return getValue((Underlying)e); }

		public static int toInt(com.belnevo.sfxnet.System.Object o)
		{ return getValue((Underlying)o); }

		// capabilities
		public boolean isCombinable()  { return false;  }

		//
		// Helpers
		//
		public static Underlying of(LinkFlags t)
		{
			return t.mUnderlyingValue;
		}

		public static Underlying toUnderlying(EnumSet<LinkFlags> set)
		{
			int result = 0;
			Iterator<LinkFlags> iter = set.iterator();
			while (iter.hasNext())
			{
				LinkFlags val = iter.next();
				result |= val.mUnderlyingValue.mValue;
			}
			return new Underlying(result);
		}

		public static LinkFlags toFlags(Underlying val)
		{
			LinkFlags[] vals = LinkFlags.values();
			for (LinkFlags csIndex : vals)
			{
				// Needs an exact match, so 0 and 3 both throw IllegalArgumentException.
				if (csIndex.mUnderlyingValue.mValue == val.mValue)
				{
					return csIndex;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<LinkFlags> toFlagSet(Underlying val)
		{
			LinkFlags[] vals = LinkFlags.values();
			Arrays.sort(vals);

			EnumSet<LinkFlags> result = EnumSet.noneOf(LinkFlags.class);
			int newVal = val.mValue;
			for (LinkFlags csIndex : vals)
			{
				// There is no zero guard here; with no zero constant, 0 yields an empty set and 3
				// yields both constants.
				if ((csIndex.mUnderlyingValue.mValue & newVal) == csIndex.mUnderlyingValue.mValue)
				{
					newVal -= csIndex.mUnderlyingValue.mValue;
					result.add(csIndex);
				}
			}
			return result;
		}

		// Equality and hashing
		protected int computeHashCode()
		{
			return Underlying.class.hashCode() + mValue;
		}

		protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
		{
			if ( obj == null )
			{
				return false;
			}
			if ( !obj.getClass().equals(Underlying.class) )
			{
				return false;
			}
			Underlying other = (Underlying)obj;
			return mValue == other.mValue;
		}

		// toEnumValue
		public Enum<?> toEnumValue()
		{
			return toFlags(this);
		}

		public EnumSet<?> toEnumSetValue()
		{
			return toFlagSet(this);
		}

		//
		// Boilerplate
		//

		public com.belnevo.sfxnet.System.Enum cloneAsEnum()
		{
			return this.copy();
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
		}

		public CopyHandle cloneAsCopyHandle()
		{
			return this.copy();
		}

	}
	
};

static class LinkPropertyState
{
/**
 * Private, yet callable from Link because it is nested; fields are first zeroed and then assigned
 * from the arguments.
 */
private LinkPropertyState(BinaryWriter node, int level, int index, boolean expanded, boolean selected, boolean visible)
{super();
this.node = null;
this.level = 0;
this.index = 0;
this.expanded = false;
this.selected = false;
this.visible = false;

	this.node = node;
	this.level = level;
	this.index = index;
	this.expanded = expanded;
	this.selected = selected;
	this.visible = visible;

}

public BinaryWriter node;
public int level;
public int index;
public boolean expanded;
public boolean selected;
public boolean visible;
 public boolean getSelected() { return selected; } 
 public boolean getVisible() { return visible; } 
}

/**
 *  static fields
 */
private static String[] propertyNames = null;

static {
// The order must match the LinkPropertyIds values, from Url at 0 to Reload at 10.
propertyNames = new String[] {"Url"
    , "Target"
    , "PostBackUrl"
    , "OnMouseOver"
    , "OnMouseOut"
    , "OnClick"
    , "OnMouseDown"
    , "OnMouseUp"
    , "OnContextMenu"
    , "Flags"
    , "Reload"};}

public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
{
	return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
}

/**
 *  com.belnevo.sfxnet.System.Object initialize methods
 */
@Override
public void _initializeValueTypeFields()
{
	// Base initialization runs first, then the bag is rebuilt.
	super._initializeValueTypeFields();
	initPropertyBag();
}
public void initPropertyBag()
{
	// Replaces the bag, dropping all change state held by the old one.
	propertyBag = new PropertyFlagSet();
}
}
