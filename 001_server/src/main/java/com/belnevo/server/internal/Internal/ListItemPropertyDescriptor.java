/*
 * Exposes one element of a list as a property descriptor whose display name is the element's index
 * in brackets and whose component and item type both come from the element's runtime type. The
 * constructor subscribes this descriptor to value-changed notifications of each property the type
 * descriptor helper reports for the item. Any of those notifications is relayed through
 * onValueChanged and sets a changed flag that isChanged reports; nothing shown clears that flag
 * except copying another descriptor's state.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BooleanAttribute;
import com.belnevo.sfxnet.internal.TypeDescriptorHelper;

public class ListItemPropertyDescriptor extends PropertyDescriptor
{

  private int m_index = 0;
  private Object item = null;
  private boolean changed = false;

  public ListItemPropertyDescriptor( Object item, int index )
  {
    // The item's ToString becomes the base name, so a null item fails here before any field is
    // assigned.
    super( item.ToString(), null );
    m_index = index;
    this.item = item;
    
    IEnumerable properties = TypeDescriptorHelper.getProperties( this.item );
    
    IEnumerator isv = properties.getEnumerator();
    while ( isv.moveNext() )
    {
      PropertyDescriptor property = (PropertyDescriptor)isv.getCurrent();
      
      // Subscriptions are made once, for the item given to the constructor; a later setItem does
      // not move them to the new item.
      property.addValueChanged( this.item, new EventHandler( this, "OnItemPropertyChanged" ) );  
    }
  }

  public Type getComponentType()
  {
    return item.GetType();
  }

  public TypeConverter getConverter()
  {
    TypeConverter converter = TypeDescriptorHelper.getConverter( getItemType() );
    return converter;
  }

  public String getDisplayName()
  {
    // Invariant culture keeps the digits locale-independent; index 3 yields "[3]".
    return com.belnevo.sfxnet.System.String.format( CultureInfo.getInvariantCulture(), "[{0}]",
        new Object[] { Int32.box( m_index ) } );
  }

  public boolean isReadOnlyItem()
  {
    return false;
  }

  public Type getItemType()
  {
    return item.GetType();
  }


  public boolean canResetItemValue( Object arg0 )
  {
    return false;
  }

  @Override
  protected void addListAttributes( IList collection )
  {
    super.addListAttributes( collection );
    // Base attributes are added first, so this BooleanAttribute always follows them in the list.
    collection.add( new BooleanAttribute( true ) );
  }


  @Override
  public Object getComponent( Object arg0 )
  {
    return item;
  }

  // Bound by name through the EventHandler, so it has to stay public under this name.
  public void OnItemPropertyChanged( Object sender, EventArgs e )
  {
    // The stored item, not the sender, is passed as the component, with empty event args, before
    // the flag is set.
    onValueChanged( item, EventArgs.Empty );
    changed = true;
  }


  public void resetItemValue( Object component )
  {
  }

  /**
   * Only the item is replaced; the component argument is ignored, and getComponent,
   * getComponentType and getItemType follow the new item.
   */
  public void setItem( Object component, Object item )
  {
    this.item = item;
  }

  /**
   * The component argument is ignored; the flag belongs to the descriptor as a whole.
   */
  public boolean isChanged( Object component )
  {
    return changed;
  }


  @Override
  public Object _shallowCopyFrom( Object i )
  {
    // Base state is copied first, then index, item reference and changed flag, so both descriptors
    // share the same item object.
    super._shallowCopyFrom( (ListItemPropertyDescriptor)i );

    m_index = ( (ListItemPropertyDescriptor)i ).m_index;
    item = ( (ListItemPropertyDescriptor)i ).item;
    changed = ( (ListItemPropertyDescriptor)i ).changed;

    return this;
  }

  public static Assembly GetAssembly() 
  { 
    return new BelneVo_WebForms_Base_8(); 
  }

}
