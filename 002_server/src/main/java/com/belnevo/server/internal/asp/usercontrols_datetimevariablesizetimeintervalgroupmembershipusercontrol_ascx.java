/*
 * Builds the child controls of a form for a variable-size date-time interval in a group, as a
 * stack of fixed-size HTML rows. The rows hold an origin date picker, an empty interval-edit
 * container, a disabled group title box, a disabled size time-span editor, an interval range label
 * and a delete button. When the framework calls FrameworkInitialize, the base initialization runs
 * first, then buildLayout calls the create methods in row order and puts literal HTML between
 * them. Each create method stores its new control in an inherited field before configuring it, so
 * the control stays reachable through that field after layout.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeVariableSizeTimeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.RequestState;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.AttributeAccessor;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;

/**
 * Each instance gets its own children, because every create method makes a new control and assigns
 * it to an instance field.
 */
public class usercontrols_datetimevariablesizetimeintervalgroupmembershipusercontrol_ascx extends DateTimeVariableSizeTimeIntervalGroupMembershipUserControl{
	 private static boolean initialized = false;
	   
	    public usercontrols_datetimevariablesizetimeintervalgroupmembershipusercontrol_ascx(){
	            
	       // The virtual path is set before any child exists, since children are only created
	       // later, in FrameworkInitialize.
	       super.setVirtualPath("~/UserControls/DateTimeVariableSizeTimeIntervalGroupMembershipUserControl.ascx");	

	            if(!initialized){		           
	               initialized = true;
	            }
	        }
	   
	      protected RenderContext getRenderContext()     {
		       // Delegates to getContext() on every call with nothing cached, so the result
		       // follows whatever context the control has at the time of the call.
		       return this.getContext().renderContext();
		   } 
	   
	      protected RequestState getRequestState()     {
	          // Casting through Object removes the compile-time type check, so a value that is not
	          // a RequestState fails only at run time, with a ClassCastException.
	          return (RequestState)(Object)this.getContext().requestState();
	      } 

				    	/**
				    	 * The button is stored in deleteButton, so that field is the base class's
				    	 * only handle on it.
				    	 */
				    	private Button createDeleteButton(){
				    		Button obj = new Button();
				    		 deleteButton = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_buttonDelete");
				    		 obj.setText("Delete interval");
				    		 // The same Unit(153.0, 1) width is given to the origin picker, the
				    		 // range label, the title box and the size editor, so every control in
				    		 // the right-hand column has the same width.
				    		 obj.setWidth(new Unit(153.0, 1));
				    		 // Returning false from the client-side click handler cancels the
				    		 // browser's default action for this button, so clicking it does not
				    		 // submit the form.
				    		 obj.setOnClientClick("return false;");
				    		 return obj;
				    	}		
				    	private DateTimePicker createOriginPicker(){
				    		DateTimePicker obj = new DateTimePicker();
				    		 // The origin picker is held in timePicker, so code that reads the
				    		 // origin value must go through that field.
				    		 timePicker = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_datePickerOrigin");
				    		 obj.setWidth(new Unit(153.0, 1));
				    		 obj.setMode(1);
				    		 return obj;
				    	}		
				    	private ControlReference createIntervalEditContainer(){
				    		// Unlike the other children, it gets no template owner and no width,
				    		// only a raw style attribute.
				    		ControlReference obj = new ControlReference("div");
				    		 // Created empty and reachable only as intervalContainer; its inline
				    		 // left:9px matches the label offset used in the other rows.
				    		 intervalContainer = obj;
				    		 obj.setID("m_intervalEditContainer");
				    		 ((AttributeAccessor)obj).setAttribute("style","position:absolute; left:9px;");
				    		 return obj;
				    	}		
				    	private TextLabel createGroupSizeLabel(){
				    		TextLabel obj = new TextLabel();
				    		 groupSizeLabel = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_labelGroupSize");
				    		 return obj;
				    	}		
				    	private TextLabel createGroupTitleLabel(){
				    		TextLabel obj = new TextLabel();
				    		 groupTitleLabel = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_labelGroupTitle");
				    		 return obj;
				    	}		
				    	private TextLabel createIntervalRangeLabel(){
				    		TextLabel obj = new TextLabel();
				    		 rangeLabel = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_labelIntervalRange");
				    		 obj.setWidth(new Unit(153.0, 1));
				    		 ((AttributeAccessor)obj).setAttribute("style","text-align:center");
				    		 return obj;
				    	}		
				    	private TextLabel createOriginLabel(){
				    		TextLabel obj = new TextLabel();
				    		 originLabel = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_labelOrigin");
				    		 return obj;
				    	}		
				    	private TextBox createGroupTitleTextBox(){
				    		TextBox obj = new TextBox();
				    		 titleTextBox = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_textBoxGroupTitle");
				    		 obj.setWidth(new Unit(153.0, 1));
				    		 // Disabled, so the group title is shown in this form but cannot be
				    		 // typed into.
				    		 obj.setEnabled(false);
				    		 return obj;
				    	}		
				    	private TimeSpanEdit createSizeTimeSpanEdit(){
				    		TimeSpanEdit obj = new TimeSpanEdit();
				    		 sizeEdit = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_timeSpanEditUserControlSize");
				    		 obj.setFormat("h:m:s");
				    		 obj.setWidth(new Unit(153.0, 1));
				    		 // Disabled like the title box, so both group rows only display their
				    		 // values here.
				    		 obj.setEnabled(false);
				    		 obj.setMode(1);
				    		 return obj;
				    	}		
						/**
						 * The literal fragments open a div in one call and close it in a later
						 * one, so the order of these calls is the order of the markup: moving or
						 * dropping one call leaves unbalanced tags. Each row is a relative div 273
						 * wide and 34 high, with the label div at top 13, left 9 and the input div
						 * at top 8, left 110. The label therefore sits 5 lower than its input, and
						 * the input column starts 101 to the right of the label. The range and
						 * delete rows have only the input div, so their controls line up under the
						 * inputs. The interval row wraps the container directly.
						 */
						private void buildLayout(usercontrols_datetimevariablesizetimeintervalgroupmembershipusercontrol_ascx ctrl){	
																				((ControlContainer)ctrl).addControl(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createOriginLabel());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createOriginPicker());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    "));
																								((ControlContainer)ctrl).addControl(createIntervalEditContainer());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createGroupTitleLabel());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createGroupTitleTextBox());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createGroupSizeLabel());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createSizeTimeSpanEdit());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createIntervalRangeLabel());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
																								((ControlContainer)ctrl).addControl(createDeleteButton());
																								((ControlContainer)ctrl).addControl(new LiteralText("\r\n    </div> \r\n</div>"));
	       	}
	       	
	       	@Override
	       	protected void FrameworkInitialize() { 
	       		// The base initialization finishes before any child is created, so the fields set
	       		// by the create methods are not yet assigned by this class while
	       		// super.FrameworkInitialize runs.
	       		super.FrameworkInitialize();	       		
	       		buildLayout(this);
	       	}

	   		/**
	   		 * Returns a new instance on every call, so callers never share one object.
	   		 */
	   		public static Assembly GetAssembly(){
	   			   return new BelneVo_WebForms_Data_8_Lib();
	   		}

}
