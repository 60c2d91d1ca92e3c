/*
 * Turns the calls of a drawing interface into SVG markup for shapes, paths, text, images, gradient
 * and clip definitions, and hot-spot groups. write() must run first, because it creates the
 * xmlWriter that every drawing method writes to and it emits the root svg element. Drawing calls
 * follow. writeBody() then closes any open hot-spot groups and the root, and render events fire at
 * fixed positions along the way. Gradients, images and clip rectangles are each written once and
 * referenced by generated ids kept in three dictionaries. An internal Graphics over a 1x1 bitmap
 * is used only for text measurement and to hold the current transform, which writeStyle copies
 * onto elements while transformPending is set.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IGraphicsExImage;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.IMapHost;
import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.server.internal.Internal.IPaintDCHost;
import com.belnevo.server.internal.Internal.IServerControl;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.server.internal.Internal.IStyledControl;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.Stack;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.acf;
import com.belnevo.sfxnet.internal.acg;
import com.belnevo.sfxnet.internal.dj;
import com.belnevo.sfxnet.internal.es;
import com.belnevo.sfxnet.internal.fm;
import com.belnevo.sfxnet.internal.fu;
import com.belnevo.sfxnet.internal.fv;
import com.belnevo.sfxnet.internal.fy;
import com.belnevo.sfxnet.internal.fz;
import com.belnevo.sfxnet.internal.ge;
import com.belnevo.sfxnet.internal.gi;
import com.belnevo.sfxnet.internal.gl;
import com.belnevo.sfxnet.internal.gt;
import com.belnevo.sfxnet.internal.hj;
import com.belnevo.sfxnet.internal.hn;
import com.belnevo.sfxnet.internal.ho;
import com.belnevo.sfxnet.internal.ia;
import com.belnevo.sfxnet.internal.ie;
import com.belnevo.sfxnet.internal.iq;
import com.belnevo.sfxnet.internal.je;
import com.belnevo.sfxnet.internal.ke;
import com.belnevo.sfxnet.internal.ko;
import com.belnevo.sfxnet.internal.lb;
import com.belnevo.sfxnet.internal.lm;
import com.belnevo.sfxnet.internal.pa;
import com.belnevo.sfxnet.internal.pd;
import com.belnevo.sfxnet.internal.vk;

/**
 * One instance serves one rendering pass: its id counters and caches are not reset when write is
 * called again.
 */
