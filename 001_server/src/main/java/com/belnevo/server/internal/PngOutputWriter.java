/*
 * Writes PNG output through the general image writer and adds a workaround for old Internet
 * Explorer. When the control's background color is not fully opaque and the browser is IE from 5.5
 * up to, but not including, 7, the img tag shows the image through the AlphaImageLoader filter,
 * and its src becomes a spacer image under downloadUrl. The UseAlphaLoader, IgnoreWindowsServers
 * and DownloadUrl options are read once from the "PngWriter" settings, the first time the tag path
 * needs them. Image bytes go through a PngChunkStream wrapped around the output stream.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IServerControl;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.ScriptControlBase;

public final class PngOutputWriter extends ImageOutputWriter implements IOutputWriter {

    /**
     * Built in the constructor from the settings key, so key "chart" gives "~/chart/download". The
     * DownloadUrl option can replace it.
     */
    private String downloadUrl = null;
    private boolean ignoreWindowsServers = false;
    private boolean optionsLoaded = false;
    /**
     * True from the constructor until the options say otherwise.
     */
    private boolean useAlphaLoader = false;

    public PngOutputWriter(ImageFormat imageFormat, String mimeType, String fileExtension, String type, String settingsKey) {
        super(imageFormat, mimeType, fileExtension, type);
        this.downloadUrl = com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), "~/{0}/download", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(settingsKey) });
        this.useAlphaLoader = true;
    }

    /**
     * Moves the real image URL into the filter style and points the tag at the spacer instead.
     * With downloadUrl "~/chart/download", src becomes "~/chart/download/spacer.gif".
     */
    private void applyAlphaLoader(RenderContext renderContext) {
        renderContext.attributes.add("style", com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), "filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='{0}');", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(renderContext.src) }));
        renderContext.src = com.belnevo.sfxnet.System.String.concatObjects(this.downloadUrl, "/spacer.gif");
    }

    @Override
    protected void loadOptions(IServerControl serverControl) {
        // Reads the settings once per instance. The base Quality option is not read, since
        // writeImageData here never uses it.
        if (!this.optionsLoaded) {
            this.optionsLoaded = true;
            IPersistReader reader = serverControl.loadPersistReader("PngWriter");
            IPersistReader.BooleanProperty property1 = new IPersistReader.BooleanProperty("UseAlphaLoader", this.useAlphaLoader);
            reader.readBooleanProperty(property1);
            this.useAlphaLoader = property1.value;
            IPersistReader.BooleanProperty property2 = new IPersistReader.BooleanProperty("IgnoreWindowsServers", this.ignoreWindowsServers);
            reader.readBooleanProperty(property2);
            this.ignoreWindowsServers = property2.value;
            IPersistReader.StringProperty property3 = new IPersistReader.StringProperty("DownloadUrl", this.downloadUrl);
            reader.readStringProperty(property3);
            this.downloadUrl = property3.value;
        }
    }

    @Override
    protected void writeImageTag(RenderContext renderContext) {
        // Takes the control's back color only when the alpha loader is on. The check below lets
        // only a color whose alpha is not 255 proceed.
        Color transparent = Color.getTransparent().copy();
        ScriptControlBase control = (ScriptControlBase)renderContext.control;
        if (this.useAlphaLoader) {
            transparent.assign(control.getBackColor());
        }
        
        if (transparent.getA() != 255) {
            // Options load here, after useAlphaLoader was already tested above, so that test uses
            // the value held before loading.
            this.loadOptions(renderContext.control);
            HttpRequestEvent currentRequest = HttpRequestEvent.getCurrent();
            HttpRequest request = currentRequest != null ? currentRequest.getRequest() : null;
            HttpBrowserCapabilities browserCaps = request != null ? request.getBrowser() : null;
            int browserMajorVersion = 0;
            double browserMinorVersion = 0.0;
            if (browserCaps != null) {
                browserMajorVersion = browserCaps.getMajorVersion();
                browserMinorVersion = browserCaps.getMinorVersion();
            }
            
            if (this.useAlphaLoader) {
                if (browserCaps != null) {
                    if (browserCaps.isInternetExplorer()) {
                        // Accepts major version 6, or 5 with a minor version of at least 0.5 (e.g. 5.5);
                        // 7 and above are left alone.
                        if (((browserMajorVersion > 5) || ((browserMajorVersion == 5) && (browserMinorVersion >= 0.5))) && (browserMajorVersion < 7)) {
                            // With IgnoreWindowsServers set, the filter is applied whatever
                            // Windows version the user agent reports.
                            if (this.ignoreWindowsServers) {
                                this.applyAlphaLoader(renderContext);
                            }
                            else {
                                boolean browserExcluded = false;
                                try {
                                    // Takes the three characters after "Windows NT ", so "...;
                                    // Windows NT 5.2)" gives "5.2", which excludes the browser. A
                                    // FileException here leaves browserExcluded false, so the
                                    // filter is applied.
                                    String userAgent = request.getUserAgent();
                                    int idx1 = com.belnevo.sfxnet.System.String.indexOf(userAgent, "Windows NT ");
                                    if (idx1 != -1) {
                                        String ntVersion = com.belnevo.sfxnet.System.String.substring(userAgent, (idx1 + "Windows NT ".length()), 3);
                                        if (com.belnevo.sfxnet.System.String.areEqual(ntVersion, "5.0") || com.belnevo.sfxnet.System.String.areEqual(ntVersion, "5.2")) {
                                            browserExcluded = true;
                                        }
                                    }
                                }
                                catch (FileException exception) {
                                }
            
                                if (!browserExcluded) {
                                    this.applyAlphaLoader(renderContext);
                                }
                            }
                        }
                    }
                }
            }
        }
        super.writeImageTag(renderContext);
    }

    @Override
    protected void writeImageData(Stream stream, RenderContext renderContext) {
        // The quality setting plays no part here; the image is always saved by imageFormat.
        if (stream != null && super.getGraphicsImage() != null) {
            PngChunkStream chunkStream = new PngChunkStream(stream);
            super.getGraphicsImage().saveImage(chunkStream, this.imageFormat);
        }
    }

    @Override
    public IOutputWriter getWriter() {
        // The constructor builds downloadUrl from a settings key, so it is replaced right after
        // with this writer's value. The options and the loaded flag are carried over, so a copy of
        // a writer that has loaded its options does not read them again.
        PngOutputWriter writer = new PngOutputWriter(this.imageFormat, this.mimeType, this.fileExtension, this.type, this.downloadUrl);
        writer.optionsLoaded = this.optionsLoaded;
        writer.useAlphaLoader = this.useAlphaLoader;
        writer.ignoreWindowsServers = this.ignoreWindowsServers;
        writer.downloadUrl = this.downloadUrl;
        return writer;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
        super._shallowCopyFrom(srcObj);
        this.downloadUrl = ((PngOutputWriter)srcObj).downloadUrl;
        this.ignoreWindowsServers = ((PngOutputWriter)srcObj).ignoreWindowsServers;
        this.optionsLoaded = ((PngOutputWriter)srcObj).optionsLoaded;
        this.useAlphaLoader = ((PngOutputWriter)srcObj).useAlphaLoader;
        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

}
