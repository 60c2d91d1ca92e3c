package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Pairs a data field with optional lower and upper bounds, all null until set.
 */
public final class DataFieldInfo extends Object
//---------------------------------------------------------------------------
{
	public DataFieldInfo()
	{
	}

	private DataField dataField = null;
	public DataField getDataField()
	{
		return this.dataField;
	}
	public void setDataField(DataField value)
	{
		this.dataField = value;
	}

	private Object lowerBound = null;
	public Object getLowerBound()
	{
		return this.lowerBound;
	}
	/**
	 * Bounds are stored as given. Their type and order relative to each other are not checked
	 * here.
	 */
	public void setLowerBound(Object value)
	{
		this.lowerBound = value;
	}

	private Object upperBound = null;
	public Object getUpperBound()
	{
		return this.upperBound;
	}
	public void setUpperBound(Object value)
	{
		this.upperBound = value;
	}

	/**
	 * Copies the fields of the given instance into this one.
	 *
	 * @param source The instance to copy from
	 * @return This instance
	 */
	@Override
	public Object _shallowCopyFrom(Object source)
	{
		super._shallowCopyFrom(((DataFieldInfo) (source)));
		// References are shared with source, not cloned. The cast throws if source is not a
		// DataFieldInfo.
		this.dataField = ((DataFieldInfo) (source)).dataField;
		this.lowerBound = ((DataFieldInfo) (source)).lowerBound;
		this.upperBound = ((DataFieldInfo) (source)).upperBound;
		return this;
	}

	/**
	 * Gets the assembly for the type.
	 *
	 * @return The assembly for the type.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
