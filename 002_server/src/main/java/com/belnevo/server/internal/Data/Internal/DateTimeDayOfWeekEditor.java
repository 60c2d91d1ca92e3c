/*
 * Provides a filter editor for date fields in which the user picks days of the week with seven
 * check boxes and an "all" box, and turns that pick into a filter condition. The editor copies the
 * check states into a DayOfWeekCondition in createCondition and back again in applyConditionCore.
 * The condition keeps seven flags, builds a boolean expression from them and persists them as the
 * "Days" array. On the client side, writeScript emits a script that creates the client object from
 * the check box IDs, and handleMenuState and applyMenuState exchange check states as JSON. Index 0
 * is Sunday in both the day flags and the lazily built check box array.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.BooleanLeaf;
import com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek;
import com.belnevo.server.internal.Data.Expressions.DateTimeLeaf;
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
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.OperandRewriter;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.JsonSerializer;
import com.belnevo.sfxnet.internal.ClientContext;

public class DateTimeDayOfWeekEditor extends ConditionEditorBase implements IDayOfWeekEditor{

	/**
	 * Its ID goes into the client script, its label is set in setDayLabels and its state is driven
	 * by applyMenuState, so it must be assigned before rendering or menu handling.
	 */
	protected CheckBox allDaysCheckBox = null;

	private boolean isAllChecked()
	{
		return allDaysCheckBox.getChecked();
	}

	private void setAllChecked(boolean value)
	{
		allDaysCheckBox.setChecked(value);
	}

	/**
	 * JSON shape exchanged with the client: allCheckState mirrors the "all" box and checkBoxStates
	 * holds one entry per day, Sunday first. Each value is boolean text written with
	 * Boolean.box(..).ToString() and read back with Boolean.parse.
	 */
	public static final class DateTimeDayOfWeekEditorState extends com.belnevo.sfxnet.System.Object
	{
		public ContextMenuControlState allCheckState = null;

		public ContextMenuControlState[] checkBoxStates = null;

		/**
		 * Copies references only, so afterwards both objects share the same checkBoxStates array.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);

			this.allCheckState = ((DateTimeDayOfWeekEditorState)obj).allCheckState;
			this.checkBoxStates = ((DateTimeDayOfWeekEditorState)obj).checkBoxStates;

			return this;
		}

		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Data_8();
		}

	}

	/**Filtering condition that matches the selected days of week.
	    */
	public static class DayOfWeekCondition extends TreeFieldFilteringCondition implements IPropertyManagerContainer
	{
		/**A wrapper expression that converts the column from date to an integer.
		 */
		private DateTimeDayOfWeek dayOfWeekExpression = null;
		/**An array of boolean flags represent the values of the corresponding days of week
		 */
		private boolean[] days = null;

		/**The name pool for the persistent state.
		 */
		private PropertyFlagSet persistence = new PropertyFlagSet();

		/**
		 * FIRST_DAY is used as the start index of the editor's day loops; other loops start at a
		 * literal 0, so both must agree.
		 */
		static final class Constants extends com.belnevo.sfxnet.System.Object
		{
			/**The position of the first day starting from 0. By default, it is Sunday.
			 */
			public static final int FIRST_DAY = 0;

			private Constants() {}

			public static Assembly GetAssembly() {
				return new BelneVo_WebForms_Data_8();
			}

		}

		/**
		 * Holds one persisted name, and slot 0 in readProperties refers to it; the new int[1]
		 * passed to initialize matches that single name.
		 */
		private static String[] persistedNames = null; 

		static 
		{
			persistedNames = new String[] 
			{"Days"
		};
		}

		/**
		 * Takes no field and only prepares the persistence name set.
		 */
		protected DayOfWeekCondition()
		{
			persistence.initialize(persistedNames, new int[1]);
		}

		/**Creates with respect to persistent state of the provided UI field.
		     * @param field IN the field to bind the condition to
		     */
		public DayOfWeekCondition(DataField field)
		{
			super(field);
			persistence.initialize(persistedNames, new int[1]);
		}

		/**
		 * Paired with attachOperand below, which ignores its operand; the expression comes from
		 * createOperand instead.
		 */
		@Override
		protected boolean isAttachable()
		{
			return false;
		}

		@Override
		protected void attachOperand(IOperand_1<Boolean> operand)
		{
		}



		/**
		 * Returns the indices of the set flags in ascending order. For example, flags set for
		 * Monday and Wednesday give [1, 3]. If the flags were never touched, getDayFlags creates
		 * seven false flags, so the list is empty.
		 */
		public List<Integer> getCheckedDays()
		{
			List<Integer> result = new List<Integer>();
			for (int day = 0; day < (getDayFlags().length); day++)
			{
				if (getDayFlags()[day])
				{
					result.add(day);
				}
			}
			return result;
		}

		/**Gets the expression that extracts the day of week from the field's date.
		 */
		private DateTimeDayOfWeek getDayOfWeekExpression()
		{
			if (dayOfWeekExpression == null)
			{
				DateTimeDayOfWeek expression = new DateTimeDayOfWeek();
				expression.setOperand((DateTimeLeaf) super.getLeafOperand());
				dayOfWeekExpression = expression;
			}
			return dayOfWeekExpression;
		}

		/**
		 * Allocates seven false flags on first use. That is why readProperties can set days to
		 * null to reset the selection: the next access starts again from all unchecked.
		 */
		private boolean[] getDayFlags()
		{
			if (days == null)
			{
				
				days = new boolean [7];
				
			}
			return days;
		}

		/**
		 * No checked days yields a constant false and all seven yields a constant true, so neither
		 * case touches the day-of-week expression. Otherwise each checked day becomes a
		 * NumericEqual between the day index and the extracted day of week. Each test is folded
		 * into op through OperandRewriter.and with Or.class, starting from null. For days [1, 5]
		 * there are two tests, one comparing against 1 and one against 5.
		 */
		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			List<Integer> days = getCheckedDays();

			IOperand_1<Boolean> result = null;
			if (days.getCount() == 0)
			{
				BooleanLeaf booleanResult = new BooleanLeaf();
				booleanResult.setValue(LeafOperand.LeafValue.ofBoolean(Boolean.valueOf(false)));
				result = booleanResult;
			}
			else if (days.getCount() == 7)
			{
				BooleanLeaf booleanResult = new BooleanLeaf();
				booleanResult.setValue(LeafOperand.LeafValue.ofBoolean(Boolean.valueOf(true)));
				result = booleanResult;
			}
			else
			{
				IOperand_1 op = null;
				IEnumerator enumerator = ((IEnumerable) days).getEnumerator();
				while (enumerator.moveNext())
				{
					int day = (Integer) enumerator.getCurrent();
					NumericEqual eq = new NumericEqual();

					NumericLeaf dayOfWeekLeaf = new NumericLeaf();
					// The day index is stored as a double because NumericLeaf holds number values.
					dayOfWeekLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(day)));
					((BinaryOperation) eq).setLeftOperand(dayOfWeekLeaf);
					eq.setRightOperand(getDayOfWeekExpression());
					op = OperandRewriter.and(Or.class, op, eq);
				}

				result = op;
			}
			return result;

		}

		/**
		 * The index runs from 0 (Sunday) to 6 (Saturday), matching the check box order.
		 */
		public boolean getItemBoolean(int index)
		{
			return getDayFlags()[index];
		}

		/**
		 * Marks the condition dirty on every call, even when the value does not change.
		 */
		public void setItemBoolean(int index, boolean value)
		{
			getDayFlags()[index] = value;
			super.setDirty(true);
		}

		private PropertyFlagSet.ContainerSet createPropertyState()
		{
			PropertyFlagSet.ContainerSet handle = null;
			return handle;
		}
		/**Restores the state of this object.
		 */
		@Override
		protected void readProperties(IPersistReader reader)
		{
			// The base properties are read first, then this class's flags, then the "Days" array
			// if shouldRead allows slot 0.
			super.readProperties(reader);

			if (0 == 0)
			{
				persistence.readFlags(reader);

				boolean defaultStyle = (reader.getStyle() & 2) != 0;
				boolean validateStyle = (reader.getStyle() & 1) == 0;

				boolean present = false;
				if (persistence.shouldRead(reader, 0))
				{
					// The incoming present value is only a starting value; whether the property
					// was found is read back from properties.flag after readArrayProperty.
					IPersistReader.ArrayProperty properties = new IPersistReader.ArrayProperty("Days", null, Type.typeOf(com.belnevo.sfxnet.System.Boolean[].class), null, present);
					Array values = reader.readArrayProperty(properties);
					present = properties.flag;
					boolean[] daysOfWeek = (boolean[])Array.convert(values);
					
					if (present)
					{
						days = daysOfWeek;
					}
				}

				// When bit 1 of the reader style is clear and no "Days" array was found, the flags
				// are dropped so the condition falls back to all days unchecked.
				if (validateStyle && !present)
				{
					days = null;
				}
			}
		}

		/**Update the properties state. Used when Apply is closed.
		 */
		@Override
		protected void captureState()
		{
			// The base state is committed before this class's own persistence flags.
			super.captureState();
			persistence.commitChanges();
		}

		/**Update the property state pendings onto the property values. Used when Cancel is clicked.
		 */
		@Override
		protected void applyState()
		{
			super.applyState();
			persistence.resetFlags();
		}

		/**Extracts the property state.
		 */
		@Override
		protected void restoreState(TreeFieldFilteringCondition.PropertyState state)
		{

			// This object's flags are written at the given level and index. The base then restores
			// at level + 1 and index 0 through a copy of the state, and its changed and pending
			// results are copied back. Finally they are ORed with this object's own hasChanges and
			// isPartial, so either side can set them to true.
			if (0 == 0)
				persistence.writeState(state.manager, state.level, state.index);

			TreeFieldFilteringCondition.PropertyState inner = new TreeFieldFilteringCondition.PropertyState(state.manager, state.level + 1, 0, state.inherited, state.changed, state.pending);
			super.restoreState(inner);
			state.changed = inner.changed;
			state.pending = inner.pending;

			if (0 == 0)
			{
				state.changed = persistence.hasChanges() || state.changed;
				state.pending = persistence.isPartial() || state.pending;
			}
		}
		/**Extracts the property state.
		 */
		@Override
		protected void addPropertyState(BinaryReader parentNode, int propertiesInState, int valuesInState, boolean defined)
		{
			if (0 == 0)
			{
				// This object's entry is read first. propertiesInState is then incremented before
				// the base call, so the base starts one slot later; because the int is passed by
				// value, the increment affects only that call.
				persistence.readIfPresent(parentNode, propertiesInState, valuesInState);
				propertiesInState++;
			}

			// The base receives a value count of 0 rather than valuesInState.
			super.addPropertyState(parentNode, propertiesInState, 0, defined);
		}

		/**Stores the state of this object.
		 */
		@Override
		protected void writeProperties(IPersistWriter writer)
		{
			super.writeProperties(writer);

			if (0 == 0)
			{
				// The flags are written before the "Days" array, in the same order readProperties
				// reads them.
				persistence.writeFlags(writer);

				boolean output = (writer.getStyle() & 2) != 0;
				writer.writeArray("Days", (Array) Array.convert(days), (Type) Type.typeOf(com.belnevo.sfxnet.System.Boolean[].class), (Type) null);
			}
		}

		/**Copies the object into this object.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			// days is copied by reference, so afterwards setItemBoolean on either object changes
			// both objects' flags. persistence, by contrast, copies its contents into this
			// object's own set.
			super._shallowCopyFrom(obj);

			this.dayOfWeekExpression = ((DayOfWeekCondition)obj).dayOfWeekExpression;
			this.days = ((DayOfWeekCondition)obj).days;
			this.persistence.copyFrom(((DayOfWeekCondition)obj).persistence);
			return this;
		}

		/**Initialize value type fields to their usual defaults.
		 */
		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();
			// Replaces persistence with a new PropertyFlagSet; initialize is not called on it
			// here.
			resetPropertyManager();
		}

		@Override
		public void resetPropertyManager()
		{
			persistence = new PropertyFlagSet();
		}

		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Data_8();
		}
	}

	protected CheckBox fridayCheckBox = null;
	protected CheckBox mondayCheckBox = null;
	/**The day check boxes in order from Sunday to Saturday.
	    */
	private CheckBox[] dayCheckBoxes = null;


	protected CheckBox saturdayCheckBox = null;
	protected CheckBox sundayCheckBox = null;
	protected CheckBox thursdayCheckBox = null;
	protected CheckBox tuesdayCheckBox = null;
	protected CheckBox wednesdayCheckBox = null;

	/**
	 * Its client ID becomes both the script variable name and the first argument in writeScript.
	 */
	protected ClientContext ajaxContext = null;

	/**
	 * Captures the seven day fields when first called, Sunday to Saturday. Assigning a day field
	 * afterwards does not change the cached array.
	 */
	public CheckBox[] getOrCreateDayCheckBoxes()
	{
		if (dayCheckBoxes == null)
		{
			dayCheckBoxes = new CheckBox[] {sundayCheckBox, mondayCheckBox, tuesdayCheckBox, wednesdayCheckBox, thursdayCheckBox, fridayCheckBox, saturdayCheckBox};
		}
		return dayCheckBoxes;
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionDayOfWeek();
	}

	public CheckBox[] getDayCheckBoxes()
	{
		return getOrCreateDayCheckBoxes();
	}

	/**
	 * Copies only the day check states, index by index, from another day-of-week editor. The "all"
	 * box is not copied, and editors of other types are ignored.
	 */
	@Override
	protected void copyStateFromCore(ConditionEditorBase filter)
	{
		IDayOfWeekEditor dayEditor = filter instanceof IDayOfWeekEditor ? (IDayOfWeekEditor)filter : null;
		if (dayEditor != null)
		{
			for (int i = 0; i < (dayEditor.getDayCheckBoxes().length); i++)
			{
				CheckBox box = dayEditor.getDayCheckBoxes()[i];
				getOrCreateDayCheckBoxes()[i].setChecked(box.getChecked());
			}
		}
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		// Each box's checked state becomes the flag at the same index, and every setItemBoolean
		// call marks the condition dirty.
		DayOfWeekCondition condition = new DayOfWeekCondition(getField());
		for (int dayIndex = DayOfWeekCondition.Constants.FIRST_DAY; dayIndex < 7; dayIndex++)
		{
			condition.setItemBoolean(dayIndex, getOrCreateDayCheckBoxes()[dayIndex].getChecked());
		}
		return condition;
	}

	/**Creates new instance of the object.
	 */
	@Override
	protected ConditionEditorBase createInstance()
	{
		return TypeResolver.getInstance().resolve(DateTimeDayOfWeekEditor.class);
	}

	/**
	 * Takes the client's JSON state, overwrites each day entry with the server box state and
	 * serializes the result back into controlState.value. The deserialized checkBoxStates must
	 * have at least seven entries. The "all" entry is "true" only when every day is checked; for
	 * example, six checked days with Sunday unchecked yield "false".
	 */
	@Override
	public void handleMenuState(ContextMenuControlState controlState)
	{
		JsonSerializer jSerializer = new JsonSerializer();

		DateTimeDayOfWeekEditorState state = (DateTimeDayOfWeekEditorState)jSerializer.deserialize(controlState.value, DateTimeDayOfWeekEditorState.class);
		boolean allChecked = true;
		for (int dayIndex = DayOfWeekCondition.Constants.FIRST_DAY; dayIndex < getOrCreateDayCheckBoxes().length; dayIndex++)
		{
			boolean dayChecked = getOrCreateDayCheckBoxes()[dayIndex].getChecked();

			state.checkBoxStates[dayIndex].value = com.belnevo.sfxnet.System.Boolean.box(dayChecked).ToString();

			if (dayChecked == false)
			{
				allChecked = false;
			}
		}

		state.allCheckState.value = com.belnevo.sfxnet.System.Boolean.box(allChecked).ToString();
		controlState.value = jSerializer.serialize(state);
	}

	@Override
	public void renderControl(HtmlTextWriter output)
	{
		// Labels come from DataResources on every render, so they are in place before the base
		// renders the boxes.
		this.setDayLabels();
		super.renderControl(output);
	}

	@Override
	public void writeScript(HtmlTextWriter output, String key, String value)
	{
		// The child controls are rendered before the creation script is written.
		ContextMenuHost.renderChildren(new ContextMenuHost.RenderContext(output, key, value), this);

		String[] ids = new String[getOrCreateDayCheckBoxes().length];
		for (int dayIndex = DayOfWeekCondition.Constants.FIRST_DAY; dayIndex < getOrCreateDayCheckBoxes().length; dayIndex++)
		{
			ids[dayIndex] = getOrCreateDayCheckBoxes()[dayIndex].getID();
		}
		JsonSerializer jSerializer = new JsonSerializer();

		// Placeholders: {0} is the client ID, used as the variable name and the first argument;
		// {1} is the key; {2} is the editor ID; {3} is the value; {4} is the index; {5} is the
		// JSON array of day IDs; {6} is the "all" box ID. {4} and {5} sit outside quotes, so they
		// are emitted as a number and an array literal.
		String script = "var {0} = Data.Ajax.DateTimeDayOfWeekEditor.create('{0}','{1}','{2}','{3}',{4},{5},'{6}');";
		com.belnevo.sfxnet.System.Object[] paramArray = new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.box(ajaxContext.getClientId()), com.belnevo.sfxnet.System.String.box(key), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(value), Int32.box(super.getIndex()), com.belnevo.sfxnet.System.String.box(jSerializer.serialize(Array.convert(ids))), com.belnevo.sfxnet.System.String.box(this.allDaysCheckBox.getID())};

		output.write(script, paramArray);
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Data_8();
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition condition)
	{
		// For any other condition type, the boxes are left unchanged and false is returned. The
		// "all" box is not updated here.
		DayOfWeekCondition dayOfWeekCondition = condition instanceof DayOfWeekCondition ? (DayOfWeekCondition)condition : null;
		if (dayOfWeekCondition != null)
		{
			for (int dayIndex = 0; dayIndex < 7; dayIndex++)
			{
				getOrCreateDayCheckBoxes()[dayIndex].setChecked(dayOfWeekCondition.getItemBoolean(dayIndex));
			}
		}

		return dayOfWeekCondition != null;
	}

	@Override
	public void applyMenuState(ContextMenuControlState controlState)
	{
		JsonSerializer jSerializer = new JsonSerializer();
		DateTimeDayOfWeekEditorState state = (DateTimeDayOfWeekEditorState)jSerializer.deserialize(controlState.value, DateTimeDayOfWeekEditorState.class);

		// When the "all" box started the change, its parsed value is copied to the "all" box and
		// to all seven day boxes. Otherwise each day box takes its own entry, and the "all" box
		// keeps its current state.
		if (state.allCheckState.originator)
		{
			boolean allChecked = com.belnevo.sfxnet.System.Boolean.parse(state.allCheckState.value);
			this.allDaysCheckBox.setChecked(allChecked);

			for (int dayIndex = 0; dayIndex < getOrCreateDayCheckBoxes().length; dayIndex++)
			{
				getOrCreateDayCheckBoxes()[dayIndex].setChecked(allChecked);
			}
		}
		else
		{
			for (int dayIndex = 0; dayIndex < state.checkBoxStates.length; dayIndex++)
			{
				getOrCreateDayCheckBoxes()[dayIndex].setChecked(com.belnevo.sfxnet.System.Boolean.parse(state.checkBoxStates[dayIndex].value));
			}
		}
	}

	/**
	 * All eight check box fields must be assigned, since each one is dereferenced.
	 */
	private void setDayLabels()
	{
		this.sundayCheckBox.setText(DataResources.getDayOfWeekSunday());
		this.mondayCheckBox.setText(DataResources.getDayOfWeekMonday());
		this.tuesdayCheckBox.setText(DataResources.getDayOfWeekTuesday());
		this.wednesdayCheckBox.setText(DataResources.getDayOfWeekWednesday());
		this.thursdayCheckBox.setText(DataResources.getDayOfWeekThrursday());
		this.fridayCheckBox.setText(DataResources.getDayOfWeekFriday());
		this.saturdayCheckBox.setText(DataResources.getDayOfWeekSaturday());

		this.allDaysCheckBox.setText(DataResources.getDayOfWeekAll());
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
		// Copies references only, including the cached dayCheckBoxes array, so both editors
		// afterwards work on the same CheckBox controls and client context.
		super._shallowCopyFrom(obj);

		this.allDaysCheckBox = ((DateTimeDayOfWeekEditor)obj).allDaysCheckBox;
		this.fridayCheckBox = ((DateTimeDayOfWeekEditor)obj).fridayCheckBox;
		this.mondayCheckBox = ((DateTimeDayOfWeekEditor)obj).mondayCheckBox;
		this.dayCheckBoxes = ((DateTimeDayOfWeekEditor)obj).dayCheckBoxes;
		this.saturdayCheckBox = ((DateTimeDayOfWeekEditor)obj).saturdayCheckBox;
		this.sundayCheckBox = ((DateTimeDayOfWeekEditor)obj).sundayCheckBox;
		this.thursdayCheckBox = ((DateTimeDayOfWeekEditor)obj).thursdayCheckBox;
		this.tuesdayCheckBox = ((DateTimeDayOfWeekEditor)obj).tuesdayCheckBox;
		this.wednesdayCheckBox = ((DateTimeDayOfWeekEditor)obj).wednesdayCheckBox;
		this.ajaxContext = ((DateTimeDayOfWeekEditor)obj).ajaxContext;

		return this;
	}
}
