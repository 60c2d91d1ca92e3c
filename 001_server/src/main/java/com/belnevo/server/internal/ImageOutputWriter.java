/*
 * Renders a control to a raster image: it writes the encoded bytes to a stream, and an HTML img
 * tag that points at them, with an optional image map. The factory hands out a copy and calls
 * withControl, which links the map layer to the control and reads the Quality option.
 * createGraphics then picks the drawing surface, write encodes the image and emits the tag, and
 * writeBody emits the map. Bit 1 of RenderContext.flags selects the map path. Once that bit is
 * found clear the map layer is dropped, so later calls skip it.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IGraphicsExImage;
import com.belnevo.server.internal.Internal.IMapHost;
import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IServerControl;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.Encoder;
import com.belnevo.sfxnet.internal.EncoderParameter;
import com.belnevo.sfxnet.internal.EncoderParameters;
import com.belnevo.sfxnet.internal.ImageCodecInfo;

public class ImageOutputWriter extends com.belnevo.sfxnet.System.Object implements IOutputWriter {

    /**
     * Encoder found by MIME type on the first JPEG save that has a quality setting, then reused.
     */
    private ImageCodecInfo codec = null;
    protected String fileExtension = null;
    /**
     * Surface set by createGraphics; writeImageData saves nothing while it is null.
     */
    private IGraphicsExImage graphicsImage = null;
    protected ImageFormat imageFormat = null;
    /**
     * Created in the constructor and set to null when the map path is off. When non-null it wraps
     * graphicsImage, so drawing passes through it.
     */
    private MapGraphicsWrapper mapLayer = null;
    protected String mimeType = null;
    /**
     * JPEG quality from the persisted options; 0 means no encoder parameters are passed.
     */
    private int quality = 0;
    protected String type = null;

    public ImageOutputWriter(ImageFormat imageFormat, String mimeType, String fileExtension, String type) {
        super();
        this.imageFormat = imageFormat;
        this.mimeType = mimeType;
        this.fileExtension = fileExtension;
        this.type = type;
        this.mapLayer = new MapGraphicsWrapper();
    }

    protected IGraphicsExImage getGraphicsImage() {
        return this.graphicsImage;
    }

    public String getFileExtension() {
        return this.fileExtension;
    }

    /**
     * The factory caches writers whose flags include bit 32768. 34311 has that bit, so one
     * instance is kept as a prototype and callers get copies from getWriter.
     */
    public int getFlags() {
        return 34311;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public IOutputWriter getParent() {
        return null;
    }

    public void setParent(IOutputWriter writer) {
    }

    public String getDescription() {
        return "Image";
    }

    public String getType() {
        return this.type;
    }

    /**
     * The current quality is passed as the default, so a missing Quality entry leaves it unchanged
     * (0 on a fresh writer).
     */
    protected void loadOptions(IServerControl serverControl) {
        IPersistReader reader = serverControl.loadPersistReader("ImageWriter");
        IPersistReader.IntAttribute property = new IPersistReader.IntAttribute("Quality", this.quality);
        reader.readIntValue(property);
        this.quality = property.value;
    }

    /**
     * Writes nothing when the context has no tag writer. With bit 1 set, the tag gets
     * usemap="#<controlId>Map" and, unless the caller supplied a border attribute, border="0". The
     * caller's attributes follow, then " />" closes the tag.
     */
    protected void writeImageTag(RenderContext renderContext) {
        HtmlTextWriter writer = renderContext.tagWriter;
        if (writer != null) {
            String controlId = renderContext.controlId;
            writer.writeBeginTag("img");
            writer.writeAttribute("id", controlId);
            writer.writeAttributeEncoded("src", renderContext.src, true);
            if ((renderContext.flags & 1) != 0) {
                writer.writeAttribute("usemap", com.belnevo.sfxnet.System.String.concat("#", controlId, "Map"));
                if (renderContext.attributes.get("border") == null) {
                    writer.writeAttribute("border", "0");
                }
            }
            renderContext.attributes.addAttributes(writer);
            renderContext.tagWriter.writeString(" />");
        }
    }

    /**
     * Only JPEG with a nonzero quality gets an encoder parameter. For quality 80, one QUALITY
     * parameter is built and the image is saved with the encoder whose MIME type equals mimeType.
     * Every other case, JPEG with quality 0 included, saves by imageFormat alone. Nothing is
     * written when the surface or the stream is null.
     */
    protected void writeImageData(Stream stream, RenderContext renderContext) {
        IGraphicsExImage graphics = this.graphicsImage;
        if (graphics != null && stream != null) {
            int numEncParams = 0;
            EncoderParameter[] encParams = null;
            if (this.imageFormat == ImageFormat.getJpeg()) {
                int qualityTemp = this.quality;
                if (qualityTemp != 0) {
                    numEncParams++;
                }
                if (numEncParams != 0) {
                    int i = 0;
                    encParams = new EncoderParameter[numEncParams];
                    if (qualityTemp != 0) {
                        encParams[i++] = new EncoderParameter(Encoder.QUALITY, qualityTemp);
                    }
                }
            }
            if (numEncParams != 0) {
                EncoderParameters encoderParams = new EncoderParameters(numEncParams);
                encoderParams.setParameters(encParams);
                // The lookup runs once per writer. If no encoder matches, codec stays null, is
                // passed as null, and the search runs again on the next save.
                if (this.codec == null) {
                    ImageCodecInfo[] codecs = ImageCodecInfo.getImageEncoders();
                    for (int i = 0; i < codecs.length; i++) {
                        ImageCodecInfo codecInfo = codecs[i];
                        if (com.belnevo.sfxnet.System.String.areEqual(codecInfo.getMimeType(), this.mimeType)) {
                            this.codec = codecInfo;
                            break;
                        }
                    }
                }
                graphics.saveImage(stream, codec, encoderParams);
            }
            else {
                graphics.saveImage(stream, this.imageFormat);
            }
        }
    }

    /**
     * A fresh instance with the same format data. Codec, quality and surface are not carried over,
     * so withControl reads the options again.
     */
    public IOutputWriter getWriter() {
        return new ImageOutputWriter(this.imageFormat, this.mimeType, this.fileExtension, this.type);
    }

    public IGraphicsEx createGraphics(RenderContext renderContext) {
        // The new surface takes the control's preferred size when the context supplies none.
        Size size = renderContext.control.getPreferredSize().copy();
        this.graphicsImage = renderContext.graphics;
        if (this.graphicsImage == null) {
            this.graphicsImage = GraphicsWrapper.create(size.copy());
        }

        // Without an HTML writer there is nowhere to put a map, so bit 1 is cleared for later
        // steps and the map layer is released.
        if (renderContext.htmlWriter == null || (renderContext.flags & 1) == 0) {
            renderContext.flags &= ~1;
            this.mapLayer = null;
        }

        IGraphicsEx graphics = null;
        if (this.mapLayer != null) {
            this.mapLayer.setTarget(this.graphicsImage);
            graphics = this.mapLayer;
        }
        else {
            graphics = this.graphicsImage;
        }

        return graphics;
    }

    /**
     * beginMap runs before the image is encoded and the tag written, so the map layer is set up
     * for this render first.
     */
    public void write(Stream stream, RenderContext renderContext) {
        if (this.mapLayer != null) {
            this.mapLayer.beginMap(renderContext);
        }
        this.writeImageData(stream, renderContext);
        this.writeImageTag(renderContext);
    }

    /**
     * Must run before createGraphics or writeBody can set mapLayer to null, since it dereferences
     * it. A control that is not an IMapHost gives the map layer a null host.
     */
    public IOutputWriter withControl(IServerControl serverControl) {
        this.mapLayer.setMapHost(serverControl instanceof IMapHost ? ((IMapHost)serverControl) : null);
        this.loadOptions(serverControl);
        return this;
    }

    public void finish() {
    }

    /**
     * Drops the map layer if bit 1 has been cleared since createGraphics, then has the layer write
     * the map into the context.
     */
    public void writeBody(Stream stream, RenderContext renderContext) {
        if ((renderContext.flags & 1) == 0) {
            this.mapLayer = null;
        }

        if (mapLayer != null) {
            this.mapLayer.writeMap(renderContext);
        }
    }

    /**
     * The copy shares the source's surface and map layer objects rather than copies of them.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
        super._shallowCopyFrom(srcObj);
        this.codec = ((ImageOutputWriter)srcObj).codec;
        this.graphicsImage = ((ImageOutputWriter)srcObj).graphicsImage;
        this.mapLayer = ((ImageOutputWriter)srcObj).mapLayer;
        this.quality = ((ImageOutputWriter)srcObj).quality;
        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

}
