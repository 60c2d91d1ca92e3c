/*
 * Renders a numeric input as a right-aligned value box beside an up and a down button, in a nested
 * tag structure. It also writes the client script that creates the browser-side spinner with its
 * range, value and precision. The constructor builds the three child controls once and sets their
 * shared styles. render then adds their background images, gives them IDs derived from the client
 * ID and puts the current value into the box before writing the markup. writeScript reads only
 * this control's own properties and client ID, so it does not depend on render having run.
 */
package com.belnevo.server.internal.Internal.UI;

import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;

public class NumericUpDown
  extends com.belnevo.sfxnet.internal.ScriptControlBase
  implements IClientScriptControl
{
	private int precision = 0;
	private String cssClass = (String)null;
	private String tdClass = (String)null;
	/**
	 * Exposed as getOrder and setOrder. The constructor sets it to 1, and writeScript passes it as
	 * the fifth script argument.
	 */
	private int clientMode = 0;
	private double maximum = 0.0D;
	private double minimum = 0.0D;
	private boolean readOnly = false;
	private static final int BUTTON_SIZE = 18;
	private static final String BUTTON_WIDTH = "10px";
	private static final String BUTTON_HEIGHT = "18px";
	/**
	 * The three child controls are created once in the constructor and reused by every render,
	 * which only updates their styles, value and IDs.
	 */
	private com.belnevo.sfxnet.internal.WebControl2 downButton = (com.belnevo.sfxnet.internal.WebControl2)null;
	private com.belnevo.sfxnet.internal.ValueBox valueBox = (com.belnevo.sfxnet.internal.ValueBox)null;
	/**
	 * Set to true in the constructor. When false, writeScript adds a set_visible(false) call for
	 * the client object.
	 */
	private boolean visible = false;
	private com.belnevo.sfxnet.internal.WebControl2 upButton = (com.belnevo.sfxnet.internal.WebControl2)null;
	private double value = 0.0D;
	private static final int DEFAULT_WIDTH = 31;
	public static final String DOWN_IMAGE = "BelneVo.WebForms.Internal.UI.NumericUpDownDown.png";
	public static final String UP_IMAGE = "BelneVo.WebForms.Internal.UI.NumericUpDownUp.png";
  
	public NumericUpDown()
	{
		this.visible = true;

		this.valueBox = new com.belnevo.sfxnet.internal.ValueBox();
		this.valueBox.getStyle().add(5, "0px");
		this.valueBox.getStyle().add(8, "12px");
		this.valueBox.getStyle().add(6, "black");
		this.valueBox.getStyle().add(11, "100%");
		this.valueBox.getStyle().add(13, "100%");
		this.valueBox.getStyle().add(36, "right");
		this.valueBox.getAttributes().add("autocomplete", "off");

		this.upButton = new com.belnevo.sfxnet.internal.WebControl2("div");
		this.downButton = new com.belnevo.sfxnet.internal.WebControl2("div");
		this.upButton.getStyle().setValue("margin: 0 0 0 0;border: 0 0 0 0");
		// Copies the up button's whole inline style text so both buttons start from the same
		// string.
		this.downButton.getStyle().setValue(this.upButton.getStyle().getValue());
  
		setEnabled(true);
		setMinimum(0.0D);
		setMaximum(100.0D);
		setValue(0.0D);
		setReadOnly(true);

		this.upButton.getAttributes().set("class", "SFXRoot SFXNumericUpDownButton");
		this.downButton.getAttributes().set("class", "SFXRoot SFXNumericUpDownButton");

		// Each style entry is set on the down button and then read back onto the up button, so
		// both buttons get the same size.
		this.downButton.getStyle().set(13,"18px");
		this.upButton.getStyle().set(13,this.downButton.getStyle().get(13));
		this.downButton.getStyle().set(11,"10px");
		this.upButton.getStyle().set(11,this.downButton.getStyle().get(11));
		// Starts 49 units wide. After render takes 18 for the buttons, the value box gets 31.
		setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(49.0D, 1));
		setHeight(com.belnevo.sfxnet.System.Web.UI.WebControls.Unit.parse("22px"));
		setOrder(1);
		setControlCssClass("SFXRoot SFXNumericUpDownStyle");
		setTdClass("SFXRoot SFXNumericUpDownTD");
	}
  
	public int getPrecision()
	{
		return this.precision;
	}
	public void setPrecision(int Value)
	{
		this.precision = Value;
	}
  
	public String getCssClass()
	{
		return this.cssClass;
	}
	public void setCssClass(String Value)
	{
		this.cssClass = Value;
	}
  
	public String getTdClass()
	{
		return this.tdClass;
	}
	public void setTdClass(String Value)
	{
		this.tdClass = Value;
	}
  
	public int getOrder()
	{
		return this.clientMode;
	}
	public void setOrder(int Value)
	{
		this.clientMode = Value;
	}
  
	public double getMaximum()
	{
		return this.maximum;
	}
	public void setMaximum(double Value)
	{
		this.maximum = Value;
	}
  
	public double getMinimum()
	{
		return this.minimum;
	}
	public void setMinimum(double Value)
	{
		this.minimum = Value;
	}
  
	public boolean getReadOnly()
	{
		return this.readOnly;
	}
	public void setReadOnly(boolean Value)
	{
		this.readOnly = Value;
	}
  
	public boolean isVisible()
	{
		return this.visible;
	}
	public void setVisible(boolean Value)
	{
		this.visible = Value;
	}
  
	public double getValue()
	{
		return this.value;
	}
	public void setValue(double Value)
	{
		this.value = Value;
	}
  
	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter html)
	{
		// Wraps each resource URL in url(...) before storing it as the button's style entry.
		this.upButton.getStyle().add(1,com.belnevo.sfxnet.System.String.format("url({0})", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf(ClientScriptHelper.GetWebResourceUrl(super.GetType(), "BelneVo.WebForms.Internal.UI.NumericUpDownUp.png")) }));
		this.downButton.getStyle().add(1,com.belnevo.sfxnet.System.String.format("url({0})", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf(ClientScriptHelper.GetWebResourceUrl(super.GetType(), "BelneVo.WebForms.Internal.UI.NumericUpDownDown.png")) }));

		// Unless the width is of unit type 7, the value box leaves room for the buttons.
		if (this.getWidth().getType() != 7) {
			// With the default width of 49 this sets 31, that is 49 - 18.
			this.valueBox.getStyle().set(13,new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(getWidth().getValue() - 18.0D).ToString());
		}

		// The value box takes its class from cssClass, which the constructor leaves null, while
		// the outer tag uses getControlCssClass.
		this.valueBox.getAttributes().set("class", getCssClass());
		// Formats with the invariant culture, so a value of 2.5 shows as 2.5 whatever the server's
		// culture, matching how writeScript sends it.
		this.valueBox.setValue(com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), "{0}", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.Decimal.valueOf(getValue()) }));

		// IDs follow the client ID: for nud1 they are nud1_numericValue, nud1_up and nud1_down.
		this.valueBox.setID(com.belnevo.sfxnet.System.String.concat((Object) this.getClientID(), (Object) "_numericValue"));
		this.upButton.setID(com.belnevo.sfxnet.System.String.concat((Object) this.getClientID(), (Object) "_up"));
		this.downButton.setID(com.belnevo.sfxnet.System.String.concat((Object) this.getClientID(), (Object) "_down"));

		html.addAttribute(10,getControlCssClass());
		html.addAttribute(17,this.getClientID());
		// Copies every entry of the control's own style onto the outer tag, one key at a time.
		IEnumerator enumerator = ((IEnumerable) super.getStyle().getKeys()).getEnumerator();
		try { while (enumerator.moveNext()) { String key = com.belnevo.sfxnet.System.String.cast(enumerator.getCurrent());
			html.addStyleAttribute(key,super.getStyle().get(key)); }
		} finally { 
		}
 
		// Attributes added before a renderBeginTag go on the tag it opens. The class, ID and
		// styles above go on the outermost tag, and the next four go on the second.
		html.renderBeginTag(25);
		html.addAttribute(5,"0");
		html.addAttribute(7,"0");
		html.addAttribute(8,"0");

		html.addAttribute(38,"100%");

		html.renderBeginTag(82);
		html.renderBeginTag(90);

		// These three apply to the value cell opened below.
		html.addStyleAttribute(0,"white");
		html.addAttribute(10,getTdClass());
		html.addAttribute(26,"2");

		html.renderBeginTag(84);
		this.valueBox.render(html);
  	
		html.renderEndTag();

		// The up button's cell gets its own two attributes, and the first row closes right after
		// that cell.
		html.addAttribute(15,"10px");
		html.addAttribute(38,"18px");
		html.renderBeginTag(84);
		this.upButton.render(html);
		html.renderEndTag();
		html.renderEndTag();

		// A second row holds only the down button's cell.
		html.renderBeginTag(90);
		html.addAttribute(15,"10px");
		html.addAttribute(38,"18px");
		html.renderBeginTag(84);
		this.downButton.render(html);
		html.renderEndTag();
		html.renderEndTag();

		// Closes the last two open tags, matching the first two opens.
		html.renderEndTag();
		html.renderEndTag();
	}
  
	public void writeScript(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter html, String callbackId, String updatePanelID)
	{
		// The script variable is the client ID plus UpDown, such as nud1UpDown. The invariant
		// culture keeps decimal points as dots, so minimum, maximum and value each stay one
		// unquoted JavaScript number. A comma separator would split them into extra arguments.
		html.write(com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), "var {0}UpDown = BelneVo.Ajax.NumericUpDown.create('{0}','{1}','{2}','{3}',{4},{5},{6},{7},{8});", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf(this.getClientID()), com.belnevo.sfxnet.System.String.valueOf(callbackId), com.belnevo.sfxnet.System.String.valueOf(this.getID()), com.belnevo.sfxnet.System.String.valueOf(updatePanelID), com.belnevo.sfxnet.System.Int32.valueOf(getOrder()), com.belnevo.sfxnet.System.Double.valueOf(getMinimum()), com.belnevo.sfxnet.System.Double.valueOf(getMaximum()), com.belnevo.sfxnet.System.Decimal.valueOf(getValue()), com.belnevo.sfxnet.System.Int32.valueOf(getPrecision()) }));
		// Lowered so the boolean reaches the script as true or false.
		html.write(com.belnevo.sfxnet.System.String.format("{0}UpDown.set_enabled({1});", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf(this.getClientID()), com.belnevo.sfxnet.System.String.valueOf(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.valueOf(this.isEnabled()).ToString())) }));
		// Only a hidden control gets the set_visible call, and then its argument is always false.
		if (!isVisible()) {
			html.write(com.belnevo.sfxnet.System.String.format("{0}UpDown.set_visible({1});", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf(this.getClientID()), com.belnevo.sfxnet.System.String.valueOf(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.valueOf(isVisible()).ToString())) }));
		}
	}
  
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super._shallowCopyFrom((NumericUpDown)object);
		this.precision = ((NumericUpDown)object).precision;
		this.cssClass = ((NumericUpDown)object).cssClass;
		this.tdClass = ((NumericUpDown)object).tdClass;
		this.clientMode = ((NumericUpDown)object).clientMode;
		this.maximum = ((NumericUpDown)object).maximum;
		this.minimum = ((NumericUpDown)object).minimum;
		this.readOnly = ((NumericUpDown)object).readOnly;
		// The child controls are shared by reference, so after the copy both instances render and
		// restyle the same value box and buttons.
		this.downButton = ((NumericUpDown)object).downButton;
		this.valueBox = ((NumericUpDown)object).valueBox;
		this.visible = ((NumericUpDown)object).visible;
		this.upButton = ((NumericUpDown)object).upButton;
		this.value = ((NumericUpDown)object).value;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
