/*
 * Describes one context-menu entry as twenty public fields covering text, images, a right-hand
 * image strip with its width, height and mode, selection and check flags, and execution settings.
 * The constructor changes only rightImageMode; every other field starts at false, zero or null,
 * including visible. ContextMenuItems groups an array of these under a title.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ContextMenuItem extends Object
{
  public boolean afterSeparator = false;
  public String alternateText = null;
  public boolean closeOnClick = false;
  public int executionMethod = 0;
  public boolean forceList = false;
  public String handlerTypeName = null;
  public int id = 0;
  public String imageID = null;
  public String imageUrl = null;
  public boolean isChecked = false;
  public boolean isTitle = false;
  public String menuHTML = null;
  public int rightImageHeight = 0;
  public int rightImageMode = 0;
  public String rightImageStripUrl = null;
  public int rightImageWidth = 0;
  public boolean selected = false;
  public boolean serverAction = false;
  public String text = null;
  /**
   * visible starts false here, unlike CommandUpdate, whose constructor sets it true, so an item
   * stays not visible unless a caller sets the flag.
   */
  public boolean visible = false;

  /**
   * rightImageMode is the one field given a non-zero start, 2; a shallow copy overwrites it with
   * the source's value.
   */
  public ContextMenuItem()
  {
    this.rightImageMode = 2;
  }

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ContextMenuItem)$source);
    this.afterSeparator = ((ContextMenuItem)$source).afterSeparator;
    this.alternateText = ((ContextMenuItem)$source).alternateText;
    this.closeOnClick = ((ContextMenuItem)$source).closeOnClick;
    this.executionMethod = ((ContextMenuItem)$source).executionMethod;
    this.forceList = ((ContextMenuItem)$source).forceList;
    this.handlerTypeName = ((ContextMenuItem)$source).handlerTypeName;
    this.id = ((ContextMenuItem)$source).id;
    this.imageID = ((ContextMenuItem)$source).imageID;
    this.imageUrl = ((ContextMenuItem)$source).imageUrl;
    this.isChecked = ((ContextMenuItem)$source).isChecked;
    this.isTitle = ((ContextMenuItem)$source).isTitle;
    this.menuHTML = ((ContextMenuItem)$source).menuHTML;
    this.rightImageHeight = ((ContextMenuItem)$source).rightImageHeight;
    this.rightImageMode = ((ContextMenuItem)$source).rightImageMode;
    this.rightImageStripUrl = ((ContextMenuItem)$source).rightImageStripUrl;
    this.rightImageWidth = ((ContextMenuItem)$source).rightImageWidth;
    this.selected = ((ContextMenuItem)$source).selected;
    this.serverAction = ((ContextMenuItem)$source).serverAction;
    this.text = ((ContextMenuItem)$source).text;
    this.visible = ((ContextMenuItem)$source).visible;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
