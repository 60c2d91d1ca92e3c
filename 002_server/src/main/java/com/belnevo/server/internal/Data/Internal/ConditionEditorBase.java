/*
 * Implements the base control that edits one filtering condition on a data field, plus six generic
 * comparison conditions. The editor is also its own factory: createEditor makes a fresh instance
 * of the runtime subclass, gives it the field and marks it mandatory. getCondition builds the
 * condition lazily through the createCondition hook and caches it. A change to the mandatory flag,
 * or a call to notifyChanged, goes through onStateChanged, which drops the cache and invokes the
 * handler chain kept in stateChanged. applyCondition lets a subclass take over an existing
 * condition, and copyStateFrom carries state over when another editor replaces this one.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.IFilteringConditionEditorFactory;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.server.internal.data.InvokeCommand;
import com.belnevo.server.internal.data.OperationBuilder;
import com.belnevo.server.internal.data.SharedInstance;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.IIndexedControl;
import com.belnevo.sfxnet.internal.InterlockedHelper;
import com.belnevo.sfxnet.internal.ObjectHelper;
import com.belnevo.sfxnet.internal.TypeActivator;

/**
 * Subclasses supply behaviour through the protected hooks createCondition, applyConditionCore,
 * copyStateFromCore and onFieldChanged; here each hook does nothing or returns null or false, so a
 * plain instance yields no condition and accepts none.
 */
public class ConditionEditorBase extends ControlBase implements IFilteringConditionEditorFactory, IClientScriptControl, IIndexedControl
{
	/**
	 * Position of the editor; getOrder and setOrder read and write this same value.
	 */
	private int index = 0;
	private boolean immediate = false;
	/**
	 * Handler chain raised by onStateChanged, null while no handler is attached; it is changed
	 * only through addStateChangedHandler and removeStateChangedHandler.
	 */
	private InvokeCommand stateChanged = null;
	/**
	 * Cached result of createCondition; null means the next getCondition call rebuilds it.
	 */
	private ITreeFieldFilteringCondition condition = null;
	private DataField field = null;
	private boolean mandatory = false;

	public ITreeFieldFilteringCondition getCondition()
	{
		// the condition is created lazily and dropped whenever the editor state changes
		if (condition == null)
			condition = createCondition();
		// createCondition may return null, as the base version does, hence the guard; the flag is
		// stamped on every call, whether the condition was cached or just built.
		if (condition != null)
			condition.setMandatory(getMandatory());
		return condition;
	}

	public DataField getField()
	{
		return field;
	}

	public void setField(DataField value)
	{
		field = value;
		// onFieldChanged runs for any non-null value, even the same field again; assigning null
		// clears the field without the hook.
		if (value != null)
			onFieldChanged();
	}

	public String getLabel()
	{
		return null;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int value)
	{
		index = value;
	}

	public int getOrder()
	{
		return getIndex();
	}

	public void setOrder(int value)
	{
		setIndex(value);
	}

	public boolean getImmediate()
	{
		return immediate;
	}

	public void setImmediate(boolean value)
	{
		immediate = value;
	}

	public boolean getMandatory()
	{
		return mandatory;
	}

	public void setMandatory(boolean value)
	{
		// Only a real change drops the cached condition and raises stateChanged, so setting the
		// current value again sends no notification.
		if (mandatory != value)
		{
			mandatory = value;
			onStateChanged(SharedInstance.getInstance());
		}
	}

	/**
	 * The mandatory flag is copied first, which may raise stateChanged, and the subclass hook then
	 * copies its own state.
	 */
	public void copyStateFrom(ConditionEditorBase source)
	{
		setMandatory(source.getMandatory());
		copyStateFromCore(source);
	}

	protected void copyStateFromCore(ConditionEditorBase source)
	{
	}

	protected ITreeFieldFilteringCondition createCondition()
	{
		return null;
	}

	protected ConditionEditorBase createInstance()
	{
		// Uses the runtime type, so a subclass gets an instance of itself without overriding this
		// method.
		return (ConditionEditorBase)TypeActivator.createInstance(super.GetType());
	}

	protected void onFieldChanged()
	{
	}

	protected void onStateChanged(SharedInstance e)
	{
		// The cache is cleared before handlers run, so a handler that calls getCondition gets a
		// condition built from the new state.
		condition = null;
		// The chain is read into a local once, so the null check and the call use the same chain
		// even if another thread swaps the field in between.
		InvokeCommand handler = stateChanged;
		if (handler != null)
			handler.Invoke(this, e);
	}

	public void handleMenuState(ContextMenuControlState state)
	{
	}

	public void writeScript(HtmlTextWriter writer, String elementId, String clientIdSource)
	{
		// Child scripts are rendered by ContextMenuHost, given a context that bundles the writer
		// and both ids.
		ContextMenuHost.renderChildren(new ContextMenuHost.RenderContext(writer, elementId, clientIdSource), this);
	}

	public void notifyChanged()
	{
		onStateChanged(SharedInstance.getInstance());
	}

