/*
 * Builds a macro editor whose only child is a single text box, which is added with no surrounding
 * markup. FrameworkInitialize runs the base initialization, then buildLayout creates the text box
 * and stores it in the inherited textBox field.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.MacroEditUserControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.RequestState;
import com.belnevo.sfxnet.internal.AttributeAccessor;
import com.belnevo.sfxnet.internal.ControlContainer;

public class usercontrols_macroeditusercontrol_ascx extends MacroEditUserControl{
	 private static boolean initialized = false;
	   
	    public usercontrols_macroeditusercontrol_ascx(){
	            
	       // Set before the text box exists, since it is created only in FrameworkInitialize.
	       super.setVirtualPath("~/UserControls/MacroEditUserControl.ascx");	

	            if(!initialized){		           
	               initialized = true;
	            }
	        }
	   
	      protected RenderContext getRenderContext()     {
		       return this.getContext().renderContext();
		   } 
	   
	      protected RequestState getRequestState()     {
	          return (RequestState)(Object)this.getContext().requestState();
	      } 

				    	private TextBox createTextBox(){
				    		TextBox obj = new TextBox();
				    		 textBox = obj;
				    		 obj.setTemplateOwner(getTemplateOwner());
				    		 obj.setID("m_textBox");
				    		 // This width uses unit code 7, unlike the 153 width with code 1 used
				    		 // in the other forms, so it is not measured in the same terms as
				    		 // those widths.
				    		 obj.setWidth(new Unit(100.0, 7));
				    		 ((AttributeAccessor)obj).setAttribute("autocomplete","off");
				    		 return obj;
				    	}		
						/**
						 * Adds only the text box, with no literal HTML, so the enclosing form
						 * supplies all of the layout around it.
						 */
						private void buildLayout(usercontrols_macroeditusercontrol_ascx ctrl){	
																				((ControlContainer)ctrl).addControl(createTextBox());
	       	}
	       	
	       	@Override
	       	protected void FrameworkInitialize() { 
	       		// The text box is created only after the base initialization returns.
	       		super.FrameworkInitialize();	       		
	       		buildLayout(this);
	       	}

	   		public static Assembly GetAssembly(){
	   			   return new BelneVo_WebForms_Data_8_Lib();
	   		}

}
