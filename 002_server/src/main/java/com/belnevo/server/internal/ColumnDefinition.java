/*
 * Carries per-column metadata as an attribute: boolean flags, several strings, and an integer
 * version, all plain fields read and written through getters and setters. The setters store values
 * as given, and no code links related flags such as allowNull and nullable, or primaryKey and
 * autoIncrement. Field initializers give false, null or 0, then the constructor turns hidden and
 * visible on. _shallowCopyFrom copies every field from another instance after the base state, and
 * GetAssembly returns a new assembly object.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ColumnDefinition extends Attribute
{
	/**
	 * The field initializers run before the constructor body, so only the two values the
	 * constructor sets differ from these defaults.
	 */
	private boolean allowNull = false;
	private String nameFormat = null;
	private boolean readOnly = false;
	private String typeName = null;
	private String fieldName = null;
	private boolean hidden = false;
	private boolean required = false;
	private boolean unique = false;
	private boolean indexed = false;
	/**
	 * This flag is independent of allowNull; setting one never changes the other.
	 */
	private boolean nullable = false;
	private String defaultValue = null;
	private boolean autoIncrement = false;
	private boolean primaryKey = false;
	private boolean foreignKey = false;
	/**
	 * relatedTable and relatedField are stored even when foreignKey is false; nothing checks them
	 * against that flag.
	 */
	private String relatedTable = null;
	private String relatedField = null;
	private boolean cascadeDelete = false;
	private boolean calculated = false;
	private String expression = null;
	private boolean visible = false;
	private boolean editable = false;
	/**
	 * Any int is accepted, including zero and negative values.
	 */
	private int version = 0;
	
	/**
	 * After construction both isHidden and isVisible return true at the same time, because nothing
	 * makes the two flags exclusive.
	 */
	public ColumnDefinition()
	{
		setHidden(true);
		setVisible(true);
	}

	public boolean isAllowNull()
	{
		return allowNull;
	}
	
	public void setAllowNull(boolean value)
	{
		allowNull = value;
	}
	
	public String getNameFormat()
	{
		return nameFormat;
	}
	
	public void setNameFormat(String value)
	{
		nameFormat = value;
	}
	
	public boolean isReadOnly()
	{
		return readOnly;
	}
	
	public void setReadOnly(boolean value)
	{
		readOnly = value;
	}
	
	public String getTypeName()
	{
		return typeName;
	}
	
	public void setTypeName(String value)
	{
		typeName = value;
	}
	
	public String getFieldName()
	{
		return fieldName;
	}
	
	public void setFieldName(String value)
	{
		fieldName = value;
	}
	
	public boolean isHidden()
	{
		return hidden;
	}
	
	public void setHidden(boolean value)
	{
		hidden = value;
	}
	
	public boolean isRequired()
	{
		return required;
	}
	
	public void setRequired(boolean value)
	{
		required = value;
	}
	
	public boolean isUnique()
	{
		return unique;
	}
	
	public void setUnique(boolean value)
	{
		unique = value;
	}
	
	public boolean isIndexed()
	{
		return indexed;
	}
	
	public void setIndexed(boolean value)
	{
		indexed = value;
	}
	
	public boolean isNullable()
	{
		return nullable;
	}
	
	public void setNullable(boolean value)
	{
		nullable = value;
	}
	
	public String getDefaultValue()
	{
		return defaultValue;
	}
	
	public void setDefaultValue(String value)
	{
		defaultValue = value;
	}
	
	public boolean isAutoIncrement()
	{
		return autoIncrement;
	}
	
	public void setAutoIncrement(boolean value)
	{
		autoIncrement = value;
	}
	
	public boolean isPrimaryKey()
	{
		return primaryKey;
	}
	
	public void setPrimaryKey(boolean value)
	{
		primaryKey = value;
	}
	
	public boolean isForeignKey()
	{
		return foreignKey;
	}
	
	public void setForeignKey(boolean value)
	{
		foreignKey = value;
	}
	
	public String getRelatedTable()
	{
		return relatedTable;
	}
	
	public void setRelatedTable(String value)
	{
		relatedTable = value;
	}
	
	public String getRelatedField()
	{
		return relatedField;
	}
	
	public void setRelatedField(String value)
	{
		relatedField = value;
	}
	
	public boolean isCascadeDelete()
	{
		return cascadeDelete;
	}
	
	public void setCascadeDelete(boolean value)
	{
		cascadeDelete = value;
	}
	
	public boolean isCalculated()
	{
		return calculated;
	}
	
	public void setCalculated(boolean value)
	{
		calculated = value;
	}
	
	public String getExpression()
	{
		return expression;
	}
	
	public void setExpression(String value)
	{
		expression = value;
	}
	
	public boolean isVisible()
	{
		return visible;
	}
	
	public void setVisible(boolean value)
	{
		visible = value;
	}
	
	public boolean isEditable()
	{
		return editable;
	}
	
	public void setEditable(boolean value)
	{
		editable = value;
	}
	
	public int getVersion()
	{
		return version;
	}
	
	public void setVersion(int value)
	{
		version = value;
	}

	/**
	 * Casts obj to ColumnDefinition, so an argument of another type throws ClassCastException, and
	 * a null argument fails by the first field read at the latest. String fields share references
	 * with the source, and the method returns this so the call can be chained.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// The base class state is copied first, before any fields declared here.
		super._shallowCopyFrom((ColumnDefinition) obj);
		this.allowNull = ((ColumnDefinition) obj).allowNull;
		this.nameFormat = ((ColumnDefinition) obj).nameFormat;
		this.readOnly = ((ColumnDefinition) obj).readOnly;
		this.typeName = ((ColumnDefinition) obj).typeName;
		this.fieldName = ((ColumnDefinition) obj).fieldName;
		this.hidden = ((ColumnDefinition) obj).hidden;
		this.required = ((ColumnDefinition) obj).required;
		this.unique = ((ColumnDefinition) obj).unique;
		this.indexed = ((ColumnDefinition) obj).indexed;
		this.nullable = ((ColumnDefinition) obj).nullable;
		this.defaultValue = ((ColumnDefinition) obj).defaultValue;
		this.autoIncrement = ((ColumnDefinition) obj).autoIncrement;
		this.primaryKey = ((ColumnDefinition) obj).primaryKey;
		this.foreignKey = ((ColumnDefinition) obj).foreignKey;
		this.relatedTable = ((ColumnDefinition) obj).relatedTable;
		this.relatedField = ((ColumnDefinition) obj).relatedField;
		this.cascadeDelete = ((ColumnDefinition) obj).cascadeDelete;
		this.calculated = ((ColumnDefinition) obj).calculated;
		this.expression = ((ColumnDefinition) obj).expression;
		this.visible = ((ColumnDefinition) obj).visible;
		this.editable = ((ColumnDefinition) obj).editable;
		this.version = ((ColumnDefinition) obj).version;
		return this;
	}
	
	/**
	 * Each call creates a new object, so two results are never the same reference even though they
	 * describe the same assembly.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
