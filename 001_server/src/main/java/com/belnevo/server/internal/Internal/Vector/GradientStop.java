/*
 * Holds one gradient stop (offset, color and opacity), filled from parsed attributes or from a
 * color assigned as an object. fillStopArrays flattens a stop array into parallel color and
 * position arrays for GradientBrush.buildGradient. colorSet marks the object path, and the brush
 * checks it to rebuild its ramp.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.internal.Lookup;

public final class GradientStop extends XamlObjectStub {

	private com.belnevo.sfxnet.System.Drawing.Color color = new com.belnevo.sfxnet.System.Drawing.Color();
	/**
	 * Set to true only by setObjectProperty for C or Color; attribute parsing never sets it.
	 */
	private boolean colorSet = false;

	private float offset = 0;
	/**
	 * Both constructors start it at 1. It changes the stored color only when a color object is
	 * assigned after it, so an opacity parsed later leaves the color as it is.
	 */
	private float opacity = 0;

	/**
	 * Holder passed to fillStopArrays, which replaces colors and positions with arrays of its own.
	 */
	public static class StopArrays {

		public GradientStop[] stops = null;

		public com.belnevo.sfxnet.System.Drawing.Color[] colors = null;

		public float[] positions = null;

		public StopArrays(GradientStop[] stops, com.belnevo.sfxnet.System.Drawing.Color[] colors, float[] positions) {
			super();
			this.stops = stops;
			this.colors = colors;
			this.positions = positions;
		}

		public com.belnevo.sfxnet.System.Drawing.Color[] getColors() {
			return colors;
		}

		public float[] getPositions() {
			return positions;
		}
	}

	public GradientStop() {
		super();
		this.color.b(com.belnevo.sfxnet.System.Drawing.Color.cX);
		this.offset = 0;
		this.opacity = 1;
	}

	public GradientStop(float offset, com.belnevo.sfxnet.System.Drawing.Color color) {
		this.offset = offset;
		this.color.b(color);
		this.opacity = 1;
	}

	public com.belnevo.sfxnet.System.Drawing.Color getColor() {
		return this.color;
	}

	public boolean isColorSet() {
		return colorSet;
	}

	public float getOffset() {
		return this.offset;
	}

	/**
	 * Allocates new arrays sized to the stop count, with index i matching stop i; an empty stop
	 * array gives empty arrays.
	 */
	public static void fillStopArrays(StopArrays arrays) {
		int count = arrays.stops.length;
		arrays.colors = com.belnevo.sfxnet.System.Drawing.Color.ac(count);
		arrays.positions = new float[count];
		for (int i = 0; i < count; i++) {
			GradientStop stop = arrays.stops[i];
			arrays.colors[i].b(stop.getColor());
			arrays.positions[i] = stop.getOffset();
		}
	}

	@Override
	public boolean setAttribute(String name, String value) {
		int code = 0;
		int count = 0;
		Object vObj = null;
		int depth = 0;
		if (name != null) {
			// Attribute names are mapped once to a shared index table
			if (com.belnevo.server.internal.ParserConstants.gradientStopAttributes == null) {
				Dictionary attributes = new Dictionary(6);
				attributes.b("O", 0);
				attributes.b("Offset", 1);
				attributes.b("C", 2);
				attributes.b("Color", 3);
				attributes.b("A", 4);
				attributes.b("Opacity", 5);
				com.belnevo.server.internal.ParserConstants.gradientStopAttributes = attributes;
			}
			Lookup.Entry entry = new Lookup.Entry(name, 0);
			boolean found = com.belnevo.server.internal.ParserConstants.gradientStopAttributes.a(entry);
			int index = (Integer) entry.value;
			if (found) {
				switch (index) {
					case 0:
					case 1:
						this.offset = com.belnevo.server.internal.SvgPathGeometry.parseFloat(value);
						break;
					case 2:
					case 3:
						this.color.b(com.belnevo.server.internal.SvgPathGeometry.parseColor(value));
						break;
					case 4:
					case 5:
						this.opacity = com.belnevo.server.internal.SvgPathGeometry.parseFloat(value);
						break;
					default:
						return false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value) {
		int depth = 0;
		if ((name != null) && (com.belnevo.sfxnet.System.String.r(name, "C") || com.belnevo.sfxnet.System.String.r(name, "Color"))) {

			this.color.b((com.belnevo.sfxnet.System.Drawing.Color)value);
			if (opacity != 1) {
				this.color.b(com.belnevo.sfxnet.System.Drawing.Color.a((int)(opacity * 0xFF), this.color.dj(), this.color.dk(), this.color.dl()));
			}
			colorSet = true;
			return true;
		}
		return super.setObjectProperty(name, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom((GradientStop)other);
		GradientStop t = (GradientStop)other;
		this.color.b(t.color);
		this.colorSet = t.colorSet;
		this.offset = t.offset;
		this.opacity = t.opacity;
		return this;
	}

	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		resetColor();
	}

	public void resetColor() {
		this.color = new com.belnevo.sfxnet.System.Drawing.Color();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
