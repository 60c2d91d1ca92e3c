/*
 * Builds a numeric fixed-size interval membership form: a nested group membership control first,
 * then an origin row and a size row, each with a label and a numeric up-down control.
 * FrameworkInitialize runs the base initialization and then buildLayout, which calls the create
 * methods in document order. Each create method stores its control in an inherited field before
 * configuring it, so both up-down controls and both labels stay reachable through those fields.
 * The context getters delegate to the current context on each call and cache nothing.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.NumericFixedSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.RequestState;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_numericfixedsizeintervalgroupmembershipusercontrol_ascx extends NumericFixedSizeIntervalGroupMembershipUserControl{
	 private static boolean initialized = false;
	   
	    public usercontrols_numericfixedsizeintervalgroupmembershipusercontrol_ascx(){
	            
	       // The path is set before any child is created; children exist only once
	       // FrameworkInitialize has run.
	       super.setVirtualPath("~/UserControls/NumericFixedSizeIntervalGroupMembershipUserControl.ascx");	

	            if(!initialized){		           
	               initialized = true;
	            }
	        }
	   
	      protected RenderContext getRenderContext()     {
		       return this.getContext().renderContext();
		   } 
	   
	      protected RequestState getRequestState()     {
	          // Going through Object defers the type check to run time, so a non-RequestState
	          // value throws a ClassCastException.
	          return (RequestState)(Object)this.getContext().requestState();
	      } 

				    	private usercontrols_groupmembershipusercontrol_ascx createGroupMembership(){
				    		usercontrols_groupmembershipusercontrol_ascx obj = new usercontrols_groupmembershipusercontrol_ascx();
				    		 // As in the week-of-month form, the nested control builds its own
				    		 // children when it joins the page here.
				    		 groupMembershipControl = obj;
				    		 obj.initializeAsUserControl(getPage());
				    		 // The nested control gets a page binding instead of the template
				    		 // owner that the labels and up-down controls receive.
				    		 obj.setID("m_groupMembership");
				    		 return obj;
				    	}		
				    	private TextLabel createOriginLabel(){
				    		TextLabel obj = new TextLabel();
				    		 originLabel = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_labelOrigin");
				    		 return obj;
				    	}		
				    	private TextLabel createSizeLabel(){
				    		TextLabel obj = new TextLabel();
				    		 sizeLabel = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_labelSize");
				    		 return obj;
				    	}		
				    	private NumericUpDown createOriginNumericUpDown(){
				    		NumericUpDown obj = new NumericUpDown();
				    		 originUpDown = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_numericUpDownOrigin");
				    		 obj.setWidth(new Unit(153.0, 1));
				    		 // Both up-down controls get the same Unit(153.0, 1) width and the
				    		 // same mode value, so the origin and size inputs match.
				    		 obj.setMode(1);
				    		 return obj;
				    	}		
				    	/**
				    	 * Mirrors the origin up-down in every setting except its ID and the field
				    	 * it is stored in, so a change to one input's configuration usually has to
				    	 * be made to both.
				    	 */
				    	private NumericUpDown createSizeNumericUpDown(){
				    		NumericUpDown obj = new NumericUpDown();
				    		 sizeUpDown = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_numericUpDownSize");
				    		 obj.setWidth(new Unit(153.0, 1));
				    		 obj.setMode(1);
				    		 return obj;
				    	}		
						/**
						 * The nested control goes first, with no wrapping markup, then two rows
						 * 273 wide and 34 high. In each row the label div is at top 13, left 9 and
						 * the input div at top 8, left 110, so a label sits 5 lower than its
						 * input. Fragments open and close divs across calls, so reordering the
						 * calls breaks the markup.
						 */
						private void buildLayout(usercontrols_numericfixedsizeintervalgroupmembershipusercontrol_ascx ctrl){	
																				((ControlContainer)ctrl).addControl(createGroupMembership());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createOriginLabel());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createOriginNumericUpDown());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createSizeLabel());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createSizeNumericUpDown());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>"));
	       	}
	       	
	       	@Override
	       	protected void FrameworkInitialize() { 
	       		// The base initialization completes before any child exists, so this class assigns
	       		// the inherited fields only after super returns.
	       		super.FrameworkInitialize();	       		
	       		buildLayout(this);
	       	}

	   		/**
	   		 * Returns a new object on each call rather than a shared one.
	   		 */
	   		public static Assembly GetAssembly(){
	   			   return new BelneVo_WebForms_Data_8_Lib();
	   		}

}
