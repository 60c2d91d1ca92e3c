/*
 * Tracks which scripts and style sheets a page needs and serves them either as one combined
 * handler URL or as a single resource URL. Each page holds one WebResourceManager, found or made
 * by getOrCreate; callers add entries to its script group, its style-sheet group or a named group,
 * and each group drops entries whose key it has already seen. Each entry serializes to a code
 * character followed by its fields, and a group joins its entries with '#' and encodes the result
 * into a handler URL; parseAll turns that text back into entries, whose writeTo streams the
 * content. Names already loaded are saved by pe and restored by af, so later requests only ask for
 * what is still missing. The c override publishes style sheets first, then scripts.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ResourceHandler;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ObjectModel.ReadOnlyCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities;
import com.belnevo.sfxnet.internal.ad;
import com.belnevo.sfxnet.internal.jq;
import com.belnevo.sfxnet.internal.pa;
import com.belnevo.sfxnet.internal.pr;
import com.belnevo.sfxnet.internal.ql;
import com.belnevo.sfxnet.internal.qs;
import com.belnevo.sfxnet.internal.rp;
import com.belnevo.sfxnet.internal.t;
import com.belnevo.sfxnet.internal.tb;
import com.belnevo.sfxnet.internal.tu;
import com.belnevo.sfxnet.internal.tw;
import com.belnevo.sfxnet.internal.tx;
import com.belnevo.sfxnet.internal.ua;
import com.belnevo.sfxnet.internal.vj;
import com.belnevo.sfxnet.internal.vk;
import com.belnevo.sfxnet.internal.z;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Per-page manager holding one script group, one style-sheet group and any number of further
 * groups keyed by name.
 */
public class WebResourceManager extends rp
{
    /**
     * Copied from resourceState.qq() when getOrCreate makes the manager. It gates af's restore of
     * loaded names and is passed to StyleSheetGroup.render as asScript, which chooses a script
     * snippet over a link.
     */
    private boolean viewStateLoaded;

    /**
     * Extra groups created on demand by getOrCreateGroup; pe saves each under its own key, and af
     * reads that key back.
     */
    private Dictionary<String, WebResourceManager.ResourceGroup> resourceGroups;

    private ScriptResourceGroup scriptGroup;

    private WebResourceManager.StyleSheetGroup styleSheetGroup;

    public WebResourceManager()
    {
        this.viewStateLoaded = false;
        this.resourceGroups = null;
        this.scriptGroup = null;
        this.styleSheetGroup = null;
        // The fields are first nulled and then set, so all three collections exist before any
        // caller can add entries; the ResourceHandler registration runs for every manager
        // constructed.
        this.resourceGroups = new Dictionary<String, WebResourceManager.ResourceGroup>();
        this.styleSheetGroup = new WebResourceManager.StyleSheetGroup();
        this.scriptGroup = new ScriptResourceGroup();
        ResourceHandler.registerServlet();
    }

    public ScriptResourceGroup getScriptGroup()
    {
        return scriptGroup;
    }

    public WebResourceManager.StyleSheetGroup getStyleSheetGroup()
    {
        return styleSheetGroup;
    }

    /**
     * Makes sure the page has a resourceState from tw.c before it looks for the manager, because a
     * new manager reads its flag from that state. A manager found by findInPage is reused.
     * Otherwise the new one is stored in the page under the WebResourceManager type so the next
     * call finds it, and, like the state object, it is passed to control.oO().a at position 0.
     */
    public static WebResourceManager getOrCreate(rp control)
    {
        tu page = control.oX();
        tw resourceState = tw.c(page);
        if (resourceState == null)
        {
            resourceState = new tw();
            control.oO().a(0, resourceState);
        }
        WebResourceManager manager = findInPage(page);
        if (manager == null)
        {
            manager = new WebResourceManager();
            // Taken from the existing or newly made resourceState; a manager already found in the
            // page keeps its own value.
            manager.viewStateLoaded = resourceState.qq();
            page.nx().c(Type.j(WebResourceManager.class), manager);
            control.oO().a(0, manager);
        }
        return manager;
    }

    /**
     * Lookup only: unlike getOrCreate, this returns null when no manager has been stored for the
     * page yet.
     */
    public static WebResourceManager getForPage(rp control)
    {
        return findInPage(control.oX());
    }

    /**
     * Looks the manager up under the WebResourceManager type key; a missing value or an object of
     * any other class gives null. A null page throws with the argument name "page".
     */
    public static WebResourceManager findInPage(tu page)
    {
        if (page == null)
        {
            throw new com.belnevo.sfxnet.internal.j("page");
        }
        com.belnevo.sfxnet.System.Object result = page.nx().n(Type.j(WebResourceManager.class));
        if (result instanceof WebResourceManager)
        {
            return (WebResourceManager) result;
        }
        return null;
    }

    /**
     * Uses resourceGroups.a as a try-get that fills holder.value. On a miss an empty group is
     * stored, so two calls with the same name return the same instance.
     */
    public WebResourceManager.ResourceGroup getOrCreateGroup(String name)
    {
        z.a holder = new z.a(name, null);
        boolean success = this.resourceGroups.a(holder);
        WebResourceManager.ResourceGroup group = (WebResourceManager.ResourceGroup) holder.value;
        if (!success)
        {
            group = new WebResourceManager.ResourceGroup();
            this.resourceGroups.c(name, group);
        }
        return group;
    }

    /**
     * After the base handling, and only when viewStateLoaded is set, this walks the saved entries
     * from oT() and restores each group's loaded names. The key "Scripts" goes to the script
     * group, "StyleSheets" goes to the style-sheet group, and any other key goes to a named group
     * made on demand. These are the same keys pe writes.
     */
    @Override
    protected void af(com.belnevo.sfxnet.System.Object state)
    {
        super.af(state);
        if (this.viewStateLoaded)
        {
            IEnumerator iterator = ((IEnumerable) this.oT()).v();
            while (iterator.D())
            {
                t entry = (t) (Object) iterator.F();
                com.belnevo.sfxnet.System.Object obj = entry.O();
                // Values that are not a ua are skipped. A ua whose value is not a String array
                // sets the group's loaded names to null, which makes every entry active again.
                ua data = (Object) obj instanceof ua ? (ua) (Object) obj : null;
                if (data != null)
                {
                    String category = entry.N().ToString();
                    com.belnevo.sfxnet.System.Object stateValue = data.O();
                    String values[];
                    if (Array.b(stateValue, String.class))
                    {
                        values = (String[]) Array.a((Array) stateValue);
                    }
                    else
                    {
                        values = null;
                    }
                    if (com.belnevo.sfxnet.System.String.r(category, "Scripts"))
                    {
                        this.scriptGroup.setLoadedNames(values);
                    }
                    else if (com.belnevo.sfxnet.System.String.r(category, "StyleSheets"))
                    {
                        this.styleSheetGroup.setLoadedNames(values);
                    }
                    else
                    {
                        this.getOrCreateGroup(category).setLoadedNames(values);
                    }
                }
            }
        }
    }

    /**
     * Publishes after the base step, style sheets first and then scripts; viewStateLoaded decides
     * whether the style sheets become a link or an injected script.
     */
    @Override
    protected void c(EventArgs args)
    {
        super.c(args);
        this.styleSheetGroup.render(this.oX(), this.viewStateLoaded);
        this.scriptGroup.attach(this.oX());
    }

