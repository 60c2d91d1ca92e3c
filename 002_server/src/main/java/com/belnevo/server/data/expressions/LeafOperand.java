/*
 * Presents an internal leaf operand of the expression tree through the public API. Each method
 * converts its arguments to internal objects through the matching Resolver, calls the internal
 * operand held in netOperand, and converts the result back. The constructor writes a back-link
 * into the internal object's mApiObject, so the resolvers return this same wrapper for that
 * internal operand instead of building another. The nested LeafValue uses the same scheme for the
 * value a leaf holds. Static blocks register each API class with its internal class in
 * TypeRegistry when the class is initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueConverter;

public abstract class LeafOperand<TOutput, TDataField extends DataField> implements ILeafOperand, IOperand, IOperand_1<TOutput>
{
  /**
   * The internal operand that every method delegates to; in this class it is assigned only by the
   * constructor.
   */
  protected com.belnevo.server.internal.Data.Expressions.LeafOperand netOperand = null;
  static {
          // Runs once when the class is initialized and registers the mapping between LeafOperand
          // and the internal LeafOperand class.
          Resolver.init();
  }

  public LeafOperand(com.belnevo.server.internal.Data.Expressions.LeafOperand baseObj) {
      netOperand = baseObj;
      // Setting the back-link means later resolutions of baseObj return this instance rather than
      // a new wrapper.
      netOperand.mApiObject = this;
  }

  /**
   * Null or any object that is not a LeafOperand gives false. Two leaf operands of different
   * subclasses are not rejected here; the internal Equals decides.
   */
  public boolean equals(Object obj)
  {
          LeafOperand operand = (obj instanceof LeafOperand) ? (LeafOperand) obj : null;
          if (operand == null) return false;
          return netOperand.Equals(operand.netOperand);
  }

  /**
   * Delegates to the internal operand, matching equals, which also defers to it.
   */
  public int hashCode()
  {
          return netOperand.hashCode();
  }

  /**
   * Builds a new API array of the same length as the internal operand array and converts each
   * child in order. Replacing entries in the returned array leaves the tree unchanged.
   */
  public IOperand[] getChildren() {
        com.belnevo.server.internal.Data.Expressions.IOperand[] netOperands = netOperand.getOperands();
        IOperand[] operands = new IOperand[netOperands.length];

        for (int i = 0; i < netOperands.length; i++) {
          operands[i] = (IOperand)IOperand.Resolver.getAPIObject(netOperands[i]);
        }
        
        return operands;
  }

  /**
   * Returns the field that the internal operand itself reports, converted to its API wrapper.
   */
  public DataField getILeafOperand_DataField()
    {
        return (DataField) DataField.Resolver.getAPIObject(netOperand.getField());
    }

  public IOperand getParent()
  {
          return (IOperand) IOperand.Resolver.getAPIObject(netOperand.getParent());
  }
  public void setParent(IOperand value)
  {
          
          // The parent is converted to its internal operand before it is stored, so the link lives
          // on the internal side. getParent converts it back on each call.
          netOperand.setParent((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
  }

  /**
   * Returns the raw value converted through the generic object resolver, unlike getValue, which
   * returns the LeafValue wrapper.
   */
  public Object getILeafOperand_Value()
  {
          return (Object) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netOperand.getValue());
  }

  public String getID()
  {
          return netOperand.getID();
  }

  public LeafValue<TOutput, TDataField> getValue()
  {
          // The cast fixes the type parameters without any run-time check.
          return (LeafValue<TOutput, TDataField>) LeafValue.Resolver.getAPIObject(netOperand.getLeafValue());
  }
  public void setValue(LeafValue <TOutput, TDataField> value)
    {
          netOperand.setValue((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)LeafValue.Resolver.getNETObject(value));
    }

    /**
     * Extracts the fixed value from the current leaf value with fixedValueOf and converts it to
     * the API side. The cast to TOutput is unchecked, so a mismatched value fails only where the
     * caller uses it.
     */
    public TOutput getValueTOutput()
    {
          return (TOutput) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.fixedValueOf(netOperand.getLeafValue()));
    }
    /**
     * After erasure this overload takes Object, setValue(TDataField) takes DataField, and
     * setValue(LeafValue) takes LeafValue, so all three stay distinct. The value is converted to
     * its internal form, passed through ValueConverter.convert, and wrapped with LeafValue.ofValue
     * before it is stored.
     */
    public void setValue(TOutput value)
    {
      netOperand.setValue(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.ofValue(ValueConverter.convert(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value))));
    }

    /**
     * Reads the data field held by the current leaf value through dataFieldOf, whereas
     * getILeafOperand_DataField asks the operand itself.
     */
    public DataField getValueDataField()
    {
          return (DataField) DataField.Resolver.getAPIObject(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.dataFieldOf(netOperand.getLeafValue()));
    }
    public void setValue(TDataField value)
    {
          // The field's internal counterpart is wrapped with LeafValue.ofField and stored as the
          // leaf's value.
          netOperand.setValue(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.ofField((com.belnevo.server.internal.Data.DataField)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
    }

  public void addChild(IOperand child)
    {
        // The child is added on the internal operand, so it must be an object that
        // IOperand.Resolver can convert.
        netOperand.addOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(child));
    }

  public boolean containsDataField(DataField field)
    {
        return netOperand.usesField((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(field));
    }

    public boolean containsDataField(String name)
    {
        // Builds a field reference from the name with createReference, so a field can be checked
        // by name without holding its DataField object.
        return netOperand.usesField(com.belnevo.server.internal.Data.DataField.createReference(name));
    }

    public boolean containsDataField(LeafValue<TOutput, TDataField> value)
    {
        // Pulls the field out of the given LeafValue with dataFieldOf and checks that field
        // against the operand.
        return netOperand.usesField(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.dataFieldOf((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)LeafValue.Resolver.getNETObject(value)));
    }

    public <T> T format(IFormatter<T> formatter)
    {
        // Converts the formatter to its internal form, lets the internal operand format itself,
        // and converts the result back. The cast to T is unchecked.
        return (T) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netOperand.format((com.belnevo.server.internal.Data.Expressions.IFormatter)IFormatter.Resolver.getNETObject(formatter)));
    }

  public java.util.List<com.belnevo.server.data.DataField> getDataFields()
  {
    // Converts the internal field list element by element with the DataField resolver. The cast
    // through Object lets the result be typed as List<DataField> without a compiler check on the
    // element type.
    return (java.util.List<com.belnevo.server.data.DataField>)(Object)IList.Resolver.toAPIList(netOperand.getFields(),DataField.Resolver.getResolver());
  }

  public TOutput getTypedValue(Object context)
    {
       // Evaluates the operand for the given context after converting the context to its internal
       // form.
       return (TOutput) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netOperand.evaluate(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context)));
    }

  public java.lang.Comparable getValue(Object context)
    {
       // Returns the internal sort key for the context as a Comparable. It is used for ordering
       // and differs from the typed result that getTypedValue returns.
       return (java.lang.Comparable) IComparable.Resolver.getAPIObject(netOperand.getSortKey(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context)));
    }

  public void removeChild(IOperand child)
    {
        netOperand.removeOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(child));
    }

  public void replaceChild(IOperand oldChild, IOperand newChild)
    {
        // Swaps oldChild for newChild. The internal replaceOperand call takes the pair in that order.
        netOperand.replaceOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(oldChild), (com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(newChild));
    }

    public void updateDataFields(DataFieldCollection fields)
    {
        // Passes the collection's internal counterpart to collectFields on the internal operand.
        netOperand.collectFields((com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(fields));
    }


  @Override
  public String toString() {
          // The text comes entirely from the internal operand.
          return netOperand.ToString();
  }


/**
 * Public wrapper for the value a leaf holds. It uses the same back-link scheme as LeafOperand,
 * through netValue and mApiObject.
 */
public static class LeafValue<TOutput, TDataField extends DataField> {

  @Override
  public String toString() {
          return netValue.ToString();
  }
  protected com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue netValue = null;
  static {
          Resolver.init();
  }

  public LeafValue(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue baseObj) {
      netValue = baseObj;
      netValue.mApiObject = this;
  }

  public LeafValue()
    {
        // Creates a fresh internal LeafValue and wraps it, so the back-link is set the same way as
        // in the other constructor.
        this(new com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue());
    }

  public boolean equals(Object obj)
  {
          // Only another LeafValue can be equal, and only when the internal values report Equals.
          LeafValue value = (obj instanceof LeafValue) ? (LeafValue) obj : null;
          if (value == null) return false;
          return netValue.Equals(value.netValue);
  }

  public Object getValue(Object context)
    {
        // Resolves the value for the given context. Both the context and the result pass through
        // the generic object resolver.
        return (Object) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netValue.resolve(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context)));
    }



