/*
 * Holds either a preset, an item convertible to int, or a free template string, and persists which
 * of the two was set. A PropertyFlagSet tracks index 0 for Template and 1 for PresetValue,
 * following the order of propertyNames and the Indices constants. Setters record changes through
 * it, readFrom and writeTo stream only the properties it selects, and addEntry and setEntry move
 * its state to and from binary storage. Setting a template clears the preset. A nonzero preset
 * replaces the template with formatPreset's text, which is empty unless a subclass overrides it.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IConvertible;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.Boxing;

public class TemplateValue<T> extends com.belnevo.sfxnet.System.Object implements
		IPersistable, IPropertyManagerContainer
{
	protected T preset = null;
	protected int presetValue = 0;
	protected String template = null;
	private PropertyFlagSet state = new PropertyFlagSet();
	private static String[] propertyNames;

	static
	{
		TemplateValue.propertyNames = null;
		// The order of these names gives the flag indices used throughout: Template is 0,
		// PresetValue is 1.
		TemplateValue.propertyNames = new String[]
		{ "Template", "PresetValue" };
	}

	public TemplateValue()
	{
		this.state.initialize(TemplateValue.propertyNames, new int[0]);
	}

	public TemplateValue(T preset)
	{
		this.state.initialize(TemplateValue.propertyNames, new int[0]);
		this.setPreset(preset);
	}

	public TemplateValue(String template)
	{
		this.state.initialize(TemplateValue.propertyNames, new int[0]);
		this.setTemplate(template);
	}

	private PropertyFlagSet.ContainerSet getState()
	{
		return null;
	}

	public T getPreset()
	{
		return this.preset;
	}

	public void setPreset(T preset)
	{
		this.preset = preset;
		// The preset is converted to int with the default culture; a preset whose boxed form is
		// not IConvertible throws ClassCastException here.
		int setFlaggedValue = ((IConvertible)Boxing.box(this.preset))
				.toInt32(CultureInfo.getDefaultCulture());
		this.presetValue = this.state.setFlaggedValue(
				Integer.valueOf(setFlaggedValue), 1).intValue();
		// Zero counts as no preset and leaves the template as it was; any other value overwrites
		// it with the formatted preset.
		if (setFlaggedValue != 0)
		{
			this.template = this.formatPreset(this.preset);
		}
	}

	public int getPresetValue()
	{
		return this.presetValue;
	}

	protected String formatPreset(T preset)
	{
		return "";
	}

	public void setPresetValue(int value)
	{
		this.presetValue = value;
		// The preset becomes a boxed Integer cast to T, so after this call getPreset hands back an
		// Integer whatever T is.
		this.preset = (T)Integer.valueOf(this.presetValue);
		if (this.presetValue != 0)
		{
			this.template = this.formatPreset(this.preset);
		}
	}

	public String getTemplate()
	{
		// Formats lazily: when no template text is stored but a nonzero preset is, the formatted
		// preset is stored and returned.
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.template) && this.presetValue != 0)
		{
			this.template = this.formatPreset(this.preset);
		}
		return this.template;
	}

	public void setTemplate(String value)
	{
		// Storing a template also clears the preset and zeroes the preset value through the flag
		// set.
		this.template = this.state.setFlaggedValue(value, 0);
		this.resetPreset();
	}

	protected void readProperties(IPersistReader reader)
	{
		if (0 == 0)
		{
			this.state.readFlags(reader);
			boolean styleBit = (reader.getStyle() & 0x2) != 0;
			// When bit 0x1 of the reader style is clear, a property the reader does not supply is
			// reset rather than kept.
			boolean resetMissing = (reader.getStyle() & 0x1) == 0;
			boolean templateRead = false;
			if (this.state.shouldRead(reader, 0))
			{
				IPersistReader.StringProperty stringProperty = new IPersistReader.StringProperty(
						"Template", null);
				templateRead = reader.readStringProperty(stringProperty);
				String value = stringProperty.value;
				if (templateRead)
				{
					this.template = this.state.setFlaggedValue(value, 0);
				}
			}
			if (resetMissing && !templateRead)
			{
				this.resetTemplate();
			}
			boolean presetRead = false;
			if (this.state.shouldRead(reader, 1))
			{
				IPersistReader.IntAttribute intAttribute = new IPersistReader.IntAttribute(
						"PresetValue", 0);
				presetRead = reader.readIntValue(intAttribute);
				int value2 = intAttribute.value;
				if (presetRead)
				{
					// The value read goes through setPresetValue, so a nonzero value also rewrites
					// the template read just before it.
					this.setPresetValue(this.state.setFlaggedValue(
							Integer.valueOf(value2), 1).intValue());
				}
			}
			if (resetMissing && !presetRead)
			{
				this.resetPresetValue();
			}
		}
	}

	protected void beginState()
	{
		this.state.commitChanges();
	}

	protected void endState()
	{
		this.state.resetFlags();
	}

	public void resetPreset()
	{
		this.preset = null;
		// Sets the preset to null, whereas resetPresetValue goes through setPresetValue and leaves
		// a boxed zero; neither changes the template.
		this.presetValue = this.state.setChangedValue(1, Integer.valueOf(0)).intValue();
	}

	public void resetPresetValue()
	{
		this.setPresetValue(this.state.setChangedValue(1, Integer.valueOf(0)).intValue());
	}

	public void resetTemplate()
	{
		this.template = this.state.setChangedValue(0, null);
	}

	protected void copyState(PersistState state)
	{
		this.state.writeState(state.target, state.level, state.index);
		// hasChanges is reported as the preset flag and isPartial as the template flag.
		state.presetChanged = this.state.hasChanges();
		state.templateChanged = this.state.isPartial();
	}

	protected void applyLevel(BinaryReader reader, int level, int index,
			boolean expanded)
	{
		this.state.readIfPresent(reader, level, index);
	}

	protected void writeProperties(IPersistWriter writer)
	{
		if (0 == 0)
		{
			this.state.writeFlags(writer);
			boolean styleBit = (writer.getStyle() & 0x2) != 0;
			// Each property is written only when the flag set selects it; the preset is written as
			// its int value.
			if (this.state.shouldWrite(writer, 0))
			{
				writer.writeString("Template", this.template);
			}
			if (this.state.shouldWrite(writer, 1))
			{
				writer.writeIntValue("PresetValue", this.getPresetValue());
			}
		}
	}

	public boolean ShouldSerializePresetValue()
	{
		return this.state.isChanged(1);
	}

	private boolean hasTemplate()
	{
		return this.state.isChanged(0);
	}

	public void readFrom(IPersistReader instance)
	{
		this.readProperties(instance);
	}

	public void writeTo(IPersistWriter instance)
	{
		this.writeProperties(instance);
	}

	public void reset()
	{
		// reset commits pending changes and flush clears the flags. Both act only on the flag set,
		// not on preset or template.
		this.beginState();
	}

	public void flush()
	{
		this.endState();
	}

	public void addEntry(NodeState state)
	{
		// The node's selected and visible values seed the new state and are then overwritten with
		// the two flags copyState reports.
		PersistState persistState = new PersistState<>(state.node, state.level,
				state.index, state.expanded, state.selected, state.visible);
		this.copyState(persistState);
		state.selected = persistState.presetChanged;
		state.visible = persistState.templateChanged;
	}

	public void setEntry(BinaryReader reader, int level, int index,
			boolean expanded)
	{
		this.applyLevel(reader, level, index, expanded);
	}

	@Override
	public String ToString()
	{
		Object text = null;
		// With no preset this returns the template text, formatting it first if needed; otherwise
		// it returns the preset's own text.
		if (this.presetValue == 0)
		{
			text = (Object)this.getTemplate();
		}
		else
		{
			text = Boxing.box(this.preset).ToString();
		}
		return (String)text;
	}

	public static <T extends IConvertible> TemplateValue<T> create(T preset)
	{
		TemplateValue<T> value = new TemplateValue<T>(preset);
		return value;
	}

	public static <T> T getValue(TemplateValue<T> value)
	{
		Object result = null;
		if (value == null)
		{
			result = null;
		}
		else
		{
			result = value.getPreset();
		}
		return (T)result;
	}

	public static <T> String getTemplateText(TemplateValue<T> value)
	{
		Object text = null;
		if (value == null)
		{
			text = (Object)"";
		}
		else
		{
			// Reads the field directly, so unlike getTemplate it does not format a preset when no
			// text is stored; a null holder gives an empty string.
			text = (Object)value.template;
		}
		return (String)text;
	}

	public static <T extends IConvertible> TemplateValue<T> fromTemplate(
			String template)
	{
		TemplateValue<T> value = new TemplateValue<T>(template);
		return value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((TemplateValue<T>)source);
		this.preset = ((TemplateValue<T>)source).preset;
		this.presetValue = ((TemplateValue<T>)source).presetValue;
		this.template = ((TemplateValue<T>)source).template;
		// The preset is shared by reference, while the flag set copies its contents from the
		// source.
		this.state.copyFrom(((TemplateValue<T>)source).state);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		this.resetState();
	}

	public void resetState()
	{
		this.state = new PropertyFlagSet();
	}

	public static <T extends IConvertible> Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}

	static final class Indices<T extends IConvertible> extends com.belnevo.sfxnet.System.Object
	{
		public static final int PRESET_INDEX = 1;
		public static final int TEMPLATE_INDEX = 0;

		private Indices()
		{
		}

		public static <T extends IConvertible> Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}

	/**
	 * Carries the target writer, level, index and the two result flags between addEntry and
	 * copyState.
	 */
	public static class PersistState<T extends IConvertible>
	{
		public BinaryWriter target = null;
		public int level = 0;
		public int index = 0;
		public boolean fromDefault = false;
		public boolean presetChanged = false;
		public boolean templateChanged = false;

		public PersistState(BinaryWriter target, int level, int index,
				boolean fromDefault, boolean presetChanged,
				boolean templateChanged)
		{
			this.target = target;
			this.level = level;
			this.index = index;
			this.fromDefault = fromDefault;
			this.presetChanged = presetChanged;
			this.templateChanged = templateChanged;
		}

		public boolean isPresetChanged()
		{
			return this.presetChanged;
		}

		public boolean isTemplateChanged()
		{
			return this.templateChanged;
		}
	}
}
