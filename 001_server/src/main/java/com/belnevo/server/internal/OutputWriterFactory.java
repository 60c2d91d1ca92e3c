/*
 * Maps a format name to an output writer. The constructor registers five built-in formats under
 * lowercase names. findWriter normalizes the requested name, adjusts it for the current HTTP
 * request and looks up its registration. When none exists and plugins are allowed, it searches
 * writer assemblies in the host folder and registers any type found; if nothing matches, the png
 * writer is used. getOrCreateWriter builds a writer once per registration under a lock on that
 * registration, keeps it as a prototype when its flags allow, and binds each returned writer to
 * the control through withControl.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IServerControl;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;

public class OutputWriterFactory extends com.belnevo.sfxnet.System.Object {

    /**
     * Created on the first plugin search and kept for later ones.
     */
    private FolderTypeLocator writerFinder = null;
    private NamedValue host = null;
    /**
     * Keys are lowercase format names. Built-ins are added in the constructor, plugin types under
     * a lock on this dictionary.
     */
    private SyncDictionary<String, OutputWriterFactory.WriterRegistration> writersByName = null;

    public OutputWriterFactory(NamedValue host) {
        super();
        this.host = host;
        this.registerBuiltInFormats();
    }

    /**
     * "png" gets the PNG writer, with the host's value as its settings key, and "svg" gets the SVG
     * writer. Any other built-in name (jpeg, gif, bmp) gets a general image writer using the
     * registration's format, MIME type and extension.
     */
    private IOutputWriter newWriterFor(OutputWriterFactory.WriterRegistration registration) {
        String key = registration.getName();
        if ((key != null) && com.belnevo.sfxnet.System.String.areEqual(key, "png")) {
            return new PngOutputWriter(registration.getImageFormat(), registration.getMimeType(), registration.getFileExtension(), registration.getName(), this.host.getValue());
        }
        if ((key != null) && com.belnevo.sfxnet.System.String.areEqual(key, "svg")) {
            return new SvgGraphics();
        }
        return new ImageOutputWriter(registration.getImageFormat(), registration.getMimeType(), registration.getFileExtension(), registration.getName());
    }

    /**
     * The writer is checked once without the lock and again under it, so two threads that both
     * miss build only one writer. A writer whose flags have bit 32768 is stored, and every caller,
     * the first one included, gets a copy from getWriter. Otherwise the new instance is returned
     * itself, nothing is stored, and the next call builds another.
     */
    private IOutputWriter getOrCreateWriter(OutputWriterFactory.WriterRegistration registration, IServerControl control) {
        IOutputWriter writer;
        // a cached writer is only a prototype; callers get a copy of it
        boolean initializeCopy = true;
        writer = registration.getWriter();
        if (writer == null) {
            com.belnevo.sfxnet.internal.Monitor.enter(registration);
            try {
                writer = registration.getWriter();
                if (writer == null) {
                    if (registration.isBuiltIn()) {
                        writer = this.newWriterFor(registration);
                    }
                    else {
                        writer = registration.createWriter();
                    }
                    int writerFlags = writer.getFlags();
                    if ((writerFlags & 32768) != 0) {
                        registration.setWriter(writer);
                    }
                    else {
                        // The uncached instance is used as is, so the copy step below is skipped.
                        initializeCopy = false;
                    }
                }
            }
            finally {
                com.belnevo.sfxnet.internal.Monitor.exit(registration);
            }
        }

        if (initializeCopy) {
            writer = registration.getWriter().getWriter();
        }

        writer = writer.withControl(control);
        return writer;
    }

    /**
     * includeVector forces "png" and ignores the passed writer. Otherwise a non-null writer is
     * returned as it is, without withControl. A null format means "image". For example, "JPEG"
     * lowercases to "jpeg" and finds its registration. "jpg" is only an extension, not a key, so
     * it goes to the plugin search and, if nothing is found, ends at png.
     */
    public IOutputWriter findWriter(String format, boolean includeVector, IServerControl control, IOutputWriter writer) {
        IOutputWriter result = null;
        if (includeVector) {
            format = "png";
        }
        else if (writer != null) {
            return writer;
        }

        String key = null;
        if (format == null) {
            key = "image";
        }
        else {
            // Lowercasing with the invariant culture makes the lookup independent of case and of
            // the server's locale.
            key = com.belnevo.sfxnet.System.String.toLower(format, com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture());
        }

        OutputWriterFactory.FormatRequest formatRequest = new OutputWriterFactory.FormatRequest(key, false);
        // Outside a request, "image" is not rewritten: it finds no registration and goes through
        // the plugin search before falling back to png.
        key = this.resolveFormatName(formatRequest);
        boolean allowPlugin = formatRequest.isAllowPlugin();
        OutputWriterFactory.WriterRegistration registration = this.writersByName.get(key);
        if (registration != null) {
            result = this.getOrCreateWriter(registration, control);
        }
        else {
            // control must be non-null here, since loadPersistReader is called on it the first
            // time the finder is built.
            if (allowPlugin) {
                SyncDictionary<String, OutputWriterFactory.WriterRegistration> obj = null;
                com.belnevo.sfxnet.internal.Monitor.enter(obj = this.writersByName);
                try {
                    // Checked again under the lock in case another thread registered the key after
                    // the unlocked miss.
                    registration = this.writersByName.get(key);
                    if (registration != null) {
                        result = this.getOrCreateWriter(registration, control);
                        return result;
                    }

                    if (this.writerFinder == null) {
                        this.writerFinder = new com.belnevo.server.internal.FolderTypeLocator(this.host.getFolder(), "BelneVo.WebForms.Writer.*.dll");
                        IPersistReader reader = control.loadPersistReader("OutputWriterFinder");
                        this.writerFinder.loadState(reader);
                    }

                    // Looks for a type implementing IOutputWriter that is tied to the key through
                    // NameAttribute2.
                    Type writerType = this.writerFinder.findTypeByAttribute(Type.fromClass(IOutputWriter.class).getFullName(), key, Type.fromClass(com.belnevo.server.internal.NameAttribute2.class));
                    if (writerType != null) {
                        // Registered as non-built-in, so later lookups find it in the dictionary
                        // and create it through its parameterless constructor. A key with no
                        // plugin is not registered, so each request for it searches again.
                        registration = new OutputWriterFactory.WriterRegistration(key, false, writerType);
                        this.writersByName.put(key, registration);
                        result = this.getOrCreateWriter(registration, control);
                        return result;
                    }
                }
                finally {
                    com.belnevo.sfxnet.internal.Monitor.exit(obj);
                }
            }
            // Any name left unmatched gets the png writer.
            result = this.getOrCreateWriter(this.writersByName.get("png"), control);
        }

        return result;
    }

    /**
     * Only the four raster formats carry extension, MIME type and image format. The svg entry has
     * just its name, which is all newWriterFor needs for it.
     */
    private void registerBuiltInFormats() {
        OutputWriterFactory.WriterRegistration registration = null;
        this.writersByName = new SyncDictionary<String, OutputWriterFactory.WriterRegistration>();
        registration = new OutputWriterFactory.WriterRegistration("png", true);
        registration.setFileExtension("png");
        registration.setMimeType("image/png");
        registration.setImageFormat(ImageFormat.getPng());
        this.writersByName.put(registration.getName(), registration);
        registration = new OutputWriterFactory.WriterRegistration("jpeg", true);
        registration.setFileExtension("jpg");
        registration.setMimeType("image/jpeg");
        registration.setImageFormat(ImageFormat.getJpeg());
        this.writersByName.put(registration.getName(), registration);
        registration = new OutputWriterFactory.WriterRegistration("gif", true);
        registration.setFileExtension("gif");
        registration.setMimeType("image/gif");
        registration.setImageFormat(ImageFormat.getGif());
        this.writersByName.put(registration.getName(), registration);
        registration = new OutputWriterFactory.WriterRegistration("bmp", true);
        registration.setFileExtension("bmp");
        registration.setMimeType("image/bmp");
        registration.setImageFormat(ImageFormat.getBmp());
        this.writersByName.put(registration.getName(), registration);
        registration = new OutputWriterFactory.WriterRegistration("svg", true);
        this.writersByName.put(registration.getName(), registration);
    }

    /**
     * Sets allowPlugin as a second result. With no current request, the name is returned unchanged
     * and plugins are allowed. During a request, "auto" and "object" become "image", and "image"
     * becomes "png", with plugins disallowed; for example, "auto" resolves to "png". Other names
     * pass through with plugins allowed.
     */
    private String resolveFormatName(OutputWriterFactory.FormatRequest formatRequest) {
        String result = null;
        HttpRequestEvent currentRequest = HttpRequestEvent.getCurrent();
        HttpRequest request = currentRequest != null ? currentRequest.getRequest() : null;
        formatRequest.allowPlugin = true;
        if (request == null) {
            result = formatRequest.format;
        }
        else {
            if (com.belnevo.sfxnet.System.String.areEqual(formatRequest.format, "auto") || com.belnevo.sfxnet.System.String.areEqual(formatRequest.format, "object")) {
                formatRequest.allowPlugin = false;
                formatRequest.format = "image";
            }
            if (com.belnevo.sfxnet.System.String.areEqual(formatRequest.format, "image")) {
                formatRequest.format = "png";
                formatRequest.allowPlugin = false;
            }
            result = formatRequest.format;
        }

        return result;
    }

    /**
     * The copy shares writersByName and writerFinder, so registrations made through either are
     * seen by both; host is copied as well.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
        super._shallowCopyFrom(srcObj);
        this.host = ((OutputWriterFactory)srcObj).host;
        this.writerFinder = ((OutputWriterFactory)srcObj).writerFinder;
        this.writersByName = ((OutputWriterFactory)srcObj).writersByName;
        return this;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

    /**
     * One format entry: its name, whether it is built in, the format data built-in writers need,
     * the parameterless constructor of a plugin type, and the cached prototype writer.
     */
    static final class WriterRegistration extends com.belnevo.sfxnet.System.Object {

        private boolean builtIn = false;
        private ConstructorInfo writerConstructor = null;
        private String fileExtension = null;
        private ImageFormat imageFormat = null;
        private String mimeType = null;
        private String name = null;
        /**
         * Set only for writers whose flags allow caching. It is read without a lock and written
         * under the registration's lock.
         */
        private IOutputWriter writer = null;

        public WriterRegistration(
            String name,
            boolean builtIn)
        {
            this(name, builtIn, null);
        }

        public WriterRegistration(
            String name,
            boolean builtIn,
            Type writerType)
        {
            super();
            this.setName(name);
            this.setBuiltIn(builtIn);
            if (writerType != null) {
                // Only the parameterless constructor is kept; createWriter invokes it.
                this.setWriterConstructor(writerType.getConstructor(Type.EMPTY_TYPES));
            }
        }

        public boolean isBuiltIn() {
            return this.builtIn;
        }

        public void setBuiltIn(boolean value) {
            this.builtIn = value;
        }

        private ConstructorInfo getWriterConstructor() {
            return this.writerConstructor;
        }

        private void setWriterConstructor(ConstructorInfo value) {
            this.writerConstructor = value;
        }

        public String getFileExtension() {
            return this.fileExtension;
        }

        public void setFileExtension(String value) {
            this.fileExtension = value;
        }

        public ImageFormat getImageFormat() {
            return this.imageFormat;
        }

        public void setImageFormat(ImageFormat value) {
            this.imageFormat = value;
        }

        public String getMimeType() {
            return this.mimeType;
        }

        public void setMimeType(String value) {
            this.mimeType = value;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public IOutputWriter getWriter() {
            return this.writer;
        }

        public void setWriter(IOutputWriter value) {
            this.writer = value;
        }

        /**
         * Only works for plugin registrations, since built-ins have no constructor.
         * getOrCreateWriter calls this only when isBuiltIn is false.
         */
        public IOutputWriter createWriter() {
            return (IOutputWriter)this.getWriterConstructor().invoke(0, null, (com.belnevo.sfxnet.System.Object[])Type.EMPTY_TYPES, com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture());
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
            super._shallowCopyFrom(srcObj);
            this.builtIn = ((WriterRegistration)srcObj).builtIn;
            this.writerConstructor = ((WriterRegistration)srcObj).writerConstructor;
            this.fileExtension = ((WriterRegistration)srcObj).fileExtension;
            this.imageFormat = ((WriterRegistration)srcObj).imageFormat;
            this.mimeType = ((WriterRegistration)srcObj).mimeType;
            this.name = ((WriterRegistration)srcObj).name;
            this.writer = ((WriterRegistration)srcObj).writer;
            return this;
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
        }

    }

    /**
     * Carries the name into resolveFormatName, and both the resolved name and the plugin flag back
     * out.
     */
    static class FormatRequest {

        public String format = null;
        /**
         * The constructor value is overwritten, since resolveFormatName always sets it.
         */
        public boolean allowPlugin = false;

        private FormatRequest(String format, boolean allowPlugin) {
            this.format = format;
            this.allowPlugin = allowPlugin;
        }

        public boolean isAllowPlugin() {
            return this.allowPlugin;
        }

    }

}
