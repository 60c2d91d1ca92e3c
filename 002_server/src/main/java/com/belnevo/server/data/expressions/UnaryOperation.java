/*
 * Base wrapper for operations with one typed input, exposing an internal unary operation through
 * the public expression API. Each member casts the internal operation held by OperationBase to the
 * internal UnaryOperation type and converts arguments and results through the IOperand,
 * IOperand_1, IComparable and Object resolvers, so API callers only handle wrapper objects.
 * Evaluation against a row goes through the internal operation's sort key, while subclasses supply
 * getTypedValue. The nested Resolver maps each concrete wrapper to and from its internal type by
 * delegating to that type's own resolver.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IResolver;

/**
 * TOutput is the result type seen through IOperand_1 and getTypedValue; TInput types the single
 * operand read by getOperand and set by setOperand.
 */
public abstract class UnaryOperation<TOutput, TInput> extends OperationBase implements IOperand, IOperand_1<TOutput> {

    static {
        // Registers the type pair when the class is initialized, which Java does before any
        // subclass is initialized or constructed.
        Resolver.init();
    }

    /**
     * Initializes a new instance of UnaryOperation class wrapping the given internal operation.
     * @param netUnaryOperation The internal operation.
     */
    public UnaryOperation(com.belnevo.server.internal.Data.Expressions.UnaryOperation netUnaryOperation) {
        // OperationBase keeps the internal operation; every method below casts it back, so it must
        // be an internal UnaryOperation.
        super(netUnaryOperation);
    }

