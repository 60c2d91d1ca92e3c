package com.belnevo.server.internal.Internal.UI;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.sv;
import com.belnevo.sfxnet.internal.ta;
import com.belnevo.sfxnet.internal.va;

/**
  Provides TimeSpan editing functionality.
 */
public class TimeSpanEdit extends va implements IClientScriptControl
{
	/**
	 Gets or sets a value indicating the CSS classes for the TimeSpan edit.
	*/
	private String cssClass = null;
	public String getCssClass()
	{
		return this.cssClass;
	}
	public void setCssClass(String value)
	{
		this.cssClass = value;
	}
	/**
	 Gets or sets a value indicating the CSS class for the Table &lt;td&gt;.
	 */
	private String tdClass = null;
	public String getTdClass()
	{
		return this.tdClass;
	}
	public void setTdClass(String value)
	{
		this.tdClass = value;
	}
	// IClientScriptControl props
	private int displayMode = 0;
	/**
	Gets or sets the order of the script control.
	*/
	public int getOrder()
	{
		return this.displayMode ;
	}
	public void setOrder(int value)
	{
		this.displayMode = value;
	}

	/**
	 Gets or sets the format of the displayed time value.
	 */
	private String format = null;
	public String getFormat()
	{
		return this.format;
	}
	public void setFormat(String value)
	{
		this.format = value;
	}
	/**
	 Gets or sets the value of the TimeSpan edit control.
	 Throws if the value is less than the Minimum property.
	 */
	private double value = 0;
	public TimeSpan getValue()
	{
		// The value is held as total milliseconds in a double and rebuilt into a TimeSpan on each
		// read.
		return TimeSpan.H(this.value);
	}

	/**
	 * Checked against the current minimum before storing, so the minimum must be set first; if the
	 * c comparison holds afterwards, the maximum is moved to the new value.
	 */
	public void setValue(TimeSpan value)
	{
		if(TimeSpan.c(value.me(), this.getMinimum().me()))
			throw new com.belnevo.sfxnet.internal.i();
		this.value = value.getTotalMilliseconds();
		if(TimeSpan.c(this.getMaximum().me(), value.me()))
			this.setMaximum(value);
	}

	/**
	 Gets or sets a minimum time span of the TimeSpan edit control.
	 Throws if the value is greater than the Value property.
	 */
	private double minimum = 0;
	public TimeSpan getMinimum()
	{
		return TimeSpan.H(this.minimum);
	}
	/**
	 * Checked against the current value; if the c comparison holds afterwards, the maximum is
	 * moved to the new minimum.
	 */
	public void setMinimum(TimeSpan value)
	{
		if(TimeSpan.b(value.me(), this.getValue().me()))
			throw new com.belnevo.sfxnet.internal.i();
		this.minimum = value.getTotalMilliseconds();
		if(TimeSpan.c(this.getMaximum().me(), value.me()))
			setMaximum(value);
	}

	/**
	Gets or sets a value indicating whether the user can type a value or not.
	*/
	private boolean readOnly = false;
	public boolean getReadOnly()
	{
		return this.readOnly ;
	}
	public void setReadOnly(boolean value)
	{
		this.readOnly = value;
	}

