package com.belnevo.server;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ResolvingListIterator;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Wraps an internal collection and exposes it as a List of Integer; every read and write goes
 * straight to that collection, so this class holds no element state of its own.
 */
public final class SubCommandCollection implements List<Integer>
{
	
	static {
		// Registers the mapping between this class and the internal collection before any instance
		// can be created or resolved.
		Resolver.init();
	}
	
	/**
	 * Initializes a new instance of the <b>SubCommandCollection</b>
	 * class.
	 *
	 */
	public SubCommandCollection() {
		this(new com.belnevo.server.internal.SubCommandCollection());
	}
	
	// Friend constructor
	public SubCommandCollection(com.belnevo.server.internal.SubCommandCollection obj) {
		underlying = obj;
		// The back-link lets getAPIObject return this same wrapper for the internal object instead
		// of creating a second one.
		underlying.mApiObject = this;
	}
	
	/**
	 * Gets a value indicating the number of item in the collection.
	 */
	public int getCount() {
		return underlying.getCount();
	}
	
	/**
	 * Gets or sets a value that indicates the selected item.
	 * <value>
	 * A value indicating the selected item.
	 * </value>
	 */
	public int getSelectedIndex() {
		return underlying.getSelectedIndex();
	}
	public void setSelectedIndex(int value) {
		underlying.setSelectedIndex(value);
	}
	
	/**
	 * Adds a range of subcommand items to the collection.
	 * 
	 * @param subCommandItems
	 *				An integer array containing the source items collection.
	 */
	public void addRange(int[] subCommandItems) {
		underlying.addRange(subCommandItems);
	}
	
	/**
	 * Copies the subcommand collection elements to an array, beginning at a specified index.
	 * 
	 * @param subCommandItems
	 *				An integer array specifying the destination
	 *			 array.
	 * @param index
	 *				An integer specifying the zero-based index in the array at which copying
	 *				begins.
	 */
	public void copyTo(int[] subCommandItems, int index) {
		underlying.copyTo(subCommandItems, index);
	}
	
	/**
	 * Inserts a subcommand item into the collection at the specified index.
	 * 
	 * @param index
	 *				Zero-based index of where the subCommand item should be added.
	 * @param subCommandItem
	 *				An integer value specifying the index of the item that will be executed when this command is clicked.
	 */
	public void insert(int index, Integer subCommandItem) {
		underlying.insertItem(index, subCommandItem);
	}
	
	protected com.belnevo.server.internal.SubCommandCollection underlying = null;
	
	
	@Override
	public String toString() {
		return underlying.ToString();
	}
	@Override
	public boolean equals(Object o) {
		SubCommandCollection compareTo = null;
		if (o instanceof SubCommandCollection) compareTo = (SubCommandCollection)o;
		if (compareTo == null) return false;
		return underlying.Equals(compareTo.underlying);
	}
	
	static public class Resolver implements ObjectResolver{
	
		private static ObjectResolver instance = null;
	
		public static void init (){
	
			ResolverRegistry.register(SubCommandCollection.class, com.belnevo.server.internal.SubCommandCollection.class);
	
		}
	
		public static Object getNETObject (Object apiObject){
	
			if (apiObject == null) return null; 
			if (apiObject instanceof SubCommandCollection) return ((SubCommandCollection)apiObject).underlying;
			
			throw new java.lang.IllegalArgumentException(); 
		}
	
		public static Object getAPIObject (Object netObject){
	
			if (netObject == null) return null;
			// An existing wrapper is reused. Otherwise a new one is built, and its constructor
			// sets mApiObject, so later calls return that same wrapper.
			if (netObject instanceof com.belnevo.server.internal.SubCommandCollection && ((com.belnevo.server.internal.SubCommandCollection)netObject).mApiObject != null)  return ((com.belnevo.server.internal.SubCommandCollection)netObject).mApiObject;
			else if (netObject instanceof com.belnevo.server.internal.SubCommandCollection) return new SubCommandCollection ((com.belnevo.server.internal.SubCommandCollection)netObject);
			
			// Only the internal collection type, or null, is accepted here.
			throw new java.lang.IllegalArgumentException();  
		}
	
		public Object getNetObject (Object obj){
	
			return getNETObject (obj);
		}
	
		public Object getApiObject (Object obj){
	
			return getAPIObject (obj);
		}
	
	
	
	
		public static ObjectResolver getResolver (){
	
			// Created lazily on the first call and reused after that.
			if (instance == null) instance = new Resolver ();
			return instance;
	
		}
	}
	
	//Begin the List<Integer> overrides

	public Iterator<Integer> iterator()
	{
		return (Iterator<Integer>) IEnumerator.Resolver.toIterator(underlying.iterator(), Int32.Resolver.getResolver());
	}

	public int size()
	{
		return underlying.getCount();
	}
	
