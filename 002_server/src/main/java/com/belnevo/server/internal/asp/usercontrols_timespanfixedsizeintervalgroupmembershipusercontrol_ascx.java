/*
 * Builds the time-span fixed-size interval group editor. FrameworkInitialize runs the base setup
 * and then renderControls, which first adds a nested group membership user control and then two
 * rows for origin and size. Each row is a 273px by 34px relative div with a label at left 9px and
 * a time-span editor at left 110px. The create helpers store each control in an inherited field
 * before configuring it, so the fields and the rendered children are the same objects.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.TimeSpanFixedSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.HostData;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.ParserAccessor;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_timespanfixedsizeintervalgroupmembershipusercontrol_ascx 
	extends TimeSpanFixedSizeIntervalGroupMembershipUserControl
{
	/**
	 * Static and shared. The first construction sets it to true, and it stays true for all later
	 * instances.
	 */
	static private boolean m_bGeneric = false;

	public usercontrols_timespanfixedsizeintervalgroupmembershipusercontrol_ascx() {
		super.setVirtualPath("~/UserControls/TimeSpanFixedSizeIntervalGroupMembershipUserControl.ascx");
		if( !m_bGeneric )
		{
			m_bGeneric = true;
		}
	}
	
	protected HostContext getHostContext() {
		return getContext().getHostContext();
	}
	
	protected HostData getHostData() {
		// The cast through Object bypasses the compile-time type check, so a wrong type throws
		// ClassCastException here.
		return (HostData)(Object)getContext().getHostData();
	}
		
	
	private usercontrols_groupmembershipusercontrol_ascx createGroupMembership()
	{
		// The nested control is built with its constructor rather than loaded from markup, so it
		// is tied to this control's page below before it gets its ID.
		usercontrols_groupmembershipusercontrol_ascx membershipControl = new usercontrols_groupmembershipusercontrol_ascx();
	    groupMembershipControl = membershipControl;
	    
		membershipControl.initializeAsUserControl(getPage());
		membershipControl.setID("m_groupMembership");
		return membershipControl;
	}
	
	/**
	 * The label helpers set only the skin and the ID; no label text is set here.
	 */
	private TextLabel createLabelOrigin()
	{
		TextLabel labelOrigin = new TextLabel();
        originLabel = labelOrigin;

		labelOrigin.applyStyleSheetSkin(getPage());
		labelOrigin.setID("m_labelOrigin");
		return labelOrigin;
	}
	
	private TextLabel createLabelSize()
	{
		TextLabel labelSize = new TextLabel(); 
	    sizeLabel = labelSize;
	    
		labelSize.applyStyleSheetSkin(getPage());
		labelSize.setID("m_labelSize");
		return labelSize;
	}
	
	private TimeSpanEdit createTimeSpanEditOrigin()
	{
		TimeSpanEdit timeSpanEditOrigin = new TimeSpanEdit();
		originEdit = timeSpanEditOrigin;

		timeSpanEditOrigin.applyStyleSheetSkin(getPage());
		timeSpanEditOrigin.setID("m_timeSpanEditUserControlOrigin");
		// Both time-span editors use mode 1. Neither is disabled, and unlike the numeric and text
		// editors neither gets an explicit width.
		timeSpanEditOrigin.setMode(1);
		return timeSpanEditOrigin;
	}
	
	private TimeSpanEdit createTimeSpanEditSize()
	{
		TimeSpanEdit timeSpanEditSize = new TimeSpanEdit(); 
	    sizeEdit = timeSpanEditSize;
	    
		timeSpanEditSize.applyStyleSheetSkin(getPage());
		timeSpanEditSize.setID("m_timeSpanEditUserControlSize");
		timeSpanEditSize.setMode( 1 );
		return timeSpanEditSize;
	}
	
	// Adds the literal markup and the child controls in page order.
	private void renderControls(usercontrols_timespanfixedsizeintervalgroupmembershipusercontrol_ascx control)
	{
		((ParserAccessor)control).addParsedSubObject(createGroupMembership());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelOrigin());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createTimeSpanEditOrigin());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));

	    ((ParserAccessor)control).addParsedSubObject(createLabelSize());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
	    ((ParserAccessor)control).addParsedSubObject(createTimeSpanEditSize());
	    ((ParserAccessor)control).addParsedSubObject( new LiteralText("\r\n    </div> \r\n</div>"));   
	}

	@Override
	protected void FrameworkInitialize()
	{
		// The base setup must come first. renderControls then adds the nested membership control
		// before any markup, so it renders above the origin and size rows.
		super.FrameworkInitialize();

		// Passing this keeps the fields set by the helpers and the added children on the same
		// instance.
		renderControls(this);
	}
	
	
	public static Assembly GetAssembly()
	{
		// Each call returns a new BelneVo_WebForms_Data_8_Lib, so results are never the same
		// object.
		return new BelneVo_WebForms_Data_8_Lib();
	}
}
