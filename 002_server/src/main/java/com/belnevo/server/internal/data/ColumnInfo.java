/*
 * Holds a column's name, value type and optional description as plain mutable properties with no
 * validation, so any of them may be null. Both constructors set the fields through the setters,
 * and _shallowCopyFrom copies all three references from another instance.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * Holds a name, a type and a description.
 */
public class ColumnInfo extends com.belnevo.sfxnet.System.Object {
	   
    private String description = null;
    private String name = null;
    private Type type = null;

    /**
     * Leaves the description null; use the three-argument constructor or setDescription to fill
     * it.
     */
    public ColumnInfo(String name, Type type) {
        
        this.description = null;
        this.name = null;
        this.type = null;
        this.setName(name);
        this.setType(type);
    }

    public ColumnInfo(String name, Type type, String description) {
        
        this.description = null;
        this.name = null;
        this.type = null;
        this.setName(name);
        this.setType(type);
        this.setDescription(description);
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Type getType() {
        return this.type;
    }

    public void setType(Type value) {
        this.type = value;
    }

    /**
     * Each call returns a new assembly object rather than a shared one.
     */
    public static Assembly GetAssembly(){
  	  return new BelneVo_WebForms_Data_8();
    }

    /**
     * Casting from to ColumnInfo means any other runtime type throws ClassCastException; the Type
     * and strings are shared by reference, not duplicated, and this is returned.
     */
    @Override public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
        super._shallowCopyFrom((com.belnevo.server.internal.data.ColumnInfo) from);
        this.description = ((com.belnevo.server.internal.data.ColumnInfo) from).description;
        this.name = ((com.belnevo.server.internal.data.ColumnInfo) from).name;
        this.type = ((com.belnevo.server.internal.data.ColumnInfo) from).type;
        return this;
    }

}
