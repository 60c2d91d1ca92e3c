/*
 * Wraps an internal binary operation object, which OperationBase keeps in internalOperation, and
 * exposes it through the expression API interfaces. Each method casts internalOperation to the
 * internal BinaryOperation type, converts its arguments to internal objects with a resolver's
 * getNETObject, calls the matching internal method, and converts any result back with
 * getAPIObject. Operands can be reached three ways: typed IOperand_1<TInput> accessors over the
 * internal untyped left/right methods, IBinaryOperation accessors over getLeftOperand and
 * getRightOperand, and the generic child methods. The static initializer calls Resolver.init as
 * soon as the class loads, and the nested Resolver maps objects in both directions by testing each
 * concrete operation class in turn.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ApiResolver;

/**
 * This class represents a binary operation. Abstract.
 */
public abstract class BinaryOperation<TOutput, TInput> extends OperationBase implements com.belnevo.server.data.expressions.IBinaryOperation, com.belnevo.server.data.expressions.IOperand, com.belnevo.server.data.expressions.IOperand_1<TOutput> {
	
	static { BinaryOperation.Resolver.init(); }
	
	/**
	 * Gets the inner operands of the operation.
	 * @return The operands of the operation.
	 */
	@Override
	public IOperand[] getChildren() {
		// The internal operands are read once and converted one by one, so position i of the
		// result wraps position i of the internal array; for example, an internal array [a, b]
		// gives [wrap(a), wrap(b)].
		com.belnevo.server.internal.Data.Expressions.IOperand[] netOperands = ((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).getOperands();
		// A new array is built on every call, so writing into it does not change the operation;
		// addChild, removeChild and replaceChild are the ways to change the operands.
		IOperand[] operands = new IOperand[netOperands.length];
		// Each element is converted separately by IOperand.Resolver.getAPIObject and cast to
		// IOperand; the internal array is only read here.
		for (int i = 0; i < netOperands.length; ++i) operands[i] =
			(IOperand)IOperand.Resolver.getAPIObject(netOperands[i]);
		return operands;
	}
	
	/**
	 * Gets the left hand operand, or null if not set.
	 * @return The operand on the left hand side or null if not set.
	 */
	@SuppressWarnings("unchecked")
	public IOperand_1<TInput> getLeftHandOperand() {
		// Uses the untyped internal accessor; the cast to IOperand_1<TInput> is unchecked, so a
		// mismatched input type only surfaces when the value is used.
		return (IOperand_1<TInput>)IOperand_1.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).getUntypedLeftOperand());
	}
	
	/**
	 * Sets the left hand operand.
	 * @param value The operand on the left hand side or null.
	 */
	@SuppressWarnings("unchecked")
	public void setLeftHandOperand(IOperand_1<TInput> value) {
		((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).setUntypedLeftOperand((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(value));
	}
	
	/**
	 * Gets the right hand operand, or null if not set.
	 * @return The operand on the right hand side or null if not set.
	 */
	@SuppressWarnings("unchecked")
	public IOperand_1<TInput> getRightHandOperand() {
		// Reads through getUntypedRightOperand, the typed counterpart of
		// getIBinaryOperation_RightHandOperand, so the same unchecked cast applies as on the left
		// side.
		return (IOperand_1<TInput>)IOperand_1.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).getUntypedRightOperand());
	}
	
	/**
	 * Sets the right hand operand.
	 * @param value The operand on the right hand side or null.
	 */
	@SuppressWarnings("unchecked")
	public void setRightHandOperand(IOperand_1<TInput> value) {
		((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).setUntypedRightOperand((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(value));
	}
	
	/**
	 * Gets the input type of the operation, which is the type allowed as input to the operation.
	 * @return The class representing the operation's input type.
	 */
	public java.lang.Class<?> getInputType() {
		// The input type comes from the internal getLeftType alone; nothing here compares it with
		// the right side.
		return Type.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).getLeftType());
	}
	
	/**
	 * Untyped IBinaryOperation view of the left operand; it goes through getLeftOperand rather
	 * than getUntypedLeftOperand, which getLeftHandOperand uses.
	 */
	public IOperand getIBinaryOperation_LeftHandOperand() {
		// The internal operand goes through IOperand.Resolver rather than IOperand_1.Resolver, so
		// the caller gets the untyped interface and no cast to TInput is made.
		return (IOperand)IOperand.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).getLeftOperand());
	}
	
	/**
	 * Accepts any IOperand with no input type check at this level; the value is converted with
	 * IOperand.Resolver.getNETObject and stored through setLeftOperand, not setUntypedLeftOperand.
	 */
	public void setIBinaryOperation_LeftHandOperand(IOperand value) {
		((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).setLeftOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
	}
	
	/**
	 * Gets the output type of the operation, which is the type as the result of the operation execution.
	 * @return The class representing the operation's output type.
	 */
	public java.lang.Class<?> getOutputType() {
		// Type argument 0 of the internal operation is its output type; both operands have type
		// argument 1, the input type.
		return Type.Resolver.getAPIObject(com.belnevo.sfxnet.internal.ObjectHelper.getTypeArgument(this.internalOperation, 0));
	}
	
	/**
	 * Untyped IBinaryOperation view of the right operand, through getRightOperand rather than
	 * getUntypedRightOperand.
	 */
	public IOperand getIBinaryOperation_RightHandOperand() {
		// Like the left-hand view, this goes through IOperand.Resolver and makes no cast to
		// TInput.
		return (IOperand)IOperand.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).getRightOperand());
	}
	
	/**
	 * Counterpart of setIBinaryOperation_LeftHandOperand for the right side: no type check here,
	 * and the value is stored through setRightOperand.
	 */
	public void setIBinaryOperation_RightHandOperand(IOperand value) {
		((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).setRightOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
	}
	
	/**
	 * Nothing here checks how many operands are already set; the child is converted and handed
	 * straight to the internal addOperand.
	 */
	@Override
	public void addChild(IOperand child) {
		((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).addOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(child));
	}
	
	/**
	 * Subclasses supply the conversion of a raw value to TOutput; this class gives no
	 * implementation, and none of its own methods call it.
	 */
	public abstract TOutput getTypedValue(Object value);
	
	/**
	 * Gets the value of the operation.
	 * @return the value of the operation
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Comparable getValue(Object obj) {
		// The result is not built from getTypedValue: obj is converted with the System.Object
		// resolver, passed to the internal getSortKey, and the returned internal comparable is
		// wrapped as a Java Comparable by IComparable.Resolver.
		return IComparable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).getSortKey(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj)));
	}
	
	/**
	 * The child is converted to its internal object first, so the match that removeOperand makes
	 * is made against internal operands.
	 */
	@Override
	public void removeChild(IOperand child) {
		((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).removeOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(child));
	}
	
	/**
	 * Both children are converted to internal objects and passed as the pair (current,
	 * replacement) to replaceOperand.
	 */
	@Override
	public void replaceChild(IOperand currentChild, IOperand newChild) {
		((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).replaceOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(currentChild), (com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(newChild));
	}
	
	/**
	 * Wraps an internal binary operation.
	 * @param netObject An object from the internal implementation.
	 */
	public BinaryOperation(com.belnevo.server.internal.Data.Expressions.BinaryOperation netObject) {
		// Passes the internal object to OperationBase; every method here then casts
		// this.internalOperation back to the internal BinaryOperation type, which is why the
		// parameter is typed that way.
		super(netObject);
	}
	
	/**
	 * Returns a string that represents the current object.
	 */
	@Override
	public String toString() {
		// The text comes entirely from the internal object's ToString.
		return ((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).ToString();
	}
	
	/**
	 * Determines whether the specified object is equal to the current object.
	 * @param obj The object to compare with the current object. 
	 * @return true if the specified object is equal to the current object; otherwise false.
	 */
	@Override
	public boolean equals(Object obj) {
		// A null obj or any object that is not a BinaryOperation yields false, because instanceof
		// is false for both.
		BinaryOperation that = obj instanceof BinaryOperation ? (BinaryOperation)obj : null;
		if (that == null) return false;
		// Equality is decided by the internal objects, so two separate wrappers around equal
		// internal operations compare equal.
		return ((com.belnevo.server.internal.Data.Expressions.BinaryOperation)this.internalOperation).Equals(that.internalOperation);
	}
	
	/**
	 * Translates between API wrappers and internal objects; the static methods do the work, and
	 * the instance methods at the end forward to them so the resolver can be handed around as an
	 * ApiResolver.
	 */
	public static class Resolver<TOutput, TInput> implements ApiResolver {
		
		/**
		 * Called from BinaryOperation's static initializer, so the pairing is registered before
		 * any instance can be created.
		 */
		public static <TOutput, TInput> void init() {
			// Class literals carry no type arguments, so one registration covers every TOutput and
			// TInput combination.
			ResolverRegistry.register(BinaryOperation.class, com.belnevo.server.internal.Data.Expressions.BinaryOperation.class);
		}
		
		/**
		 * Dispatches an API object to the resolver of its concrete class. The tests run in order
		 * and the first match wins, so if one listed class extends another, the one listed earlier
		 * handles it.
		 */
		public static <TOutput, TInput> Object getNETObject(Object apiObject) {
			// A null API object maps to null instead of throwing.
			if (apiObject == null) return null;
			// For example, an Addition instance stops at this test and is converted by
			// Addition.Resolver; no later test is reached.
			if (apiObject instanceof Addition) return Addition.Resolver.getNETObject(apiObject);
			if (apiObject instanceof And) return And.Resolver.getNETObject(apiObject);
			if (apiObject instanceof BooleanEqual) return BooleanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof BooleanNotEqual) return BooleanNotEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeEqual) return DateTimeEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeGreaterThan) return DateTimeGreaterThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeGreaterThanEqual) return DateTimeGreaterThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeLessThan) return DateTimeLessThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeLessThanEqual) return DateTimeLessThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeNotEqual) return DateTimeNotEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeSameDay) return DateTimeSameDay.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeSameDayAndDayBefore) return DateTimeSameDayAndDayBefore.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeSameMonth) return DateTimeSameMonth.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeSameQuarter) return DateTimeSameQuarter.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeSameWeek) return DateTimeSameWeek.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeSameYear) return DateTimeSameYear.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeWithin10Minutes) return DateTimeWithin10Minutes.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeWithin12Hours) return DateTimeWithin12Hours.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeWithin15Minutes) return DateTimeWithin15Minutes.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeWithin1Hour) return DateTimeWithin1Hour.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeWithin1Minute) return DateTimeWithin1Minute.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeWithin30Minutes) return DateTimeWithin30Minutes.Resolver.getNETObject(apiObject);
			if (apiObject instanceof DateTimeWithin5Minutes) return DateTimeWithin5Minutes.Resolver.getNETObject(apiObject);
			if (apiObject instanceof Division) return Division.Resolver.getNETObject(apiObject);
			if (apiObject instanceof Multiplication) return Multiplication.Resolver.getNETObject(apiObject);
			if (apiObject instanceof NumericEqual) return NumericEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof NumericGreaterThan) return NumericGreaterThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof NumericGreaterThanEqual) return NumericGreaterThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof NumericLessThan) return NumericLessThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof NumericLessThanEqual) return NumericLessThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof NumericNotEqual) return NumericNotEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof Or) return Or.Resolver.getNETObject(apiObject);
			if (apiObject instanceof Round) return Round.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringComparison) return StringComparison.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringContains) return StringContains.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringEndsWith) return StringEndsWith.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringEqual) return StringEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringGreaterThan) return StringGreaterThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringGreaterThanEqual) return StringGreaterThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringLessThan) return StringLessThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringLessThanEqual) return StringLessThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringNotEqual) return StringNotEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof StringStartsWith) return StringStartsWith.Resolver.getNETObject(apiObject);
			if (apiObject instanceof Subtraction) return Subtraction.Resolver.getNETObject(apiObject);
			if (apiObject instanceof TimeSpanEqual) return TimeSpanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof TimeSpanGreaterThan) return TimeSpanGreaterThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof TimeSpanGreaterThanEqual) return TimeSpanGreaterThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof TimeSpanLessThan) return TimeSpanLessThan.Resolver.getNETObject(apiObject);
			if (apiObject instanceof TimeSpanLessThanEqual) return TimeSpanLessThanEqual.Resolver.getNETObject(apiObject);
			if (apiObject instanceof TimeSpanNotEqual) return TimeSpanNotEqual.Resolver.getNETObject(apiObject);
			// Reached for any argument not of a listed class, including a BinaryOperation subclass
			// absent from this chain and objects of unrelated types.
			throw new IllegalArgumentException();
		}
		
		/**
		 * Wraps an internal object, reusing an existing wrapper when there is one and otherwise
		 * dispatching on its internal class, mirroring getNETObject in the other direction.
		 */
		public static <TOutput, TInput> Object getAPIObject(Object netObject) {
			// A null internal object maps to null, so an unset value passed through this resolver
			// yields null.
			if (netObject == null) return null;
			// An internal BinaryOperation that already records its wrapper in mApiObject returns
			// that same wrapper, so repeated conversions of one internal operation give the
			// identical Java object; this check runs before any type dispatch.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BinaryOperation && ((com.belnevo.server.internal.Data.Expressions.BinaryOperation)netObject).mApiObject != null)
				return ((com.belnevo.server.internal.Data.Expressions.BinaryOperation)netObject).mApiObject;
			// For example, an internal Addition with no wrapper recorded yet is handed to
			// Addition.Resolver.getAPIObject.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Addition) return Addition.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.And) return And.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanEqual) return BooleanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanNotEqual) return BooleanNotEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeEqual) return DateTimeEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan) return DateTimeGreaterThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual) return DateTimeGreaterThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLessThan) return DateTimeLessThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual) return DateTimeLessThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual) return DateTimeNotEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDay) return DateTimeSameDay.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) return DateTimeSameDayAndDayBefore.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) return DateTimeSameMonth.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) return DateTimeSameQuarter.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) return DateTimeSameWeek.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) return DateTimeSameYear.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin10Minutes) return DateTimeWithin10Minutes.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours) return DateTimeWithin12Hours.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin15Minutes) return DateTimeWithin15Minutes.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Hour) return DateTimeWithin1Hour.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute) return DateTimeWithin1Minute.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin30Minutes) return DateTimeWithin30Minutes.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin5Minutes) return DateTimeWithin5Minutes.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Division) return Division.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Multiplication) return Multiplication.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericEqual) return NumericEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericGreaterThan) return NumericGreaterThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual) return NumericGreaterThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericLessThan) return NumericLessThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual) return NumericLessThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericNotEqual) return NumericNotEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Or) return Or.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Round) return Round.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringComparison) return StringComparison.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringContains) return StringContains.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringEndsWith) return StringEndsWith.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringEqual) return StringEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThan) return StringGreaterThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual) return StringGreaterThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThan) return StringLessThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThanEqual) return StringLessThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringNotEqual) return StringNotEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringStartsWith) return StringStartsWith.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Subtraction) return Subtraction.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) return TimeSpanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) return TimeSpanGreaterThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThanEqual) return TimeSpanGreaterThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan) return TimeSpanLessThan.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLessThanEqual) return TimeSpanLessThanEqual.Resolver.getAPIObject(netObject);
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual) return TimeSpanNotEqual.Resolver.getAPIObject(netObject);
			// Internal objects of any class not listed end here with IllegalArgumentException, as
			// do non-null objects that are not binary operations at all.
			throw new IllegalArgumentException();
		}
		
		/**
		 * One static field serves every type argument, since TOutput and TInput are erased at run
		 * time; it stays null until getResolver first runs.
		 */
		private static ApiResolver cachedResolver;
		
		public static <TOutput, TInput> ApiResolver getResolver() {
			// The instance is created on first request and the same one is returned on every later
			// call.
			if (cachedResolver == null) cachedResolver = new BinaryOperation.Resolver<TOutput, TInput>();
			return cachedResolver;
		}
		
		/**
		 * Instance form required by ApiResolver; it forwards to the static getNETObject, so both
		 * routes give the same result.
		 */
		public Object getNetObject(Object apiObject) {
			return getNETObject(apiObject);
		}
		
		/**
		 * Instance form forwarding to the static getAPIObject, including its reuse of a wrapper
		 * recorded in mApiObject.
		 */
		public Object getApiObject(Object netObject) {
			return getAPIObject(netObject);
		}
	}
}
