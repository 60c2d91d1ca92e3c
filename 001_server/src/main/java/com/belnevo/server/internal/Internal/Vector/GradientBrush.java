/*
 * Turns an ordered list of gradient stops into a color ramp, and from it a brush or pen for each
 * draw request. Stops arrive one at a time through isCompatible. On first use,
 * createBrush(RenderContext) pads them to cover 0..1 and builds the ramp with buildGradient. It
 * then asks createRenderState for per-shape geometry, picks an opacity-scaled copy of the ramp
 * when needed, and hands everything to the abstract createBrushCore. The ramp, the scaled ramp
 * with its lastScale, and the cached brush and outline all live on the instance across calls, and
 * release clears the cached brush and outline.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ColorRamp;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;

public abstract class GradientBrush extends VectorBrush {

	protected float lastScale = 0;
	/**
	 * Copy of gradient rebuilt by scaleAlpha for the opacity held in lastScale; it is set back to
	 * null whenever gradient is rebuilt.
	 */
	protected ColorRamp scaledColors = null;
	private com.belnevo.sfxnet.System.Drawing.Brush cachedBrush = null;
	private com.belnevo.sfxnet.internal.Pen cachedOutline = null;
	public com.belnevo.sfxnet.System.Drawing.Color startColor = new com.belnevo.sfxnet.System.Drawing.Color();
	public com.belnevo.sfxnet.System.Drawing.Color endColor = new com.belnevo.sfxnet.System.Drawing.Color();
	/**
	 * When true, buildGradient flips the color order and mirrors the inner stop positions.
	 */
	protected boolean reversed = false;
	/**
	 * Set only through setObjectProperty under RT or RelativeTransform, and turned into a matrix
	 * against the shape bounds in createBrush.
	 */
	protected Transform relativeTransform = null;
	/**
	 * Built lazily on the first createBrush(RenderContext) call that finds stops, and kept until a
	 * stop with colorSet forces a rebuild.
	 */
	protected ColorRamp gradient = null;
	public com.belnevo.sfxnet.System.Drawing.PointF startPoint = new com.belnevo.sfxnet.System.Drawing.PointF();
	public com.belnevo.sfxnet.System.Drawing.PointF endPoint = new com.belnevo.sfxnet.System.Drawing.PointF();
	/**
	 * Filled in arrival order by isCompatible; createBrush inserts its padding stops into this
	 * same list.
	 */
	private List<GradientStop> stops = null;

	/**
	 * Per-draw copy of the brush's points and end colors, so buildScaledGradient can fit the ramp
	 * to one shape without touching the brush.
	 */
	public static class RenderState extends com.belnevo.sfxnet.System.Object {
		public com.belnevo.sfxnet.System.Drawing.Color startColor = new com.belnevo.sfxnet.System.Drawing.Color();
		public com.belnevo.sfxnet.System.Drawing.Color endColor = new com.belnevo.sfxnet.System.Drawing.Color();
		public float length = 0;
		public float spread = 0;
		public float offsetTotal = 0;

		public boolean hasRepeat = false;

		public boolean repeatDone = false;

		public com.belnevo.sfxnet.System.Drawing.PointF startPoint = new com.belnevo.sfxnet.System.Drawing.PointF();

		public com.belnevo.sfxnet.System.Drawing.PointF endPoint = new com.belnevo.sfxnet.System.Drawing.PointF();

		public com.belnevo.sfxnet.System.Drawing.PointF workStart = new com.belnevo.sfxnet.System.Drawing.PointF();

		public com.belnevo.sfxnet.System.Drawing.PointF workEnd = new com.belnevo.sfxnet.System.Drawing.PointF();
		public boolean mirrored = false;

		public RenderState(GradientBrush brush) {
			this(brush, brush.startPoint, brush.endPoint);
		}

		public RenderState(GradientBrush brush, com.belnevo.sfxnet.System.Drawing.PointF start, com.belnevo.sfxnet.System.Drawing.PointF end) {
			super();
			this.startPoint.b(start);
			this.endPoint.b(end);
			this.startColor.b(brush.startColor);
			this.endColor.b(brush.endColor);
			this.workStart.b(this.startPoint);
			this.workEnd.b(this.endPoint);
			this.mirrored = false;
		}

		/**
		 * Places the source ramp inside the span [offsetTotal/length, (offsetTotal+spread)/length]
		 * and pads both ends to 0 and 1 with the edge colors. length is the divisor for every
		 * position, so it must be nonzero. Example: positions {0,1}, spread 50, length 100,
		 * offsetTotal 25 give {0, 0.25, 0.75, 1}.
		 */
		public ColorRamp buildScaledGradient(ColorRamp colorRamp, float scale, boolean[] keepColor) {
			// Mirrored gradients are built with the working points swapped, then swapped back
			if (this.mirrored) {
				SvgPathGeometry.swapPointFs(this.workStart, this.workEnd);
			}
			float offset = offsetTotal / length;
			int pcount = 2;
			int poffset = 1;
			// With no offset there is no leading pad slot. The first source position is written
			// straight into slot 0, so positions {0,1} with spread 50 and length 100 give {0, 0.5,
			// 1}.
			if (this.offsetTotal == 0) {
				pcount = 1;
				poffset = 0;
			}
			int length2 = colorRamp.getPositions().length;

			float[] positions = new float[length2 + pcount];
			positions[0] = 0;
			for (int i = 0; i < length2; i++) {
				float pos = colorRamp.getPositions()[i] * this.spread;
				if (this.mirrored) {
					// The first and last stops keep their places; only the inner ones are mirrored
					// inside the spread.
					if (i != 0 && i != length2 - 1) {
						pos = this.spread - pos;
					}
				}
				positions[i + poffset] = pos / this.length + offset;
			}
			positions[positions.length - 1] = 1;

			com.belnevo.sfxnet.System.Drawing.Color[] colors = colorRamp.dO();
			// The colors are rebuilt into a new array so the source ramp is left as it was.
			// keepColor, when given, must have at least one entry per source color; a true entry
			// leaves that color unscaled.
			if (scale != 1) {
				colors = com.belnevo.sfxnet.System.Drawing.Color.ac(length2);
				com.belnevo.sfxnet.System.Array.a(com.belnevo.sfxnet.System.Array.a(colorRamp.dO()), com.belnevo.sfxnet.System.Array.a(colors), length2);
				for (int i = 0; i < colors.length; i++) {
					com.belnevo.sfxnet.System.Drawing.Color temp = colors[i].dH();
					if ((keepColor == null) || (!keepColor[i])) {
						colors[i].b(com.belnevo.sfxnet.System.Drawing.Color.a((int) (temp.di() * scale), temp.dj(), temp.dk(), temp.dl()));
					}
				}
			}

			com.belnevo.sfxnet.System.Drawing.Color[] scaled = com.belnevo.sfxnet.System.Drawing.Color.ac(length2 + pcount);
			// Mirrored output takes the colors in reverse, so the leading pad gets the last source
			// color and the trailing pad gets the first.
			if (this.mirrored) {
				scaled[0].b(colors[length2 - 1]);
				scaled[scaled.length - 1].b(colors[0]);
				for (int i = 0; i < length2; i++) {
					scaled[i + poffset].b(colors[length2 - i - 1]);
				}
			}
			else {
				scaled[0].b(colors[0]);
				scaled[scaled.length - 1].b(colors[length2 - 1]);
				com.belnevo.sfxnet.System.Array.a(com.belnevo.sfxnet.System.Array.a(colors), 0, com.belnevo.sfxnet.System.Array.a(scaled), poffset, length2);
			}
			ColorRamp result = new ColorRamp();
			result.a(scaled);
			result.c(positions);
			// Swapping back leaves the working points as they were before the call.
			if (this.mirrored) {
				SvgPathGeometry.swapPointFs(this.workStart, this.workEnd);
			}
			return result;
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
			super._shallowCopyFrom((RenderState)other);
			RenderState t = (RenderState)other;
			startColor.b(t.startColor);
			endColor.b(t.endColor);
			length = t.length;
			spread = t.spread;
			offsetTotal = t.offsetTotal;
			hasRepeat = t.hasRepeat;
			repeatDone = t.repeatDone;
			startPoint.b(t.startPoint);
			endPoint.b(t.endPoint);
			workStart.b(t.workStart);
			workEnd.b(t.workEnd);
			mirrored = t.mirrored;
			return this;
		}

		@Override
		public void _initializeValueTypeFields() {
			super._initializeValueTypeFields();
			resetValueFields();
		}

		/**
		 * Gives each color and point field a fresh object; the numeric and boolean fields keep
		 * their values.
		 */
		public void resetValueFields() {
			startColor = new com.belnevo.sfxnet.System.Drawing.Color();
			endColor = new com.belnevo.sfxnet.System.Drawing.Color();
			startPoint = new com.belnevo.sfxnet.System.Drawing.PointF();
			endPoint = new com.belnevo.sfxnet.System.Drawing.PointF();
			workStart = new com.belnevo.sfxnet.System.Drawing.PointF();
			workEnd = new com.belnevo.sfxnet.System.Drawing.PointF();
		}

		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}

	public GradientBrush() {
		super();
		this.reversed = false;
		this.relativeTransform = null;
		this.gradient = null;
		this.stops = null;
		// lastScale starts at 1, the opacity at which the unscaled gradient is used.
		this.lastScale = 1;
	}

	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object item) {
		if (this.stops == null) {
			this.stops = new List<>();
		}
		this.stops.h((com.belnevo.server.internal.Internal.Vector.GradientStop)item);
		return true;
	}

	/**
	 * Returns the same ramp object when scale is 1. Otherwise it builds a ramp with the same
	 * positions and each color rebuilt from di() times scale, cut to an integer and masked with
	 * 0xFF. Example: 200 times 0.5 gives 100.
	 */
	private ColorRamp scaleAlpha(ColorRamp gradient, float scale) {
		ColorRamp result = null;
		if (scale == 1) {
			result = gradient;
		}
		else {
			com.belnevo.sfxnet.System.Drawing.Color[] colors = gradient.dO();
			ColorRamp scaled = new ColorRamp(colors.length);
			scaled.c(gradient.getPositions());

			com.belnevo.sfxnet.System.Drawing.Color[] scaledColors = com.belnevo.sfxnet.System.Drawing.Color.ac(colors.length);
			for (int i = 0; i < scaledColors.length; i++) {
				com.belnevo.sfxnet.System.Drawing.Color temp = colors[i].dH();
				scaledColors[i].b(com.belnevo.sfxnet.System.Drawing.Color.a((short)((short)(int)(temp.di() * scale) & 0xFF), temp.dj(), temp.dk(), temp.dl()));
			}
			scaled.a(scaledColors);
			result = scaled;
		}
		return result;
	}

	/**
	 * Flattens the stops into parallel color and position arrays. When reverse is set, the colors
	 * are flipped, each inner position p becomes 1 - p, and the ends are forced to 0 and 1; for
	 * example {0, 0.3, 1} becomes {0, 0.7, 1}. As a side effect it writes the first and last
	 * colors into the startColor and endColor passed in. It needs at least one stop.
	 */
	private ColorRamp buildGradient(List<GradientStop> stops, boolean reverse, com.belnevo.sfxnet.System.Drawing.Color startColor, com.belnevo.sfxnet.System.Drawing.Color endColor) {
		GradientStop[] temp = stops.af();

		GradientStop.StopArrays arrays = new GradientStop.StopArrays(temp, null, null);
		com.belnevo.server.internal.Internal.Vector.GradientStop.fillStopArrays(arrays);
		com.belnevo.sfxnet.System.Drawing.Color[] colors = arrays.getColors();
		float[] positions = arrays.getPositions();

		int length = colors.length;
		if (reverse) {
			com.belnevo.sfxnet.System.Drawing.Color[] reversed = com.belnevo.sfxnet.System.Drawing.Color.ac(length);
			float[] rPositions = new float[length];
			for (int i = 0; i < length; i++) {
				reversed[i].b(colors[length - i - 1]);
				if (i > 0 && i < length - 1) {
					rPositions[i] = 1 - positions[length - i - 1];
				}
			}
			colors = reversed;
			positions = rPositions;
			positions[0] = 0;
			positions[length - 1] = 1;
		}

		startColor.b(colors[0]);
		endColor.b(colors[length - 1]);

		ColorRamp gradient = new ColorRamp(colors.length);
		gradient.c(positions);
		gradient.a(colors);
		return gradient;
	}

	private com.belnevo.sfxnet.System.Drawing.Color[] tintColors(com.belnevo.sfxnet.System.Drawing.Color[] colors, short red, short green, short blue) {
		com.belnevo.sfxnet.System.Drawing.Color[] tinted = com.belnevo.sfxnet.System.Drawing.Color.ac(colors.length);
		for (int i = 0; i < colors.length; i++) {
			tinted[i].b(com.belnevo.sfxnet.System.Drawing.Color.a(colors[i].di(), red, green, blue));
		}
		return tinted;
	}

	/**
	 * Builds a matrix from relativeTransform and the shape bounds, then hands it to the subclass's
	 * createBrushCore with the chosen ramp and state.
	 */
	public com.belnevo.sfxnet.System.Drawing.Brush createBrush(com.belnevo.server.internal.Internal.IGraphicsEx graphics, ColorRamp gradient, RenderState state, RectangleF bounds, float opacity) {
		DrawStyle matrix = Transform.toMatrix(this.relativeTransform, bounds.gS(), com.belnevo.sfxnet.System.Drawing.PointF.fS.gs());
		return createBrushCore(graphics, gradient, state, matrix, opacity);
	}

	public abstract com.belnevo.sfxnet.System.Drawing.Brush createBrushCore(com.belnevo.server.internal.Internal.IGraphicsEx graphics, ColorRamp gradient, RenderState state, DrawStyle matrix, float opacity);

	@Override
	public com.belnevo.sfxnet.System.Object createBrush(VectorBrush.RenderContext context) {
		if (this.gradient == null) {
			if (this.stops != null) {
				// Pad the stop list so the gradient spans the whole 0..1 range
				boolean isASC = true;
				// Direction is judged from the first two stops, and only when there are more than
				// two; one or two stops are treated as ascending. Example: {0.2, 0.8} becomes {0,
				// 0.2, 0.8, 1}, and {0.9, 0.5, 0.1} becomes {1, 0.9, 0.5, 0.1, 0}, each pad taking
				// the nearest stop's color.
				if (this.stops.getCount() > 2) {
					isASC = this.stops.g(0).getOffset() < this.stops.g(1).getOffset();
				}
				if (isASC) {
					if (this.stops.g(0).getOffset() != 0) {
						this.stops.b(0, new GradientStop(0, this.stops.g(0).getColor().dH()));
					}
					if (this.stops.g(this.stops.getCount() - 1).getOffset() != 1) {
						this.stops.h(new GradientStop(1, this.stops.g(this.stops.getCount() - 1).getColor().dH()));
					}
				}
				else {
					if (this.stops.g(0).getOffset() != 1) {
						this.stops.b(0, new GradientStop(1, this.stops.g(0).getColor().dH()));
					}
					if (this.stops.g(this.stops.getCount() - 1).getOffset() != 0) {
						this.stops.h(new GradientStop(0, this.stops.g(this.stops.getCount() - 1).getColor().dH()));
					}
				}
				// The padding and this build run once, because gradient stays set afterwards;
				// later rebuilds reuse the already padded list.
				this.gradient = buildGradient(this.stops, this.reversed, this.startColor, this.endColor);
			}
		}

		int opt = 0;
		context.stroked = true;

		// A stop whose color was assigned as an object forces the gradient to be rebuilt
		IEnumerator enumerator = ((IEnumerable) this.stops).x();
		// colorSet is never cleared, so once any stop has it, this release and rebuild happen on
		// every call, and the scaled copy is rebuilt whenever opacity is not 1.
		while (enumerator.D()) {
			if (((GradientStop) enumerator.W()).isColorSet()) {
				release();
				this.gradient = buildGradient(this.stops, this.reversed, this.startColor, this.endColor);
				this.scaledColors = null;
				break;
			}
		}

		// The base createRenderState returns null. In that case the unscaled gradient is used
		// whatever the opacity, and a null state reaches createBrushCore.
		RenderState state = createRenderState(context.graphics, context.shape, context.bounds);
		ColorRamp colorRamp = this.gradient;
		if (state != null) {
			if ((opt & 1) != 0 && state.hasRepeat) {
				state.repeatDone = true;
			}
			else {
				// Any opacity other than 1 uses a scaled copy of the ramp, cached per opacity in
				// scaledColors and lastScale.
				if (context.opacity != 1) {
					// Example: two draws at 0.5 reuse one scaled copy, and a later draw at 0.8
					// replaces it.
					if (this.lastScale != context.opacity || this.scaledColors == null) {
						this.lastScale = context.opacity;
						this.scaledColors = scaleAlpha(this.gradient, context.opacity);
					}
					if (scaledColors != null) {
						colorRamp = this.scaledColors;
					}
					else {
						colorRamp = this.gradient;
					}
				}
				else {
					colorRamp = this.gradient;
				}
			}
		}

		com.belnevo.sfxnet.System.Drawing.Brush brush = null;
		boolean cacheBrush = false;
		if (cacheBrush) {
			context.stroked = false;
			if (this.cachedBrush != null) {
				brush = this.cachedBrush;
			}
		}

		if (brush == null) {
			// A new brush is built on each call from the ramp chosen above.
			brush = createBrush(context.graphics, colorRamp, state, context.bounds.gS(), context.opacity);
			if (cacheBrush) {
				cachedBrush = brush;
			}
		}

		com.belnevo.sfxnet.System.Object result = null;
		// A stroke width of -1 returns the brush itself. Any other value wraps the brush in a Pen
		// built with that value, with settings from context.strokeSettings when present.
		if (context.strokeWidth != -1) {
			if (cachedOutline != null) {
				result = cachedOutline;
			}
			else {
				com.belnevo.sfxnet.internal.Pen pen = new com.belnevo.sfxnet.internal.Pen(brush, context.strokeWidth);
				if (context.strokeSettings != null) {
					SvgPathGeometry.applyPenSettings(pen, context.strokeSettings);
				}

				if (cacheBrush) {
					cachedOutline = pen;
				}
				result = pen;
			}
		}
		else {
			result = brush;
		}
		return result;
	}

	@Override
	public void release() {
		if (this.cachedBrush != null) {
			this.cachedBrush.d();
			this.cachedBrush = null;
		}
		if (this.cachedOutline != null) {
			this.cachedOutline.d();
			this.cachedOutline = null;
		}
	}

	protected RenderState createRenderState(com.belnevo.server.internal.Internal.IGraphicsEx graphics, Shape shape, RectangleF bounds) {
		return null;
	}

	@Override
	public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value) {
		int count = 0;
		if ((name != null) && (com.belnevo.sfxnet.System.String.r(name, "RT") || com.belnevo.sfxnet.System.String.r(name, "RelativeTransform"))) {
			relativeTransform = (Transform)value;
			return true;
		}
		return false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom((GradientBrush)other);
		GradientBrush t = (GradientBrush)other;
		this.lastScale = t.lastScale;
		this.scaledColors = t.scaledColors;
		this.cachedBrush = t.cachedBrush;
		this.cachedOutline = t.cachedOutline;
		this.startColor.b(t.startColor);
		this.endColor.b(t.endColor);
		this.reversed = t.reversed;
		this.relativeTransform = t.relativeTransform;
		this.gradient = t.gradient;
		this.startPoint.b(t.startPoint);
		this.endPoint.b(t.endPoint);
		this.stops = t.stops;
		return this;
	}

	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		resetValueFields();
	}

	/**
	 * Gives the end colors and end points fresh objects; the ramp, stops and caches are left in
	 * place.
	 */
	public void resetValueFields() {
		startColor = new com.belnevo.sfxnet.System.Drawing.Color();
		endColor = new com.belnevo.sfxnet.System.Drawing.Color();
		startPoint = new com.belnevo.sfxnet.System.Drawing.PointF();
		endPoint = new com.belnevo.sfxnet.System.Drawing.PointF();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