	/**
	 * The mandatory flag is taken from the condition only when the hook accepted it; the base hook
	 * returns false, so a plain editor never changes. Example: a subclass accepts a condition
	 * whose isMandatory is false while the editor is mandatory, so setMandatory(false) clears the
	 * cache and raises stateChanged.
	 */
	public boolean applyCondition(ITreeFieldFilteringCondition condition)
	{
		boolean applied = applyConditionCore(condition);
		if (applied)
			setMandatory(condition.isMandatory());
		return applied;
	}

	protected boolean applyConditionCore(ITreeFieldFilteringCondition condition)
	{
		return false;
	}

	public void applyMenuState(ContextMenuControlState state)
	{
	}

	/**
	 * A fresh instance starts with mandatory false, so setMandatory(true) always counts as a
	 * change; it clears the cache, but the new editor has no handlers yet, so nothing else is
	 * notified.
	 */
	public ConditionEditorBase createEditor(DataField field)
	{
		ConditionEditorBase editor = createInstance();
		editor.setField(field);
		editor.setMandatory(true);
		return editor;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Field references are copied as they are, so the copy shares the handler chain, the
		// cached condition and the field with the source.
		super._shallowCopyFrom((ConditionEditorBase)source);
		index = ((ConditionEditorBase)source).index;
		immediate = ((ConditionEditorBase)source).immediate;
		stateChanged = ((ConditionEditorBase)source).stateChanged;
		condition = ((ConditionEditorBase)source).condition;
		field = ((ConditionEditorBase)source).field;
		mandatory = ((ConditionEditorBase)source).mandatory;
		return this;
	}

	/**
	 * Each call returns a new BelneVo_WebForms_Data_8 object typed as Assembly; every nested class
	 * repeats this.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public void addStateChangedHandler(InvokeCommand handler)
	{
		// lock-free update of the handler chain
		InvokeCommand current = this.stateChanged;
		InvokeCommand comparand;
		do
		{
			comparand = current;
			// Each pass builds a new chain from the snapshot in comparand, and the loop repeats
			// until the value read back from compareExchange equals that snapshot.
			InvokeCommand combined = (InvokeCommand)DelegateHelper.Combine(comparand, handler);
			InterlockedHelper.Exchange exchange = new InterlockedHelper.Exchange(this.stateChanged, combined, comparand);
			InvokeCommand original = (InvokeCommand)InterlockedHelper.compareExchange(exchange);
			this.stateChanged = (InvokeCommand)exchange.location;
			current = original;
		}
		while (current != comparand);
	}

	public void removeStateChangedHandler(InvokeCommand handler)
	{
		// lock-free update of the handler chain
		InvokeCommand current = this.stateChanged;
		InvokeCommand comparand;
		do
		{
			comparand = current;
			// Same retry scheme as addStateChangedHandler, with the handler taken out of the
			// snapshot chain instead of added.
			InvokeCommand remaining = (InvokeCommand)DelegateHelper.Remove(comparand, handler);
			InterlockedHelper.Exchange exchange = new InterlockedHelper.Exchange(this.stateChanged, remaining, comparand);
			InvokeCommand original = (InvokeCommand)InterlockedHelper.compareExchange(exchange);
			this.stateChanged = (InvokeCommand)exchange.location;
			current = original;
		}
		while (current != comparand);
	}

		/**
		 * Condition for values above the given value. The typed constructors cast the value to T
		 * without a check, so nothing at construction ties T to the field's value type.
		 */
		public static class GreaterThanFilteringCondition<T> extends TypedTreeFieldFilteringCondition<T>
		{
			public GreaterThanFilteringCondition()
			{
			}

			public GreaterThanFilteringCondition(DataField field, T value)
			{
				super(field, value);
			}

			public GreaterThanFilteringCondition(DateTimeDataField field, DateTime value)
			{
				this((DataField)field, (T)value);
			}

			public GreaterThanFilteringCondition(NumericDataField field, double value)
			{
				// The number is boxed as a Double, so with a NumericDataField T has to be Double.
				this(field, (T)Double.valueOf(value));
			}

			public GreaterThanFilteringCondition(StringDataField field, String value)
			{
				this((DataField)field, (T)value);
			}

			public GreaterThanFilteringCondition(TimeSpanDataField field, TimeSpan value)
			{
				this((DataField)field, (T)value);
			}

			@Override
			protected IOperand_1<Boolean> createOperand()
			{
				// The condition itself is passed to the named operation, which therefore reads the
				// field and value from this object.
				return (IOperand_1)OperationBuilder.createOperation("greaterThan", ObjectHelper.toObject(this));
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}

		/**
		 * Same shape as GreaterThanFilteringCondition; only the name of the operation passed to
		 * OperationBuilder differs.
		 */
		public static class GreaterThanEqualFilteringCondition<T> extends TypedTreeFieldFilteringCondition<T>
		{
			public GreaterThanEqualFilteringCondition()
			{
			}

			public GreaterThanEqualFilteringCondition(DataField field, T value)
			{
				super(field, value);
			}

