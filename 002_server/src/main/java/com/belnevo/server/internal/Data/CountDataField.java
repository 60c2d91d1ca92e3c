/*
 * Defines a numeric field that counts rows instead of reading a column. By default its single
 * descriptor returns the constant 1 for every row. For such a descriptor, the group value is
 * simply the group's row count. Aggregation is always Sum and cannot be changed, and the field
 * refuses grouping and pivoting.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;

public final class CountDataField extends NumericDataField
{
  public CountDataField() { setDataType(Type.fromClass(Int32.class));
    // Passing null installs the default count descriptor described in setDescriptors.
    setDescriptors(null);
    super.setDisplayName(DataResources.getCountDisplayName());
  }

  @Override
  public IAggregationMethod getAggregationMethod()
  {
    // Returns a newly created Sum every time, whatever was set before.
    return NumericDataField.AggregationMethodFactory.createSum();
  }
  @Override
  public void setAggregationMethod(IAggregationMethod value)
  {
    // Any assignment, including null, throws, because the count's aggregation is fixed.
    throw new ArgumentNullException("CountDataField is always SUM");
  }
  @Override
  protected IAggregationMethod[] getDefaultAggregationMethods()
  {
    // An empty list means no alternative aggregation is ever offered.
    return new IAggregationMethod[0];
  }

  @Override
  protected boolean supportsGrouping() 
  {
    return false;
  }

  @Override
  protected boolean supportsPivoting() 
  {
    return false;
  }

  @Override
  public PropertyDescriptor[] getDescriptors()
  {
    return super.getDescriptors();
  }

  @Override
  public void setDescriptors(PropertyDescriptor[] value)
  {
    if (value == null)
      super.setDescriptors(new PropertyDescriptor[] { new CountDescriptor("_Count", getDataType(), Int32.box(1)) });
    else
      super.setDescriptors(value);
  }
  @Override
  public Object getGroupValue(IDataGroup dataGroup)
  {
    // Only the first descriptor decides the result. A count or data-group-item descriptor takes
    // the group's row count directly, and any other descriptor falls back to the base numeric
    // aggregation.
    PropertyDescriptor descriptor = getDescriptors()[0];
    Object groupValue;
    if (((descriptor instanceof CountDescriptor)) || ((descriptor instanceof AnalysisDataTransformer.DataGroupItemDescriptor)))
      groupValue = Int32.box(dataGroup.getCount());
    else
      groupValue = super.getGroupValue(dataGroup);
    return groupValue;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  public static class CountDescriptor extends DataPropertyDescriptor {
    private Object constantValue = null;
  
    public CountDescriptor(String name, Type dataType, Object constantValue) {
      super(name, dataType);
      this.constantValue = constantValue;
    }
  
    @Override
    public Object getValue2(Object obj)
    {
      // The row object is ignored, and the value fixed at construction is returned for every row.
      return this.constantValue;
    }
  
    @Override
    public Object _shallowCopyFrom(Object p) { super._shallowCopyFrom((CountDescriptor)p);
      this.constantValue = ((CountDescriptor)p).constantValue;
      return this;
    }
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
