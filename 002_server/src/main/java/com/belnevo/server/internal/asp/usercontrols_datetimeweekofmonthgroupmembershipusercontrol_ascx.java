/*
 * Builds a week-of-month membership form: a nested group membership control on top, then two rows,
 * each holding one checkbox, to merge months and to merge years. FrameworkInitialize runs the base
 * initialization and then buildLayout, which creates each child, stores it in an inherited field
 * and adds it in document order. The context getters delegate to the current context on each call.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeWeekOfMonthGroupMembershipUserControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.RequestState;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;

public class usercontrols_datetimeweekofmonthgroupmembershipusercontrol_ascx extends DateTimeWeekOfMonthGroupMembershipUserControl{
	 private static boolean initialized = false;
	   
	    public usercontrols_datetimeweekofmonthgroupmembershipusercontrol_ascx(){
	            
	       // The path is set before children exist; they are created only when FrameworkInitialize
	       // runs.
	       super.setVirtualPath("~/UserControls/DateTimeWeekOfMonthGroupMembershipUserControl.ascx");	

	            if(!initialized){		           
	               initialized = true;
	            }
	        }
	   
	      protected RenderContext getRenderContext()     {
		       return this.getContext().renderContext();
		   } 
	   
	      protected RequestState getRequestState()     {
	          // The cast through Object is checked only at run time, so a wrong type surfaces as a
	          // ClassCastException here.
	          return (RequestState)(Object)this.getContext().requestState();
	      } 

				    	private usercontrols_groupmembershipusercontrol_ascx createGroupMembership(){
				    		usercontrols_groupmembershipusercontrol_ascx obj = new usercontrols_groupmembershipusercontrol_ascx();
				    		 // The nested control builds its own label and macro editor in its own
				    		 // FrameworkInitialize, run when it joins the page here.
				    		 groupMembershipControl = obj;
				    		 // The nested control is bound to this control's page instead of
				    		 // getting a template owner, which the two checkboxes do get.
				    		 obj.initializeAsUserControl(getPage());
				    		 obj.setID("m_groupMembership");
				    		 return obj;
				    	}		
				    	private CheckBox createMergeMonthsCheckBox(){
				    		CheckBox obj = new CheckBox();
				    		 mergeMonthsCheckBox = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_mergeMonthsCheckBox");
				    		 // Each checkbox carries its own caption text, so these rows need no
				    		 // separate label controls.
				    		 obj.setText("Merge Months");
				    		 return obj;
				    	}		
				    	private CheckBox createMergeYearsCheckBox(){
				    		CheckBox obj = new CheckBox();
				    		 mergeYearsCheckBox = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_mergeYearsCheckBox");
				    		 obj.setText("Merge Years");
				    		 return obj;
				    	}		
						/**
						 * The group membership control is added first, with no wrapping HTML, so
						 * its own row renders above the checkbox rows. The checkbox divs sit at
						 * left 7 rather than the left 9 the label rows use elsewhere, and each row
						 * is again 273 by 34. Literal fragments span calls, so the order of the
						 * calls must stay as it is.
						 */
						private void buildLayout(usercontrols_datetimeweekofmonthgroupmembershipusercontrol_ascx ctrl){	
																				((ControlContainer)ctrl).addControl(createGroupMembership());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:7px;\"> \r\n        "));
																								((ControlContainer)ctrl).addControl(createMergeMonthsCheckBox());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:7px;\"> \r\n        "));
																								((ControlContainer)ctrl).addControl(createMergeYearsCheckBox());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n</div>"));
	       	}
	       	
	       	@Override
	       	protected void FrameworkInitialize() { 
	       		// Base initialization runs before the children are built, so the inherited fields
	       		// are assigned only after it returns.
	       		super.FrameworkInitialize();	       		
	       		buildLayout(this);
	       	}

	   		/**
	   		 * Each call returns a new instance.
	   		 */
	   		public static Assembly GetAssembly(){
	   			   return new BelneVo_WebForms_Data_8_Lib();
	   		}

}
