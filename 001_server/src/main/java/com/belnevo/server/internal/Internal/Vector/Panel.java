/*
 * Abstract container shape that holds child shapes and renders them under its own transform, clip
 * and opacity. render saves the graphics transform and clip, installs the panel's own, hands
 * drawing to the subclass's renderChildren, then restores the clip before the transform.
 * renderWithClip sets up the same transform only to ask createOutline for a clip path.
 * isCompatible fills the child list, and findByName and releaseResources walk it.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Canvas2;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public abstract class Panel extends Shape
{
  protected Panel()
  {
    super(0);
    this.children = new List<Shape>();
  }

  @Override
  public boolean isCompatible(com.belnevo.sfxnet.System.Object obj)
  {
    // Every object offered is accepted and appended as a child, and each is cast to Shape.
    this.children.add((Shape) obj);
    return true;
  }

  @Override
  public void releaseResources(boolean ignore)
  {
    super.releaseResources(ignore);
    try
    {
      for (IEnumerator enumerator = ((IEnumerable) this.children).getEnumerator(); enumerator.moveNext(); )
        ((Shape) enumerator.getCurrent()).releaseResources(ignore);
    }
    catch (Throwable obj1)
    {
      throw obj1;
    }
    // Children are released first with the same flag; the list is emptied only when that flag is
    // true.
    if (ignore)
      this.children.Clear();
  }

  @Override
  public void render(IGraphicsEx g, RectangleF clipRect, RectangleF bounds, float _opacity, IntState intState)
  {
    // Bounds are recorded before the visibility check, so even a hidden or empty panel keeps where
    // it was laid out.
    this.renderBounds.assign(bounds);

    if ((!super.isVisible()) || (this.children == null) || (this.children.getCount() == 0))
      return;

    float opacity = _opacity;
    Canvas2 savedClip = null;
    DrawStyle savedDS = null;

    DrawStyle dsTransform = null;
    
    // The origin is shifted by half on each axis, so an origin of (0.5,0.5) is passed as (0,0). A
    // null result means no transform is set up.
    dsTransform = Transform.toMatrix(renderTransform, bounds.copy(), new PointF(this.renderTransformOrigin.getX() - 0.5f, this.renderTransformOrigin.getY() - 0.5f));
    if (dsTransform != null) 
    {
      savedDS = g.getTransform();
      // The panel transform is combined with the transform already active, then moved to the
      // bounds' top-left, so nested panels build on each other.
      if (savedDS != null)
        dsTransform.multiply(savedDS, 1);

      dsTransform.translate(bounds.getLeft(), bounds.getTop(), 1);
      g.setTransform(dsTransform);
    }

    if (this.clip != null)
    {
      GraphicsPath clipDraw = this.clip;
      // The stored clip is cloned before it is transformed, so the panel's own path stays
      // unchanged for later renders; only the clone is disposed.
      if(dsTransform != null)
      {
        clipDraw = (GraphicsPath) (Object) this.clip.Clone();
        clipDraw.transform(dsTransform);
      }

      savedClip = g.getClipRegion();
      g.setClipRegion(g.createClip(clipDraw));
      
      if(clipDraw != this.clip)
        clipDraw.dispose();
    }
    
    // The parent's opacity multiplies with the panel's own; for example, 0.5 times 0.8 gives 0.4
    // for the children.
    renderChildren(g, bounds.copy(), opacity * this.opacity, dsTransform != null, intState);

    if (this.clip != null)
    {
      // The region created above is disposed before the saved one is put back, so state is undone
      // in reverse order of setup.
      if(g.getClipRegion() != null)
        g.getClipRegion().dispose();
      g.setClipRegion(savedClip);
    }

    if (dsTransform != null)
      g.setTransform(savedDS);
  }

  public abstract void renderChildren(IGraphicsEx graphics, RectangleF bounds, float opacity, boolean hasTransform, IntState intState);

  @Override
  public com.belnevo.sfxnet.System.Object findByName(String name)
  {
    com.belnevo.sfxnet.System.Object result = null;
    // Searches depth first: this panel's name, then each child in order, returning the first match
    // found.
    if (com.belnevo.sfxnet.System.String.areEqual(this.m_name, name))
      return this;
    if (this.children != null)
    {
      try
      {
        for (IEnumerator shapes = ((IEnumerable) children).getEnumerator(); shapes.moveNext(); )
        {
          result = ((Shape) shapes.getCurrent()).findByName(name);
          if (com.belnevo.sfxnet.System.Object.op_Inequality(result, null))
            return result;
        }
      }
      catch (Throwable obj1)
      {
        throw obj1;
      }
    }
    return null;
  }

  public GraphicsPath createOutline(IGraphicsEx g, RectangleF bounds, boolean hasTransform)
  {
    // The base panel gives no outline, so renderWithClip returns null unless a subclass supplies
    // one.
    return null;
  }

  @Override
  public GraphicsPath renderWithClip(IGraphicsEx graphics, RectangleF totalBounds, RectangleF bounds)
  {
    this.renderBounds.assign(bounds);

    if (!super.isVisible()) 
      return null;
    if ((this.children == null) || (this.children.getCount() == 0))
      return null;

    DrawStyle savedTM = null;
    DrawStyle transformMatrix = Transform.toMatrix(renderTransform, bounds.copy(), new PointF(renderTransformOrigin.getX() - 0.5f, renderTransformOrigin.getY() - 0.5f));
    if (transformMatrix != null)
    {
      savedTM = graphics.getTransform();
      if (savedTM != null)
        transformMatrix.multiply(savedTM, 1);
      transformMatrix.translate(bounds.getLeft(), bounds.getTop(), 1);
      graphics.setTransform(transformMatrix);
    }
    
    // The outline is built while the panel transform is active, and the old transform is restored
    // before returning.
    GraphicsPath clip = this.createOutline(graphics, bounds.copy(), transformMatrix != null);

    if (transformMatrix != null)
      graphics.setTransform(savedTM);

    return clip;

  }

  /**
   * Left empty because panels draw through render and renderChildren rather than with a brush and
   * pen.
   */
  @Override
  public void paint(IGraphicsEx g, RectangleF clipRect, Brush brush, Pen pen, IntState intState)
  {

  }

  // Fields
  protected List<Shape> children = null;

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((Panel) obj);
    // The child list is shared by reference, so the copy and the source see each other's added or
    // cleared children.
    this.children = ((Panel) obj).children;
    return this;
  }

  public static Assembly GetAssembly(){
    return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
  }


}
