/*
 * Carries the descriptive settings of one data field as an attribute: type, field and display
 * names, flags such as required, searchable, sortable, filterable and nullable, text settings such
 * as description, category and alias, and a version number. Each is a private field with a plain
 * getter and setter. Instances start with every string null, the version at 0 and every flag false
 * except visible and browsable, which the constructor turns on. _shallowCopyFrom copies all of
 * these settings from another instance after the base class copies its own state.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Attribute describing a data field.
 */
public final class DataFieldAttribute extends Attribute  {

    /**
     * Java runs field initializers before the constructor body, so the false defaults declared
     * below are already in place when these two calls run, and the true values stand.
     */
    public DataFieldAttribute() {
        // Fields are visible and browsable by default
        setVisible(true);
        setBrowsable(true);
    }
    
    /**
     * Each setting below is stored exactly as given; no setter validates or trims its value or
     * changes any other setting.
     */
    private boolean enabled = false;    
 
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {        
        this.enabled = value;        
    }        
 
    private String typeName = null;    
 
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {        
        this.typeName = value;        
    }        
 
    private boolean required = false;    
 
    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean value) {        
        this.required = value;        
    }        
 
    private String displayName = null;    
 
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {        
        this.displayName = value;        
    }        
 
    /**
     * fieldName and displayName are kept apart; neither is derived from the other.
     */
    private String fieldName = null;    
 
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String value) {        
        this.fieldName = value;        
    }        
 
    /**
     * Declared false, but every instance made through the constructor starts with this set to
     * true.
     */
    private boolean visible = false;    
 
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {        
        this.visible = value;        
    }        
 
    private boolean searchable = false;    
 
    public boolean isSearchable() {
        return searchable;
    }

    public void setSearchable(boolean value) {        
        this.searchable = value;        
    }        
 
    private boolean sortable = false;    
 
    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean value) {        
        this.sortable = value;        
    }        
 
    private boolean filterable = false;    
 
    public boolean isFilterable() {
        return filterable;
    }

    public void setFilterable(boolean value) {        
        this.filterable = value;        
    }        
 
    private boolean exported = false;    
 
    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean value) {        
        this.exported = value;        
    }        
 
    /**
     * Null until set; this class only stores and copies the format, it never applies it.
     */
    private String formatString = null;    
 
    public String getFormatString() {
        return formatString;
    }

    public void setFormatString(String value) {        
        this.formatString = value;        
    }        
 
    private boolean nullable = false;    
 
    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean value) {        
        this.nullable = value;        
    }        
 
    private boolean indexed = false;    
 
    public boolean isIndexed() {
        return indexed;
    }

    public void setIndexed(boolean value) {        
        this.indexed = value;        
    }        
 
    private boolean cached = false;    
 
    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean value) {        
        this.cached = value;        
    }        
 
    private String description = null;    
 
    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {        
        this.description = value;        
    }        
 
    private String category = null;    
 
    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {        
        this.category = value;        
    }        
 
    /**
     * hidden and visible are separate fields; setting one leaves the other as it was.
     */
    private boolean hidden = false;    
 
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {        
        this.hidden = value;        
    }        
 
    private boolean serializable = false;    
 
    public boolean isSerializable() {
        return serializable;
    }

    public void setSerializable(boolean value) {        
        this.serializable = value;        
    }        
 
    private String alias = null;    
 
    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {        
        this.alias = value;        
    }        
 
    /**
     * As with visible, the constructor sets this true, so it reads false only after
     * setBrowsable(false) or a copy from an instance where it is false.
     */
    private boolean browsable = false;    
 
    public boolean isBrowsable() {
        return browsable;
    }

    public void setBrowsable(boolean value) {        
        this.browsable = value;        
    }        
 
    private boolean designOnly = false;    
 
    public boolean isDesignOnly() {
        return designOnly;
    }

    public void setDesignOnly(boolean value) {        
        this.designOnly = value;        
    }        
 
    /**
     * Starts at 0 and accepts any int, including negative values.
     */
    private int version = 0;    
 
    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {        
        this.version = value;        
    }        
    
    /**
     * Copies every setting declared here by direct field access, strings by reference, and returns
     * this so the call can be chained. A null other throws NullPointerException no later than the
     * first field read.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {        
        // The cast runs before anything is assigned, so an object of another class throws
        // ClassCastException and leaves this instance unchanged.
        super._shallowCopyFrom((DataFieldAttribute)other);
        
        enabled = ((DataFieldAttribute)other).enabled;
        
        typeName = ((DataFieldAttribute)other).typeName;
        
        required = ((DataFieldAttribute)other).required;
        
        displayName = ((DataFieldAttribute)other).displayName;
        
        fieldName = ((DataFieldAttribute)other).fieldName;
        
        visible = ((DataFieldAttribute)other).visible;
        
        searchable = ((DataFieldAttribute)other).searchable;
        
        sortable = ((DataFieldAttribute)other).sortable;
        
        filterable = ((DataFieldAttribute)other).filterable;
        
        exported = ((DataFieldAttribute)other).exported;
        
        formatString = ((DataFieldAttribute)other).formatString;
        
        nullable = ((DataFieldAttribute)other).nullable;
        
        indexed = ((DataFieldAttribute)other).indexed;
        
        cached = ((DataFieldAttribute)other).cached;
        
        description = ((DataFieldAttribute)other).description;
        
        category = ((DataFieldAttribute)other).category;
        
        hidden = ((DataFieldAttribute)other).hidden;
        
        serializable = ((DataFieldAttribute)other).serializable;
        
        alias = ((DataFieldAttribute)other).alias;
        
        browsable = ((DataFieldAttribute)other).browsable;
        
        designOnly = ((DataFieldAttribute)other).designOnly;
        
        // version is the last field copied; a setting added to this class must also be added to
        // this list, or copies will keep their own value for it.
        version = ((DataFieldAttribute)other).version;
        
        return this;
        
    }
   
    /**
     * Returns a new assembly object on each call rather than a shared one.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
    
}
