/*
 * Wraps a native image data field and exposes its aggregation method, group membership, data type
 * and display size as Java types. Each accessor casts the inherited nativeDataField to the native
 * class and converts values through a resolver: Type for Class, Size for Dimension, and the
 * DataField resolvers for aggregation and group membership. Static helpers turn an arbitrary value
 * into its native form to test for or extract image data. The nested resolver maps wrappers and
 * native fields both ways and reuses the wrapper a native field already points to.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Dimension;
import java.awt.Image;

public final class ImageDataField extends DataField {

    static {
        // Registers the wrapper-to-native type pairing as soon as the class loads, before any
        // instance or resolver call can need it.
        ImageDataField.Resolver.init();
    }

    public ImageDataField() {
        super(new com.belnevo.server.internal.Data.ImageDataField());
    }

    /**
     * The Java class is turned into the native type description before the native field is built
     * around it.
     */
    public ImageDataField(Class<?> dataType) {
        super(new com.belnevo.server.internal.Data.ImageDataField(Type.Resolver.getNETObject(dataType)));
    }

    @Override
    public DataField.IAggregationMethod getAggregationMethod() {
        return (DataField.IAggregationMethod) DataField.IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).getAggregationMethod());
    }

    @Override
    public void setAggregationMethod(DataField.IAggregationMethod value) {
        ((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod)DataField.IAggregationMethod.Resolver.getNETObject(value));
    }

    /**
     * Reads the native getSize2 value and converts it to an AWT Dimension; setDisplaySize writes
     * the same native property.
     */
    public Dimension getDisplaySize() {
        return Size.Resolver.getAPIObject(((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).getSize2());
    }

    public void setDisplaySize(Dimension value) {
        ((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).setSize2(Size.Resolver.getNETObject(value));
    }

    @Override
    public DataField.IGroupMembership getGroupMembership() {
        return (DataField.IGroupMembership) DataField.IGroupMembership.Resolver.getAPIObject(((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).getGroupMembership());
    }

    @Override
    public void setGroupMembership(DataField.IGroupMembership value) {
        ((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).setGroupMembership((com.belnevo.server.internal.Data.DataField.IGroupMembership)DataField.IGroupMembership.Resolver.getNETObject(value));
    }

    @Override
    public Class<?> getType() {
        return Type.Resolver.getAPIObject(((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).getDataType());
    }

    @Override
    public void setType(Class<?> value) {
        ((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).setDataType(Type.Resolver.getNETObject(value));
    }

    /**
     * The data is first turned into its native object form, then the native toImage decodes it,
     * and the result is converted into an AWT Image.
     */
    public static Image getImage(Object data) {
        return com.belnevo.sfxnet.System.Drawing.Image.Resolver.getAPIObject(com.belnevo.server.internal.Data.ImageDataField.toImage(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(data)));
    }

    /**
     * Returns the native image bytes as a short array, taken from the native object form of the
     * data without further mapping.
     */
    public static short[] getImageArray(Object data) {
        return com.belnevo.server.internal.Data.ImageDataField.toImageBytes(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(data));
    }

    public static boolean supportsDataType(Class<?> dataType) {
        return com.belnevo.server.internal.Data.ImageDataField.isImageType(Type.Resolver.getNETObject(dataType));
    }

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(ImageDataField.class, com.belnevo.server.internal.Data.ImageDataField.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                if (apiObject instanceof ImageDataField) {
                    // Hands back the wrapped native field itself rather than a copy, so changes
                    // through either side reach the same object.
                    return ((com.belnevo.server.internal.Data.ImageDataField)((DataField)apiObject).nativeDataField);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                // A native field that already records its wrapper returns that wrapper, so
                // converting it again yields the same Java object instead of a fresh one.
                if ((netObject instanceof com.belnevo.server.internal.Data.ImageDataField) && (((com.belnevo.server.internal.Data.ImageDataField)netObject).mApiObject != null)) {
                    return ((com.belnevo.server.internal.Data.ImageDataField)netObject).mApiObject;
                }
                if (netObject instanceof com.belnevo.server.internal.Data.ImageDataField) {
                    return new ImageDataField((com.belnevo.server.internal.Data.ImageDataField)netObject);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (Resolver.resolver == null) {
                Resolver.resolver = new Resolver();
            }
            return Resolver.resolver;
        }
    }

    public ImageDataField(com.belnevo.server.internal.Data.ImageDataField obj) {
        super(obj);
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).ToString();
    }

    @Override
    public boolean equals(Object obj) {
        // Any argument that is not an ImageDataField, null included, is unequal. Otherwise the
        // native Equals on the two wrapped fields decides.
        ImageDataField obj2 = (obj instanceof ImageDataField) ? (ImageDataField)obj : null;
        if (obj2 == null) {
            return false;
        }
        return ((com.belnevo.server.internal.Data.ImageDataField)this.nativeDataField).Equals(obj2.nativeDataField);
    }
}
