/*
 * Keeps values in list order, as the monitored collection does, plus a dictionary index from each
 * value's key, where the key is extracted by the subclass's getKey. Each of the insert, remove,
 * set and clear hooks updates the dictionary before calling the collection's hook, so the index is
 * already current when change listeners are notified. getValueByKey and contains consult the index
 * instead of scanning the list.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EqualityComparer;
import com.belnevo.sfxnet.internal.IEqualityComparer;
import com.belnevo.sfxnet.internal.Lookup;

public abstract class OrderedDictionary<TKey, TValue> extends MonitoredCollection<TValue>
{

  private Dictionary<TKey,TValue> dictionary = null;

  public OrderedDictionary()
  {
    dictionary = new Dictionary<TKey,TValue>();
  }

  public OrderedDictionary( IEqualityComparer<TKey> comparer )
  {
    dictionary = new Dictionary<TKey,TValue>( comparer );
  }

  protected abstract TKey getKey( TValue value );
  
  public TValue getValueByKey( TKey key )
  {
    // The holder carries the key in and the found value out; tryGetValue's result says whether the
    // key exists.
    Lookup.DepthHolder depth = new Lookup.DepthHolder( key, null );

    boolean containsKey = dictionary.tryGetValue( depth );

    TValue value = (TValue)depth.value;

    // Returns null for a missing key, which looks the same as a key stored with a null value.
    return containsKey ? value : null;
  }

  @Override
  protected void clearItems()
  {
    dictionary.Clear();
    super.clearItems();
  }

  @Override
  public boolean contains( TValue item )
  {
    boolean containsKey = false;

    if ( item != null )
    {
      Lookup.DepthHolder depth = new Lookup.DepthHolder( getKey( item ), null );

      containsKey = dictionary.tryGetValue( depth );

      TValue value = (TValue)depth.value;

      if ( containsKey )
      {
        // A value stored under the same key still counts only if it equals the item under the
        // default comparer.
        return EqualityComparer.getDefault().areEqual( item, value );
      }
    }
    else
    {
      // Null items skip getKey and fall back to the base collection's search.
      return super.contains( item );
    }
    
    return false;
  }

  @Override
  protected void insertItem( int index, TValue item )
  {
    dictionary.put( getKey( item ), item );

    super.insertItem( index, item );
  }

  @Override
  protected void removeItem( int index )
  {
    // The item is read before removal because its key is needed to drop the index entry.
    TValue item = (TValue)getItems().getItem( index );

    TKey key = getKey( item );

    dictionary.remove( key );

    super.removeItem( index );
  }

  @Override
  protected void setItem( int index, TValue item )
  {
    TValue oldItem = (TValue)getItems().getItem( index );
    
    // A null slot has no key to remove, so only the new item's key is added.
    if ( oldItem != null )
    {

      TKey oldKey = getKey( oldItem );

      dictionary.remove( oldKey );
    }

    TKey key = getKey( item );

    dictionary.put( key, item );

        super.setItem( index, item );
  }

  /**
   * Changes only the index; list order is untouched and no change notification is raised.
   */
  protected void rekey ( TKey oldKey, TKey newKey )
  {
    TValue value = dictionary.get( oldKey );
    dictionary.remove( oldKey );
    dictionary.put( newKey, value );
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object i )
  {
    super._shallowCopyFrom( (OrderedDictionary)i );
   
    // The dictionary object is shared with the source, so index changes through either instance
    // affect both.
    dictionary = ( (OrderedDictionary)i ).dictionary;

    return this;
  }

  public static Assembly GetAssembly() 
  { 
    return new BelneVo_WebForms_Base_8(); 
  }
}
