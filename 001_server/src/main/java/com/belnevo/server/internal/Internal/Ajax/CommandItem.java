/*
 * Describes one command entry through private fields reached by lower-case get and set pairs, plus
 * a public custom template field. The constructor sets the non-zero defaults before any other
 * setter call, and ToString gives a short id-and-text label. ActionBarBehavior and CommandList
 * hold arrays of these, and the shallow copy moves every field, custom included, from another
 * item.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.CustomItemTemplate;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CommandItem extends Object
{
  private int command = 0;
  private boolean enabled = false;
  private int executionMethod = 0;
  private int fixedMenuSize = 0;
  private boolean hasMenuSubItems = false;
  private int id = 0;
  private String image = null;
  private boolean isChecked = false;
  private boolean isSpecial = false;
  private boolean isTitle = false;
  /**
   * Held by reference, so an item and any shallow copy of it point at the same MenuInfo.
   */
  private MenuInfo menuInfo = null;
  private String script = null;
  private int selectedItemIndex = 0;
  private String text = null;
  /**
   * Unlike the other members, this is a public field with no accessor, so callers read and write
   * it directly; it is still included in the shallow copy.
   */
  public CustomItemTemplate custom = null;

  /**
   * Routes the defaults through the setters, so enabled starts true, id, selectedItemIndex and
   * fixedMenuSize start at -1 and executionMethod at 3; command and the remaining flags keep
   * Java's zero and false defaults.
   */
  public CommandItem()
  {
    setenabled(true);
    setid(-1);
    setexecutionMethod(3);
    setselectedItemIndex(-1);
    setfixedMenuSize(-1);
  }

  public int getcommand()
  {
    return this.command;
  }

  public void setcommand(int $value)
  {
    this.command = $value;
  }

  public boolean getenabled()
  {
    return this.enabled;
  }

  public void setenabled(boolean $value)
  {
    this.enabled = $value;
  }

  public int getexecutionMethod()
  {
    return this.executionMethod;
  }

  public void setexecutionMethod(int $value)
  {
    this.executionMethod = $value;
  }

  public int getfixedMenuSize()
  {
    return this.fixedMenuSize;
  }

  public void setfixedMenuSize(int $value)
  {
    this.fixedMenuSize = $value;
  }

  public boolean gethasMenuSubItems()
  {
    return this.hasMenuSubItems;
  }

  public void sethasMenuSubItems(boolean $value)
  {
    this.hasMenuSubItems = $value;
  }

  public int getid()
  {
    return this.id;
  }

  public void setid(int $value)
  {
    this.id = $value;
  }

  public String getimage()
  {
    return this.image;
  }

  public void setimage(String $value)
  {
    this.image = $value;
  }

  public boolean getisChecked()
  {
    return this.isChecked;
  }

  public void setisChecked(boolean $value)
  {
    this.isChecked = $value;
  }

  public boolean getisSpecial()
  {
    return this.isSpecial;
  }

  public void setisSpecial(boolean $value)
  {
    this.isSpecial = $value;
  }

  public boolean getisTitle()
  {
    return this.isTitle;
  }

  public void setisTitle(boolean $value)
  {
    this.isTitle = $value;
  }

  public MenuInfo getmenuInfo()
  {
    return this.menuInfo;
  }

  public void setmenuInfo(MenuInfo $value)
  {
    this.menuInfo = $value;
  }

  public String getscript()
  {
    return this.script;
  }

  public void setscript(String $value)
  {
    this.script = $value;
  }

  public int getselectedItemIndex()
  {
    return this.selectedItemIndex;
  }

  public void setselectedItemIndex(int $value)
  {
    this.selectedItemIndex = $value;
  }

  public String gettext()
  {
    return this.text;
  }

  public void settext(String $value)
  {
    this.text = $value;
  }

  /**
   * Joins id, a spaced dash and text; for id 7 and text Save, the result is 7 - Save.
   */
  public String ToString()
  {
    return com.belnevo.sfxnet.System.String.concat(Int32.box(getid()), com.belnevo.sfxnet.System.String.box(" - "), com.belnevo.sfxnet.System.String.box(gettext()));
  }

  /**
   * Casts the source to CommandItem and assigns fields directly, bypassing the setters; the
   * menuInfo, custom and string references are shared rather than duplicated.
   */
  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((CommandItem)$source);
    this.command = ((CommandItem)$source).command;
    this.enabled = ((CommandItem)$source).enabled;
    this.executionMethod = ((CommandItem)$source).executionMethod;
    this.fixedMenuSize = ((CommandItem)$source).fixedMenuSize;
    this.hasMenuSubItems = ((CommandItem)$source).hasMenuSubItems;
    this.id = ((CommandItem)$source).id;
    this.image = ((CommandItem)$source).image;
    this.isChecked = ((CommandItem)$source).isChecked;
    this.isSpecial = ((CommandItem)$source).isSpecial;
    this.isTitle = ((CommandItem)$source).isTitle;
    this.menuInfo = ((CommandItem)$source).menuInfo;
    this.script = ((CommandItem)$source).script;
    this.selectedItemIndex = ((CommandItem)$source).selectedItemIndex;
    this.text = ((CommandItem)$source).text;
    this.custom = ((CommandItem)$source).custom;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
