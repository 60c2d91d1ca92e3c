/*
 * Holds one row or column track of a grid: its requested length, as a value with a unit type, and
 * a minimum size. It also holds the size and start position that Grid's layout writes back on each
 * pass. The resolved values describe the last layout run, not the definition as authored.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.LengthValue;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GridCellDefinition
  extends XamlObjectStub
{
  private float position = 0.0F;
  private float resolvedSize = 0.0F;

  /**
   * Lower bound used only when sizing an auto track that has a child in it.
   */
  protected float minSize = 0.0F;

  protected LengthValue length = new LengthValue();

  public float getPosition()
  {
    return this.position;
  }

  public void setPosition(float value)
  {
    this.position = value;
  }

  public float getResolvedSize()
  {
    return this.resolvedSize;
  }

  public void setResolvedSize(float value)
  {
    this.resolvedSize = value;
  }

  public float getMinSize()
  {
    return this.minSize;
  }

  public LengthValue getLength()
  {
    return this.length;
  }

  public GridCellDefinition() {}

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((GridCellDefinition)source);

    this.position = ((GridCellDefinition)source).position;

    this.resolvedSize = ((GridCellDefinition)source).resolvedSize;

    this.minSize = ((GridCellDefinition)source).minSize;

    // The length is copied into this object's own LengthValue rather than shared by reference.
    this.length.copyFrom(((GridCellDefinition)source).length);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Gives the definition a fresh LengthValue of its own.
    resetLength();
  }

  public void resetLength()
  {
    this.length = new LengthValue();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Base_8();
  }
}
