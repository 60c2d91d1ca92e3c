/*
 * Keeps a process-wide registry of expression operations and creates them by name. Two lazily
 * built static maps hold the data. One maps a type to its operation names and the operation class
 * to instantiate; the other maps a data type to the list of names registered for it. The first
 * access to either map scans the executing assembly and calls prepare on an instance of every
 * concrete OperationBase subclass. register and replaceOperation fill the maps, and
 * createOperation or tryCreate look up a name for a data type and instantiate the class found with
 * Activator.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.IOperand;
import com.belnevo.server.internal.Data.Expressions.OperationBase;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Activator;
import com.belnevo.sfxnet.internal.InvalidOperationException;
import com.belnevo.sfxnet.internal.OutParam;

public final class OperationBuilder extends com.belnevo.sfxnet.System.Object
   {
   /**
    * The outer key is a type, the inner key an operation name, and the value the class to
    * instantiate.
    */
   private static Dictionary<Type, Dictionary<String, Type>> typeKeyMap = null;
   private static Dictionary<Type, List<String>> typeNames = null;

   public static Dictionary<Type, List<String>> getTypeNames()
      {
      Dictionary<Type, List<String>>result = null;

      if (typeNames != null)
         {
         result = typeNames;
         }
      else
         {
         // Assigned before loading, so that calls reaching getTypeNames during loading return this
         // map instead of starting another load. The first access to each map triggers its own
         // loadOperations run.
         typeNames = new Dictionary<Type, List<String>>();
         loadOperations();
         result = typeNames;
         }

      return result;
      }

   public static Dictionary<Type, Dictionary<String, Type>> getTypeMap()
      {
      Dictionary<Type, Dictionary<String, Type>> result = null;

      if (typeKeyMap != null)
         {
         result = typeKeyMap;
         }
      else
         {
         typeKeyMap = new Dictionary<Type, Dictionary<String, Type>>();
         loadOperations();
         result = typeKeyMap;
         }

      return result;
      }

   public static IOperand createOperation(String key, Type type)
      {
      OperationRequest request = new OperationRequest(key, type, null);
      boolean found = tryCreate(request);
      IOperand result = request.operand;
      if (!found)
         {
         // tryCreate reports failure both for an unknown name and for a class that could not be
         // instantiated, and both cases end here.
         throw new InvalidOperationException(com.belnevo.sfxnet.System.String.format("OperationBuilder for type {0} and key {1} was not found",
               new com.belnevo.sfxnet.System.Object[] { type, com.belnevo.sfxnet.System.String.box(key) }));
         }

      return result;
      }

   private static Type getOperationType(String operationName, Type dataType)
      {
      Type result = null;

      // lookups hand their result back through the holder's value
      OutParam.Holder reqTypes = new OutParam.Holder (dataType, null);
      // When the data type has no entry, the name lookup is skipped and null is returned.
      boolean hasTypes = getTypeMap().tryGetValue(reqTypes);

		@SuppressWarnings("unchecked")
		Dictionary<String, Type> typeNames = (Dictionary<String, Type>)reqTypes.value;

		if (hasTypes)
         {
         OutParam.Holder reqTypeNames = new OutParam.Holder (operationName, result);
         typeNames.tryGetValue(reqTypeNames);
         result = (Type)reqTypeNames.value;
         }

      return result;
      }

   public static boolean hasOperation(String operationName, Type dataType)
      {
      return getOperationType(operationName, dataType) != null;
      }

   public static boolean register(String name, Type operationType, Type dataType, Type expected)
      {
      Dictionary<Type, Dictionary<String, Type>> typeMap = getTypeMap();
      boolean result = false;

      OutParam.Holder reqTypes = new OutParam.Holder (operationType, null);
      boolean hasType = typeMap.tryGetValue(reqTypes);
		@SuppressWarnings("unchecked")
		Dictionary<String, Type> typeNames = (Dictionary<String, Type>)reqTypes.value;

		if (!hasType)
         {
         // The first registration for this operation type creates its name map.
         typeNames = new Dictionary<String, Type>();
         typeMap.add(operationType, typeNames);
         }

      // An existing name keeps its first class; the later registration is ignored and reports
      // false.
      if (!typeNames.containsKey(name))
         {
         typeNames.add(name, expected);
         result = true;
         }

      OutParam.Holder reqTypeNames = new OutParam.Holder (dataType, null);
      boolean hasTypeName = getTypeNames().tryGetValue(reqTypeNames);
		@SuppressWarnings("unchecked")
		List<String> typeName = (List<String>)reqTypeNames.value;

		if (!hasTypeName)
         {
         typeName = new List<String>();
         getTypeNames().add(dataType, typeName);
         }

      // This keeps the name list for the data type free of duplicates.
      if (!typeName.contains(name))
         {
         typeName.add(name);
         }

      return result;
      }

   private static void loadOperations()
      {
      Assembly assembly = Assembly.getExecutingAssembly();
      Type[] types = assembly.getTypes();

      for (int i = 0; i < types.length; i++)
         {
         Type type = types[i];

         if (!type.isAbstract() && !type.isInterface() && type.isSubclassOf(Type.fromClass(OperationBase.class)))
            {
            // Each instance is created by its full name in the same assembly, and its prepare runs
            // in scan order.
            OperationBase item = (OperationBase)assembly.createInstance(type.getFullName());

            item.prepare();
            }
         }
      }

   public static boolean replaceOperation(String name, Type operationType, Type expected)
      {
      Dictionary<Type, Dictionary<String, Type>> typeMap = getTypeMap();

      OutParam.Holder reqTypes = new OutParam.Holder (operationType, null);
      boolean hasType = typeMap.tryGetValue(reqTypes);

		@SuppressWarnings("unchecked")
		Dictionary<String, Type> typeNames = (Dictionary<String, Type>)reqTypes.value;

		if(!hasType)
         {
         typeNames = new Dictionary<String, Type>();
         typeMap.add(operationType, typeNames);
         }

      // Unlike register, an existing entry is replaced here; the return value tells whether one
      // was there.
      boolean found = typeNames.containsKey(name);
      if (found)
         {
         typeNames.remove(name);
         }

      typeNames.add(name, expected);
      return found;
      }

   public static boolean tryCreate(OperationRequest request)
      {
      Type type = getOperationType(request.key, request.type);
      if(type == null)
      {
        request.operand = null;
      }
      else
      {
         try
         {
            request.operand = (IOperand)Activator.createInstance(type);
         }
         catch (InvalidOperationException e)
         {
            request.operand = null;
         }
      }
      // The result is read back from the request, which also carries the created operand to the
      // caller.
      return request.operand != null;
      }

   public static class OperationRequest
      {
      public String key = null;
      public Type type = null;
      public IOperand operand = null;

      public OperationRequest(String keyInput, Type typeInput, IOperand operandInput)
         {
         key = keyInput;
         type = typeInput;
         operand = operandInput;
         }

      public IOperand getOperand()
         {
         return operand;
         }
      }

    public static Assembly GetAssembly()
    {
    	return new BelneVo_WebForms_Data_8();
    }
   }