public final class SvgGraphics extends com.belnevo.sfxnet.System.Object
  implements IGraphicsEx, IOutputWriter, je
{
  /**
   * Used only by the get/set pair and the shallow copy; no rendering code here reads it.
   */
  private CultureInfo culture = null;
  /**
   * Exposed as the font name. A non-empty value makes writeStyle emit a class attribute, and
   * writeStyleClass adds a prefix_name class for it.
   */
  private String elementId = null;
  /**
   * Invoked by fireRender and changed only through addRenderHandler and removeRenderHandler.
   */
  private PositionChangedHandler renderHandler = null;
  private static final int DEFAULT_FLAG = 1;
  /**
   * The 1x1 bitmap behind the measuring Graphics; d() releases it.
   */
  private Bitmap scratchBitmap = null;

  /**
   * Index of the active clipPath, or -1 for none; writeStyle appends clip-path:url(#ClipN) for it.
   */
  private int clipIndex = 0;

  /**
   * Next free clip index, so ids run Clip0, Clip1 and so on across the whole output.
   */
  private int clipCounter = 0;

  /**
   * Maps a clip rectangle's ToString text to the index of the clipPath already written for it.
   */
  private Dictionary<String, Integer> clipIds = null;

  /**
   * Null until write() creates it; drawing methods dereference it, so none may run before write().
   */
  private acf xmlWriter = null;

  /**
   * Set from bit 0x400 of the render context flags and handed to AjaxBehavior.Render for each hot
   * spot.
   */
  private boolean ajaxEnabled = false;

  /**
   * pushObject asks it for the hot spot of each new item, so it must be set before setHotSpotItem
   * receives a non-null value.
   */
  private IPaintDCHost paintHost = null;

  /**
   * Maps a gradient brush's hash code to its _GradN id. writeFill looks the id up here, so
   * writeBrushDef must run for a brush before its fill is written.
   */
  private Dictionary<Long, String> gradientIds = null;

  private int gradientCounter = 0;

  private Graphics graphics = null;

  /**
   * Number of groups opened by writeHotSpot and not yet closed; closeGroup decrements it.
   */
  private int pendingGroups = 0;

  /**
   * Maps a key built from the image and its source area to an _ImgN id, so repeated draws reuse
   * one definition.
   */
  private Dictionary<String, String> imageIds = null;

  private int imageCounter = 0;

  /**
   * Set by withControl; paintItem asks it for the item under each painted area.
   */
  private IMapHost mapHost = null;

  /**
   * Sum of all setOrigin offsets, subtracted from clip rectangles when their paths are written.
   */
  private Point clipOffset = new Point();

  /**
   * The current clip. drawString restores it after a temporary clip, and setOrigin rewrites its
   * path.
   */
  private ClipRegion clipRegion = null;

  /**
   * Set from bit 0x200 of the render context flags and passed to AjaxBehavior.Render.
   */
  private boolean renderHotSpots = false;

  /**
   * Filled from the control's preferred size in write() and written as the root width and height.
   */
  private Size canvasSize = new Size();

  /**
   * Exposed only as the text align property; the rendering code here does not read it.
   */
  private int renderState = 0;

  /**
   * The top entry is the current hot-spot item: the IHotSpot that paintHost found, or the raw item
   * when none was found.
   */
  private Stack<com.belnevo.sfxnet.System.Object> hotSpotStack = null;
  /**
   * Set by withControl; isStyled is consulted only when the current item is an IStyledComponent.
   */
  private IStyledControl styledControl = null;

  /**
   * Receives AjaxBehavior output for hot spots. write() either shares the context's writer or
   * wraps the destination stream.
   */
  private HtmlTextWriter htmlWriter = null;

  /**
   * Set by every call that changes the Graphics transform and cleared by flush(); while it is set,
   * writeStyle adds the current transform to each element.
   */
  private boolean transformPending = false;

  public SvgGraphics()
  {
    // clipIndex starts at -1, the no-clip value that writeStyle and applyClip test. The Graphics
    // is built over the scratch bitmap, so measurements work even before write() runs.
    this.gradientIds = new Dictionary();
    this.imageIds = new Dictionary();
    this.clipIds = new Dictionary();
    this.scratchBitmap = new Bitmap(1, 1);
    this.hotSpotStack = new Stack();
    this.graphics = Graphics.a(this.scratchBitmap);
    this.clipCounter = 0;
    this.clipIndex = -1;
  }

  public CultureInfo getCultureInfo()
  {
    return this.culture;
  }
  public void setCultureInfo(CultureInfo value) {
    this.culture = value;
  }
  public int getSmoothingMode() {
    return 0;
  }

  public Canvas2 getClipRegion()
  {
    return this.clipRegion;
  }
  public void setClipRegion(Canvas2 canvas) {
    // The cast makes any Canvas2 other than a ClipRegion raise ClassCastException. A null region
    // applies the rectangle built from Rectangle.gq instead, which ends the current clip when
    // applyClip's dm test holds for it.
    this.clipRegion = ((ClipRegion)canvas);
    if (this.clipRegion != null)
      applyClip(this.clipRegion.getBounds().gS());
    else
      applyClip(ia.h(Rectangle.gq.gK()).gS());
  }

  public IPaintDCHost getPaintHost()
  {
    return this.paintHost;
  }
  public void setPaintHost(IPaintDCHost value) {
    this.paintHost = value;
  }

  public com.belnevo.sfxnet.System.Object getHotSpotItem()
  {
    com.belnevo.sfxnet.System.Object tag = null;
    // Returns null for an empty stack; otherwise it returns the entry reported by aj, the same
    // value pushObject compares new items against.
    if (this.hotSpotStack.getCount() > 0) {
      tag = (com.belnevo.sfxnet.System.Object)this.hotSpotStack.aj();
    }
    return tag;
  }
  /**
   * Going through pushObject means null and a repeat of the current top item are ignored.
   */
  public void setHotSpotItem(com.belnevo.sfxnet.System.Object obj) { pushObject(obj);
  }

  public String getFontName()
  {
    return this.elementId;
  }
  public void setFontName(String value) { this.elementId = value;
  }

  public Graphics getGraphics()
  {
    return this.graphics;
  }
  public void setGraphics(Graphics value) { this.graphics = value;
  }

  public int getTextAlign()
  {
    return this.renderState;
  }
  public void setTextAlign(int value) { this.renderState = value;
  }

  public DrawStyle getTransform() {
    // Even a read sets transformPending, so from then on the graphics transform is written on
    // elements until flush() clears the flag.
    this.transformPending = true;
    return this.graphics.eq();
  }
  public void setTransform(DrawStyle tr) { this.graphics.b(tr);
    this.transformPending = true;
  }

  public String getFileExtension() {
    return "svg";
  }

  public int getFlags() {
    return 42114;
  }

  public String getMimeType() {
    return "image/svg+xml";
  }

  public IOutputWriter getParent() {
    return null;
  }

  /**
   * The value is ignored, and getParent returns null.
   */
  public void setParent(IOutputWriter parent) { }

  public String getDescription() {
    return "SVG";
  }

  public String getType() {
    return "svg";
  }

  private void writeStyleClass(IStyledComponent comp)
  {
    // Writes a class attribute from the style prefix. A component without a style name gets just
    // the prefix; otherwise each part of its style name becomes prefix + "_" + part, and a set
    // font name adds prefix + "_" + fontName. Nothing is written when comp is null or the control
    // is not styled.
    if ((comp != null) &&
      (this.styledControl.isStyled()))
    {
      this.xmlWriter.dI("class");

      String cn = "";
      if (com.belnevo.sfxnet.System.String.bm(comp.getStyleName())) {
        cn = this.styledControl.getStylePrefix();
      } else {
        String[] classNames = com.belnevo.sfxnet.System.String.c(comp.getStyleName(), new char[0]);

        for (int i = 0; i < classNames.length; i++) {
          String className = classNames[i];
          className = this.styledControl.getStylePrefix() + "_" + className;
          cn = com.belnevo.sfxnet.System.String.e(new String[] { cn, className, " " });
        }
        cn = com.belnevo.sfxnet.System.String.f(cn, new char[0]);
      }
      String fontName = ((IGraphicsEx)this).getFontName();
      if (!com.belnevo.sfxnet.System.String.bm(fontName)) {
        cn = com.belnevo.sfxnet.System.String.e(new String[] { cn, " ", this.styledControl.getStylePrefix(), "_", fontName });
      }

      this.xmlWriter.dH(cn);

      this.xmlWriter.yr();
    }
  }

  private void writeGradientStop(float pos, Color clr)
  {
    // The offset comes from pos passed through lb.j with 1 and lb.i with 0. The color goes into
    // the style attribute as stop-color, with stop-opacity added only when its di() is not 255.
    this.xmlWriter.dJ("stop");

    String offset = Single.r(lb.i(0.0F, lb.j(pos, 1.0F))).ToString();

    this.xmlWriter.S("offset", offset);

    this.xmlWriter.dI("style");

    writeColorStyle(clr.dH(), "stop-color", "stop-opacity");

    this.xmlWriter.yr();

    this.xmlWriter.ys();
  }

  private void writeGradientStopRatio(int ratio, int maxRatio, Color clr)
  {
    this.xmlWriter.dJ("stop");

    // The double cast avoids integer division: ratio 1 of maxRatio 2 gives 0.5 rather than 0. The
    // linear fallback passes stopCount - 1, so three colors land at 0, 0.5 and 1.
    String offset = com.belnevo.sfxnet.System.Double.i((double) ratio / maxRatio).ToString();

    this.xmlWriter.S("offset", offset);

    this.xmlWriter.dI("style");

    writeColorStyle(clr.dH(), "stop-color", "stop-opacity");

    this.xmlWriter.yr();

    this.xmlWriter.ys();
  }

  private void writeGradientStopPair(float offset, float stopPosition, Color startColor, Color endColor)
  {
    Color line = new Color();

    // startColor is used at stopPosition 0 and endColor at exactly 1; one stop is then written at
    // offset with the chosen color.
    if (stopPosition == 0.0F)
      line.b(startColor);
    else if (stopPosition == 1.0F)
      line.b(endColor);
    else {
      line.b(startColor);
    }
    writeGradientStop(offset, line.dH());
  }

  private void writeLinearStops(fv gradient, boolean reverse)
  {
    float[] pos = gradient.getPositions();
    Color[] stops = gradient.dO();
    // When the first position is not 0 or reverse is requested, stops are written last to first
    // with mirrored offsets: positions 0, 0.3, 1 become offsets 0, 0.7, 1 with the colors
    // reversed. Otherwise positions are written as given. stops must be at least as long as pos.
    if ((pos[0] != 0.0F) || (reverse)) {
      for (int i = pos.length - 1; i >= 0; i--) {
        writeGradientStop(1.0F - pos[i], stops[i].dH());
      }
    } else
      for (int i = 0; i < pos.length; i++)
        writeGradientStop(pos[i], stops[i].dH());
  }

  private void writeGradientStops(fu gradient, Color deflt, Color endColor, boolean reverse)
  {
    float[] factors = gradient.dM();
    float[] pos = gradient.getPositions();

    // A single factor gets an extra stop at offset 0 in deflt before the loop.
    if (factors.length == 1) {
      writeGradientStopPair(0.0F, 0.0F, deflt.dH(), endColor.dH());
    }

    // Each factor picks its color through writeGradientStopPair. When reversed, or when the first
    // factor is nonzero, the factors are walked backwards at 1 minus their position. pos must be
    // at least as long as factors.
    if ((factors[0] != 0.0F) || (reverse)) {
      for (int i = factors.length - 1; i >= 0; i--) {
        writeGradientStopPair(1.0F - pos[i], factors[i], deflt.dH(), endColor.dH());
      }
    }
    else for (int i = 0; i < factors.length; i++)
        writeGradientStopPair(pos[i], factors[i], deflt.dH(), endColor.dH());
  }

  private void flushGroups()
  {
    // writeBody calls this so every group opened by writeHotSpot is closed before the root element
    // is.
    while (this.pendingGroups != 0)
      closeGroup();
  }

  private void closeGroup()
  {
    // Guarded by the counter, so calls beyond the number of open groups do nothing.
    if (this.pendingGroups != 0) {
      this.pendingGroups -= 1;
      this.xmlWriter.ys();
    }
  }

  // Each gradient definition is written only once, keyed by the brush hash code.
  private void writeBrushDef(Brush br)
  {
    // A brush of type ge yields a linearGradient definition and a brush of type gl, in the else
    // branch, a radialGradient; any other brush, including null, writes nothing.
    ge gb = br instanceof ge ? (ge)br : null;
    if (gb != null)
    {
      // Because the key is the hash code, two brushes with equal hash codes share the definition
      // written for the first one.
      long code = gb.GetHashCode();
      com.belnevo.sfxnet.internal.z.a holder = new com.belnevo.sfxnet.internal.z.a(code, null);
      boolean found = this.gradientIds.a(holder);
      String defId = (String)holder.value;
      if (!found)
      {
        ia rect = gb.ep().gS();

        Color[] stops = gb.eo();

        // The id is registered before any markup is written, so writeFill can reference it for the
        // element that follows.
        String id = com.belnevo.sfxnet.System.String.c("_Grad{0}", new com.belnevo.sfxnet.System.Object[] { Int32.ca(this.gradientCounter++) });
        this.gradientIds.b(code, id);

        this.xmlWriter.dJ("defs");
        this.xmlWriter.dJ("linearGradient");
        this.xmlWriter.S("gradientUnits", "userSpaceOnUse");
        this.xmlWriter.S("", id);

        gi tr = gb.eq();

        // rect.gN and rect.gP supply these two values; the next two are fixed at 0.
        this.xmlWriter.S("", Single.r(rect.gN()).ToString());
        this.xmlWriter.S("", Single.r(rect.gP()).ToString());

        this.xmlWriter.S("", "0");
        this.xmlWriter.S("", "0");

        // The brush's own transform is written only when tr.eB() is false.
        if (!tr.eB()) {
          writeTransformAttr(tr, "gradientTransform");
        }

        fv gp = null;
        fu blend = null;
        // en and em may each throw iq; a failure is swallowed so the next stop source is tried.
        try
        {
          gp = gb.en();
        }
        catch (iq ex)
        {
        }
        try
        {
          blend = gb.em();
        }
        catch (iq ex)
        {
        }
        // Stops come first from en, then from em's factors, and otherwise from the brush's plain
        // colors spaced evenly: two colors give offsets 0 and 1.
        if (gp != null)
          writeLinearStops(gp, false);
        else if (blend != null)
          writeGradientStops(blend, stops[0].dH(), stops[1].dH(), false);
        else
        {
          int stopCount = stops.length;
          int ratio = 0;
          Color[] arr = stops;
          for (int i = 0; i < arr.length; i++)
          {
            Color clr = arr[i].dH();

            writeGradientStopRatio(ratio++, stopCount - 1, clr.dH());
          }
        }

        // These two calls match the defs and linearGradient openings above.
        this.xmlWriter.ys();

        this.xmlWriter.ys();
      }
    }
    else
    {
      gl radBr = br instanceof gl ? (gl)br : null;
      if (radBr != null) {
        ia rect = radBr.ep().gS();

        Color[] stops = radBr.eK();
        Color endColor = radBr.eI().dH();
        PointF fpoint = radBr.eJ().gs();

        long code = radBr.GetHashCode();
        com.belnevo.sfxnet.internal.z.a holder = new com.belnevo.sfxnet.internal.z.a(code, null);
        boolean found = this.gradientIds.a(holder);
        String defId = (String)holder.value;
        if (!found)
        {
          String id = com.belnevo.sfxnet.System.String.c("_Grad{0}", new com.belnevo.sfxnet.System.Object[] { Int32.ca(this.gradientCounter++) });
          this.gradientIds.b(code, id);

          this.xmlWriter.dJ("defs");
          this.xmlWriter.dJ("radialGradient");
          this.xmlWriter.S("gradientUnits", "userSpaceOnUse");
          this.xmlWriter.S("", id);

          gi tr = new gi();
          // ratioX and ratioY come from width/height and height/width, each combined with 1
          // through lb.i. They scale the brush transform's elements 4 and 5 and its elements 0 and
          // 3 into the gradientTransform.
          float ratioX = lb.i(rect.getWidth() / rect.getHeight(), 1.0F);
          float ratioY = lb.i(rect.getHeight() / rect.getWidth(), 1.0F);

          float[] elements = radBr.eq().eA();

          tr.c(elements[4] * ratioX, elements[5] * ratioY);
          tr.b(elements[0] * ratioX, elements[3] * ratioY);
          writeTransformAttr(tr, "gradientTransform");

          // A nonzero element moves the ratio halfway toward 1 before it divides the focus point.
          // For example, ratio 3 becomes 1 + (3 - 1) / 2 = 2, so a focus x of 60 is written as 30.
          if (elements[4] != 0.0F) {
            ratioX = 1.0F + (ratioX - 1.0F) / 2.0F;
          }
          if (elements[5] != 0.0F) {
            ratioY = 1.0F + (ratioY - 1.0F) / 2.0F;
          }
          fpoint.m(fpoint.getX() / ratioX);
          fpoint.n(fpoint.getY() / ratioY);

          // The radius is half of lb.j applied to the width and height.
          float radius = lb.j(rect.getWidth(), rect.getHeight()) / 2.0F;

          this.xmlWriter.S("", Single.r(fpoint.getX()).ToString());
          this.xmlWriter.S("", Single.r(fpoint.getY()).ToString());

          this.xmlWriter.S("", Single.r(radius).ToString());

          fv gp = null;
          fu blend = null;
          try
          {
            gp = radBr.en();
          }
          catch (iq ex)
          {
          }
          try
          {
            blend = radBr.em();
          }
          catch (iq ex)
          {
          }

          // Unlike the linear case, en and em results are used only when they carry more than one
          // entry, and their stops are always written reversed.
          if ((gp != null) && (gp.dO().length > 1))
            writeLinearStops(gp, true);
          else if ((blend != null) && (blend.dM().length > 1))
            writeGradientStops(blend, stops[0].dH(), endColor.dH(), true);
          else
          {
            // This fallback divides by stopCount rather than stopCount - 1 because endColor takes
            // an extra first stop: with two colors the offsets are 0 for endColor, then 0.5 and 1.
            int stopCount = stops.length;
            int ratio = 0;
            writeGradientStopRatio(ratio++, stopCount, endColor.dH());
            Color[] arr = stops;
            for (int i = 0; i < arr.length; i++)
            {
              Color clr = arr[i].dH();
              writeGradientStopRatio(ratio++, stopCount, clr.dH());
            }
          }

          this.xmlWriter.ys();
          this.xmlWriter.ys();
        }
      }
    }
  }

  private void writeClipStub()
  {
  }

  private void drawArcPath(hn pen, float x, float y, float width, float height, double start, double sweep)
  {
    if (!isInvisiblePen(pen)) {
      // Builds a temporary path holding only the arc, calls eb on it, writes it as an unfilled
      // path and then calls d() on it.
      fy arc = new fy();
      arc.a(x, y, width, height, (float)start, (float)sweep);
      arc.eb();
      writeGraphicsPath(arc, pen, null);
      arc.d();
    }
  }

  private void writeArrowMarker(AdjustableArrowCap cap, hn pen, String aID, String markerData, float arrowOffset)
  {
    // The marker is sized in stroke-width units at four times the cap's width and height and
    // oriented along the line. Example: cap width 3 and height 2 give markerWidth 12, markerHeight
    // 8 and refY 3.
    this.xmlWriter.dJ("marker");
    this.xmlWriter.S("", aID);
    this.xmlWriter.S("markerUnits", "strokeWidth");
    this.xmlWriter.S("orient", "auto");
    this.xmlWriter.S("markerWidth", Single.r(cap.getWidth() * 4.0F).ToString());
    this.xmlWriter.S("markerHeight", Single.r(cap.getHeight() * 4.0F).ToString());
    this.xmlWriter.S("refY", Single.r(cap.getWidth()).ToString());
    // refX is 0 for the start cap and twice the cap height for the end cap, so height 2 gives 4.
    this.xmlWriter.S("refX", Single.r(arrowOffset).ToString());
    this.xmlWriter.dJ("path");

    this.xmlWriter.S("", markerData);

    if (cap.getFilled()) {
      // A filled cap gets a fill from a SolidBrush on pen.gc(); d() runs in finally, so the brush
      // is released even when writing fails.
      Brush fill = new SolidBrush(pen.gc().dH());
      try {
        writeStyle(null, fill, null, false);
      } finally {
        fill.d();
      }
    }

    this.xmlWriter.ys();
    this.xmlWriter.ys();
  }

  private void drawEllipseStroke(hn pen, float x, float y, float width, float height)
  {
    if (!isInvisiblePen(pen)) {
      // writeEllipse leaves the element open so the style attribute can be added; the ys call
      // after writeStyle closes it.
      writeEllipse(x, y, width, height);
      writeStyle(pen, null, null, true);
      this.xmlWriter.ys();
    }
  }

  private void writeImage(Image image, ia dst, float x, float y, float width, float height, int scale, PaintContext pgc, String url)
  {
    // The destination size is truncated to int, so 10.7 becomes 10. This size is used for both the
    // temporary bitmap and the image element.
    int dWidth = (int)dst.getWidth();
    int dHeight = (int)dst.getHeight();

    // The key combines the image's hash code with the source area. Drawing the same image and area
    // again adds only a new use element at the new destination, not another copy of the data.
    String key = com.belnevo.sfxnet.System.String.c("{0}:{1},{2},{3},{4}", new com.belnevo.sfxnet.System.Object[] { Int32.ca(image.GetHashCode()), Single.r(x), Single.r(y), Single.r(width), Single.r(height) });

    boolean newImage = false;
    boolean disposeImage = false;
    boolean useFX = false;
    String id = null;
    com.belnevo.sfxnet.internal.z.a holder = new com.belnevo.sfxnet.internal.z.a(key, id);
    boolean found = this.imageIds.a(holder);
    id = (String)holder.value;
    if (!found) {
      newImage = true;
      id = com.belnevo.sfxnet.System.String.c("_Img{0}", new com.belnevo.sfxnet.System.Object[] { Int32.ca(this.imageCounter++) });
      // Without a url, the image is redrawn into a temporary bitmap when it is an hj, when the
      // source area is not the whole image at 0,0, or when a PaintContext is given. A 100x50 image
      // drawn from (0,0,100,50) with no context is embedded as is.
      if ((com.belnevo.sfxnet.System.String.bm(url)) && (((image instanceof hj)) || (width != image.getWidth()) || (height != image.getHeight()) || (x != 0.0F) || (y != 0.0F) || (pgc != null)))
      {
        // The requested source area is rendered into a temporary bitmap that gets embedded instead.
        Image temp = new Bitmap(dWidth, dHeight);
        Graphics tempG = Graphics.a(temp);
        // The temporary bitmap is filled with fm.dd() over its full area before the source area is
        // drawn onto it at dWidth x dHeight.
        tempG.b(fm.dd(), 0, 0, dWidth, dHeight);

        tempG.a(image, new Rectangle(0, 0, dWidth, dHeight), x, y, width, height, 2, pgc != null ? pgc.getPainter() : null);

        tempG.d();
        image = temp;
        disposeImage = true;
      }

      this.imageIds.b(key, id);
    }
    if (newImage)
    {
      this.xmlWriter.dJ("defs");
      this.xmlWriter.dJ("image");

      this.xmlWriter.S("", id);

      this.xmlWriter.S("width", Int32.ca(dWidth).ToString());

      this.xmlWriter.S("height", Int32.ca(dHeight).ToString());

      this.xmlWriter.d("xlink", "href", null);
      // Without a url, the image bytes are inlined after the data:;base64, prefix: image.a writes
      // into mem, mem is moved back with g(0), and dj.c converts its content. With a url,
      // vk.dl(url) becomes the link instead.
      if (com.belnevo.sfxnet.System.String.bm(url)) {
        this.xmlWriter.dH("data:;base64,");
        ke mem = new ke();
        try {
          image.a(mem, ImageFormat.fU());
          mem.g(0L);
          String bytes = dj.c(mem.jS(), 0, (int)mem.getLength());

          this.xmlWriter.dH(bytes);
        } finally {
          mem.d();
        }
      } else {
        this.xmlWriter.dH(vk.dl(url));
      }
      this.xmlWriter.yr();

      this.xmlWriter.ys();

      this.xmlWriter.ys();

      // The color-matrix filter is written only when a url is given and the PaintContext has a
      // clip region. Its id is the image id followed by "filter", which the use element references
      // below.
      if ((pgc != null) && (pgc.getClipRegion() != null) && (!com.belnevo.sfxnet.System.String.bm(url)))
      {
        useFX = true;

        this.xmlWriter.dJ("filter");

        this.xmlWriter.S("", com.belnevo.sfxnet.System.String.h((Object) id, (Object) "filter"));

        this.xmlWriter.dJ("feColorMatrix");

        this.xmlWriter.S("type", "matrix");

        pa buf = new pa();
        // Twenty values, four rows of five, read as e(j, i) with the column index first.
        for (int i = 0; i < 4; i++) {
          for (int j = 0; j < 5; j++) {
            buf.w(pgc.getClipRegion().e(j, i));
            buf.bG(" ");
          }
        }

        this.xmlWriter.S("values", buf.ToString());

        this.xmlWriter.ys();

        this.xmlWriter.ys();
      }
    }

    // A use element is written on every call, for new and cached images alike, at the
    // destination's x and y.
    this.xmlWriter.dJ("use");

    this.xmlWriter.S("", Single.r(dst.getX()).ToString());
    this.xmlWriter.S("", Single.r(dst.getY()).ToString());

    this.xmlWriter.b("xlink", "href", null, com.belnevo.sfxnet.System.String.h((Object) "#", (Object) id));

    if (useFX) {
      this.xmlWriter.S("filter", com.belnevo.sfxnet.System.String.c("url(#{0}filter)", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(id) }));
    }

    this.xmlWriter.ys();

    // Only the temporary bitmap is released; the caller's image is left untouched.
    if (disposeImage)
      image.d();
  }

  private void writeLine(hn pen, float x1, float y1, float x2, float y2)
  {
    if (!isInvisiblePen(pen))
    {
      // A vertical or horizontal line is moved half a unit off the coordinate, so (10,0)-(10,50)
      // is written at x 10.5. A zero-length line gets both shifts.
      if (x1 == x2) {
        x1 += 0.5F;
        x2 = x1;
      }
      if (y1 == y2) {
        y1 += 0.5F;
        y2 = y1;
      }

      AdjustableArrowCap startCap = null;
      AdjustableArrowCap endCap = null;
      // Only a cap value of 255 whose custom cap is an AdjustableArrowCap gets a marker; any other
      // cap is written without one.
      if (pen.gf() == 255) {
        CustomLineCap cap = pen.gg();
        startCap = ((Object) cap instanceof AdjustableArrowCap) ? (AdjustableArrowCap)(Object) cap : null;
      }
      if (pen.getEndCap() == 255) {
        CustomLineCap cap = pen.gh();
        endCap = ((Object) cap instanceof AdjustableArrowCap) ? (AdjustableArrowCap)(Object) cap : null;
      }

      if ((startCap != null) || (endCap != null)) {
        // Both markers share one defs block and use the fixed ids startCap and endCap, which the
        // line references through marker-start and marker-end.
        this.xmlWriter.dJ("defs");
        if (startCap != null) {
          String bounds = com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(startCap.getHeight() * 2.0F), Single.r(startCap.getWidth() * 2.0F), Single.r(startCap.getWidth()) });

          writeArrowMarker(startCap, pen, "startCap", bounds, 0.0F);
        }
        if (endCap != null) {
          String bounds = com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(endCap.getHeight() * 2.0F), Single.r(endCap.getWidth() * 2.0F), Single.r(endCap.getWidth()) });

          writeArrowMarker(endCap, pen, "endCap", bounds, endCap.getHeight() * 2.0F);
        }
        this.xmlWriter.ys();
      }

      this.xmlWriter.dJ("line");

      this.xmlWriter.S("", Single.r(x1).h(CultureInfo.iB()));

      this.xmlWriter.S("", Single.r(y1).h(CultureInfo.iB()));
      this.xmlWriter.S("", Single.r(x2).h(CultureInfo.iB()));
      this.xmlWriter.S("", Single.r(y2).h(CultureInfo.iB()));

      if (startCap != null) {
        this.xmlWriter.S("marker-start", "url(#startCap)");
      }
      if (endCap != null) {
        this.xmlWriter.S("marker-end", "url(#endCap)");
      }
      writeStyle(pen, null, null, true);

      this.xmlWriter.ys();
    }
  }

  private void writeText(String text, Font font, Brush brush, float x, float y, ie fmt, boolean isRotated, float angle)
  {
    // Null or empty text writes nothing, and a missing format falls back to ie.he().
    if ((text == null) || (com.belnevo.sfxnet.System.String.bj(text) == 0)) return;

    if (fmt == null) {
      fmt = ie.he();
    }

    TextMetrics metrics = new TextMetrics(font, 0.0F, 0.0F);

    float lineHeight = measureFont(metrics);
    float tAsc = metrics.ascent;
    float tDesc = metrics.descent;
    int align = fmt.hh();
    int halign = fmt.getAlignment();

    String transform = "";
    boolean needStyle = false;

    if (isRotated)
    {
      // For rotated text, a rotate plus translate is built only when angle is nonzero, with the
      // translate chosen by fmt.hh() (2, 1 or other); angle 0 leaves the transform empty.
      if (angle != 0.0F)
        if (align == 2) {
          transform = com.belnevo.sfxnet.System.String.c(" rotate({0}) translate({1},-{1})", new com.belnevo.sfxnet.System.Object[] { Single.r(angle), Single.r(tDesc) });
        }
        else if (align == 1) {
          transform = com.belnevo.sfxnet.System.String.c(" rotate({0}) translate(0,{1})", new com.belnevo.sfxnet.System.Object[] { Single.r(angle), Single.r(tDesc), Single.r(tAsc) });
        }
        else
          transform = com.belnevo.sfxnet.System.String.c(" rotate({0}) translate({1},{2})", new com.belnevo.sfxnet.System.Object[] { Single.r(angle), Single.r(tDesc), Single.r(tAsc) });
    }
    else
    {
      // Unrotated text is moved so that fmt.hh() value 1 centres it on y and 2 puts its bottom
      // there, then lowered by the ascent. Example: y 100, measured height 20, ascent 15 and value
      // 1 give 100 - 10 + 15 = 105.
      SizeF szF = measureString(text, font, 0).ha();

      switch (align)
      {
      case 1:
        y -= szF.getHeight() / 2.0F;
        break;
      case 2:
        y -= szF.getHeight();
      }

      y += tAsc;
      needStyle = true;
    }

    if (!isRotated)
    {
      // One more unit is added when no transform is pending, giving 106 in the example above.
      if (!this.transformPending) {
        y += 1.0F;
      }
    }

    writeTextElement(font, brush, x, y, transform, halign, needStyle);

    // Unrotated multi-line text passes x and y to writeTextLines. Otherwise the text is placed at
    // 0,0, where an unrotated span is written without a tspan.
    if ((isRotated) || (com.belnevo.sfxnet.System.String.a(text, '\n') == -1))
      writeTextLines(text, 0.0F, 0.0F, lineHeight, isRotated);
    else
      writeTextLines(text, x, y, lineHeight, isRotated);
    // Closes the text element that writeTextElement left open.
    closeElement();
  }

  private void closeClipPath() {
  }

  private void drawRectBrush(Brush brush, hn pen, float x, float y, float width, float height) {
    // Half a unit is added to x and y; fillRegions writes its rectangles without this shift.
    writeRect(x + 0.5F, y + 0.5F, width, height, brush, pen);
  }

  private void writeBrushRect(Brush brush, float x, float y, float width, float height)
  {
    // Writes an ellipse, not a rectangle, filling the given bounds; nothing is written for a null
    // brush.
    if (!isNullBrush(brush))
    {
      writeBrushDef(brush);
      writeEllipse(x, y, width, height);
      writeStyle(null, brush, null, true);
      this.xmlWriter.ys();
    }
  }

  // Splits the font height into ascent and descent parts according to the font family's cell metrics.
  private float measureFont(TextMetrics metrics)
  {
    float height = metrics.font.a(this.graphics);
    gt family = metrics.font.eT();
    int style = metrics.font.getStyle();

    int ascent = family.az(style);
    int descent = family.aA(style);

    // Example: height 20 with cell ascent 3 and descent 1 gives a descent of 5 and an ascent of
    // 15.
    metrics.descent = (descent * height / (ascent + descent));
    metrics.ascent = (ascent * height / (ascent + descent));

    return height;
  }

  private Point computeArcPoint(int midX, int midY, double angle, int rx, int ry)
  {
    // The angle is converted from degrees to radians, so 90 becomes about 1.5708. lb.E and lb.x of
    // that value, scaled by ry and rx with 0.5 added before lb.z, offset the centre point.
    double r = angle * 3.141592653589793D / 180.0D;

    double sin = lb.E(r);
    double cos = lb.x(r);

    // If both values come out 0, the point is taken as for angle 0 instead.
    if ((sin == 0.0D) && (cos == 0.0D))
    {
      cos = 1.0D;
      sin = 0.0D;
    }
    int y = midY + (int)lb.z(ry * sin + 0.5D);
    int x = midX + (int)lb.z(rx * cos + 0.5D);

    return new Point(x, y);
  }

  private boolean isNullBrush(Brush brush)
  {
    return brush == null;
  }

  private boolean isInvisiblePen(hn pen)
  {
    // A pen counts as invisible when it is null, identical to ho.gm(), or resolved to Color.dA()
    // by getPenColor. That also covers pens whose brush is not a SolidBrush.
    return (pen == null) || (pen == ho.gm()) || (Color.a(getPenColor(pen).dH(), Color.dA().dH()));
  }

  private SizeF measureString(String text, Font font, int fmt)
  {
    SizeF size = new SizeF();

    // A fmt of 0 uses the overload without a format.
    if (fmt == 0) {
      size.b(this.graphics.a(text, font));
    } else {
      size.b(this.graphics.a(text, font, fmt));
    }
    return size;
  }

  public void fireRender(int position)
  {
    // Handlers receive the position and the xmlWriter. Positions 0, 4 and 1 fire from write(), and
    // positions 2 and 3 fire from writeBody().
    if (this.renderHandler != null)
      this.renderHandler.Invoke(this, new PositionEventArgs(position, this.xmlWriter));
  }

  private void writeHotSpot(IHotSpot hs)
  {
    // The counter is raised first so that closeGroup, called from resetState or flushGroups,
    // balances this group.
    this.pendingGroups += 1;

    this.xmlWriter.dJ("");

    writeStyleClass((hs instanceof IStyledComponent) ? (IStyledComponent)hs : null);

    // After the class attribute, xmlWriter.jy runs before AjaxBehavior.Render writes to
    // htmlWriter, and htmlWriter.jy runs after it.
    this.xmlWriter.jy();

    AjaxBehavior.Render(this.htmlWriter, hs, this.ajaxEnabled, this.renderHotSpots);

    this.htmlWriter.jy();
  }

  private Color getPenColor(hn pen)
  {
    // Resolves the stroke color. It is Color.dA() when reading the pen's brush throws i, the pen's
    // gc() when there is no brush, the brush color for a SolidBrush, and Color.dA() for any other
    // brush.
    Brush br = null;
    Color c = new Color();
    try {
      br = pen.gj();
    }
    catch (com.belnevo.sfxnet.internal.i e)
    {
      c.b(Color.dA());

      return c;
    }

    if (br == null) {
      c.b(pen.gc());
    }
    else {
      SolidBrush sb = br instanceof SolidBrush ? (SolidBrush)br : null;
      if (sb != null)
        c.b(sb.gc());
      else
        c.b(Color.dA());
    }
    return c;
  }

  // Writes a clip path for a new clip rectangle, or selects the index of one written before.
  private void applyClip(ia clipRect)
  {
    // When dm() holds for the rectangle, clipping stops and clipIndex returns to -1.
    if (clipRect.dm())
    {
      if (this.clipIndex != -1) {
        closeClipPath();
      }
      this.clipIndex = -1;
    } else {
      if (this.clipIds == null) {
        this.clipIds = new Dictionary();
      }
      // The rectangle's text form is the cache key, so equal rectangles share one clipPath.
      String rcs = clipRect.ToString();

      com.belnevo.sfxnet.internal.z.a holder = new com.belnevo.sfxnet.internal.z.a(rcs, 0);
      boolean found = this.clipIds.a(holder);
      int index = ((Integer)holder.value).intValue();

      if (!found) {
        if (this.clipIndex != -1) {
          closeClipPath();
        }
        this.clipIndex = (this.clipCounter++);
        this.clipIds.c(rcs, Integer.valueOf(this.clipIndex));

        float x = clipRect.gN();
        float y = clipRect.gR();

        // Example: a clip at x 30 with an origin offset of 10 is written at x 20, matching
        // elements drawn after setOrigin.
        if (!this.clipOffset.dm()) {
          x -= this.clipOffset.getX();
          y -= this.clipOffset.getY();
        }

        this.xmlWriter.dJ("clipPath");
        this.xmlWriter.S("", com.belnevo.sfxnet.System.String.c("Clip{0}", new com.belnevo.sfxnet.System.Object[] { Int32.ca(this.clipIndex) }));

        this.xmlWriter.dJ("rect");
        this.xmlWriter.S("", Single.r(x).ToString());
        this.xmlWriter.S("", Single.r(y).ToString());
        this.xmlWriter.S("width", Single.r(clipRect.getWidth()).ToString());

        this.xmlWriter.S("height", Single.r(clipRect.getHeight()).ToString());

        this.xmlWriter.ys();

        this.xmlWriter.ys();
        writeClipStub();
      } else if (this.clipIndex != index) {
        if (this.clipIndex != -1) {
          closeClipPath();
        }
        this.clipIndex = index;
        writeClipStub();
      }
    }
  }

  private void pushObject(com.belnevo.sfxnet.System.Object obj)
  {
    // Null and the item already on top are ignored. Otherwise the hot spot that paintHost finds
    // for the item is pushed, or the item itself when none is found, and only a found hot spot
    // opens a group.
    if ((com.belnevo.sfxnet.System.Object.op_Inequality(obj, null)) && ((this.hotSpotStack.getCount() <= 0) || (com.belnevo.sfxnet.System.Object.op_Inequality(obj, this.hotSpotStack.aj()))))
    {
      IHotSpot hs = this.paintHost.findHotSpot(obj);

      this.hotSpotStack.v((com.belnevo.sfxnet.System.Object)(hs == null ? obj : hs));

      if (hs != null)
        writeHotSpot(hs);
    }
  }

  public void drawHandle(IntPtr hDC, Graphics g, Rectangle src, Rectangle dest, int offsetX)
  {
  }

  public IGraphicsExImage createImage(Size size)
  {
    throw new lm();
  }

  public void setValue(int flags, com.belnevo.sfxnet.System.Object obj1)
  {
  }
  public Canvas2 createClip(RectangleF bounds) {
    return new ClipRegion(bounds.gS());
  }

  public Canvas2 createClip(GraphicsPath path) {
    return null;
  }

  public void drawArc(Pen pen, int x, int y, int x2, int y2, double angle, double start)
  {
    drawArcPath(pen, x, y, x2, y2, angle, start);
  }

  public void drawArc(Pen pen, float x, float y, float w, float h, double angle, double start)
  {
    drawArcPath(pen, x, y, w, h, angle, start);
  }

  public void drawCurve(Pen pen, Point[] points, int axisMode, int alignment, float intervals) {
    if (!isInvisiblePen(pen))
    {
      writePointPath(points, false, pen, null);
    }
  }

  public void drawImage(Image image, RectangleF dst)
  {
    // Every drawImage overload funnels into writeImage. Overloads without a source rectangle use
    // the whole image from 0,0, which lets writeImage embed it without redrawing.
    writeImage(image, dst.gS(), 0.0F, 0.0F, image.getWidth(), image.getHeight(), 2, null, null);
  }

  public void drawImage(Image image, int x, int y)
  {
    int w = image.getWidth();
    int h = image.getHeight();
    writeImage(image, new ia(x, y, w, h), 0.0F, 0.0F, w, h, 2, null, null);
  }

  public void drawImage(Image image, float x, float y)
  {
    int w = image.getWidth();
    int h = image.getHeight();
    writeImage(image, new ia(x, y, w, h), 0.0F, 0.0F, w, h, 2, null, null);
  }

  public void drawImage(Image image, int x, int y, Rectangle src)
  {
    // The destination takes the source size, so the image is drawn unscaled at x, y.
    float width = src.getWidth();
    float height = src.getHeight();
    writeImage(image, new ia(x, y, width, height), src.getX(), src.getY(), width, height, 2, null, null);
  }

  public void drawImage(Image image, float x, float y, RectangleF src)
  {
    float width = src.getWidth();
    float height = src.getHeight();
    writeImage(image, new ia(x, y, width, height), src.getX(), src.getY(), width, height, 2, null, null);
  }

  public void drawImage(Image image, RectangleF dst, float x, float y, float width, float height, int scale)
  {
    writeImage(image, dst.gS(), x, y, width, height, scale, null, null);
  }

  public void drawImage(Image image, Rectangle dRect, int x, int y, int width, int height, int scale, PaintContext pgc)
  {
    writeImage(image, ia.h(dRect.gK()).gS(), x, y, width, height, scale, pgc, null);
  }

  public void drawImage(Image image, RectangleF dst, float x, float y, float width, float height, int scale, PaintContext pgc)
  {
    writeImage(image, dst.gS(), x, y, width, height, scale, pgc, null);
  }

  public void drawImage(Image image, RectangleF dst, float x, float y, float width, float height, int scale, PaintContext pgc, String url)
  {
    writeImage(image, dst.gS(), x, y, width, height, scale, pgc, url);
  }

  public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
    writeLine(pen, x1, y1, x2, y2);
  }

  public void drawLine(Pen pen, float f1, float f2, float f3, float f4) {
    writeLine(pen, f1, f2, f3, f4);
  }

  public void drawPolygon(Pen pen, Point[] points) {
    if (!isInvisiblePen(pen))
    {
      writeCompactPointPath(points, true, pen, null);
    }
  }

  public void drawLines(Pen pen, Point[] points)
  {
    // An invisible pen is kept as null, so the inline style says stroke:none.
    if (isInvisiblePen(pen)) {
      pen = null;
    }

    String fontName = ((IGraphicsEx)this).getFontName();

    // With no font name set, OpenPolygon is used for the duration, so a styled control gets a
    // class for the open polyline; the previous name is restored afterwards.
    if (com.belnevo.sfxnet.System.String.bm(fontName)) {
      ((IGraphicsEx)this).setFontName("OpenPolygon");
    }

    writeCompactPointPath(points, false, pen, null);

    ((IGraphicsEx)this).setFontName(fontName);
  }

  public void drawString(String text, Font font, Brush brush, RectangleF rect, StringFormat fmt)
  {
    if ((text == null) || (com.belnevo.sfxnet.System.String.bj(text) == 0)) {
      return;
    }
    SizeF sz = measureString(text, font, 0).ha();

    ClipRegion cr = this.clipRegion;
    int fFlags = fmt.hd();

    // The string is measured first. When it exceeds the rectangle in either direction and bit
    // 0x4000 of fmt.hd() is clear, the rectangle becomes a temporary clip; for example, text 120
    // wide in a rectangle 100 wide is clipped.
    boolean needClip = ((fFlags & 0x4000) == 0) && ((sz.getWidth() > rect.getWidth()) || (sz.getHeight() > rect.getHeight()));

    if (needClip) {
      applyClip(rect.gS());
    }
    writeTextRectElement(text, font, brush, rect.gS(), "", fmt);

    writeTextBlock(text, font, rect.gS(), fmt, sz.ha(), true, false);
    closeElement();
    // The temporary clip is replaced by the previous region, or by ia.gr when there was none.
    if (needClip)
    {
      if (cr != null)
        applyClip(cr.getBounds().gS());
      else
        applyClip(ia.gr.gS());
    }
  }

  public void drawString(String text, Font font, Brush brush, int x, int y, StringFormat fmt)
  {
    writeText(text, font, brush, x, y, fmt, false, 0.0F);
  }

  public void drawString(String text, Font font, Brush brush, float x, float y, StringFormat fmt)
  {
    writeText(text, font, brush, x, y, fmt, false, 0.0F);
  }

  public void drawString(String text, Font font, Brush brush, PointF location, StringFormat format, float angle)
  {
    writeText(text, font, brush, location.getX(), location.getY(), format, true, angle);
  }

  public void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format, float angle)
  {
    PointF loc = layoutRectangle.gO().gs();

    // The anchor comes from the rectangle by alignment: value 1 takes the midpoint (gN 10 and gP
    // 110 give x 60), value 2 takes gP, and any other value keeps the coordinate from gO.
    switch (format.getAlignment())
    {
    case 1:
      loc.m((layoutRectangle.gN() + layoutRectangle.gP()) / 2.0F);

      break;
    case 2:
      loc.m(layoutRectangle.gP());
    }

    switch (format.hh())
    {
    case 1:
      loc.n((layoutRectangle.gR() + layoutRectangle.gM()) / 2.0F);

      break;
    case 2:
      loc.n(layoutRectangle.gM());
    }

    TextMetrics metrics = new TextMetrics(font, 0.0F, 0.0F);
    measureFont(metrics);
    float tAsc = metrics.ascent;
    float tDesc = metrics.descent;

    // x moves by half the ascent, so an ascent of 12 adds 6.
    loc.m(loc.getX() + tAsc / 2.0F);

    // The group carries translate and rotate, so the text is written at the local origin with
    // angle 0.
    this.xmlWriter.dJ("");

    this.xmlWriter.S("transform", com.belnevo.sfxnet.System.String.c("translate({0},{1}) rotate({2})", new com.belnevo.sfxnet.System.Object[] { Single.r(loc.getX()), Single.r(loc.getY()), Single.r(angle) }));

    writeText(text, font, brush, 0.0F, 0.0F, format, true, 0.0F);

    this.xmlWriter.ys();
  }

  public void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format, float angle, PointF location)
  {
    // Like the previous overload, but the caller supplies the translation point directly.
    this.xmlWriter.dJ("");

    this.xmlWriter.S("transform", com.belnevo.sfxnet.System.String.c("translate({0},{1}) rotate({2})", new com.belnevo.sfxnet.System.Object[] { Single.r(location.getX()), Single.r(location.getY()), Single.r(angle) }));

    writeText(text, font, brush, 0.0F, 0.0F, format, true, 0.0F);

    this.xmlWriter.ys();
  }

  public void beginPaint() {
  }

  public void endPaint() {
  }

  public float measureHeight(Font font) {
    return font.a(this.graphics);
  }

  public SizeF measureString(String text, Font font, int flags, boolean hDC) {
    return measureString(text, font, flags);
  }

  public void applyTextFormat(DrawStyle tr, int metrics) {
    this.transformPending = true;
    this.graphics.b(tr, metrics);
  }

  public void fillEllipse(Brush fill, Pen pen, int x, int y, int x2, int y2)
  {
    // Fill and stroke become two separate ellipse elements, with the stroke written after the
    // fill.
    if (fill != null)
      writeBrushRect(fill, x, y, x2, y2);
    if (pen != null)
      drawEllipseStroke(pen, x, y, x2, y2);
  }

  public void fillEllipse(Brush fill, Pen pen, float x, float y, float width, float height)
  {
    if (fill != null)
      writeBrushRect(fill, x, y, width, height);
    if (pen != null)
      drawEllipseStroke(pen, x, y, width, height);
  }

  public void fillPath(Brush fill, Pen pen, GraphicsPath path)
  {
    // A null brush and an invisible pen are normalized to null, so the inline style writes
    // fill:none or stroke:none for them.
    if (isNullBrush(fill)) {
      fill = null;
    }
    if (isInvisiblePen(pen)) {
      pen = null;
    }
    writeGraphicsPath(path, pen, fill);
  }

  public void fillPie(Brush fill, Pen pen, Rectangle bounds, double angle, double sweep)
  {
    if (isNullBrush(fill)) {
      fill = null;
    }
    if (isInvisiblePen(pen)) {
      pen = null;
    }

    // With addLine false, writeArcPath passes the centre before the arc's start point.
    writeArcPath(false, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), angle, sweep, pen, fill);
  }

  public void fillPolygon(Brush fill, Pen pen, Point[] points)
  {
    if (isNullBrush(fill)) {
      fill = null;
    }
    if (isInvisiblePen(pen)) {
      pen = null;
    }

    writeCompactPointPath(points, true, pen, fill);
  }

  public void fillPolygon(Brush fill, Pen pen, PointF[] points)
  {
    if (isNullBrush(fill)) {
      fill = null;
    }
    if (isInvisiblePen(pen)) {
      pen = null;
    }

    writeFloatPointPath(points, true, pen, fill);
  }

  public void fillRectangle(Brush brush, Pen pen, Rectangle dst)
  {
    drawRectBrush(brush, pen, dst.getX(), dst.getY(), dst.getWidth(), dst.getHeight());
  }

  public void fillRectangle(Brush brush, Pen pen, RectangleF dst)
  {
    drawRectBrush(brush, pen, dst.getX(), dst.getY(), dst.getWidth(), dst.getHeight());
  }

  public void fillRectangle(Brush brush, Pen pen, int x, int y, int width, int height)
  {
    drawRectBrush(brush, pen, x, y, width, height);
  }

  public void fillRectangle(Brush brush, Pen pen, float x, float y, float width, float height)
  {
    drawRectBrush(brush, pen, x, y, width, height);
  }

  public void fillRegions(Brush brush, Pen pen, Rectangle[] rects)
  {
    if (isNullBrush(brush)) {
      brush = null;
    }
    if (isInvisiblePen(pen)) {
      pen = null;
    }

    // Each rectangle becomes its own rect element at its exact coordinates, all sharing the same
    // brush and pen.
    for (int i = 0; i < rects.length; i++)
    {
      Rectangle dst = rects[i].gK();

      writeRect(dst.getX(), dst.getY(), dst.getWidth(), dst.getHeight(), brush, pen);
    }
  }

  public void resetState()
  {
    // Takes the top entry through ai(). A group is closed only for an IHotSpot, since only hot
    // spots opened one in pushObject.
    com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object)this.hotSpotStack.ai();

    IHotSpot hs = (obj instanceof IHotSpot) ? (IHotSpot)obj : null;
    if (hs != null)
    {
      closeGroup();
    }
  }

  /**
   * A fresh Object replaces a null result, so pushObject, which skips null, still records a new
   * current item. getItemAt is called twice when it returns non-null.
   */
  public void paintItem(int flags, ICommandContext paintContext, Rectangle bounds)
  {
    ((IGraphicsEx)this).setHotSpotItem((com.belnevo.sfxnet.System.Object)(this.mapHost.getItemAt(flags, paintContext, bounds.gK()) == null ? new com.belnevo.sfxnet.System.Object() : this.mapHost.getItemAt(flags, paintContext, bounds.gK())));
  }

  public void flush() {
    // Clearing transformPending after fo means later elements carry no transform attribute until
    // the transform changes again.
    this.graphics.fo();

    this.transformPending = false;
  }

  public void setTag(com.belnevo.sfxnet.System.Object value) {
    this.graphics.a((fz)value);
  }

  public void setSpacing(float v1, int v2) {
    this.transformPending = true;
    this.graphics.b(v1, v2);
  }
  public com.belnevo.sfxnet.System.Object getTag() {
    return this.graphics.fs();
  }

  public void scale(float v1, float v2, int v3) {
    this.transformPending = true;
    this.graphics.c(v1, v2, v3);
  }
  public void setOrigin(int x, int y) {
    // Offsets accumulate, so setOrigin(10,5) followed by setOrigin(5,0) leaves an offset of
    // (15,5).
    this.clipOffset.d(this.clipOffset.getX() + x, this.clipOffset.getY() + y);

    boolean refreshClip = (this.clipRegion != null) & (!this.clipOffset.dm());

    // The clip path depends on the origin offset, so it is written again.
    if (refreshClip) {
      String clip = this.clipRegion.getBounds().ToString();
      this.clipIds.r(clip);
      applyClip(this.clipRegion.getBounds().gS());
    }
    // transformPending follows whether the accumulated offset is nonzero according to dm.
    this.transformPending = (!this.clipOffset.dm());

    this.graphics.e(x, y);
  }
  public boolean hasFont(String name) {
    return false;
  }

  public void translate(float v1, float v2, int v3) {
    this.transformPending = true;
    this.graphics.d(v1, v2, v3);
  }
  public IOutputWriter getWriter() {
    // Each call returns a new, independent instance; createGraphics, by contrast, returns this
    // one.
    SvgGraphics grfx = new SvgGraphics();

    return grfx;
  }

  public IGraphicsEx createGraphics(RenderContext context) {
    return this;
  }

  public void writeBody(Stream dest, RenderContext context) {
    // Does nothing if write() never ran. Otherwise it closes open groups, fires position 2, closes
    // the root, fires 3 and calls jy.
    if (this.xmlWriter != null)
    {
      flushGroups();

      pushObject(null);

      fireRender(2);

      this.xmlWriter.ys();

      fireRender(3);

      this.xmlWriter.jy();
    }
  }

  public IOutputWriter withControl(IServerControl serv) {
    // The control must implement both IMapHost and IStyledControl, or the casts throw
    // ClassCastException.
    this.mapHost = ((IMapHost)serv);
    this.styledControl = ((IStyledControl)serv);

    return this;
  }

  public void finish() {
  }

  public void write(Stream dest, RenderContext context) {
    // The context flags are read here, once per pass, before any element is written.
    this.ajaxEnabled = ((context.flags & 0x400) != 0);
    this.renderHotSpots = ((context.flags & 0x200) != 0);
    this.canvasSize.b(context.control.getPreferredSize());

    acg settings = new acg();
    settings.az(false);
    settings.az(false);

    settings.aC(true);

    // With an HtmlTextWriter in the context, both writers use it. Otherwise the xml writer targets
    // dest directly and a second HtmlTextWriter wraps the same stream through ko.
    if (context.htmlWriter != null) {
      this.xmlWriter = acf.a(context.htmlWriter, settings);

      this.htmlWriter = context.htmlWriter;
    } else {
      this.xmlWriter = acf.a(dest, settings);
      this.htmlWriter = new HtmlTextWriter(new ko(dest));
    }

    fireRender(0);

    // The root gets the svg namespace, the xlink prefix used by image links, the canvas size,
    // xml:space preserve, and the control id as class.
    this.xmlWriter.R("svg", "http://www.w3.org/2000/svg");

    this.xmlWriter.b("", "xlink", null, "http://www.w3.org/1999/xlink");

    this.xmlWriter.S("width", Int32.ca(this.canvasSize.getWidth()).h(CultureInfo.iB()));

    this.xmlWriter.S("height", Int32.ca(this.canvasSize.getHeight()).h(CultureInfo.iB()));

    this.xmlWriter.b("xml", "space", null, "preserve");

    this.xmlWriter.S("", context.controlId);

    this.xmlWriter.S("class", context.controlId);

    // Position 4 fires before position 1, both after the root attributes are written.
    fireRender(4);

    fireRender(1);
  }

  public void d() {
    // Releases the Graphics and the scratch bitmap and nulls them, so a second call does nothing;
    // text measurement cannot be used afterwards.
    if (this.graphics != null) {
      this.graphics.d();
      this.graphics = null;
    }

    if (this.scratchBitmap != null) {
      this.scratchBitmap.d();
      this.scratchBitmap = null;
    }
  }

  private void closeElement()
  {
    this.xmlWriter.ys();
  }

  private void writePointPath(Point[] points, boolean isFill, hn pen, Brush brush)
  {
    // The brush definition is written before the path so the fill can reference it. The first
    // point and then each following point are passed as unchanged integers, with a closing string
    // added when isFill. points must hold at least one entry.
    writeBrushDef(brush);

    this.xmlWriter.dJ("path");

    writeStyle(pen, brush, null, true);

    Point A = points[0].gq();

    this.xmlWriter.dI("");
    this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Int32.ca(A.getX()), Int32.ca(A.getY()) }));

    int len = points.length;
    for (int i = 1; i < len; i++) {
      A.e(points[i]);

      this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Int32.ca(A.getX()), Int32.ca(A.getY()) }));
    }

    if (isFill) {
      this.xmlWriter.dH("");
    }
    this.xmlWriter.ys();
  }

  private void writeEllipse(float x, float y, float width, float height)
  {
    // Converts the box to centre and radii: x 10 with width 40 gives centre 30 and radius 20. The
    // element is left open for the caller.
    float rx = width / 2.0F;
    float ry = height / 2.0F;

    this.xmlWriter.dJ("ellipse");

    this.xmlWriter.S("", Single.r(x + rx).ToString());
    this.xmlWriter.S("", Single.r(y + ry).ToString());
    this.xmlWriter.S("", Single.r(rx).ToString());
    this.xmlWriter.S("", Single.r(ry).ToString());
  }

  private void writeTextRectElement(String text, Font font, Brush brush, ia bounds, String transform, ie fmt)
  {
    writeTextElement(font, brush, bounds.getX(), bounds.getY(), transform, fmt.getAlignment(), true);
  }

  private void writeTextElement(Font font, Brush brush, float x, float y, String transform, int halign, boolean needStyle)
  {
    this.xmlWriter.dJ("text");

    this.xmlWriter.S("", Single.r(x).ToString());

    this.xmlWriter.S("", Single.r(y).ToString());

    String anchor = null;

    // Alignment value 1 maps to middle and 2 to end; any other value maps to start.
    switch (halign)
    {
    case 1:
      anchor = "middle";
      break;
    case 2:
      anchor = "end";
      break;
    default:
      anchor = "start";
    }

    if (anchor != null) {
      this.xmlWriter.S("text-anchor", anchor);
    }

    // The transform attribute is written for rotated text (needStyle false) or whenever a
    // transform string is given. For example, x 5, y 7 and " rotate(30)" give matrix(1 0 0 1 5 7)
    // rotate(30).
    if ((!needStyle) || (!com.belnevo.sfxnet.System.String.bm(transform))) {
      this.xmlWriter.S("transform", com.belnevo.sfxnet.System.String.c("matrix(1 0 0 1 {0} {1}){2}", new com.belnevo.sfxnet.System.Object[] { Single.r(x), Single.r(y), com.belnevo.sfxnet.System.String.bi(transform) }));
    }

    writeStyle(null, brush, font, needStyle);
  }

  private void writeGraphicsPath(GraphicsPath gp, hn pen, Brush brush)
  {
    // Points and their type codes are walked in step. Type 2 adds nothing, and code 129 adds an
    // extra token unless the path has exactly two points.
    PointF[] points = gp.dX();
    short[] types = gp.dY();

    writeBrushDef(brush);

    this.xmlWriter.dJ("path");

    writeStyle(pen, brush, null, true);

    int len = points.length;
    this.xmlWriter.dI("");
    for (int i = 0; i < len; i++) {
      switch (types[i]) {
      case 0:
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(points[i].getX()), Single.r(points[i].getY()) }));

        break;
      case 1:
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(points[i].getX()), Single.r(points[i].getY()) }));

        break;
      case 2:
        break;
      case 3:
        // A bezier segment uses this point and the next two.
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(points[i].getX()), Single.r(points[i].getY()) }));

        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("{0},{1} ", new com.belnevo.sfxnet.System.Object[] { Single.r(points[(++i)].getX()), Single.r(points[i].getY()) }));

        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("{0},{1}", new com.belnevo.sfxnet.System.Object[] { Single.r(points[(++i)].getX()), Single.r(points[i].getY()) }));

        break;
      default:
        if (types[i] == 129) {
          this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(points[i].getX()), Single.r(points[i].getY()) }));

          if (len != 2) {
            this.xmlWriter.dH("");
          }
        }
        break;
      }
    }

    this.xmlWriter.yr();

    this.xmlWriter.ys();
  }

  private void writeArcPath(boolean addLine, int x, int y, int width, int height, double angle, double sweep, hn pen, Brush brush)
  {
    writeBrushDef(brush);

    // The radii are integer halves, so width 101 gives rx 50 and a centre at x + 50.
    int rx = width / 2;
    int ry = height / 2;
    int midX = x + rx;
    int midY = y + ry;

    this.xmlWriter.dJ("path");

    writeStyle(pen, brush, null, true);

    Point A = null;
    Point B = null;

    A = computeArcPoint(midX, midY, angle, rx, ry).gq();
    B = computeArcPoint(midX, midY, angle + sweep, rx, ry).gq();

    // The large-arc flag is 1 for sweeps of 180 degrees or more in either direction, and the sweep
    // flag is 1 only for positive sweeps: a sweep of 270 gives 1,1 and -90 gives 0,0.
    int largeArcFlag = 0;
    if ((sweep >= 180.0D) || (sweep <= -180.0D)) {
      largeArcFlag = 1;
    }

    int sweepFlag = 0;
    if (sweep > 0.0D)
      sweepFlag = 1;
    else {
      sweepFlag = 0;
    }
    this.xmlWriter.dI("");

    if (addLine) {
      this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Int32.ca(A.getX()), Int32.ca(A.getY()) }));
    }
    else {
      this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Int32.ca(midX), Int32.ca(midY), Int32.ca(A.getX()), Int32.ca(A.getY()) }));
    }

    A.e(B);

    this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Int32.ca(rx), Int32.ca(ry), Int32.ca(largeArcFlag), Int32.ca(sweepFlag), Int32.ca(A.getX()), Int32.ca(A.getY()) }));

    this.xmlWriter.yr();

    this.xmlWriter.ys();
  }

  private void writeCompactPointPath(Point[] points, boolean isFill, hn pen, Brush brush)
  {
    writeBrushDef(brush);

    this.xmlWriter.dJ("path");

    writeStyle(pen, brush, null, true);

    // The first point is passed as integers without a shift.
    Point A = points[0].gq();
    Point B = null;

    this.xmlWriter.dI("");
    this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Int32.ca(A.getX()), Int32.ca(A.getY()) }));

    int len = points.length;
    for (int i = 1; i < len; i++) {
      B = points[i].gq();

      // A vertical or horizontal step passes only the coordinate that changed, plus 0.5, so moving
      // from (0,0) to (0,10) passes only 10.5. Other steps pass both coordinates shifted.
      if (B.getX() == A.getX())
      {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(B.getY() + 0.5F) }));
      }
      else if (B.getY() == A.getY())
      {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(B.getX() + 0.5F) }));
      }
      else
      {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(B.getX() + 0.5F), Single.r(B.getY() + 0.5F) }));
      }

      A.e(B);
    }

    if (isFill) {
      this.xmlWriter.dH("");
    }
    this.xmlWriter.yr();

    this.xmlWriter.ys();
  }

  private void writeFloatPointPath(PointF[] points, boolean isFill, hn pen, Brush brush)
  {
    writeBrushDef(brush);

    this.xmlWriter.dJ("path");

    writeStyle(pen, brush, null, true);

    // Same scheme as writeCompactPointPath, for float points and without the half-unit shift.
    PointF A = points[0].gs();
    PointF B = null;

    this.xmlWriter.dI("");
    this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(A.getX()), Single.r(A.getY()) }));

    int len = points.length;
    for (int i = 1; i < len; i++) {
      B = points[i].gs();

      if (B.getX() == A.getX())
      {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(B.getY()) }));
      }
      else if (B.getY() == A.getY())
      {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(B.getX()) }));
      }
      else
      {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(B.getX()), Single.r(B.getY()) }));
      }

      A.b(B);
    }

    if (isFill) {
      this.xmlWriter.dH("");
    }
    this.xmlWriter.yr();

    this.xmlWriter.ys();
  }

  private void writeRect(float x, float y, float width, float height, Brush brush, hn pen)
  {
    // The brush definition goes first so the rect's fill can reference its id.
    if (brush != null) {
      writeBrushDef(brush);
    }
    this.xmlWriter.dJ("rect");

    this.xmlWriter.S("", Single.r(x).h(CultureInfo.iB()));
    this.xmlWriter.S("", Single.r(y).h(CultureInfo.iB()));
    this.xmlWriter.S("width", Single.r(width).h(CultureInfo.iB()));

    this.xmlWriter.S("height", Single.r(height).h(CultureInfo.iB()));

    writeStyle(pen, brush, null, true);

    this.xmlWriter.ys();
  }

  private void writeTextSpan(String text, float x, float y, boolean isRotated)
  {
    // At 0,0 and unrotated, the text is written directly into the open text element; any other
    // case wraps it in a tspan positioned at x,y.
    if ((x == 0.0F) && (y == 0.0F) && (!isRotated))
    {
      this.xmlWriter.dH(text);
    }
    else
    {
      this.xmlWriter.dJ("tspan");

      this.xmlWriter.S("", Single.r(x).ToString());
      this.xmlWriter.S("", Single.r(y).ToString());

      this.xmlWriter.dH(text);

      this.xmlWriter.ys();
    }
  }

  private void writeTextLines(String text, float x, float y, float lineHeight, boolean isRotated)
  {
    if (com.belnevo.sfxnet.System.String.a(text, '\n') == -1)
    {
      writeTextSpan(text, x, y, isRotated);
    }
    else {
      // Lines are stacked by lineHeight at the same x: starting at y 10 with lineHeight 14, they
      // land at 10, 24 and 38.
      String[] lines = com.belnevo.sfxnet.System.String.c(text, new char[0]);

      for (int i = 0; i < lines.length; i++) {
        writeTextSpan(lines[i], x, y, isRotated);

        y += lineHeight;
      }
    }
  }

  private void writeTextBlock(String text, Font font, ia bounds, ie fmt, SizeF tSize, boolean transformOrigin, boolean isRotated)
  {
    int halign = fmt.getAlignment();
    int valign = fmt.hh();

    float x = 0.0F;
    float y = 0.0F;

    // With transformOrigin, x and y are absolute positions inside bounds chosen by alignment;
    // vertical value 1 with gR 0, height 40 and text height 20 gives y 10. Without it, they are
    // offsets from the bounds' origin.
    if (transformOrigin) {
      switch (halign)
      {
      case 0:
        x = bounds.gN();
        break;
      case 1:
        x = (bounds.gN() + bounds.gP()) / 2.0F;

        break;
      default:
        x = bounds.gP();
      }

      switch (valign)
      {
      case 0:
        y = bounds.gR();
        break;
      case 1:
        y = bounds.gR() + (bounds.getHeight() - tSize.getHeight()) / 2.0F;

        break;
      default:
        y = bounds.gM() - tSize.getHeight();
      }
    } else {
      switch (halign)
      {
      case 0:
        x = 0.0F;
        break;
      case 1:
        x = (bounds.gN() + bounds.gP() - tSize.getWidth()) / 2.0F - bounds.gN();

        break;
      default:
        x = bounds.getWidth() - tSize.getWidth();
      }

      switch (valign)
      {
      case 0:
        y = 0.0F;
        break;
      case 1:
        y = (bounds.gR() + bounds.gM() - tSize.getHeight()) / 2.0F - bounds.gR();

        break;
      default:
        y = bounds.getHeight() - tSize.getHeight();
      }
    }

    TextMetrics metrics = new TextMetrics(font, 0.0F, 0.0F);
    float lineHeight = measureFont(metrics);
    float tAsc = metrics.ascent;
    float tDesc = metrics.descent;

    // The ascent plus one unit is added to reach the first line's baseline.
    y += tAsc + 1.0F;

    writeTextLines(text, x, y, lineHeight, isRotated);
  }

  // Styled components get a CSS class; everything else gets an inline style attribute.
  private void writeStyle(hn pen, Brush brush, Font font, boolean isRotated)
  {
    // The current hot-spot item decides which branch is taken.
    com.belnevo.sfxnet.System.Object tag2 = ((IGraphicsEx)this).getHotSpotItem();

    IStyledComponent comp = (tag2 instanceof IStyledComponent) ? (IStyledComponent)tag2 : null;

    if ((comp != null) && (this.styledControl.isStyled())) {
      // In the class branch, the active clip still goes into a style attribute of its own.
      if ((isRotated) && (this.clipIndex != -1)) {
        this.xmlWriter.dI("style");

        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("clip-path:url(#Clip{0});", new com.belnevo.sfxnet.System.Object[] { Int32.ca(this.clipIndex) }));

        this.xmlWriter.yr();
      }

      String name = ((IGraphicsEx)this).getFontName();
      if (!com.belnevo.sfxnet.System.String.bm(name))
        writeStyleClass(comp);
    }
    else {
      this.xmlWriter.dI("style");

      if (pen == null) {
        this.xmlWriter.dH("stroke:none; ");
      }
      else
      {
        // A width of 1 is left out. Dash lengths and the offset are multiplied by the width, so
        // pattern 3,1 at width 2 becomes 6,2.
        float width = pen.getWidth();

        if (width != 1.0F) {
          this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("stroke-width: {0}; ", new com.belnevo.sfxnet.System.Object[] { Single.r(width) }));
        }

        if (pen.ge() != 0) {
          this.xmlWriter.dH("stroke-dasharray: ");
          float[] arr = pen.gi();
          for (int i = 0; i < arr.length - 1; i++) {
            this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("{0},", new com.belnevo.sfxnet.System.Object[] { Single.r(arr[i] * width) }));
          }

          if (arr.length > 0) {
            this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("{0}", new com.belnevo.sfxnet.System.Object[] { Single.r(arr[(arr.length - 1)] * width) }));
          }

          this.xmlWriter.dH("; ");

          float offset = pen.gd();
          if (offset != 0.0F)
            this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("stroke-dashoffset: {0}; ", new com.belnevo.sfxnet.System.Object[] { Single.r(offset * width) }));
        }
        writeColorStyle(getPenColor(pen).dH(), "stroke", "stroke-opacity");
      }

      writeFill(brush);

      if (font != null) {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("font-family:{0}; font-size:{1}pt;", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(font.getName()), Single.r(font.eV()) }));

        if (font.eS()) {
          this.xmlWriter.dH("font-weight:bold;");
        }
        if (font.eU()) {
          this.xmlWriter.dH("font-style:italic;");
        }
        if (font.eX()) {
          this.xmlWriter.dH("text-decoration:underline;");
        }
      }

      if ((isRotated) && (this.clipIndex != -1)) {
        this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("clip-path:url(#Clip{0});", new com.belnevo.sfxnet.System.Object[] { Int32.ca(this.clipIndex) }));
      }
      this.xmlWriter.yr();
    }

    // Applies in both branches, after the style or class attribute.
    if (this.transformPending)
      writeTransformAttr(this.graphics.eq(), "transform");
  }

  private void writeFill(Brush brush)
  {
    // Gradient brushes are referenced by the id that writeBrushDef stored under their hash code;
    // other non-solid brush types add no fill entry.
    if (brush == null)
    {
      this.xmlWriter.dH("fill:none; ");
    }
    else
    {
      SolidBrush sb = brush instanceof SolidBrush ? (SolidBrush)brush : null;
      if (sb != null) {
        writeColorStyle(sb.gc().dH(), "fill", "fill-opacity");
      }
      else {
        ge gb = brush instanceof ge ? (ge)brush : null;
        if (gb != null)
        {
          String ref = (String)this.gradientIds.q((long) gb.GetHashCode());

          this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("fill:url(#{0}); ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(ref) }));
        }
        else {
          gl radBr = brush instanceof gl ? (gl)brush : null;
          if (radBr != null)
          {
            String ref = (String)this.gradientIds.q((long) radBr.GetHashCode());

            this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("fill:url(#{0}); ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(ref) }));
          }
        }
      }
    }
  }

  private void writeColorStyle(Color c, String styleName, String styleNameOpacity)
  {
    // rgb is written from dj, dk and dl in that order. When di() is not 255, an opacity of di() /
    // 255 follows, so 128 gives about 0.502.
    this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("{0}:rgb({1},{2},{3}); ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(styleName), com.belnevo.sfxnet.System.Byte.a(c.dj()), com.belnevo.sfxnet.System.Byte.a(c.dk()), com.belnevo.sfxnet.System.Byte.a(c.dl()) }));

    if (c.di() != 255)
      this.xmlWriter.dH(com.belnevo.sfxnet.System.String.c("{0}:{1}; ", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(styleNameOpacity), com.belnevo.sfxnet.System.Double.i(c.di() / 255.0D) }));
  }

  private void writeTransformAttr(gi tr, String attribute)
  {
    // The six elements of tr are written in order under the given attribute name; nothing is
    // written when eB() holds.
    if (!tr.eB()) {
      float[] elements = tr.eA();

      this.xmlWriter.S(attribute, com.belnevo.sfxnet.System.String.c("", new com.belnevo.sfxnet.System.Object[] { Single.r(elements[0]), Single.r(elements[1]), Single.r(elements[2]), Single.r(elements[3]), Single.r(elements[4]), Single.r(elements[5]) }));
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
  {
    // Reference fields such as the dictionaries, stack, writers and graphics are assigned, so the
    // copy and its source share them, including later ids and output.
    super._shallowCopyFrom((SvgGraphics)value);
    this.culture = ((SvgGraphics)value).culture;

    this.elementId = ((SvgGraphics)value).elementId;

    this.renderHandler = ((SvgGraphics)value).renderHandler;
    this.scratchBitmap = ((SvgGraphics)value).scratchBitmap;
    this.clipIndex = ((SvgGraphics)value).clipIndex;
    this.clipCounter = ((SvgGraphics)value).clipCounter;
    this.clipIds = ((SvgGraphics)value).clipIds;
    this.xmlWriter = ((SvgGraphics)value).xmlWriter;
    this.ajaxEnabled = ((SvgGraphics)value).ajaxEnabled;
    this.paintHost = ((SvgGraphics)value).paintHost;
    this.gradientIds = ((SvgGraphics)value).gradientIds;
    this.gradientCounter = ((SvgGraphics)value).gradientCounter;
    this.graphics = ((SvgGraphics)value).graphics;
    this.pendingGroups = ((SvgGraphics)value).pendingGroups;
    this.imageIds = ((SvgGraphics)value).imageIds;
    this.imageCounter = ((SvgGraphics)value).imageCounter;
    this.mapHost = ((SvgGraphics)value).mapHost;
    this.clipOffset.e(((SvgGraphics)value).clipOffset);
    this.clipRegion = ((SvgGraphics)value).clipRegion;
    this.renderHotSpots = ((SvgGraphics)value).renderHotSpots;
    this.canvasSize.b(((SvgGraphics)value).canvasSize);
    this.renderState = ((SvgGraphics)value).renderState;
    this.hotSpotStack = ((SvgGraphics)value).hotSpotStack;
    this.styledControl = ((SvgGraphics)value).styledControl;
    this.htmlWriter = ((SvgGraphics)value).htmlWriter;
    this.transformPending = ((SvgGraphics)value).transformPending;

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetValueFields();
  }
  public void resetValueFields() {
    // Gives the copy its own clipOffset and canvasSize objects.
    this.clipOffset = new Point();
    this.canvasSize = new Size();
  }

  public static Assembly GetAssembly()
  {
    // Returns a new instance on each call.
    Assembly a = new BelneVo_WebForms_Base_8();

    return a;
  }

  // Lock-free update of the handler chain: retried until no other thread changed it meanwhile.
  public void addRenderHandler(PositionChangedHandler value)
  {
    PositionChangedHandler current = this.renderHandler;
    PositionChangedHandler expected;
    do {
      expected = current;
      PositionChangedHandler combined = (PositionChangedHandler)es.Combine(expected, value);

      pd.c exchange = new pd.c(this.renderHandler, combined, expected);

      PositionChangedHandler original = (PositionChangedHandler)pd.a(exchange);
      this.renderHandler = ((PositionChangedHandler)exchange.mf);
      current = original;
    } while (current != expected);
  }

  public void removeRenderHandler(PositionChangedHandler value)
  {
    // Mirrors addRenderHandler, with es.Remove in place of es.Combine.
    PositionChangedHandler current = this.renderHandler;
    PositionChangedHandler expected;
    do {
      expected = current;
      PositionChangedHandler reduced = (PositionChangedHandler)es.Remove(expected, value);

      pd.c exchange = new pd.c(this.renderHandler, reduced, expected);

      PositionChangedHandler original = (PositionChangedHandler)pd.a(exchange);
      this.renderHandler = ((PositionChangedHandler)exchange.mf);
      current = original;
    } while (current != expected);
  }

  /**
   * Holds only the clip bounds, which setClipRegion, drawString and setOrigin read through
   * getBounds.
   */
  static class ClipRegion extends Canvas2
  {
    private ia bounds = new ia();

    public ClipRegion(ia rect) {
      applyBounds(rect);
    }

    public ia getBounds()
    {
      return this.bounds;
    }

    private void applyBounds(ia rect) {
      this.bounds.f(rect);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
    {
      super._shallowCopyFrom((ClipRegion)value);
      this.bounds.f(((ClipRegion)value).bounds);

      return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      resetValueFields();
    }
    public void resetValueFields() {
      this.bounds = new ia();
    }

    public static Assembly GetAssembly()
    {
      Assembly a = new BelneVo_WebForms_Base_8();

      return a;
    }
  }

  /**
   * Filled by measureFont with the ascent and descent shares of the font height; its constructor
   * is private but reachable from the enclosing class.
   */
  static class TextMetrics
  {
    public Font font = null;
    public float ascent = 0.0F;
    public float descent = 0.0F;

    private TextMetrics(Font font, float ascent, float descent)
    {
      this.font = font;
      this.ascent = ascent;
      this.descent = descent;
    }

    public float getAscent() {
      return this.ascent;
    }

    public float getDescent() {
      return this.descent;
    }
  }
}
