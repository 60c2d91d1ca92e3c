/*
 * Static helpers for restructuring boolean expression trees. and joins two operands under a new
 * binary operation of a given class, and skips the join when either side is missing.
 * stripNegations peels nested Not wrappers and records whether an odd number of them was removed.
 * flatten walks a chain of one binary operation class and lists its leaves in left-to-right order.
 * The state classes carry inputs and results between these steps.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.Not;
import com.belnevo.server.internal.Data.Internal.BoolOperandCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Activator;

public final class OperandRewriter extends com.belnevo.sfxnet.System.Object
   {
   public static <T extends BinaryOperation<Boolean, Boolean>> IOperand_1<Boolean> and(Class<T> type, IOperand_1<Boolean> left, IOperand_1<Boolean> right)
      {
      return combine(Type.fromClass(type), left, right);
      }

   private static <T extends BinaryOperation<Boolean, Boolean>> IOperand_1<Boolean> combine(Type type, IOperand_1<Boolean> left, IOperand_1<Boolean> right)
      {
      IOperand_1<Boolean> result = null;

      // With one side null, the other is returned unchanged and no operation is created; with both
      // null, the result is null.
      if (left == null)
         {
         result = right;
         }
      else
         {
         if (right == null)
            {
            result = left;
            }
         else
            {
            @SuppressWarnings("unchecked")
				BinaryOperation<Boolean, Boolean> operation = (BinaryOperation<Boolean, Boolean>)(Activator.createInstance(type));

            operation.setLeftOperand(left);
            operation.setRightOperand(right);
            result = operation;
            }
         }

      return result;
      }

   public static IOperand_1<Boolean> stripNegations(NegationState negation)
      {
      IOperand_1<Boolean> operand = negation.operand;
      boolean negated = false;
      // Example: for Not(Not(Not(x))) the loop runs three times, toggling negated from false to
      // true, false, then true, and returns x with negated true.
      Not neg = operand instanceof Not ? (Not)operand : null;

      while (neg != null)
         {
         negated = !negated;
         operand = neg.getOperand();
         neg = operand instanceof Not ? (Not)operand : null;
         }

      // Overwrites the incoming flag rather than combining with it, and leaves negation.operand
      // unchanged; the stripped operand is the return value.
      negation.negated = negated;
      return operand;
      }

   public static <T extends BinaryOperation<Boolean, Boolean>> BoolOperandCollection flatten(Class<T> type, IOperand_1<Boolean> operand)
      {
      return flattenOperands(Type.fromClass(type), operand);
      }

   private static <T extends BinaryOperation<Boolean, Boolean>> BoolOperandCollection flattenOperands(Type type, IOperand_1<Boolean> operand)
      {
      BoolOperandCollection result = new BoolOperandCollection();
      FlattenState<T> state = new FlattenState<T>(operand, result);

      flattenInto(type, state);

      return state.getOperands();
      }

   @SuppressWarnings({ "rawtypes", "unchecked" })
   private static <T extends BinaryOperation<Boolean, Boolean>> void flattenInto(Type type, FlattenState<T> state)
      {
      // Only instances of the requested operation type are opened up. Any other operand, including
      // a binary operation of a different class, is kept whole as one leaf. Example: for a OP (b
      // OP c), the result is [a, b, c].
      BinaryOperation operation = type.isInstanceOfType((com.belnevo.sfxnet.System.Object)state.operand) ? (BinaryOperation)state.operand : null;

      if (operation == null)
         {
         state.getOperands().add(state.operand);
         }
      else
         {
         // Both child states share the parent's collection, so leaves from the left subtree are
         // appended before those from the right.
         FlattenState<T> leftState = new FlattenState<T>(operation.getLeftOperand(), state.getOperands());
         flattenInto(type, leftState);
         state.operands = leftState.getOperands();
         FlattenState<T> rightState = new FlattenState<T>(operation.getRightOperand(), state.getOperands());
         flattenInto(type, rightState);
         state.operands = rightState.getOperands();
         }
      }

   public static Assembly GetAssembly()
      {
      return new BelneVo_WebForms_Data_8();
      }

   public static class NegationState
      {
      public IOperand_1<Boolean> operand = null;
      public boolean negated = false;

      public NegationState(IOperand_1<Boolean> operand, boolean negated)
         {
         this.operand = operand;
         this.negated = negated;
         }

      public boolean isNegated()
         {
         return negated;
         }
      }

   static class FlattenState<T extends BinaryOperation<Boolean, Boolean>>
      {
      /**
       * The node being visited in this step.
       */
      public IOperand_1<Boolean> operand = null;
      public BoolOperandCollection operands = null;

      private FlattenState(IOperand_1<Boolean> operand, BoolOperandCollection operands)
         {
         this.operand = operand;
         this.operands = operands;
         }

      public BoolOperandCollection getOperands()
         {
         return operands;
         }
      }
   }
