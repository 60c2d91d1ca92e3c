/*
 * Builds an HTML error block by filling placeholder comments in string templates, and writes it to
 * an HtmlTextWriter in one call. Each template and CSS class has a default that its getter
 * produces while the field is null, so setting a field back to null restores the default. The
 * default templates read the CSS-class getters each time they are built, so a class change takes
 * effect without touching the templates. render first expands the optional details section from
 * the per-item template, then fills title, description, icon and details in the main template.
 * _shallowCopyFrom copies every configurable field, including nulls that stand for defaults.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.CharBuffer;

public class ErrorRenderer extends Object
{
	/*! <internal/>*/
	public static final String DESCRIPTION_PLACEHOLDER = "<!--DESCRIPTION-->";
	/*! <internal/>*/
	public static final String DETAILS_PLACEHOLDER = "<!--DETAILS-->";
	/*! <internal/>*/
	public static final String ICON_PLACEHOLDER = "<!--ICON-->";
	/*! <internal/>*/
	public static final String TITLE_PLACEHOLDER = "<!--TITLE-->";

	private String icon = null;
	
	public String getIcon()
	{
		return this.icon;
	}
	
	public void setIcon(String value)
	{
		this.icon = value;
	}
	
	private String cssClass = null;

	public String getCssClass()
	{
		return (this.cssClass == null) ? "SFXRoot SFXErrorContainer" : this.cssClass;
	}

	public void setCssClass(String value)
	{
		this.cssClass = value;
	}
	
	private String template = null;

	public String getTemplate()
	{
		// The default main template is a two-column table, with the icon on the left, the bold
		// title and description on the right, and a full-width row for details; a custom template
		// gets only the placeholders it contains filled.
		return (this.template == null) ? com.belnevo.sfxnet.System.String.format("<table class=\"{0}\"><tr><td valign=\"top\">{1}</td><td valign=\"top\"><p><b>{2}</b>: {3}</p></td></tr><tr><td colspan=\"2\">{4}</td></tr></table>", new Object[] { com.belnevo.sfxnet.System.String.box(getCssClass()), com.belnevo.sfxnet.System.String.box(ErrorRenderer.ICON_PLACEHOLDER), com.belnevo.sfxnet.System.String.box(ErrorRenderer.TITLE_PLACEHOLDER), com.belnevo.sfxnet.System.String.box(ErrorRenderer.DESCRIPTION_PLACEHOLDER), com.belnevo.sfxnet.System.String.box(ErrorRenderer.DETAILS_PLACEHOLDER) }) : this.template; 
	}
	
	public void setTemplate(String value)
	{
		this.template = value;
	}
	
	private String detailContainerCssClass = null;

	public String getDetailContainerCssClass()
	{
		return (this.detailContainerCssClass == null) ? "SFXRoot SFXErrorDetailContainer" : this.detailContainerCssClass;
	}

	public void setDetailContainerCssClass(String value)
	{
		this.detailContainerCssClass = value;
	}
	
	private String detailItemCssClass = null;

	public String getDetailItemCssClass()
	{
		return (this.detailItemCssClass == null) ? "SFXRoot SFXErrorDetailItem" : this.detailItemCssClass;
	}

	public void setDetailItemCssClass(String value)
	{
		this.detailItemCssClass = value;
	}
	
	private String detailItemTemplate = null;

	public String getDetailItemTemplate()
	{
		// Each detail item reuses DESCRIPTION_PLACEHOLDER as its text slot; render fills it with
		// the item text before the main description replace runs.
		return (this.detailItemTemplate == null) ? com.belnevo.sfxnet.System.String.format("<p class=\"{0}\">{1}</p>", new Object[] { com.belnevo.sfxnet.System.String.box(getDetailItemCssClass()), com.belnevo.sfxnet.System.String.box(ErrorRenderer.DESCRIPTION_PLACEHOLDER) }) : this.detailItemTemplate;
	}
	
	public void setDetailItemTemplate(String value)
	{
		this.detailItemTemplate = value;
	}
	
	private String detailsTemplate = null;

	public String getDetailsTemplate()
	{
		// Doubled braces escape the format syntax so the inline script keeps literal braces; the
		// link toggles the visibility of the div after its paragraph, which starts hidden.
		return (this.detailsTemplate == null) ? com.belnevo.sfxnet.System.String.format("<p><a href=\"javascript:;\" onclick=\"javascript:var divstyle = this.parentElement.nextSibling.style; if (divstyle.visibility=='hidden') {{ divstyle.visibility='visible'; this.innerText='Hide details';}} else {{ divstyle.visibility='hidden'; this.innerText='Show details'; }}\">Show details</a></p><div style=\"visibility:hidden;\"><div class=\"{0}\">{1}</div></div>", new Object[] { com.belnevo.sfxnet.System.String.box(getDetailContainerCssClass()), com.belnevo.sfxnet.System.String.box(ErrorRenderer.DETAILS_PLACEHOLDER) }) : this.detailsTemplate;
	}
	
	public void setDetailsTemplate(String value)
	{
		this.detailsTemplate = value;
	}
	
	public void render(HtmlTextWriter htmlWriter, String title, String description, ICollection<String> details)
	{
		CharBuffer buffer = new CharBuffer();
		String template = this.getTemplate();
		String detailString = "";
		
		// With null or empty details, DETAILS_PLACEHOLDER stays in the template and is later
		// replaced by the empty detailString, so no details section or toggle link appears.
		if (details != null && details.getCount() > 0)
		{
			// The details wrapper is spliced in first, so its own DETAILS_PLACEHOLDER becomes the
			// slot for the joined item list.
			template = com.belnevo.sfxnet.System.String.replace(template, ErrorRenderer.DETAILS_PLACEHOLDER, this.getDetailsTemplate());
			
			IEnumerator<String> detailEnum = ((IEnumerable<String>)details).getEnumerator();
			while (detailEnum.moveNext())
			{
				String det = detailEnum.getCurrent();

				// Items are joined in enumeration order with no separator; e.g. details "a" and
				// "b" give two consecutive paragraphs.
				buffer.append(com.belnevo.sfxnet.System.String.replace(this.getDetailItemTemplate(), ErrorRenderer.DESCRIPTION_PLACEHOLDER, det));
			}
				
			detailString = buffer.ToString();
			// The buffer is emptied so the same instance can assemble the final block.
			buffer.setLength(0);
		}
		
		buffer.append(template);
		
		buffer.replace(ErrorRenderer.TITLE_PLACEHOLDER, title);
		buffer.replace(ErrorRenderer.DESCRIPTION_PLACEHOLDER, description);
		
		// An img tag is emitted only for a non-empty icon; otherwise the icon cell is left blank.
		buffer.replace(ErrorRenderer.ICON_PLACEHOLDER, com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getIcon()) ? "" : com.belnevo.sfxnet.System.String.format("<img src=\"{0}\" />", new Object[] { com.belnevo.sfxnet.System.String.box(this.getIcon())}));
		
		// Details go in last, so text inside a detail item is never scanned by the title,
		// description or icon replacements.
		buffer.replace(ErrorRenderer.DETAILS_PLACEHOLDER, detailString);
		
		// Nothing reaches the writer until every placeholder has been replaced.
		htmlWriter.write(buffer.ToString());
	}

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
   public static Assembly GetAssembly()
   {
      return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
   }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
   @Override
   public Object _shallowCopyFrom(Object source)
   {
      super._shallowCopyFrom((ErrorRenderer)source);
      
      this.icon = ((ErrorRenderer)source).icon;
      this.cssClass = ((ErrorRenderer)source).cssClass;
      this.template = ((ErrorRenderer)source).template;
      this.detailContainerCssClass = ((ErrorRenderer)source).detailContainerCssClass;
      this.detailItemCssClass = ((ErrorRenderer)source).detailItemCssClass;
      this.detailItemTemplate = ((ErrorRenderer)source).detailItemTemplate;
      this.detailsTemplate = ((ErrorRenderer)source).detailsTemplate;
      
      return this;
   }
}
