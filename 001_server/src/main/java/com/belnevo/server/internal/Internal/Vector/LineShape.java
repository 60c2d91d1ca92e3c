/*
 * Draws a straight line between two points set through X1, Y1, X2 and Y2, given either as text or
 * as objects. The points are relative to the bounds passed to paint, which shifts both by the
 * top-left corner of those bounds.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public final class LineShape extends Shape
{
  private PointF start;
  private PointF end;

  public LineShape()
  {
    super(128);
    this.start = new PointF();
    this.end = new PointF();

    // Both points begin equal to PointF.Empty.
    this.end.copyFrom(PointF.Empty);
    this.start.copyFrom(this.end);
  }

  @Override
  public void paint(IGraphicsEx graphics, RectangleF bounds, Brush brush, Pen pen, IntState intState)
  {
    // Example: start (10, 5) in bounds at (100, 50) is drawn from (110, 55); the brush argument is
    // not used.
    graphics.drawLine(pen, this.start.getX() + bounds.getX(), this.start.getY() + bounds.getY(), this.end.getX() + bounds.getX(), this.end.getY() + bounds.getY());
  }

  @Override
  public boolean setAttribute(String name, String value)
  {
    int i = 0;
    if (name != null)
    {
      if (com.belnevo.sfxnet.System.String.areEqual(name, "X1"))
      {
        // Text values are parsed with SvgPathGeometry.parseFloat; an unmatched or null name goes
        // to the base class.
        this.start.setX(SvgPathGeometry.parseFloat(value));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(name, "X2"))
      {
        this.end.setX(SvgPathGeometry.parseFloat(value));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(name, "Y1"))
      {
        this.start.setY(SvgPathGeometry.parseFloat(value));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(name, "Y2"))
      {
        this.end.setY(SvgPathGeometry.parseFloat(value));
        return true;
      }
    }
    return super.setAttribute(name, value);
  }

  @Override
  public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
  {
    int i = 0;
    if (name != null)
    {
      if (com.belnevo.sfxnet.System.String.areEqual(name, "X1"))
      {
        // Object values are converted with Single.toSingle.
        this.start.setX(Single.toSingle(value));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(name, "X2"))
      {
        this.end.setX(Single.toSingle(value));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(name, "Y1"))
      {
        this.start.setY(Single.toSingle(value));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(name, "Y2"))
      {
        this.end.setY(Single.toSingle(value));
        return true;
      }
    }
    return super.setObjectProperty(name, value);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
  {
    super._shallowCopyFrom((LineShape)value);

    // Coordinates are copied into this line's own points, so the source and the copy can change
    // independently.
    this.start.copyFrom(((LineShape)value).start);

    this.end.copyFrom(((LineShape)value).end);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Gives the line new PointF objects of its own for both ends.
    initFields();
  }

  @Override
  public void initFields()
  {
    this.start = new PointF();
    this.end = new PointF();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Base_8();
  }
}
