/*
 * Binding converter that multiplies a boxed float by a factor read from the parameter's text; for
 * example, value 2.5 with parameter "4" gives a boxed 10.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

public class  MultiplyConverter extends XamlObjectStub implements IBindingConverter
{
  public com.belnevo.sfxnet.System.Object convert(com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Object parameter)
  {
    float fValue = Single.unbox(value) * Single.parse(parameter.ToString());
    return Single.box(fValue);
  }
  public static Assembly GetAssembly(){
    return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
  }
}