			public GreaterThanEqualFilteringCondition(DateTimeDataField field, DateTime value)
			{
				this((DataField)field, (T)value);
			}

			public GreaterThanEqualFilteringCondition(NumericDataField field, double value)
			{
				this(field, (T)Double.valueOf(value));
			}

			public GreaterThanEqualFilteringCondition(StringDataField field, String value)
			{
				this((DataField)field, (T)value);
			}

			public GreaterThanEqualFilteringCondition(TimeSpanDataField field, TimeSpan value)
			{
				this((DataField)field, (T)value);
			}

			@Override
			protected IOperand_1<Boolean> createOperand()
			{
				return (IOperand_1)OperationBuilder.createOperation("greaterThanEqual", ObjectHelper.toObject(this));
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}

		/**
		 * Built like the other comparison conditions, with the operation named lessThan.
		 */
		public static class LessThanFilteringCondition<T> extends TypedTreeFieldFilteringCondition<T>
		{
			public LessThanFilteringCondition()
			{
			}

			public LessThanFilteringCondition(DataField field, T value)
			{
				super(field, value);
			}

			public LessThanFilteringCondition(DateTimeDataField field, DateTime value)
			{
				this((DataField)field, (T)value);
			}

			public LessThanFilteringCondition(NumericDataField field, double value)
			{
				this(field, (T)Double.valueOf(value));
			}

			public LessThanFilteringCondition(StringDataField field, String value)
			{
				this((DataField)field, (T)value);
			}

			public LessThanFilteringCondition(TimeSpanDataField field, TimeSpan value)
			{
				this((DataField)field, (T)value);
			}

			@Override
			protected IOperand_1<Boolean> createOperand()
			{
				return (IOperand_1)OperationBuilder.createOperation("lessThan", ObjectHelper.toObject(this));
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}

		/**
		 * Built like the other comparison conditions, with the operation named lessThanEqual.
		 */
		public static class LessThanEqualFilteringCondition<T> extends TypedTreeFieldFilteringCondition<T>
		{
			public LessThanEqualFilteringCondition()
			{
			}

			public LessThanEqualFilteringCondition(DataField field, T value)
			{
				super(field, value);
			}

			public LessThanEqualFilteringCondition(DateTimeDataField field, DateTime value)
			{
				this((DataField)field, (T)value);
			}

			public LessThanEqualFilteringCondition(NumericDataField field, double value)
			{
				this(field, (T)Double.valueOf(value));
			}

			public LessThanEqualFilteringCondition(StringDataField field, String value)
			{
				this((DataField)field, (T)value);
			}

			public LessThanEqualFilteringCondition(TimeSpanDataField field, TimeSpan value)
			{
				this((DataField)field, (T)value);
			}

			@Override
			protected IOperand_1<Boolean> createOperand()
			{
				return (IOperand_1)OperationBuilder.createOperation("lessThanEqual", ObjectHelper.toObject(this));
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}

		/**
		 * Built like the other comparison conditions, with the operation named equal.
		 */
		public static class EqualFilteringCondition<T> extends TypedTreeFieldFilteringCondition<T>
		{
			public EqualFilteringCondition()
			{
			}

			public EqualFilteringCondition(DataField field, T value)
			{
				super(field, value);
			}

			public EqualFilteringCondition(DateTimeDataField field, DateTime value)
			{
				this((DataField)field, (T)value);
			}

			public EqualFilteringCondition(NumericDataField field, double value)
			{
				this(field, (T)Double.valueOf(value));
			}

			public EqualFilteringCondition(StringDataField field, String value)
			{
				this((DataField)field, (T)value);
			}

			public EqualFilteringCondition(TimeSpanDataField field, TimeSpan value)
			{
				this((DataField)field, (T)value);
			}

			@Override
			protected IOperand_1<Boolean> createOperand()
			{
				return (IOperand_1)OperationBuilder.createOperation("equal", ObjectHelper.toObject(this));
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}

		/**
		 * Built like the other comparison conditions, with the operation named notEqual.
		 */
		public static class NotEqualFilteringCondition<T> extends TypedTreeFieldFilteringCondition<T>
		{
			public NotEqualFilteringCondition()
			{
			}

			public NotEqualFilteringCondition(DataField field, T value)
			{
				super(field, value);
			}

			public NotEqualFilteringCondition(DateTimeDataField field, DateTime value)
			{
				this((DataField)field, (T)value);
			}

			public NotEqualFilteringCondition(NumericDataField field, double value)
			{
				this(field, (T)Double.valueOf(value));
			}

			public NotEqualFilteringCondition(StringDataField field, String value)
			{
				this((DataField)field, (T)value);
			}

			public NotEqualFilteringCondition(TimeSpanDataField field, TimeSpan value)
			{
				this((DataField)field, (T)value);
			}

			@Override
			protected IOperand_1<Boolean> createOperand()
			{
				return (IOperand_1)OperationBuilder.createOperation("notEqual", ObjectHelper.toObject(this));
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}
}
