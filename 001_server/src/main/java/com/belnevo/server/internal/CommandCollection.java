/*
 * Keeps an indexed array of commands and routes selection, click, paint, layout and refresh events
 * to delegate chains attached through compare-exchange loops. The first baseCount slots are base
 * commands looked up by id offset, and later slots are user commands found by linear search.
 * loadResources must run before commands are created lazily: it points the shared VectorState at
 * the "Commands" stream and sets the id ranges and the image strip that getOrCreateCommand and the
 * picture methods read. selectCommand applies toggle, radio-group and list selection for
 * handleClick, handleMouse and getCommandIndex. m_flags records what changed, so writeTo saves
 * only dirty parts and readFrom reads them back in the same order.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.ICommandPaint;
import com.belnevo.server.internal.Internal.ICommandUI;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.PaintXP;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Atomics;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.ByteDecoder;
import com.belnevo.sfxnet.internal.Delegates;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.TransformInfo;
import com.belnevo.sfxnet.internal.UnsupportedOperation;
import com.belnevo.sfxnet.internal.ValueTypeBase;

import java.util.Arrays;
import java.util.EnumSet;

public final class CommandCollection extends ObjectBase implements ICommandCollection, IPersistable, ICollection<Command>,
		IEnumerable<Command>, com.belnevo.sfxnet.System.Collections.ICollection,
		com.belnevo.sfxnet.System.Collections.IEnumerable, Disposable
{
	/**
	 * Chain invoked by fireClick; null when nothing is attached, and changed only through
	 * attachClickHandler and detachClickHandler.
	 */
	private ActionMethod clickHandler;
	/**
	 * Chain used by both fireCommandEvent and fireContextEvent, so command and context
	 * notifications reach the same handlers.
	 */
	private ActionMethod commandHandler;
	private ItemRenderHandler paintHandler;
	/**
	 * Snapshot of commandUi.isActive() taken in setCommandUi and not re-read later; gates lazy
	 * picture loading in updateState and click firing in selectCommand.
	 */
	private static boolean uiEnabled;
	private static ICommandUI commandUi;
	/**
	 * Number of used slots, which can be below commands.length; a slot under this count may still
	 * be null, either not yet created or cleared by removeAt.
	 */
	private int commandCount;
	/**
	 * Slots 0 to baseCount-1 map to base ids as firstBaseId + slot; later slots hold user commands
	 * matched by their own id.
	 */
	private Command[] commands;
	private CultureInfo culture;
	private int firstBaseId;
	private int firstUserId;
	// Bit set of Flags.Underlying values.
	private int m_flags;
	/**
	 * Horizontal strip of image cells, each cellWidth pixels wide, so image cell n starts at x = n
	 * * cellWidth.
	 */
	private Image picture;
	/**
	 * Taken from the strip height in refreshPicture.
	 */
	private int cellHeight;
	/**
	 * Set from the width argument of loadResources; appendPicture divides by it and setPictureAt
	 * multiplies by it.
	 */
	private int cellWidth;
	/**
	 * Inclusive upper bound of base ids; unless given explicitly it is firstBaseId + baseCount -
	 * 1.
	 */
	private int lastBaseId;
	/**
	 * Next user id to hand out. reserveIds advances it; removeAt and invalidate move it back.
	 */
	private int nextId;
	/**
	 * First Int32 of the "Commands" stream; it marks where base slots end and user slots begin.
	 */
	private int baseCount;
	private ICommandPaint paint;
	/**
	 * Shared with every Command built here, which reads its data from the resources, stream and
	 * reader held in it at construction time.
	 */
	private VectorState state;
	private DrawItemInvoker layoutHandler;
	private ItemEventDelegate refreshHandler;

	/**
	 * Starts with flags 32 (Interactive, equal to Default), a PaintXP painter and the current
	 * culture; commands stays null until add, loadResources or readFrom allocates it.
	 */
	public CommandCollection()
	{
		this.clickHandler = null;
		this.commandHandler = null;
		this.paintHandler = null;
		this.commandCount = 0;
		this.commands = null;
		this.culture = null;
		this.firstBaseId = 0;
		this.firstUserId = 0;
		this.m_flags = 0;
		this.picture = null;
		this.cellHeight = 0;
		this.cellWidth = 0;
		this.lastBaseId = 0;
		this.nextId = 0;
		this.baseCount = 0;
		this.paint = null;
		this.state = new VectorState();
		this.layoutHandler = null;
		this.refreshHandler = null;
		this.paint = new PaintXP();
		this.culture = CultureInfo.getCurrentCulture();
		this.m_flags = 32;
	}

	public static ICommandUI getCommandUi()
	{
		return commandUi;
	}

	/**
	 * Calls isActive on value, so value must be non-null; the same UI also becomes
	 * PaintXP.defaultUI for every collection.
	 */
	public static void setCommandUi(ICommandUI value)
	{
		CommandCollection.commandUi = value;
		CommandCollection.uiEnabled = CommandCollection.commandUi.isActive();
		PaintXP.defaultUI = value;
	}

	public int getCount()
	{
		return this.commandCount;
	}

	public CultureInfo getCulture()
	{
		return this.culture;
	}

	public Font getFont()
	{
		return this.paint.getFont();
	}

	public void setFont(Font value)
	{
		this.paint.setFont(value);
	}

	public Image getPicture()
	{
		return this.picture;
	}

	public boolean isIgnoreDirty()
	{
		// Bit 16 is IgnoreDirty, which also stops markDirtyFor and getDirtyCommands.
		return (this.m_flags & 16) != 0;
	}

	/**
	 * -17 is the complement of 16, so clearing touches only the IgnoreDirty bit.
	 */
	public void setIgnoreDirty(boolean value)
	{
		if (value)
		{
			this.m_flags |= 16;
		}
		else
		{
			this.m_flags &= -17;
		}
	}

	public boolean isInteractive()
	{
		return (this.m_flags & 32) != 0;
	}

	/**
	 * -33 is the complement of 32, so only the Interactive bit changes.
	 */
	public void setInteractive(boolean value)
	{
		if (value)
		{
			this.m_flags |= 32;
		}
		else
		{
			this.m_flags &= -33;
		}
	}

	public ICommandPaint getPaint()
	{
		return this.paint;
	}

	public void setPaint(ICommandPaint value)
	{
		this.paint = value;
	}

	public boolean isFixedSize()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return Array.wrap(this.commands).isReadOnly();
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return Array.wrap(this.commands).getSyncRoot();
	}

	/**
	 * Returns null for an id no slot matches; a known base id whose slot is still empty gets its
	 * command created here.
	 */
	public Command getItemCommand(int id)
	{
		int index = this.indexOfId(id);
		Command cmd = null;
		if (index != -1)
		{
			cmd = this.getOrCreateCommand(index);
		}
		return cmd;
	}

	public ICommand getItemICommand(int id)
	{
		return this.getItemCommand(id);
	}

	/**
	 * When the array is missing or full it grows to commandCount + 10, e.g. 3 commands in 3 slots
	 * move to a 13-slot array with the new one in slot 3; attach receives that slot index.
	 */
	public void add(Command cmd)
	{
		if (this.commands == null || this.commandCount == this.commands.length)
		{
			this.ensureCapacity(this.commandCount + 10);
		}
		this.commands[this.commandCount] = cmd;
		cmd.attach(this, this.commandCount);
		this.commandCount++;
	}

	/**
	 * Sizes the array to exactly commandCount + range.length first, so the add calls below do not
	 * reallocate; ensureCapacity always makes a new array of that size, even if that is smaller
	 * than the current spare capacity.
	 */
	public void addRange(Command[] range)
	{
		this.ensureCapacity(this.commandCount + range.length);
		for (int i = 0; i < range.length; i++)
		{
			this.add(range[i]);
		}
	}

	/**
	 * Returns the first image index of the appended cells and relies on loadResources having set a
	 * non-zero cellWidth.
	 */
	public int appendPicture(Image image)
	{
		// Makes sure the current strip is loaded before it is widened, since its width and height
		// are read below.
		this.updateState(true);

		if ((this.m_flags & 16) == 0)
		{
			this.m_flags |= 2;
		}

		int oldwidth = this.picture.getWidth();
		int oldheight = this.picture.getHeight();
		int newwidth = image.getWidth();
		// The new strip is as wide as both images and keeps the old height, so the appended image
		// is scaled to the old height.
		Image combined = new Bitmap(oldwidth + newwidth, oldheight);
		Graphics graphics = Graphics.fromImage(combined);

		graphics.drawImage(this.picture, 0, 0, oldwidth, oldheight);
		graphics.drawImage(image, oldwidth, 0, newwidth, oldheight);
		graphics.dispose();

		this.picture.dispose();
		this.picture = combined;
		// Hands the widened strip to the painter so it draws cells from the new image.
		this.paint.drawImage(this.picture, this.cellWidth, this.cellHeight);

		// Index of the first image cell taken from the appended strip.
		int nextpictureid = oldwidth / this.cellWidth;
		return nextpictureid;
	}

	/**
	 * Copies the whole backing array, spare capacity included, unlike copyToTyped, which copies
	 * only commandCount slots.
	 */
	public void copyCommandsTo(Command[] array, int index)
	{
		Array.wrap(this.commands).copyTo(Array.wrap(array), index);
	}

	/**
	 * The reader is closed before its stream, and the stream is closed only when a reader was set
	 * by loadResources.
	 */
	public void dispose()
	{
		if (this.paint != null)
		{
			this.paint.dispose();
			this.paint = null;
		}

		if (this.picture != null)
		{
			this.picture.dispose();
			this.picture = null;
		}

		if (this.state.getReader() != null)
		{
			this.state.getReader().close();
			this.state.getStream().close();
		}
	}

	// Commands are created lazily on first access.
	public Command getOrCreateCommand(int index)
	{
		// No range check here: an index past the array length throws, and an index between
		// commandCount and the array length still creates a command.
		Command cmd = this.commands[index];
		if (cmd == null)
		{
			// A command built here reads its data from state, so state must still point at the
			// base "Commands" stream; addCommands restores it for that reason.
			this.commands[index] = new Command(this, this.state, index, index, this.firstBaseId, 0);
			cmd = this.commands[index];
		}
		return cmd;
	}

	// Base commands map directly from their id; user commands are searched.
	private int indexOfId(int id)
	{
		if (id >= this.firstBaseId)
		{
			int index = id - this.firstBaseId;
			if (index < this.baseCount)
			{
				return index;
			}
		}
		for (int i = this.baseCount; i < this.commandCount; i++)
		{
			Command cmd = this.commands[i];
			if (cmd != null && cmd.getID() == id)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns null, not an empty array, when IgnoreDirty is set or neither dirty-command bit is
	 * set; otherwise it gathers created commands with bit 8 of getStateFlags, plus sub-command ids
	 * that resolve to such commands.
	 */
	public Command[] getDirtyCommands()
	{
		if ((this.m_flags & 16) != 0)
		{
			return null;
		}
		if ((this.m_flags & 1) == 0 && (this.m_flags & 4) == 0)
		{
			return null;
		}
		List list = new List();
		for (int i = 0; i < this.commandCount; i++)
		{
			Command command = this.commands[i];
			if (command != null && (command.getStateFlags() & 8) != 0)
			{
				list.add(command);
			}
			// Sub-command entries below zero are skipped, and ids with no slot or with an
			// uncreated slot are ignored, so a sub-command is listed only when it exists; one that
			// is also a top-level slot can be listed twice.
			if (command != null && command.getOrCreateSubCommands() != null)
			{
				IEnumerator ie = ((IEnumerable)command.getOrCreateSubCommands()).getEnumerator();
				while (ie.moveNext())
				{
					int entry = (Integer)ie.getCurrent();
					if (entry >= 0)
					{
						int ikey = this.indexOfId(entry);
						Command subCommand = ikey == -1 ? null : this.commands[ikey];
						if (subCommand != null && (subCommand.getStateFlags() & 8) != 0)
						{
							list.add(subCommand);
						}
					}
				}
			}
		}
		return (Command[])list.toArray();
	}

	/**
	 * Copies only the first commandCount slots, so size must be at least commandCount.
	 */
	private void ensureCapacity(int size)
	{
		Command[] tmp = new Command[size];
		if (this.commands != null)
		{
			Array.copy(Array.wrap(this.commands), 0, Array.wrap(tmp), 0, this.commandCount);
		}
		this.commands = tmp;
	}

	public boolean isBaseId(int id)
	{
		return id >= this.firstBaseId && id <= this.lastBaseId;
	}

	/**
	 * nextId is the next free id, so the inclusive upper bound is one past the last reserved id:
	 * with firstUserId 2000 and three ids reserved, nextId is 2003 and isUserId(2003) is true.
	 */
	public boolean isUserId(int id)
	{
		return id >= this.firstUserId && id <= this.nextId;
	}

	/**
	 * Loads "Image" from the current resources only when no strip exists yet, then refreshes
	 * cellHeight and the painter even when the strip was already there.
	 */
	private void refreshPicture()
	{
		if (this.picture == null)
		{
			this.picture = this.loadImage("Image");
		}
		this.cellHeight = this.picture.getSize().getHeight();
		this.paint.drawImage(this.picture, this.cellWidth, this.cellHeight);
	}

	private Image loadImage(String name)
	{
		return (Image)this.state.getResources().getObject(name);
	}

	/**
	 * Reads the handler into a local once, so the chain seen at the null check is the one invoked.
	 */
	private void fireClick(com.belnevo.sfxnet.System.Object owner, int index, int id, int oldIndex, int oldId, boolean closing)
	{
		if (this.clickHandler != null)
		{
			ActionMethod eh = this.clickHandler;
			MenuItemEventArgs itemargs = new MenuItemEventArgs(owner, index, id, oldIndex, oldId);
			itemargs.closing = closing;
			eh.Invoke(this, itemargs);
		}
	}

	public void fireCommandEvent(MenuItemEventArgs itemargs)
	{
		if (this.commandHandler != null)
		{
			this.commandHandler.Invoke(this, itemargs);
		}
	}

	/**
	 * A null owner is replaced by this collection before the handlers run.
	 */
	private void fireContextEvent(com.belnevo.sfxnet.System.Object owner, int id, int offset, ICommandContext context)
	{
		if (this.commandHandler != null)
		{
			MenuItemEventArgs itemargs = new MenuItemEventArgs(id, offset);
			itemargs.context = context;
			if (com.belnevo.sfxnet.System.Object.op_Equality(owner, null))
			{
				owner = this;
			}
			this.commandHandler.Invoke(owner, itemargs);
		}
	}

	/**
	 * Returns the id reported for the selection: for list style (bit 128) it is minus the row
	 * index, and for toggle or radio style it is the id of the slot at command index minus offset,
	 * which is the group head for radio commands.
	 */
	public int selectCommand(SelectionArgs args)
	{
		int id = args.command.getID();
		int commandid = id;
		int oldindex = -1;
		int oldid = -1;
		boolean trackChanges = false;
		args.offset = 0;

		// List style stores the negated row in the sub-command list's selected index, e.g. row 4
		// gives -4.
		if ((args.command.getStyle() & 128) != 0)
		{
			commandid = -args.index;
			args.command.getSubCommands().setSelectedIndex(commandid);
			trackChanges = true;
		}
		else if ((args.command.getStyle() & 3) != 0)
		{
			boolean check = (args.command.getStyle() & 2) != 0;

			Command groupCmd = null;
			if (args.command.getItemIndex() > 0)
				groupCmd = this.getOrCreateCommand(args.command.getItemIndex());

			trackChanges = true;
			// A checked toggle (bit 1 of style without bit 2) is only unchecked; commandid stays
			// the command's own id and no other item changes.
			if ((args.command.getState() & 1) != 0 && !check)
			{
				args.command.setState(args.command.getState() & -2);
			}
			else
			{
				if (check)
				{
					// Clear the checked item of the radio group, scanning back to its head.
					for (int i = args.index; i >= 0; i--)
					{
						ICommand cur = this.getOrCreateCommand(i);
						if ((cur.getState() & 1) != 0)
						{
							cur.setState(cur.getState() & -2);
							oldindex = i;
							oldid = cur.getID();
						}
						if ((cur.getStyle() & 6) == 6)
						{
							// Example: head at row 5 and selected row 8 give offset 3.
							args.offset = args.index - i;
							break;
						}
					}

					// Only when nothing checked was found before the item, the scan goes forward
					// to the first checked radio item, stopping at the next head or at the first
					// item without radio style.
					if (oldindex == -1)
					{
						for (int i = args.index + 1; i < this.commandCount; i++)
						{
							ICommand cur = this.getOrCreateCommand(i);
							if ((cur.getStyle() & 6) == 6 || (cur.getStyle() & 2) == 0)
								break;
							if ((cur.getState() & 1) != 0)
							{
								cur.setState(cur.getState() & -2);
								oldindex = i;
								oldid = cur.getID();
								break;
							}
						}
					}
				}
				args.command.setState(args.command.getState() | 1);
				// For a toggle the offset is still 0, so this is the command's own id read from
				// its slot.
				commandid = this.commands[args.command.getIndex() - args.offset].getID();
			}
		}

		// The click reports the original command id and the cleared item, not commandid, and fires
		// only when a toggle, radio or list change happened.
		if (trackChanges && CommandCollection.uiEnabled && this.clickHandler != null)
		{
			this.fireClick(args.owner, args.command.getIndex(), id, oldindex, oldid, false);
		}

		return commandid;
	}

	/**
	 * Draws into cell i in place, starting at x = cellWidth * i (cell 3 with width 16 starts at
	 * 48), keeping the image width and stretching it to the strip height; marks the picture dirty
	 * unless IgnoreDirty is set.
	 */
	public void setPictureAt(int i, Image image)
	{
		this.updateState(true);

		if ((this.m_flags & 16) == 0)
		{
			this.m_flags |= 2;
		}

		Graphics graphics = Graphics.fromImage(this.picture);
		graphics.drawImage(image, this.cellWidth * i, 0, image.getWidth(), this.picture.getHeight());
		graphics.dispose();
	}

	/**
	 * Returns false only when IgnoreDirty is set; any id outside the base range, unknown ids
	 * included, sets the user-commands dirty bit.
	 */
	public boolean markDirtyFor(int id)
	{
		if ((this.m_flags & 16) != 0)
		{
			return false;
		}
		if (this.isBaseId(id))
		{
			this.m_flags |= 1;
		}
		else
		{
			this.m_flags |= 4;
		}
		return true;
	}

	/**
	 * Returns true only when it loaded the strip; loading needs an active UI or paint set to true,
	 * plus resources already in state.
	 */
	public boolean updateState(boolean paint)
	{
		if (this.picture == null && (CommandCollection.uiEnabled || paint))
		{
			this.refreshPicture();
			return true;
		}
		return false;
	}

	public ICommand getCommand(int index)
	{
		return this.getOrCreateCommand(index);
	}

	public int getSlotIndex(int id)
	{
		return this.indexOfId(id);
	}

	/**
	 * Walks back from the command's slot to the nearest group head (style bits 2 and 4 both set),
	 * storing the distance in index.index and returning the head's id; an unknown command or a
	 * missing head gives -1 with index.index left at 0.
	 */
	public int indexOf(ICommandCollection.CommandIndex index)
	{
		index.index = 0;
		int cmdi = this.indexOfId(index.command.getID());
		for (int i = cmdi; i >= 0; i--)
		{
			Command cmd = this.getOrCreateCommand(i);
			if ((cmd.getStyle() & 6) == 6)
			{
				index.index = cmdi - i;
				return cmd.getID();
			}
		}
		return -1;
	}

	/**
	 * Both branches leave state on the new tree and a new stream and reader; only the first load,
	 * or a call with firstBase other than -1, resets counts, id ranges and the strip.
	 */
	public void loadResources(ResourceManager tree, int width, int firstBase, int lastBase, int firstUser)
	{
		TransformInfo curtree = this.state.getResources();
		this.state.setResources(tree);
		com.belnevo.sfxnet.System.Object res = this.state.getResources().getObject("Commands");
		// The "Commands" resource may be a string turned into values by ByteDecoder or an array
		// that is unwrapped directly.
		String text = res instanceof com.belnevo.sfxnet.System.String
				? com.belnevo.sfxnet.System.String.toJavaString(res) : null;
		short[] bbuf;
		if (text != null)
		{
			bbuf = ByteDecoder.decode(text);
		}
		else
		{
			bbuf = (short[])Array.unwrap((Array)res);
		}
		this.state.setStream(new MemoryStream(bbuf, false));
		this.state.setReader(new BinaryReader(this.state.getStream()));

		if (curtree == null || firstBase != -1)
		{
			this.baseCount = this.state.getReader().readInt32();
			// commandCount, nextId and the array are set only when still empty, so restored or
			// added commands keep their slots across a reload.
			if (this.commandCount == 0)
			{
				this.commandCount = this.baseCount;
			}
			this.firstBaseId = firstBase;
			// With lastBase -1 the range is derived: firstBase 1000 and 50 base commands give
			// 1049.
			this.lastBaseId = lastBase == -1 ? this.firstBaseId + this.baseCount - 1 : lastBase;
			this.firstUserId = firstUser;
			if (this.nextId == 0)
			{
				this.nextId = this.firstUserId;
			}
			if (this.commands == null)
			{
				this.commands = new Command[this.commandCount];
			}
			this.cellWidth = width;
			for (int i = 0; i < this.baseCount; i++)
			{
				Command cmd = this.commands[i];
				if (cmd != null && this.isBaseId(cmd.getID()))
				{
					// Commands created before the reload read their data again from the new stream
					// at their stored position.
					cmd.loadFromResources(this.state, cmd.getPosition(), this.firstBaseId, 0);
				}
			}
			this.refreshPicture();
		}
		else
		{
			// Same resources in another language: only the texts are reloaded.
			for (int i = 0; i < this.baseCount; i++)
			{
				ICommand cmd = this.commands[i];
				if (cmd != null)
				{
					// Text keys are the slot index formatted in this collection's culture, e.g.
					// slot 7 reads the string keyed "7".
					cmd.setText(tree.getString(Int32.box(i).toString(this.culture)));
				}
			}
		}
	}

	public Image getImage(String name)
	{
		return this.loadImage(name);
	}

	/**
	 * Appends count user commands read from another resource set and returns the first id reserved
	 * for them, e.g. with nextId 2000 and count 4 they get ids from 2000 and nextId becomes 2004.
	 */
	public int addCommands(ResourceManager resources, int count)
	{
		// Loads the base strip while state still points at the base resources; otherwise
		// appendPicture would load "Image" from the added resources.
		this.updateState(true);
		TransformInfo oldtree = this.state.getResources();
		MemoryStream oldstream = this.state.getStream();
		BinaryReader oldreader = this.state.getReader();
		this.state.setResources(resources);
		com.belnevo.sfxnet.System.Object res = this.state.getResources().getObject("Commands");
		short[] bbuf;
		if (res instanceof com.belnevo.sfxnet.System.String)
		{
			bbuf = ByteDecoder.decode(com.belnevo.sfxnet.System.String.toJavaString(res));
		}
		else
		{
			bbuf = (short[])Array.unwrap((Array)res);
		}
		this.state.setStream(new MemoryStream(bbuf, false));
		this.state.setReader(new BinaryReader(this.state.getStream()));
		Image image = this.loadImage("Image");
		// The offset is the first cell of the appended image, so each new command's picture index
		// is shifted past the existing cells.
		int pictureOffset = this.appendPicture(image);
		image.dispose();
		int firstId = this.reserveIds(count);
		int oldCount = this.commandCount;
		this.ensureCapacity(this.commandCount + count);
		for (int i = 0; i < count; i++)
		{
			Command command = new Command(this, this.state, this.commandCount, i, firstId, pictureOffset);
			this.commands[this.commandCount++] = command;
		}
		// The previous resources, stream and reader go back into state so base commands created
		// lazily later still read the base stream.
		this.state.getStream().close();
		this.state.getReader().close();
		this.state.setResources(oldtree);
		this.state.setStream(oldstream);
		this.state.setReader(oldreader);
		return firstId;
	}

	public void raiseClick(com.belnevo.sfxnet.System.Object owner, int index, int id, int oldIndex, int oldId, boolean closing)
	{
		this.fireClick(owner, index, id, oldIndex, oldId, closing);
	}

	public void raiseCommandEvent(MenuItemEventArgs mie)
	{
		this.fireCommandEvent(mie);
	}

	public void raisePaint(Graphics graphics, Font font, int itemIndex, int itemState, int x, int y, int width, int height, int itemId, int flags)
	{
		if (this.paintHandler != null)
		{
			ItemRenderHandler eh = this.paintHandler;
			ItemRenderEventArgs iea = new ItemRenderEventArgs(graphics, font, new Rectangle(x, y, width, height), itemIndex, itemId, itemState, flags);
			eh.Invoke(this, iea);
		}
	}

	/**
	 * Column index and bounds are set to their defaults before the handlers run, so a handler sees
	 * them and can override them.
	 */
	public void raiseLayout(DrawItemEventArgs itemargs)
	{
		itemargs.setColumnIndex(GraphicsWrapper.scale(18));
		itemargs.setBounds(itemargs.getDefaultBounds());
		if (this.layoutHandler != null)
		{
			this.layoutHandler.Invoke(this, itemargs);
		}
	}

	public void raiseRefresh(ItemEventArgs itemargs)
	{
		if (this.refreshHandler != null)
		{
			this.refreshHandler.Invoke(this, itemargs);
		}
	}

	/**
	 * slot.index is the row index going in and the distance from the group head coming out.
	 */
	public int getCommandIndex(ICommandCollection.CommandSlot slot)
	{
		SelectionArgs selargs = new SelectionArgs(slot.target, slot.position, slot.command, slot.index);
		int id = this.selectCommand(selargs);
		// The distance from the group head found by selectCommand is passed back in slot.index.
		slot.index = selargs.offset;
		return id;
	}

	public boolean handleClick(com.belnevo.sfxnet.System.Object context, int position, ICommand command, boolean sticky, ICommandContext cmdcontext)
	{
		if (command == null)
		{
			return false;
		}

		SelectionArgs selargs = new SelectionArgs(context, position, command, 0);
		// selectCommand runs first for every command, so toggle, radio and list state changes and the
		// click event happen even when true is returned.
		int id = this.selectCommand(selargs);
		int offset = selargs.offset;

		// Ordinary commands (not separators and without a control type name) raise the context
		// event with selectCommand's id and offset, and return false.
		if (!command.isSeparator() && com.belnevo.sfxnet.System.String.isNullOrEmpty(command.getControlTypeName()))
		{
			this.fireContextEvent(context, id, offset, cmdcontext);
			return false;
		}

		// A sticky separator passes its own id in the id position and the selectCommand result in
		// the offset position.
		if (sticky && command.isSeparator())
		{
			this.fireContextEvent(context, command.getID(), id, cmdcontext);
			return false;
		}

		return true;
	}

	/**
	 * Commands with a control type name are ignored; the rest go through handleClick as non-sticky
	 * with no command context.
	 */
	public void handleMouse(com.belnevo.sfxnet.System.Object context, int position, ICommand command, Point p, Rectangle bounds, ActionMethod actionCommand, int soundEvent, EventHandler wireDispatcher, EventHandler wireHandler)
	{
		if (command == null)
		{
			return;
		}

		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(command.getControlTypeName()))
		{
			return;
		}

		this.handleClick(context, position, command, false, null);
	}

	/**
	 * Only removing the last slot shrinks commandCount and returns one id to the counter; other
	 * removals leave a null slot, which user lookups skip and which getOrCreateCommand re-creates
	 * for a base slot.
	 */
	public void removeAt(int id)
	{
		int index = this.indexOfId(id);
		if (index != -1)
		{
			this.commands[index] = null;
			if (index == this.commandCount - 1)
			{
				this.commandCount--;
				this.nextId--;
			}
		}
	}

	// Reserves count user ids and returns the first one.
	public int reserveIds(int count)
	{
		int result = this.nextId;
		this.nextId += count;
		return result;
	}

	/**
	 * Later reserveIds calls hand out ids from firstUserId again.
	 */
	public void invalidate()
	{
		this.nextId = this.firstUserId;
	}

	public void addItem(ICommand command, int pos, com.belnevo.sfxnet.System.Object context, Point p, ActionMethod actionCommand, int soundEvent, ICommandContext cmdcontext, EventHandler wireDispatcher, EventHandler wireHandler, String cmpType)
	{
		if (command == null)
		{
			command = this.getOrCreateCommand(pos);
		}
	}

	/**
	 * Reads in the same order writeTo writes: Flags, then CommandCount and commands when bit 1 or
	 * 4 is set, then Picture when bit 2 is set; saved flags replace the current ones only when the
	 * property is present.
	 */
	public void readFrom(IPersistReader reader)
	{
		IPersistReader.TypeReferenceProperty flags = new IPersistReader.TypeReferenceProperty("Flags", Type.j(Flags.Underlying.class), false);
		long fl = reader.readEnumProperty(flags);
		boolean found = flags.flag;
		if (found)
		{
			this.m_flags = (int)fl;
		}
		if ((this.m_flags & 5) != 0)
		{
			IPersistReader.IntAttribute count = new IPersistReader.IntAttribute("CommandCount", 0);
			reader.readIntValue(count);
			int cc = count.value;
			// The array grows only when the stored count is larger, but commandCount takes the
			// stored value either way.
			if (cc > this.commandCount)
			{
				this.ensureCapacity(cc);
			}
			this.commandCount = cc;
			// The list ends with a command whose index is -1.
			for (;;)
			{
				ICommand cmd = new Command(this);
				IPersistReader.ObjectProperty cmdp = new IPersistReader.ObjectProperty("Command", (com.belnevo.sfxnet.System.Object)cmd, Type.j(Command.class), found);
				reader.readObjectProperty(cmdp);
				found = cmdp.flag;
				if (cmd.getIndex() == -1)
				{
					break;
				}
				// Each read command goes into the slot named by its own index, so commands that
				// were not saved keep whatever the slot held.
				this.commands[cmd.getIndex()] = (Command)cmd;
			}
		}
		if ((this.m_flags & 2) != 0)
		{
			IPersistReader.ImageProperty imgp = new IPersistReader.ImageProperty("Picture", this.picture);
			reader.readImageProperty(imgp);
			this.picture = imgp.imageValue;
		}
	}

	/**
	 * 5 combines DirtyBaseCommands and DirtyUserCommands; base slots are written only when bit 1
	 * is set, and among the slots covered only created commands with state bit 8 are written.
	 */
	public void writeTo(IPersistWriter writer)
	{
		writer.writeLongTyped("Flags", this.m_flags, Type.j(Flags.Underlying.class));
		if ((this.m_flags & 5) != 0)
		{
			int start = 0;
			if ((this.m_flags & 1) != 0)
			{
				start = 0;
			}
			else
			{
				start = this.baseCount;
			}
			// The full commandCount is stored even when fewer commands follow, so readFrom
			// restores the same number of slots.
			writer.writeIntValue("CommandCount", this.commandCount);
			for (int i = start; i < this.commandCount; i++)
			{
				ICommand cmd = this.commands[i];
				if (cmd != null && (cmd.getState() & 8) != 0)
				{
					writer.writeObject("Command", (com.belnevo.sfxnet.System.Object)cmd, Type.j(Command.class));
				}
			}
			// A command with index -1 ends the list that readFrom loops over.
			Command last = new Command(this, -1, 0);
			writer.writeObject("Command", (com.belnevo.sfxnet.System.Object)last, Type.j(Command.class));
		}
		if ((this.m_flags & 2) != 0)
		{
			writer.writeImage("Picture", this.picture);
		}
	}

	public void Clear()
	{
		throw new UnsupportedOperation();
	}

	public boolean contains(Command cmd)
	{
		return this.indexOfId(cmd.getID()) >= 0;
	}

	/**
	 * Copies exactly commandCount slots, null slots included.
	 */
	public void copyToTyped(Command[] array, int index)
	{
		Array.copy(Array.wrap(this.commands), 0, Array.wrap(array), index, this.commandCount);
	}

	/**
	 * Removing a given command is not supported; remove(Object) forwards here and throws as well.
	 */
	public boolean remove(Command cmd)
	{
		throw new UnsupportedOperation();
	}

	public IEnumerator<Command> getEnumerator()
	{
		return new CommandEnumerator(this);
	}

	public void copyToArray(Array array, int index)
	{
		Array.wrap(this.commands).copyTo(array, index);
	}

	public com.belnevo.sfxnet.System.Collections.IEnumerator getObjectEnumerator()
	{
		return new CommandEnumerator(this);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		// The commands array, picture and painter are the same objects as in the source, so
		// dispose on either collection disposes the shared painter and picture; state is updated
		// through assign, not replaced.
		super._shallowCopyFrom((CommandCollection)object);
		CommandCollection other = (CommandCollection)object;
		this.clickHandler = other.clickHandler;
		this.commandHandler = other.commandHandler;
		this.paintHandler = other.paintHandler;
		this.commandCount = other.commandCount;
		this.commands = other.commands;
		this.culture = other.culture;
		this.firstBaseId = other.firstBaseId;
		this.firstUserId = other.firstUserId;
		this.m_flags = other.m_flags;
		this.picture = other.picture;
		this.cellHeight = other.cellHeight;
		this.cellWidth = other.cellWidth;
		this.lastBaseId = other.lastBaseId;
		this.nextId = other.nextId;
		this.baseCount = other.baseCount;
		this.paint = other.paint;
		this.state.assign(other.state);
		this.layoutHandler = other.layoutHandler;
		this.refreshHandler = other.refreshHandler;
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		// Each value-type initialisation gets a fresh VectorState with no resources or reader.
		super._initializeValueTypeFields();
		resetState();
	}

	public void resetState()
	{
		this.state = new VectorState();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}

	// Lock-free update of the handler chain, retried until no concurrent change intervened.
	private void attachClickHandler(ActionMethod value)
	{
		ActionMethod current = this.clickHandler;
		ActionMethod expected;
		do
		{
			expected = current;
			ActionMethod combined = (ActionMethod)Delegates.Combine(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.clickHandler, combined, expected);
			ActionMethod previous = (ActionMethod)Atomics.compareExchange(cell);
			// The exchange acts on the Cell, so its resulting location is written back into the
			// field; when the returned value differs from the expected one, the loop retries from
			// the value returned.
			this.clickHandler = (ActionMethod)cell.location;
			current = previous;
		} while (current != expected);
	}

	/**
	 * Same retry loop as attachClickHandler but removes value from the chain with
	 * Delegates.Remove.
	 */
	private void detachClickHandler(ActionMethod value)
	{
		ActionMethod current = this.clickHandler;
		ActionMethod expected;
		do
		{
			expected = current;
			ActionMethod combined = (ActionMethod)Delegates.Remove(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.clickHandler, combined, expected);
			ActionMethod previous = (ActionMethod)Atomics.compareExchange(cell);
			this.clickHandler = (ActionMethod)cell.location;
			current = previous;
		} while (current != expected);
	}

	/**
	 * Same retry loop for the chain shared by command and context events.
	 */
	private void attachCommandHandler(ActionMethod value)
	{
		ActionMethod current = this.commandHandler;
		ActionMethod expected;
		do
		{
			expected = current;
			ActionMethod combined = (ActionMethod)Delegates.Combine(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.commandHandler, combined, expected);
			ActionMethod previous = (ActionMethod)Atomics.compareExchange(cell);
			this.commandHandler = (ActionMethod)cell.location;
			current = previous;
		} while (current != expected);
	}

	private void detachCommandHandler(ActionMethod value)
	{
		ActionMethod current = this.commandHandler;
		ActionMethod expected;
		do
		{
			expected = current;
			ActionMethod combined = (ActionMethod)Delegates.Remove(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.commandHandler, combined, expected);
			ActionMethod previous = (ActionMethod)Atomics.compareExchange(cell);
			this.commandHandler = (ActionMethod)cell.location;
			current = previous;
		} while (current != expected);
	}

	/**
	 * Same retry loop for the render chain used by raisePaint.
	 */
	private void attachPaintHandler(ItemRenderHandler value)
	{
		ItemRenderHandler current = this.paintHandler;
		ItemRenderHandler expected;
		do
		{
			expected = current;
			ItemRenderHandler combined = (ItemRenderHandler)Delegates.Combine(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.paintHandler, combined, expected);
			ItemRenderHandler previous = (ItemRenderHandler)Atomics.compareExchange(cell);
			this.paintHandler = (ItemRenderHandler)cell.location;
			current = previous;
		} while (current != expected);
	}

	private void detachPaintHandler(ItemRenderHandler value)
	{
		ItemRenderHandler current = this.paintHandler;
		ItemRenderHandler expected;
		do
		{
			expected = current;
			ItemRenderHandler combined = (ItemRenderHandler)Delegates.Remove(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.paintHandler, combined, expected);
			ItemRenderHandler previous = (ItemRenderHandler)Atomics.compareExchange(cell);
			this.paintHandler = (ItemRenderHandler)cell.location;
			current = previous;
		} while (current != expected);
	}

	/**
	 * Same retry loop for the layout chain used by raiseLayout.
	 */
	private void attachLayoutHandler(DrawItemInvoker value)
	{
		DrawItemInvoker current = this.layoutHandler;
		DrawItemInvoker expected;
		do
		{
			expected = current;
			DrawItemInvoker combined = (DrawItemInvoker)Delegates.Combine(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.layoutHandler, combined, expected);
			DrawItemInvoker previous = (DrawItemInvoker)Atomics.compareExchange(cell);
			this.layoutHandler = (DrawItemInvoker)cell.location;
			current = previous;
		} while (current != expected);
	}

	private void detachLayoutHandler(DrawItemInvoker value)
	{
		DrawItemInvoker current = this.layoutHandler;
		DrawItemInvoker expected;
		do
		{
			expected = current;
			DrawItemInvoker combined = (DrawItemInvoker)Delegates.Remove(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.layoutHandler, combined, expected);
			DrawItemInvoker previous = (DrawItemInvoker)Atomics.compareExchange(cell);
			this.layoutHandler = (DrawItemInvoker)cell.location;
			current = previous;
		} while (current != expected);
	}

	/**
	 * Same retry loop for the refresh chain used by raiseRefresh.
	 */
	private void attachRefreshHandler(ItemEventDelegate value)
	{
		ItemEventDelegate current = this.refreshHandler;
		ItemEventDelegate expected;
		do
		{
			expected = current;
			ItemEventDelegate combined = (ItemEventDelegate)Delegates.Combine(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.refreshHandler, combined, expected);
			ItemEventDelegate previous = (ItemEventDelegate)Atomics.compareExchange(cell);
			this.refreshHandler = (ItemEventDelegate)cell.location;
			current = previous;
		} while (current != expected);
	}

	private void detachRefreshHandler(ItemEventDelegate value)
	{
		ItemEventDelegate current = this.refreshHandler;
		ItemEventDelegate expected;
		do
		{
			expected = current;
			ItemEventDelegate combined = (ItemEventDelegate)Delegates.Remove(expected, value);
			Atomics.Cell cell = new Atomics.Cell(this.refreshHandler, combined, expected);
			ItemEventDelegate previous = (ItemEventDelegate)Atomics.compareExchange(cell);
			this.refreshHandler = (ItemEventDelegate)cell.location;
			current = previous;
		} while (current != expected);
	}

	/**
	 * Each public add or remove method forwards to the matching retry loop above.
	 */
	public void addClickHandler(ActionMethod value)
	{
		this.attachClickHandler(value);
	}

	public void removeClickHandler(ActionMethod value)
	{
		this.detachClickHandler(value);
	}

	public void addCommandHandler(ActionMethod value)
	{
		this.attachCommandHandler(value);
	}

	public void removeCommandHandler(ActionMethod value)
	{
		this.detachCommandHandler(value);
	}

	public void addItemRenderHandler(ItemRenderHandler value)
	{
		this.attachPaintHandler(value);
	}

	public void removeItemRenderHandler(ItemRenderHandler value)
	{
		this.detachPaintHandler(value);
	}

	public void addDrawItemInvoker(DrawItemInvoker value)
	{
		this.attachLayoutHandler(value);
	}

	public void removeDrawItemInvoker(DrawItemInvoker value)
	{
		this.detachLayoutHandler(value);
	}

	public void addItemEventDelegate(ItemEventDelegate value)
	{
		this.attachRefreshHandler(value);
	}

	public void removeItemEventDelegate(ItemEventDelegate value)
	{
		this.detachRefreshHandler(value);
	}

	/**
	 * A non-Command argument throws ClassCastException; a Command reaches remove(Command), which
	 * throws UnsupportedOperation.
	 */
	public boolean remove(Object o)
	{
		return this.remove((Command)o);
	}

	/**
	 * The array must be a Command[] at run time, or the cast throws.
	 */
	public void copyTo(Object[] array, int index)
	{
		this.copyToTyped((Command[])array, index);
	}

	public boolean contains(Object o)
	{
		return this.contains((Command)o);
	}

	public void add(Object o)
	{
		this.add((Command)o);
	}

	/**
	 * Carries one selection request into selectCommand: index is the command's row, negated as the
	 * list selection for style 128.
	 */
	public static class SelectionArgs
	{
		public com.belnevo.sfxnet.System.Object owner;
		public int index;
		public ICommand command;
		/**
		 * In-out value: selectCommand resets it to 0 and leaves the distance from the radio group head.
		 */
		public int offset;

		public int getOffset()
		{
			return this.offset;
		}

		public SelectionArgs(com.belnevo.sfxnet.System.Object owner, int index, ICommand command, int offset)
		{
			this.owner = null;
			this.index = 0;
			this.command = null;
			this.offset = 0;
			this.owner = owner;
			this.index = index;
			this.command = command;
			this.offset = offset;
		}
	}

	/**
	 * Interactive and Default share 32, so looking up 32 in toFlags returns Interactive, the first
	 * match in declaration order.
	 */
	public enum Flags
	{
		None(0),
		DirtyBaseCommands(1),
		DirtyPicture(2),
		DirtyUserCommands(4),
		IgnoreDirty(16),
		Interactive(32),
		Default(32);

		public final Underlying mUnderlyingValue;

		Flags(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0;
			public static final int DirtyBaseCommands = 1;
			public static final int DirtyPicture = 2;
			public static final int DirtyUserCommands = 4;
			public static final int IgnoreDirty = 16;
			public static final int Interactive = 32;
			public static final int Default = 32;
			public int mValue;

			public Underlying()
			{
				this(0);
			}

			public Underlying(int value)
			{
				this.mValue = value;
			}

			/**
			 * Takes the enum constant's value through assign.
			 */
			public Underlying(Flags value)
			{
				assign(value.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
			{
				super._shallowCopyFrom(object);
				this.mValue = ((Underlying)object).mValue;
				return this;
			}

			public Underlying assign(Underlying other)
			{
				return (Underlying)this._shallowCopyFrom(other);
			}

			public Underlying copyUnderlying()
			{
				return (Underlying)this._memberwiseClone();
			}

			public static Underlying of(int value)
			{
				return new Underlying(value);
			}

			public static int toInt(Underlying value)
			{
				return value.mValue;
			}

			public static int enumToInt(com.belnevo.sfxnet.System.Enum e)
			{
				return toInt((Underlying)e);
			}

			public static int objectToInt(com.belnevo.sfxnet.System.Object value)
			{
				return toInt((Underlying)value);
			}

			public boolean isFlagsEnum()
			{
				return true;
			}

			public static Underlying ofFlags(Flags value)
			{
				return value.mUnderlyingValue;
			}

			/**
			 * ORs the members' values; an empty set gives 0.
			 */
			public static Underlying combine(EnumSet<Flags> s)
			{
				int value = 0;
				for (Flags entry : s)
				{
					value |= entry.mUnderlyingValue.mValue;
				}
				return new Underlying(value);
			}

			/**
			 * Only exact single values match, so a combination such as 3 throws
			 * IllegalArgumentException.
			 */
			public static Flags toFlags(Underlying value)
			{
				for (Flags entry : Flags.values())
				{
					if (entry.mUnderlyingValue.mValue == value.mValue)
					{
						return entry;
					}
				}
				throw new IllegalArgumentException();
			}

			/**
			 * Walks the constants in declaration order and subtracts each match from v: 35 gives
			 * None, DirtyBaseCommands, DirtyPicture and Interactive, and Default is skipped
			 * because Interactive already took 32. None always matches because 0 & v is 0.
			 */
			public static EnumSet<Flags> toFlagSet(Underlying value)
			{
				Flags[] values = Flags.values();
				Arrays.sort(values);
				EnumSet<Flags> s = EnumSet.noneOf(Flags.class);
				int v = value.mValue;
				for (Flags entry : values)
				{
					if ((entry.mUnderlyingValue.mValue & v) == entry.mUnderlyingValue.mValue)
					{
						v -= entry.mUnderlyingValue.mValue;
						s.add(entry);
					}
				}
				return s;
			}

			public Enum<?> toEnum()
			{
				return toFlags(this);
			}

			public EnumSet<?> toEnumSet()
			{
				return toFlagSet(this);
			}

			/**
			 * Only an object of exactly this class is equal, so subclasses never compare equal
			 * even with the same value.
			 */
			protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
			{
				if (other == null)
				{
					return false;
				}
				if (!((Object)other).getClass().equals(Underlying.class))
				{
					return false;
				}
				return this.mValue == ((Underlying)other).mValue;
			}

			protected int valueHashCode()
			{
				return Underlying.class.hashCode() + this.mValue;
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Base_8();
			}

			public com.belnevo.sfxnet.System.Enum cloneEnum()
			{
				return copyUnderlying();
			}

			public ValueTypeBase cloneValue()
			{
				return copyUnderlying();
			}
		}
	}
}
