/*
 * Keeps an ordered list of integer command ids for the command commandId inside a
 * CommandCollection, exposed through generic, non-generic and Object-typed list interfaces whose
 * wrappers delegate to a few core methods. addItem and insertItem check each id against the owning
 * collection. The list-changing methods other than putItem and insertItems mark the owning command
 * dirty with flag 32 through notifyCommandChanged. An item limit makes getItemT return the index
 * itself, and readFrom and writeTo persist the list as an "Items" Int32 array.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.ISubCommandList;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.InvalidStateException;
import com.belnevo.sfxnet.internal.MathUtil;

public final class SubCommandCollection extends com.belnevo.sfxnet.System.Object implements IPersistable, ISubCommandList, ICollection<Integer>, IEnumerable<Integer>, IList<Integer>, com.belnevo.sfxnet.System.Collections.ICollection, com.belnevo.sfxnet.System.Collections.IEnumerable
{
	private CommandCollection commands = null;
	
	private int commandId = 0;
	
	private List<Integer> items = null;
	
	private int selectedIndex = 0;
	
	/**
	 * -1 means no limit; any other value comes from setItemLimit, which also clears the list.
	 */
	private int itemLimit = 0;
	
	public SubCommandCollection()
	{
		this.items = new List();
		this.selectedIndex = -1;
		this.itemLimit = -1;
	}
	
	public SubCommandCollection(int commandId, CommandCollection commands)
	{
		this();
		this.setCommands(commands);
		this.setCommandId(commandId);
	}
	
	public int getCommandId()
	{
		return this.commandId;
	}
	
	public void setCommandId(int value)
	{
		this.commandId = value;
	}
	
	public CommandCollection getCommands()
	{
		return this.commands;
	}
	
	public void setCommands(CommandCollection value)
	{
		this.commands = value;
	}
	
	public int getCount()
	{
		return this.items.getCount();
	}
	
	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}
	
	public void setSelectedIndex(int value)
	{
		// Clamps into 0..count-1 with the lower bound winning: with 3 items, 7 becomes 2 and -5
		// becomes 0; with an empty list the result is 0, not -1.
		this.selectedIndex = MathUtil.max(MathUtil.min(value, this.getCount() - 1), 0);
	}
	
	public boolean isFixedSize()
	{
		return false;
	}
	
	public boolean isSynchronized()
	{
		return ((com.belnevo.sfxnet.System.Collections.ICollection)(Object)this.items).isSynchronized();
	}
	
	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return ((com.belnevo.sfxnet.System.Collections.ICollection)(Object)this.items).getSyncRoot();
	}
	
	public int getItemInt32(int index)
	{
		return this.getItemT(index);
	}
	
	public void setItemInt32(int index, int value)
	{
		this.setItemT(index, value);
	}
	
	public Integer getItemT(int index)
	{
		int l = 0;
		// With an item limit set, every index below the limit stands for itself
		if (this.itemLimit != -1)
		{
			// In limit mode the stored items are not consulted: with a limit of 4, index 2 returns
			// 2 and index 4 returns -1.
			l = (index < this.itemLimit)?index:-1;
		}
		else
		{
			// Without a limit, an index at or past the end returns -1 instead of failing.
			l = (index < this.items.getCount())?(Integer)this.items.getObject(index):-1;
		}
		
		return l;
	}
	
	public void setItemT(int index, Integer value)
	{
		// Unlike addItem, the value is not validated against the commands.
		this.notifyCommandChanged();
		this.putItem(index, value);
	}
	
	public void addItem(Integer value)
	{
		this.validateCommandId(value);
		this.items.addObject(value);
		this.notifyCommandChanged();
	}
	
	public void Add(int value)
	{
		this.addItem(value);
	}
	
	public void addRange(int[] value)
	{
		this.items.addAll((IEnumerable)com.belnevo.sfxnet.System.Array.wrap(value));
		this.notifyCommandChanged();		
	}
	
	public void Clear()
	{
		// As in setItemT and removeAt, the dirty mark is set before the change, whereas addItem,
		// insertItem and addRange set it after.
		this.notifyCommandChanged();
		this.items.Clear();
	}
	
	public boolean contains(Integer value)
	{
		return this.indexOf(value) >= 0;
	}
	
	public void copyTo(int[] array, int index)
	{
		this.items.copyTo(com.belnevo.sfxnet.System.Array.wrap(array), index);		
	}
	
	public int indexOf(Integer value)
	{
		int j = this.items.getCount();
		// Linear scan using equals, so the first matching position is returned, or -1 when absent.
		for (int i = 0; i < j; i++)
		{
			if (((Object)value).equals(this.items.getObject(i)))
			{
				return i;
			}
		}
		
		return -1;
	}
	
	public int indexOf(int value)
	{
		return this.indexOf((Integer)value);
	}
	
	public void insertItem(int index, Integer value)
	{
		this.validateCommandId(value);
		this.items.insertObject(index, value);
		this.notifyCommandChanged();
	}
	
	public void insertAt(int index, int value)
	{
		this.insertItem(index, value);
	}
	
	public void removeAt(int index)
	{
		this.notifyCommandChanged();
		this.items.removeAt(index);
	}
	
	private void notifyCommandChanged()
	{
		if (this.commands != null)
		{
			// Only runs when attached to a collection; looks up the owning command by commandId
			// and marks it dirty with 32.
			this.commands.getItemCommand(this.commandId).markDirty(32);
		}
	}
	
	public void putItem(int index, int value)
	{
		// Replaces an existing slot; an index equal to the count inserts, which appends.
		if (index < this.items.getCount())
		{
			this.items.setObject(index, value);			
		}
		else
		{
			this.items.insertObject(index, value);
		}
	}
	
	public void setItemLimit(int value)
	{
		// Setting a limit discards all stored ids and resets the selection to 0, so enabling or
		// changing it loses the list contents.
		this.itemLimit = value;
		this.items.Clear();
		this.selectedIndex = 0;
	}
	
	public void readFrom(IPersistReader reader)
	{
		IPersistReader.ArrayProperty ap = new IPersistReader.ArrayProperty("Items", null, Type.fromClass(Int32[].class), Type.fromClass(Int32.class), false);
		Array a = reader.readArrayProperty(ap);
		// The property's flag, read after the call, together with a non-null array decides whether
		// items are restored; otherwise the list ends up empty.
		boolean flag = ap.flag;
		
		int[] v = (int[])(int[])com.belnevo.sfxnet.System.Array.unwrap(a);
		
		this.items.Clear();
		if (flag && v != null)
		{
			this.items.addAll((IEnumerable)com.belnevo.sfxnet.System.Array.wrap(v));
		}
	}
	
	public void writeTo(IPersistWriter writer)
	{
		// Only the ids are written; commandId, selectedIndex and itemLimit are not persisted.
		writer.writeArray("Items", Array.wrap(this.items.toArray()), Type.fromClass(Int32[].class), Type.fromClass(Int32.class));
	}
	
	public boolean removeItem(Integer value)
	{
		int i = this.indexOf(value);
		boolean removed = false;
		
		if (i >= 0)
		{
			// Removal goes through removeAt so the owning command is marked dirty.
			this.removeAt(i);
			removed = true;
		}
				
		return removed;
	}
	
	public IEnumerator<Integer> iterator()
	{
		return (IEnumerator)this.items.getEnumerator();
	}
	
	public void copyTo(Array array, int index)
	{
		((com.belnevo.sfxnet.System.Collections.ICollection)(Object)this.items).copyTo(array, index);
	}
	
	public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator()
	{
		return (com.belnevo.sfxnet.System.Collections.IEnumerator)this.items.getEnumerator();
	}
	
	private void validateCommandId(int commandId)
	{
		// An unattached collection rejects every add or insert; -1 is accepted without a lookup,
		// and any other id must resolve to an existing command.
		if (this.commands == null)
        {
            throw new InvalidStateException("The command must be added to the Commands collection");
        }
		else 
		{
			if (commandId != -1 && commands.getItemCommand(commandId) == null)
	        {
	            throw new InvalidArgumentException("commandId");
	        }
		}
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _source)
	{
		super._shallowCopyFrom((SubCommandCollection)_source);
		this.commands = ((SubCommandCollection)_source).commands;
		this.commandId = ((SubCommandCollection)_source).commandId;
		// The items list is shared with the source, so later changes through either instance
		// affect both.
		this.items = ((SubCommandCollection)_source).items;
		this.selectedIndex = ((SubCommandCollection)_source).selectedIndex;
		this.itemLimit = ((SubCommandCollection)_source).itemLimit;
		
		return this;
	}
	
	public void addObject(Object value)
	{		
		// Object-typed entry points cast to Integer, so any other value fails with
		// ClassCastException before reaching the typed method.
		addItem((Integer)value);
	}
	
	public void setObject(int index, Object value)
	{
		setItemT(index, (Integer)value);
	}
	
	public Object getObject(int index)
	{		
		return getItemT(index);
	}
	
	public void insertObject(int index, Object value)
	{
		insertItem(index, (Integer)value);
	}
	
	public int indexOfObject(Object value)
	{
		return this.indexOf((Integer)value);
	}
	
	public boolean removeObject(Object value)
	{
		return this.removeItem((Integer)value);
	}
	
	public boolean containsObject(Object value)
	{
		return this.contains((Integer)value);
	}
	
	public void insertItems(Integer[] c, int n)
	{
		// Passes straight to the inner list, without validation or dirty marking.
		this.items.insertItems(c, n);
	}

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
    
}
