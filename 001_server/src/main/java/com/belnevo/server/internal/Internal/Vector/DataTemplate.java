/*
 * Holds a group of shapes parsed from template markup and renders them together. Setting the
 * template text first disposes the earlier content, then parses the text with a XamlReader.
 * isCompatible appends each accepted shape to the children, and setObjectProperty takes the
 * resource dictionary. render gives each shape the full rectangle, narrowed to any non-zero size
 * its constraints resolve. release walks the shapes and any nested templates among the resources;
 * a frozen template keeps its content unless all is true.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.StreamResourceHandler;
import com.belnevo.server.internal.XamlElementParser;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Files;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StreamTextReader;
import com.belnevo.sfxnet.internal.StringTextReader;
import com.belnevo.sfxnet.internal.XamlReader;

public class DataTemplate extends XamlObjectStub implements IDrawableContainer, Disposable
{
    /**
     * Created on the first getBindings call and shared by shallow copies.
     */
    private BindingCollection bindings;
    private boolean frozen;
    private ResourceDictionary.MethodDelegate resourceScope;
    private ResourceDictionary resources;
    private List<Shape> children;
    private String template;

    public DataTemplate()
    {
        this.bindings = null;
        this.frozen = false;
        this.resourceScope = null;
        this.resources = null;
        this.children = null;
        this.template = null;
        this.children = new List<Shape>();
        this.frozen = false;
    }

    /**
     * The scope is stored before setTemplate because loading passes it to the parser; a null scope
     * leaves the field null.
     */
    public DataTemplate(String template, ResourceDictionary.MethodDelegate resourceScope)
    {
        this();
        if (resourceScope != null)
            this.resourceScope = resourceScope;
        this.setTemplate(template);
    }

    public BindingCollection getBindings()
    {
        if (this.bindings == null)
            this.bindings = new BindingCollection();
        return this.bindings;
    }

    public boolean isFrozen()
    {
        return this.frozen;
    }

    public void setFrozen(boolean value)
    {
        this.frozen = value;
    }

    public ResourceDictionary getResources2()
    {
        return this.resources;
    }

    public List<Shape> getChildren()
    {
        return this.children;
    }

    public ResourceDictionary getResources()
    {
        return this.resources;
    }

    public String getTemplate()
    {
        return this.template;
    }

    /**
     * Stores the text and loads it at once; loading first releases and clears the current children
     * and resources.
     */
    public void setTemplate(String template)
    {
        this.template = template;
        this.load(new StringTextReader(this.template));
    }

    /**
     * Always accepts the value and appends it as a child; a value that is not a Shape fails the
     * cast with an exception.
     */
    @Override
    public boolean isCompatible(com.belnevo.sfxnet.System.Object value)
    {
        this.children.add((Shape) value);
        return true;
    }

    public void dispose()
    {
        this.release(true);
    }

    // frozen templates are only released when all is true
    public void release(boolean all)
    {
        if (!all && this.frozen)
            return;
        // Children are released with the same flag, but the list and the resource dictionary are
        // emptied only when all is true. Nested templates among the resource values are released
        // recursively, so a frozen nested template also survives a call with all false.
        if (this.children != null)
        {
            IEnumerator items = ((IEnumerable) this.children).getEnumerator();
            for (; items.moveNext(); )
            {
                ((Shape) items.getCurrent()).releaseResources(all);
            }
            if (all)
                this.children.Clear();
        }
        if (this.resources != null)
        {
            com.belnevo.sfxnet.System.Collections.IEnumerator en = ((com.belnevo.sfxnet.System.Collections.IEnumerable) this.resources.getValues())
                    .getObjectEnumerator();
            for (; en.moveNext(); )
            {
                com.belnevo.sfxnet.System.Object entry = en.getCurrentObject();
                DataTemplate item = entry instanceof DataTemplate ? (DataTemplate) entry : null;
                if (item != null)
                {
                    item.release(all);
                }
            }
            if (all)
                this.resources.Clear();
        }
    }

    /**
     * Returns the first match in child order, searching each child's subtree, or null when none
     * matches.
     */
    public com.belnevo.sfxnet.System.Object findNamedElement(String name)
    {
        com.belnevo.sfxnet.System.Object result = null;
        IEnumerator items = ((IEnumerable) this.children).getEnumerator();
        for (; items.moveNext(); )
        {
            result = ((Shape) items.getCurrent()).findByName(name);
            if (com.belnevo.sfxnet.System.Object.op_Inequality(result, null))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Each child gets the same bounds as both clip and placement; the first non-null path is
     * returned, and later children are not asked.
     */
    public GraphicsPath getGeometry(IGraphicsEx g, RectangleF bounds)
    {
        if (this.children == null)
            return null;
        IEnumerator items = ((IEnumerable) this.children).getEnumerator();
        for (; items.moveNext(); )
        {
            Shape shape = (Shape) items.getCurrent();
            GraphicsPath path = shape.renderWithClip(g, bounds.copy(), bounds.copy());
            if (path != null)
                return path;
        }
        return null;
    }

    /**
     * Null when no dictionary is set or the key is absent.
     */
    public com.belnevo.sfxnet.System.Object getResource(com.belnevo.sfxnet.System.Object key)
    {
        com.belnevo.sfxnet.System.Object result = null;
        if (this.resources != null && this.resources.containsKey(key))
            result = this.resources.getValueForKey(key);
        return result;
    }

    public com.belnevo.sfxnet.System.Collections.IEnumerator getResourceEntries()
    {
        com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = null;
        if (this.resources != null)
            enumerator = this.resources.getEntries().getObjectEnumerator();
        return enumerator;
    }

    /**
     * dispose calls release(true), so every load starts with empty children and resources, even on
     * a frozen template. The XamlReader is closed once parsing returns.
     */
    private void load(TextReader reader)
    {
        this.dispose();
        XamlReader xar = new XamlReader(reader);
        xar.setResourceHandler(new StreamResourceHandler());
        xar.moveToContent();
        XamlElementParser.parseElement(xar, this, this, this, this.resourceScope, null);
        xar.close();
    }

    private void loadFile(String filePath)
    {
        FileStream tr = null;
        TextReader reader = null;
        try
        {
            tr = Files.open(filePath, 3, 1, 3);
            reader = new StreamTextReader(tr);
            this.load(reader);
        }
        finally
        {
            if (reader != null)
                reader.close();
            if (tr != null)
                tr.close();
        }
    }

    /**
     * savedState is wrapped in one IntState shared by all children in turn. Each child starts from
     * the full rectangle, and a resolved width or height of 0 keeps the full extent in that
     * direction; for example, a resolved 50x0 in a 200x100 rectangle gives 50x100.
     */
    public void render(IGraphicsEx g, RectangleF rectangle, float opacity, int savedState)
    {
        if (this.children != null)
        {
            IntState st = new IntState();
            st.count = savedState;
            IEnumerator items = ((IEnumerable) this.children).getEnumerator();
            for (; items.moveNext(); )
            {
                Shape item = (Shape) items.getCurrent();
                RectangleF bounds = rectangle.copy();
                SizeF size = item.sizeConstraints.resolveSize(rectangle.copy()).copy();
                if (size.getWidth() != 0.0f)
                    bounds.setWidth(size.getWidth());
                if (size.getHeight() != 0.0f)
                    bounds.setHeight(size.getHeight());
                item.render(g, rectangle, bounds, opacity, st);
            }
        }
    }

    /**
     * Only Resources is accepted, and it replaces the dictionary; every other name returns false
     * without reaching the base.
     */
    @Override
    public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object _value)
    {
        boolean result;
        if (name != null && com.belnevo.sfxnet.System.String.areEqual(name, "Resources"))
        {
            this.resources = (ResourceDictionary) _value;
            result = true;
        }
        else
            result = false;
        return result;
    }

    /**
     * The children list, resources and bindings are shared with the source rather than copied, so
     * releasing one template's children also affects the other.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __source)
    {
        super._shallowCopyFrom((DataTemplate) __source);
        this.bindings = ((DataTemplate) __source).bindings;
        this.frozen = ((DataTemplate) __source).frozen;
        this.resourceScope = ((DataTemplate) __source).resourceScope;
        this.resources = ((DataTemplate) __source).resources;
        this.children = ((DataTemplate) __source).children;
        this.template = ((DataTemplate) __source).template;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
