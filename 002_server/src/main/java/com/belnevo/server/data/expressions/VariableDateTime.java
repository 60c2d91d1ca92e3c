package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IResolver;

import java.util.Date;

/**
 * Defines a variable date time expression.
 */
public final class VariableDateTime {
    
    static {
        // Registers the class pair once at class load.
        Resolver.init();
    }
    
    /**
     * Initializes a new instance of the VariableDateTime class.
     */
    public VariableDateTime(com.belnevo.server.internal.Data.Expressions.VariableDateTime netDateTime) {
	    this.netDateTime = netDateTime;
	    // Back-reference that lets Resolver.getAPIObject return this same wrapper instead of
	    // creating a new one.
	    netDateTime.mApiObject = this;
    }

    /**
     * Gets or sets the type of variable date.
     */
    public VariableDateTimeLeaf.VariableDateType getDateType() {
        return VariableDateTimeLeaf.VariableDateType.Resolver.getEnumValue(this.netDateTime.getDateType());
    }

    public void setDateType(VariableDateTimeLeaf.VariableDateType value) {
        // Null is rejected before the internal object is touched. Only the enum's underlying value
        // is stored.
        if (value == null)
            throw new IllegalArgumentException();

        this.netDateTime.setDateType(value.getUnderlyingValue());
    }

    /**
     * Gets the day.
     */
    public int getDay() {
        return this.netDateTime.getDay();
    }

    /**
     * Gets or sets the fixed date.
     */
    public Date getFixedDate() {
        return (Date)DateTime.Resolver.getAPIObject(this.netDateTime.getFixedDate());
    }

    public void setFixedDate(Date value) {
        this.netDateTime.setFixedDate(DateTime.Resolver.getNETObject(value));
    }

    /**
     * Gets the month.
     */
    public int getMonth() {
        return this.netDateTime.getMonth();
    }

    /**
     * Gets the date offset of this object.
     */
    public DateTimeSpan getOffset() {
        return (DateTimeSpan)DateTimeSpan.Resolver.getAPIObject(this.netDateTime.getOffset());
    }

    public void setOffset(DateTimeSpan value) {
        this.netDateTime.setOffset((com.belnevo.server.internal.Data.Expressions.DateTimeSpan)DateTimeSpan.Resolver.getNETObject(value));
    }

    /**
     * Gets or sets the direction in which the offset is applied.
     */
    public VariableDateTimeLeaf.OffsetDirection getOffsetDirection() {
        return VariableDateTimeLeaf.OffsetDirection.Resolver.getEnumValue(this.netDateTime.getOffsetDirection());
    }

    public void setOffsetDirection(VariableDateTimeLeaf.OffsetDirection value) {
        // Null is rejected before the internal object is touched. Only the enum's underlying value
        // is stored.
        if (value == null)
            throw new IllegalArgumentException();

        this.netDateTime.setOffsetDirection(value.getUnderlyingValue());
    }

    /**
     * Gets the X value of this object.
     */
    public int getXValue() {
        return this.netDateTime.getXValue();
    }

    /**
     * Gets the year.
     */
    public int getYear() {
        return this.netDateTime.getYear();
    }
    
    /**
     * Creates a VariableDateTime from a preset value, an adjustment and a date.
     * @param leaf One of the preset variable date values.
     * @param adjustment Adjustment passed along with the preset value.
     * @param dateTime Date to use for the variable date time.
     * @return VariableDateTime specified by the given parameters.
     */
    public static VariableDateTime fromPresetValue(PresetVariableDateTimes leaf, int adjustment, Date dateTime) {
        // A null preset is rejected before any conversion takes place.
        if (leaf == null)
            throw new IllegalArgumentException();
        
        // The result passes through Resolver.getAPIObject, which reuses a linked wrapper or
        // creates a new one.
        return (VariableDateTime)Resolver.getAPIObject(com.belnevo.server.internal.Data.Expressions.VariableDateTime.fromCode(leaf.getUnderlyingValue(), adjustment, DateTime.Resolver.getNETObject(dateTime)));
    }

