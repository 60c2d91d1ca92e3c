/*
 * Shape drawn from one graphics path. The path comes either as markup text parsed by
 * SvgPathGeometry or as a ready GraphicsPath object. measure reports the path's size, and paint
 * fills and strokes it in one call. The 0x80 flag, set by the Open attribute, changes how paint
 * prepares the graphics.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public final class Path extends Shape
{
  // Methods
  public Path()
  {
    super(2);
  }

  @Override
  public RectangleF measure(RectangleF maxBounds)
  {
    RectangleF rcReturn = new RectangleF();
    // A non-empty explicit bounds takes priority over the path's own extent; with no path data the
    // base measure is used.
    if (this.pathData != null)
    {
      if (!this.bounds.isEmpty())
        rcReturn.assign(this.bounds);
      else
        rcReturn.assign(pathData.getBounds());
    }
    else
    {
      rcReturn.assign(super.measure(maxBounds));
    }
    return rcReturn;
  }

  @Override
  public void releaseResources(boolean ignore)
  {
    super.releaseResources(ignore);
    // The path data is disposed only when the flag is true; otherwise it is kept.
    if (!ignore)
    {
    }
    else
    {
      if (this.pathData != null)
        this.pathData.dispose();
    }
  }

  @Override
  public void paint(IGraphicsEx g, RectangleF bounds, Brush brush, Pen pen, IntState intState)
  {
    {
      String strOldPattern = g.getFontName();
      // The open marker is passed through the font name only when no font name is set, and the
      // previous name is restored after filling.
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(strOldPattern))
      {
        if ((this.m_flags & 0x80) != 0) // flag 0x80 marks an open path
          g.setFontName("OpenPolygon");
      }
      g.fillPath(brush, pen, this.pathData);
      g.setFontName(strOldPattern);
    }
  }

  // Fields
  private GraphicsPath pathData = null;
  private RectangleF bounds = new RectangleF();

  @Override
  public boolean setAttribute(String name, String value)
  {
    if(name != null)
    {
      if(com.belnevo.sfxnet.System.String.areEqual(name, "D") || com.belnevo.sfxnet.System.String.areEqual(name, "Data"))
      {
        pathData = SvgPathGeometry.parsePathData(value);
        return true;
      }
      if(com.belnevo.sfxnet.System.String.areEqual(name, "O") || com.belnevo.sfxnet.System.String.areEqual(name, "Open"))
      {
        // A false value leaves the flag as it was instead of clearing it.
        if(com.belnevo.sfxnet.System.Boolean.parse(value))
          m_flags |= 0x80;
        return true;
      }
    }
    return super.setAttribute(name, value);
  }

  @Override
  public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
  {
    if(name != null)
    {
      if(com.belnevo.sfxnet.System.String.areEqual(name, "D") || com.belnevo.sfxnet.System.String.areEqual(name, "Data"))
      {
        // A GraphicsPath object replaces the data directly, with no parsing.
        pathData = (GraphicsPath) (Object) value;
        return true;
      }
    }
    return super.setObjectProperty(name, value);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((Path) obj);
    // The path object is shared with the source, while the bounds are copied by value.
    this.pathData = ((Path) obj).pathData;
    this.bounds.assign(((Path) obj).bounds);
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
    // Gives each instance its own RectangleF, so copies do not share bounds.
    this.bounds = new RectangleF();
  }


  public static Assembly GetAssembly()
  {
    return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
  }


}
