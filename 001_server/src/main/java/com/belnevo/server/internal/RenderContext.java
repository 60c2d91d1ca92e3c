/*
 * Carries one render's values between a control and its output writer, in public fields that the
 * writers read and rewrite. For example, the PNG writer may replace src, and bit 1 of flags turns
 * on the image map and is cleared when no HTML writer is present.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IGraphicsExImage;
import com.belnevo.server.internal.Internal.IServerControl;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.AttributeCollection;
import com.belnevo.sfxnet.internal.RenderSettings;

public final class RenderContext extends com.belnevo.sfxnet.System.Object {

    public AttributeCollection attributes = null;
    public String caption = null;
    public IServerControl control = null;
    public String controlId = null;
    public int flags = 0;
    public IGraphicsExImage graphics = null;
    public HtmlTextWriter htmlWriter = null;
    public int ordinal = 0;
    public RenderSettings settings = null;
    public String src = null;
    public HtmlTextWriter tagWriter = null;

    /**
     * Sets or clears the given bits. With flags 3, setFlag(1, false) leaves 2, and setFlag(4,
     * true) gives 7.
     */
    public void setFlag(int flag, boolean flagValue) {
        if (flagValue) {
            this.flags |= flag;
        }
        else {
            this.flags &= ~flag;
        }
    }

    /**
     * The copy shares the attribute collection and both writers with the source, so attributes
     * added through one appear in the other.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
        super._shallowCopyFrom(srcObj);
        this.src = ((RenderContext)srcObj).src;
        this.controlId = ((RenderContext)srcObj).controlId;
        this.flags = ((RenderContext)srcObj).flags;
        this.graphics = ((RenderContext)srcObj).graphics;
        this.htmlWriter = ((RenderContext)srcObj).htmlWriter;
        this.ordinal = ((RenderContext)srcObj).ordinal;
        this.settings = ((RenderContext)srcObj).settings;
        this.control = ((RenderContext)srcObj).control;
        this.caption = ((RenderContext)srcObj).caption;
        this.tagWriter = ((RenderContext)srcObj).tagWriter;
        this.attributes = ((RenderContext)srcObj).attributes;
        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

}