    public static VariableDateTime fromPresetValue(PresetVariableDateTimes leaf, int adjustment, VariableDateTime dateTimeValue) {
        if (leaf == null)
            throw new IllegalArgumentException();

        // The given wrapper is converted back to its internal form, turned into a date with
        // toDateTime, and then built from the preset code like the Date overload.
        return (VariableDateTime)Resolver.getAPIObject(com.belnevo.server.internal.Data.Expressions.VariableDateTime.fromCode(leaf.getUnderlyingValue(), adjustment, com.belnevo.server.internal.Data.Expressions.VariableDateTime.toDateTime((com.belnevo.server.internal.Data.Expressions.VariableDateTime)Resolver.getNETObject(dateTimeValue))));
    }
    
    public IOperand_1<Date> getLeaf() {
        return (IOperand_1<Date>)IOperand_1.Resolver.getAPIObject(this.netDateTime.getOperand());
    }
    
    /**
     * Converts this instance to the matching preset variable date time value.
     * @return The PresetVariableDateTimes value represented by this instance.
     */
    public PresetVariableDateTimes toPresetValue() {    	
        // Maps the internal leaf code onto the PresetVariableDateTimes enum.
        return PresetVariableDateTimes.Resolver.getEnumValue(this.netDateTime.getLeafCode());
    }
    
    @Override
    public String toString() {
        return this.netDateTime.ToString();    	
    }

    @Override
    public boolean equals(Object other) {

        // Null, or any object that is not a VariableDateTime, compares unequal; otherwise the
        // wrapped internal values decide.
        VariableDateTime variableDateTime = other instanceof VariableDateTime ? (VariableDateTime)other : null;
        if (variableDateTime == null)
            return false;

        return this.netDateTime.Equals(variableDateTime.netDateTime);
    }

    @Override
    public int hashCode() {
        // Equality is decided by the internal object, so its hash is used.
        return this.netDateTime.hashCode();
    }

	protected com.belnevo.server.internal.Data.Expressions.VariableDateTime netDateTime = null; 
	
	public static class Resolver implements IResolver {

		private static IResolver instance;
		
	    public static void init()
	    {
	        ResolverRegistry.register(VariableDateTime.class, com.belnevo.server.internal.Data.Expressions.VariableDateTime.class);
	    }
	    
	    public static Object getNETObject(Object apiObject) {

	        if (apiObject == null)
	            return null;
	        
	        // Unwraps the field directly rather than dispatching to subtype resolvers. Any other
	        // non-null type throws.
	        if (apiObject instanceof VariableDateTime)
	            return ((VariableDateTime) apiObject).netDateTime;
	        
	        throw new IllegalArgumentException();
	        
	    }

	    public static Object getAPIObject(Object netObject) {

	        if (netObject == null)
	            return null;
	        
	        if (netObject instanceof com.belnevo.server.internal.Data.Expressions.VariableDateTime && ((com.belnevo.server.internal.Data.Expressions.VariableDateTime) netObject).mApiObject != null)
	            return ((com.belnevo.server.internal.Data.Expressions.VariableDateTime) netObject).mApiObject;
	        
	        // The new wrapper links itself through its constructor, so the next lookup of the same
	        // internal object takes the branch above instead of creating another.
	        if (netObject instanceof com.belnevo.server.internal.Data.Expressions.VariableDateTime)
	            return new VariableDateTime((com.belnevo.server.internal.Data.Expressions.VariableDateTime) netObject);
	        
	        throw new IllegalArgumentException();
	        
	    }
	    
		@Override
		public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		@Override
		public Object getApiObject(Object value) {
			return getAPIObject(value);
		}	

	    public static IResolver getResolver() {
	        
	        // Created on the first call and reused afterwards.
	        if (instance == null)
	            instance = new Resolver();
	        
	        return instance;

	    }
	    
	}
	
	
}