	/// <summary>
	/// Gets or sets a maximum time span of the TimeSpan edit.
	/// </summary>
	private double maximum = 0;
	public TimeSpan getMaximum()
	{
		return TimeSpan.H(this.maximum);
	}
	/**
	 * No check against the value or the minimum, so whichever setter runs last decides the
	 * maximum.
	 */
	public void setMaximum(TimeSpan value)
	{
		this.maximum = value.getTotalMilliseconds();
	}
	private static final String BUTTON_WIDTH = "10px";
	private static final String BUTTON_HEIGHT = "18px";
	private sv downButton = null;
	private sv upButton = null;
	private ta valueBox = null;
	/**
	 * Reads state.value through Int64.aS; storeTimeSpan writes it as whole milliseconds.
	 */
	public static TimeSpan toTimeSpan(ContextMenuControlState state)
	{
		return TimeSpan.H(Int64.aS(state.value));
	}
	public static void storeTimeSpan(ContextMenuControlState state, TimeSpan ts)
	{
		state.value = String.valueOf(Math.round(ts.getTotalMilliseconds()));
	}
	public TimeSpanEdit()
	{
		this.valueBox = new ta();
		this.valueBox.pF().d(5, "0px");
		this.valueBox.pF().d(8, "12px");
		this.valueBox.pF().d(6, "black");
		this.valueBox.pF().d(13, "100%");
		this.valueBox.pF().d(11, "100%");
		this.valueBox.pF().d(36, "right");
		this.valueBox.pE().c("autocomplete", "off");
		this.upButton = new sv("div");
		this.downButton = new sv("div");
		this.upButton.pF().setValue("margin: 0 0 0 0;border: 0 0 0 0");
		// The down button copies the up button's inline style string, so both start with the same
		// margin and border.
		this.downButton.pF().setValue(this.upButton.pF().getValue());
		this.setEnabled(true);
		// Order matters: setValue checks against the minimum, so the minimum goes first; the
		// setMaximum call after setValue replaces whatever maximum setValue left.
		setMinimum(new TimeSpan(0,0,0));
		setValue(new TimeSpan(0,0,0));
		setMaximum(new TimeSpan(1000,0,0,0));
		setReadOnly(true);
		this.c(new Unit(100.0, 7));
		this.b(Unit.dh("22px"));
		this.setFormat("d 'days' h:m:s");
		this.upButton.pE().a("class", "SFXRoot SFXNumericUpDownButton");
		this.downButton.pE().a("class", "SFXRoot SFXNumericUpDownButton");
		this.downButton.pF().c(13, "18px");
		// The up button takes its sizes from the down button, so only the down button's literals
		// set both.
		this.upButton.pF().c(13, this.downButton.pF().de(13));
		this.downButton.pF().c(11, "10px");
		this.upButton.pF().c(11, this.downButton.pF().de(11));
		// The order is kept in the displayMode field and passed to the client script by
		// writeScript.
		this.setOrder(1);
		this.setTdClass("SFXRoot SFXTimeSpanEditTD");
		this.dg("SFXRoot SFXNumericUpDownStyle");
	}
	@Override
	public void h(HtmlTextWriter output)
	{
		HtmlTextWriter writer = output;
		// Button image URLs are resolved at render time from this type's web resources.
		this.upButton.pF().d(1, com.belnevo.sfxnet.System.String.c("url({0})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(ClientScriptHelper.GetWebResourceUrl(super.GetType(), "BelneVo.WebForms.Internal.UI.NumericUpDownUp.png")) }));
		this.downButton.pF().d(1, com.belnevo.sfxnet.System.String.c("url({0})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(ClientScriptHelper.GetWebResourceUrl(super.GetType(), "BelneVo.WebForms.Internal.UI.NumericUpDownDown.png")) }));
		this.valueBox.pE().a("class", this.getCssClass());
		// Child IDs share the oV() prefix with the suffixes _value, _up and _down; the same oV()
		// is the first argument of the client create call.
		this.valueBox.setID(com.belnevo.sfxnet.System.String.h((Object) this.oV(), (Object)"_value"));
		this.upButton.setID(com.belnevo.sfxnet.System.String.h((Object) this.oV(), (Object)"_up"));
		this.downButton.setID(com.belnevo.sfxnet.System.String.h((Object) this.oV(), (Object)"_down"));
		// Each dk call is matched by a later pK call, seven of each, so a change to the layout
		// must keep them paired.
		writer.e(10, this.rh());
		writer.e(17, this.oV());
		writer.f(13, this.rk().ToString());
		writer.f(11, this.rj().ToString());
		writer.dk(25);
		writer.e(5, "0");
		writer.e(7, "0");
		writer.e(8, "0");
		writer.e(38, "100%");
		writer.dk(82);
		writer.dk(90);
		writer.f(0, "white");
		writer.e(10, this.getTdClass());
		writer.e(15, TimeSpanEdit.BUTTON_WIDTH);
		writer.e(26, "2");
		writer.dk(84);
		this.valueBox.h((HtmlTextWriter) writer);
		writer.pK();
		writer.e(15, TimeSpanEdit.BUTTON_WIDTH);
		writer.e(38, TimeSpanEdit.BUTTON_HEIGHT);
		writer.dk(84);
		this.upButton.h((HtmlTextWriter) writer);
		writer.pK();
		writer.pK();
		writer.dk(90);
		writer.e(15, TimeSpanEdit.BUTTON_WIDTH);
		writer.e(38, TimeSpanEdit.BUTTON_HEIGHT);
		writer.dk(84);
		this.downButton.h((HtmlTextWriter) writer);
		writer.pK();
		writer.pK();
		writer.pK();
		writer.pK();
	}
	public void writeScript(HtmlTextWriter w, String prefix, String eventTargetInvokeScript)
	{
		// The create arguments are oV(), prefix, getID(), the invoke script, the order, then
		// minimum, value and maximum as raw milliseconds, then the format in double quotes.
		w.D(com.belnevo.sfxnet.System.String.c("var {0}TimeSpanEdit = BelneVo.Ajax.TimeSpanEdit.create('{0}','{1}','{2}','{3}',{4},{5},{6},{7},\"{8}\");",
				new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(oV()),  com.belnevo.sfxnet.System.String.bi(prefix), 
				com.belnevo.sfxnet.System.String.bi(getID()),  com.belnevo.sfxnet.System.String.bi(eventTargetInvokeScript), 
				Int32.ca(getOrder()),  com.belnevo.sfxnet.System.Double.i(this.minimum), 
				com.belnevo.sfxnet.System.Double.i(this.value),  com.belnevo.sfxnet.System.Double.i(this.maximum), 
				com.belnevo.sfxnet.System.String.bi(this.getFormat())}));
		// The enabled state is sent as a separate call after the object is created.
		w.D(com.belnevo.sfxnet.System.String.c("{0}TimeSpanEdit.set_enabled({1});",
				new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(this.oV()), com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(mP()).ToString())) }));
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// The two buttons and the value box are copied by reference, so the copy and the source
		// share the same child controls.
		super._shallowCopyFrom((TimeSpanEdit) obj);
		TimeSpanEdit src = (TimeSpanEdit) obj;
		cssClass = src.cssClass;
		tdClass = src.tdClass;
		displayMode = src.displayMode;
		format = src.format;
		readOnly = src.readOnly;
		downButton = src.downButton;
		value = src.value;
		maximum = src.maximum;
		minimum = src.minimum;
		upButton = src.upButton;
		valueBox = src.valueBox;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
