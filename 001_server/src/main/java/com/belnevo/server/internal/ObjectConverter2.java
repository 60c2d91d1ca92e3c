package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.Ajax.CommandList;
import com.belnevo.server.internal.Internal.Ajax.MenuInfo;
import com.belnevo.server.internal.Internal.CustomItemTemplate;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DefaultValueAttribute;
import com.belnevo.sfxnet.internal.JsonSerializer;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.MemberInfo;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.internal.ObjectConverter;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.NotSerializedAttribute;
import com.belnevo.sfxnet.internal.UnsupportedOperation;

/**
 * The <b>ObjectConverter</b> class converts <b>CommandList, MenuInfo, CommandItem, and CustomItemTemplate</b> objects for JavaScript.
 */
public class ObjectConverter2 extends ObjectConverter {

    /**
     * Gets a list of supported types.
     * @remarks This method uses the <b>CommandList, CommandItem, MenuInfo,</b> and <b>CustomItemTemplate</b> types.
     * @return A list of supported types.
     */
    @Override
    public IEnumerable<Type> getSupportedTypes() {
        // Only these four types are handled by this converter; the list is fixed.
        return (IEnumerable<Type>) Array.ToGeneric(
                new Type[]{Type.of(CommandList.class), Type.of(CommandItem.class),
                    Type.of(MenuInfo.class), Type.of(CustomItemTemplate.class)
    });
  }

  /**
   * Deserialization is not supported; always throws.
   *
   * @param obj The key-and-value pairs to deserialize.
   * @param type The Java type to deserialize.
   * @param deserializer A Json deserializer instance used to convert json string into an object of type {type}. 
   */
  public com.belnevo.sfxnet.System.Object deserialize(Lookup<String, com.belnevo.sfxnet.System.Object> obj,
                            Type type, JsonSerializer deserializer) {
    // Conversion goes one way only: reading any of these types back from JSON fails.
    throw new UnsupportedOperation();
  }

  /**
   * Serializes an object for the JavaScript custom serialization back to the client.
   *
   * @param obj Object to serialize.
   * @param serializer : A Json serializer instance used to convert the {obj}
   * object into an inner JSON string.
   * @return Lookup<String,Object> instance that contains the key-and-value pairs to represent the object.
   */
  @Override
  public Lookup<String, com.belnevo.sfxnet.System.Object> serialize(com.belnevo.sfxnet.System.Object obj,
                                          JsonSerializer serializer) {
    Lookup<String, com.belnevo.sfxnet.System.Object> dict = null;
    // A null object yields a null lookup, not an empty dictionary.
    if (com.belnevo.sfxnet.System.Object.op_Equality(obj, null)) {
      dict = null;
    } else {
        Type  type = obj.GetType();
      dict = new Dictionary<String, com.belnevo.sfxnet.System.Object>();
      PropertyInfo prop;
      // Properties are added first, then methods. Both are keyed by member name, so a property and
      // a method with the same name land on the same key.
      PropertyInfo[] props = type.getProperties(20);
      for (int i = 0; i < props.length; i++) {
        prop = props[i];
        // Members marked with NotSerializedAttribute are skipped and their values are never read.
        if (prop.isDefined(Type.of(NotSerializedAttribute.class), true)) {
          continue;
        }
        addMemberValue((Dictionary<String, com.belnevo.sfxnet.System.Object>) dict, prop, prop.getValue(obj));
      }
      MethodInfo method;
      MethodInfo[] methods = type.getMethods(4116);
      for (int i = 0; i < methods.length; i++) {
        method = methods[i];
        if (method.isDefined(Type.of(NotSerializedAttribute.class), true)
            || method.getParameters().length > 0) {
          continue;
        }
        // Every selected method is invoked with no arguments on each serialization, and its return
        // value is stored under the method's name.
        addMemberValue((Dictionary<String, com.belnevo.sfxnet.System.Object>) dict, method, method.invoke(obj, null));
      }
    }
      return dict;
  }

  /**
   * Adds the member value to the dictionary unless it equals the member's default value.
   *
   * @param lst Resulting dictionary to add the member value.
   * @param mi Member whose name is used as the key.
   * @param value Value to add to the container.
   */
  private static void addMemberValue(Dictionary<String, com.belnevo.sfxnet.System.Object> lst,
                                     MemberInfo mi, com.belnevo.sfxnet.System.Object value) {
    boolean addValue = true;
    com.belnevo.sfxnet.System.Object[] attrs;
    attrs = mi.
            getCustomAttributes(Type.of(DefaultValueAttribute.class), true);
    // Only the first DefaultValueAttribute is consulted; a member without one is always added.
    if (attrs != null && attrs.length > 0) {
      com.belnevo.sfxnet.System.Object lastValue = ((DefaultValueAttribute) (Object) attrs[0]).getValue();
      // When the value equals the declared default, the key is left out, so a missing key stands
      // for the default value.
      if (com.belnevo.sfxnet.System.Object.Equals(lastValue, value)) {
        addValue = false; // no need to add due to the same value
      }
    } 
    if (addValue) {
      lst.add(mi.getName(), value);
    }
  }

  public static Assembly GetAssembly() {
      return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
  }
}
