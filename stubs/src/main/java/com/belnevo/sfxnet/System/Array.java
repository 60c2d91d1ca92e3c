// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.NotSupportedException;

/**
 * A runtime array (.NET System.Array) over a Java array, primitive or not. Arrays of the runtime's
 * value types are held in the Java primitive arrays the project reads back (Int32 in int[], Byte
 * in short[], Decimal in double[] ...); GetValue and SetValue box and unbox their elements.
 * As a list the array has a fixed size; enumerating it gives the elements as .NET does: value-type
 * elements (numbers, booleans, chars) boxed, any other element as it is.
 */
public class Array extends com.belnevo.sfxnet.System.Object
		implements com.belnevo.sfxnet.System.Collections.IList, com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<java.lang.Object>
{
	/** The Java array inside. */
	private final java.lang.Object data;

	/** The runtime element class (a box class for primitive data, else the component class). */
	private final Class<?> elementClass;

	private Array(java.lang.Object data, Class<?> elementClass)
	{
		this.data = data;
		this.elementClass = elementClass;
	}

	private static boolean isJavaArray(java.lang.Object value)
	{
		return value != null && value.getClass().isArray();
	}

	/** The runtime element class of a Java component class. */
	private static Class<?> elementClassOf(Class<?> component)
	{
		if (component == int.class)
			return Int32.class;
		if (component == long.class)
			return Int64.class;
		if (component == short.class)
			return Int16.class;
		if (component == byte.class)
			return SByte.class;
		if (component == double.class)
			return Double.class;
		if (component == float.class)
			return Single.class;
		if (component == boolean.class)
			return Boolean.class;
		if (component == char.class)
			return Char.class;
		return component;
	}

	/** The Java component class that holds elements of a runtime element class. */
	private static Class<?> componentClassOf(Class<?> element)
	{
		if (element == Int32.class || element == UInt16.class)
			return int.class;
		if (element == Int64.class || element == UInt32.class || element == UInt64.class)
			return long.class;
		if (element == Int16.class || element == Byte.class)
			return short.class;
		if (element == SByte.class)
			return byte.class;
		if (element == Double.class || element == Decimal.class)
			return double.class;
		if (element == Single.class)
			return float.class;
		if (element == Boolean.class)
			return boolean.class;
		if (element == Char.class)
			return char.class;
		if (element == String.class)
			return java.lang.String.class;
		return element;
	}

	// ---------------------------------------------------------------- wrap and unwrap

	/** The runtime array over a Java array (null stays null; an Array stays itself). */
	public static Array wrap(java.lang.Object javaArray)
	{
		if (javaArray == null || javaArray instanceof Array)
			return (Array) javaArray;
		if (!isJavaArray(javaArray))
			throw new ArgumentException("Object is not an array.", "array");
		return new Array(javaArray, elementClassOf(javaArray.getClass().getComponentType()));
	}

	public static Array Wrap(java.lang.Object javaArray)
	{
		return wrap(javaArray);
	}

	public static Array from(java.lang.Object javaArray)
	{
		return wrap(javaArray);
	}

	public static Array a(java.lang.Object[] javaArray)
	{
		return wrap(javaArray);
	}

	/** The Java array inside a runtime array (null stays null). */
	public static java.lang.Object unwrap(Array array)
	{
		return array == null ? null : array.data;
	}

	/**
	 * The elements as the Java array of their .NET type: an array of Java wrappers (the Integer[]
	 * of a List&lt;int&gt;.ToArray) comes back as the primitive array (int[]) a .NET int[] is.
	 */
	public static java.lang.Object getData(Array array)
	{
		java.lang.Object data = unwrap(array);
		Class<?> primitive = data == null ? null : primitiveOf(data.getClass().getComponentType());
		if (primitive == null)
			return data;
		int length = java.lang.reflect.Array.getLength(data);
		java.lang.Object values = java.lang.reflect.Array.newInstance(primitive, length);
		for (int i = 0; i < length; i++)
			java.lang.reflect.Array.set(values, i, java.lang.reflect.Array.get(data, i));
		return values;
	}

	/** The primitive class of a Java wrapper class, or null. */
	private static Class<?> primitiveOf(Class<?> wrapper)
	{
		java.lang.Class<?>[][] pairs = { { Integer.class, int.class }, { Long.class, long.class }, { Short.class, short.class },
				{ java.lang.Byte.class, byte.class }, { java.lang.Double.class, double.class }, { Float.class, float.class },
				{ java.lang.Boolean.class, boolean.class }, { Character.class, char.class } };
		for (java.lang.Class<?>[] pair : pairs)
		{
			if (pair[0] == wrapper)
				return pair[1];
		}
		return null;
	}

	public static java.lang.Object toNativeArray(Array array)
	{
		return unwrap(array);
	}

	public static java.lang.Object a(Array array)
	{
		return unwrap(array);
	}

	/** Either way: the Java array of a runtime array, the runtime array of a Java array. */
	public static java.lang.Object convert(java.lang.Object array)
	{
		if (array instanceof Array)
			return ((Array) array).data;
		return wrap(array);
	}

	/** The text of a char array (new string(chars)). */
	public static String fromChars(char[] chars)
	{
		return String.box(new java.lang.String(chars));
	}

	/** The elements of an array as a runtime enumerable. */
	public static IEnumerable asEnumerable(java.lang.Object array)
	{
		return wrap(array);
	}

	public static IEnumerable toEnumerable(java.lang.Object array)
	{
		return wrap(array);
	}

	/** The elements of a Type[] as a generic enumerable. */
	public static java.lang.Object ToGeneric(Type[] types)
	{
		return wrap(types);
	}

	/** A list (generic and non-generic) holding the elements of an array. */
	public static com.belnevo.sfxnet.System.Collections.IList asList(java.lang.Object array)
	{
		return new com.belnevo.sfxnet.System.Collections.Generic.List<java.lang.Object>(wrap(array));
	}

	/** Whether a value is an array whose elements are of a class (Java or runtime). */
	public static boolean isArrayOf(java.lang.Object value, Class<?> elementClass)
	{
		java.lang.Object data = value instanceof Array ? ((Array) value).data : value;
		if (!isJavaArray(data))
			return false;
		Class<?> component = data.getClass().getComponentType();
		if (component.isPrimitive() || elementClass.isPrimitive())
			return component == elementClass || component == componentClassOf(elementClass);
		return elementClass.isAssignableFrom(component);
	}

	public static boolean b(java.lang.Object value, Class<?> elementClass)
	{
		return isArrayOf(value, elementClass);
	}

	// ---------------------------------------------------------------- creation, copy, search, sort

	/** Array.CreateInstance(elementType, length): value types in their Java primitive arrays. */
	public static Array createInstance(Type elementType, int length)
	{
		if (elementType == null)
			throw new ArgumentNullException("Value cannot be null.", "elementType");
		if (length < 0)
			throw new ArgumentOutOfRangeException("Non-negative number required.");
		Class<?> element = elementType.getJavaClass();
		Class<?> component = componentClassOf(element);
		return new Array(java.lang.reflect.Array.newInstance(component, length), component.isPrimitive() && element.isPrimitive() ? elementClassOf(component) : element);
	}

	public static Array a(Type elementType, int length)
	{
		return createInstance(elementType, length);
	}

	private static java.lang.Object dataOf(java.lang.Object array, java.lang.String name)
	{
		if (array == null)
			throw new ArgumentNullException("Value cannot be null.", name);
		java.lang.Object data = array instanceof Array ? ((Array) array).data : array;
		if (!isJavaArray(data))
			throw new ArgumentException("Object is not an array.", name);
		return data;
	}

	/** Array.Copy(source, sourceIndex, destination, destinationIndex, length). */
	public static void copy(java.lang.Object source, int sourceIndex, java.lang.Object destination, int destinationIndex, int length)
	{
		java.lang.Object src = dataOf(source, "sourceArray");
		java.lang.Object dst = dataOf(destination, "destinationArray");
		if (sourceIndex < 0 || destinationIndex < 0 || length < 0
				|| sourceIndex + length > java.lang.reflect.Array.getLength(src)
				|| destinationIndex + length > java.lang.reflect.Array.getLength(dst))
			throw new ArgumentException("Source array was not long enough. Check srcIndex and length, and the array's lower bounds.");
		if (src.getClass().getComponentType() == dst.getClass().getComponentType()
				|| (!src.getClass().getComponentType().isPrimitive() && !dst.getClass().getComponentType().isPrimitive()))
		{
			System.arraycopy(src, sourceIndex, dst, destinationIndex, length);
			return;
		}
		Array target = wrap(dst);
		Array from = wrap(src);
		for (int i = 0; i < length; i++)
			target.setValue(from.d(sourceIndex + i), destinationIndex + i);
	}

	/** Array.Copy(source, destination, length). */
	public static void Copy(java.lang.Object source, java.lang.Object destination, int length)
	{
		copy(source, 0, destination, 0, length);
	}

	public static void a(Array source, Array destination, int length)
	{
		Copy(source, destination, length);
	}

	public static void a(Array source, int sourceIndex, Array destination, int destinationIndex, int length)
	{
		copy(source, sourceIndex, destination, destinationIndex, length);
	}

	/** Array.IndexOf(array, value): the first equal element, -1 if none. */
	public static int indexOf(java.lang.Object[] array, java.lang.Object value)
	{
		if (array == null)
			throw new ArgumentNullException("Value cannot be null.", "array");
		for (int i = 0; i < array.length; i++)
			if (com.belnevo.sfxnet.System.Object.op_Equality(array[i], value))
				return i;
		return -1;
	}

	public static int a(java.lang.Object[] array, java.lang.Object value)
	{
		return indexOf(array, value);
	}

	/** Array.Sort(string[]): culture-sensitive order in the current culture, null first. */
	public static void b(java.lang.String[] array)
	{
		java.util.Arrays.sort(array, (x, y) -> String.compare(x, y, false));
	}

	/** Array.Find(array, match): the first element the predicate accepts, null if none. */
	public static java.lang.Object find(java.lang.Object[] array, com.belnevo.sfxnet.internal.Predicate match)
	{
		if (array == null)
			throw new ArgumentNullException("Value cannot be null.", "array");
		if (match == null)
			throw new ArgumentNullException("Value cannot be null.", "match");
		for (java.lang.Object item : array)
			if (match.invoke(item))
				return item;
		return null;
	}

	// ---------------------------------------------------------------- instance

	/** The number of elements. */
	public int getLength()
	{
		return java.lang.reflect.Array.getLength(data);
	}

	/** The number of elements in a dimension (only dimension 0 here). */
	public int getLength(int dimension)
	{
		if (dimension != 0)
			throw new ArgumentOutOfRangeException("Index was outside the bounds of the array.");
		return getLength();
	}

	@Override
	public int getCount()
	{
		return getLength();
	}

	/** An array's elements can be replaced, not added or removed. */
	@Override
	public boolean isReadOnly()
	{
		return false;
	}

	@Override
	public boolean isFixedSize()
	{
		return true;
	}

	/** The element at an index as a runtime object (GetValue). */
	public com.belnevo.sfxnet.System.Object d(int index)
	{
		java.lang.Object value = java.lang.reflect.Array.get(data, index);
		if (value == null || value instanceof com.belnevo.sfxnet.System.Object)
			return (com.belnevo.sfxnet.System.Object) value;
		Class<?> component = data.getClass().getComponentType();
		if (component.isPrimitive() && elementClass != elementClassOf(component))
			return (com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.internal.Convert.changeType(value, elementClass,
					com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture());
		return com.belnevo.sfxnet.internal.Boxing.toNet(value);
	}

	/** Sets the element at an index (SetValue): boxes are unboxed into primitive arrays. */
	public void setValue(com.belnevo.sfxnet.System.Object value, int index)
	{
		Class<?> component = data.getClass().getComponentType();
		if (!component.isPrimitive())
		{
			java.lang.Object element = value;
			if (value != null && !component.isInstance(value))
				element = com.belnevo.sfxnet.internal.Boxing.toJava(value);
			java.lang.reflect.Array.set(data, index, element);
			return;
		}
		if (value == null)
			throw new com.belnevo.sfxnet.internal.ConversionException("Null object cannot be converted to a value type.");
		java.lang.Object v = com.belnevo.sfxnet.internal.Boxing.toJava(value);
		if (component == boolean.class)
			java.lang.reflect.Array.setBoolean(data, index, ((java.lang.Boolean) v).booleanValue());
		else if (component == char.class)
			java.lang.reflect.Array.setChar(data, index, ((Character) v).charValue());
		else if (!(v instanceof Number))
			throw new com.belnevo.sfxnet.internal.ConversionException("Object cannot be stored in an array of this type.");
		else if (component == int.class)
			java.lang.reflect.Array.setInt(data, index, ((Number) v).intValue());
		else if (component == long.class)
			java.lang.reflect.Array.setLong(data, index, ((Number) v).longValue());
		else if (component == short.class)
			java.lang.reflect.Array.setShort(data, index, ((Number) v).shortValue());
		else if (component == byte.class)
			java.lang.reflect.Array.setByte(data, index, ((Number) v).byteValue());
		else if (component == double.class)
			java.lang.reflect.Array.setDouble(data, index, ((Number) v).doubleValue());
		else
			java.lang.reflect.Array.setFloat(data, index, ((Number) v).floatValue());
	}

	/** SetValue(value, index) for a value in any form: a runtime object, a Java wrapper or string, another Java object. */
	public void a(java.lang.Object value, int index)
	{
		Class<?> component = data.getClass().getComponentType();
		if (value == null || value instanceof com.belnevo.sfxnet.System.Object)
			setValue((com.belnevo.sfxnet.System.Object) value, index);
		else if (!component.isPrimitive() && component.isInstance(value))
			java.lang.reflect.Array.set(data, index, value);
		else
			setValue(com.belnevo.sfxnet.internal.Boxing.toNet(value), index);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return d(index);
	}

	@Override
	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
	{
		setValue(value, index);
	}

	@Override
	public void removeAt(int index)
	{
		throw new NotSupportedException("Collection was of a fixed size.");
	}

	/** IList.Clear on an array: every element back to its default value. */
	@Override
	public void Clear()
	{
		int length = getLength();
		Class<?> component = data.getClass().getComponentType();
		java.lang.Object empty = java.lang.reflect.Array.newInstance(component, length);
		System.arraycopy(empty, 0, data, 0, length);
	}

	/** Array.CopyTo(destination, index): all elements into another array from an index. */
	@Override
	public void copyTo(Array destination, int index)
	{
		copy(this, 0, destination, index, getLength());
	}

	public void a(Array destination, int index)
	{
		copyTo(destination, index);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return this;
	}

	@Override
	public IEnumerator getEnumerator()
	{
		return new Enumerator(this);
	}

	/** The runtime type name of the array, as .NET prints it ("System.Int32[]"). */
	@Override
	public java.lang.String ToString()
	{
		java.lang.String name = elementClass.getName();
		if (name.startsWith("com.belnevo.sfxnet."))
			name = name.substring("com.belnevo.sfxnet.".length());
		return name + "[]";
	}

	/** Enumerates the Java elements of an array. */
	private static final class Enumerator extends com.belnevo.sfxnet.System.Object
			implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<java.lang.Object>
	{
		private final Array array;
		private int index = -1;

		Enumerator(Array array)
		{
			this.array = array;
		}

		@Override
		public boolean moveNext()
		{
			if (index < array.getLength())
				index++;
			return index < array.getLength();
		}

		@Override
		@SuppressWarnings("unchecked")
		public <R> R getCurrent()
		{
			if (index < 0 || index >= array.getLength())
				throw new com.belnevo.sfxnet.internal.InvalidOperationException("Enumeration has either not started or has already finished.");
			java.lang.Object value = java.lang.reflect.Array.get(array.data, index);
			boolean valueType = value instanceof java.lang.Number || value instanceof java.lang.Boolean || value instanceof Character;
			return (R) (valueType ? array.d(index) : value);
		}

		@Override
		public void reset()
		{
			index = -1;
		}
	}
}
