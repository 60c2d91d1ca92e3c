/*
 * Renders a date-time input as a text box and a calendar-image div inside a nested tag structure,
 * and writes the client script that creates the matching browser-side picker. render builds both
 * child controls fresh and keeps them in fields. writeScript then reads their client IDs, so
 * render must run on an instance before writeScript. The date goes to the client, and comes back
 * through the serialized DateTimePickerState, as milliseconds counted from 1970-01-01 of the
 * universal time, converted by the two tick helpers. The static state helpers each deserialize the
 * state value, change one field and serialize it again.
 */
package com.belnevo.server.internal.Internal.UI;

import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IClientScriptControl;

public class DateTimePicker extends com.belnevo.sfxnet.internal.ScriptControlBase implements IClientScriptControl, com.belnevo.sfxnet.internal.IRenderable
{
	private String customFormat = (String)null;
	private String cssClass = (String)null;
	/**
	 * Read and written through getOrder and setOrder. The constructor starts it at 3, and
	 * writeScript passes it unquoted as the fifth script argument.
	 */
	private int clientMode = 0;
	/**
	 * Kept as one instance for the control's life: setDateValue copies into it instead of
	 * replacing it, and only resetDateValue swaps in a new one.
	 */
	private com.belnevo.sfxnet.System.DateTime dateValue = new com.belnevo.sfxnet.System.DateTime();
	public static final String CALENDAR_IMAGE = "BelneVo.WebForms.Internal.UI.Calendar.png";
	private static final String SCRIPT_TEMPLATE = "var {0} = BelneVo.Ajax.DateTimePicker.create('{0}','{1}','{2}','{3}',{4},'{5}',{6},'{7}','{8}');";
	private static final String DEFAULT_FORMAT = "MM/dd/yyyy hh:mm:ss tt";
	/**
	 * Both child controls stay null until render creates them. writeScript and _shallowCopyFrom
	 * read them from here.
	 */
	private com.belnevo.sfxnet.internal.WebControl2 calendarDiv = (com.belnevo.sfxnet.internal.WebControl2)null;
	private com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox textBox = (com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox)null;

	public DateTimePicker()
	{
		// Goes through copyFrom, so the instance created by the field initializer is kept.
		setDateValue(com.belnevo.sfxnet.System.DateTime.now());
		setCustomFormat("MM/dd/yyyy hh:mm:ss tt");
		setOrder(3);
	}

	public String getCustomFormat()
	{
		return this.customFormat;
	}
	public void setCustomFormat(String Value)
	{
		this.customFormat = Value;
	}

	public String getCssClass()
	{
		return this.cssClass;
	}
	public void setCssClass(String Value)
	{
		this.cssClass = Value;
	}

	public int getOrder()
	{
		return this.clientMode;
	}
	public void setOrder(int Value)
	{
		this.clientMode = Value;
	}

	protected int getDefaultHeight()
	{
		return 25;
	}

	public com.belnevo.sfxnet.System.DateTime getDateValue()
	{
		return this.dateValue;
	}
	public void setDateValue(com.belnevo.sfxnet.System.DateTime Value)
	{
		this.dateValue.copyFrom(Value);
	}

	// Ticks are 100 ns each, so 10000 ticks make one millisecond.
	private static com.belnevo.sfxnet.System.DateTime fromUnixMillis(long s)
	{
		// Adds the epoch's own tick count so the result is an absolute DateTime. For example, s =
		// 1000 gives 10,000,000 ticks past 1970-01-01, exactly one second later.
		return new com.belnevo.sfxnet.System.DateTime(s * 10000L + new com.belnevo.sfxnet.System.DateTime(1970,1,1).getTicks());
	}

	private static long toUnixMillis(com.belnevo.sfxnet.System.DateTime dateTime)
	{
		// Integer division drops any sub-millisecond remainder and rounds toward zero. So 15,000
		// ticks after the epoch give 1, and 15,000 ticks before it give -1. The round trip through
		// fromUnixMillis is therefore exact only for whole milliseconds.
		return (dateTime.getTicks() - new com.belnevo.sfxnet.System.DateTime(1970,1,1).getTicks()) / 10000L;
	}

