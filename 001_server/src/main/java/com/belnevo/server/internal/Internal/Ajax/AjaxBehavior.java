/*
 * Base for client behaviors that are written into HTML as one attribute value. The enumerable
 * Render joins each non-null behavior as its formatted namespace name, followed by a hash and its
 * serialized fields when those are non-empty, with items split by a three-character separator. The
 * writer overloads place that text into an attribute. The hot-spot overload first emits the
 * behaviors and then the command attributes, which it either takes from the hot spot or builds
 * from the hot spot's href, index, updates and title.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.CommandAttributes;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IContextWithUpdates;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.Serializer;

public abstract class AjaxBehavior extends Object
{
  protected AjaxBehavior() {}

  /**
   * Format string whose {0} slot receives the runtime type name in Render; subclasses may override
   * it to use another prefix.
   */
  protected String getNamespace()
  {
    return "BelneVo.Ajax.{0}";
  }

  private static final String behaviorAttribute = "sfx_ebt";
  private static final String hashSeparator = "#";
  private static final String itemSeparator = "|#|";

  public static String Render(IEnumerable<AjaxBehavior> behaviors)
  {
    Serializer serializer = new Serializer();
    CharBuffer sb = new CharBuffer();
    int index = 0;
    try
    {
      for (IEnumerator<AjaxBehavior> enumerator=behaviors.getEnumerator(); enumerator.moveNext();)
      {
        AjaxBehavior item = (AjaxBehavior)enumerator.getCurrent();
        if (item != null)
        {
          // The separator is added only after an item has been written, so skipped null entries
          // never double it; for example, [B1, null, B2] yields name1#v1|#|name2#v2.
          if (index > 0)
            sb.append(itemSeparator);
          sb.append(com.belnevo.sfxnet.System.String.format(item.getNamespace(), new Object[]{com.belnevo.sfxnet.System.String.box(item.GetType().getName())}));
          String value = serializer.serialize(item);
          // An empty serialization leaves just the formatted name, with no hash after it.
          if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(value))
          {
            sb.append(hashSeparator);
            sb.append(value);
          }
          index++;
        }
      }
    }
    finally
    {

    }
    return sb.ToString();
  }

  /**
   * Writes nothing when behaviors is null, empty or holds only nulls, because the joined text is
   * then empty and no attribute is emitted.
   */
  public static void Render(HtmlTextWriter writer, IEnumerable<AjaxBehavior> behaviors)
  {
    if (behaviors != null)
    {
      String baString = Render(behaviors);
      if (com.belnevo.sfxnet.System.String.length(baString) > 0)
        writer.writeAttribute(behaviorAttribute, baString, true);
    }
  }

  /**
   * hotSpot must be non-null whenever it supplies no command attributes of its own, since its
   * href, index and title are then read.
   */
  public static void Render(HtmlTextWriter writer, IHotSpot hotSpot, boolean renderUpdates, boolean renderToolTip)
  {
    IHotSpotWithBehavior hsb = hotSpot instanceof IHotSpotWithBehavior ? (IHotSpotWithBehavior)hotSpot:null;
    CommandAttributes a = null;
    if (hsb != null)
    {
      AjaxBehavior[] ba = hsb.getBehaviors();
      if (ba != null)
        AjaxBehavior.Render(writer, (IEnumerable)Array.asEnumerable(ba));
      // Attributes supplied by the hot spot are used unchanged, so renderUpdates and renderToolTip
      // have no effect on them.
      a = hsb.getCommandAttributes();
    }
    if (a == null)
    {
      a = new CommandAttributes();
      a.setCommandName(hotSpot.getHref());
      ICommandContext.ContextTitle ctx = new ICommandContext.ContextTitle(null);
      // The index returned by indexOf for a fresh ContextTitle becomes the command id.
      int cmd = hotSpot.indexOf(ctx);
      String ctxTitle = ctx.title;
      a.setCommandId(cmd);
      if (renderUpdates)
      {
        IContextWithUpdates update = hotSpot instanceof IContextWithUpdates ? ((IContextWithUpdates)hotSpot):null;
        if (update != null)
          a.setCommandUpdates(update.getCommandUpdates());
      }
      if (renderToolTip)
      {
        a.setToolTip(hotSpot.getTitle());
        // A null title becomes an empty tooltip, while the exact marker __UseDefault__ becomes
        // null; any other title is kept as given.
        if (a.getToolTip() == null)
          a.setToolTip("");
        else if (com.belnevo.sfxnet.System.String.areEqual(a.getToolTip(), "__UseDefault__"))
          a.setToolTip(null);
      }
    }
    a.renderAttributes(writer);
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
