/*
 * Builds linear gradient brushes for vector shapes. setAttribute reads the start point, end point,
 * mapping mode and wrap mode from markup strings. createRenderState turns those points into
 * working coordinates for a shape's bounds. createBrushCore then picks a solid or gradient brush
 * from the colour stops and that render state. Points are relative to the bounds unless the
 * mapping mode is Absolute, in which case they are used as given.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.GraphicsWrapper;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.ParserConstants;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.ColorRamp;
import com.belnevo.sfxnet.internal.GradientStops;
import com.belnevo.sfxnet.internal.LinearGradientFill;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.RefArgs;
import com.belnevo.sfxnet.internal.WrapMode;

public final class LinearGradientVectorBrush extends GradientBrush
{
  // Methods
  public LinearGradientVectorBrush()
  {
    // The defaults run from the top-left corner (0,0) to the bottom-right corner (1,1) of the
    // bounds under relative mapping.
    this.startPoint.setLocation(0f, 0f);
    this.endPoint.setLocation(1f, 1f);
  }

  @Override
  public Brush createBrushCore(IGraphicsEx g, ColorRamp stops, RenderState renderState, DrawStyle ds, float opacity)
  {
    PointF ptStart = renderState.workStart.copy();
    PointF ptEnd = renderState.workEnd.copy();

    Brush objBrush = null;

    // With a ramp, zero colours gives no brush and one colour gives a solid brush in that colour,
    // since a gradient needs two; a null ramp skips both checks.
    if (stops != null)
    {
      Color[] arrColors = stops.getColors();
      if (arrColors.length == 0)
        return null;
      if (arrColors.length == 1)
        return new SolidBrush(arrColors[0].copy());
    }

    // Once repeat handling is done, the wrapper gradient brush takes the stops, the optional
    // transform and the opacity argument; the other branch does not apply opacity.
    if (renderState.repeatDone)
    {
      GraphicsWrapper.GradientBrush grBrushw = new GraphicsWrapper.GradientBrush(ptStart.copy(), ptEnd.copy(), stops);
      if (ds != null)
        grBrushw.setTransform(ds);
      grBrushw.setOpacity(opacity);

      objBrush = grBrushw;
    }
    else
    {
      // A zero-length line has no direction, so equal points fall back to a solid brush in the
      // start colour.
      if (PointF.op_Inequality(ptStart.copy(), ptEnd.copy()))
      {
        LinearGradientFill grBrush = new LinearGradientFill(ptStart.copy(), ptEnd.copy(), renderState.startColor.copy(), renderState.endColor.copy());
        // The wrap mode is set only when a WrapMode attribute was parsed; otherwise the fill keeps
        // its own default.
        if (this.hasWrapMode)
          grBrush.setWrapMode(this.wrapMode);
        if (stops != null)
          grBrush.setStops(stops);
        if (ds != null)
          grBrush.setTransform(ds);

        objBrush = grBrush;
      }
      else
      {
        objBrush = new SolidBrush(renderState.startColor.copy());
      }
    }

    return objBrush;
  }

  @Override
  protected RenderState createRenderState(IGraphicsEx g, Shape shape, RectangleF bounds)
  {
    // Relative points are scaled by the bounds size and offset by its top-left: bounds with left
    // 10, top 20, width 100 and height 50 map (0,0) to (10,20) and (1,1) to (110,70).
    PointF ptStart = new PointF(this.startPoint.getX() * bounds.getWidth() + bounds.getLeft(), this.startPoint.getY() * bounds.getHeight() + bounds.getTop());
    PointF ptEnd = new PointF(this.endPoint.getX() * bounds.getWidth() + bounds.getLeft(), this.endPoint.getY() * bounds.getHeight() + bounds.getTop());

    RenderState renderState = new RenderState(this, ptStart.copy(), ptEnd.copy());

    // The mapped points are still passed to the render state, but under Absolute mapping the
    // working points that brushes use are the raw ones.
    if (this.absoluteMapping)
    {
      renderState.workStart.assign(startPoint);
      renderState.workEnd.assign(endPoint);
    }
    else
    {
      renderState.workStart.assign(ptStart);
      renderState.workEnd.assign(ptEnd);
    }

    renderState.hasRepeat = true;

    return renderState;
  }

  @Override
  public boolean setAttribute(String name, String value)
  {
    if(name != null)
    {
      // attribute names and their short forms, built on first use
      if (ParserConstants.lookupTable3 == null)
      {
        // The table is a static shared through ParserConstants. Each short name and its long form
        // map to adjacent indices, so the paired case labels below share one branch.
        Dictionary dictionary = new Dictionary(8);
        dictionary.add("S", 0);
        dictionary.add("StartPoint", 1);
        dictionary.add("E", 2);
        dictionary.add("EndPoint", 3);
        dictionary.add("M", 4);
        dictionary.add("MappingMode", 5);
        dictionary.add("W", 6);
        dictionary.add("WrapMode", 7);
        ParserConstants.lookupTable3 = dictionary;
      }
      RefArgs.KeyValue entry = new RefArgs.KeyValue(name, 0);
      boolean found = ParserConstants.lookupTable3.tryGetValue(entry);
      int index = (Integer) entry.value;
      if (found)
      {
        switch(index)
        {
          case 0:
          case 1:
            startPoint.assign(SvgPathGeometry.parsePoint(value));
            return true;
          case 2:
          case 3:
            endPoint.assign(SvgPathGeometry.parsePoint(value));
            return true;
          case 4:
          case 5:
            // Only the exact string Absolute turns absolute mapping on; any other value sets
            // relative mapping.
            absoluteMapping = com.belnevo.sfxnet.System.String.areEqual(value, "Absolute");
            return true;
          case 6:
          case 7:
            // The name is parsed as a WrapMode and stored as its integer. hasWrapMode records that
            // the attribute was seen, so createBrushCore can tell a parsed mode from the default
            // 0.
            wrapMode = WrapMode.Underlying.enumToInt(com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(WrapMode.Underlying.class), value));
            hasWrapMode = true;
            return true;
          default:
            break;
        }
      }
    }
    // Null names, names not in the table and unmatched indices all go to the base class.
    return super.setAttribute(name, value);
  }

  @Override
  public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
  {
    return super.setObjectProperty(name, value);
  }

  // Fields
  private boolean absoluteMapping = false;
  private boolean hasWrapMode = false;
  private int wrapMode = 0;

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    // Copies the base state, then the mapping and wrap settings, so the copy builds the same
    // brush.
    super._shallowCopyFrom((LinearGradientVectorBrush) obj);
    this.absoluteMapping = ((LinearGradientVectorBrush) obj).absoluteMapping;
    this.hasWrapMode = ((LinearGradientVectorBrush) obj).hasWrapMode;
    this.wrapMode = ((LinearGradientVectorBrush) obj).wrapMode;
    return this;
  }

  public static Assembly GetAssembly(){
    return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
  }

}
