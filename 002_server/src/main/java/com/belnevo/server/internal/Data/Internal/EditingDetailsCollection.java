/*
 * Holds DataFieldInfo entries keyed by their field's data path and checks each entry against a
 * fixed field collection as it is added. Add rejects an entry in any of these cases: it has no
 * field; dataFields.i returns false for its field; its value is null or a DataRowMarker while the
 * field's null usage is 1; or its value's runtime type differs from the field's data type.
 * validate rechecks every stored entry and reports through a ValidationResult holder.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Internal.OrderedDictionary;
import com.belnevo.server.internal.data.DataFieldInfo;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.DataRowMarker;
import com.belnevo.sfxnet.internal.RequiredArgumentException;

public final class EditingDetailsCollection extends OrderedDictionary<String, DataFieldInfo>
{
  /**
   * Set only by the constructor and the copy method. Add calls a method on it, so a collection
   * built with null fails on the first Add with NullPointerException.
   */
  private DataFieldCollection dataFields = null;

  public EditingDetailsCollection(DataFieldCollection dataFields)
  {
    this.dataFields = dataFields;
  }

  public DataFieldCollection getDataFields() {
    return this.dataFields; } 
  public void Add(DataFieldInfo obj) {
    if (obj.getDataField() == null)
      throw new RequiredArgumentException("field cannot be null.");
    if (!this.dataFields.i(obj.getDataField()))
      throw new ArgumentNullException("field is not in the given collection of data fields.");
    // A null value or a DataRowMarker counts as empty and is checked only against null usage. Any
    // other value must have exactly the field's data type; types are compared with !=, so an
    // instance of a subtype is rejected.
    if ((com.belnevo.sfxnet.System.Object.op_Equality(obj.getUpperBound(), null)) || ((obj.getUpperBound() instanceof DataRowMarker)))
    {
      if (obj.getDataField().getNullUsage() == 1)
        throw new ArgumentNullException("Cannot add a null value when the field does not accept it.");
    }
    else if (obj.getDataField().getDataType() != obj.getUpperBound().GetType())
      throw new ArgumentNullException("Value is not of the same type as the field into which it is intended to go.");

    // Reached only after every check passes.
    super.h(obj);
  }
  /**
   * Two infos whose fields share a data path map to the same key.
   */
  protected String getKey(DataFieldInfo obj) {
    return obj.getDataField().getDataPath();
  }

  /**
   * Clears the message, then checks every entry without stopping at the first failure. Each
   * failing entry overwrites the message, so only the last one's text remains; e.g. a type
   * mismatch followed by a null violation reports the null violation. The returned boolean is
   * String.bm applied to the final message.
   */
  public boolean validate(ValidationResult validationResult) {
    validationResult.errorMessage = "";

    IEnumerator value = ((IEnumerable)this).x();
    while (value.D()) {
      DataFieldInfo dataFieldInfo = (DataFieldInfo)value.W();
      // An empty value fails here only when null usage is 1 and the field's null value is also
      // null, whereas Add rejects on null usage 1 alone.
      if ((com.belnevo.sfxnet.System.Object.op_Inequality(dataFieldInfo.getUpperBound(), null)) && (!(dataFieldInfo.getUpperBound() instanceof DataRowMarker)))
      {
        if (dataFieldInfo.getDataField().getDataType() != dataFieldInfo.getUpperBound().GetType())
        {
          validationResult.errorMessage = "Value is not of the same type as the field into which it is intended to go.";
        }
      }
      else if ((dataFieldInfo.getDataField().getNullUsage() == 1) && (com.belnevo.sfxnet.System.Object.op_Equality(dataFieldInfo.getDataField().getNullValue(), null)))
      {
        validationResult.errorMessage = "Cannot use a null value on a field that does not accept nulls.";
      }
    }

    return com.belnevo.sfxnet.System.String.bm(validationResult.errorMessage);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
  {
    super._shallowCopyFrom((EditingDetailsCollection)other);
    this.dataFields = ((EditingDetailsCollection)other).dataFields;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Mutable out-parameter: validate overwrites errorMessage, so the value given to the constructor
   * is lost once validate runs.
   */
  public static  class ValidationResult
  {
    public String errorMessage = null;

    public ValidationResult(String errorMessage)
    {
      this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
      return this.errorMessage;
    }
  }
}
