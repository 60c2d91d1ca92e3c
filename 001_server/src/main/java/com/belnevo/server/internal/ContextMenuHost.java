/*
 * A web control that hosts one menu control, creates it by reflection from a control type name,
 * and attaches it under an inner container. There are two ways to fill it: create(owner, item,
 * context) for a context menu item, or setCommand and setContext followed by build() for a
 * command. Both first load the type into menuControls and then let configureControl make that
 * instance the current menuControl, anchor it to the context and add it to the children. Resolved
 * assemblies are kept in a static cache shared by every host. The static renderControl and
 * renderChildren walk a control tree and write each control's client script.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.IMenuControl;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.ControlCollection;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.Activator;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.CurrentDomain;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.WebControl;

public class ContextMenuHost
    extends SeparatorRenderer
{
    private com.belnevo.sfxnet.System.Object context = null;

    private String title = null;

    private static final int MAX_ITEMS = 20;

    private ICommand command = null;

    /**
     * Inner container added as the host's own child. getControls is overridden to return this
     * container's children, so every control added through getControls lands inside it.
     */
    private ControlContainer controls = null;

    /**
     * Set to -1 by the constructor; it is otherwise only read and written through the accessors.
     */
    private int state = 0;

    private IMenuControl menuControl = null;

    private com.belnevo.sfxnet.System.Object owner = null;

    /**
     * One menu control per control type name, so loading the same type twice on a host reuses the
     * first instance.
     */
    private Dictionary<String, IMenuControl> menuControls = null;

    /**
     * Keyed by assembly simple name and static, so an assembly found by one host is reused by all
     * others.
     */
    private static SyncDictionary<String, Assembly> assemblyCache = null;

    static
    {
        assemblyCache = new SyncDictionary<String, Assembly>();
    }

    public ContextMenuHost(com.belnevo.sfxnet.System.Object owner)
    {
        state = -1;
        this.owner = owner;
        menuControls = new Dictionary<String, IMenuControl>();
        controls = new ControlContainer();
        // The base collection must be used here: the overridden getControls returns the
        // container's own children, and adding there would put the container inside itself.
        super.getControls().Add(controls);
    }

    public ICommand getCommand()
    {
        return command;
    }

    public void setCommand(ICommand value)
    {
        command = value;
    }

    @Override
    public ControlCollection getControls()
    {
        return controls.getControls();
    }

    public boolean hasMenuCommand()
    {
        // True only when a command is set, has a non-empty control type name and is not a
        // separator.
        return getCommand() != null && !com.belnevo.sfxnet.System.String.isNullOrEmpty(getCommand().getControlTypeName()) && !getCommand().isSeparator();
    }

    public int getState()
    {
        return state;
    }

    public void setState(int value)
    {
        state = value;
    }

    public boolean hasMenuControls()
    {
        return menuControls.getCount() > 0;
    }

    private boolean hasTitle()
    {
        return !com.belnevo.sfxnet.System.String.isNullOrEmpty(getTitle());
    }

    public com.belnevo.sfxnet.System.Object getContext()
    {
        return context;
    }

    public void setContext(com.belnevo.sfxnet.System.Object context)
    {
        this.context = context;
    }

    public IMenuControl getMenuControl()
    {
        return menuControl;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    // The formatted control type name holds the type name and the assembly name, separated by a comma.
    private void loadMenuControl(String controlType, IContextMenuItem item)
    {
        // An empty type name, or one already loaded on this host, returns without creating
        // anything.
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(controlType) || menuControls.containsKey(controlType))
            return;

        // After formatting, data[0] is the type name and data[1] the trimmed assembly name, so the
        // formatted string needs at least one comma. For example, "Ns.Picker, Ns.Lib" gives
        // "Ns.Picker" and "Ns.Lib".
        String[] data = com.belnevo.sfxnet.System.String.split(AssemblyKeyHelper.formatWebForms(controlType), new char[]{','});
        data[1] = com.belnevo.sfxnet.System.String.trim(data[1]);
        if (!assemblyCache.containsKey(data[1]))
        {
            // On a cache miss, the assembly holding IMenuControl is loaded first, and then the
            // loaded assemblies are scanned. The first one whose simple name matches is cached.
            AssemblyLoader.loadFrom(Type.fromClass(IMenuControl.class).getAssembly().getLocation());
            Assembly[] assemblies = CurrentDomain.getCurrentDomain().getAssemblies();

            for (Assembly ass : assemblies)
                if (com.belnevo.sfxnet.System.String.areEqual(ass.getAssemblyName().getName(), data[1]))
                {
                    assemblyCache.put(data[1], ass);
                    break;
                }
        }
        else
        {
            Assembly asm = assemblyCache.get(data[1]);
        }

        // The type is looked up by name in the cached assembly and created through Activator.
        IMenuControl c = (IMenuControl)Activator.createInstance(assemblyCache.get(data[1]).getType(data[0]));

        if (c != null)
        {
            // A new control is wired to this host, shown and given the owner. It gets a command id
            // only on the item path, because buildControls passes a null item.
            c.setMenu(this);
            c.show();
            c.setOwner(owner);

            if (item != null)
                c.setCommandId(item.getID());

            menuControls.add(controlType, c);
        }
    }

    public static ContextMenuHost create(com.belnevo.sfxnet.System.Object owner, IContextMenuItem menuItem, ICommandContext context)
    {
        ContextMenuHost host = new ContextMenuHost(owner);
        // A null context falls back to the owner as the anchor context.
        host.setContext(context == null ? owner : (com.belnevo.sfxnet.System.Object)context);
        String controlType = menuItem.getControlTypeName();
        host.loadMenuControl(controlType, menuItem);
        host.addItem(menuItem);
        return host;
    }

    public void build()
    {
        // Requires setCommand first; the command's control type is loaded and then configured with
        // a null menu item.
        buildControls();
    }

    /**
     * Carries the writer, control type, script id, excluded controls and known depths through one
     * render walk. The setters are private, so these values are fixed at construction.
     */
    public static final class RenderContext
        extends com.belnevo.sfxnet.System.Object
    {
        private String controlType = null;


        public final String getControlType()
        {
            return controlType;
        }

        private void setControlType(String value)
        {
            controlType = value;
        }

        private List<WebControl> excluded = null;

        public final List<WebControl> getExcluded()
        {
            return excluded;
        }

        private void setExcluded(List<WebControl> value)
        {
            excluded = value;
        }

        private String scriptId = null;


        public final String getScriptId()
        {
            return scriptId;
        }

        private void setScriptId(String value)
        {
            scriptId = value;
        }

        private Dictionary<WebControl, Integer> depths = null;

        public final Dictionary<WebControl, Integer> getDepths()
        {
            return depths;
        }

        private void setDepths(Dictionary<WebControl, Integer> value)
        {
            depths = value;
        }

        private HtmlTextWriter writer = null;

        public final HtmlTextWriter getWriter()
        {
            return writer;
        }

        private void setWriter(HtmlTextWriter value)
        {
            writer = value;
        }

        public RenderContext(HtmlTextWriter writer, String controlType, String scriptId)
        {
            // Starts with no exclusions and no depths, so every non-script control in the walk is
            // rendered at depth 3.
            this(writer, controlType, scriptId, new List<WebControl>(), new Dictionary<WebControl, Integer>());
        }

        public RenderContext(HtmlTextWriter writer, String controlType, String scriptId, List<WebControl> excluded, Dictionary<WebControl, Integer> depths)
        {
            setWriter(writer);
            setControlType(controlType);
            setScriptId(scriptId);
            setExcluded(excluded);
            setDepths(depths);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __p)
        {
            super._shallowCopyFrom((RenderContext)__p);
            controlType = ((RenderContext)__p).controlType;
            excluded = ((RenderContext)__p).excluded;
            scriptId = ((RenderContext)__p).scriptId;
            depths = ((RenderContext)__p).depths;
            writer = ((RenderContext)__p).writer;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Renders each direct child in order; deeper levels are reached because renderControl calls
     * back here.
     */
    public static void renderChildren(RenderContext renderContext, WebControl control)
    {
        for (IEnumerator e = ((IEnumerable)control.getControls()).getEnumerator(); e.moveNext(); )
            ContextMenuHost.renderControl(renderContext, (WebControl)e.getCurrent());
    }

    public static void renderControl(RenderContext renderContext, WebControl control)
    {
        IClientScriptControl scriptControl;

        // An excluded or invisible control is skipped together with its whole subtree.
        if (renderContext.getExcluded().contains(control) || !control.isVisible())
            return;

        scriptControl = control instanceof IClientScriptControl ? (IClientScriptControl)control : null;

        // A script control writes its own script, and its children are not walked here.
        if (scriptControl != null)
            scriptControl.writeScript(renderContext.getWriter(), renderContext.getControlType(), renderContext.getScriptId());
        else
        {
            Lookup.DepthHolder depthHolder = new Lookup.DepthHolder(control, 0);

            // tryGetValue fills depthHolder.value on a hit; on a miss, the depth is replaced
            // below.
            boolean hasDepth = renderContext.getDepths().tryGetValue(depthHolder);

            // Controls without a recorded depth are rendered at depth 3
            int depth = (Integer)depthHolder.value;
            if (!hasDepth)
                depth = 3;

            // The init script is chosen by the control's runtime type name.
            String js = ClientScriptHelper.getControlInitScript(control.GetType().getName());

            // With no script, the control itself writes nothing and only its children are walked.
            // Otherwise the script is formatted with the default culture, where {0} is the client
            // id, {1} the control type, {2} the id, {3} the script id and {4} the depth.
            if (com.belnevo.sfxnet.System.String.isNullOrEmpty(js))
            {
                renderChildren(renderContext, control);
            }
            else
                renderContext.getWriter().write(com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), js,
                    new com.belnevo.sfxnet.System.Object[]
                {
                    com.belnevo.sfxnet.System.String.box(control.getClientId()),
                    com.belnevo.sfxnet.System.String.box(renderContext.getControlType()),
                    com.belnevo.sfxnet.System.String.box(control.getID()),
                    com.belnevo.sfxnet.System.String.box(renderContext.getScriptId()),
                    Int32.box(depth)
                }
                ));

        }
    }

    private void buildControls()
    {
        // The same control type name is used for loading and for configuring, so the configured
        // control is the one just loaded, or the one loaded earlier for that type.
        loadMenuControl(getCommand().getControlTypeName(), (IContextMenuItem)null);
        configureControl(getCommand().getControlTypeName(),
            getCommand().getID(), null);
    }

    private void addItem(IContextMenuItem item)
    {
        configureControl(item.getControlTypeName(), item.getID(), item);
    }

    /**
     * The type must already be in menuControls. The control starts hidden, gets the menu item
     * (null on the command path) and the anchor context, and is then added under the inner
     * container.
     */
    private void configureControl(String controlType, int cmd, IContextMenuItem menuItem)
    {
        menuControl = menuControls.get(controlType);
        menuControl.hide();

        menuControl.setMenuItem(menuItem);
        menuControl.setAnchor(getContext());

        getControls().Add((WebControl)menuControl);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __p)
    {
        // The copy shares the child container and the menuControls map with the source; the static
        // assembly cache is not part of the instance.
        super._shallowCopyFrom((ContextMenuHost)__p);
        context = ((ContextMenuHost)__p).context;
        title = ((ContextMenuHost)__p).title;
        command = ((ContextMenuHost)__p).command;
        controls = ((ContextMenuHost)__p).controls;
        state = ((ContextMenuHost)__p).state;
        menuControl = ((ContextMenuHost)__p).menuControl;
        owner = ((ContextMenuHost)__p).owner;
        menuControls = ((ContextMenuHost)__p).menuControls;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
