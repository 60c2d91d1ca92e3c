/*
 * Implements a negated day-of-week filter editor by wrapping a day-of-week editor. The wrapper
 * passes ID, menu state, script output and state copying to the inner editor, and re-raises the
 * inner editor's state-changed events as its own. createCondition reads seven checkbox states into
 * a NotDayOfWeekCondition, and applyConditionCore writes them back. That condition keeps the days
 * in an inner DayOfWeekCondition, created on first use, and builds its operand by wrapping the
 * inner operand in Not. Through a PropertyFlagSet it persists only that inner condition, under the
 * single name InnerCondition.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.Not;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.InvokeCommand;
import com.belnevo.server.internal.data.SharedInstance;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.BinaryReader;

public class DateTimeNotDayOfWeekEditor extends ConditionEditorBase implements IDayOfWeekEditor
{
	/**
	 * Owns the checkboxes and the UI behaviour that every delegating member forwards to; set in
	 * the constructor and shared by reference with any object filled by _shallowCopyFrom.
	 */
	private DateTimeDayOfWeekEditor dayOfWeekEditor = null;

	public DateTimeNotDayOfWeekEditor()
	{
		// The inner editor is resolved, its state changes are forwarded through onInnerEditorStateChanged, and it
		// is then added as a child control.
		this.dayOfWeekEditor = TypeResolver.getInstance().resolve(DateTimeDayOfWeekEditor.class);
		// The handler is bound by the method name "onInnerEditorStateChanged", so renaming that method breaks
		// state-change forwarding.
		this.dayOfWeekEditor.addStateChangedHandler(new InvokeCommand(this, "onInnerEditorStateChanged"));
		getControls().Add(this.dayOfWeekEditor);
	}

	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionNotDayOfWeek();
	}

	@Override
	public String getID()
	{
		// The wrapper has no ID of its own, so reading and setting the ID both go to the inner
		// editor.
		return this.dayOfWeekEditor.getID();
	}

	@Override
	public void setID(String value)
	{
		this.dayOfWeekEditor.setID(value);
	}

	public CheckBox[] getDayCheckBoxes()
	{
		// Hands out the inner editor's checkbox array, which is created on first access;
		// createCondition and applyConditionCore index it from 0 to 6, so it must hold at least
		// seven entries.
		return this.dayOfWeekEditor.getOrCreateDayCheckBoxes();
	}

	/**
	 * Handler bound in the constructor: it drops the sender and raises this editor's own
	 * state-changed event with the same args.
	 */
	public void onInnerEditorStateChanged(com.belnevo.sfxnet.System.Object sender, SharedInstance args)
	{
		onStateChanged(args);
	}

	@Override
	protected void copyStateFromCore(ConditionEditorBase editor)
	{
		// The source editor is passed as is to the inner editor, which decides what state to take
		// from it.
		this.dayOfWeekEditor.copyStateFrom(editor);
	}

	@Override
	protected ITreeFieldFilteringCondition createCondition()
	{
		NotDayOfWeekCondition condition = new NotDayOfWeekCondition(getField());
		// Fixed count of seven, one per day: if only checkbox 2 is checked, item 2 becomes true
		// and the other six false.
		for (int i = 0; i < 7; i++)
		{
			condition.setItemBoolean(i, this.dayOfWeekEditor.getOrCreateDayCheckBoxes()[i].getChecked());
		}
		return condition;
	}

	@Override
	public void handleMenuState(ContextMenuControlState state)
	{
		this.dayOfWeekEditor.handleMenuState(state);
	}

	@Override
	public void writeScript(HtmlTextWriter writer, String targetUrl, String requestCommand)
	{
		this.dayOfWeekEditor.writeScript(writer, targetUrl, requestCommand);
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition condition)
	{
		// A condition of any other type, or null, leaves the checkboxes unchanged and makes the
		// method return false.
		NotDayOfWeekCondition dow = condition instanceof NotDayOfWeekCondition ? (NotDayOfWeekCondition)condition : null;
		if (dow != null)
		{
			for (int i = 0; i < 7; i++)
			{
				this.dayOfWeekEditor.getOrCreateDayCheckBoxes()[i].setChecked(dow.getItemBoolean(i));
			}
		}
		return (dow != null);
	}

	@Override
	public void applyMenuState(ContextMenuControlState state)
	{
		this.dayOfWeekEditor.applyMenuState(state);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject)
	{
		super._shallowCopyFrom((DateTimeNotDayOfWeekEditor)sourceObject);
		// Copies the reference, so both wrappers then share one inner editor and its checkboxes.
		this.dayOfWeekEditor = ((DateTimeNotDayOfWeekEditor)sourceObject).dayOfWeekEditor;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/// Member types

	public static final class NotDayOfWeekCondition extends TreeFieldFilteringCondition implements IPropertyManagerContainer
	{
		/**
		 * Holds the selected days; stays null until getInnerCondition creates it or until
		 * readProperties or _shallowCopyFrom assign it.
		 */
		private DateTimeDayOfWeekEditor.DayOfWeekCondition innerCondition = null;

		public List<Integer> getDaysOfWeek()
		{
			return this.getInnerCondition().getCheckedDays();
		}

		private DateTimeDayOfWeekEditor.DayOfWeekCondition getInnerCondition()
		{
			// Lazy creation uses the field this condition holds at that moment.
			if (this.innerCondition == null)
				this.innerCondition = new DateTimeDayOfWeekEditor.DayOfWeekCondition(getField());
			return this.innerCondition;
		}

		@Override
		protected boolean isAttachable()
		{
			// Works with the empty attachOperand below: no operand is attached to this condition,
			// and its operand comes only from createOperand.
			return false;
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// Negates the inner operand, so any value the inner condition accepts is rejected
			// here, and vice versa.
			return new Not(this.getInnerCondition().getCondition());
		}

		public boolean getItemBoolean(int index)
		{
			// Index range is governed by the inner condition; the inner condition is created first
			// if it does not exist yet.
			return this.getInnerCondition().getItemBoolean(index);
		}

		public void setItemBoolean(int index, boolean value)
		{
			this.getInnerCondition().setItemBoolean(index, value);
		}

		@Override
		protected void attachOperand(IOperand_1<Boolean> operand)
		{
		}

		// persistence

		///#region --------- Property persistence implementation ---------

		private static String[] propertyNames = new String[] { "InnerCondition" };
		/**
		 * Holds the flags for the one persisted property, whose index 0 is
		 * PropertyIndexes.INNER_CONDITION.
		 */
		private PropertyFlagSet propertyManager = new PropertyFlagSet();

		private PropertyFlagSet.ContainerSet createPropertyState()
		{
			final int STATE_COUNT = 1;
			PropertyFlagSet.ContainerSet state = new PropertyFlagSet.ContainerSet(STATE_COUNT);

			// Registers the inner condition at index 0 so that commit, reset, change collection
			// and writing reach into it; the field is read directly, so null is registered if the
			// inner condition was never created.
			state.addContainer(this.innerCondition, 0);

			return state;
		}

		@Override
		protected void readProperties(IPersistReader reader)
		{
			super.readProperties(reader);
			if (0 == 0)
			{
				this.propertyManager.readFlags(reader);
				// Style bit 2 marks user values; bit 1 clear means strict compatibility, so style
				// 0 is strict and style 1 is not.
				boolean isUserValue = (reader.getStyle() & 2) != 0;
				boolean strictCompatibility = (reader.getStyle() & 1) == 0;

				boolean innerConditionFound = false;
				DateTimeDayOfWeekEditor.DayOfWeekCondition innerCondition = null;

				if (this.propertyManager.shouldRead(reader, 0))
				{
					// The current inner condition is passed in as the existing value, and
					// readItem.flag afterwards reports whether InnerCondition was found.
					IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("InnerCondition", this.innerCondition, Type.fromClass(DateTimeDayOfWeekEditor.DayOfWeekCondition.class), innerConditionFound);
					innerCondition = (DateTimeDayOfWeekEditor.DayOfWeekCondition)reader.readObjectProperty(readItem);
					innerConditionFound = readItem.flag;
					if (innerConditionFound)
						this.innerCondition = innerCondition;
				}

				// Under strict compatibility a missing entry resets the field to null, so
				// getInnerCondition builds a new one on next use; otherwise the earlier inner
				// condition is kept.
				if (strictCompatibility && !innerConditionFound)
				{
					this.innerCondition = null;
				}
			}
		}

		@Override
		protected void captureState()
		{
			super.captureState();
			createPropertyState().commitAll(this.propertyManager);
		}

		@Override
		protected void applyState()
		{
			super.applyState();
			createPropertyState().resetAll(this.propertyManager);
		}

		@Override
		protected void restoreState(TreeFieldFilteringCondition.PropertyState state)
		{
			// Writes this object's flags at the caller's level and index; the base class then
			// works one level deeper at index 0, and its changed and pending results are carried
			// forward.
			this.propertyManager.writeState(state.manager, state.level, state.index);
			TreeFieldFilteringCondition.PropertyState baseState = new TreeFieldFilteringCondition.PropertyState(state.manager, state.level + 1, 0, state.inherited, state.changed, state.pending);
			super.restoreState(baseState);
			state.changed = baseState.changed;
			state.pending = baseState.pending;

			final int STATE_COUNT = 1;
			PropertyFlagSet.ContainerSet.VisitState builderContext = new PropertyFlagSet.ContainerSet.VisitState(
				this.propertyManager, state.manager, state.level + 1, STATE_COUNT, state.inherited, state.changed, state.pending);
			createPropertyState().collectChanges(builderContext);
			// The results after visiting the inner condition replace the values taken from the
			// base call.
			state.changed = builderContext.hasChanges;
			state.pending = builderContext.isPartial;
		}

		@Override
		protected void addPropertyState(BinaryReader root, int level, int index, boolean inherited)
		{
			// Uses the same layout as restoreState: own flags at level and index, then the base
			// class and the inner condition at level + 1.
			this.propertyManager.readIfPresent(root, level, index);
			super.addPropertyState(root, level + 1, 0, inherited);
			final int STATE_COUNT = 1;
			createPropertyState().writeAll(this.propertyManager, root, level + 1, STATE_COUNT, inherited);
		}

		@Override
		protected void writeProperties(IPersistWriter writer)
		{
			super.writeProperties(writer);
			if (0 == 0)
			{
				this.propertyManager.writeFlags(writer);
				boolean isUserValue = (writer.getStyle() & 2) != 0;

				// Written under the same name that readProperties looks for, so the two must
				// change together.
				writer.writeObject("InnerCondition", this.innerCondition, Type.fromClass(DateTimeDayOfWeekEditor.DayOfWeekCondition.class));
			}
		}

		///#endregion --------- Property persistence implementation ---------

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject)
		{
			super._shallowCopyFrom((NotDayOfWeekCondition)sourceObject);
			// The inner condition is shared by reference, while the flag set stays this object's
			// own instance and takes the source's flags through copyFrom.
			this.innerCondition = ((NotDayOfWeekCondition)sourceObject).innerCondition;

			this.propertyManager.copyFrom(((NotDayOfWeekCondition)sourceObject).propertyManager);
			return this;
		}

		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();
			// Gives this object a new PropertyFlagSet of its own in place of the one set by the
			// field initializer.
			resetPropertyManager();
		}

		@Override
		public void resetPropertyManager()
		{
			this.propertyManager = new PropertyFlagSet();
		}

		private NotDayOfWeekCondition()
		{
			// Leaves the field unset; both constructors register the one property name with a
			// one-element int array.
			this.propertyManager.initialize(propertyNames, new int[1]);
		}

		public NotDayOfWeekCondition(DataField field)
		{
			super(field);
			this.propertyManager.initialize(propertyNames, new int[1]);
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

		// Indexes into propertyNames.
		static final class PropertyIndexes extends com.belnevo.sfxnet.System.Object
		{
			/**
			 * Index of "InnerCondition" in propertyNames and of the inner condition in
			 * createPropertyState.
			 */
			public static final int INNER_CONDITION = 0;

			private PropertyIndexes()
			{
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}
	}
}
