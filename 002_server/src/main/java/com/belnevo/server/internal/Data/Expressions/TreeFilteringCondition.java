/*
 * Holds an optional Boolean expression tree and uses it to decide whether an object passes a
 * filter. It persists that tree as a single property named "Tree" through the persist reader and
 * writer. A PropertyFlagSet, set up with the one persisted name, tracks the property's read and
 * change flags. reset commits those changes and flush resets the flags. A missing tree lets every
 * object through.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;

public final class TreeFilteringCondition extends com.belnevo.sfxnet.System.Object
  implements IFilteringCondition, ITreeFilteringCondition, IPersistable, IPropertyManagerContainer
{
  /**
   * This is the root of the filter condition. Null means no filtering is applied.
   */
  private IOperand_1<Boolean> tree = null;
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] persistNames = null;

  /**
   * persistNames lists the persisted property names in index order. Index 0 is "Tree", which
   * matches the index checked in readTree and the one-slot array passed to initialize.
   */
  static
  {
    String[] names = { "Tree" };
    persistNames = names;
  }

  public IOperand_1<Boolean> getCondition()
  {
    return this.tree;
  }

  public void setTree(IOperand_1<Boolean> tree)
  {
    this.tree = tree;
  }

  public TreeFilteringCondition()
  {
    // Registers one property with one int slot. The slot array's length must match persistNames.
    this.propertyManager.initialize(persistNames, new int[1]);
  }

  private PropertyFlagSet.ContainerSet createPropertyState()
  {
    return null;
  }

  private void readTree(IPersistReader reader)
  {
    // Flags are read first so that shouldRead can tell whether the Tree entry was stored.
    this.propertyManager.readFlags(reader);
    boolean hasStyleBit2 = (reader.getStyle() & 0x2) != 0;
    // When style bit 0x1 is clear, a property absent from the stream is reset. For example, style
    // 0 clears a tree that was not found, while style 1 keeps the current one.
    boolean clearMissing = (reader.getStyle() & 0x1) == 0;
    boolean found = false;
    if (this.propertyManager.shouldRead(reader, 0))
    {
      // The current tree is passed as the default. The reader reports through item.flag whether a
      // value was really present, and only then is the tree replaced.
      IPersistReader.ObjectProperty item = new IPersistReader.ObjectProperty("Tree", (com.belnevo.sfxnet.System.Object)(java.lang.Object)getCondition(), null, found);
      com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(item);
      found = item.flag;
      IOperand_1 operand = (IOperand_1)value;
      if (found)
        setTree(operand);
    }
    if (clearMissing && !found)
      setTree(null);
  }

  private void startTracking()
  {
    this.propertyManager.commitChanges();
  }

  private void stopTracking()
  {
    this.propertyManager.resetFlags();
  }

  private void applyState(PropertyState state)
  {
    // The flag set writes its state at the given node, level and index. It then reports whether it
    // has changes and whether it is partial, and addEntry hands both back to its caller.
    this.propertyManager.writeState(state.node, state.level, state.index);
    state.canRead = this.propertyManager.hasChanges();
    state.canWrite = this.propertyManager.isPartial();
  }

  private void applyPath(BinaryReader node, int level, int index, boolean flag)
  {
    this.propertyManager.readIfPresent(node, level, index);
  }

  private void writeTree(IPersistWriter writer)
  {
    // Flags are written before the Tree object, matching the order in which readTree reads them
    // back.
    this.propertyManager.writeFlags(writer);
    boolean hasStyleBit2 = (writer.getStyle() & 0x2) != 0;
    writer.writeObject("Tree", (com.belnevo.sfxnet.System.Object)(java.lang.Object)getCondition(), null);
  }

  public boolean matches(com.belnevo.sfxnet.System.Object object, DataFieldCollection fields)
  {
    // Defaults to true, so a condition without a tree accepts every object.
    boolean result = true;
    if (getCondition() != null)
    {
      // Fields the tree uses are added to the caller's collection before evaluation. The tree must
      // yield a non-null Boolean, because the cast result is unboxed.
      getCondition().collectFields(fields);
      result = (Boolean)getCondition().evaluate(object);
    }
    return result;
  }

  public void readFrom(IPersistReader reader)
  {
    readTree(reader);
  }

  public void writeTo(IPersistWriter writer)
  {
    writeTree(writer);
  }

  public void reset()
  {
    startTracking();
  }

  public void flush()
  {
    stopTracking();
  }

  public void addEntry(IPropertyManagerContainer.NodeState context)
  {
    // The context's expanded value goes in as dirty, selected as canRead, and visible as canWrite.
    // After applyState, selected receives the has-changes result and visible receives the
    // is-partial result.
    PropertyState state = new PropertyState(context.node, context.level, context.index, context.expanded, context.selected, context.visible);
    applyState(state);
    context.selected = state.canRead;
    context.visible = state.canWrite;
  }

  public void setEntry(BinaryReader node, int level, int index, boolean flag)
  {
    applyPath(node, level, index, flag);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
  {
    // The source must be a TreeFilteringCondition or the cast fails. The tree reference is shared
    // with the source rather than cloned, and the flag state is copied through copyFrom.
    super._shallowCopyFrom((TreeFilteringCondition)object);
    this.tree = ((TreeFilteringCondition)object).tree;
    this.propertyManager.copyFrom(((TreeFilteringCondition)object).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces the flag set with a new PropertyFlagSet. No initialize call with persistNames
    // happens here.
    initPropertyManager();
  }

  public void initPropertyManager()
  {
    this.propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Carries a node position and flags into applyState and carries the results back out. canRead
   * and canWrite are overwritten there.
   */
  static class PropertyState
  {
    public BinaryWriter node = null;
    public int level = 0;
    public int index = 0;
    public boolean dirty = false;
    public boolean canRead = false;
    public boolean canWrite = false;

    private PropertyState(BinaryWriter node, int level, int index, boolean dirty, boolean canRead, boolean canWrite)
    {
      this.node = node;
      this.level = level;
      this.index = index;
      this.dirty = dirty;
      this.canRead = canRead;
      this.canWrite = canWrite;
    }

    public boolean getCanRead()
    {
      return this.canRead;
    }

    public boolean getCanWrite()
    {
      return this.canWrite;
    }
  }

  static final class TreeFilteringConditionConstants extends com.belnevo.sfxnet.System.Object
  {
    public static final int NONE = 0;

    private TreeFilteringConditionConstants()
    {
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