/**
 * Converts between LeafValue and its internal counterpart. Its type parameters are not used by any
 * method body.
 */
public static class Resolver<TOutput,TDataField> implements  ObjectResolver
{
          private static ObjectResolver resolver = null;
          public static <TOutput,TDataField extends DataField> void init() {
                  TypeRegistry.register(LeafValue.class, com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.class);
          }

          public static <TOutput,TDataField extends DataField> Object getNETObject(Object o) {
                  // Null maps to null. Any object other than a LeafValue throws
                  // IllegalArgumentException.
                  if (o == null) return null;
                  if (o instanceof LeafValue)
                          return ((LeafValue)o).netValue;
                  throw new IllegalArgumentException();
          }

          public static <TOutput,TDataField extends DataField> Object getAPIObject(Object o) {
                  if (o == null) return null;
                  // Reuses the wrapper stored in mApiObject when there is one. Otherwise it
                  // creates a wrapper, whose constructor sets mApiObject, so a second call for the
                  // same internal value returns that wrapper.
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue  && ((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)o).mApiObject != null) return ((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)o).mApiObject;
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)
                          return new LeafValue<TOutput,TDataField>((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)o);
                  throw new IllegalArgumentException();
          }
          public Object getNetObject(Object o) {
                  return getNETObject(o);
          }
          public Object getApiObject(Object o) {
                  return getAPIObject(o);
          }
          public static <TOutput,TDataField> ObjectResolver getResolver() {
                  // Creates the instance when the cached field is null and returns the cached
                  // instance on later calls.
                  if (resolver == null) resolver = new Resolver<TOutput,TDataField>();
                  return resolver;
          }
  } // End Resolver
} // End LeafValue class