    /**
     * Always adds the framework bundle first, with defaultOptions widened by normalizeFlags, then
     * one StaticReference per script name resolved against type. A null scripts sequence adds only
     * the bundle, and repeated names are dropped by the group's key check.
     */
    public void setScriptReferences(int defaultOptions, Type type, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<String> scripts)
    {
        this.getScriptGroup().addFrameworkBundle(defaultOptions);
        if (scripts != null)
        {
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator itScript = scripts.x();
            while (itScript.D())
            {
                String script = (String) itScript.W();
                this.getScriptGroup().add((WebResourceManager.ResourceEntry)(new WebResourceManager.StaticReference(type, script)));
            }
        }
    }

    /**
     * Same pattern for style sheets: first the built-in bundle from defaultOptions, then one
     * StaticReference per style name against type. Unlike the script bundle, these flags are not
     * normalized.
     */
    public void setStyleSheetReferences(int defaultOptions, Type type, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<String> styles)
    {
        this.getStyleSheetGroup().addStyleBundle(defaultOptions);
        if (styles != null)
        {
            int added = 0;
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator itStyle = styles.x();
            while (itStyle.D())
            {
                String style = (String) itStyle.W();
                this.getStyleSheetGroup().add((WebResourceManager.ResourceEntry)(new WebResourceManager.StaticReference(type, style)));
                added++;
            }
        }
    }

