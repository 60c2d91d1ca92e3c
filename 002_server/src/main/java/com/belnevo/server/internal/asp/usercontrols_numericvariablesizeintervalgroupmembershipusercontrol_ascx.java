/*
 * Builds the child controls of the numeric variable-size interval group editor.
 * FrameworkInitialize runs the base setup and then renderControls, which adds fixed HTML fragments
 * and the controls from the create helpers in page order. Each helper stores its new control in an
 * inherited field, applies the page skin and then sets the ID and properties, so each field and
 * the rendered child are the same object. Each row is a 273px-wide relative div; most rows hold a
 * label at left 9px and an editor at left 110px.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.NumericVariableSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.AttributeAccessor;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.HostData;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.ParserAccessor;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_numericvariablesizeintervalgroupmembershipusercontrol_ascx 
	extends NumericVariableSizeIntervalGroupMembershipUserControl
{
	/**
	 * Static, so all instances share it. The first construction sets it to true, nothing in this
	 * class sets it back, and every later construction finds it already true.
	 */
	static private boolean m_bGeneric = false;

	public usercontrols_numericvariablesizeintervalgroupmembershipusercontrol_ascx() {
		// Records the app-relative .ascx path for this control; in Web Forms paths the ~ prefix
		// stands for the application root.
		super.setVirtualPath("~/UserControls/NumericVariableSizeIntervalGroupMembershipUserControl.ascx");
		if( !m_bGeneric )
		{
			m_bGeneric = true;
		}
	}
	
	protected HostContext getHostContext() {
		// Reads through getContext() on every call rather than caching, so it reflects the context
		// the control has at that moment.
		return getContext().getHostContext();
	}
	
	protected HostData getHostData() {
		// The cast through Object skips the compile-time type check, so a value that is not a
		// HostData fails here at run time with a ClassCastException.
		return (HostData)(Object)getContext().getHostData();
	}
		
	
	/**
	 * Assigns the inherited field actionButton before configuring the button, so the field already
	 * points at it. Each call replaces the field with a fresh button.
	 */
	private Button createDeleteButton()
	{
		Button buttonDelete = new Button(); 
	    actionButton = buttonDelete;
	    
		// The skin is applied first so that the ID, text, width and client handler set below win
		// over any skin values; the other helpers follow the same order.
		buttonDelete.applyStyleSheetSkin(getPage());
		buttonDelete.setID("m_buttonDelete");
		buttonDelete.setText("Delete interval");
		// The width Unit(153.0, 1) is shared with the origin and size editors, the title box and
		// the range label. Placed at left 110px, the control ends at 263px, which is 10px inside
		// the 273px row.
		buttonDelete.setWidth( new Unit( 153.0, 1));
		// The client handler returns false, which in Web Forms stops the click from posting the
		// page back.
		buttonDelete.setOnClientClick("return false;");
		return buttonDelete;
	}
	
	/**
	 * Produces an empty div with only an ID and a style; nothing in this class adds children to
	 * it.
	 */
	private ControlReference createIntervalEditContainer()
	{
		ControlReference intervalEditContainer = new ControlReference("div"); 
	    intervalContainer = intervalEditContainer;
	    
		intervalEditContainer.setID("m_intervalEditContainer");
		((AttributeAccessor)intervalEditContainer).setAttribute("style", "position:absolute; left:9px;");
		return intervalEditContainer;
	}
	
	/**
	 * The label helpers set only the skin and the ID; no label text is set anywhere in this class.
	 */
	private TextLabel createLabelGroupSize()
	{
		TextLabel labelGroupSize = new TextLabel(); 
	    groupSizeLabel = labelGroupSize;
	    
		labelGroupSize.applyStyleSheetSkin(getPage());
		labelGroupSize.setID("m_labelGroupSize");
		return labelGroupSize;
	}
	
	private TextLabel createLabelGroupTitle()
	{
		TextLabel labelGroupTitle = new TextLabel(); 
	    groupTitleLabel = labelGroupTitle;
	    
		labelGroupTitle.applyStyleSheetSkin(getPage());
		labelGroupTitle.setID("m_labelGroupTitle");
		return labelGroupTitle;
	}
	
	private TextLabel createLabelIntervalRange()
	{
		TextLabel labelIntervalRange = new TextLabel(); 
	    rangeLabel = labelIntervalRange;
	    
		labelIntervalRange.applyStyleSheetSkin(getPage());
		labelIntervalRange.setID("m_labelIntervalRange");
		// Unlike the other labels, it gets the editors' 153 width and centered text. It sits alone
		// at left 110px in its row, directly below the size editor's column.
		labelIntervalRange.setWidth(new Unit(153.0, 1) );
		((AttributeAccessor)labelIntervalRange).setAttribute("style", "text-align:center");
		return labelIntervalRange;
	}
	
	private TextLabel createLabelOrigin()
	{
		TextLabel labelOrigin = new TextLabel();
	    originLabel = labelOrigin;
		
		labelOrigin.applyStyleSheetSkin(getPage());
		labelOrigin.setID("m_labelOrigin");
		return labelOrigin;
	}
	
	private NumericUpDown createNumericUpDownOrigin()
	{
		NumericUpDown numericUpDownOrigin = new NumericUpDown(); 
	    originUpDown = numericUpDownOrigin;
	    
		numericUpDownOrigin.applyStyleSheetSkin(getPage());
		numericUpDownOrigin.setID("m_numericUpDownOrigin");
		numericUpDownOrigin.setWidth(new Unit(153.0, 1));
		// Both up-down editors use mode 1; the origin editor stays enabled while the size editor
		// below is disabled.
		numericUpDownOrigin.setMode( 1 );
		return numericUpDownOrigin;
	}
	
	private NumericUpDown createNumericUpDownSize()
	{
		NumericUpDown numericUpDownSize = new NumericUpDown(); 
	    sizeUpDown = numericUpDownSize;
	    
		numericUpDownSize.applyStyleSheetSkin(getPage());
		numericUpDownSize.setID("m_numericUpDownSize");
		numericUpDownSize.setWidth(new Unit(153.0, 1));
		// As built, the size editor shows a value but does not take input.
		numericUpDownSize.setEnabled(false);
		numericUpDownSize.setMode( 1 );
		return numericUpDownSize;
	}
	
	private TextBox createTextBoxGroupTitle()
	{
		TextBox textBoxGroupTitle = new TextBox(); 
        titleTextBox = textBoxGroupTitle;
	    
		textBoxGroupTitle.applyStyleSheetSkin(getPage());
		textBoxGroupTitle.setID("m_textBoxGroupTitle");
		textBoxGroupTitle.setWidth(new Unit(153.0, 1));
		// The group title box is also disabled at creation. Browsers do not submit disabled
		// fields, so neither this box nor the size editor posts a value back.
		textBoxGroupTitle.setEnabled(false);
		return textBoxGroupTitle;
	}
	
	// Adds the literal markup and the child controls in page order.
	private void renderControls(usercontrols_numericvariablesizeintervalgroupmembershipusercontrol_ascx control)
	{
		((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createLabelOrigin());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createNumericUpDownOrigin());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    "));

	    ((ParserAccessor)control).addParsedSubObject(createIntervalEditContainer());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelGroupTitle());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createTextBoxGroupTitle());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelGroupSize());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createNumericUpDownSize());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelIntervalRange());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createDeleteButton());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>"));   
	}

	@Override
	protected void FrameworkInitialize()
	{
		// The base setup runs first, then the children are added. This must happen once per
		// instance: a second renderControls call would append another set of children with the
		// same IDs and point every field at the new copies.
		super.FrameworkInitialize();

		// Passing this keeps both targets the same object, because the helpers assign fields and
		// call getPage() on this instance while renderControls adds the children to its argument.
		renderControls(this);
	}
	
	
	public static Assembly GetAssembly()
	{
		// Each call builds a new BelneVo_WebForms_Data_8_Lib, so two results are never the same
		// object. The method is static and needs no control instance.
		return new BelneVo_WebForms_Data_8_Lib();
	}
}
