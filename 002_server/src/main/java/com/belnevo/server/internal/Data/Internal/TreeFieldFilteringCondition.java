/*
 * Forms the base for filtering conditions bound to one DataField. getCondition builds the boolean
 * operand through the subclass's createOperand only while the dirty flag is set, caches it, and
 * attaches it when attachable. setField sets that flag and clears the cached leaf operand. The
 * field and the mandatory flag are persisted under "DataField" and "Mandatory" through a
 * PropertyFlagSet whose slots 0 and 1 follow propertyNames. State capture, restore and entry
 * writing go through a ContainerSet that wraps only the field.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryWriter;

public abstract class TreeFieldFilteringCondition extends com.belnevo.sfxnet.System.Object implements IFilteringCondition, ITreeFilteringCondition, ITreeFieldFilteringCondition, IPersistable, IPropertyManagerContainer {

    /**
     * True means cachedOperand is stale and the next getCondition rebuilds it. Field assignments
     * inside readProperties do not touch this flag.
     */
    private boolean dirty = false;
    protected boolean isDirty() {
        return dirty;
    }
    protected void setDirty(boolean value) {
        dirty = value;
    }

    /**
     * Backs isMandatory and is persisted under the property name "Mandatory". It defaults to true in
     * the constructor and when loading finds no value.
     */
    private boolean mandatory = false;
    public boolean isMandatory() {
        return mandatory;
    }
    public void setMandatory(boolean value) {
        mandatory = value;
    }

    private DataField field = null;
    public DataField getField() {
        return field;
    }
    /**
     * The value is passed through the property manager for the first slot. Setting the field sets
     * dirty and clears the cached leaf operand.
     */
    public void setField(DataField value) {
        this.field = (DataField)propertyManager.setFlaggedValue(value, Slots.FIRST_SLOT);
        this.leafOperand = null;
        setDirty(true);

        // A null field is accepted; markDataPathSet is only called on a non-null one.
        if (this.field != null)
            this.field.markDataPathSet();
    }

    /**
     * The manager is initialized here, before setField in the other constructor calls
     * setFlaggedValue on it. propertyNames is already filled by the static block.
     */
    protected TreeFieldFilteringCondition() {
        propertyManager.initialize(propertyNames, new int[] { 1 });
        setDirty(true);
        setMandatory(true);
    }

    /**
     * Chaining to this() first means the manager is initialized and mandatory is true before the
     * field is set.
     */
    public TreeFieldFilteringCondition(DataField value) {
        this();
        setField(value);
    }

    private com.belnevo.server.internal.Data.Expressions.ILeafOperand leafOperand = null;
    /**
     * Resolved lazily from the field and cached until setField clears it. It throws
     * NullPointerException if the field is null.
     */
    protected ILeafOperand getLeafOperand() {
        if (leafOperand == null)
            leafOperand = getField().getLeafOperand();

        return leafOperand;
    }

    /**
     * Subclasses can return false so that getCondition skips attachOperand.
     */
    protected boolean isAttachable() {
        return true;
    }

    private com.belnevo.server.internal.Data.Expressions.IOperand_1<Boolean> cachedOperand = null;
    /**
     * After setField, the first call builds the operand, clears dirty and attaches the operand.
     * Later calls return that same object without calling createOperand, until something sets
     * dirty again.
     */
    public com.belnevo.server.internal.Data.Expressions.IOperand_1<Boolean> getCondition() {
        if (isDirty()) {
            cachedOperand = createOperand();
            setDirty(false);

            if (isAttachable())
                attachOperand(cachedOperand);
        }

        return cachedOperand;
    }

    protected abstract com.belnevo.server.internal.Data.Expressions.IOperand_1<Boolean> createOperand();

    protected abstract void attachOperand(com.belnevo.server.internal.Data.Expressions.IOperand_1<Boolean> value);

    /**
     * The second getCondition call returns the operand cached by the first. Its fields are added
     * to the given collection before evaluation, and the Boolean result is unboxed.
     */
    public boolean matches(com.belnevo.sfxnet.System.Object value, DataFieldCollection fields) {
        getCondition().collectFields(fields);
        return (Boolean)getCondition().evaluate(value);
    }

    private PropertyFlagSet propertyManager = new PropertyFlagSet();
    /**
     * The order of names follows Slots: "DataField" at 0 and "Mandatory" at 1.
     */
    private static String[] propertyNames = null;

    static {
        if (propertyNames == null)
            propertyNames = new String[] { "DataField", "Mandatory" };
    }

    private PropertyFlagSet.ContainerSet createPropertyState() {
        // A new handle is built on each call, so it always wraps the field as it is at that
        // moment.
        PropertyFlagSet.ContainerSet handle = new PropertyFlagSet.ContainerSet(Slots.SECOND_SLOT);
        // Only the field goes into the handle, so captureState and applyState cover the field but
        // not the mandatory flag.
        handle.addContainer(field, Slots.FIRST_SLOT);

        return handle;
    }

    protected void readProperties(com.belnevo.server.internal.Internal.IPersistReader reader) {
        propertyManager.readFlags(reader);

        boolean useLatestVersion = (reader.getStyle() & 2) != 0;
        // Without bit 1 in the style, properties missing from the stream fall back to their defaults.
        boolean loading = (reader.getStyle() & 1) == 0;

        IPersistReader.ObjectProperty item;
        boolean exists;

        // exists is reset before each property. Take style 0 with a stream that holds DataField
        // but not Mandatory: the field is read from the stream and mandatory becomes true. With
        // style 1 and neither property present, both keep their current values.
        exists = false;
        if (propertyManager.shouldRead(reader, Slots.FIRST_SLOT)) {
            // The current field is passed as the default, and the reader reports through item.flag
            // whether the property was found.
            item = new IPersistReader.ObjectProperty("DataField", field, null, exists);
            com.belnevo.sfxnet.System.Object readObject = reader.readObjectProperty(item);
            exists = item.flag;
            DataField readField = (DataField)readObject;

            if (exists)
                field = ((DataField)propertyManager.setFlaggedValue(readField, Slots.FIRST_SLOT));
        }

        // When loading and the property is absent, the field becomes null through setChangedValue.
        if (loading && !exists)
            field = ((DataField)propertyManager.setChangedValue(Slots.FIRST_SLOT, null));

        exists = false;
        // Mandatory is read only when shouldRead allows the second slot.
        if (propertyManager.shouldRead(reader, Slots.SECOND_SLOT)) {
            IPersistReader.BooleanProperty flagItem = new IPersistReader.BooleanProperty("Mandatory", false);
            exists = reader.readBooleanProperty(flagItem);
            boolean value = flagItem.value;

            if (exists)
                setMandatory(value);
        }

        if (loading && !exists)
            setMandatory(true);
    }

    protected void captureState() {
        createPropertyState().commitAll(propertyManager);
    }

    protected void applyState() {
        createPropertyState().resetAll(propertyManager);
    }

    /**
     * changed and pending are cleared before they seed VisitState. They are then overwritten with
     * what the field's container reports at level + 1.
     */
    protected void restoreState(PropertyState state) {
        propertyManager.writeState(state.manager, state.level, state.index);
        state.changed = state.pending = false;

        PropertyFlagSet.ContainerSet.VisitState builderContext = new PropertyFlagSet.ContainerSet.VisitState(propertyManager, state.manager, state.level + 1, 0, state.inherited, state.changed, state.pending);
        PropertyFlagSet.ContainerSet handle = createPropertyState();
        handle.collectChanges(builderContext);

        state.changed = builderContext.hasChanges;
        state.pending = builderContext.isPartial;
    }

    /**
     * Reads this container's own entry first, then writes the field's entry one level deeper at
     * index 0.
     */
    protected void addPropertyState(com.belnevo.sfxnet.internal.BinaryReader currentNode, int level, int slot, boolean changed) {
        propertyManager.readIfPresent(currentNode, level, slot);

        PropertyFlagSet.ContainerSet handle = createPropertyState();
        handle.writeAll(propertyManager, currentNode, level + 1, 0, changed);
    }

    /**
     * DataField is written only when shouldWrite allows slot 0, but Mandatory is written on every
     * call.
     */
    protected void writeProperties(com.belnevo.server.internal.Internal.IPersistWriter writer) {
        propertyManager.writeFlags(writer);

        boolean useLatestVersion = (writer.getStyle() & 2) != 0;

        if (propertyManager.shouldWrite(writer, Slots.FIRST_SLOT)) {
            writer.writeObject("DataField", field, null);
        }

        writer.writeBoolean("Mandatory", isMandatory());
    }

    public void readFrom(com.belnevo.server.internal.Internal.IPersistReader reader) {
        readProperties(reader);
    }

    public void writeTo(com.belnevo.server.internal.Internal.IPersistWriter writer) {
        writeProperties(writer);
    }

    /**
     * reset commits the field handle's state through commitAll, and flush applies resetAll to it.
     */
    public void reset() {
        captureState();
    }

    public void flush() {
        applyState();
    }

    /**
     * expanded maps to inherited, selected to changed and visible to pending. After restoreState,
     * changed and pending are copied back into selected and visible.
     */
    public void addEntry(com.belnevo.server.internal.Internal.IPropertyManagerContainer.NodeState prop) {
        PropertyState state = new PropertyState(prop.node, prop.level, prop.index, prop.expanded, prop.selected, prop.visible);
        restoreState(state);

        prop.selected = state.changed;
        prop.visible = state.pending;
    }

    public void setEntry(com.belnevo.sfxnet.internal.BinaryReader currentNode, int level, int slot, boolean changed) {
        addPropertyState(currentNode, level, slot, changed);
    }


    /**
     * Carries arguments into restoreState; changed and pending also carry its results back out.
     */
    public static class PropertyState {

        public BinaryWriter manager = null;

        public int level = 0;

        public int index = 0;

        public boolean inherited = false;

        public boolean changed = false;

        public boolean pending = false;

        public boolean isChanged() {
            return changed;
        }

        public boolean isPending() {
            return pending;
        }

        public PropertyState(BinaryWriter manager, int level, int index, boolean inherited, boolean changed, boolean pending) {
            this.manager = manager;
            this.level = level;
            this.index = index;
            this.inherited = inherited;
            this.changed = changed;
            this.pending = pending;
        }
    }


    /**
     * Replaces the manager with a new PropertyFlagSet; unlike the constructor, this does not call
     * initialize.
     */
    public void resetPropertyManager() {
        propertyManager = new PropertyFlagSet();
    }


    /**
     * Slot indexes into propertyNames and the property manager: 0 is the field, 1 is the mandatory
     * flag.
     */
    static final class Slots extends com.belnevo.sfxnet.System.Object {

        public static final int FIRST_SLOT = 0;

        public static final int SECOND_SLOT = 1;

        private Slots() {
        }

        public static Assembly GetAssembly() {
            com.belnevo.sfxnet.System.Reflection.Assembly assembly = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
            return assembly;
        }
    }


    public static Assembly GetAssembly() {
        com.belnevo.sfxnet.System.Reflection.Assembly assembly = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
        return assembly;
    }

    /**
     * The field and both cached operands are shared by reference, while the flag state is copied
     * into this instance's own manager.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        super._shallowCopyFrom((TreeFieldFilteringCondition)value);
        this.dirty = ((TreeFieldFilteringCondition)value).dirty;
        this.mandatory = ((TreeFieldFilteringCondition)value).mandatory;
        this.field = ((TreeFieldFilteringCondition)value).field;
        this.leafOperand = ((TreeFieldFilteringCondition)value).leafOperand;
        this.cachedOperand = ((TreeFieldFilteringCondition)value).cachedOperand;
        this.propertyManager.copyFrom(((TreeFieldFilteringCondition)value).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        resetPropertyManager();
    }
}
