/*
 * Builds the two-column editor for string list-of-values group membership. FrameworkInitialize
 * runs the base setup and then renderControls, which adds a 30px header row with two labels and a
 * 120px row with two editable list boxes. Each create helper stores its control in an inherited
 * field, applies the page skin and then sets the ID and properties, so the fields name the
 * rendered objects. The two lists differ only in their ID and in allowing edits: the groups list
 * allows them and the values list does not.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.EditableCheckedListBox;
import com.belnevo.server.internal.Data.Internal.StringListOfValuesGroupMembershipUserControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.HostData;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.ParserAccessor;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_stringlistofvaluesgroupmembershipusercontrol_ascx 
	extends StringListOfValuesGroupMembershipUserControl
{
	/**
	 * Static and shared. The first construction sets it to true, and it is never reset in this
	 * class.
	 */
	static private boolean m_bGeneric = false;

	public usercontrols_stringlistofvaluesgroupmembershipusercontrol_ascx() {
		super.setVirtualPath("~/UserControls/StringListOfValuesGroupMembershipUserControl.ascx");
		if( !m_bGeneric )
		{
			m_bGeneric = true;
		}
	}
	
	protected HostContext getHostContext() {
		return getContext().getHostContext();
	}
	
	protected HostData getHostData() {
		// The cast through Object skips the compile-time check, so a non-HostData value throws
		// ClassCastException here.
		return (HostData)(Object)getContext().getHostData();
	}
		
	
	/**
	 * Each list is 123 wide. The groups list at left 9px ends at 132px, leaving 9px before the
	 * values list at 141px, which ends at 264px inside the 273px row. The height of 120 equals the
	 * row height.
	 */
	private EditableCheckedListBox createEditableCheckedListBoxGroups()
	{
		EditableCheckedListBox editableCheckedListBoxGroups = new EditableCheckedListBox(); 
        groupsList = editableCheckedListBoxGroups;
	    
		// The skin is applied before the explicit settings, so the size, postback and list options
		// below override it.
		editableCheckedListBoxGroups.applyStyleSheetSkin(getPage());
		editableCheckedListBoxGroups.setID("m_editableCheckedListBoxGroups");
		editableCheckedListBoxGroups.setWidth(new Unit( 123.0, 1));
		editableCheckedListBoxGroups.setHeight(new Unit( 120.0, 1));
		// With auto postback on, a change in this list posts the page back at once instead of
		// waiting for another control to submit.
		editableCheckedListBoxGroups.setAutoPostBack(true);
		editableCheckedListBoxGroups.setShowRemoveButtons(true);
		editableCheckedListBoxGroups.setAllowEdit(true);
		editableCheckedListBoxGroups.setShowCheckBoxes(false);
		// Both lists use an item limit of 1, show remove buttons and hide check boxes.
		editableCheckedListBoxGroups.setItemLimit(1);
		return editableCheckedListBoxGroups;
	}
	
	private EditableCheckedListBox createEditableCheckedListBoxGroupValues()
	{
		EditableCheckedListBox editableCheckedListBoxGroupValues = new EditableCheckedListBox(); 
        groupValuesList = editableCheckedListBoxGroupValues;
	    
		editableCheckedListBoxGroupValues.applyStyleSheetSkin(getPage());
		editableCheckedListBoxGroupValues.setID("m_editableCheckedListBoxGroupValues");
		editableCheckedListBoxGroupValues.setWidth(new Unit( 123.0, 1));
		editableCheckedListBoxGroupValues.setHeight(new Unit( 120.0, 1));
		editableCheckedListBoxGroupValues.setAutoPostBack(true);
		editableCheckedListBoxGroupValues.setShowRemoveButtons(true);
		// This is the only setting that differs from the groups list: editing is turned off here.
		editableCheckedListBoxGroupValues.setAllowEdit(false);
		editableCheckedListBoxGroupValues.setShowCheckBoxes(false);
		editableCheckedListBoxGroupValues.setItemLimit(1);
		return editableCheckedListBoxGroupValues;
	}
	
	/**
	 * Both label helpers set only the skin and the ID; no text is set in this class.
	 */
	private TextLabel createLabelGroupTitle()
	{
		TextLabel labelGroupTitle = new TextLabel(); 
        groupTitleLabel = labelGroupTitle;
	    
		labelGroupTitle.applyStyleSheetSkin(getPage());
		labelGroupTitle.setID("m_labelGroupTitle");
		return labelGroupTitle;
	}
	
	private TextLabel createLabelGroupValues()
	{
		TextLabel labelGroupValues = new TextLabel(); 
        groupValuesLabel = labelGroupValues;
	    
		labelGroupValues.applyStyleSheetSkin(getPage());
		labelGroupValues.setID("m_labelGroupValues");
		return labelGroupValues;
	}
	
	// Adds the literal markup and the child controls in page order.
	private void renderControls(usercontrols_stringlistofvaluesgroupmembershipusercontrol_ascx control)
	{
		((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n<div style=\"position:relative; width:273px;height:30px;\">\r\n    <div style=\"position:absolute; top:9px; left:9px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createLabelGroupTitle());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:9px; left:141px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createLabelGroupValues());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:120px;\">\r\n    <div style=\"position:absolute; top:0px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createEditableCheckedListBoxGroups());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:0px; left:141px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createEditableCheckedListBoxGroupValues());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>"));  
	}

	@Override
	protected void FrameworkInitialize()
	{
		// The base setup runs first. renderControls must run once per instance, because a second
		// run would add duplicate children with the same IDs.
		super.FrameworkInitialize();

		// Passing this means the fields set by the helpers and the children added by
		// renderControls belong to the same control.
		renderControls(this);
	}
	
	
	public static Assembly GetAssembly()
	{
		// A new BelneVo_WebForms_Data_8_Lib is built on every call.
		return new BelneVo_WebForms_Data_8_Lib();
	}
}
