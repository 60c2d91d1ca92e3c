/*
 * Change event data that also carries the new value of the changed property, typed as T. toObject
 * exposes that value to code that sees only the untyped ChangeEventArgs. _shallowCopyFrom copies
 * kind and name through the base and then the value.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class TypedChangeEventArgs<T> extends ChangeEventArgs 
{
    @Override
    public com.belnevo.sfxnet.System.Object toObject() {
        // A T that isn't a System Object subclass makes this cast throw ClassCastException at run
        // time.
        return (com.belnevo.sfxnet.System.Object) getNewValue();
    }
    
	// --- Fields
	private T newValue = null;
	
	// --- Construction
	public TypedChangeEventArgs(int kind, String propertyName, T newValue)
	{
		super(kind, propertyName);

		setNewValue(newValue);
	}
	
	// --- Properties
	public T getNewValue()
	{
		return newValue;
	}
	
	private void setNewValue(T newValue)
	{
		this.newValue = newValue;
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
      super._shallowCopyFrom((TypedChangeEventArgs) source);
      // The unchecked cast copies the reference, so the copy and the source hold the same value
      // object.
      this.newValue = ((TypedChangeEventArgs<T>) source).newValue;
      return this;
}
public static Assembly GetAssembly()
    {
      return (Assembly) new BelneVo_WebForms_Base_8();
    }
}
