/*
 * Wraps the traceable collection so each structural change is reported to one combined
 * ListChangedHandler. The insert, remove, set and clear hooks first let the base collection do the
 * work and then raise a ListChangedArgs carrying a numeric kind and an index: 1 for insert, 2 for
 * remove, 4 for set, and 0 with index -1 for clear. Handlers are attached and detached through
 * compare-exchange retry loops on the shared handler field. replaceAt raises the public replacing
 * flag around a remove followed by an insert, so that code reading the flag during those two
 * notifications can tell them apart from separate edits.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AtomicHelper;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.ListChangedArgs;
import com.belnevo.sfxnet.internal.ListChangedHandler;

public class MonitoredCollection<T> extends TraceableCollection<T> implements IIndexableEnumerable_1<T>, IEnumerable<T>,
    com.belnevo.sfxnet.System.Collections.IEnumerable
{

  private ListChangedHandler changedHandler = null;
  public boolean replacing = false;

  @Override
  public T getItem( int index )
  {
    // Unchecked cast of the base item; a wrongly typed element surfaces only where the caller uses
    // it.
    return (T)super.getItem( index );
  }

  public void replaceAt( int index, T value )
  {
    // The flag is reset only after both steps finish, so an exception from removeAt or insert
    // leaves it true.
    replacing = true;
    super.removeAt( index );
    super.insert( index, value );
    replacing = false;
  }

  public void addAll( IEnumerable<T> source )
  {
    IEnumerator<T> i = source.getTypedEnumerator();
    while ( i.moveNext() )
    {
      // Elements are added one by one in the source's enumeration order.
      super.add( i.getTypedCurrent() );
    }
  }

  @Override
  protected void clearItems()
  {
    super.clearItems();
    // Raised after the base has emptied the list; -1 is used because no single index applies.
    raiseChanged( new ListChangedArgs( 0, -1 ) );
  }

  @Override
  protected void insertItem( int index, T item )
  {
    super.insertItem( index, item );
    raiseChanged( new ListChangedArgs( 1, index ) );
  }

  protected void raiseChanged( ListChangedArgs e )
  {
    if ( changedHandler != null )
    {
      // The handler is invoked with this collection and the args; with no handler attached the
      // change goes unreported.
      changedHandler.Invoke( new Object[] { this, e } );
    }
  }

  @Override
  protected void removeItem( int index )
  {
    getItem( index );

    super.removeItem( index );

    // Reported after removal, with the index the removed item held.
    raiseChanged( new ListChangedArgs( 2, index ) );
  }

  @Override
  protected void setItem( int index, T item )
  {
    super.setItem( index, item );

    raiseChanged( new ListChangedArgs( 4, index ) );
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object i )
  {
    super._shallowCopyFrom( (MonitoredCollection)i );
    // The handler reference is shared, so listeners of the source also receive the copy's change
    // notifications.
    changedHandler = ( (MonitoredCollection)i ).changedHandler;
    replacing = ( (MonitoredCollection)i ).replacing;
    return this;
  }

  public static < T > Assembly GetAssembly() 
  { 
    return new BelneVo_WebForms_Base_8(); 
  }

  // Lock-free update: retry until the handler field was not changed concurrently.
  public void addHandler( ListChangedHandler value )
  {
    ListChangedHandler dlg1;
    ListChangedHandler dlg2 = changedHandler;

    do
    {
      dlg1 = dlg2;
      // The combined handler is built from the snapshot dlg1, not from a fresh read of the field.
      ListChangedHandler dlg3 = (ListChangedHandler)DelegateHelper.Combine( dlg1, value );

      AtomicHelper.ExchangeState pc = new AtomicHelper.ExchangeState( changedHandler, dlg3, dlg1 );
      // Returns the value found before the exchange; it equals dlg1 only if no other update
      // intervened.
      dlg2 = (ListChangedHandler)AtomicHelper.compareExchange( pc );
      // The field is written back from the exchange state, which holds whatever the
      // compare-exchange left there.
      changedHandler = (ListChangedHandler)pc.location;

    } while ( dlg2 != dlg1 );
  }

  public void removeHandler( ListChangedHandler value )
  {
    ListChangedHandler dlg1;
    ListChangedHandler dlg2 = changedHandler;
    do
    {
      dlg1 = dlg2;
      ListChangedHandler dlg3 = (ListChangedHandler)DelegateHelper.Remove( dlg1, value );
      AtomicHelper.ExchangeState pc = new AtomicHelper.ExchangeState( changedHandler, dlg3, dlg1 );
      dlg2 = (ListChangedHandler)AtomicHelper.compareExchange( pc );
      // If another thread changed the field, dlg2 holds the newer value and the loop retries
      // removal from it.
      changedHandler = (ListChangedHandler)pc.location;
    } while ( dlg2 != dlg1 );
  }

}