// Dispatches to the resolver of the concrete leaf type
public static class Resolver<TOutput,TDataField extends DataField> implements  ObjectResolver
{
          private static ObjectResolver resolver = null;
          public static <TOutput,TDataField extends DataField> void init() {
                  TypeRegistry.register(LeafOperand.class, com.belnevo.server.internal.Data.Expressions.LeafOperand.class);
          }

          public static <TOutput,TDataField extends DataField> Object getNETObject(Object o) {
                  // The order of the checks decides which subclass resolver handles the object. A
                  // LeafOperand that is none of these five types throws IllegalArgumentException.
                  if (o == null) return null;
                  if (o instanceof BooleanLeaf)
                          return (Object) BooleanLeaf.Resolver.getNETObject(o);
                  if (o instanceof DateTimeLeaf)
                          return (Object) DateTimeLeaf.Resolver.getNETObject(o);
                  if (o instanceof NumericLeaf)
                          return (Object) NumericLeaf.Resolver.getNETObject(o);
                  if (o instanceof StringLeaf)
                          return (Object) StringLeaf.Resolver.getNETObject(o);
                  if (o instanceof TimeSpanLeaf)
                          return (Object) TimeSpanLeaf.Resolver.getNETObject(o);
                  throw new IllegalArgumentException();
          }

          public static <TOutput,TDataField extends DataField> Object getAPIObject(Object o) {
                  if (o == null) return null;
                  // An existing wrapper is reused first. Otherwise a concrete subclass wrapper has
                  // to be built, because LeafOperand is abstract and cannot be instantiated here.
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.LeafOperand  && ((com.belnevo.server.internal.Data.Expressions.LeafOperand)o).mApiObject != null) return ((com.belnevo.server.internal.Data.Expressions.LeafOperand)o).mApiObject;
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.BooleanLeaf)
                          return (Object) BooleanLeaf.Resolver.getAPIObject(o);
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)
                          return (Object) DateTimeLeaf.Resolver.getAPIObject(o);
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericLeaf)
                          return (Object) NumericLeaf.Resolver.getAPIObject(o);
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.StringLeaf)
                          return (Object) StringLeaf.Resolver.getAPIObject(o);
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf)
                          return (Object) TimeSpanLeaf.Resolver.getAPIObject(o);
                  throw new IllegalArgumentException();
          }
          public Object getNetObject(Object o) {
                  return getNETObject(o);
          }
          public Object getApiObject(Object o) {
                  return getAPIObject(o);
          }
          public static <TOutput,TDataField extends DataField> ObjectResolver getResolver() {
                  // Creates the instance when the cached field is null and returns the cached
                  // instance on later calls.
                  if (resolver == null) resolver = new Resolver<TOutput,TDataField>();
                  return resolver;
          }
  } // End Resolver
}
