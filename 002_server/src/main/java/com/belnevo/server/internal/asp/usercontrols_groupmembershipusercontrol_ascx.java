/*
 * Builds a one-row group membership form: a title label on the left and a nested macro editor on
 * the right. FrameworkInitialize runs the base initialization, then buildLayout creates both
 * children, stores them in inherited fields and adds them between literal HTML fragments. Other
 * forms embed this control as their first child, so this row renders above their own rows.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.GroupMembershipUserControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.RequestState;
import com.belnevo.sfxnet.internal.AttributeAccessor;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_groupmembershipusercontrol_ascx extends GroupMembershipUserControl{
	 private static boolean initialized = false;
	   
	    public usercontrols_groupmembershipusercontrol_ascx(){
	            
	       // Set before any child is made; children come only from FrameworkInitialize.
	       super.setVirtualPath("~/UserControls/GroupMembershipUserControl.ascx");	

	            if(!initialized){		           
	               initialized = true;
	            }
	        }
	   
	      protected RenderContext getRenderContext()     {
		       return this.getContext().renderContext();
		   } 
	   
	      protected RequestState getRequestState()     {
	          // A cast through Object is checked only at run time, so a value of another type
	          // throws a ClassCastException.
	          return (RequestState)(Object)this.getContext().requestState();
	      } 

				    	private TextLabel createTitleLabel(){
				    		TextLabel obj = new TextLabel();
				    		 titleLabel = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_labelTitle");
				    		 return obj;
				    	}		
				    	private usercontrols_macroeditusercontrol_ascx createMacroEdit(){
				    		usercontrols_macroeditusercontrol_ascx obj = new usercontrols_macroeditusercontrol_ascx();
				    		 macroEditor = obj;
				    		 // Binding to the page makes the nested editor run its own
				    		 // initialization, which adds its text box.
				    		 obj.initializeAsUserControl(getPage());
				    		 obj.setID("m_macroEditTitle");
				    		 ((AttributeAccessor)obj).setAttribute("Width","153px");
				    		 return obj;
				    	}		
						/**
						 * The label div sits at top 13, left 9 and the editor div at top 8, left
						 * 110, inside a row 273 by 34. Each fragment closes tags opened by the one
						 * before it, so the calls must keep this order.
						 */
						private void buildLayout(usercontrols_groupmembershipusercontrol_ascx ctrl){	
																				((ControlContainer)ctrl).addControl(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createTitleLabel());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n\t    "));
																								((ControlContainer)ctrl).addControl(createMacroEdit());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>"));
	       	}
	       	
	       	@Override
	       	protected void FrameworkInitialize() { 
	       		// The base runs first, so the two fields are assigned only after it returns.
	       		super.FrameworkInitialize();	       		
	       		buildLayout(this);
	       	}

	   		public static Assembly GetAssembly(){
	   			   return new BelneVo_WebForms_Data_8_Lib();
	   		}

}
