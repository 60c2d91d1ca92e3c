/*
 * Describes one named property whose only real content is its data type. ba returns the type given
 * to the constructor; the component type is null, writes and resets do nothing, and the property
 * never asks to be serialized. s returns true here, and ResultSetDataProvider's column descriptor
 * overrides it with the column's read-only flag.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class DataPropertyDescriptor extends PropertyDescriptor
{
  private Type dataType = null;

  public DataPropertyDescriptor(String name, Type dataType)
  {
    super(name, null);
    this.dataType = dataType;
  }

  public Type getComponentType()
  {
    return null;
  }

  @Override
  public boolean s()
  {
    return true;
  }

  @Override
  public Type ba()
  {
    return this.dataType;
  }

  public boolean canResetValue(com.belnevo.sfxnet.System.Object component)
  {
    return false;
  }

  public void resetValue(com.belnevo.sfxnet.System.Object component)
  {
  }

  public void setValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value)
  {
  }

  public boolean shouldSerializeValue(com.belnevo.sfxnet.System.Object component)
  {
    return false;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ccopyfrom)
  {
    super._shallowCopyFrom((DataPropertyDescriptor)ccopyfrom);
    // Copies the type reference after the base copy, so both descriptors share one Type object.
    this.dataType = ((DataPropertyDescriptor)ccopyfrom).dataType;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
