/*
 * Event data that carries an integer kind and a property name, both set once by the constructor
 * because their setters are private. Subclasses decide what value the event exposes by
 * implementing toObject. _shallowCopyFrom copies both fields after the base copy, so a copy
 * reports the same change.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class  ChangeEventArgs extends EventArgs 
{
    /**
     * Subclasses return the changed value here. TypedChangeEventArgs returns its newValue.
     */
    public abstract com.belnevo.sfxnet.System.Object toObject();
    
	// --- Fields
    private int kind = 0;
    
	private String propertyName = null;
	
	// --- Construction
	public ChangeEventArgs(int kind, String propertyName)
	{
		super();

		setKind(kind);
		setPropertyName(propertyName);
	}
	
	// --- Properties
	public int getKind()
	{
		return kind;
	}
	
	private void setKind(int kind)
	{
		this.kind = kind;
	}
	
	public String getPropertyName()
	{
		return propertyName;
	}
	
	private void setPropertyName(String propertyName)
	{
		this.propertyName = propertyName;
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
      super._shallowCopyFrom((ChangeEventArgs) source);
      this.kind = ((ChangeEventArgs) source).kind;
      this.propertyName = ((ChangeEventArgs) source).propertyName;
      return this;
}
public static Assembly GetAssembly()
    {
      return (Assembly) new BelneVo_WebForms_Base_8();
    }
}
