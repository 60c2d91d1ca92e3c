/*
 * Backs a filter editor with five week-of-month check boxes, an "all" box, and the
 * WeekOfMonthCondition it builds. createCondition turns the box states into the condition's five
 * flags, and applyConditionCore turns them back. handleMenuState and applyMenuState exchange the
 * same states with the client as JSON. The condition turns its flags into an expression tree over
 * a week-of-month operation on the field's date leaf, and persists them as one "Weeks" array
 * property tracked by a PropertyFlagSet. Every loop relies on the box array and the flag array
 * sharing one order: index 0 is the first week and index 4 the last.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.BooleanLeaf;
import com.belnevo.server.internal.Data.Expressions.DateTimeLeaf;
import com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.NumericEqual;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.Or;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.OperandRewriter;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.ClientContext;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.JsonSerializer;

public class DateTimeWeekOfMonthEditor extends ConditionEditorBase implements com.belnevo.server.internal.Data.Internal.IWeekOfMonthEditor
{
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
		// Copies references only, so the copy shares the same check box instances and the cached
		// box array with the source.
		super._shallowCopyFrom((DateTimeWeekOfMonthEditor) from);
		allCheckBox = ((DateTimeWeekOfMonthEditor) from).allCheckBox;
		weekCheckBoxes = ((DateTimeWeekOfMonthEditor) from).weekCheckBoxes;
		ajaxTarget = ((DateTimeWeekOfMonthEditor) from).ajaxTarget;
		lastWeekCheckBox = ((DateTimeWeekOfMonthEditor) from).lastWeekCheckBox;
		firstWeekCheckBox = ((DateTimeWeekOfMonthEditor) from).firstWeekCheckBox;
		fourthWeekCheckBox = ((DateTimeWeekOfMonthEditor) from).fourthWeekCheckBox;
		secondWeekCheckBox = ((DateTimeWeekOfMonthEditor) from).secondWeekCheckBox;
		thirdWeekCheckBox = ((DateTimeWeekOfMonthEditor) from).thirdWeekCheckBox;
		return this;
	}

	private boolean isAllChecked()
	{
		return ((CheckBox) this.allCheckBox).getChecked();
	}

	private void setAllChecked(boolean l)
	{
		((CheckBox) this.allCheckBox).setChecked(l);
	}

	/**
	 * Builds the array on the first call and caches it, so the five week fields must be assigned
	 * before any caller reaches it; the last-week box lands at index 4.
	 */
	public CheckBox[] getWeekCheckBoxes()
	{
		if (this.weekCheckBoxes == null) {
			this.weekCheckBoxes = new CheckBox[] { this.firstWeekCheckBox, this.secondWeekCheckBox, this.thirdWeekCheckBox, this.fourthWeekCheckBox, this.lastWeekCheckBox };
		}
		return this.weekCheckBoxes;
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionWeekOfMonth();
	}

	public CheckBox[] getDayCheckBoxes() {
		return this.getWeekCheckBoxes();
	}

	@Override
	protected void copyStateFromCore(ConditionEditorBase from) {
		ConditionEditorBase editor = from;
		// Only IWeekOfMonthEditor sources are copied; any other editor leaves these boxes
		// unchanged.
		IWeekOfMonthEditor monthEditor = ((editor instanceof IWeekOfMonthEditor) ? (IWeekOfMonthEditor) editor : null);
		if (monthEditor != null) {
			// Copies by position, so box i of the source sets box i here; the loop length comes
			// from the source's array.
			for (int i = 0; i < monthEditor.getDayCheckBoxes().length; i++) {
				CheckBox cb = monthEditor.getDayCheckBoxes()[i];
				getWeekCheckBoxes()[i].setChecked(cb.getChecked());
			}
		}
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		WeekOfMonthCondition condition = new WeekOfMonthCondition(getField());

		// Box i becomes flag i: for example, with only the second and last boxes checked the flags
		// are false,true,false,false,true.
		for (int i = 0; i < getWeekCheckBoxes().length; i++) {
			condition.setItemBoolean(i, getWeekCheckBoxes()[i].getChecked());
		}

		return condition;
	}

	protected CheckBox allCheckBox;
	private CheckBox[] weekCheckBoxes;
	public DateTimeWeekOfMonthEditor() {
		allCheckBox = null;
		weekCheckBoxes = null;
		ajaxTarget = null;
		lastWeekCheckBox = null;
		firstWeekCheckBox = null;
		fourthWeekCheckBox = null;
		secondWeekCheckBox = null;
		thirdWeekCheckBox = null;
	}

	protected ClientContext ajaxTarget;
	protected CheckBox lastWeekCheckBox;
	protected CheckBox firstWeekCheckBox;
	protected CheckBox fourthWeekCheckBox;
	protected CheckBox secondWeekCheckBox;
	protected CheckBox thirdWeekCheckBox;

	@Override
	protected ConditionEditorBase createInstance() {
		return TypeResolver.getInstance().resolve(DateTimeWeekOfMonthEditor.class);
	}

	@Override
	public void handleMenuState(ContextMenuControlState state) {
		JsonSerializer serializer = new JsonSerializer();
		// The client sends its state object and gets the same object back, with its values
		// overwritten from the server-side boxes.
		DateTImeWeekOfMonthEditorState ajaxState = (DateTImeWeekOfMonthEditorState) serializer.deserialize(state.value, DateTImeWeekOfMonthEditorState.class);

		// Starts true and drops to false at the first unchecked box, so four checked boxes and one
		// unchecked box report the all box as unchecked.
		boolean allChecked = true;
		for (int i = 0; i < getWeekCheckBoxes().length; i++) {
			boolean cb = getWeekCheckBoxes()[i].getChecked();
			// Requires the incoming checkBoxStates to hold at least as many entries as there are
			// week boxes.
			ajaxState.checkBoxStates[i].value = com.belnevo.sfxnet.System.Boolean.box(cb).ToString();
			if (!cb) {
				allChecked = false;
			}
		}
		ajaxState.allCheckState.value = com.belnevo.sfxnet.System.Boolean.box(allChecked).ToString();

		state.value = serializer.serialize(ajaxState);
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		// Labels are reassigned on every render, before the base class writes the markup.
		setWeekLabels();

		super.render(writer);
	}

	@Override
	public void writeScript(HtmlTextWriter writer, String id, String containerId) {

		// Child controls' scripts are written first, so their client objects exist before the
		// editor's create call refers to them.
		ContextMenuHost.renderChildren(new ContextMenuHost.RenderContext(writer, id, containerId), this);

		JsonSerializer serializer = new JsonSerializer();

		String[] ids = new String[getWeekCheckBoxes().length];
		for (int i = 0; i < getWeekCheckBoxes().length; i++) {
			ids[i] = getWeekCheckBoxes()[i].getID();
		}

		// The ajax target's client ID fills {0} twice, naming the script variable and giving the
		// first argument; {4} and {5} are unquoted because they are a number and a JSON array of
		// box IDs.
		writer.writeFormat("var {0} = Data.Ajax.DateTimeWeekOfMonthEditor.create('{0}','{1}','{2}','{3}',{4},{5},'{6}');", new com.belnevo.sfxnet.System.Object[] {
				com.belnevo.sfxnet.System.String.box(this.ajaxTarget.getClientID()),
				com.belnevo.sfxnet.System.String.box(id), com.belnevo.sfxnet.System.String.box(getID()),
				com.belnevo.sfxnet.System.String.box(containerId), Int32.box(super.getIndex()),
				com.belnevo.sfxnet.System.String.box(serializer.serialize(Array.convert(ids))),
				com.belnevo.sfxnet.System.String.box(this.allCheckBox.getID()) });
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition condition)
	{
		WeekOfMonthCondition weekOfMonthCondition = (condition instanceof WeekOfMonthCondition) ? (WeekOfMonthCondition) condition : null;
		if (weekOfMonthCondition != null) {
			for (int i = 0; i < getWeekCheckBoxes().length; i++) {
				getWeekCheckBoxes()[i].setChecked(weekOfMonthCondition.getItemBoolean(i));
			}
		}
		// False tells the caller that the condition was of another type and nothing was applied.
		return weekOfMonthCondition != null;
	}

	@Override
	public void applyMenuState(ContextMenuControlState state) {
		JsonSerializer serializer = new JsonSerializer();
		DateTImeWeekOfMonthEditorState ajaxState = (DateTImeWeekOfMonthEditorState) serializer.deserialize(state.value, DateTImeWeekOfMonthEditorState.class);

		// Originator marks the all box as the one the user changed; its value is then pushed to
		// every week box. Otherwise each week box takes its own reported value.
		if (ajaxState.allCheckState.originator) {
			boolean allChecked = com.belnevo.sfxnet.System.Boolean.parse(ajaxState.allCheckState.value);
			this.allCheckBox.setChecked(allChecked);

			for (int i = 0; i < getWeekCheckBoxes().length; i++)
				getWeekCheckBoxes()[i].setChecked(allChecked);
		}
		else
		{
			// Loops over the client's entries, so the count of entries, not the count of boxes,
			// decides how many boxes are set.
			for (int i = 0; i < ajaxState.checkBoxStates.length; i++)
				getWeekCheckBoxes()[i].setChecked(com.belnevo.sfxnet.System.Boolean.parse(ajaxState.checkBoxStates[i].value));
		}
	}

	private void setWeekLabels()
	{
		this.firstWeekCheckBox.setText(DataResources.getFirst());
		this.secondWeekCheckBox.setText(DataResources.getSecond());
		this.thirdWeekCheckBox.setText(DataResources.getThird());
		this.fourthWeekCheckBox.setText(DataResources.getFourth());
		// The last-week box uses the fifth label resource.
		this.lastWeekCheckBox.setText(DataResources.getFifth());
		this.allCheckBox.setText(DataResources.getWeekOfMonthAll());
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * JSON shape shared with the client: one state for the all box and one state per week box, in
	 * box order.
	 */
	public static final class DateTImeWeekOfMonthEditorState extends com.belnevo.sfxnet.System.Object
	{
		public ContextMenuControlState allCheckState;
		public ContextMenuControlState[] checkBoxStates;

		public DateTImeWeekOfMonthEditorState()
		{
			allCheckState = null;
			checkBoxStates = null;
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object bb)
		{
			super._shallowCopyFrom((DateTImeWeekOfMonthEditorState) bb);
			allCheckState = ((DateTImeWeekOfMonthEditorState) bb).allCheckState;
			checkBoxStates = ((DateTImeWeekOfMonthEditorState) bb).checkBoxStates;
			return this;
		}

		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Data_8();
		}
	}

	public static class WeekOfMonthCondition extends TreeFieldFilteringCondition implements IPropertyManagerContainer
	{
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
			super._shallowCopyFrom((WeekOfMonthCondition) from);
			// Shares the flag array with the source; the property flags are copied into this
			// condition's own set.
			weekOfMonth = ((WeekOfMonthCondition) from).weekOfMonth;
			selectedWeeks = ((WeekOfMonthCondition) from).selectedWeeks;
			persistHelper.copyFrom(((WeekOfMonthCondition) from).persistHelper);
			return this;
		}

		@Override
		public void _initializeValueTypeFields() {
			super._initializeValueTypeFields();
			// Replaces the flag set with a fresh PropertyFlagSet through resetPropertyManager.
			this.resetPropertyManager();
		}

		static final class WeekOfMonthConstants extends com.belnevo.sfxnet.System.Object {

			public static final int FIRST_INDEX = 0;

			private WeekOfMonthConstants() {}

			public static Assembly GetAssembly() {
				return new BelneVo_WebForms_Data_8();
			}
		}

		private DateTimeWeekOfMonth weekOfMonth;
		protected WeekOfMonthCondition()
		{
			weekOfMonth = null;
			selectedWeeks = null;
			persistHelper = new PropertyFlagSet();

			// Registers one property name, "Weeks", with a single flag slot; readProperties checks
			// that slot at index 0.
			persistHelper.initialize(propertyNames, new int[1]);
		}

		private boolean[] selectedWeeks;
		private PropertyFlagSet persistHelper;
		private static String[] propertyNames = null;

		static {
			propertyNames = new String[] { "Weeks" };
		}

		public WeekOfMonthCondition(DataField field) {
			super(field);
			persistHelper = new PropertyFlagSet();

			persistHelper.initialize(propertyNames, new int[1]);
		}

		/**
		 * Returns the zero-based positions of the set flags: for example, flags
		 * true,false,true,false,false give [0, 2].
		 */
		public List<Integer> getSelectedWeekIndexes()
		{
			List indexes = new List();
			for (int i = 0; i < getWeekFlags().length; i++) {
				if (getWeekFlags()[i]) {
					indexes.add(i);
				}

			}

			return indexes;
		}

		@Override
		protected boolean isAttachable()
		{
			return false;
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			List indexes = getSelectedWeekIndexes();

			IOperand_1 rootOperand = null;

			// No selected week matches nothing; all five weeks match everything.
			if (indexes.getCount() == 0)
			{
				BooleanLeaf emptyRootOperand = new BooleanLeaf();
				emptyRootOperand.setValue(LeafOperand.LeafValue.ofBoolean(Boolean.valueOf(false)));
				rootOperand = emptyRootOperand;
			}

			else if (indexes.getCount() == 5)
			{
				BooleanLeaf trueRootOperand = new BooleanLeaf();
				trueRootOperand.setValue(LeafOperand.LeafValue.ofBoolean(Boolean.valueOf(true)));
				rootOperand = trueRootOperand;
			}

			else
			{
				Object operation = null;

				// Each index yields an equality between week number index+1 and the shared
				// week-of-month operation. Each equality is folded into rootOperand through
				// OperandRewriter.and with Or.class, and rootOperand is null on the first pass.
				// For example, [0, 2] gives equalities with 1 and 3.
				IEnumerator e = ((IEnumerable) indexes).getEnumerator();
				while (e.moveNext())
				{
					int index = ((Integer)e.getCurrent()).intValue();

					NumericEqual equal = new NumericEqual();
					NumericLeaf leaf = new NumericLeaf();
					// Converts the zero-based flag position to a one-based week number.
					leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(index + 1)));
					((BinaryOperation) equal).setLeftOperand(leaf);
					equal.addOperand(getWeekOfMonthOperation());

					rootOperand = OperandRewriter.and(Or.class, (IOperand_1)rootOperand, equal);
				}
			}

			return rootOperand;
		}

		/**
		 * Created once and reused, so every equality in the tree refers to the same week-of-month
		 * operation over the base class's leaf operand, cast to a date leaf.
		 */
		private DateTimeWeekOfMonth getWeekOfMonthOperation() {
			if (this.weekOfMonth == null)
			{
				DateTimeWeekOfMonth weekOfMonth = new DateTimeWeekOfMonth();
				weekOfMonth.setOperand((DateTimeLeaf)super.getLeafOperand());
				this.weekOfMonth = weekOfMonth;
			}
			return this.weekOfMonth;
		}

		/**
		 * Allocated lazily with five false slots, so a new or reset condition selects no week.
		 */
		private boolean[] getWeekFlags()
		{
			if (this.selectedWeeks == null)
				this.selectedWeeks = new boolean[5];
			return this.selectedWeeks;
		}

		public boolean getItemBoolean(int index)
		{
			return getWeekFlags()[index];
		}

		public void setItemBoolean(int index, boolean l)
		{
			getWeekFlags()[index] = l;
			// Marks the condition dirty on every set, even when the value does not change.
			super.setDirty(true);
		}

		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Data_8();
		}

		@Override
		protected void attachOperand(IOperand_1<Boolean> operand)
		{
		}

		private PropertyFlagSet.ContainerSet createPropertyState()
		{
			return null;
		}

		@Override
		protected void readProperties(IPersistReader reader)
		{
			super.readProperties(reader);

			if (0 == 0) {
				this.persistHelper.readFlags(reader);
				boolean clearForRead = (reader.getStyle() & 0x2) != 0;
				// When style bit 0x1 is clear, a missing "Weeks" value resets the flags instead of
				// keeping the current ones.
				boolean shouldReset = (reader.getStyle() & 0x1) == 0;

				boolean weeksRead = false;
				// Slot 0 of the flag set decides whether "Weeks" is read at all.
				if (this.persistHelper.shouldRead(reader, 0)) {
					IPersistReader.ArrayProperty property = new IPersistReader.ArrayProperty("Weeks", null, Type.of(com.belnevo.sfxnet.System.Boolean[].class), null, weeksRead);

					boolean[] weekFlags = (boolean[]) (boolean[]) Array.convert(reader.readArrayProperty(property));

					// The reader reports through the property's flag whether a value was found;
					// only then is the read array adopted.
					weeksRead = property.flag;
					if (weeksRead) {
						this.selectedWeeks = weekFlags;
					}
				}
				// Setting the flags to null makes the next getWeekFlags call allocate five false
				// flags.
				if ((shouldReset) && (!weeksRead))
					this.selectedWeeks = null;
			}
		}

		@Override
		protected void captureState()
		{
			super.captureState();
			// captureState commits pending flag changes, while applyState below resets them.
			this.persistHelper.commitChanges();
		}

		@Override
		protected void applyState()
		{
			super.applyState();
			this.persistHelper.resetFlags();
		}

		@Override
		protected void restoreState(TreeFieldFilteringCondition.PropertyState actionState)
		{
			// This condition's own flags are written at the given level, and the base class is
			// then driven one level deeper at index 0.
			this.persistHelper.writeState(actionState.manager, actionState.level, actionState.index);

			TreeFieldFilteringCondition.PropertyState inheritedActionState = new TreeFieldFilteringCondition.PropertyState(actionState.manager, actionState.level + 1, 0, actionState.inherited, actionState.changed, actionState.pending);

			super.restoreState(inheritedActionState);
			// Changed and pending are copied back from the inner state, then combined with this
			// condition's own flags.
			actionState.changed = inheritedActionState.changed;
			actionState.pending = inheritedActionState.pending;

			actionState.changed |= this.persistHelper.hasChanges();
			actionState.pending |= this.persistHelper.isPartial();
		}

		@Override
		protected void addPropertyState(BinaryReader configuration, int manager, int level, boolean localIndex)
		{
			this.persistHelper.readIfPresent(configuration, manager, level);
			// Mirrors restoreState: this condition reads at the given manager, and the base class
			// reads at manager+1 with level 0.
			super.addPropertyState(configuration, manager + 1, 0, localIndex);
		}

		@Override
		protected void writeProperties(IPersistWriter writer)
		{
			super.writeProperties(writer);

			if (0 == 0) {
				this.persistHelper.writeFlags(writer);

				boolean clearForWrite = (writer.getStyle() & 0x2) != 0;

				// The flags are written on every call, whatever the writer's style bits are.
				writer.writeArray("Weeks", (Array) Array.convert(this.selectedWeeks), (Type) Type.of(com.belnevo.sfxnet.System.Boolean[].class), (Type)null);
			}
		}

		@Override
		public void resetPropertyManager()
		{
			this.persistHelper = new PropertyFlagSet();
		}
	}
}
