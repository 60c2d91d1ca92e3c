/*
 * Builds the child controls of the string interval group editor. FrameworkInitialize runs the base
 * setup and then renderControls, which adds fixed HTML fragments and the controls made by the
 * create helpers in page order. Each helper stores its control in an inherited field, applies the
 * page skin and then sets the ID and properties, so the fields name the rendered objects. A 40px
 * row holds the interval container; 34px rows follow for title, from and to, each with a label at
 * left 9px and a text box at left 110px, and a last row holds the delete button.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.StringIntervalGroupMembershipUserControl;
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

public class usercontrols_stringintervalgroupmembershipusercontrol_ascx 
	extends StringIntervalGroupMembershipUserControl
{
	/**
	 * Static and shared by all instances. The first construction sets it to true, and it stays
	 * true for every later instance.
	 */
	static private boolean m_bGeneric = false;

	public usercontrols_stringintervalgroupmembershipusercontrol_ascx() {
		// Records the app-relative .ascx path; the ~ prefix marks the application root.
		super.setVirtualPath("~/UserControls/StringIntervalGroupMembershipUserControl.ascx");
		if( !m_bGeneric )
		{
			m_bGeneric = true;
		}
	}
	
	protected HostContext getHostContext() {
		return getContext().getHostContext();
	}
	
	protected HostData getHostData() {
		// The cast through Object bypasses the compile-time check, so a wrong type fails here at
		// run time with a ClassCastException.
		return (HostData)(Object)getContext().getHostData();
	}
		
	
	private Button createDeleteButton()
	{
		Button buttonDelete = new Button(); 
	    // Stores the button in the inherited field button, then applies the skin before the
	    // explicit settings so the ID, text, width and handler override it.
	    button = buttonDelete;
	    
		buttonDelete.applyStyleSheetSkin(getPage());
		buttonDelete.setID("m_buttonDelete");
		buttonDelete.setText("Delete interval");
		buttonDelete.setWidth( new Unit( 153.0, 1));
		// Returning false from the client handler stops the Web Forms postback, so a click on its
		// own does not submit the page.
		buttonDelete.setOnClientClick("return false;");
	    return buttonDelete;
	}
	
	private ControlReference createIntervalEditContainer()
	{
		ControlReference intervalEditContainer = new ControlReference("div"); 
		// The inherited field controls holds the container div, which is created empty; nothing
		// here adds children to it.
		controls = intervalEditContainer;
	    
		intervalEditContainer.setID("m_intervalEditContainer");
		((AttributeAccessor)intervalEditContainer).setAttribute("style", "position:absolute; top:9px; left:9px;");
		return intervalEditContainer;
	}
	
	/**
	 * The three label helpers apply only the skin and the ID; no text is set in this class.
	 */
	private TextLabel createLabelFrom()
	{
		TextLabel labelFrom = new TextLabel();
		fromLabel = labelFrom;
		
		labelFrom.applyStyleSheetSkin(getPage());
		labelFrom.setID("m_labelFrom");
		return labelFrom;
	}
	
	private TextLabel createLabelGroupTitle()
	{
		TextLabel labelGroupTitle = new TextLabel(); 
		titleLabel = labelGroupTitle;
	    
		labelGroupTitle.applyStyleSheetSkin(getPage());
		labelGroupTitle.setID("m_labelGroupTitle");
		return labelGroupTitle;
	}
	
	private TextLabel createLabelTo()
	{
		TextLabel labelTo = new TextLabel(); 
		toLabel = labelTo;
	    
		labelTo.applyStyleSheetSkin(getPage());
		labelTo.setID("m_labelTo");
		return labelTo;
	}
	
	private TextBox createTextBoxFrom()
	{
		TextBox textBoxFrom = new TextBox(); 
		fromBox = textBoxFrom;
	    
		textBoxFrom.applyStyleSheetSkin(getPage());
		textBoxFrom.setID("m_textBoxFrom");
		// A width of 153 at left 110px ends at 263px, which stays within the 273px row.
		textBoxFrom.setWidth(new Unit(153.0, 1));
		// The from, to and title boxes are all disabled at creation. As built they show values
		// without accepting input, and browsers leave disabled fields out of a form submission.
		textBoxFrom.setEnabled(false);
		return textBoxFrom;
	}
	
	private TextBox createTextBoxGroupTitle()
	{
		TextBox textBoxGroupTitle = new TextBox(); 
		titleBox = textBoxGroupTitle;
	    
		textBoxGroupTitle.applyStyleSheetSkin(getPage());
		textBoxGroupTitle.setID("m_textBoxGroupTitle");
		textBoxGroupTitle.setWidth(new Unit(153.0, 1));
		textBoxGroupTitle.setEnabled(false);
		return textBoxGroupTitle;
	}
	
	private TextBox createTextBoxTo()
	{
		TextBox textBoxTo = new TextBox(); 
		toBox = textBoxTo;
	    
		textBoxTo.applyStyleSheetSkin(getPage());
		textBoxTo.setID("m_textBoxTo");
		textBoxTo.setWidth(new Unit(153.0, 1));
		textBoxTo.setEnabled(false);
		return textBoxTo;
	}
	
	// Adds the literal markup and the child controls in page order.
	private void renderControls(usercontrols_stringintervalgroupmembershipusercontrol_ascx control)
	{
		((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n<div style=\"position:relative; width:273px; height:40px;\">\r\n    "));
	    ((ParserAccessor)control).addParsedSubObject(createIntervalEditContainer());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n</div>\r\n<div style=\"position:relative; width:273px; height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelGroupTitle());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createTextBoxGroupTitle());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px; height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelFrom());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createTextBoxFrom());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px; height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelTo());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createTextBoxTo());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createDeleteButton());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>"));   
	}

	@Override
	protected void FrameworkInitialize()
	{
		// The base setup runs before any child is added. Running renderControls a second time
		// would append duplicate children with the same IDs and move every field to the new
		// copies.
		super.FrameworkInitialize();

		// The helpers set fields on this instance, while children go to the argument; passing this
		// makes both the same object.
		renderControls(this);
	}
	
	
	public static Assembly GetAssembly()
	{
		// Returns a new BelneVo_WebForms_Data_8_Lib on every call, so results are never identical
		// objects.
		return new BelneVo_WebForms_Data_8_Lib();
	}
}
