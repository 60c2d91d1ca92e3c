/*
 * Holds one command entry of a command collection: its text, image, script, style, state bits and
 * sub-commands, plus the load and save logic for them. Each persistable property has an index from
 * 0 to 12 in a PropertyFlagSet. Flagged setters record that a value was set on purpose, and
 * loadFromResources only fills properties whose flag is not set, so values set in code or loaded
 * earlier win over resource defaults. Changes to the enabled and visible bits, and a change
 * request for checked, set 0x80 and notify the owner. loadState and writeState use the same
 * layout: "Pos" comes first and, if it is not negative, the flags and then the properties in index
 * order.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.CommandStates;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.ISubCommandList;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;

public final class Command
  extends com.belnevo.sfxnet.System.Object
  implements ICommand, IPersistable, IPropertyManagerContainer
{
  /**
   * When non-null, buildContextMenu invokes this handler in place of the default item building,
   * and isSeparator counts it as present.
   */
  private ContextMenuHandler handler = null;
  private int level = 0;
  /**
   * Property 7. It is exposed through getControlType/setControlType and is appended to the key
   * built by getImageKey.
   */
  private Type ajaxResourcesType = null;
  private String alternateText = null;
  private String script = null;
  /**
   * May be null. Every notification path checks it, except loadFromResources, which reads the
   * owner's culture. attach also uses it without a check when the command is checked.
   */
  private CommandCollection owner = null;
  private String controlTypeName = null;
  private boolean generatePostBack = false;
  private int id = 0;
  private int imageIndex = 0;
  private String imageName = null;
  /**
   * Position within the owner, saved as "Pos". A negative value makes a record carry nothing but
   * its position.
   */
  private int index = 0;
  private int tag = 0;
  /**
   * Only the private constructor sets this to -1; the public constructors leave it at 0.
   */
  private int selectedItemIndex = 0;
  /**
   * Bit flags: 0x1 checked, 0x2 disabled, 0x8 modified, 0x20 skips sub-command loading from
   * resources, 0x40 hidden, and 0x80 set whenever checked, enabled or visible changes.
   */
  private int state = 0;
  private int style = 0;
  private SubCommandCollection subCommands = null;
  private String text = null;
  /**
   * Tracks, for each property index, whether the value was set explicitly. loadFromResources,
   * writeState and the has* methods query it.
   */
  private PropertyFlagSet properties = new PropertyFlagSet();
  private static String[] propertyNames = null;
  
  /**
   * The position of each name is its property index. It matches the constants in PropertyIds and
   * the literal indices passed to the flag set throughout the class.
   */
  static
  {
    String[] names = new String[13];
    names[0] = "ID";
    names[1] = "Text";
    names[2] = "ImageIndex";
    names[3] = "Script";
    names[4] = "Style";
    names[5] = "SubCommands";
    names[6] = "GeneratePostBack";
    names[7] = "AjaxResourcesType";
    names[8] = "ImageName";
    names[9] = "Index";
    names[10] = "AlternateText";
    names[11] = "ControlTypeName";
    names[12] = "State";
    propertyNames = names;
  }
  
  private Command()
  {
    this.selectedItemIndex = -1;
    // ID, SubCommands, Index and State are always persisted
    int[] alwaysPersisted = new int[4];
    alwaysPersisted[0] = 0;
    alwaysPersisted[1] = 5;
    alwaysPersisted[2] = 9;
    alwaysPersisted[3] = 12;
    this.properties.initialize(propertyNames, alwaysPersisted);
  }
  
  /**
   * Uses the same always-persisted indices as the private constructor and leaves owner null, so
   * markDirty does nothing until attach supplies an owner.
   */
  public Command(int id)
  {
    int[] alwaysPersisted = new int[4];
    alwaysPersisted[0] = 0;
    alwaysPersisted[1] = 5;
    alwaysPersisted[2] = 9;
    alwaysPersisted[3] = 12;
    this.properties.initialize(propertyNames, alwaysPersisted);
    this.id = id;
  }
  
  public Command(CommandCollection owner)
  {
    int[] alwaysPersisted = new int[4];
    alwaysPersisted[0] = 0;
    alwaysPersisted[1] = 5;
    alwaysPersisted[2] = 9;
    alwaysPersisted[3] = 12;
    this.properties.initialize(propertyNames, alwaysPersisted);
    this.owner = owner;
  }
  
  public Command(CommandCollection owner, int index, int id)
  {
    int[] alwaysPersisted = new int[4];
    alwaysPersisted[0] = 0;
    alwaysPersisted[1] = 5;
    alwaysPersisted[2] = 9;
    alwaysPersisted[3] = 12;
    this.properties.initialize(propertyNames, alwaysPersisted);
    this.owner = owner;
    this.index = index;
    this.id = id;
  }
  
  /**
   * The id is the offset plus the resource index; for example, idOffset 1000 with resourceIndex 3
   * gives id 1003. owner must be non-null because loadFromResources formats its resource keys with
   * the owner's culture.
   */
  public Command(CommandCollection owner, VectorState resources, int index, int resourceIndex, int idOffset, int imageOffset)
  {
    int[] alwaysPersisted = new int[4];
    alwaysPersisted[0] = 0;
    alwaysPersisted[1] = 5;
    alwaysPersisted[2] = 9;
    alwaysPersisted[3] = 12;
    this.properties.initialize(propertyNames, alwaysPersisted);
    this.owner = owner;
    this.index = index;
    this.id = (idOffset + resourceIndex);
    loadFromResources(resources, resourceIndex, idOffset, imageOffset);
  }
  
  public Type getControlType()
  {
    return this.ajaxResourcesType;
  }
  
  public void setControlType(Type type)
  {
    // setFlaggedValue marks property 7 as set and returns the value to store. Unlike the text and
    // image setters, this setter does not call markDirty.
    this.ajaxResourcesType = ((Type)this.properties.setFlaggedValue((Object)type, 7));
  }
  
  public String getAlternateTextValue()
  {
    return this.alternateText;
  }
  
  /**
   * Flags property 10, then calls markDirty(0), which adds only the modified bit 0x8, and only
   * when the owner accepts this id.
   */
  public void setAlternateTextAndRefresh(String value)
  {
    this.alternateText = ((String)this.properties.setFlaggedValue(value, 10));
    markDirty(0);
  }
  
  public boolean getChecked()
  {
    return (this.state & 0x1) != 0;
  }
  
  public void setChecked(boolean checked)
  {
    // Acts only when the requested value differs from bit 0x1. This method never writes bit 0x1
    // itself; it sets 0x80 and passes itself and its index to the owner's selectCommand.
    if (checked != getChecked())
    {
      this.state |= 0x80;
      if (this.owner != null)
      {
        CommandCollection.SelectionArgs args = new CommandCollection.SelectionArgs(null, this.index, this, 0);
        this.owner.selectCommand(args);
      }
    }
  }
  
  public String getControlTypeName()
  {
    return this.controlTypeName;
  }
  
  public void setControlTypeName(String value)
  {
    this.controlTypeName = ((String)this.properties.setFlaggedValue(value, 11));
  }
  
  public boolean isEnabled()
  {
    return (this.state & 0x2) == 0;
  }
  
  public void setEnabled(boolean enabled)
  {
    // If the bit already matches, the method returns early, so neither 0x80 nor a notification
    // happens. Otherwise it clears or sets bit 0x2 and notifies the owner through raiseClick with
    // -1, -1, true.
    if (enabled)
    {
      if ((this.state & 0x2) == 0) {
        return;
      }
      // 0xFFFFFFFD is every bit except 0x2, so only the disabled bit is cleared.
      this.state &= 0xFFFFFFFD;
    }
    else
    {
      if ((this.state & 0x2) != 0) {
        return;
      }
      this.state |= 0x2;
    }
    this.state |= 0x80;
    if (this.owner != null) {
      this.owner.raiseClick(this, this.index, this.id, -1, -1, true);
    }
  }
  
  public ContextMenuHandler getHandler()
  {
    return this.handler;
  }
  
  public void setHandler(ContextMenuHandler handler)
  {
    this.handler = handler;
  }
  
  public boolean isGeneratePostBack()
  {
    return this.generatePostBack;
  }
  
  public void setGeneratePostBack(boolean value)
  {
    this.generatePostBack = ((Boolean)this.properties.setFlaggedValue(Boolean.valueOf(value), 6)).booleanValue();
    markDirty(0);
  }
  
  public int getID()
  {
    return this.id;
  }
  
  public int getImageIndexValue()
  {
    return this.imageIndex;
  }
  
  public void setImageIndexValue(int value)
  {
    this.imageIndex = ((Integer)this.properties.setFlaggedValue(Integer.valueOf(value), 2)).intValue();
    markDirty(0);
  }
  
  public String getImageName()
  {
    return this.imageName;
  }
  
  public void setImageName(String value)
  {
    this.imageName = ((String)this.properties.setFlaggedValue(value, 8));
    markDirty(0);
  }
  
  public int getPosition()
  {
    return this.index;
  }
  
  public void setPosition(int index)
  {
    this.index = index;
  }
  
  public boolean canDelete()
  {
    // Returns true when there is no owner; otherwise the owner's isBaseId check on this id
    // decides.
    return (this.owner == null) || (this.owner.isBaseId(this.id));
  }
  
  public boolean canModify()
  {
    return (this.owner == null) || (this.owner.isUserId(this.id));
  }
  
  public String getScript()
  {
    return this.script;
  }
  
  public void setScript(String value)
  {
    this.script = ((String)this.properties.setFlaggedValue(value, 3));
  }
  
  public int getSelectedItemIndex()
  {
    return this.selectedItemIndex;
  }
  
  public void setSelectedItemIndex(int value)
  {
    this.selectedItemIndex = value;
  }
  
  public String getAlternateText()
  {
    return this.alternateText;
  }
  
  /**
   * Stores the value directly, without the property flag or markDirty, unlike
   * setAlternateTextAndRefresh.
   */
  public void setAlternateText(String value)
  {
    this.alternateText = value;
  }
  
  public ICommandCollection getCommands()
  {
    return this.owner;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  public void setLevel(int level)
  {
    this.level = level;
  }
  
  public boolean isSeparator()
  {
    // Calling this creates the sub-command collection if it is absent. The result is true when
    // that collection has items or a context menu handler is set.
    return (getOrCreateSubCommands().getCount() > 0) || (getHandler() != null);
  }
  
  public int getImageIndex()
  {
    return this.imageIndex;
  }
  
  public void setImageIndex(int value)
  {
    this.imageIndex = value;
  }
  
  public int getIndex()
  {
    return this.index;
  }
  
  public int getItemIndex()
  {
    return this.tag;
  }
  
  public void setItemIndex(int value)
  {
    this.tag = value;
  }
  
  public int getState()
  {
    return this.state;
  }
  
  public void setState(int value)
  {
    this.state = value;
  }
  
  public ISubCommandList getSubCommands()
  {
    return this.subCommands;
  }
  
  public String getText()
  {
    return this.text;
  }
  
  /**
   * Plain assignment: unlike updateText, it neither flags property 1 nor calls markDirty.
   */
  public void setText(String value)
  {
    this.text = value;
  }
  
  public int getStateFlags()
  {
    return this.state;
  }
  
  public int getStyle()
  {
    return this.style;
  }
  
  public void setStyle(int value)
  {
    this.style = ((Integer)this.properties.setFlaggedValue(Integer.valueOf(value), 4)).intValue();
    markDirty(0);
  }
  
  public SubCommandCollection getOrCreateSubCommands()
  {
    if (this.subCommands == null) {
      // The new collection captures the id and owner at creation time. Later changes reach it only
      // through restoreSubCommands after a load.
      this.subCommands = new SubCommandCollection(this.id, this.owner);
    }
    return this.subCommands;
  }
  
  public String getTextValue()
  {
    return this.text;
  }
  
  public void updateText(String value)
  {
    this.text = ((String)this.properties.setFlaggedValue(value, 1));
    markDirty(0);
  }
  
  public boolean isVisible()
  {
    return (this.state & 0x40) == 0;
  }
  
  public void setVisible(boolean visible)
  {
    if (visible)
    {
      if ((this.state & 0x40) == 0) {
        return;
      }
      // 0xFFFFFFBF is every bit except 0x40, so only the hidden bit is cleared. Visible means the
      // bit is clear.
      this.state &= 0xFFFFFFBF;
    }
    else
    {
      if ((this.state & 0x40) != 0) {
        return;
      }
      this.state |= 0x40;
    }
    this.state |= 0x80;
    if (this.owner != null) {
      this.owner.raiseClick(this, this.index, this.id, -1, -1, true);
    }
  }
  
  /**
   * Called last in loadState, after ID has been read, so a sub-command collection that was read or
   * kept points at this command's final id and owner.
   */
  private void restoreSubCommands(IPersistReader reader)
  {
    if (this.subCommands != null)
    {
      this.subCommands.setCommands(this.owner);
      this.subCommands.setCommandId(this.id);
    }
  }
  
  private void readPosition(Command.ReadContext context)
  {
    // "Pos" defaults to the current index when absent. A negative position (the end marker) skips
    // the rest of the record and leaves every other field untouched.
    IPersistReader.IntAttribute positionAttribute = new IPersistReader.IntAttribute("Pos", this.index);
    // If "Pos" is absent, the attribute keeps its default, the current index, so the index is
    // unchanged.
    context.reader.readIntValue(positionAttribute);
    this.index = positionAttribute.value;
    if (this.index < 0) {
      context.skip = true;
    }
  }
  
  private void writePosition(Command.WriteContext context)
  {
    // Pos is always written. Below zero nothing else is written, which matches readPosition
    // reading nothing further.
    context.writer.writeIntValue("Pos", this.index);
    if (this.index < 0) {
      context.skip = true;
    }
  }
  
  private PropertyFlagSet.ContainerSet getPropertyStore()
  {
    return null;
  }
  
  /**
   * The stream starts with a 4-byte header, followed by one 16-byte record per resource index:
   * image index, style, sub-command offset and sub-command count. For example, resourceIndex 2
   * seeks to 4 + 2*16 = 36.
   */
  public void loadFromResources(VectorState resources, int resourceIndex, int idOffset, int imageOffset)
  {
    resources.getStream().seek(4 + resourceIndex * 4 * 4);
    int storedImageIndex = resources.getReader().readInt();
    if (!this.properties.isChanged(2))
    {
      this.imageIndex = storedImageIndex;
      // The value -1 is kept as it is; any other value is shifted. For example, 5 with imageOffset
      // 10 becomes 15.
      if (this.imageIndex != -1) {
        this.imageIndex += imageOffset;
      }
    }
    int storedStyle = resources.getReader().readInt();
    if (!this.properties.isChanged(4)) {
      this.style = storedStyle;
    }
    // With bit 0x20 set, the offset and count are not read at all and the sub-command collection
    // is left untouched.
    if ((this.state & 0x20) == 0)
    {
      int subCommandsOffset = resources.getReader().readInt();
      int subCommandCount = resources.getReader().readInt();
      if (subCommandCount != 0) {
        // A negative count sets an item limit of its absolute value without reading ids; for
        // example, -4 gives a limit of 4. A positive count seeks to the offset and reads that many
        // ids.
        if (subCommandCount < 0)
        {
          getOrCreateSubCommands().setItemLimit(-subCommandCount);
        }
        else
        {
          SubCommandCollection subCommandCollection = getOrCreateSubCommands();
          resources.getStream().seek(subCommandsOffset);
          for (int n = 0; n < subCommandCount; n++)
          {
            int subCommandId = resources.getReader().readInt();
            // Each id read is shifted by idOffset, as this command's own id is, except -1, which
            // is stored unchanged.
            if (subCommandId != -1) {
              subCommandId += idOffset;
            }
            subCommandCollection.putItem(n, subCommandId);
          }
        }
      }
    }
    if (!this.properties.isChanged(1)) {
      // The resource key is the index formatted with the owner's culture, such as "3". The
      // alternate text and control type keys add the suffixes "AltText" and "ControlType", such as
      // "3AltText".
      this.text = resources.getResources().getString(Int32.valueOf(resourceIndex).toString(this.owner.getCulture()));
    }
    if (!this.properties.isChanged(10)) {
      this.alternateText = resources.getResources().getString(com.belnevo.sfxnet.System.String.format("{0}AltText", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(Int32.valueOf(resourceIndex).toString(this.owner.getCulture())) }));
    }
    if (!this.properties.isChanged(11)) {
      this.controlTypeName = resources.getResources().getString(com.belnevo.sfxnet.System.String.format("{0}ControlType", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(Int32.valueOf(resourceIndex).toString(this.owner.getCulture())) }));
    }
  }
  
  private void loadState(IPersistReader reader)
  {
    // The order of reads must match writeState: position, then flags, then properties 0 through
    // 12.
    Command.ReadContext context = new Command.ReadContext(reader, false);
    readPosition(context);
    if (!context.skip)
    {
      // readFlags must run before the shouldRead checks, since those checks consult the flags just
      // read.
      this.properties.readFlags(reader);
      int styleBit = (reader.getStyle() & 0x2) != 0 ? 1 : 0;
      // properties missing from a full read fall back to their defaults
      int resetMissing = (reader.getStyle() & 0x1) == 0 ? 1 : 0;
      boolean idRead = false;
      if (this.properties.shouldRead(reader, 0))
      {
        IPersistReader.IntAttribute idAttribute = new IPersistReader.IntAttribute("ID", 0);
        boolean found = reader.readIntValue(idAttribute);
        int value = idAttribute.value;
        idRead = found;
        if (idRead) {
          this.id = value;
        }
      }
      // ID, Index and State are reset by plain assignment to 0. The other properties go through
      // their reset methods, which also update the property flags.
      if ((resetMissing != 0) && (!idRead)) {
        this.id = 0;
      }
      boolean textRead = false;
      if (this.properties.shouldRead(reader, 1))
      {
        IPersistReader.StringProperty textProperty = new IPersistReader.StringProperty("Text", null);
        boolean found = reader.readStringProperty(textProperty);
        String value = textProperty.value;
        textRead = found;
        if (textRead) {
          this.text = ((String)this.properties.setFlaggedValue(value, 1));
        }
      }
      if ((resetMissing != 0) && (!textRead)) {
        resetText();
      }
      boolean imageIndexRead = false;
      if (this.properties.shouldRead(reader, 2))
      {
        IPersistReader.IntAttribute imageIndexAttribute = new IPersistReader.IntAttribute("ImageIndex", 0);
        boolean found = reader.readIntValue(imageIndexAttribute);
        int value = imageIndexAttribute.value;
        imageIndexRead = found;
        if (imageIndexRead) {
          this.imageIndex = ((Integer)this.properties.setFlaggedValue(Integer.valueOf(value), 2)).intValue();
        }
      }
      if ((resetMissing != 0) && (!imageIndexRead)) {
        resetImageIndex();
      }
      boolean scriptRead = false;
      if (this.properties.shouldRead(reader, 3))
      {
        IPersistReader.StringProperty scriptProperty = new IPersistReader.StringProperty("Script", null);
        boolean found = reader.readStringProperty(scriptProperty);
        String value = scriptProperty.value;
        scriptRead = found;
        if (scriptRead) {
          this.script = ((String)this.properties.setFlaggedValue(value, 3));
        }
      }
      if ((resetMissing != 0) && (!scriptRead)) {
        resetScript();
      }
      boolean styleRead = false;
      if (this.properties.shouldRead(reader, 4))
      {
        // styleRead is still false here and is passed in only as the initial flag.
        // readEnumProperty reports success through styleProperty.flag, and the long value is
        // narrowed to int.
        IPersistReader.TypeReferenceProperty styleProperty = new IPersistReader.TypeReferenceProperty("Style", Type.forClass(CommandStyles.Underlying.class), styleRead);
        long value = reader.readEnumProperty(styleProperty);
        styleRead = styleProperty.flag;
        int intValue = (int)value;
        if (styleRead) {
          this.style = ((Integer)this.properties.setFlaggedValue(Integer.valueOf(intValue), 4)).intValue();
        }
      }
      if ((resetMissing != 0) && (!styleRead)) {
        resetStyle();
      }
      boolean subCommandsRead = false;
      if (this.properties.shouldRead(reader, 5))
      {
        // The current collection is passed in as the existing value. When nothing is read and
        // resetMissing is set, the collection is dropped to null afterwards.
        IPersistReader.ObjectProperty subCommandsProperty = new IPersistReader.ObjectProperty("SubCommands", this.subCommands, Type.forClass(SubCommandCollection.class), subCommandsRead);
        com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(subCommandsProperty);
        subCommandsRead = subCommandsProperty.flag;
        SubCommandCollection collection = (SubCommandCollection)value;
        if (subCommandsRead) {
          this.subCommands = collection;
        }
      }
      if ((resetMissing != 0) && (!subCommandsRead)) {
        this.subCommands = null;
      }
      boolean generatePostBackRead = false;
      if (this.properties.shouldRead(reader, 6))
      {
        IPersistReader.BooleanProperty generatePostBackProperty = new IPersistReader.BooleanProperty("GeneratePostBack", false);
        boolean found = reader.readBooleanProperty(generatePostBackProperty);
        boolean value = generatePostBackProperty.value;
        generatePostBackRead = found;
        if (generatePostBackRead) {
          this.generatePostBack = ((Boolean)this.properties.setFlaggedValue(Boolean.valueOf(value), 6)).booleanValue();
        }
      }
      if ((resetMissing != 0) && (!generatePostBackRead)) {
        resetGeneratePostBack();
      }
      boolean ajaxResourcesTypeRead = false;
      if (this.properties.shouldRead(reader, 7))
      {
        IPersistReader.TypeProperty ajaxResourcesTypeProperty = new IPersistReader.TypeProperty("AjaxResourcesType", null);
        boolean found = reader.readTypeProperty(ajaxResourcesTypeProperty);
        Type value = ajaxResourcesTypeProperty.typeValue;
        ajaxResourcesTypeRead = found;
        if (ajaxResourcesTypeRead) {
          this.ajaxResourcesType = ((Type)this.properties.setFlaggedValue((Object)value, 7));
        }
      }
      if ((resetMissing != 0) && (!ajaxResourcesTypeRead)) {
        resetAjaxResourcesType();
      }
      boolean imageNameRead = false;
      if (this.properties.shouldRead(reader, 8))
      {
        IPersistReader.StringProperty imageNameProperty = new IPersistReader.StringProperty("ImageName", null);
        boolean found = reader.readStringProperty(imageNameProperty);
        String value = imageNameProperty.value;
        imageNameRead = found;
        if (imageNameRead) {
          this.imageName = ((String)this.properties.setFlaggedValue(value, 8));
        }
      }
      if ((resetMissing != 0) && (!imageNameRead)) {
        resetImageName();
      }
      boolean indexRead = false;
      if (this.properties.shouldRead(reader, 9))
      {
        IPersistReader.IntAttribute indexAttribute = new IPersistReader.IntAttribute("Index", 0);
        boolean found = reader.readIntValue(indexAttribute);
        int value = indexAttribute.value;
        indexRead = found;
        if (indexRead) {
          this.index = value;
        }
      }
      if ((resetMissing != 0) && (!indexRead)) {
        this.index = 0;
      }
      boolean alternateTextRead = false;
      if (this.properties.shouldRead(reader, 10))
      {
        IPersistReader.StringProperty alternateTextProperty = new IPersistReader.StringProperty("AlternateText", null);
        boolean found = reader.readStringProperty(alternateTextProperty);
        String value = alternateTextProperty.value;
        alternateTextRead = found;
        if (alternateTextRead) {
          this.alternateText = ((String)this.properties.setFlaggedValue(value, 10));
        }
      }
      if ((resetMissing != 0) && (!alternateTextRead)) {
        resetAlternateText();
      }
      boolean controlTypeNameRead = false;
      if (this.properties.shouldRead(reader, 11))
      {
        IPersistReader.StringProperty controlTypeNameProperty = new IPersistReader.StringProperty("ControlTypeName", null);
        boolean found = reader.readStringProperty(controlTypeNameProperty);
        String value = controlTypeNameProperty.value;
        controlTypeNameRead = found;
        if (controlTypeNameRead) {
          this.controlTypeName = ((String)this.properties.setFlaggedValue(value, 11));
        }
      }
      if ((resetMissing != 0) && (!controlTypeNameRead)) {
        resetControlTypeName();
      }
      boolean stateRead = false;
      if (this.properties.shouldRead(reader, 12))
      {
        // State is read as an enum value of CommandStates and replaces every bit at once,
        // including the checked, disabled and hidden bits, without any owner notification.
        IPersistReader.TypeReferenceProperty stateProperty = new IPersistReader.TypeReferenceProperty("State", Type.forClass(CommandStates.Underlying.class), stateRead);
        long value = reader.readEnumProperty(stateProperty);
        stateRead = stateProperty.flag;
        int intValue = (int)value;
        if (stateRead) {
          this.state = intValue;
        }
      }
      if ((resetMissing != 0) && (!stateRead)) {
        this.state = 0;
      }
      restoreSubCommands(reader);
    }
  }
  
  private void resetPropertyBag()
  {
    // Backs the public reset(), which commits the flag set's changes; no field values are touched
    // here.
    this.properties.commitChanges();
  }
  
  public void resetAjaxResourcesType()
  {
    // setChangedValue records property 7 with its default, here null, and returns that default to
    // store. The other reset methods do the same for their own index and default.
    this.ajaxResourcesType = ((Type)this.properties.setChangedValue(7, null));
  }
  
  public void resetAlternateText()
  {
    this.alternateText = ((String)this.properties.setChangedValue(10, null));
  }
  
  public void resetControlTypeName()
  {
    this.controlTypeName = ((String)this.properties.setChangedValue(11, null));
  }
  
  private void resetPropertyState()
  {
    // Backs the public flush().
    this.properties.resetFlags();
  }
  
  public void resetGeneratePostBack()
  {
    this.generatePostBack = ((Boolean)this.properties.setChangedValue(6, Boolean.valueOf(false))).booleanValue();
  }
  
  public void resetImageIndex()
  {
    this.imageIndex = ((Integer)this.properties.setChangedValue(2, Integer.valueOf(0))).intValue();
  }
  
  public void resetImageName()
  {
    this.imageName = ((String)this.properties.setChangedValue(8, null));
  }
  
  public void resetScript()
  {
    this.script = ((String)this.properties.setChangedValue(3, null));
  }
  
  public void resetStyle()
  {
    this.style = ((Integer)this.properties.setChangedValue(4, Integer.valueOf(0))).intValue();
  }
  
  public void resetText()
  {
    this.text = ((String)this.properties.setChangedValue(1, null));
  }
  
  private void loadPropertyState(Command.SaveStateArgs args)
  {
    // Writes the flag set's state for the given level and index to the binary stream. It then
    // reports through args whether there are changes and whether the state is partial.
    this.properties.writeState(args.stream, args.level, args.index);
    args.changed = this.properties.hasChanges();
    args.dirty = this.properties.isPartial();
  }
  
  private void readProperties(BinaryReader reader, int level, int index, boolean ignoreExisting)
  {
    // The ignoreExisting argument is not passed on; reading depends only on the level, the index
    // and what the stream holds.
    this.properties.readIfPresent(reader, level, index);
  }
  
  private void writeState(IPersistWriter writer)
  {
    // Mirrors loadState: "Pos" first, and nothing more if it is negative.
    Command.WriteContext context = new Command.WriteContext(writer, false);
    writePosition(context);
    if (!context.skip)
    {
      this.properties.writeFlags(writer);
      int styleBit = (writer.getStyle() & 0x2) != 0 ? 1 : 0;
      // ID, SubCommands, Index and State are written unconditionally, matching the
      // always-persisted set given to initialize. The other properties are written only when
      // shouldWrite allows.
      writer.writeIntValue("ID", this.id);
      if (this.properties.shouldWrite(writer, 1)) {
        writer.writeString("Text", this.text);
      }
      if (this.properties.shouldWrite(writer, 2)) {
        writer.writeIntValue("ImageIndex", this.imageIndex);
      }
      if (this.properties.shouldWrite(writer, 3)) {
        writer.writeString("Script", this.script);
      }
      if (this.properties.shouldWrite(writer, 4)) {
        writer.writeLongTyped("Style", this.style, Type.forClass(CommandStyles.Underlying.class));
      }
      writer.writeObject("SubCommands", this.subCommands, Type.forClass(SubCommandCollection.class));
      if (this.properties.shouldWrite(writer, 6)) {
        writer.writeBoolean("GeneratePostBack", this.generatePostBack);
      }
      if (this.properties.shouldWrite(writer, 7)) {
        writer.writeType("AjaxResourcesType", this.ajaxResourcesType);
      }
      if (this.properties.shouldWrite(writer, 8)) {
        writer.writeString("ImageName", this.imageName);
      }
      writer.writeIntValue("Index", this.index);
      if (this.properties.shouldWrite(writer, 10)) {
        writer.writeString("AlternateText", this.alternateText);
      }
      if (this.properties.shouldWrite(writer, 11)) {
        writer.writeString("ControlTypeName", this.controlTypeName);
      }
      writer.writeLongTyped("State", this.state, Type.forClass(CommandStates.Underlying.class));
    }
  }
  
  public void attach(CommandCollection owner, int index)
  {
    // Index and owner are set before markDirty, because markDirty needs the owner to accept the
    // id.
    this.index = index;
    this.owner = owner;
    markDirty(0);
    // A command that is already checked registers its selection with the new owner.
    if (getChecked())
    {
      CommandCollection.SelectionArgs args = new CommandCollection.SelectionArgs(null, this.index, this, 0);
      this.owner.selectCommand(args);
    }
  }
  
  public void markDirty(int flags)
  {
    // 0x8 marks the command as modified
    if ((this.owner != null) && (this.owner.markDirtyFor(this.id))) {
      this.state |= flags | 0x8;
    }
  }
  
  private boolean hasAjaxResourcesType()
  {
    // True once property 7 has been set through a flagged setter, a load, or its reset method.
    return this.properties.isChanged(7);
  }
  
  private boolean hasAlternateText()
  {
    return this.properties.isChanged(10);
  }
  
  private boolean hasControlTypeName()
  {
    return this.properties.isChanged(11);
  }
  
  private boolean hasGeneratePostBack()
  {
    return this.properties.isChanged(6);
  }
  
  private boolean hasImageIndex()
  {
    return this.properties.isChanged(2);
  }
  
  private boolean hasImageName()
  {
    return this.properties.isChanged(8);
  }
  
  private boolean hasScript()
  {
    return this.properties.isChanged(3);
  }
  
  private boolean hasStyle()
  {
    return this.properties.isChanged(4);
  }
  
  private boolean hasText()
  {
    return this.properties.isChanged(1);
  }
  
  public void buildContextMenu(ICommandCollection commands, IList<IContextMenuItem> items, ICommandContext context)
  {
    ContextMenuHandler contextMenuHandler = getHandler();
    if (contextMenuHandler != null) {
      // The handler receives the item list and the context and is responsible for filling the
      // list; the default builder is skipped.
      contextMenuHandler.Invoke(new ContextMenuEventArgs(items, (com.belnevo.sfxnet.System.Object)context));
    } else {
      ContextMenuItem2.buildItems(commands, this, items, context);
    }
  }
  
  public String getImageKey()
  {
    // The image name wins when it is non-empty; otherwise the index is formatted with the
    // invariant culture, so the key does not vary by culture. For example, index 7 with no type
    // gives "7", and with a type set gives "7," followed by the type's full name.
    String key = com.belnevo.sfxnet.System.String.isNullOrEmpty(this.imageName) ? Int32.valueOf(this.imageIndex).toString(CultureInfo.getInvariantCulture()) : this.imageName;
    return this.ajaxResourcesType == null ? key : com.belnevo.sfxnet.System.String.concat(key, ",", this.ajaxResourcesType.getFullName());
  }
  
  public void readFrom(IPersistReader reader)
  {
    loadState(reader);
  }
  
  public void writeTo(IPersistWriter writer)
  {
    writeState(writer);
  }
  
  public void reset()
  {
    resetPropertyBag();
  }
  
  public void flush()
  {
    resetPropertyState();
  }
  
  public void addEntry(IPropertyManagerContainer.NodeState nodeState)
  {
    // The node state's expanded field fills ignoreExisting. After loadPropertyState, its selected
    // and visible fields carry back the changed and partial results.
    Command.SaveStateArgs args = new Command.SaveStateArgs(nodeState.node, nodeState.level, nodeState.index, nodeState.expanded, nodeState.selected, nodeState.visible);
    loadPropertyState(args);
    nodeState.selected = args.changed;
    nodeState.visible = args.dirty;
  }
  
  public void setEntry(BinaryReader reader, int level, int index, boolean ignoreExisting)
  {
    // Passes the level and index to readProperties, which reads this command's flag state from the
    // stream when present.
    readProperties(reader, level, index, ignoreExisting);
  }
  
  @Override
  public String ToString()
  {
    return this.text;
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Copies references: the clone shares the owner, handler, type and sub-command collection with
    // the source. Only the flag set is copied into this instance's own object.
    super._shallowCopyFrom((Command)source);
    this.handler = ((Command)source).handler;
    this.level = ((Command)source).level;
    this.ajaxResourcesType = ((Command)source).ajaxResourcesType;
    this.alternateText = ((Command)source).alternateText;
    this.script = ((Command)source).script;
    this.owner = ((Command)source).owner;
    this.controlTypeName = ((Command)source).controlTypeName;
    this.generatePostBack = ((Command)source).generatePostBack;
    this.id = ((Command)source).id;
    this.imageIndex = ((Command)source).imageIndex;
    this.imageName = ((Command)source).imageName;
    this.index = ((Command)source).index;
    this.tag = ((Command)source).tag;
    this.selectedItemIndex = ((Command)source).selectedItemIndex;
    this.state = ((Command)source).state;
    this.style = ((Command)source).style;
    this.subCommands = ((Command)source).subCommands;
    this.text = ((Command)source).text;
    this.properties.copyFrom(((Command)source).properties);
    return this;
  }
  
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces properties with a new PropertyFlagSet on which initialize has not been called.
    initializeProperties();
  }
  
  public void initializeProperties()
  {
    this.properties = new PropertyFlagSet();
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Base_8();
  }
  
  /**
   * These constants mirror the index order of propertyNames.
   */
  static final class PropertyIds
    extends com.belnevo.sfxnet.System.Object
  {
    public static final int ID = 0;
    public static final int Text = 1;
    public static final int ImageIndexId = 2;
    public static final int Script = 3;
    public static final int Style = 4;
    public static final int SubCommandsId = 5;
    public static final int GeneratePostBackId = 6;
    public static final int AjaxResourcesTypeId = 7;
    public static final int ImageNameId = 8;
    public static final int IndexId = 9;
    public static final int AlternateTextId = 10;
    public static final int ControlTypeNameId = 11;
    public static final int StateId = 12;
    
    private PropertyIds() {}
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Base_8();
    }
  }
  
  // Reader and skip flag passed through while loading
  static class ReadContext
  {
    /**
     * skip starts false and is set by readPosition when "Pos" is negative; loadState then stops.
     */
    private ReadContext(IPersistReader reader, boolean skip)
    {
      this.reader = reader;
      this.skip = skip;
    }
    
    public boolean isSkip()
    {
      return this.skip;
    }
    
    public IPersistReader reader = null;
    public boolean skip = false;
  }
  
  // Writer and skip flag passed through while saving
  static class WriteContext
  {
    private WriteContext(IPersistWriter writer, boolean skip)
    {
      this.writer = writer;
      this.skip = skip;
    }
    
    public boolean isSkip()
    {
      return this.skip;
    }
    
    public IPersistWriter writer = null;
    public boolean skip = false;
  }
  
  /**
   * Carries the stream, level, index and ignoreExisting into loadPropertyState. changed and dirty
   * are outputs filled from the flag set after the write.
   */
  static class SaveStateArgs
  {
    private SaveStateArgs(BinaryWriter stream, int level, int index, boolean ignoreExisting, boolean changed, boolean dirty)
    {
      this.stream = stream;
      this.level = level;
      this.index = index;
      this.ignoreExisting = ignoreExisting;
      this.changed = changed;
      this.dirty = dirty;
    }
    
    public boolean isChanged()
    {
      return this.changed;
    }
    
    public boolean isDirty()
    {
      return this.dirty;
    }
    
    public BinaryWriter stream = null;
    public int level = 0;
    public int index = 0;
    public boolean ignoreExisting = false;
    public boolean changed = false;
    public boolean dirty = false;
  }
}