	public boolean isEmpty() 
	{
		return size() == 0;
	}
	
	public boolean add(Integer item)
	{
		int size = size();
		 underlying.addItem(item);
		 // Reports true only when the count actually changed.
		 return size != size();
	}

	public boolean remove(Object item)
	{
		int size = size();
		 underlying.removeItem(Int32.toInt(item));
		 return size != size();
	}

	public boolean contains(Object item)
	{
		// Anything that is not an Integer, including null, is reported absent without being
		// converted.
		if(item instanceof Integer)
			return underlying.contains(Int32.toInt(item));

		return false;
	}
	
	public void clear()
	{
		underlying.Clear();
	}
	
	public boolean addAll(Collection<? extends Integer> collection)
	{
		int size = size();
		for(Integer o : collection)
		{
			add(o);
		}
		
		return size != size();	
	}

	/**
	 * An empty argument returns true.
	 */
	public boolean containsAll(Collection<?> collection)
	{
		for(Object o : collection)
		{
			if(!contains(o))
				return false;
		}
		
		return true;
	}

	public boolean removeAll(Collection<?> collection)
	{
		boolean changed = false;
		
		for(Object o : collection)
		{
			if(remove(o))
				changed = true;
		}
		
		return changed;
	}

	public boolean retainAll(Collection<?> collection)
	{
		boolean changed = false;
		
		// iterate over a snapshot so removing items does not disturb the loop
		for(Integer o : new ArrayList<Integer>(this))
		{
			if(!collection.contains(o))
			{
				if(remove(o))
					changed = true;
			}
		}
		
		return changed;	
	}

	public Object[] toArray()
	{
		Integer array[] = new Integer[size()];
		fillArray(array);
		return array;
	}

	/**
	 * The array must hold at least size() slots.
	 */
	private void fillArray(Object[] array)
	{
		int i = 0;
		for(Iterator<Integer> it = iterator(); it.hasNext();)
		{
			 Object t = it.next();
			 array[i++] = t;
		}

	}

	/* ***
	 * *** Array is filled and a bigger array is created because it needs to be able to return the array
	 * *** with predefined generic classes.
	 */
	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] array)
	{
		// The component type must be Integer or a supertype, such as Number or Object; otherwise
		// nothing is written and ArrayStoreException is thrown.
		if(!array.getClass().getComponentType().isAssignableFrom(Integer.class))
		{
			throw new ArrayStoreException();
		}
		

		// if the arrays size is greater or equal to the size needed
		// simply fill the array and return it, no need to resize
		
		if(array.length >= size())
		{
			fillArray(array);
			return array;
		}
		
		//need to resize the array to return it
		T[] them = (T[]) Array.newInstance(array.getClass().getComponentType(), size());
		
		fillArray(them);
		return them;
	}

	/**
	 * The index is advanced after each insert so the source order is kept. Inserting [7, 8] at 2
	 * puts 7 at 2 and 8 at 3.
	 */
	public boolean addAll(int i, Collection<? extends Integer> collection)
	{
		int size = size();
		for(Integer o : collection)
		{
			add(i++, o);
		}
		
		return size != size();
	}
	
	public Integer get(int i)
	{
		return underlying.getItemT(i).intValue();
	}

	public Integer set(int i, Integer t)
	{
		// The old value is read first so it can be returned after the overwrite.
		Integer t2 = get(i);
		 underlying.setItemT(i, t);
		 return t2;
	}
	
	public void add(int i, Integer t)
	{
		underlying.insertItem(i, t);
	}

	public Integer remove(int i)
	{
		Integer t = get(i);
		 underlying.removeAt(i);
		 return t;
	}

	public int indexOf(Object o)
	{
		return underlying.indexOf(Int32.toInt(o));
	}

	public int lastIndexOf(Object o)
	{
		int val = Int32.toInt(o);
		// Scans from the end so the highest matching index is found first; -1 means no match.
		for(int i = underlying.getCount()-1; i >= 0; --i)
		{
			if(underlying.getItemT(i).intValue() == val)
				return i;
		}

		return -1;
	}

	public ListIterator<Integer> listIterator()
	{
		return new ResolvingListIterator(underlying, Int32.Resolver.getResolver());
	}

	public ListIterator<Integer> listIterator(int index)
	{
		return new ResolvingListIterator(underlying, Int32.Resolver.getResolver(), index);
	}

	/**
	 * Returns an independent copy of items start through end-1, so later changes to either list do
	 * not affect the other.
	 */
	public List<Integer> subList(int start, int end)
	{
		ArrayList<Integer> list = new ArrayList<Integer>();
		
		for(int i = start; i < end; ++i)
		{
			list.add(get(i));
		}
		
		return list;
	}
	//End List<Integer> (API) overrides
	
}
