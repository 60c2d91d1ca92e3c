package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;

/** 
 
 Provides a means for interfacing with the PropertyManager class.
 
*/
public interface IPropertyManagerContainer
{
    /**
     * Takes no arguments and returns nothing, so any effect stays inside the implementation.
     */
    void reset();

    void flush();

    /** 
     This method adds details about a node to this class.
     @param entry The node and its details.
    */
    void addEntry(NodeState entry);

    /** 
     Sets the state of a property manager node.
     @param reader The reader.
     @param index The index.
    */
    void setEntry(BinaryReader reader, int decodedState, int index, boolean expanded);

    /** 
     This class contains data about a PropertyManager property node.
    */
	public static class NodeState
	{
		public BinaryWriter node = null;
		public int level = 0;
		public int index = 0;
		public boolean expanded = false;
		public boolean selected = false;
		public boolean getSelected()
		{
			return selected;
		}
		public boolean visible = false;
		public boolean getVisible()
		{
			return visible;
		}

		/**
		 * Every field is set from the arguments, so none keeps its declared default.
		 */
		public NodeState(BinaryWriter node, int level, int index, boolean expanded, boolean selected, boolean visible)
		{
			this.node = node;
			this.level = level;
			this.index = index;
			this.expanded = expanded;
			this.selected = selected;
			this.visible = visible;
		}
	}


	/** 
	 Gives access to the assembly that defines this type.
	*/
	public static class AsObject
	{
		public static Assembly GetAssembly() {
			// Each call returns a new assembly instance.
			return new BelneVo_WebForms_Base_8();
		}
	}
}