	public static com.belnevo.sfxnet.System.DateTime getDateFromState(ContextMenuControlState state)
	{
		// Expects state.value to hold a serialized DateTimePickerState, as setStateDate and
		// setDisplayText write it. A state with 0 milliseconds yields 1970-01-01 itself.
		DateTimePickerState dtState = (DateTimePickerState)(new com.belnevo.sfxnet.internal.StateSerializer().deserialize(state.value, DateTimePickerState.class));
		return fromUnixMillis(dtState.milliseconds);
	}

	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter html)
	{
		// Template "<clientId>_{0}" for the IDs of the inner elements.
		String innerID = com.belnevo.sfxnet.System.String.format("{0}_{{0}}", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf(getClientID()) });

		com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox textBox = new com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox();
		// Fills the template, so a client ID of picker1 gives picker1_m_textBoxDisplay here and
		// picker1__calendar for the div below.
		textBox.setID(com.belnevo.sfxnet.System.String.format(innerID, new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf("m_textBoxDisplay") }));
		// Leaves 15 units of the control's width for the 15px calendar div beside it, so a width
		// of 150 gives a 135-wide text box.
		textBox.setWidth(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(getWidth().getValue() - 15.0D, 1));
		textBox.setHeight(new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(100.0D, 7));
		// Stored in the field so writeScript can later read the text box's client ID. The calendar
		// div is kept the same way below.
		textBox = this.textBox = textBox;
		// Stops the browser from offering its own remembered entries over the picker's text.
		textBox.getAttributes().add("autocomplete","off");
		textBox.setControlCssClass(getCssClass());

		com.belnevo.sfxnet.internal.WebControl2 img = new com.belnevo.sfxnet.internal.WebControl2("div");
		img.setID(com.belnevo.sfxnet.System.String.format(innerID, new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf("_calendar") }));
		img.getStyle().add(13,"15px");
		img.getStyle().add(11,"15px");
		img.getStyle().add(1,ClientScriptHelper.GetWebResourceUrl(com.belnevo.sfxnet.System.Type.typeOf(DateTimePicker.class),"BelneVo.WebForms.Internal.UI.Calendar.png"));
		img = this.calendarDiv = img;

		// Attributes and styles added before renderBeginTag attach to the tag it opens. So the
		// client ID, width and height land on the outermost element, and the next four attributes
		// land on the second one.
		html.addAttribute(17,getClientID());
		html.addStyleAttribute(13,getWidth().ToString());
		html.addStyleAttribute(11,getHeight().ToString());

		html.renderBeginTag(25);
		html.addAttribute(5,"0");
		html.addAttribute(7,"0");
		html.addAttribute(8,"0");

		html.addAttribute(38,"100%");

		html.renderBeginTag(82);
		html.renderBeginTag(90);

		html.renderBeginTag(84);
		// Each child renders inside its own cell, the text box first and the calendar div second.
		textBox.render(html);
		html.renderEndTag();

		html.renderBeginTag(84);
		img.render(html);
		html.renderEndTag();

		// Closes the three tags still open, innermost first, balancing the three opens above.
		html.renderEndTag();
		html.renderEndTag();
		html.renderEndTag();
	}

	public void writeScript(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter html, String callbackId, String updatePanelID)
	{
		int order = getOrder();
		// Converts to universal time before counting milliseconds. Formatting with the invariant
		// culture puts the number in the script as plain digits, with at most a leading minus.
		String millis = com.belnevo.sfxnet.System.Int64.valueOf(toUnixMillis(getDateValue().toUniversalTime())).ToString(com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture());
		// The format string goes through the state serializer before it is placed in the quoted
		// sixth slot.
		String format = new com.belnevo.sfxnet.internal.StateSerializer().serialize(com.belnevo.sfxnet.System.String.valueOf(getCustomFormat()));
		// Reads the fields that render filled. On an instance that was neither rendered nor copied
		// from a rendered one, both are still null.
		String textBox = this.textBox.getClientID();
		String calendar = this.calendarDiv.getClientID();
		// Fills the same pattern as SCRIPT_TEMPLATE. {0} appears twice, so the client ID names
		// both the script variable and the first argument. Order and millis go in unquoted and the
		// rest inside single quotes.
		html.write(com.belnevo.sfxnet.System.String.format("var {0} = BelneVo.Ajax.DateTimePicker.create('{0}','{1}','{2}','{3}',{4},'{5}',{6},'{7}','{8}');", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.valueOf(this.getClientID()), com.belnevo.sfxnet.System.String.valueOf(callbackId), com.belnevo.sfxnet.System.String.valueOf(getID()), com.belnevo.sfxnet.System.String.valueOf(updatePanelID), com.belnevo.sfxnet.System.Int32.valueOf(order), com.belnevo.sfxnet.System.String.valueOf(format), com.belnevo.sfxnet.System.String.valueOf(millis), com.belnevo.sfxnet.System.String.valueOf(textBox), com.belnevo.sfxnet.System.String.valueOf(calendar)}));
		// Lowers the boolean text so the script gets a JavaScript literal, for example
		// picker1.set_enabled(true);.
		html.write(com.belnevo.sfxnet.System.String.format("{0}.set_enabled({1});", new com.belnevo.sfxnet.System.Object[]{ com.belnevo.sfxnet.System.String.valueOf(this.getClientID()), com.belnevo.sfxnet.System.String.valueOf(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.valueOf(this.isEnabled()).ToString())) }));
	}

	public static void setDisplayText(ContextMenuControlState state, String s)
	{
		com.belnevo.sfxnet.internal.StateSerializer serializer = new com.belnevo.sfxnet.internal.StateSerializer();
		// Deserializes the whole state so milliseconds survives unchanged when only displayText is
		// replaced and the object is serialized back.
		DateTimePickerState dtState = (DateTimePickerState)(serializer.deserialize(state.value, DateTimePickerState.class));
		dtState.displayText = s;
		state.value = serializer.serialize(dtState);
	}

	public static void setStateDate(ContextMenuControlState state, com.belnevo.sfxnet.System.DateTime date)
	{
		com.belnevo.sfxnet.internal.StateSerializer serializer = new com.belnevo.sfxnet.internal.StateSerializer();
		DateTimePickerState dtState = (DateTimePickerState)(serializer.deserialize(state.value, DateTimePickerState.class));
		// Stores the date in the same universal-time millisecond form that writeScript sends and
		// getDateFromState reads back.
		dtState.milliseconds = toUnixMillis(date.toUniversalTime());
		state.value = serializer.serialize(dtState);
	}


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super._shallowCopyFrom((DateTimePicker)object);
		this.customFormat = ((DateTimePicker)object).customFormat;
		this.cssClass = ((DateTimePicker)object).cssClass;
		this.clientMode = ((DateTimePicker)object).clientMode;
		// Copies the date into this instance's own DateTime. The two child controls below are
		// shared by reference with the source.
		this.dateValue.copyFrom(((DateTimePicker)object).dateValue);
		this.calendarDiv = ((DateTimePicker)object).calendarDiv;
		this.textBox = ((DateTimePicker)object).textBox;
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// Unlike setDateValue, replaces the field with a new default DateTime instead of copying
		// into it.
		resetDateValue();
	}

	public void resetDateValue()
	{
		this.dateValue = new com.belnevo.sfxnet.System.DateTime();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		// Returns a new assembly object on each call.
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}


	public final static class DateTimePickerState extends com.belnevo.sfxnet.System.Object 
	{
		public String displayText = (String)null;
		/**
		 * Milliseconds from 1970-01-01 as computed by toUnixMillis, 0 by default.
		 */
		public long milliseconds = 0L;


		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
		{
			super._shallowCopyFrom((DateTimePickerState)object);
			this.displayText = ((DateTimePickerState)object).displayText;
			this.milliseconds = ((DateTimePickerState)object).milliseconds;
			return this;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
		}
	}

}
