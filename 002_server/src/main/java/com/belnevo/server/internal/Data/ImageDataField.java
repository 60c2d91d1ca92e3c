/*
 * Describes a data column of images and opts it out of filtering, grouping, pivoting and sorting:
 * the aggregation and group setters throw and the operand factories return null. Raw values pass
 * through toImage, which accepts Image objects, short arrays and values whose type is named
 * System.Data.Linq.Binary; toImageBytes goes the other way. setPropertyDescriptors wraps the
 * source descriptor in ImagePropertyValue so that reads yield images. createRenderableItem hands
 * out an ImageRenderer that measures, draws or writes an img tag using the field's size.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Internal.FormatStringExpander;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ByteBufferStream;
import com.belnevo.sfxnet.internal.DataRowMarker;
import com.belnevo.sfxnet.internal.FloatRectangle;
import com.belnevo.sfxnet.internal.OperationNotSupportedException;

public final class ImageDataField extends DataField {
    /**
     * Display size for rendered images; an empty size makes the renderer use each image's own
     * size. The reference is kept, and new values are assigned into it.
     */
    private Size size;
    /**
     * Null until getOrCreateAggregationMethod first creates it.
     */
    private DataField.IAggregationMethod_1<Image> aggregationMethod;

    /**
     * Defaults the data type to Image, while the other constructor stores whatever type it is
     * given without checking it.
     */
    public ImageDataField() {
        this.size = new Size();
        this.aggregationMethod = null;
        this.setDataType(Type.typeOf(Image.class));
    }

    public ImageDataField(Type dataType) {
        this.size = new Size();
        this.aggregationMethod = null;
        this.setDataType(dataType);
    }

    /**
     * Never returns null: the first call creates an AggregationFirst and later calls return that
     * same object, while setAggregationMethod always throws.
     */
    @Override
    public DataField.IAggregationMethod getAggregationMethod() {
        return this.getOrCreateAggregationMethod();
    }

    @Override
    public void setAggregationMethod(DataField.IAggregationMethod value) {
        throw new OperationNotSupportedException("ImageDataField cannot be aggregated");
    }

    @Override
    protected DataField.IAggregationMethod[] getDefaultAggregationMethods() {
        return new DataField.IAggregationMethod[0];
    }

    @Override
    protected DataField.IGroupMembership[] getDefaultGroupMemberships() {
        return new DataField.IGroupMembership[0];
    }

    /**
     * Returns the field's own Size object rather than a copy; setSize2 keeps that object and
     * assigns the new value into it.
     */
    public Size getSize2() {
        return this.size;
    }

    public void setSize2(Size value) {
        this.size.assign(value);
    }

    /**
     * Reports no membership and rejects every attempt to set one, in line with supportsGrouping
     * answering false.
     */
    @Override
    public DataField.IGroupMembership getGroupMembership() {
        return null;
    }

    @Override
    public void setGroupMembership(DataField.IGroupMembership value) {
        throw new OperationNotSupportedException("Cannot group by ImageDataField");
    }

    /**
     * Each of the four capability checks here answers false, in line with the null operands and
     * the throwing setters elsewhere in this class.
     */
    @Override
    protected boolean supportsFiltering() {
        return false;
    }

    @Override
    protected boolean supportsGrouping() {
        return false;
    }

    @Override
    protected boolean supportsPivoting() {
        return false;
    }

    @Override
    protected boolean supportsSorting() {
        return false;
    }

    @Override
    public PropertyDescriptor[] getDescriptors() {
        return super.getDescriptors();
    }

    /**
     * Always stores exactly one ImagePropertyValue, named after the display name, which wraps
     * value[0] when descriptors are given and null otherwise. Example: three incoming descriptors
     * leave one wrapper around the first. With null or an empty array, the wrapper's reads yield
     * null.
     */
    @Override
    public void setPropertyDescriptors(PropertyDescriptor[] value) {
        if(value != null && value.length != 0) {
            super.setPropertyDescriptors((PropertyDescriptor[])(new ImageDataField.ImagePropertyValue[]{new ImageDataField.ImagePropertyValue(this.getDisplayName(), this.getDataType(), value[0])}));
        } else {
            super.setPropertyDescriptors((PropertyDescriptor[])(new ImageDataField.ImagePropertyValue[]{new ImageDataField.ImagePropertyValue(this.getDisplayName(), this.getDataType(), null)}));
        }

    }

    @Override
    public Type getDataType() {
        return super.getDataType();
    }

    @Override
    public void setDataType(Type value) {
        super.setDataType(value);
    }

    /**
     * Uses only the group's first item, converted by convertValue. An empty group or a null
     * conversion falls back to getNullValue when getNullUsage is nonzero; otherwise the result is
     * null.
     */
    @Override
    public com.belnevo.sfxnet.System.Object getGroupValue(IDataGroup group) {
        com.belnevo.sfxnet.System.Object value = null;
        if(group.getCount() > 0) {
            value = this.convertValue((com.belnevo.sfxnet.System.Object) group.getItem(0));
        }

        if(com.belnevo.sfxnet.System.Object.op_Equality(value, null) && super.getNullUsage() != 0) {
            value = super.getNullValue();
        }

        return value;
    }

    /**
     * No operands are built for image values, so callers get null from both factories.
     */
    @Override
    public ILeafOperand createLeafOperand() {
        return null;
    }

    @Override
    public ILeafOperand createValueOperand(com.belnevo.sfxnet.System.Object value) {
        return null;
    }

    @Override
    public FormatStringExpander.IRenderableItem createRenderableItem() {
        // The renderer keeps its own Size object, filled from this field's size at creation time.
        return new ImageDataField.ImageRenderer(this.getSize2().copy());
    }

    private DataField.IAggregationMethod getOrCreateAggregationMethod() {
        if(this.aggregationMethod == null) {
            this.aggregationMethod = new DataField.AggregationFirst<>();
        }

        return this.aggregationMethod;
    }

    /**
     * Returns null for null, for DataRowMarker.VALUE and for any value that is not an Image, a
     * short array or of a type whose full name is System.Data.Linq.Binary. Images are returned as
     * the same reference. Short arrays are decoded with Image.fromStream over a ByteBufferStream.
     * Binary values are first turned into an array by invoking their ToArray member through
     * reflection.
     */
    public static Image toImage(com.belnevo.sfxnet.System.Object value) {
        Image image = null;
        if (!com.belnevo.sfxnet.System.Object.op_Equality(value, null)
                && !com.belnevo.sfxnet.System.Object.op_Equality(value, DataRowMarker.VALUE)) {
            image = value instanceof Image ? (Image) value : null;
            if(image == null) {
                short[] bytes = Array.isArrayOf(value, short.class) ? (short[]) Array.toNativeArray((Array) value) : null;
                if(bytes != null) {
                    image = Image.fromStream(new ByteBufferStream(bytes));
                } else if (com.belnevo.sfxnet.System.String.areEqual(value.GetType().getFullName(), "System.Data.Linq.Binary")) {
                    bytes = (short[]) Array.toNativeArray((Array) value.GetType().invokeMember("ToArray", 276, null, value, null));
                    image = Image.fromStream(new ByteBufferStream(bytes));
                }
            }
        }

        return image;
    }

    public static short[] toImageBytes(com.belnevo.sfxnet.System.Object value) {
        short[] bytes = null;
        if (!com.belnevo.sfxnet.System.Object.op_Equality(value, null)
                && !com.belnevo.sfxnet.System.Object.op_Equality(value, DataRowMarker.VALUE)) {
            Image image = value instanceof Image ? (Image) value : null;
            if(image != null) {
                // The stream is disposed in the finally block even when save throws, and the bytes
                // keep the image's raw format.
                ByteBufferStream stream = new ByteBufferStream();

                try {
                    image.save(stream, image.getRawFormat());
                    bytes = stream.toArray();
                } finally {
                    stream.dispose();
                }
            } else {
                // Non-image values follow the same rules as toImage but stop at the byte array, so
                // an unsupported value gives null.
                bytes = Array.isArrayOf(value, short.class) ? (short[]) Array.toNativeArray((Array) value) : null;
                if (bytes == null && com.belnevo.sfxnet.System.String.areEqual(value.GetType().getFullName(), "System.Data.Linq.Binary")) {
                    bytes = (short[]) Array.toNativeArray((Array) value.GetType().invokeMember("ToArray", 276, null, value, null));
                }
            }
        }

        return bytes;
    }

    /**
     * True when the type from getUnderlyingType is Image, Byte[] or has the full name
     * System.Data.Linq.Binary; any other type gives false.
     */
    public static boolean isImageType(Type dataType) {
        Type modifiedType = DataField.getUnderlyingType(dataType);
        return modifiedType == Type.typeOf(Image.class)
                || com.belnevo.sfxnet.System.String.areEqual(modifiedType.getFullName(), "System.Data.Linq.Binary")
                || modifiedType == Type.typeOf(com.belnevo.sfxnet.System.Byte[].class);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        // The size is assigned into this field's own Size object, while the aggregation method
        // reference is shared with the source.
        super._shallowCopyFrom((ImageDataField) source);
        this.size.assign(((ImageDataField) source).size);
        this.aggregationMethod = ((ImageDataField) source).aggregationMethod;
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.resetValueTypeFields();
    }

    public void resetValueTypeFields() {
        this.size = new Size();
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }

    /**
     * Renders one image value: setValueObject converts the incoming value, measure and draw size
     * it, and toOutput writes it as HTML. size holds the requested display size, and image holds
     * the converted value or null.
     */
    static class ImageRenderer extends com.belnevo.sfxnet.System.Object implements FormatStringExpander.IRenderableItem {
        public Size size;
        public Image image;

        public ImageRenderer() {
            this.size = new Size();
            this.image = null;
        }

        public ImageRenderer(Size size) {
            this.size = new Size();
            this.image = null;
            this.size.assign(size);
        }

        // An empty size means the image is shown at its own size.
        private SizeF computeSize() {
            SizeF value = new SizeF();
            // Example: a size of 80x60 measures as 80x60 whatever the image; an empty size gives
            // 40x30 for a 40x30 image and SizeF.EMPTY with no image.
            if(!this.size.isEmpty()) {
                value.assign(Size.toSizeF(this.size.copy()));
            } else {
                value.assign(this.image != null ? Size.toSizeF(this.image.getSize().copy()) : SizeF.EMPTY);
            }

            return value;
        }

        public com.belnevo.sfxnet.System.Object getValueObject() {
            return this.image;
        }

        public void setValueObject(com.belnevo.sfxnet.System.Object value) {
            // Values that toImage cannot convert leave image null, so draw paints nothing and
            // measure depends only on the configured size.
            this.image = ImageDataField.toImage(value);
        }

        /**
         * Graphics and font are not used; the result is always that of computeSize.
         */
        public SizeF measure(IGraphicsEx graphics, Font font) {
            return this.computeSize();
        }

        public void draw(IGraphicsEx graphics, Font font, Brush backgroundBrush, PointF location) {
            if(this.image != null) {
                // Draws at the given location into a rectangle of the configured size, or of the
                // image's own size when no size is set.
                Size size = (this.size.isEmpty() ? this.image.getSize() : this.size).copy();
                graphics.drawImage(this.image, new FloatRectangle(location.copy(), Size.toSizeF(size.copy()).copy()));
            }

        }

        /**
         * Asks the handler for an output stream described as image/png and uses request.url,
         * which the handler sets to the URL of the stream, as the src.
         */
        public String toOutput(IStateAndOutputHandler stateAndOutputHandler) {
            SizeF value = this.computeSize().copy();
            String src = "";
            if(this.image != null) {
                // The request starts with an empty url, and src stays empty when there is no
                // image.
                IStateAndOutputHandler.StreamRequest request = new IStateAndOutputHandler.StreamRequest(null, "image", "image/png", "png", src);
                Stream stream = stateAndOutputHandler.openStream(request);
                // url is read after openStream so the handler can set the URL. If no stream comes
                // back, that url is still emitted but no bytes are written.
                src = request.url;
                if(stream != null) {
                    try {
                        // The stream is closed in the finally block even if writing fails.
                        short[] imageBytes = ImageDataField.toImageBytes(this.image);
                        stream.write(imageBytes, 0, imageBytes.length);
                    } finally {
                        stream.close();
                    }
                }
            }

            String html;
            // An empty computed size, as when neither a size nor an image is set, gives a bare img
            // tag. Otherwise width and height come from computeSize, for example 80 and 60 for an
            // 80x60 size.
            if(value.isEmpty()) {
                html = com.belnevo.sfxnet.System.String.format("<img src=\"{0}\"/>",
                        new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(src)});
            } else {
                html = com.belnevo.sfxnet.System.String.format("<img src=\"{0}\" width=\"{1}\" height=\"{2}\"/>",
                        new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(src),
                        Single.box(value.getWidth()), Single.box(value.getHeight())});
            }

            return html;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            // Shares the source's image reference but fills this renderer's own Size object.
            super._shallowCopyFrom((ImageDataField.ImageRenderer) source);
            this.size.assign(((ImageDataField.ImageRenderer) source).size);
            this.image = ((ImageDataField.ImageRenderer) source).image;
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            this.resetValueTypeFields();
        }

        public void resetValueTypeFields() {
            this.size = new Size();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * View over another descriptor that converts its values with toImage, giving null when there
     * is no inner descriptor or the value cannot be converted.
     */
    static class ImagePropertyValue extends DataPropertyDescriptor {
        private PropertyDescriptor descriptor;

        public ImagePropertyValue(String name, Type valueType, PropertyDescriptor descriptor) {
            super(name, valueType);
            this.descriptor = null;
            this.descriptor = descriptor;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component) {
            Image image = null;
            if(this.descriptor != null) {
                image = ImageDataField.toImage(this.descriptor.getValue2(component));
            }

            return image;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom((ImageDataField.ImagePropertyValue) source);
            this.descriptor = ((ImageDataField.ImagePropertyValue) source).descriptor;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
