/*
 * Wraps an internal tree sorting expression in a public API object and converts between the two
 * sides. The constructor links them both ways by keeping the internal object and writing itself
 * into that object's mApiObject field, which the nested Resolver reads so the same internal object
 * maps back to the same wrapper. The tree operand, the string form and equality are all read from
 * the internal object, with operands passed through the IOperand resolver.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IResolver;

public abstract class TreeSortingExpressionBase {

    static {
        // Runs once when the class is initialized, so the wrapper/internal type pair is registered
        // before any instance or resolver call.
        Resolver.init();
    }
    
    /**
     * Initializes a new instance of the TreeSortingExpressionBase class wrapping the given internal expression.
     * @param netExpression The internal <see cref="TreeSortingExpressionBase"/>.
     */
    public TreeSortingExpressionBase(com.belnevo.server.internal.Data.Expressions.TreeSortingExpressionBase netExpression) {
	    this.netExpression = netExpression;
	    // This back-link is what Resolver.getAPIObject checks first; without it, conversions from
	    // the internal side would fall through to the subclass branches.
	    netExpression.mApiObject = this;
    }

    /**
     * Gets or sets a value containing an <see cref="IOperand"/>.
     */
    public IOperand getTree() {
        return (IOperand)IOperand.Resolver.getAPIObject(this.netExpression.getTree());
    }

    public void setTree(IOperand value) {
        // The API operand is unwrapped to its internal counterpart, so the internal expression is
        // given an internal operand and not the wrapper.
        this.netExpression.setTree((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
    }

    @Override
    public String toString() {
        return this.netExpression.ToString();
    }

    @Override
    public boolean equals(Object value)
    {
        // Null or any object that is not a TreeSortingExpressionBase compares unequal; otherwise
        // the two internal expressions decide.
        TreeSortingExpressionBase expressionValue = value instanceof TreeSortingExpressionBase ? (TreeSortingExpressionBase)value : null;
        if (expressionValue == null)
            return false;

        return this.netExpression.Equals(expressionValue.netExpression);
    }
    
    protected com.belnevo.server.internal.Data.Expressions.TreeSortingExpressionBase netExpression = null; 
	
	public static class Resolver implements IResolver {

		private static IResolver resolver;
		
	    public static void init()
	    {
	        ResolverRegistry.register(TreeSortingExpressionBase.class, com.belnevo.server.internal.Data.Expressions.TreeSortingExpressionBase.class);
	    }

	    public static Object getNETObject(Object apiObject) {

	        if (apiObject == null)
	            return null;
	        
            // The field-specific type is tested first, so an object passing both tests goes to its
            // resolver; an object passing neither is rejected.
            if (apiObject instanceof com.belnevo.server.data.expressions.TreeDataFieldSortingExpression)
                return com.belnevo.server.data.expressions.TreeDataFieldSortingExpression.Resolver.getNETObject(apiObject);
            
            else if (apiObject instanceof com.belnevo.server.data.expressions.TreeSortingExpression)
                return TreeSortingExpression.Resolver.getNETObject(apiObject);
	        
	        throw new IllegalArgumentException();
	        
	    }

	    public static Object getAPIObject(Object netObject) {

	        if (netObject == null)
	            return null;
	        
	        // Returns the wrapper the constructor stored, so a round trip gives back the identical
	        // API instance; only internal objects without one are dispatched by type.
	        if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TreeSortingExpressionBase && ((com.belnevo.server.internal.Data.Expressions.TreeSortingExpressionBase) netObject).mApiObject != null)
	            return ((com.belnevo.server.internal.Data.Expressions.TreeSortingExpressionBase) netObject).mApiObject;
            
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)
                return com.belnevo.server.data.expressions.TreeDataFieldSortingExpression.Resolver.getAPIObject(netObject);
            
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)
                return TreeSortingExpression.Resolver.getAPIObject(netObject);
	        
	        throw new IllegalArgumentException();
	        
	    }

	    
		/**
		 * Instance forms let callers holding an IResolver reach the static conversions.
		 */
		@Override
		public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		@Override
		public Object getApiObject(Object value) {
			return getAPIObject(value);
		}	
        
		
	    /**
	     * Lazily creates one shared Resolver, kept in the static field for later calls.
	     */
	    public static IResolver getResolver() {
	        
	        if (resolver == null)
	            resolver = new Resolver();
	        
	        return resolver;

	    }

		
	}
	

}
