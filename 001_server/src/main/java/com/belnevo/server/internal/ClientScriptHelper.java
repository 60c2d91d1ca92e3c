/*
 * Produces the client-side pieces of the Ajax web controls: JSON for the font dialog, script
 * templates that create controls, key names for per-control state, and the HTML wrapper around a
 * control and its behaviors. State keys come from the control's unique id, so each getter and
 * setter pair uses the same key. Two framework methods are found by reflection once and kept in
 * static fields. preRenderRecursive guards its lookup with preRenderLock.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.FontInfo;
import com.belnevo.server.internal.Internal.Ajax.TemplatedControlResponse;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.Base64Encoder;
import com.belnevo.sfxnet.internal.CssStyle;
import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.JsonSerializer;
import com.belnevo.sfxnet.internal.MethodRef;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.ScriptControlBase;
import com.belnevo.sfxnet.internal.ScriptException;
import com.belnevo.sfxnet.internal.ViewStateStore;
import com.belnevo.sfxnet.internal.WebControl;
import com.belnevo.sfxnet.internal.WebResourceProvider;

public final class ClientScriptHelper extends com.belnevo.sfxnet.System.Object {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully assigned MethodRef.
     */
    private static volatile MethodRef preRenderMethod = null;
    private static com.belnevo.sfxnet.System.Object preRenderLock = new com.belnevo.sfxnet.System.Object();
    
    public static String buildFontDialog(Font font, String controlId, String context) {
      List<String> fontFamilies = new List<String>();
  
        try {
            // A family is kept only when isStyleAvailable returns true for both style codes 7 and
            // 0.
            for (FontFamily fontFamily : FontFamily.getFamilies()) {
                if (fontFamily.isStyleAvailable(7) && fontFamily.isStyleAvailable(0)) {
                    fontFamilies.add(fontFamily.getName());
                }
            }
        } catch (FileException e) {
            // if the font families cannot be listed, add at least the Arial font
            fontFamilies.add("Arial");
        }
  
      FontInfo fontInfo = new FontInfo();
      fontInfo.fontFamilies = (String[])fontFamilies.toArray();
      fontInfo.family = font.getName();
      // The size is truncated by the cast, so a 10.5 point font is sent as 10.
      fontInfo.size = (int)font.getSize();
      fontInfo.isBold = font.isBold();
      fontInfo.isItalic = font.isItalic();
      fontInfo.isUnderline = font.isUnderline();
      fontInfo.controlId = controlId;
      fontInfo.context = context;
  
      JsonSerializer serializer = new JsonSerializer();
      String s = serializer.serialize(fontInfo);
      
      TemplatedControlResponse response = new TemplatedControlResponse();
      // The serialized FontInfo is inserted as the {0} argument, giving code of the form
      // "BelneVo.Ajax.FontDialog.initialize(this,{...})".
      response.initializationCode = com.belnevo.sfxnet.System.String.format(
          "BelneVo.Ajax.FontDialog.initialize(this,{0})", 
          new com.belnevo.sfxnet.System.Object[] {
          com.belnevo.sfxnet.System.String.box(s)});
    
      Stream stream = Assembly.getExecutingAssembly().getManifestResourceStream("Ajax.FontDialog.htm");
      // The buffer is sized from the stream length and filled by one read call starting at offset
      // 0.
      short[] buffer = new short[(int)stream.getLength()];
      stream.read(buffer, 0, buffer.length);
      stream.close();
      // The markup travels Base64-encoded, so the dialog HTML can sit inside a JSON string value.
      response.markup = Base64Encoder.getInstance().encode(buffer);

      // The response is serialized in turn, so the FontInfo JSON ends up as a string nested inside
      // initializationCode.
      return serializer.serialize(response);
    }
    
    /**
     * Returns "" for null or unrecognized names. Only {0} is replaced by controlName, and {{n}}
     * becomes {n}, leaving placeholders for a later format pass. For example, "TextBox" gives "var
     * {0}TextBox = BelneVo.Ajax.TextBox.create('{0}','{1}','{2}','{3}',{4});".
     */
    public static String getControlInitScript(String controlName) {
        String script = "";
        if (controlName != null) {
            if (com.belnevo.sfxnet.System.String.areEqual(controlName, "CheckBox") ||
                com.belnevo.sfxnet.System.String.areEqual(controlName, "RadioButton")) {
                // CheckBox and RadioButton share the CheckButton script object. For example,
                // "RadioButton" gives "var {0}RadioButton =
                // BelneVo.Ajax.CheckButton.create('{0}','{1}','{2}','{3}',{4});".
                script = com.belnevo.sfxnet.System.String.format(
                    "var {{0}}{0} = BelneVo.Ajax.CheckButton.create('{{0}}','{{1}}','{{2}}','{{3}}',{{4}});", 
                    new com.belnevo.sfxnet.System.Object[] {
                    com.belnevo.sfxnet.System.String.box(controlName)});
            } else if (com.belnevo.sfxnet.System.String.areEqual(controlName, "DropDownList") || 
                       com.belnevo.sfxnet.System.String.areEqual(controlName, "TextBox")) {
                script = com.belnevo.sfxnet.System.String.format(
                    "var {{0}}{0} = BelneVo.Ajax.{0}.create('{{0}}','{{1}}','{{2}}','{{3}}',{{4}});", 
                    new com.belnevo.sfxnet.System.Object[] {
                    com.belnevo.sfxnet.System.String.box(controlName)});
            } else if (com.belnevo.sfxnet.System.String.areEqual(controlName, "Button")) {
                // This template has no "var". For example, "Button" gives "{0}Button =
                // BelneVo.Ajax.ButtonControl.create(...);".
                script = com.belnevo.sfxnet.System.String.format(
                        "{{0}}{0} = BelneVo.Ajax.ButtonControl.create('{{0}}','{{1}}','{{2}}','{{3}}',{{4}});", 
                        new com.belnevo.sfxnet.System.Object[] {
                                com.belnevo.sfxnet.System.String.box(controlName)});
            }
      }
      return script;
    }

    private static String getPageAdapterKey(String controlId) {
        // Uses the invariant culture so the key does not depend on locale. For example, "Grid1"
        // gives "Grid1_PA".
        return com.belnevo.sfxnet.System.String.format(
            CultureInfo.getInvariantCulture(), 
            "{0}_PA", new com.belnevo.sfxnet.System.Object[] {
                com.belnevo.sfxnet.System.String.box(controlId)});
    }
    
    public static String getPageAdapterValue(WebControl control) {
        HttpRequest request = null;
        // Takes the request from the control's page first and falls back to the current request
        // event. The result is null when neither exists or when the state has no item under the
        // key.
        if (control.getPage() != null) {
            request = control.getPage().getRequest();
        } else if (HttpRequestEvent.getCurrent() != null) {
            request = HttpRequestEvent.getCurrent().getRequest();
        }
        String value = null;
        if (request != null) {
            value = request.getState().getItem(getPageAdapterKey(control.getUniqueId()));
        }
        return value;
    }
    
    public static String getViewStateKey(String controlId) {
        // For example, the unique id "Grid1" gives "__Grid1_VIEWSTATE".
        return com.belnevo.sfxnet.System.String.format(
                CultureInfo.getInvariantCulture(), 
                "__{0}_VIEWSTATE", 
                new com.belnevo.sfxnet.System.Object[] {
                    com.belnevo.sfxnet.System.String.box(controlId)});
    }
    
    public static String getViewStateValue(WebControl control) {
        String value = null;
        // There is no fallback to the current request here, so a control without a page always
        // yields null.
        if (control.getPage() != null) {
            value = control.getPage().getRequest().getState().getItem(getViewStateKey(control.getUniqueId()));
        }
        return value;
    }
    
    private static final String PRE_RENDER_METHOD_NAME = "PreRenderRecursiveInternal";
    private static MethodRef webResourceUrlMethod = null;

    public static String GetWebResourceUrl(Type type, String webResourceName) {
        // Found on the first call and then kept. The lookup matches a GetWebResourceUrl method on
        // WebResourceProvider whose parameters are (Type, String).
        if (webResourceUrlMethod == null) {
            webResourceUrlMethod = Type.of(WebResourceProvider.class)
                .getMethod("GetWebResourceUrl", 
                   40,
                   null, 
                   new Type[] {
                     Type.of(Type.class),
                     Type.of(com.belnevo.sfxnet.System.String.class)}, 
                   null);
        }
        // Invoked with a null target. The resource name is boxed going in and the result is
        // unboxed to a Java String.
        return com.belnevo.sfxnet.System.String.unbox(
                webResourceUrlMethod.invoke(null, 
                        new com.belnevo.sfxnet.System.Object[] {
                            type,
                            com.belnevo.sfxnet.System.String.box(webResourceName)}));
    }
    
    public static void preRenderRecursive(WebControl control) {
        // Double-checked: the unlocked test skips the lock once the method is known, and the test
        // inside the lock stops a second lookup by a thread that waited. The finally block
        // releases the lock even when getMethod throws.
        if (preRenderMethod == null) {
            Monitor.enter(preRenderLock);
            try {
                if (preRenderMethod == null) {
                    preRenderMethod = Type.of(WebControl.class)
                                          .getMethod(PRE_RENDER_METHOD_NAME, 52);
                }
            } finally {
                Monitor.exit(preRenderLock);
            }
        }
        // Runs the method on the given control with no arguments.
        preRenderMethod.invoke(control, null);
    }

    public static void setPageAdapterValue(WebControl control, String value) {
        // Writes under the same "<uniqueId>_PA" key that getPageAdapterValue reads.
        ViewStateStore.setValue(control, getPageAdapterKey(control.getUniqueId()), value);
    }    

    public static void setViewStateValue(WebControl control, String value) {
        ViewStateStore.setValue(control, getViewStateKey(control.getUniqueId()), value);
    }    
    
    public static void renderEmptyContainer(HtmlTextWriter writer) {
        // An empty id with no delegate writes only the empty span and the two empty divs, without
        // the satellite div.
        renderSatelliteContainer(writer, "", null);
    }
    
    public static void renderSatelliteContainer(HtmlTextWriter writer, String containerId, RenderDelegate satelliteContents) {
        // The output order is fixed: an empty span, an empty div, the optional satellite div, then
        // a closing empty div.
        writer.renderBeginTag("span");
        writer.renderEndTag();
        writer.renderBeginTag("div");
        writer.renderEndTag();
        if (satelliteContents != null) {
            writer.writeBeginTag("div");
            // For example, a containerId of "Menu1" gives the id "Menu1_Satellite". The delegate
            // then writes the div's body into the same writer.
            writer.writeAttribute("id", 
                com.belnevo.sfxnet.System.String.concat((Object) containerId, (Object) "_Satellite"));
            writer.write('>');
            satelliteContents.Invoke(writer);
            writer.writeEndTag("div");
        }
        writer.renderBeginTag("div");
        writer.renderEndTag();
    }

    public static void renderBehaviorContainer(HtmlTextWriter writer, String controlId, IEnumerable<AjaxBehavior> behaviors, ScriptControlBase control) {
        // An empty new-line string keeps the writer from emitting line breaks between the tags
        // written below.
        writer.setNewLine("");
        CssStyle style = (control != null) ? control.getStyle() : null;
        writer.writeBeginTag("div");
        writer.writeAttribute("id", com.belnevo.sfxnet.System.String.concat((Object) controlId, (Object) "_Container"));
        // unit type 1 is treated as not set
        boolean widthSet = control != null && control.getWidth().getType() != 1, heightSet = control != null && control.getHeight().getType() != 1;    
        // The current style width and height are saved before they are overwritten, so they can be
        // put back after rendering.
        String width = (style != null) ? style.getProperties().getValue("width") : null, height = (style != null) ? style.getProperties().getValue("height") : null;
        writer.writeAttribute("class", "SFXRoot");
        if (style != null)  {
          // style keys for position, left and top, matching the fallback style below
          style.getProperties().put(35, "relative");
          style.getProperties().put(39, "0px");
          // Key 21 receives the value just stored under key 39, so both carry "0px".
          style.getProperties().put(21, style.getProperties().getValueById(39));
          // A non-null style implies a non-null control, because the style came from that control.
          style.getProperties().put("height", control.getHeight().format(CultureInfo.getInvariantCulture()));
          style.getProperties().put("width", control.getWidth().format(CultureInfo.getInvariantCulture()));
          style.render(writer);
          // Only explicitly set sizes are restored. Otherwise the formatted values written above
          // stay in the control's style.
          if (widthSet)
              style.getProperties().put("width", width);
          if (heightSet)
              style.getProperties().put("height", height);
        } else
          writer.writeAttribute("style", "position:relative;left:0px;top:0px");
        writer.write('>');
        // The _Container div, the _CTC div and the _Control span are all left open, so the caller
        // must write their closing tags.
        writer.writeBeginTag("div");
        writer.writeAttribute("id", com.belnevo.sfxnet.System.String.concat((Object) controlId, (Object) "_CTC"));
        writer.write('>');
        writer.writeBeginTag("span");
        writer.writeAttribute("id", com.belnevo.sfxnet.System.String.concat((Object) controlId, (Object) "_Control"));
        // Behavior attributes are written before '>', so they land on the _Control span's start
        // tag.
        AjaxBehavior.Render(writer, behaviors);
        writer.write('>');
    }
    
    public static Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

    /**
     * Delegate over methods that take a single HtmlTextWriter, as renderSatelliteContainer
     * expects.
     */
    public static class RenderDelegate extends DelegateBase {

        protected RenderDelegate(RenderDelegate rhs) {
            super(rhs);
        }  
    
        public RenderDelegate(Object targetObject, String methodName) {
            super(targetObject, methodName, 
                    new Class[] {
                        HtmlTextWriter.class});
        }    
    
        public RenderDelegate(String target, String methodName) {
            super(target, methodName, 
                    new Class[] {
                        HtmlTextWriter.class});
        }
        
        /**
         * The bound target runs first, then any added handlers, with the same arguments.
         */
        public void Invoke(Object... args) throws ScriptException {
            invokeTarget(args);
            invokeHandlers(args);
        }  
        
        public com.belnevo.sfxnet.System.Object Clone() {
            return new RenderDelegate(this);
        }
    }
}
