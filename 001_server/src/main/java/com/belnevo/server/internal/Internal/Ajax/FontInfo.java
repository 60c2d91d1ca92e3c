/*
 * Plain holder of font settings for a control, copied field by field in _shallowCopyFrom and given
 * empty defaults by the constructor.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class FontInfo extends com.belnevo.sfxnet.System.Object {

	
		/**
		 * Assigns each field from source, so the fontFamilies array is shared, not duplicated; a
		 * source that is not a FontInfo fails the cast.
		 */
		@Override public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
			super._shallowCopyFrom((FontInfo)source);
			this.context = ((FontInfo)source).context;
			this.controlId = ((FontInfo)source).controlId;
			this.family = ((FontInfo)source).family;
			this.fontFamilies = ((FontInfo)source).fontFamilies;
			this.isBold = ((FontInfo)source).isBold;
			this.isItalic = ((FontInfo)source).isItalic;
			this.isUnderline = ((FontInfo)source).isUnderline;
			this.size = ((FontInfo)source).size;
			return this;
		}
			   
	
	public String context;
	
	public String controlId;
	
	public String family;
	
	public String[] fontFamilies;
	
	public boolean isBold;
	
	public boolean isItalic;
	
	public boolean isUnderline;
	
	public int size;
	/**
	 * Starts with no family, plain style and size 0 until the caller fills in the fields.
	 */
	public FontInfo(){
	
			context = null;
			controlId = null;
			family = null;
			fontFamilies = null;
			isBold = false;
			isItalic = false;
			isUnderline = false;
			size = 0;
		
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