    /**
     * Gets the children of this expression.
     * @return Array of child operands.
     */
    @Override
    public IOperand[] getChildren() {

        // Children are read from the internal operand array rather than from getOperand, so the
        // result lists whatever the internal operation holds.
        com.belnevo.server.internal.Data.Expressions.IOperand[] netOperands = ((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).getOperands();
        
        // Same length and order as the internal array; an empty internal array gives an empty
        // result.
        IOperand[] operands = new IOperand[netOperands.length];
        
        for (int i = 0; i < netOperands.length; i++) {

            // Each internal operand is mapped to its API counterpart at the same index.
            operands[i] = (IOperand)IOperand.Resolver.getAPIObject(netOperands[i]);
            
        }

        // A new array is built on each call, so changing it leaves the operation untouched;
        // addChild, removeChild and replaceChild change the operands.
        return operands;
        
    }
    
    /**
     * Gets or sets an artefact that contains specified operand.
     */
    public IOperand_1<TInput> getOperand() {
        // The internal operand is converted by the IOperand_1 resolver, and the unchecked cast
        // assumes it matches TInput.
        return (IOperand_1<TInput>)IOperand_1.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).getOperand());
    }

    /**
     * The wrapper is unwrapped to its internal operand before being handed to the internal
     * operation.
     */
    public void setOperand(IOperand_1<TInput> operand) {
        ((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).setOperand((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand));
    }

    /**
    Adds the specified object operand to this expression.

     @param operand operand to add.
    */
    @Override
    public void addChild(IOperand operand)
    {
        ((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).addOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(operand));
    }

    /**
     * Gets the typed value of an expression within the context of a row.
     * @param row Object to evaluate.
     * @return Result.
     */
    public abstract TOutput getTypedValue(Object row);

    //region IOperand Members
    
    /**
     * Gets the value of the expression within the context of a row.
     * @param row Row to evaluate the expression within.
     * @return Result of evaluating the expression within the context of the row.
     */
    @Override
    public Comparable getValue(Object row) {
        // Converts the row to its internal form, asks the internal operation for its sort key, and
        // turns that key back into a Comparable, so this value comes from the sort key and not
        // from getTypedValue.
        return IComparable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.UnaryOperation)internalOperation).getSortKey(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(row)));
    }
    //endregion IOperand Members

    /**
     * Removes the specified operand from this expression.
     * @param operand operand to remove.
     */
    @Override
    public void removeChild(IOperand operand)
    {
        ((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).removeOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(operand));
    }

    /**
     * Replaces the specified operand with the specified operand in this expression.
     * @param operandToReplace operand to replace.
     * @param newOperand operand to substitute.
     */
    @Override
    public void replaceChild(IOperand operandToReplace, IOperand newOperand)
    {
        ((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).replaceOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(operandToReplace), (com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(newOperand));
    }

    @Override
    public String toString() {
        // The text form comes entirely from the internal operation.
        return ((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).ToString();
    }

    @Override
    public boolean equals(Object value)
    {
        // Null or a non-UnaryOperation yields false; two distinct wrappers are equal when their
        // internal operations are.
        UnaryOperation expressionValue = value instanceof UnaryOperation ? (UnaryOperation)value : null;
        if (expressionValue == null)
            return false;

        // The other wrapper's internal operation is passed to the internal Equals as is.
        return ((com.belnevo.server.internal.Data.Expressions.UnaryOperation)this.internalOperation).Equals(expressionValue.internalOperation);
    }

	/**
	 * Converts between concrete unary operation wrappers and their internal objects by delegating
	 * to each type's own resolver.
	 */
	public static class Resolver<TOutput, TInput> implements IResolver {

		/**
		 * Shared instance, created lazily by getResolver.
		 */
		private static IResolver instance;
		
	    public static <TOutput, TInput> void init()
	    {
	        // Registers the abstract base pair; concrete types are reached through the branches in
	        // the conversion methods.
	        ResolverRegistry.register(UnaryOperation.class, com.belnevo.server.internal.Data.Expressions.UnaryOperation.class);
	    }
	    
	    public static <TOutput, TInput> Object getNETObject(Object apiObject) {

	        // Null maps to null, so a missing operand passes through unchanged.
	        if (apiObject == null)
	            return null;
	        
	        // Each known wrapper type goes to its own resolver; a new unary operation needs a
	        // branch here and in getAPIObject, or its conversions throw.
	        if (apiObject instanceof com.belnevo.server.data.expressions.Abs)
	            return Abs.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof BooleanIsNotNull)
	            return com.belnevo.server.data.expressions.BooleanIsNotNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.BooleanIsNull)
	            return BooleanIsNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.Ceiling)
	            return Ceiling.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateOfDateTime)
	            return DateOfDateTime.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeDayOfMonth)
	            return DateTimeDayOfMonth.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeDayOfWeek)
	            return DateTimeDayOfWeek.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeIsNotNull)
	            return DateTimeIsNotNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeIsNull)
	            return DateTimeIsNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeMonthOfYear)
	            return DateTimeMonthOfYear.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeTicks)
	            return DateTimeTicks.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeWeekOfMonth)
	            return DateTimeWeekOfMonth.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.DateTimeYear)
	            return DateTimeYear.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.Floor)
	            return Floor.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.Not)
	            return com.belnevo.server.data.expressions.Not.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.NumericIsNotNull)
	            return NumericIsNotNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.NumericIsNull)
	            return NumericIsNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.StringIsNotNull)
	            return StringIsNotNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.StringIsNull)
	            return StringIsNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.TimeOfDate)
	            return TimeOfDate.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.TimeSpanIsNotNull)
	            return TimeSpanIsNotNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.TimeSpanIsNull)
	            return TimeSpanIsNull.Resolver.getNETObject(apiObject);
	        else if (apiObject instanceof com.belnevo.server.data.expressions.TimeSpanTicks)
	            return TimeSpanTicks.Resolver.getNETObject(apiObject);
	        
	        // Reached for any object not matched by the tests above, including a UnaryOperation
	        // subclass without its own branch.
	        throw new IllegalArgumentException();
	        
	    }

	    public static <TOutput, TInput> Object getAPIObject(Object netObject) {

	        // Null maps to null before any type test.
	        if (netObject == null)
	            return null;
	        
	        // A wrapper already linked through mApiObject is returned as is, so repeated
	        // conversions give the same instance; unlinked internal objects are dispatched by
	        // their internal type.
	        if (netObject instanceof com.belnevo.server.internal.Data.Expressions.UnaryOperation && ((com.belnevo.server.internal.Data.Expressions.UnaryOperation) netObject).mApiObject != null)
	            return ((com.belnevo.server.internal.Data.Expressions.UnaryOperation) netObject).mApiObject;
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Abs)
	            return com.belnevo.server.data.expressions.Abs.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull)
	            return com.belnevo.server.data.expressions.BooleanIsNotNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanIsNull)
	            return com.belnevo.server.data.expressions.BooleanIsNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Ceiling)
	            return com.belnevo.server.data.expressions.Ceiling.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateOfDateTime)
	            return com.belnevo.server.data.expressions.DateOfDateTime.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth)
	            return com.belnevo.server.data.expressions.DateTimeDayOfMonth.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek)
	            return com.belnevo.server.data.expressions.DateTimeDayOfWeek.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)
	            return com.belnevo.server.data.expressions.DateTimeIsNotNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeIsNull)
	            return com.belnevo.server.data.expressions.DateTimeIsNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)
	            return com.belnevo.server.data.expressions.DateTimeMonthOfYear.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeTicks)
	            return com.belnevo.server.data.expressions.DateTimeTicks.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)
	            return com.belnevo.server.data.expressions.DateTimeWeekOfMonth.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeYear)
	            return com.belnevo.server.data.expressions.DateTimeYear.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Floor)
	            return com.belnevo.server.data.expressions.Floor.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Not)
	            return com.belnevo.server.data.expressions.Not.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)
	            return com.belnevo.server.data.expressions.NumericIsNotNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNull)
	            return com.belnevo.server.data.expressions.NumericIsNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNotNull)
	            return com.belnevo.server.data.expressions.StringIsNotNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNull)
	            return com.belnevo.server.data.expressions.StringIsNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeOfDate)
	            return com.belnevo.server.data.expressions.TimeOfDate.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)
	            return com.belnevo.server.data.expressions.TimeSpanIsNotNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)
	            return com.belnevo.server.data.expressions.TimeSpanIsNull.Resolver.getAPIObject(netObject);
	        else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)
	            return com.belnevo.server.data.expressions.TimeSpanTicks.Resolver.getAPIObject(netObject);
	        
	        // An internal object of an unlisted type, or one that is not a unary operation at all,
	        // is rejected.
	        throw new IllegalArgumentException();
	        
	    }
	    
		/**
		 * Instance form of the static conversion, for callers holding an IResolver.
		 */
		@Override
		public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		/**
		 * Mirrors getNetObject in the internal-to-API direction.
		 */
		@Override
		public Object getApiObject(Object value) {
			return getAPIObject(value);
		}	
	    
	    /**
	     * Lazily creates one shared instance; because it sits in a static field, every caller gets
	     * the same object whatever type arguments they use.
	     */
	    public static <TOutput, TInput> IResolver getResolver() {
	        
	        if (instance == null)
	            instance = new Resolver<TOutput, TInput>();
	        
	        return instance;

	    }
	    
	}
	
}
