/*
 * Paints with an image. The Source path is set as text or as an object. The first createBrush
 * loads the image into an ImageTextureBrush, which is reused until release disposes it.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ImageTextureBrush;

public final class ImageBrush extends VectorBrush
{
  private String source;
  private ImageTextureBrush cachedBrush;

  public ImageBrush()
  {
    this.source = null;
    this.cachedBrush = null;
  }

  @Override
  public com.belnevo.sfxnet.System.Object createBrush(VectorBrush.RenderContext context)
  {
    // Source is read only on the first call after creation or release, so changing Source later
    // has no effect until release is called.
    if (this.cachedBrush == null) {
      this.cachedBrush = new ImageTextureBrush(Image.load(this.source));
    }
    // Set on every call, including when the cached brush is returned.
    context.stroked = false;
    return this.cachedBrush;
  }

  @Override
  public void release()
  {
    if (this.cachedBrush != null)
    {
      this.cachedBrush.dispose();
      this.cachedBrush = null;
    }
  }

  @Override
  public int getPropertyIndex(String name)
  {
    // Source is the only named property and gets index 1; every other name, and null, gets 0.
    if ((name != null) && (com.belnevo.sfxnet.System.String.areEqual(name, "Source"))) {
      return 1;
    }
    return 0;
  }

  @Override
  public boolean setAttribute(String name, String value)
  {
    if ((name != null) && (com.belnevo.sfxnet.System.String.areEqual(name, "Source")))
    {
      this.source = value;
      return true;
    }
    return super.setAttribute(name, value);
  }

  @Override
  public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
  {
    if ((name != null) && (com.belnevo.sfxnet.System.String.areEqual(name, "Source")))
    {
      // The object's text form is stored as the source.
      this.source = value.ToString();
      return true;
    }
    return super.setObjectProperty(name, value);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
  {
    super._shallowCopyFrom((ImageBrush)value);

    this.source = ((ImageBrush)value).source;

    // The copy does not share the cached brush; it loads its own on first use.
    this.cachedBrush = null;

    return this;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Base_8();
  }
}
