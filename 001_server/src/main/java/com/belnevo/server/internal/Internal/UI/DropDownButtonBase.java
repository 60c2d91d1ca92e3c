/*
 * Base for a drop-down button control. The constructor fixes a default size and border, and the
 * method c builds the child layout: a container holding a value area and an arrow image.
 * Subclasses supply the value area's content through populateValueContainer, and the client script
 * through renderValue, to which writeScript hands over entirely.
 */
package com.belnevo.server.internal.Internal.UI;

import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.server.internal.Internal.IClientScriptControl;

abstract public class DropDownButtonBase
  extends com.belnevo.sfxnet.internal.ScriptControlBase
  implements IClientScriptControl
{
	private boolean border = false;
	/**
	 * Read and written through getOrder and setOrder, and set to 1 by the constructor.
	 */
	private int clientMode = 0;
	public static final String DROPDOWN_IMAGE = "BelneVo.WebForms.Internal.UI.DropdownImage.png";
  
	public DropDownButtonBase()
	{
		setOrder(1);
		super.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(44.0D, 1));
		// Calls super because this class's own setHeight ignores every value. That makes the
		// constructor the only place the 23-unit height is set.
		super.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(23.0D, 1));
		// Starts with a border, so c picks the bordered CSS class unless setBorder(false) is
		// called first.
		setBorder(true);
	}
  
	public boolean isBorder()
	{
		return this.border;
	}
	public void setBorder(boolean Value)
	{
		this.border = Value;
	}
  
	public int getOrder()
	{
		return this.clientMode;
	}
	public void setOrder(int Value)
	{
		this.clientMode = Value;
	}

	@Override
	public com.belnevo.sfxnet.System.Web.UI.WebControls.Unit getHeight()
	{
		return super.getHeight();
	}

	// Height changes are ignored.
	@Override
	public void setHeight(com.belnevo.sfxnet.System.Web.UI.WebControls.Unit value)
	{
	}

	protected int getDefaultHeight()
	{
		return 25;
	}
  
	protected abstract void populateValueContainer(com.belnevo.sfxnet.internal.WebControl2 paramWebControl2);
  
	protected void c(com.belnevo.sfxnet.System.EventArgs e)
	{
		// The bordered and plain variants share the SFXRoot class and differ only in the second
		// class name.
		String cssClass = isBorder() ? "SFXRoot SFXDropDownButtonBorder" : "SFXRoot SFXDropDownButton";
		super.getAttributes().set("class", cssClass);

		com.belnevo.sfxnet.internal.WebControl2 assembly = new com.belnevo.sfxnet.internal.WebControl2("div");
		assembly.getStyle().add(35,"relative");
		assembly.getStyle().add(13,"100%");
		assembly.getStyle().add(11,"100%");

		// Child IDs come from getID plus a suffix: for btn they are btn_container,
		// btn_valueContainer and btn_arrowContainer.
		assembly.setID(com.belnevo.sfxnet.System.String.concat((Object) getID(), (Object) "_container"));
		getControls().Add(assembly);
  
		// Leaves 24 units of the width for the arrow side. The cast truncates, so the default
		// width of 44 gives 20px, and 44.9 would also give 20px.
		int valueWidth = (int)getWidth().getValue() - 24;
		com.belnevo.sfxnet.internal.WebControl2 valueContainer = new com.belnevo.sfxnet.internal.WebControl2("div");
		valueContainer.setID(com.belnevo.sfxnet.System.String.concat((Object) getID(), (Object) "_valueContainer"));
		valueContainer.getStyle().add(35,"absolute");
		valueContainer.getStyle().add(21,"5px");
		valueContainer.getStyle().add(39,"4px");
		valueContainer.getStyle().add(13,com.belnevo.sfxnet.System.String.format("{0}px", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.Int32.valueOf(valueWidth) }));
		valueContainer.getStyle().add(11,"14px");
		// The subclass fills the value div after its ID and style are set but before it is
		// attached to the container.
		populateValueContainer(valueContainer);
		assembly.getControls().Add(valueContainer);
  
		com.belnevo.sfxnet.internal.WebControl2 arrowContainer = new com.belnevo.sfxnet.internal.WebControl2("div");
		arrowContainer.setID(com.belnevo.sfxnet.System.String.concat((Object) getID(), (Object) "_arrowContainer"));
		arrowContainer.getStyle().add(35,"absolute");
		arrowContainer.getStyle().add("right","4px");
		arrowContainer.getStyle().add(39,"3px");
		arrowContainer.getStyle().add(13,"9px");
		arrowContainer.getStyle().add(11,"14px");
		arrowContainer.getStyle().add(1,ClientScriptHelper.GetWebResourceUrl(com.belnevo.sfxnet.System.Type.typeOf(DropDownButtonBase.class),"BelneVo.WebForms.Internal.UI.DropdownImage.png"));
		assembly.getControls().Add(arrowContainer);
	}
  
	protected abstract void renderValue(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter paramHtmlTextWriter, String paramString1, String paramString2);
  
	public void writeScript(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter html, String callbackId, String updatePanelID) {
		// Adds no script of its own: the subclass writes all of it.
		renderValue(html, callbackId, updatePanelID);
	}
  
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super._shallowCopyFrom((DropDownButtonBase)object);
		this.border = ((DropDownButtonBase)object).border;
		this.clientMode = ((DropDownButtonBase)object).clientMode;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
