/*
 * Defines four execution modes, each backed by an Underlying object that carries its integer code
 * into the com.belnevo.sfxnet enum framework. The enum constructor builds one Underlying per
 * constant. The static helpers convert between constants, raw codes and sets of constants: combine
 * ORs codes together, while fromUnderlying and flagsOf search values() to map a code back to
 * constants.
 */
package com.belnevo.server.internal.Internal.Ajax;

public enum ExecutionMethod {
	Client(0),
	CallBack(1),
	PostBack(2),
	HttpHandler(3);

	/**
	 * Mutable integer holder that the framework works with in place of the Java enum; its mValue
	 * is the code that the helpers below compare, hash and combine.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
			super._shallowCopyFrom(source);
			this.mValue = ((Underlying)source).mValue;
			return this;
		}
		
		public static final int Client = 0;
		public static final int CallBack = 1;
		public static final int PostBack = 2;
		public static final int HttpHandler = 3;
		public Underlying shallowCopyFrom(Underlying source){
			return (Underlying)this._shallowCopyFrom(source);
		}

		public Underlying cloneValue(){
			return (Underlying)this._memberwiseClone();
		}
		public Underlying() {
			this(0);
		}
		
		public Underlying(int value) {
			super();
			mValue = value;
		}
		
		/**
		 * Copies the code out of the constant's own Underlying, so later changes to this instance
		 * leave the constant untouched; a null method fails with NullPointerException.
		 */
		public Underlying(ExecutionMethod method) {
			shallowCopyFrom(method.mUnderlyingValue);
		}
		
		public static Underlying fromValue(int value){
			return new Underlying(value);
		}
		
		public static int valueOf(Underlying underlying){
			return underlying.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum value){
			return valueOf((Underlying) value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value){
			return valueOf((Underlying) value);
		}

		public boolean isFlagsEnum(){
			return false;
		}
		
		public static Underlying getUnderlying(ExecutionMethod method){
			return method.mUnderlyingValue;
		}
		
		/**
		 * ORs the codes of every member: an empty set gives 0, and {CallBack, PostBack} gives 1 |
		 * 2 = 3.
		 */
		public static Underlying combine(java.util.EnumSet<ExecutionMethod> methods)
		{
			int combined = 0;
			{
				java.util.Iterator<ExecutionMethod> iterator = methods.iterator();
				while (iterator.hasNext())
				{
					ExecutionMethod method =  iterator.next();
					combined = combined | method.mUnderlyingValue.mValue;
				}
			}
			return new Underlying(combined);
		}
		
		/**
		 * Returns the first constant whose code equals mValue; a code that no constant has, such
		 * as 4, raises IllegalArgumentException.
		 */
		public static ExecutionMethod fromUnderlying(Underlying underlying){
			for(ExecutionMethod method:ExecutionMethod.values()){
				if (method.mUnderlyingValue.mValue == underlying.mValue)
				{
					return method;
				}
			}
			throw new IllegalArgumentException();
		}
		
		public static java.util.EnumSet<ExecutionMethod> flagsOf(Underlying underlying)
		{
			ExecutionMethod[] methods = ExecutionMethod.values();
			// Sorting puts the constants in declaration order, so lower codes are tested first,
			// and Client's code 0 always passes the mask test. For 3: Client is added, CallBack
			// leaves 2, PostBack leaves 0, and HttpHandler is skipped because 3 & 0 is not 3.
			java.util.Arrays.sort(methods);
			java.util.EnumSet<ExecutionMethod> set = java.util.EnumSet.noneOf(ExecutionMethod.class);

			int remaining = underlying.mValue;
			for (ExecutionMethod method: methods)
			{
				if ((method.mUnderlyingValue.mValue & remaining) == method.mUnderlyingValue.mValue)
				{
					remaining -= method.mUnderlyingValue.mValue;
					set.add(method);
				}
			}

			return set;
		}

		@Override
		public Enum<?> toEnum()
		{
			return fromUnderlying(this);
		}
		
		@Override
		public java.util.EnumSet<?> toEnumSet()
		{
			return flagsOf(this);
		}

		
		public int mValue;

		@Override
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
			{
				return false;
			}

			// Requires the exact class, so a subclass with the same code is never equal;
			// valueHashCode uses the same class and code to stay consistent with this.
			return obj.getClass().equals(Underlying.class) && 
				mValue == ((Underlying)obj).mValue;
		}

		@Override
		protected int valueHashCode()
		{
			return Underlying.class.hashCode() + mValue;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
		}

		public com.belnevo.sfxnet.System.Enum copyAsEnum() {
			return cloneValue();		}

		public com.belnevo.sfxnet.internal.CopyHandle copyUnderlying() {
			return cloneValue();		}


	}

	public final ExecutionMethod.Underlying mUnderlyingValue;
		
	private ExecutionMethod(int value){
		mUnderlyingValue = new ExecutionMethod.Underlying(value);
	}
}
