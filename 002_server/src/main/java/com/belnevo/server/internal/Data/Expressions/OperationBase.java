/*
 * Abstract base for expression nodes that have child operands. It keeps a parent link and a
 * PropertyFlagSet. It answers field questions (usesField, getFields, collectFields) by walking
 * whatever getOperands returns, skipping null slots. The persistence entry points (readFrom,
 * writeTo, reset, flush, addEntry, setEntry) pass through protected state hooks onto that flag
 * set. Static helpers search the OperationBuilder maps to find which types offer an operator and
 * which operator names apply to a set of types, backed by a default name list.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.OperationBuilder;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.EnumBase;
import com.belnevo.sfxnet.internal.KeyValuePair;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.BinaryWriter;

public abstract class OperationBase
  extends com.belnevo.sfxnet.System.Object
  implements IOperand, IPersistable, IPropertyManagerContainer
{
  /**
   * Link to the enclosing operand. In this class it is changed only by setParent and by
   * _shallowCopyFrom; the constructor leaves it null.
   */
  private IOperand parent = null;
  
  /**
   * Instance field initializers run before this body, so propertyManager already exists here. It
   * is initialized with the shared empty string array and an empty int array.
   */
  protected OperationBase()
  {
    propertyManager.initialize(noStrings, new int[0]);
  }
  
  /**
   * The returned array may contain null slots, and every walker in this class skips them.
   */
  public abstract IOperand[] getOperands();
  
  /**
   * Subclasses return their operator name. This empty-string default is what getID and ToString
   * yield when a subclass does not override it.
   */
  protected String getOperatorName()
  {
    return "";
  }
  
  public IOperand getParent()
  {
    return parent;
  }
  
  public void setParent(IOperand value)
  {
    parent = value;
  }
  
  public String getID()
  {
    return getOperatorName();
  }
  
  public abstract void addOperand(IOperand operand);
  
  /**
   * Returns true as soon as any non-null operand reports using the field. With no operands, or
   * only null ones, the result is false.
   */
  public boolean usesField(DataField field)
  {
    IOperand[] operands = getOperands();
    int count = operands.length;
    for (int i = 0; i < count; i++) {
      IOperand operand = operands[i];
      if ((operand != null) && (operand.usesField(field))) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Double dispatch: the formatter chooses the result type T and receives this node through
   * formatOperation.
   */
  public <T> T format(IFormatter<T> formatter)
  {
    return formatter.formatOperation(this);
  }
  
  /**
   * Merges the fields of all non-null operands into one list in first-seen order, dropping
   * duplicates with a linear Contains check. For example, operands using [a, b] and [b, c] give
   * [a, b, c].
   */
  public IList<DataField> getFields()
  {
    List<DataField> fields = new List();
    IOperand[] operands = getOperands();
    int count = operands.length;
    for (int i = 0; i < count; i++) {
      IOperand operand = operands[i];
      if (operand != null)
      {
        IEnumerable<DataField> operandFields = operand.getFields();
        try
        {
          IEnumerator<DataField> enumerator = operandFields.GetEnumerator();
          while (enumerator.MoveNext())
          {
            DataField field = (DataField)enumerator.getCurrent();
            if (!fields.Contains(field)) {
              fields.Add(field);
            }
          }
        }
        finally {}
      }
    }
    return fields;
  }
  
  /**
   * Walks the OperationBuilder type map, whose values are dictionaries. Every key whose dictionary
   * has operatorClass as a key is returned, so an unknown name yields an empty array.
   */
  public static Type[] findTypesMatching(String operatorClass)
  {
    List result = new List();
    try
    {
      IEnumerator enumerator = ((IEnumerable)OperationBuilder.getTypeMap()).GetEnumerator();
      while (enumerator.MoveNext())
      {
        KeyValuePair entry = (KeyValuePair)enumerator.getCurrent();
        Lookup.Result outMatchingType = new Lookup.Result(operatorClass, null);
        boolean found = ((Dictionary)entry.getValue()).TryGetValue(outMatchingType);
        Type matchingType = (Type)outMatchingType.value;
        if (found) {
          result.Add(entry.getKey());
        }
      }
    }
    finally {}
    return (Type[])result.ToArray();
  }
  
  /**
   * Walks the type-name map, whose values are lists, and returns each key whose list contains the
   * given string.
   */
  public static Type[] findTypesContaining(String classUnderTest)
  {
    List result = new List();
    try
    {
      IEnumerator enumerator = ((IEnumerable)OperationBuilder.getTypeNames()).GetEnumerator();
      while (enumerator.MoveNext())
      {
        KeyValuePair entry = (KeyValuePair)enumerator.getCurrent();
        if (((List)entry.getValue()).Contains(classUnderTest)) {
          result.Add(entry.getKey());
        }
      }
    }
    finally {}
    return (Type[])result.ToArray();
  }
  
  /**
   * Gathers the operator names for the given types from the keys of the matching inner
   * dictionaries of the type map, without duplicates, and appends "Leaf" last. An empty array
   * returns just ["Leaf"].
   */
  public static List<String> getOperatorNames(Type[] entityOperands)
  {
    List operations = new List();
    for (int i = 0; i < entityOperands.length; i++)
    {
      Type type = entityOperands[i];
      // If any entry is the IOperand type itself, the shared OPERATOR_NAMES list is returned as
      // is. This discards names gathered so far and skips the extra "Leaf", and a caller that
      // changes that list changes the shared one.
      if (type == Type.typeOf(IOperand.class)) {
        return OPERATOR_NAMES;
      }
      // climb to the topmost base type below Object, EnumBase and OperationBase
      Type baseTarget;
      // The loop settles on the first type whose base is null, Object, EnumBase or OperationBase.
      // For a chain C extends B extends OperationBase, the lookup starts from B.
      for (baseTarget = type; baseTarget.getBaseType() != null && baseTarget.getBaseType() != Type.typeOf(com.belnevo.sfxnet.System.Object.class)
          && baseTarget.getBaseType() != Type.typeOf(EnumBase.class) && baseTarget.getBaseType() != Type.typeOf(OperationBase.class); baseTarget = baseTarget.getBaseType()) {}
      Type[] generics = baseTarget.GetGenericArguments();
      // When the settled type has generic arguments, the last argument becomes the lookup key
      // instead. For example, a base with arguments <Boolean, Double> is looked up as Double.
      if (generics != null && generics.length > 0) {
        baseTarget = generics[generics.length - 1];
      }
      Lookup.Result outMatchingMap = new Lookup.Result(baseTarget, null);
      boolean found = OperationBuilder.getTypeMap().TryGetValue(outMatchingMap);
      Dictionary typeMap = (Dictionary)outMatchingMap.value;
      if (found)
      {
        try
        {
          IEnumerator enumerator = ((IEnumerable)typeMap.getKeys()).GetEnumerator();
          while (enumerator.MoveNext())
          {
            String name = (String)enumerator.getCurrent();
            if (!operations.Contains(name)) {
              operations.Add(name);
            }
          }
        }
        finally {}
      }
    }
    // "Leaf" is added without the Contains check, so it appears twice if a looked-up map already
    // lists it.
    operations.Add("Leaf");
    return operations;
  }
  
  /**
   * Resolves each type exactly as getOperatorNames does, but reads names from the lists in the
   * type-name map rather than from dictionary keys.
   */
  public static List<String> getOperatorNamesFromList(Type[] matchingTypes)
  {
    List operations = new List();
    for (int i = 0; i < matchingTypes.length; i++)
    {
      Type type = matchingTypes[i];
      if (type == Type.typeOf(IOperand.class)) {
        return OPERATOR_NAMES;
      }
      // climb to the topmost base type below Object, EnumBase and OperationBase
      Type baseTarget;
      for (baseTarget = type; baseTarget.getBaseType() != null && baseTarget.getBaseType() != Type.typeOf(com.belnevo.sfxnet.System.Object.class)
          && baseTarget.getBaseType() != Type.typeOf(EnumBase.class) && baseTarget.getBaseType() != Type.typeOf(OperationBase.class); baseTarget = baseTarget.getBaseType()) {}
      Type[] generics = baseTarget.GetGenericArguments();
      if (generics != null && generics.length > 0) {
        baseTarget = generics[generics.length - 1];
      }
      Lookup.Result outMatchingNames = new Lookup.Result(baseTarget, null);
      // The boolean result of TryGetValue is ignored, and a missing key is detected by the null
      // value checked below.
      OperationBuilder.getTypeNames().TryGetValue(outMatchingNames);
      IEnumerable typeNames = (List)outMatchingNames.value;
      if (typeNames != null)
      {
        try
        {
          IEnumerator enumerator = typeNames.GetEnumerator();
          while (enumerator.MoveNext())
          {
            String name = (String)enumerator.getCurrent();
            if (!operations.Contains(name)) {
              operations.Add(name);
            }
          }
        }
        finally {}
      }
    }
    operations.Add("Leaf");
    return operations;
  }
  
  /**
   * Always returns null here, so readState and writeState always read or write the flags.
   */
  private PropertyFlagSet.ContainerSet emptyState()
  {
    return null;
  }
  
  public abstract IComparable getSortKey(com.belnevo.sfxnet.System.Object item);
  
  /**
   * Reached through readFrom, and it loads the flag set's flags from the reader.
   */
  protected void readState(IPersistReader reader)
  {
    if (emptyState() == null) {
      propertyManager.readFlags(reader);
    }
  }
  
  /**
   * Reached through reset, and it commits pending changes on the flag set. endState, reached
   * through flush, resets the flags instead.
   */
  protected void beginState()
  {
    propertyManager.commitChanges();
  }
  
  protected abstract void prepareCore();
  
  /**
   * Public entry point that only forwards to the subclass's prepareCore.
   */
  public void prepare()
  {
    prepareCore();
  }
  
  public abstract void removeOperand(IOperand operand);
  
  public abstract void replaceOperand(IOperand oldOperand, IOperand newOperand);
  
  protected void endState()
  {
    propertyManager.resetFlags();
  }
  
  /**
   * Writes the flag set into the node at the given level and index. It then reports back, through
   * the state object, whether the set has changes and whether it is partial.
   */
  protected void applyState(PersistState state)
  {
    propertyManager.writeState(state.node, state.level, state.index);
    state.changed = propertyManager.hasChanges();
    state.modified = propertyManager.isPartial();
  }
  
  /**
   * The loaded flag is accepted but not used. Only the node, level and index reach the flag set.
   */
  protected void loadState(BinaryReader node, int level, int index, boolean loaded)
  {
    propertyManager.readIfPresent(node, level, index);
  }
  
  protected void writeState(IPersistWriter writer)
  {
    if (emptyState() == null) {
      propertyManager.writeFlags(writer);
    }
  }
  
  /**
   * Lets each non-null operand add its own fields to the shared collection. Unlike getFields, this
   * adds no duplicate check of its own.
   */
  public void collectFields(DataFieldCollection fields)
  {
    IOperand[] operands = getOperands();
    int count = operands.length;
    for (int i = 0; i < count; i++)
    {
      IOperand operand = operands[i];
      if (operand != null) {
        operand.collectFields(fields);
      }
    }
  }
  
  public void readFrom(IPersistReader reader)
  {
    readState(reader);
  }
  
  public void writeTo(IPersistWriter writer)
  {
    writeState(writer);
  }
  
  public void reset()
  {
    beginState();
  }
  
  public void flush()
  {
    endState();
  }
  
  /**
   * The context's expanded flag becomes the state's loaded flag, and its selected and visible
   * flags seed changed and modified. After applyState, selected and visible are overwritten with
   * the flag set's hasChanges and isPartial results.
   */
  public void addEntry(IPropertyManagerContainer.NodeState context)
  {
    PersistState state = new PersistState(context.node, context.level, context.index, context.expanded, context.selected, context.visible);
    
    applyState(state);
    context.selected = state.changed;
    context.visible = state.modified;
  }
  
  /**
   * Forwards to loadState, which reads the flag set from the node at the given level and index.
   */
  public void setEntry(BinaryReader node, int level, int index, boolean loaded)
  {
    loadState(node, level, index, loaded);
  }
  
  @Override
  public String ToString()
  {
    return getOperatorName();
  }
  
  /**
   * The parent reference is copied as is, so the copy shares its parent with the source. The flag
   * set is filled by calling copyFrom on this object's own set with the source's set.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((OperationBase)obj);
    OperationBase ob = (OperationBase)obj;
    parent = ob.parent;
    propertyManager.copyFrom(ob.propertyManager);
    return this;
  }
  
  /**
   * Replaces the flag set through resetState. Unlike the constructor, this does not call
   * initialize on the new set.
   */
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetState();
  }
  
  /**
   * Discards the current flag set and puts a new one in its place.
   */
  public void resetState()
  {
    propertyManager = new PropertyFlagSet();
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  /**
   * Flag set behind every state hook. It is created by this initializer, replaced by resetState
   * and filled by _shallowCopyFrom.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  /**
   * Shared empty array handed to initialize by every constructor call.
   */
  private static String[] noStrings = new String[0];
  /**
   * Operator name strings. The getOperatorName overrides return these same values, for example
   * "greaterThan" in NumericGreaterThan and "or" in Or.
   */
  public static final String OR = "or";
  public static final String AND = "and";
  public static final String NOT = "not";
  public static final String EQUAL = "equal";
  public static final String NOT_EQUAL = "notEqual";
  public static final String GREATER_THAN = "greaterThan";
  public static final String LESS_THAN = "lessThan";
  public static final String GREATER_THAN_EQUAL = "greaterThanEqual";
  public static final String LESS_THAN_EQUAL = "lessThanEqual";
  public static final String IS_NULL = "isNull";
  public static final String NOT_NULL = "notNull";
  public static final String CONTAINS = "contains";
  public static final String STARTS_WITH = "startsWith";
  public static final String ENDS_WITH = "endsWith";
  public static final String ADDITION = "addition";
  public static final String SUBTRACTION = "subtraction";
  public static final String DIVISION = "division";
  public static final String MULTIPLICATION = "multiplication";
  public static final String FLOOR = "floor";
  public static final String ROUND = "round";
  public static final String SAME_YEAR = "sameYear";
  public static final String SAME_MONTH = "sameMonth";
  public static final String SAME_WEEK = "sameWeek";
  public static final String SAME_DAY = "sameDay";
  public static final String SAME_DAY_AND_DAY_BEFORE = "sameDayAndDayBefore";
  public static final String SAME_HOUR = "sameHour";
  public static final String SAME_QUARTER = "sameQuarter";
  public static final String WITHIN_1_MINUTE = "within1Minute";
  public static final String WITHIN_5_MINUTES = "within5Minutes";
  public static final String WITHIN_10_MINUTES = "within10Minutes";
  public static final String WITHIN_15_MINUTES = "within15Minutes";
  public static final String WITHIN_30_MINUTES = "within30Minutes";
  public static final String WITHIN_1_HOUR = "within1Hour";
  public static final String WITHIN_12_HOURS = "within12Hours";
  public static final String TICKS = "ticks";
  public static final String ABS = "abs";
  public static final String CEILING = "ceiling";
  public static final String LEAF = "Leaf";
  public static final String DATE_OF_DATE_TIME = "dateOfDateTime";
  public static final String TIME_OF_DATE = "timeOfDate";
  public static final String DAY_OF_MONTH = "dayOfMonth";
  public static final String DAY_OF_WEEK = "dayOfWeek";
  public static final String WEEK_OF_MONTH = "weekOfMonth";
  public static final String MONTH_OF_YEAR = "monthOfYear";
  public static final String YEAR_OF_DATE = "yearOfDate";
  public static final String FIRST = "first";
  public static final String CONDITION = "condition";
  /**
   * Default name list returned by both operator-name helpers when a type is IOperand. It is filled
   * by the static block below, and it is public and non-final, so any code can replace or change
   * it.
   */
  public static List<String> OPERATOR_NAMES = null;
  
  /**
   * Adds the names group by group. TICKS, ABS, CEILING, DATE_OF_DATE_TIME, TIME_OF_DATE and FIRST
   * are not added.
   */
  static
  {
    List<String> names = new List();
    
    names.Add("and");
    names.Add("or");
    
    names.Add("not");
    
    names.Add("equal");
    names.Add("notEqual");
    
    names.Add("lessThan");
    names.Add("greaterThan");
    names.Add("lessThanEqual");
    names.Add("greaterThanEqual");
    
    names.Add("isNull");
    names.Add("notNull");
    
    names.Add("contains");
    names.Add("startsWith");
    names.Add("endsWith");
    
    names.Add("addition");
    names.Add("subtraction");
    names.Add("division");
    names.Add("multiplication");
    
    names.Add("floor");
    names.Add("round");
    
    names.Add("sameYear");
    names.Add("sameMonth");
    names.Add("sameWeek");
    names.Add("sameDay");
    names.Add("sameDayAndDayBefore");
    names.Add("sameHour");
    names.Add("sameQuarter");
    
    names.Add("within1Minute");
    names.Add("within5Minutes");
    names.Add("within10Minutes");
    names.Add("within15Minutes");
    names.Add("within30Minutes");
    names.Add("within1Hour");
    names.Add("within12Hours");
    
    names.Add("Leaf");
    
    names.Add("dayOfMonth");
    names.Add("dayOfWeek");
    names.Add("weekOfMonth");
    names.Add("monthOfYear");
    names.Add("yearOfDate");
    
    names.Add("condition");
    
    OPERATOR_NAMES = names;
  }
  
  /**
   * Mutable carrier between addEntry and applyState. addEntry fills it from the context, and
   * applyState writes through node, level and index and then sets changed and modified.
   */
  public static class PersistState
  {
    public BinaryWriter node = null;
    public int level = 0;
    public int index = 0;
    public boolean loaded = false;
    public boolean changed = false;
    public boolean modified = false;
    
    public PersistState(BinaryWriter node, int level, int index, boolean loaded, boolean changed, boolean modified)
    {
      this.node = node;
      this.level = level;
      this.index = index;
      this.loaded = loaded;
      this.changed = changed;
      this.modified = modified;
    }
    
    public boolean isChanged()
    {
      return changed;
    }
    
    public boolean isModified()
    {
      return modified;
    }
  }
  
  /**
   * Holder whose private constructor allows no instances. It only offers GetAssembly, which, like
   * the other GetAssembly methods, returns a new assembly object on each call.
   */
  static final class AssemblyHolder
    extends com.belnevo.sfxnet.System.Object
  {
    private AssemblyHolder() {}
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
