package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Disposable;

/** 
 
 Provides a set of methods for writing named property values.
 
*/
public interface IPersistWriter extends IPersistBase, Disposable
{
    /** 
     Writes a 16-bit signed integer property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeShort(String propertyName, short value);
	
	/**
	 * Same parameter types as writeShort, so the compiler cannot catch a call to the wrong one.
	 */
	void writeShortValue(String p0, short p1);

    /** 
     Writes a 32-bit signed integer property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeInt(String propertyName, int value);
	
	/**
	 * Same parameter types as writeInt. Choose between the two by name.
	 */
	void writeIntValue(String p0, int p1);

    /** 
     Writes a 64-bit signed integer property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeLong(String propertyName, long value);
	
	/**
	 * Same parameter types as writeLong and writeLongField. Only the method name tells them apart.
	 */
	void writeLongValue(String p0, long p1);
	/**
	 * Same parameter types as writeLong and writeLongValue.
	 */
	void writeLongField(String p0, long p1);
	/**
	 * On the reader side, the value arrives wrapped in a FloatProperty holder.
	 */
	void writeFloat(String p0, float p1);

    /** 
     Writes a double-precision floating point number property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeDouble(String propertyName, double value);

    /** 
     Writes a boolean property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeBoolean(String propertyName, boolean value);

    /** 
     Writes System.DateTime property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeDateTime(String propertyName, DateTime value);

    /** 
     Writes System.String property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeString(String propertyName, String value);

    /** 
     Writes System.Type property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeType(String propertyName, Type value);

    /** 
     Writes System.Drawing.Color property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeColor(String propertyName, Color value);

    /** 
     Writes System.Drawing.Font property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeFont(String propertyName, Font value);

    /** 
     Writes System.Drawing.Image property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeImage(String propertyName, Image value);

    /** 
     Writes System.Globalization.CultureInfo property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeCulture(String propertyName, CultureInfo value);

    /** 
     Writes an array property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeArray(String propertyName, Array value, Type valueType, Type elementType);

    /** 
     Writes a collection property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeCollection(String propertyName, ICollection value, Type valueType, Type elementType);

	/**
	 * Takes a Type alongside the long, which writeLong, writeLongValue and writeLongField do not.
	 */
	void writeLongTyped(String p0, long p1, Type p2);

    /** 
     Writes a generic object property.
     @param propertyName The property name.
     @param value The property value.
    */
	void writeObject(String propertyName, com.belnevo.sfxnet.System.Object value, Type valueType);

	/** 
	 Gives access to the assembly that defines this type.
	*/
	public static class AsObject
	{
		/**
		 * Each call returns a freshly constructed assembly object, never a shared one.
		 */
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
