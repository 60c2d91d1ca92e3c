/*
 * Turns commands and their context menu entries into ContextMenuItem data for the client, either
 * as a full item list (buildMenuItems) or as a response that gives the display order plus only the
 * items to resend (buildActionResponse). A separator command is expanded into its child entries
 * through buildContextMenu, and each entry is converted by createMenuItem; any other command
 * becomes a single entry through createCommandMenuItem. An entry with a non-empty control type
 * name gets a ContextMenuHost built for it, rendered into an HTML string by renderToHtml and
 * carried in the item's menuHTML. The instance side is a command UI that reports itself inactive,
 * a fixed 16 by 16 size and a lazily fetched default font.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.CommandUpdate;
import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuItem;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuItems;
import com.belnevo.server.internal.Internal.Ajax.MenuItemActionResponseData;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.ICommandUI;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.IContextWithUpdates;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.TextWriterAdapter;
import com.belnevo.sfxnet.internal.WebControl;

public final class CommandMenus
    extends com.belnevo.sfxnet.System.Object
    implements ICommandUI
{
    /**
     * The result is constant and depends on no state.
     */
    public final boolean isActive()
    {
        return false;
    }

    /**
     * A new Size is built on each call, so callers may change the returned value without affecting
     * later calls.
     */
    public final Size getPreferredSize()
    {
        return new Size(16, 16);
    }

    /**
     * Cache for getTextFont; it stays null until the first call.
     */
    private Font font = null;

    /**
     * The first call fetches ComponentBase.getDefaultFont and stores it, and later calls return
     * that same instance. If the default is null, the fetch is repeated on the next call.
     */
    public final Font getTextFont()
    {
        if (font == null)
            font = ComponentBase.getDefaultFont();

        return font;
    }

    /**
     * sortedItemIDs lists item ids in display order. replacedItems holds only the items to resend,
     * keyed by id as a decimal string, e.g. 42 becomes "42". A null knownCommands resends every
     * item in both branches below.
     */
    public static MenuItemActionResponseData buildActionResponse(
            com.belnevo.sfxnet.System.Object sender,
            ICommand command,
            ICommandContext context,
            ICollection<Integer> knownCommands)
    {
        MenuItemActionResponseData actionResponse = new MenuItemActionResponseData();
        actionResponse.replacedItems = new Dictionary<String, ContextMenuItem>();
        // When forceLoad is set, the knownCommands lookups below are skipped, so contains is never
        // called on a null collection.
        boolean forceLoad = (knownCommands == null);

        if (command.isSeparator())
        {
            IList<IContextMenuItem> menuItems = new List<IContextMenuItem>();
            command.buildContextMenu(command.getCommands(), menuItems, context);
            // sortedItemIDs takes every built entry's id, including entries that are not resent
            // and entries that createMenuItem turns into null, so the full order always reaches
            // the client.
            actionResponse.sortedItemIDs = new int[menuItems.getCount()];

            for (int i = 0; i < menuItems.getCount(); i++)
            {
                IContextMenuItem item = menuItems.getItem(i);
                actionResponse.sortedItemIDs[i] = item.getID();

                // An item is rebuilt when knownCommands is null or contains its id.
                if (forceLoad || knownCommands.contains(item.getID()))
                {
                    // For example, with child ids 3 and 7 and knownCommands {7}, sortedItemIDs
                    // becomes [3, 7] and only "7" is put in replacedItems.
                    ContextMenuItem menuItem = createMenuItem(sender, item, context);

                    // createMenuItem returns null for a hidden entry or when its hosted control
                    // does not contain the context; such an entry is left out of replacedItems,
                    // although its id stays in sortedItemIDs.
                    if (menuItem != null)
                        actionResponse.replacedItems.add(Int32.box(menuItem.id).ToString(), menuItem);
                }
            }
        }
        else
        {
            IList<ContextMenuItem> menuItems = new List<ContextMenuItem>();

            // The single entry is checked against knownCommands by its own id. A null entry
            // (hidden, or rejected by its hosted control) is never added.
            ContextMenuItem menuItem = createCommandMenuItem(sender, command, context);
            if (menuItem != null && (forceLoad || knownCommands.contains(menuItem.id)))
                actionResponse.replacedItems.add(Int32.box(menuItem.id).ToString(), menuItem);

            // The command id is listed even when its entry was dropped or not resent.
            actionResponse.sortedItemIDs = new int[] { command.getID() };
        }

        return actionResponse;
    }

    /**
     * build() loads and configures the command's control, so the command must carry a control type
     * name for that lookup to succeed. The owner is context, and executeContext becomes the host's
     * anchor context.
     */
    public static ContextMenuHost createMenuControl(
            com.belnevo.sfxnet.System.Object context,
            ICommand command,
            ICommandContext executeContext)
    {
        ContextMenuHost host = new ContextMenuHost(context);
        host.setCommand(command);
        host.setContext((com.belnevo.sfxnet.System.Object)executeContext);
        host.build();
        return host;
    }

    /**
     * Unlike buildActionResponse, no knownCommands filter applies here: every visible entry is
     * built. Null entries are dropped, so a non-separator command gives zero or one item.
     */
    public static ContextMenuItems buildMenuItems(
            com.belnevo.sfxnet.System.Object context,
            ICommand command,
            ICommandContext executeContext)
    {
        List<ContextMenuItem> menuItems = null;
        ContextMenuItems result = null;

        if (command.isSeparator())
        {
            IList<IContextMenuItem> tempItems = new List<IContextMenuItem>();
            command.buildContextMenu(command.getCommands(), tempItems, executeContext);
            result = createMenuItems(tempItems, context, executeContext);
        }
        else
        {
            menuItems = new List<ContextMenuItem>();
            ContextMenuItem menuItem = createCommandMenuItem(context, command, executeContext);

            if (menuItem != null)
                menuItems.add(menuItem);

            result = new ContextMenuItems();
            result.items = (ContextMenuItem[])menuItems.toArray();
        }

        return result;
    }

    /**
     * A null command yields a placeholder item with id -1. Otherwise visibility starts as visible
     * and enabled, and a matching command update in the context replaces both visibility and
     * checked state. For example, a disabled command 12 is still shown when the updates hold "12"
     * with visible set. Returns null for a hidden command.
     */
    private static ContextMenuItem createCommandMenuItem(
            com.belnevo.sfxnet.System.Object sender,
            ICommand command,
            ICommandContext executeContext)
    {
        ContextMenuItem result = null;

        if (command == null)
        {
            result = new ContextMenuItem();
            result.id = -1;
        }
        else
        {
            boolean isChecked = command.getChecked();
            boolean isNewVisible = command.isVisible() && command.isEnabled();

            ContextCommandUpdates updates = null;

            // Only a context that implements IContextWithUpdates can supply updates; for any other
            // context, the command's own state is used.
            IContextWithUpdates withUpdates = executeContext instanceof IContextWithUpdates ? (IContextWithUpdates)executeContext : null;

            if (withUpdates != null)
                updates = withUpdates.getCommandUpdates();

            if (updates != null)
            {
                // Updates are keyed by the command id as a decimal string, the same form used for
                // replacedItems.
                if (updates.updates.containsKey(Int32.box(command.getID()).ToString()))
                {
                    CommandUpdate update = (CommandUpdate)updates.updates.get(Int32.box(command.getID()).ToString());
                    isNewVisible = update.visible;
                    isChecked = update.isChecked;
                }
            }

            if (isNewVisible)
            {
                String controlHTML = null;

                // A non-empty control type name means the item embeds a hosted control instead of
                // acting as a plain command.
                boolean isMenuItem = !com.belnevo.sfxnet.System.String.isNullOrEmpty(command.getControlTypeName());

                if (isMenuItem)
                {
                    ContextMenuHost host = createMenuControl(sender, command, executeContext);
                    // If the hosted control does not contain the execute context, the whole item
                    // is dropped by returning null.
                    if (!host.getMenuControl().contains((com.belnevo.sfxnet.System.Object)executeContext))
                        return null;

                    controlHTML = renderToHtml(host);
                }

                result = new ContextMenuItem();
                result.id = command.getID();
                result.imageID = command.getImageKey();
                result.text = command.getText();
                result.alternateText = command.getAlternateText();
                result.isChecked = isChecked;
                result.visible = isNewVisible;
                // Plain commands close the menu on click, are marked afterSeparator and trigger a
                // server action; items with a hosted control get false for all three.
                result.closeOnClick = !isMenuItem;
                result.afterSeparator = !isMenuItem;
                result.menuHTML = controlHTML;
                result.serverAction = !isMenuItem;
            }
        }

        return result;
    }

    /**
     * Same placeholder rule as createCommandMenuItem (a null item gives id -1), but visibility
     * comes from the item alone: no context updates are consulted here.
     */
    private static ContextMenuItem createMenuItem(
            com.belnevo.sfxnet.System.Object context,
            IContextMenuItem item,
            ICommandContext executeContext)
    {
        ContextMenuItem result = null;

        if (item == null)
        {
            result = new ContextMenuItem();
            result.id = -1;
        }
        else
        {
            boolean isChecked = item.getChecked();
            boolean isNewVisible = item.isVisible();

            if (isNewVisible)
            {
                String controlHTML = null;

                boolean isMenuItem = !com.belnevo.sfxnet.System.String.isNullOrEmpty(item.getControlTypeName());

                if (isMenuItem)
                {
                    // create loads the control for this item's type, sets the item's command id on
                    // it and configures it before the containment check.
                    ContextMenuHost host = ContextMenuHost.create(context, item, executeContext);
                    if (!host.getMenuControl().contains((com.belnevo.sfxnet.System.Object)executeContext))
                        return null;

                    controlHTML = renderToHtml(host);
                }

                String handlerTypeName = null;

                // handlerTypeName stays null when the item reports no item type.
                if (item.getItemType() != null)
                    handlerTypeName = item.getItemType().getFullName();

                String imageID = item.getImageKey();
                // An image key of "-1" is sent as an empty image id.
                if (com.belnevo.sfxnet.System.String.areEqual(imageID, "-1"))
                    imageID = "";

                result = new ContextMenuItem();
                result.id = item.getID();
                result.imageID = imageID;
                // Each assignment pairs a client field with the item getter shown; the names
                // differ, so both sides must be checked together when either one changes.
                result.imageUrl = item.getShortcut();
                result.rightImageMode = item.getWidth();
                result.rightImageStripUrl = item.getHref();
                result.rightImageWidth = item.getSize().getWidth();
                result.rightImageHeight = item.getSize().getHeight();
                result.text = item.getText();
                result.alternateText = item.getAlternateText();
                result.isChecked = isChecked;
                result.visible = isNewVisible;
                // closeOnClick needs both conditions: no hosted control and isDisabled returning
                // true.
                result.closeOnClick = !isMenuItem && item.isDisabled();
                result.afterSeparator = item.isHidden();
                result.menuHTML = controlHTML;
                // serverAction is true for a plain item with a non-zero sort order, or whenever
                // isSubMenuOpen is true. For example, sort order 0 with no open submenu gives
                // false; the same sort order is also sent as executionMethod.
                result.serverAction = (!isMenuItem && item.getSortOrder() != 0) || item.isSubMenuOpen();
                result.handlerTypeName = handlerTypeName;
                result.executionMethod = item.getSortOrder();
                result.forceList = item.isCheckable();
                result.isTitle = item.isHovered();
            }
        }

        return result;
    }

    /**
     * Converts the entries in enumeration order and drops those that createMenuItem returns as
     * null, so the result may be shorter than items.
     */
    private static ContextMenuItems createMenuItems(
            IList<IContextMenuItem> items,
            com.belnevo.sfxnet.System.Object context,
            ICommandContext executeContext)
    {
        List<ContextMenuItem> menuItems = new List<ContextMenuItem>();

        IEnumerator enumerator = ((IEnumerable)items).getTypedEnumerator();
        while (enumerator.moveNext())
        {
            ContextMenuItem i = createMenuItem(context, (IContextMenuItem)enumerator.getTypedCurrent(), executeContext);

            if (i != null)
                menuItems.add(i);
        }

        ContextMenuItems cmi = new ContextMenuItems();
        cmi.items = (ContextMenuItem[])menuItems.toArray();
        return cmi;
    }

    /**
     * Renders into an in-memory character buffer rather than the response, and returns the markup
     * as a string for menuHTML.
     */
    private static String renderToHtml(WebControl control)
    {
        CharBuffer textBuffer = new CharBuffer();
        TextWriterAdapter writer = new TextWriterAdapter(textBuffer);
        control.render(new HtmlTextWriter(writer));
        return textBuffer.ToString();
    }

    public CommandMenus()
    {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __p)
    {
        // The copy shares the cached font instance with the source.
        super._shallowCopyFrom((CommandMenus)__p);
        font = ((CommandMenus)__p).font;
        return this;
    }

    public static Assembly GetAssembly()
    {
        // A new assembly descriptor object is returned on each call.
        return new BelneVo_WebForms_Base_8();
    }
}
