package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ConstructorInfo;

/**
 * Type converter that can also produce an instance descriptor built from the value's parameterless constructor.
 */
public class ObjectConverter extends com.belnevo.sfxnet.internal.TypeConverter  {

    /**
     * Determines whether this converter supports the given type.
     * @param context The context of the conversion.
     * @param sourceType The type to check.
     * @return true for the instance descriptor type or whatever the base converter supports; otherwise, false.
     */
    @Override
    public boolean canConvertFrom(com.belnevo.sfxnet.internal.ITypeDescriptorContext context, Type sourceType) {
        boolean result = false;
        // Type objects are compared by reference. Instance descriptors are accepted even when the
        // base converter would reject them.
        if (sourceType == Type.fromClass(com.belnevo.sfxnet.internal.InstanceDescriptor.class)) {
            result = true;            
        }
        else {
            result = super.canConvertFrom(context, sourceType);
        }
        return result;
    }
    
    /**
     * Converts the value to the given type.
     * @param context The context of the conversion.
     * @param culture The culture of the conversion.
     * @param value The object being converted.
     * @param destinationType The type of the resulting object.
     * @return The result of this conversion.
     */
    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.internal.ITypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType) {
        com.belnevo.sfxnet.System.Object result = null;
        if (destinationType == Type.fromClass(com.belnevo.sfxnet.internal.InstanceDescriptor.class)) {
            // The value's runtime type is queried, so value must not be null on this branch. Only
            // the constructor with an empty parameter list is looked up.
            ConstructorInfo ctr = value.GetType().getConstructor(Type.EmptyTypes);
            // The null argument list matches the empty parameter list used for the constructor
            // lookup.
            result = new com.belnevo.sfxnet.internal.InstanceDescriptor(ctr, null, false);
        }
        else {
            result = super.convertFrom(context, culture, value, destinationType);
        }     
        return result;
    }
    
    /**
     * Each call returns a new assembly object rather than a shared one.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
    
}