    /**
     * Before the base call, saves each named group's names under the group's key, then the script
     * names under "Scripts" and the style-sheet names under "StyleSheets", which are the keys af
     * reads back. Each saved list holds the names still to be sent plus those already loaded.
     */
    @Override
    protected com.belnevo.sfxnet.System.Object pe()
    {
        com.belnevo.sfxnet.System.Collections.Generic.IEnumerator itGroup = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.resourceGroups).x();
        while (itGroup.D())
        {
            ad entry = (ad) itGroup.W();
            this.oT().e((String) entry.getKey(), Array.a(((WebResourceManager.ResourceGroup) entry.getValue()).getNames()));
        }
        this.oT().e("Scripts", Array.a(this.scriptGroup.getNames()));
        this.oT().e("StyleSheets", Array.a(this.styleSheetGroup.getNames()));
        return super.pe();
    }

    /**
     * Copies field references from obj, so the groups and the dictionary end up shared with obj
     * rather than duplicated.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        super._shallowCopyFrom((WebResourceManager) obj);
        this.viewStateLoaded = ((WebResourceManager) obj).viewStateLoaded;
        this.resourceGroups = ((WebResourceManager) obj).resourceGroups;
        this.scriptGroup = ((WebResourceManager) obj).scriptGroup;
        this.styleSheetGroup = ((WebResourceManager) obj).styleSheetGroup;
        return this;
    }

    /**
     * Returns a new BelneVo_WebForms_Base_8 instance on every call; the nested types repeat the
     * same method.
     */
    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }

    /**
     * <summary>
     *     This class reference all the resources needed by a specific
     *     version of the AjaxFramework.
     * </summary>
     */
    public static final class AjaxFrameworkReference extends WebResourceManager.StaticReference
    {
        /**
         * Text inserted into the culture-specific adapter file name by getFiles and written after
         * '|' by toSerialized.
         */
        private String culture;

        /**
         * Bit set that chooses the script bundles: 1 adds the core and adapter files, 2 the UI
         * core and 4 the menus, as listed by getFiles.
         */
        private int flags;

        /**
         * <summary>
         *     Identifies this resource as an Ajax.FrameworkAdapter reference.
         * </summary>
         */
        public static final char AJAX_CODE = '1';

        /**
         * <summary>
         *     Creates a new AjaxFrameworkReference.
         * </summary>
         * <param name="flags">
         *     The flags.
         * </param>
         * <param name="culture">
         *     The culture.
         * </param>
         */
        public AjaxFrameworkReference(int flags, String culture)
        {
            // The base name is built from flags, and getIfNotLoaded later parses loaded names back
            // into numbers to compare bits. The reference type is always StaticReference itself,
            // not a caller's type.
            super(Type.j(WebResourceManager.StaticReference.class), Int32.ca(flags).h(CultureInfo.iB()));
            this.culture = null;
            this.flags = 0;
            this.flags = flags;
            this.culture = culture;
        }

        @Override
        public boolean isStandalone()
        {
            // True when at most one bit is set, except for flags 1. For example, 2 and 4 are
            // standalone and 0 also passes the single-bit test, while 1, 3 and 7 are not; so any
            // bundle that includes the core goes through the combined handler URL.
            return (this.flags == 0 || (this.flags & (this.flags - 1)) == 0) && this.flags != 1;
        }

        /**
         * <summary>
         *     Parses a static reference from it's
         *     serialized form.
         * </summary>
         * <param name="rest">
         *     The serialized form.
         * </param>
         */
        public static WebResourceManager.ResourceEntry parseStatic(String rest)
        {
            // Expects the text after the '1' code, in the layout toSerialized writes: flags, then
            // culture. A flags part that does not parse yields null, and parseAll then drops the
            // entry. An empty culture is replaced by the current browser type as text, the same
            // value addFrameworkBundle uses.
            String flagsPlusCulture[] = com.belnevo.sfxnet.System.String.c(rest, new char[]{});
            if (flagsPlusCulture.length < 1)
            {
                return null;
            }
            Int32.a flags = new Int32.a(flagsPlusCulture[0], 0);
            boolean parsed = Int32.a(flags);
            int result = flags.result;
            if (!parsed)
            {
                return null;
            }
            String culture;
            if (com.belnevo.sfxnet.System.String.bm(flagsPlusCulture[1]))
            {
                culture = ScriptResourceGroup.BrowserType.Underlying.fromValue(ScriptResourceGroup.detectBrowserFlags()).ToString();
            }
            else
            {
                culture = flagsPlusCulture[1];
            }
            return new WebResourceManager.AjaxFrameworkReference(result, culture);
        }

        /**
         * <summary>
         *     Checks for items already loaded, and
         *     returns a new unloaded item, or returns
         *     null if everything has been loaded.
         * </summary>
         */
        @Override
        public WebResourceManager.ResourceEntry getIfNotLoaded(String[] loadedNames)
        {
            // If this reference's own name is among loadedNames, nothing remains and null is
            // returned. Otherwise every loaded name that parses as a number sharing bits with
            // flags is ORed into newFlags, and the bits left over form a smaller reference with
            // the same culture. Example: flags 7 with loadedNames {"1","4"} gives newFlags 5 and
            // remaining 2, so only the UI core bundle is still sent; {"3","4"} gives remaining 0
            // and null. loadedNames must not be null.
            if (super.getIfNotLoaded(loadedNames) == null)
            {
                return null;
            }
            int newFlags = 0;
            for (int i = 0; i < loadedNames.length; i++)
            {
                String name = loadedNames[i];
                Int32.a flag = new Int32.a(name, 0);
                boolean parsed = Int32.a(flag);
                int result = flag.result;
                if (parsed && (this.flags & result) != 0)
                {
                    newFlags |= result;
                }
            }
            int remaining = this.flags & ~newFlags;
            if (remaining != 0)
            {
                return new WebResourceManager.AjaxFrameworkReference(remaining, this.culture);
            }
            else
            {
                return null;
            }
        }

        /**
         * <summary>
         *     Serializes this object.
         * </summary>
         */
        @Override
        public String toSerialized()
        {
            // Produces the '1' code, the name (the flags as text), '|' and the culture, which is
            // the layout parseStatic splits back.
            return com.belnevo.sfxnet.System.String.c(
                new com.belnevo.sfxnet.System.Object[]{
                    com.belnevo.sfxnet.System.String.bi(Char.a('1').ToString()),
                    com.belnevo.sfxnet.System.String.bi(super.getName()),
                    Char.a('|'),
                    com.belnevo.sfxnet.System.String.bi(this.culture)
                }
            );
        }

        /**
         * <summary>
         *     Gets the primary file name.
         * </summary>
         */
        @Override
        public String getPrimaryName()
        {
            // The primary name is the first bundle file, so flags must contain bit 1, 2 or 4 for
            // getFiles to return at least one name.
            return this.getFiles()[0];
        }

        /**
         * <summary>
         *     Gets the files to send.
         * </summary>
         */
        private String[] getFiles()
        {
            // Files are added in bit order, so the core files lead whenever bit 1 is set. Example:
            // flags 3 with culture X gives mscorlib.js, Ajax.Core.js, Ajax.FrameworkAdapter.js,
            // Ajax.FrameworkAdapter.X.js and then Ajax.UICore.js.
            List<String> retval = new List<String>(16);
            if ((this.flags & 1) != 0)
            {
                retval.h("mscorlib.js");
                retval.h("Ajax.Core.js");
                retval.h("Ajax.FrameworkAdapter.js");
                retval.h(com.belnevo.sfxnet.System.String.a(CultureInfo.iB(), "Ajax.FrameworkAdapter.{0}.js",
                    new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(this.culture)}));
            }
            if ((this.flags & 2) != 0)
            {
                retval.h("Ajax.UICore.js");
            }
            if ((this.flags & 4) != 0)
            {
                retval.h("Ajax.Menus.js");
            }
            return (String[]) retval.af();
        }

        /**
         * <summary>
         *     Writes the resource to the given
         *     context.
         * </summary>
         */
        @Override
        public void writeTo(ql context)
        {
            // Streams every bundle file into the same response in getFiles order, each looked up
            // in Assembly.kH() by emitResource; a file with no matching provider is skipped
            // without error.
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerable resources = (com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) Array.a(this.getFiles());
            Assembly assembly = Assembly.kH();
            if (resources != null)
            {
                com.belnevo.sfxnet.System.Collections.Generic.IEnumerator itR = resources.x();
                while (itR.D())
                {
                    String resourceName = (String) itR.W();
                    WebResourceManager.StaticReference.emitResource(context, assembly, resourceName);
                }
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom((WebResourceManager.AjaxFrameworkReference) obj);
            this.culture = ((WebResourceManager.AjaxFrameworkReference) obj).culture;
            this.flags = ((WebResourceManager.AjaxFrameworkReference) obj).flags;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * <summary>
     *     This class reference all the resources needed by a
     *     specific set of built-in styles.
     * </summary>
     */
    public static final class StyleSheetReference extends WebResourceManager.StaticReference
    {
        /**
         * Bundle flags. They only set the name, the serialized value and the standalone test,
         * because getFiles always lists just Ajax.Styles.css.
         */
        private int flags;

        /**
         * <summary>
         *     Identifies this resource as a built-in style reference.
         * </summary>
         */
        public static final char STYLE_CODE = '2';

        /**
         * <summary>
         *     Creates a new StyleSheetReference.
         * </summary>
         * <param name="flags">
         *     The flags.
         * </param>
         */
        public StyleSheetReference(int flags)
        {
            // The name is derived from flags, as it is for the framework reference.
            super(Type.j(WebResourceManager.StaticReference.class), Int32.ca(flags).h(CultureInfo.iB()));
            this.flags = 0;
            this.flags = flags;
        }

        @Override
        public boolean isStandalone()
        {
            // Standalone only for exactly 65536; any other value, 0 included, sends the sheet
            // through the combined handler URL.
            return this.flags == 65536;
        }

        /**
         * <summary>
         *     Parses a static reference from it's
         *     serialized form.
         * </summary>
         * <param name="rest">
         *     The serialized form.
         * </param>
         */
        public static WebResourceManager.ResourceEntry parseStatic(String rest)
        {
            // Parses all of rest as the flags integer, matching toSerialized's '2' followed by the
            // number; text that does not parse gives null.
            int start = 0;
            Int32.a flags = new Int32.a(rest, start);
            boolean parsed = Int32.a(flags);
            int result = flags.result;
            if (parsed)
            {
                return new WebResourceManager.StyleSheetReference(result);
            }
            else
            {
                return null;
            }
        }

        /**
         * <summary>
         *     Serializes this object.
         * </summary>
         */
        @Override
        public String toSerialized()
        {
            // parseStatic reads back everything after the '2' code character as the flags number.
            return com.belnevo.sfxnet.System.String.h(com.belnevo.sfxnet.System.String.bi(Char.a('2').ToString()), Int32.ca(this.flags));
        }

        /**
         * <summary>
         *     Gets the primary file name.
         * </summary>
         */
        @Override
        public String getPrimaryName()
        {
            return getFiles()[0];
        }

        /**
         * <summary>
         *     Gets the files to send.
         * </summary>
         */
        private static String[] getFiles()
        {
            // Builds a new one-element array on each call, so getPrimaryName always yields
            // Ajax.Styles.css.
            return new String[]{"Ajax.Styles.css"};
        }

        /**
         * <summary>
         *     Writes the resource to the given
         *     context.
         * </summary>
         */
        @Override
        public void writeTo(ql context)
        {
            // Same streaming loop as the framework reference, here over the single style sheet.
            Assembly assembly = Assembly.kH();
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerable resources = (com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) Array.a(StyleSheetReference.getFiles());
            if (resources != null)
            {
                com.belnevo.sfxnet.System.Collections.Generic.IEnumerator itR = resources.x();
                while (itR.D())
                {
                    String resourceName = (String) itR.W();
                    WebResourceManager.StaticReference.emitResource(context, assembly, resourceName);
                }
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom((WebResourceManager.StyleSheetReference) obj);
            this.flags = ((WebResourceManager.StyleSheetReference) obj).flags;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * <summary>
     *     Reference a resource that is generated on the server
     *     dynamically.
     * </summary>
     */
    public static final class DynamicResourceReference extends WebResourceManager.ResourceEntry
    {
        /**
         * <summary>
         *     The reference to an object used to generate this resource.
         * </summary>
         */
        private String argument;

        /**
         * <summary>
         *     The type used to generate this resource.
         * </summary>
         */
        private Type providerType;

        /**
         * <summary>
         *     Identifies this resource as a dynamic handler reference.
         * </summary>
         */
        public static final char DYNAMIC_CODE = '3';

        private static final char SEPARATOR = '|';

        /**
         * <summary>
         *     Creates a new DynamicResourceReference.
         * </summary>
         * <param name="providerType">
         *     The type of resource provider.
         * </param>
         * <param name="resourceName">
         *     The name of the resource.
         * </param>
         */
        public DynamicResourceReference(Type providerType, String resourceName)
        {
            // argument stays null unless the three-argument overload sets it afterwards.
            super(resourceName);
            this.argument = null;
            this.providerType = null;
            this.setProviderType(providerType);
        }

        /**
         * <summary>
         *     Creates a new DynamicResourceReference.
         * </summary>
         * <param name="providerType">
         *     The type of resource provider.
         * </param>
         * <param name="resourceName">
         *     The name of the resource.
         * </param>
         * <param name="argument">
         *     The argument to use.
         * </param>
         */
        public DynamicResourceReference(Type providerType, String resourceName, String argument)
        {
            this(providerType, resourceName);
            this.setArgument(argument);
        }

        @Override
        public boolean isStandalone()
        {
            // Always standalone, so ResourceGroup.getUrl uses this reference's own URL when it is
            // the only active entry. ScriptResourceGroup.publishToPage still sends a lone dynamic
            // reference through the combined URL, because it takes the standalone path only for
            // StaticReference.
            return true;
        }

        @Override
        protected DateTime getLastModified()
        {
            return DateTime.cf();
        }

        /**
         * <summary>
         *     Gets the reference to an object used to generate this resource.
         * </summary>
         */
        public String getArgument()
        {
            return this.argument;
        }

        public void setArgument(String value)
        {
            this.argument = value;
        }

        /**
         * <summary>
         *     Gets the type used to generate this resource.
         * </summary>
         */
        public Type getProviderType()
        {
            return this.providerType;
        }

        private void setProviderType(Type value)
        {
            this.providerType = value;
        }

        /**
         * <summary>
         *     Gets the unique key used to identify this resource.
         * </summary>
         */
        @Override
        public String getKey()
        {
            // Combines the name with the argument, so the same resource name used with different
            // arguments counts as separate entries in ResourceGroup.add.
            return com.belnevo.sfxnet.System.String.h((Object) super.getName(), (Object) this.getArgument());
        }

        /**
         * <summary>
         *     Parses a dynamic reference from it's
         *     serialized form.
         * </summary>
         * <param name="rest">
         *     The serialized form.
         * </param>
         */
        public static WebResourceManager.ResourceEntry parseDynamic(String rest)
        {
            // Needs exactly three fields, in the order toSerialized writes them: name, provider
            // type name, argument. Any other count returns null, and parseAll drops the entry.
            String restSplit[] = com.belnevo.sfxnet.System.String.c(rest, new char[]{});
            if (restSplit.length != 3)
            {
                return null;
            }
            else
            {
                return new WebResourceManager.DynamicResourceReference(
                    Type.aV(restSplit[1]),
                    restSplit[0],
                    restSplit[2]
                );
            }
        }

        /**
         * <summary>
         *     Serializes this object.
         * </summary>
         */
        @Override
        public String toSerialized()
        {
            // Writes '3', the name, '|', the provider type name, '|' and the argument, the layout
            // parseDynamic splits back into three fields.
            return com.belnevo.sfxnet.System.String.e(
                new String[]{
                    Char.a('3').ToString(),
                    super.getName(),
                    Char.a('|').ToString(),
                    this.getProviderType().mx(),
                    Char.a('|').ToString(),
                    this.getArgument()
                }
            );
        }

        /**
         * <summary>
         *     Gets the url for this item in the context
         *     of the given Page.
         * </summary>
         * <param name="page">
         *     The page.
         * </param>
         * <returns>
         *     The url for this item.
         * </returns>
         */
        @Override
        public String getUrl(tu page)
        {
            // Unlike StaticReference.getUrl, this never asks the page: the serialized form always
            // goes through ResourceHandler and then vk.N. The placeholder text must not occur in
            // the URL itself, or it would come back as '?'.
            String url = ResourceHandler.buildResourceUrl(ResourceHandler.encodeResourceId(toSerialized()));
            // '?' is masked while vk.N processes the url.
            url = com.belnevo.sfxnet.System.String.b(url, "?", "SFX_QUESTIONMARK");
            url = vk.N(url, ql.np().ne().nF());
            url = com.belnevo.sfxnet.System.String.b(url, "SFX_QUESTIONMARK", "?");
            return url;
        }

        /**
         * <summary>
         *     Writes the resource to the given
         *     context.
         * </summary>
         */
        @Override
        public void writeTo(ql context)
        {
            ((IDynamicResourceProvider) com.belnevo.sfxnet.internal.e.a(this.getProviderType())).registerResource(
                (com.belnevo.sfxnet.internal.HttpRequestEvent) context,
                super.getName(),
                this.getArgument()
            );
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom((WebResourceManager.DynamicResourceReference) obj);
            this.argument = ((WebResourceManager.DynamicResourceReference) obj).argument;
            this.providerType = ((WebResourceManager.DynamicResourceReference) obj).providerType;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * <summary>
     *     Collects a group of references to resources of
     *     a specific set of types.
     * </summary>
     */
    public static class ResourceGroup extends com.belnevo.sfxnet.System.Object
    {
        /**
         * Names saved from an earlier request and set through setLoadedNames. Null means nothing
         * is known to be loaded, so every entry counts as active.
         */
        private String[] loadedNames;

        /**
         * Keys from ResourceEntry.getKey that have already been added; add uses them to skip
         * duplicates, while entries keeps insertion order.
         */
        private Dictionary<String, Boolean> seenNames;

        /**
         * Entries in the order they were first added; this order drives serialization, getNames
         * and getNameKey.
         */
        private List<WebResourceManager.ResourceEntry> entries;

        /**
         * <summary>
         *     This character is used as a separator for each item
         *     in an entry.
         * </summary>
         */
        public static final char ENTRY_SEPARATOR = '#';

        /**
         * <summary>
         *     Creates a new ResourceGroup.
         * </summary>
         */
        public ResourceGroup()
        {
            this.loadedNames = null;
            this.seenNames = null;
            this.entries = null;
            this.seenNames = new Dictionary<String, Boolean>();
            this.entries = new List<WebResourceManager.ResourceEntry>();
        }

        /**
         * <summary>
         *     Gets the entries for this group.
         * </summary>
         */
        public ReadOnlyCollection<WebResourceManager.ResourceEntry> getEntries()
        {
            // Wraps the live list in a read-only collection; render uses its count to skip an
            // empty group.
            return new ReadOnlyCollection<WebResourceManager.ResourceEntry>(this.entries);
        }

        /**
         * <summary>
         *     Adds a reference to this group.
         * </summary>
         * <param name="entry">
         *     The entry.
         * </param>
         */
        public void add(WebResourceManager.ResourceEntry entry)
        {
            // The first entry with a given key wins; a later entry with the same key is ignored
            // even if its other fields differ.
            if (!this.seenNames.o(entry.getKey()))
            {
                this.seenNames.b(entry.getKey(), true);
                this.entries.h(entry);
            }
        }

        /**
         * <summary>
         *     Sets the loaded names.
         * </summary>
         */
        public void setLoadedNames(String[] loadedNames)
        {
            // Stored as given, with no copy; null goes back to treating all entries as active.
            this.loadedNames = loadedNames;
        }

        /**
         * <summary>
         *     Serializes the given entries.
         * </summary>
         * <param name="items">
         *     The entries to serialize.
         * </param>
         * <returns>
         *     The serialized entries.
         * </returns>
         */
        private String serializeEntries(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<WebResourceManager.ResourceEntry> items)
        {
            // Serializes each entry with toSerialized and joins the texts with '#'. Example: a
            // static reference and a framework reference become their two texts with a '#' between
            // them. No entries gives null, which getSerializedKey turns into a null URL.
            List<String> serializedEntries = new List<String>();
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator itEntry = items.x();
            while (itEntry.D())
            {
                WebResourceManager.ResourceEntry entry = (WebResourceManager.ResourceEntry) itEntry.W();
                String serialized = entry.toSerialized();
                serializedEntries.h(serialized);
            }
            if (serializedEntries.getCount() == 0)
            {
                return null;
            }
            String str = Char.a('#').ToString();
            String entries[] = (String[]) serializedEntries.af();
            return com.belnevo.sfxnet.System.String.a(str, entries);
        }

        /**
         * <summary>
         *     Gets the serialized key for an item.
         * </summary>
         */
        protected String getSerializedKey(com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<WebResourceManager.ResourceEntry> items)
        {
            // Encodes the joined text with encodeResourceId and wraps it with buildResourceUrl;
            // parseAll is the step that later turns the decoded text back into entries.
            String serializedItems = this.serializeEntries(items);
            if (com.belnevo.sfxnet.System.String.bm(serializedItems))
            {
                return null;
            }
            else
            {
                String serializedKey = ResourceHandler.encodeResourceId(serializedItems);
                serializedKey = ResourceHandler.buildResourceUrl(serializedKey);
                return serializedKey;
            }
        }

        /**
         * <summary>
         *     Gets the names of the loaded items.
         * </summary>
         */
        public String[] getNames()
        {
            // The array has room for the active names plus every loaded name. Active entry names
            // fill the front and the loaded names are copied after them, then the array goes
            // through Array.b. Example: active {a} with loaded {b, c} fills a three-slot array
            // with a, b, c before Array.b.
            String retval[] = null;
            List<WebResourceManager.ResourceEntry> activeEntries = this.getActiveEntries();
            int uniqueNameCount = activeEntries.getCount();
            if (this.loadedNames != null)
            {
                uniqueNameCount += this.loadedNames.length;
            }
            retval = new String[uniqueNameCount];
            for (int i = 0; i < activeEntries.getCount(); i++)
            {
                retval[i] = ((WebResourceManager.ResourceEntry) activeEntries.g(i)).getName();
            }
            if (this.loadedNames != null)
            {
                Array.a(this.loadedNames).a(Array.a(retval), activeEntries.getCount());
            }
            Array.b(retval);
            return retval;
        }

        /**
         * <summary>
         *     Gets all entries that have not been loaded.
         * </summary>
         */
        protected List<WebResourceManager.ResourceEntry> getActiveEntries()
        {
            // Without loaded names this returns the stored list itself, so callers must not change
            // it. Otherwise it builds a new list from each entry's getIfNotLoaded result. That
            // result is the entry itself, a reduced copy such as a framework reference with fewer
            // bits, or null when nothing is left.
            List<WebResourceManager.ResourceEntry> retval = this.entries;
            if (this.loadedNames == null)
            {
                return retval;
            }
            retval = new List<WebResourceManager.ResourceEntry>();
            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator itEntry = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) this.entries).x();
            while (itEntry.D())
            {
                WebResourceManager.ResourceEntry entry = (WebResourceManager.ResourceEntry) itEntry.W();
                WebResourceManager.ResourceEntry notLoaded = entry.getIfNotLoaded(this.loadedNames);
                if (notLoaded != null)
                {
                    retval.h(notLoaded);
                }
            }
            return retval;
        }

        /**
         * <summary>
         *     Gets the key used to uniquely identify this entry.
         * </summary>
         */
        protected String getNameKey()
        {
            // Joins the active entry names with '-', so names 1 and x.js give "1-x.js". The result
            // is the key passed to tw.a in publishToPage and in render.
            String keyParts[] = null;
            List<WebResourceManager.ResourceEntry> activeEntries = this.getActiveEntries();
            int uniqueNameCount = activeEntries.getCount();
            keyParts = new String[activeEntries.getCount()];
            for (int i = 0; i < activeEntries.getCount(); i++)
            {
                keyParts[i] = ((WebResourceManager.ResourceEntry) activeEntries.g(i)).getName();
            }
            return com.belnevo.sfxnet.System.String.a("-", keyParts);
        }

        /**
         * <summary>
         *     Gets the url for this group in the
         *     context of the given page.
         * </summary>
         * <param name="page">
         *     The page.
         * </param>
         * <returns>
         *     The Url for this group.
         * </returns>
         */
        public String getUrl(tu page)
        {
            // A single standalone active entry uses its own getUrl. Any other count, zero
            // included, uses the combined handler URL, which is null for zero entries. The URL is
            // passed through page.cz only when there is a page and the URL is not empty.
            List<WebResourceManager.ResourceEntry> activeEntries = this.getActiveEntries();
            String url = null;
            if (activeEntries.getCount() == 1)
            {
                if (((WebResourceManager.ResourceEntry) activeEntries.g(0)).isStandalone())
                {
                    url = ((WebResourceManager.ResourceEntry) activeEntries.g(0)).getUrl(page);
                }
                else
                {
                    url = this.getSerializedKey(activeEntries);
                }
            }
            else
            {
                url = this.getSerializedKey(activeEntries);
            }
            if (page != null && !com.belnevo.sfxnet.System.String.bm(url))
            {
                return page.cz(url);
            }
            else
            {
                return url;
            }
        }

        /**
         * Shares loadedNames, seenNames and entries with obj instead of duplicating them.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom((WebResourceManager.ResourceGroup) obj);
            this.loadedNames = ((WebResourceManager.ResourceGroup) obj).loadedNames;
            this.seenNames = ((WebResourceManager.ResourceGroup) obj).seenNames;
            this.entries = ((WebResourceManager.ResourceGroup) obj).entries;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * <summary>
     *     This is the base class used to represent a reference
     *     to a specific resource.
     * </summary>
     */
    public static abstract class ResourceEntry extends com.belnevo.sfxnet.System.Object
    {
        /**
         * <summary>
         *     The name of the entry.
         * </summary>
         */
        private String name;

        /**
         * <summary>
         *     Creates a new ResourceEntry.
         * </summary>
         * <param name="name">
         *     The name.
         * </param>
         */
        public ResourceEntry(String name)
        {
            // The name is set through setName, which none of the subclasses shown override.
            this.name = null;
            this.setName(name);
        }

        /**
         * <summary>
         *     Gets a value indicating whether this object has to be
         *     by itself.
         * </summary>
         */
        public abstract boolean isStandalone();

        /**
         * parseAll reads this to track the latest modification time among the entries it parses.
         */
        protected abstract DateTime getLastModified();

        /**
         * <summary>
         *     Gets the name of this resource.
         * </summary>
         */
        public String getName()
        {
            return this.name;
        }

        /**
         * Names can change after construction: addVersioned renames an entry before adding it, so
         * the duplicate check uses the new name.
         */
        public void setName(String value)
        {
            this.name = value;
        }

        /**
         * <summary>
         *     Gets a key used to identify this entry.
         * </summary>
         */
        public String getKey()
        {
            // The default key is the name; DynamicResourceReference adds its argument.
            String str = this.getName();
            return str;
        }

        /**
         * Reverses ResourceGroup's serialization. It splits the text and dispatches each piece on
         * its first character: '0' static, '1' framework, '2' built-in styles, '3' dynamic. Only
         * pieces whose parser succeeds are kept. lastModified is reset first and then replaced by
         * a parsed entry's time whenever DateTime.a holds for the pair, so the caller reads it
         * after the call. An empty split result returns null, not an empty sequence.
         */
        public static com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<WebResourceManager.ResourceEntry> parseAll(String serialized, DateTime lastModified)
        {
            lastModified.b(DateTime.cf);
            String entries[] = com.belnevo.sfxnet.System.String.c(serialized, new char[]{});
            if (entries == null || entries.length == 0)
            {
                return null;
            }
            List<WebResourceManager.ResourceEntry> retval = new List<WebResourceManager.ResourceEntry>(entries.length);
            for (int i = 0; i < entries.length; i++)
            {
                String entry = entries[i];
                // rest is what follows the code character, and each parser expects exactly the
                // layout of its own type's toSerialized.
                String rest = com.belnevo.sfxnet.System.String.i(entry, 1);
                WebResourceManager.ResourceEntry parsed;
                switch (com.belnevo.sfxnet.System.String.g(entry, 0))
                {
                    case '0':
                        parsed = WebResourceManager.StaticReference.parseStatic(rest);
                        break;
                    case '1':
                        parsed = WebResourceManager.AjaxFrameworkReference.parseStatic(rest);
                        break;
                    case '2':
                        parsed = WebResourceManager.StyleSheetReference.parseStatic(rest);
                        break;
                    case '3':
                        parsed = WebResourceManager.DynamicResourceReference.parseDynamic(rest);
                        break;
                    // Unknown codes give null, like a piece that fails to parse, and are skipped
                    // without error.
                    default:
                        parsed = null;
                        break;
                }
                if (parsed != null)
                {
                    if (DateTime.a(parsed.getLastModified().cl(), lastModified.cl()))
                    {
                        lastModified.b(parsed.getLastModified());
                    }
                    retval.h(parsed);
                }
            }
            return retval;
        }

        /**
         * <summary>
         *     Checks for items already loaded, and
         *     returns a new unloaded item, or returns
         *     null if everything has been loaded.
         * </summary>
         */
        public WebResourceManager.ResourceEntry getIfNotLoaded(String[] loadedNames)
        {
            // Base rule: if loadedNames already holds this exact name, null is returned; otherwise
            // the entry returns itself. loadedNames must not be null.
            if (Array.a(loadedNames, this.getName()) < 0)
            {
                return this;
            }
            else
            {
                return null;
            }
        }

        /**
         * <summary>
         *     Serializes this object.
         * </summary>
         */
        public abstract String toSerialized();

        /**
         * <summary>
         *     Gets the url for this item in the context
         *     of the given Page.
         * </summary>
         * <param name="page">
         *     The page.
         * </param>
         * <returns>
         *     The url for this item.
         * </returns>
         */
        public abstract String getUrl(tu page);

        /**
         * <summary>
         *     Writes the resource to the given
         *     context.
         * </summary>
         */
        public abstract void writeTo(ql context);

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom((WebResourceManager.ResourceEntry) obj);
            this.name = ((WebResourceManager.ResourceEntry) obj).name;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * <summary>
     *     Collects the script references of a page.
     * </summary>
     */
    public static class ScriptResourceGroup extends WebResourceManager.ResourceGroup
    {
        /**
         * Cached browser flags; 0 means not yet detected.
         */
        private int browserFlags;

        /**
         * Page captured by attach; publishToPage reads it, so attach must run before publishing.
         */
        private tu page;

        public ScriptResourceGroup()
        {
            this.browserFlags = 0;
            this.page = null;
        }

        /**
         * detectBrowserFlags returns only 1 or 2, never 0, so detection runs at most once per
         * group.
         */
        private int getBrowserFlags()
        {
            if (this.browserFlags == 0)
            {
                this.browserFlags = ScriptResourceGroup.detectBrowserFlags();
            }
            return this.browserFlags;
        }

        /**
         * <summary>
         *     Adds an Ajax FrameworkAdapter reference to this group.
         * </summary>
         * <param name="flags">
         *     The component flags.
         * </param>
         */
        public void addFrameworkBundle(int flags)
        {
            // Normalizes the flags so that higher bundles pull in the bundles they need. The
            // browser type, as text, becomes the reference's culture and so ends up in the adapter
            // file name.
            super.add((WebResourceManager.ResourceEntry)
                (new WebResourceManager.AjaxFrameworkReference(
                    normalizeFlags(flags),
                    ScriptResourceGroup.BrowserType.Underlying.fromValue(this.getBrowserFlags()).ToString())
                )
            );
        }

        /**
         * <summary>
         *     Adds a script to this group, optionally naming
         *     the browser type in the file name.
         * </summary>
         */
        public void addVersioned(WebResourceManager.ResourceEntry entry, boolean debugMode)
        {
            // In debug mode the browser type is inserted before the last extension. For example,
            // "menu.js" with lastDot 4 becomes "menu." followed by the type text and ".js". A name
            // without a dot, or debugMode false, is added unchanged. The entry itself is renamed
            // before the duplicate check.
            if (debugMode)
            {
                int lastDot = com.belnevo.sfxnet.System.String.b(entry.getName(), '.');
                if (lastDot >= 0)
                {
                    com.belnevo.sfxnet.System.Object keySuffix = com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.d(entry.getName(), 0, lastDot));
                    ScriptResourceGroup.BrowserType.Underlying browserType = ScriptResourceGroup.BrowserType.Underlying.fromValue(this.getBrowserFlags());
                    com.belnevo.sfxnet.System.Object jsSuffix = com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.i(entry.getName(), lastDot));
                    entry.setName(com.belnevo.sfxnet.System.String.a(CultureInfo.iB(), "{0}.{1}{2}",
                        new com.belnevo.sfxnet.System.Object[]{keySuffix, browserType, jsSuffix}));
                }
            }
            super.add(entry);
        }

        /**
         * Adds dependencies: bit 4 implies bit 2, and bit 2 implies bit 1. Example: 4 becomes 6
         * and then 7, 2 becomes 3, and 1 and 0 stay as they are. The checks must run in this order
         * so that 4 also picks up bit 1.
         */
        public static int normalizeFlags(int flags)
        {
            if ((flags & 4) != 0)
            {
                flags |= 2;
            }
            if ((flags & 2) != 0)
            {
                flags |= 1;
            }
            return flags;
        }

        /**
         * Returns 2 when there is no browser information or its name is empty. Otherwise it
         * compares the name, after String.br and String.bp, using String.n, and returns 2 on a
         * match and 1 when there is none. The result is never 0.
         */
        public static int detectBrowserFlags()
        {
            int retval = 0;
            HttpBrowserCapabilities browser = ql.np().ne().nG();
            if (browser == null)
            {
                retval = 2;
            }
            else
            {
                String name = browser.getBrowser();
                if (com.belnevo.sfxnet.System.String.bm(name))
                {
                    retval = 2;
                }
                else
                {
                    name = com.belnevo.sfxnet.System.String.bp(com.belnevo.sfxnet.System.String.br(name));
                    boolean isIeCompatible = com.belnevo.sfxnet.System.String.n(name, "");
                    retval = isIeCompatible ? 2 : 1;
                }
            }
            return retval;
        }

        /**
         * <summary>
         *     Attaches the items in this group to the Page.
         * </summary>
         * <param name="page">
         *     The page.
         * </param>
         */
        public void attach(tu page)
        {
            // The page is stored before publishing because publishToPage reads the field.
            this.page = page;
            this.publishToPage();
        }

        /**
         * A single standalone StaticReference, which includes a framework reference with only bit
         * 2 or 4, is registered through tw.a by type and primary name. Everything else, including
         * a lone dynamic reference, goes through the combined URL. When resourceState exists and
         * qq() is false, the URL is added to qp() as a tx; otherwise it is registered through tw.a
         * under the group's name key. An empty group gives a null URL and publishes nothing.
         */
        private void publishToPage()
        {
            List<WebResourceManager.ResourceEntry> activeEntries = super.getActiveEntries();
            if (activeEntries.getCount() == 1 && ((WebResourceManager.ResourceEntry) activeEntries.g(0)).isStandalone())
            {
                com.belnevo.sfxnet.System.Object first = (com.belnevo.sfxnet.System.Object) activeEntries.g(0);
                WebResourceManager.StaticReference entry = first instanceof WebResourceManager.StaticReference ? (WebResourceManager.StaticReference) first : null;
                if (entry != null)
                {
                    tw.a(this.page, entry.getReferenceType(), entry.getPrimaryName());
                    return;
                }
            }
            String url = super.getSerializedKey(activeEntries);
            if (com.belnevo.sfxnet.System.String.bm(url))
            {
                return;
            }
            url = this.page.cz(url);
            tw resourceState = tw.c(this.page);
            if (resourceState != null && !resourceState.qq())
            {
                resourceState.qp().h(new tx(url));
            }
            else
            {
                tw.a(this.page, Type.j(ScriptResourceGroup.class), super.getNameKey(), url);
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom((WebResourceManager.ScriptResourceGroup) obj);
            this.browserFlags = ((WebResourceManager.ScriptResourceGroup) obj).browserFlags;
            this.page = ((WebResourceManager.ScriptResourceGroup) obj).page;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }

        /**
         * Browser kinds whose values, NotSet 0, Standard 1 and IECompatible 2, match what
         * detectBrowserFlags returns.
         */
        public static enum BrowserType
        {
            NotSet(0),

            Standard(1),

            IECompatible(2);

            /**
             * Each constant carries its own Underlying holder with the same int.
             */
            public final Underlying mUnderlyingValue;

            private BrowserType(int value)
            {
                this.mUnderlyingValue = new BrowserType.Underlying(value);
            }

            /**
             * Mutable int holder used wherever the code needs the browser type as an object, for
             * example when building names from it.
             */
            public static class Underlying extends com.belnevo.sfxnet.System.Enum
            {
                public static final int NotSet = 0;

                public static final int Standard = 1;

                public static final int IECompatible = 2;

                public int mValue;

                public Underlying()
                {
                    this(0);
                }

                public Underlying(int value)
                {
                    this.mValue = 0;
                    this.mValue = value;
                }

                /**
                 * Copies the int from the constant's holder through assign, so later changes to
                 * this instance leave the constant's holder untouched.
                 */
                public Underlying(BrowserType value)
                {
                    this.mValue = 0;
                    this.assign(value.mUnderlyingValue);
                }

                @Override
                public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
                {
                    super._shallowCopyFrom(obj);
                    this.mValue = ((BrowserType.Underlying) obj).mValue;
                    return this;
                }

                public BrowserType.Underlying assign(BrowserType.Underlying rhs)
                {
                    // Overwrites this instance's value in place and returns the same instance, not
                    // a new object.
                    return (BrowserType.Underlying) this._shallowCopyFrom(rhs);
                }

                public BrowserType.Underlying copy()
                {
                    return (BrowserType.Underlying) this._memberwiseClone();
                }

                public static BrowserType.Underlying fromValue(int v)
                {
                    return new BrowserType.Underlying(v);
                }

                public static int toInt(BrowserType.Underlying e)
                {
                    return e.mValue;
                }

                public static int intOfEnum(com.belnevo.sfxnet.System.Enum e)
                {
                    return BrowserType.Underlying.toInt((BrowserType.Underlying) e);
                }

                public static int intOfObject(com.belnevo.sfxnet.System.Object o)
                {
                    return BrowserType.Underlying.toInt((BrowserType.Underlying) o);
                }

                public boolean g()
                {
                    return false;
                }

                public static BrowserType.Underlying underlyingOf(BrowserType e)
                {
                    return e.mUnderlyingValue;
                }

                /**
                 * ORs the values in the set: {Standard, IECompatible} gives 3, and an empty set
                 * gives 0.
                 */
                public static BrowserType.Underlying combine(EnumSet<BrowserType> values)
                {
                    int result = 0;
                    for (BrowserType value : values)
                    {
                        result |= value.mUnderlyingValue.mValue;
                    }
                    return new BrowserType.Underlying(result);
                }

                public static BrowserType toBrowserType(BrowserType.Underlying value)
                {
                    // Needs an exact match with one constant; a combined value such as 3 throws
                    // IllegalArgumentException.
                    for (BrowserType v : BrowserType.values())
                    {
                        if (v.mUnderlyingValue.mValue == value.mValue)
                        {
                            return v;
                        }
                    }
                    throw new IllegalArgumentException();
                }

                /**
                 * Walks the constants in declaration order, since Arrays.sort uses the enum's
                 * natural order. It adds each constant whose bits are all still present in
                 * remaining and subtracts them as it goes.
                 */
                public static EnumSet<BrowserType> toEnumSet(BrowserType.Underlying value)
                {
                    BrowserType all[] = BrowserType.values();
                    Arrays.sort(all);
                    EnumSet<BrowserType> result = EnumSet.noneOf(BrowserType.class);
                    int remaining = value.mValue;
                    for (BrowserType v : all)
                    {
                        if ((v.mUnderlyingValue.mValue & remaining) == v.mUnderlyingValue.mValue)
                        {
                            remaining -= v.mUnderlyingValue.mValue;
                            result.add(v);
                        }
                    }
                    return result;
                }

                public Enum<?> h()
                {
                    return BrowserType.Underlying.toBrowserType(this);
                }

                public EnumSet<?> i()
                {
                    return BrowserType.Underlying.toEnumSet(this);
                }

                /**
                 * Equality requires the exact Underlying class and the same int; null or an
                 * instance of a subclass gives false.
                 */
                protected boolean b(com.belnevo.sfxnet.System.Object obj)
                {
                    if (obj == null)
                    {
                        return false;
                    }
                    if (!((Object) obj).getClass().equals(BrowserType.Underlying.class))
                    {
                        return false;
                    }
                    return this.mValue == ((BrowserType.Underlying) obj).mValue;
                }

                /**
                 * The hash is the class hash plus the value, which stays consistent with b
                 * comparing values.
                 */
                protected int j()
                {
                    return BrowserType.Underlying.class.hashCode() + this.mValue;
                }

                public static Assembly GetAssembly()
                {
                    return new BelneVo_WebForms_Base_8();
                }

                public com.belnevo.sfxnet.System.Enum k()
                {
                    // Both k and l return copies, so callers cannot change this instance through
                    // them.
                    return this.copy();
                }

                public pr l()
                {
                    return this.copy();
                }
            }
        }
    }

    /**
     * <summary>
     *     This class is a simple reference to a resource that
     *     is available statically at compile time.
     * </summary>
     */
    public static class StaticReference extends WebResourceManager.ResourceEntry
    {
        /**
         * Type whose assembly supplies the timestamp and the resource stream in writeTo; its name
         * also appears in the serialized form.
         */
        private Type referenceType;

        /**
         * Token read from Assembly.kH() and cached. The field is static, so all instances share
         * it, and it is filled on first use.
         */
        private static short[] publicKeyToken;

        /**
         * Text form of the token, appended to type names by parseStatic and built only once from
         * getPublicKeyToken.
         */
        private static String publicKeyTokenText;

        /**
         * <summary>
         *     Identifies this resource as a static reference.
         * </summary>
         */
        public static final char STATIC_CODE = '0';

        protected static final char SEPARATOR = '|';

        /**
         * <summary>
         *     Creates a new StaticReference.
         * </summary>
         * <param name="type">
         *     The type.
         * </param>
         * <param name="name">
         *     The resource name.
         * </param>
         */
        public StaticReference(Type type, String name)
        {
            super(name);
            this.referenceType = null;
            this.setReferenceType(type);
        }

        @Override
        public boolean isStandalone()
        {
            // Always standalone; the framework and style-sheet subclasses narrow this.
            return true;
        }

        @Override
        protected DateTime getLastModified()
        {
            // Computed by jq.aI from the location of the reference type's assembly; parseAll keeps
            // the latest of these values.
            return jq.aI(this.getReferenceType().le().getLocation());
        }

        private static short[] getPublicKeyToken()
        {
            if (WebResourceManager.StaticReference.publicKeyToken == null)
            {
                WebResourceManager.StaticReference.publicKeyToken = Assembly.kH().kM().kS();
            }
            return WebResourceManager.StaticReference.publicKeyToken;
        }

        private static String getPublicKeyTokenText()
        {
            if (WebResourceManager.StaticReference.publicKeyTokenText == null)
            {
                pa buffer = new pa();
                short token[] = WebResourceManager.StaticReference.getPublicKeyToken();
                for (int i = 0; i < token.length; i++)
                {
                    buffer.j("", com.belnevo.sfxnet.System.Byte.a(token[i]));
                }
                WebResourceManager.StaticReference.publicKeyTokenText = buffer.ToString();
            }
            return WebResourceManager.StaticReference.publicKeyTokenText;
        }

        /**
         * <summary>
         *     Gets the type of the resource.
         * </summary>
         */
        public Type getReferenceType()
        {
            return this.referenceType;
        }

        private void setReferenceType(Type value)
        {
            this.referenceType = value;
        }

        /**
         * Arrays of different lengths never match; otherwise the elements are compared one by one.
         * A null argument throws NullPointerException when its length is read.
         */
        private static boolean sameKey(short key1[], short key2[])
        {
            if (key1.length != key2.length)
            {
                return false;
            }
            for (int x = 0; x < key1.length; x++)
            {
                if (key1[x] != key2[x])
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * <summary>
         *     Parses a static reference from it's
         *     serialized form.
         * </summary>
         * <param name="rest">
         *     The serialized form.
         * </param>
         */
        public static WebResourceManager.ResourceEntry parseStatic(String rest)
        {
            // Expects two fields, type name and resource name, as toSerialized writes them; any
            // other count returns null. The shortened type name gets a neutral culture and this
            // assembly's key token appended before Type.aV resolves it.
            String restSplit[] = com.belnevo.sfxnet.System.String.c(rest, new char[]{});
            if (restSplit.length != 2)
            {
                return null;
            }
            else
            {
                restSplit[0] = com.belnevo.sfxnet.System.String.a(
                    restSplit[0],
                    ", Culture=neutral, PublicKeyToken=",
                    WebResourceManager.StaticReference.getPublicKeyTokenText()
                );
                return new WebResourceManager.StaticReference(Type.aV(restSplit[0]), restSplit[1]);
            }
        }

        /**
         * <summary>
         *     Serializes this object.
         * </summary>
         */
        @Override
        public String toSerialized()
        {
            // Drops everything from ", Culture=" onward, so the URL carries a shorter type name,
            // and parseStatic appends the culture and token again. A match at index 0, or no
            // match, leaves the name whole. The result is '0', the type name, '|' and the resource
            // name.
            String typeName = this.getReferenceType().mx();
            int commaAt = com.belnevo.sfxnet.System.String.i(typeName, ", Culture=");
            if (commaAt > 0)
            {
                typeName = com.belnevo.sfxnet.System.String.d(typeName, 0, commaAt);
            }
            return com.belnevo.sfxnet.System.String.c(
                new com.belnevo.sfxnet.System.Object[]{
                    com.belnevo.sfxnet.System.String.bi(Char.a('0').ToString()),
                    com.belnevo.sfxnet.System.String.bi(typeName),
                    Char.a('|'),
                    com.belnevo.sfxnet.System.String.bi(super.getName())
                }
            );
        }

        /**
         * <summary>
         *     Gets the primary file name.
         * </summary>
         */
        public String getPrimaryName()
        {
            // The framework and style-sheet subclasses return their first bundle file instead.
            return super.getName();
        }

        /**
         * <summary>
         *     Gets the url for this item in the context
         *     of the given Page.
         * </summary>
         * <param name="page">
         *     The page.
         * </param>
         * <returns>
         *     The url for this item.
         * </returns>
         */
        @Override
        public String getUrl(tu page)
        {
            // With a page, this asks page.pW() for a web resource URL by reference type and
            // primary name. Without one, it builds a handler URL from the serialized form and
            // passes it through vk.N.
            if (page != null)
            {
                return page.pW().GetWebResourceUrl(this.getReferenceType(), this.getPrimaryName());
            }
            else
            {
                String url = ResourceHandler.buildResourceUrl(ResourceHandler.encodeResourceId(this.toSerialized()));
                return vk.N(url, ql.np().ne().nF());
            }
        }

        /**
         * <summary>
         *     Writes the resource to the given
         *     context.
         * </summary>
         */
        @Override
        public void writeTo(ql context)
        {
            // Streams the resource only when the reference type's assembly has the same key token
            // as the current assembly; otherwise nothing is written.
            Assembly assembly = this.getReferenceType().le();
            if (WebResourceManager.StaticReference.sameKey(assembly.kM().kS(), WebResourceManager.StaticReference.getPublicKeyToken()))
            {
                WebResourceManager.StaticReference.emitResource(context, assembly, super.getName());
            }
        }

        protected static void emitResource(ql context, Assembly assembly, String resourceName)
        {
            // Scans the objects of type vj that assembly.a returns and serves the first one whose
            // rv() equals resourceName. It sets the content type from that object, reads the whole
            // stream into a buffer sized by the stream length, writes the buffer and closes the
            // stream. With no match the response is left untouched.
            com.belnevo.sfxnet.System.Object resourceProviders[] = assembly.a(Type.j(vj.class), false);
            for (int i = 0; i < resourceProviders.length; i++)
            {
                vj resourceProvider = (vj) (Object) resourceProviders[i];
                if (com.belnevo.sfxnet.System.String.r(resourceProvider.rv(), resourceName))
                {
                    qs response = context.nr();
                    response.setContentType(resourceProvider.getContentType());
                    Stream resourceStream = assembly.aU(resourceName);
                    short resourceBytes[] = new short[(int) resourceStream.getLength()];
                    resourceStream.d(resourceBytes, 0, resourceBytes.length);
                    response.o(resourceBytes);
                    resourceStream.c();
                    return;
                }
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom((WebResourceManager.StaticReference) obj);
            this.referenceType = ((WebResourceManager.StaticReference) obj).referenceType;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Group for style sheets, rendered as a link or, once state has been loaded, as a script that
     * adds the link.
     */
    public static class StyleSheetGroup extends WebResourceManager.ResourceGroup
    {
        /**
         * <summary>
         *     Adds a built-in style sheet bundle
         *     to this group.
         * </summary>
         * <param name="flags">
         *     The component flags.
         * </param>
         */
        public void addStyleBundle(int flags)
        {
            // Unlike addFrameworkBundle, the flags are passed on without normalizing.
            super.add((WebResourceManager.ResourceEntry)(new WebResourceManager.StyleSheetReference(flags)));
        }

        /**
         * <summary>
         *     Renders a style sheet link for this item.
         * </summary>
         */
        public void render(tu page, boolean asScript)
        {
            // An empty group renders nothing, and so does a null or empty URL.
            if (super.getEntries().getCount() == 0)
            {
                return;
            }
            String url = super.getUrl(page);
            if (com.belnevo.sfxnet.System.String.bm(url))
            {
                return;
            }
            if (!asScript)
            {
                // Without asScript, a link carrying the URL, the stylesheet relation and the
                // text/css type is appended to the collection from page.pX().oO().
                tb link = new tb();
                link.setHref(url);
                link.pE().a("", "stylesheet");
                link.pE().a("type", "text/css");
                page.pX().oO().Add(link);
                return;
            }
            // With asScript, the URL is wrapped in a script that creates a stylesheet link under
            // head when it runs. That script is registered through tw.a, keyed by the
            // StyleSheetGroup type and getNameKey.
            url = com.belnevo.sfxnet.System.String.c(
                "var cssNode = document.createElement('link'); cssNode.type = 'text/css'; cssNode.rel = 'stylesheet'; cssNode.href = '{0}'; document.getElementsByTagName('head')[0].appendChild(cssNode);",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(url)}
            );
            tw.a(
                page,
                Type.j(WebResourceManager.StyleSheetGroup.class),
                super.getNameKey(),
                url,
                true
            );
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
