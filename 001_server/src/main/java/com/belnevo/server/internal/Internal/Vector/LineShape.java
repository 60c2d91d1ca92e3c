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

/**
 * This is a straight line between two points given relative to the layout rectangle.
 */
public final class LineShape extends Shape
{
  private PointF start;
  private PointF end;

  public LineShape()
  {
    super(128);
    this.start = new PointF();
    this.end = new PointF();

    // Both endpoints start at PointF.Empty; start is copied from end rather than sharing the
    // instance.
    this.end.copyFrom(PointF.Empty);
    this.start.copyFrom(this.end);
  }

  @Override
  public void paint(IGraphicsEx paramIGraphicsEx, RectangleF paramRectangleF, Brush paramBrush, Pen paramPen, IntState paramIntState)
  {
    // Endpoints are offset by the rectangle's top-left corner. Example: X1 = 5 in a rectangle at X
    // 100 draws from x 105.
    paramIGraphicsEx.drawLine(paramPen, this.start.getX() + paramRectangleF.getX(), this.start.getY() + paramRectangleF.getY(), this.end.getX() + paramRectangleF.getX(), this.end.getY() + paramRectangleF.getY());
  }

  @Override
  public boolean setAttribute(String paramString1, String paramString2)
  {
    int i = 0;
    if (paramString1 != null)
    {
      if (com.belnevo.sfxnet.System.String.areEqual(paramString1, "X1"))
      {
        // String values go through SvgPathGeometry.parseFloat; setObjectProperty converts object
        // values with Single.toSingle instead.
        this.start.setX(SvgPathGeometry.parseFloat(paramString2));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(paramString1, "X2"))
      {
        this.end.setX(SvgPathGeometry.parseFloat(paramString2));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(paramString1, "Y1"))
      {
        this.start.setY(SvgPathGeometry.parseFloat(paramString2));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(paramString1, "Y2"))
      {
        this.end.setY(SvgPathGeometry.parseFloat(paramString2));
        return true;
      }
    }
    // Names other than X1, X2, Y1 and Y2 go to Shape.
    return super.setAttribute(paramString1, paramString2);
  }

  @Override
  public boolean setObjectProperty(String paramString, com.belnevo.sfxnet.System.Object paramObject)
  {
    int i = 0;
    if (paramString != null)
    {
      if (com.belnevo.sfxnet.System.String.areEqual(paramString, "X1"))
      {
        this.start.setX(Single.toSingle(paramObject));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(paramString, "X2"))
      {
        this.end.setX(Single.toSingle(paramObject));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(paramString, "Y1"))
      {
        this.start.setY(Single.toSingle(paramObject));
        return true;
      }
      if (com.belnevo.sfxnet.System.String.areEqual(paramString, "Y2"))
      {
        this.end.setY(Single.toSingle(paramObject));
        return true;
      }
    }
    return super.setObjectProperty(paramString, paramObject);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((LineShape)paramObject);

    // Coordinates are copied into this line's own points, so the two lines never share a PointF.
    this.start.copyFrom(((LineShape)paramObject).start);

    this.end.copyFrom(((LineShape)paramObject).end);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initFields();
  }

  @Override
  public void initFields()
  {
    // These are fresh points. Without them, initialisation through _initializeValueTypeFields
    // would leave start and end unset.
    this.start = new PointF();
    this.end = new PointF();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Base_8();
  }
}
