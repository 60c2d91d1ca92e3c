/*
 * Defines the abstract base for vector shapes: it holds fill, stroke, opacity, clip, transform and
 * layout settings, then applies them around a paint call that the concrete shape provides.
 * setAttribute takes settings as text and setObjectProperty takes them as objects, and both write
 * the same fields. render reads those fields for each frame. It builds temporary brushes and pens,
 * then pushes transform, clip and opacity-mask state onto the IGraphicsEx. It calls paint and
 * undoes every pushed change in reverse order. renderWithClip follows the same setup but asks
 * buildClip for a path instead of painting, and releaseResources frees the paints, pens and clip
 * the shape owns.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.GraphicsWrapper;
import com.belnevo.server.internal.Canvas2;
import com.belnevo.server.internal.UnitPoint;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.UnitSize;
import com.belnevo.server.internal.LayoutInfo;
import com.belnevo.server.internal.LengthValue;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.ParserConstants;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.Lookup;

import java.util.Arrays;
import java.util.EnumSet;

public abstract class Shape extends XamlObjectStub {

    /**
     * Bit values for m_flags, which are combined with bitwise OR and tested with AND; Underlying
     * gives each constant its int value.
     */
    public enum Flags {
        None (0),
        NeedsTransform (2),
        OwnPen (16),
        Visible (32),
        PaintAlways (64),
        Open (128);

        public final Flags.Underlying mUnderlyingValue;

        Flags(int value) {
            mUnderlyingValue = new Flags.Underlying(value);
        }

        public static class Underlying extends com.belnevo.sfxnet.System.Enum {

            public Underlying() {
                this(0);
            }

            public Underlying(int value) {
                mValue = value;
            }

            public Underlying(Flags src) {
                copyFrom(src.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
                super._shallowCopyFrom(src);
                mValue = ((Underlying) src).mValue;
                return this;
            }

            public Underlying copyFrom(Underlying src) {
                return (Underlying) _shallowCopyFrom(src);
            }

            public Underlying duplicate() {
                return (Underlying) _memberwiseClone();
            }

            public static Underlying fromValue(int value) {
                return new Underlying(value);
            }

            public static int toInt(Underlying src) {
                return src.mValue;
            }

            public static int enumToInt(com.belnevo.sfxnet.System.Enum value) {
                return toInt((Underlying) value);
            }

            public static int objectToInt(com.belnevo.sfxnet.System.Object value) {
                return toInt((Underlying) value);
            }

            public boolean isFlags() {
                return true;
            }

            public static Underlying underlyingOf(Flags src) {
                return src.mUnderlyingValue;
            }

            /**
             * ORs the values of every member of the set, so an empty set gives 0 and {OwnPen,
             * Visible} gives 16 | 32 = 48.
             */
            public static Underlying combine(EnumSet<Flags> values) {
                int r = 0;
                for (Flags value : values) {
                    r |= value.mUnderlyingValue.mValue;
                }
                return new Underlying(r);
            }

            /**
             * Accepts only a value equal to a single constant, so a combined value such as 48
             * finds no match and throws IllegalArgumentException.
             */
            public static Flags toFlags(Underlying src) {
                Flags[] values = Flags.values();
                for (Flags f : values) {
                    if (f.mUnderlyingValue.mValue == src.mValue)
                        return f;
                }

                throw new IllegalArgumentException();
            }

            /**
             * Splits a combined value into its flags by testing each constant's bits in
             * declaration order. None has value 0, which passes the test for any input, so it is
             * in every result. For example, 48 yields {None, OwnPen, Visible}, while bits that
             * belong to no constant, such as 1, are dropped without error.
             */
            public static EnumSet<Flags> toFlagSet(Underlying src) {
                Flags[] values = Flags.values();
                Arrays.sort(values);
                EnumSet<Flags> flags = EnumSet.noneOf(Flags.class);

                int value = src.mValue;
                for (Flags f : values) {
                    if ((f.mUnderlyingValue.mValue & value) == f.mUnderlyingValue.mValue) {
                        value -= f.mUnderlyingValue.mValue;
                        flags.add(f);
                    }
                }
                return flags;
            }

            public Enum<?> toEnum() {
                return toFlags(this);
            }

            public EnumSet<?> toEnumSet() {
                return toFlagSet(this);
            }

            /**
             * Plain int copies of the enum values, usable in constant expressions and switch
             * labels.
             */
            public static final int None = 0;
            public static final int NeedsTransform = 2;
            public static final int OwnPen = 16;
            public static final int Visible = 32;
            public static final int PaintAlways = 64;
            public static final int Open = 128;

            /**
             * Requires the exact Underlying class, so subclasses and null never compare equal,
             * even with the same mValue.
             */
            protected boolean valueEquals(com.belnevo.sfxnet.System.Object value) {
                if (value == null)
                    return false;

                if (!value.getClass().equals(Underlying.class))
                    return false;

                return mValue == ((Underlying) value).mValue;
            }

            protected int valueHash() {
                return Underlying.class.hashCode() + mValue;
            }

            /**
             * Raw bit pattern; all conversions and equality checks read this field.
             */
            public int mValue;

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Base_8();
            }

            public com.belnevo.sfxnet.System.Enum copyAsEnum() {
                return duplicate();
            }

            public CopyHandle copyAsValue() {
                return duplicate();
            }
        }
    }


	
	/**
	 * Multiplied with the caller's opacity in render to give the opacity passed to brush creation.
	 */
	protected float opacity = 0;

	/**
	 * Overwritten with the bounds at the start of each render or renderWithClip, and returned by
	 * getLayoutInfo.
	 */
	protected RectangleF renderBounds = new RectangleF();

	/**
	 * Brush set directly through setObjectProperty; render uses it as the fill unless fillPaint
	 * supplies a brush.
	 */
	protected Brush fillBrush = null;

	/**
	 * Clip geometry in shape coordinates; render and renderWithClip transform a clone of it rather
	 * than this path.
	 */
	protected GraphicsPath clip = null;
	/**
	 * Pushed onto the effective pen in render whenever the pen's current dash style differs from
	 * it.
	 */
	public int dashStyle = 0;

	/**
	 * Paint that render asks for a brush each frame; after painting, that brush gets its d() call
	 * when the RenderContext reports stroked.
	 */
	public VectorBrush fillPaint = null;

	public VectorBrush strokePaint = null;

	private BitmapEffect bitmapEffect = null;
	/**
	 * Combination of Flags.Underlying bit values; Visible is set by the constructor and OwnPen is
	 * kept up to date by render and the stroke setters.
	 */
	public int m_flags = 0;
	
	private int horizontalAlignment;

	
	/**
	 * Copied in _shallowCopyFrom; no other method shown here reads it.
	 */
	public UnitPoint layoutState = new UnitPoint();
	
	/**
	 * Used as four side widths rather than a rectangle: left and top, plus width and height as the
	 * right and bottom amounts, as measureSize adds them.
	 */
	public RectangleF margin = new RectangleF();
	
	public Transform renderTransform = null;
	protected String m_name = null;
	private VectorBrush opacityMaskPaint = null;
    public com.belnevo.sfxnet.System.Object tag = null;
    /**
     * Either a pen the caller supplied or one render built itself; OwnPen tells releaseStroke
     * whether it may dispose it.
     */
    protected Pen strokePen = null;
    /**
     * Origin of the render transform in units of the shape size; render subtracts 0.5 from each
     * coordinate before calling Transform.toMatrix.
     */
    protected PointF renderTransformOrigin = new PointF();
    public UnitSize sizeConstraints = new UnitSize();
    /**
     * Created on demand by the miter, line cap and line join attributes; a non-null value can make
     * render build a new pen.
     */
    private LayoutInfo strokeSettings = null;
    /**
     * Zero leaves the pen width alone; only a positive value that differs from strokePen's width
     * makes render rebuild the pen.
     */
    public float strokeThickness = 0;
    private int verticalAlignment;

	/**
	 * Flags from the subclass are kept, and Visible is always added to them. Both size units are
	 * set to 100 with unit type 1, the margin starts from RectangleF.EMPTY, and the origin gets
	 * the 0.5 values that render later offsets by 0.5.
	 */
	protected Shape(int flags) {
        opacity = 1;
        m_flags = flags | Flags.Visible.mUnderlyingValue.mValue;
        layoutState.resetFields();
        sizeConstraints.resetFields();
        sizeConstraints.heightUnit.setValue(100.0f);
        sizeConstraints.heightUnit.setUnitType(1);
        sizeConstraints.widthUnit.setValue(100.0f);
        sizeConstraints.widthUnit.setUnitType(1);
        margin.copyFrom(RectangleF.EMPTY);
        strokeThickness = 0;
        dashStyle = 0;
        renderTransformOrigin.f((float) 0.5, (float) 0.5);
    }

	@Override
    public RectangleF getLayoutInfo() {
		return renderBounds;
	}
	public Brush getFillBrush() {
		return fillBrush;
	}
	public LengthValue getHeightConstraint() {
		return sizeConstraints.heightUnit;
	}
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}
	public RectangleF getMargin() {
		return margin;
	}
	public int getVerticalAlignment() {
		return verticalAlignment;
	}
	/**
	 * Visible only governs whether render and renderWithClip draw; measurement ignores it.
	 */
	public boolean isVisible() {
		return (m_flags & Flags.Visible.mUnderlyingValue.mValue) != 0;
	}
	
	/**
	 * Sets or clears only the Visible bit, leaving the other flags unchanged.
	 */
	public void setVisible(boolean value) {
		if (value) {
			m_flags = m_flags | Flags.Visible.mUnderlyingValue.mValue;
		} else {
			m_flags = m_flags & ~Flags.Visible.mUnderlyingValue.mValue;
		}
	}
	public LengthValue getWidthConstraint() {
		return sizeConstraints.widthUnit;
	}
	
	
	/**
	 * Keeps the offer's location and takes the size that sizeConstraints.resolveSize derives from
	 * the offer; margins are not added here, unlike in measureSize.
	 */
	public RectangleF measure(RectangleF offer) {
	  SizeF bounds = sizeConstraints.resolveSize(offer).ha();
	  return new RectangleF(offer.getLocation().gs(), bounds.ha());
	}
	
	
	
	
	/**
	 * With complete false, only the paints are released and the fields stay in place for reuse.
	 * With complete true, the fields are also cleared, an owned pen is disposed and the clip path
	 * is disposed.
	 */
	public void releaseResources(boolean complete) {
		releaseFill(complete);
		releaseStroke(complete);
		if (complete && clip != null) {
			clip.dispose();
		}
	}
	/**
	 * fillPaint is released in both modes but set to null only when complete, and a directly set
	 * fillBrush is dropped only when complete.
	 */
	public void releaseFill(boolean complete) {
		if (fillPaint != null) {
			fillPaint.release();
			if (complete) {
				fillPaint = null;
			}
		}
		if (complete) {
			fillBrush = null;
		}
	}
	/**
	 * A pen is disposed only when OwnPen is set, so a pen handed in through setObjectProperty,
	 * which clears OwnPen, stays with its owner.
	 */
	private void releaseStroke(boolean complete) {
		if (strokePaint != null) {
			strokePaint.release();
			if (complete) {
				strokePaint = null;
			}
		}
		if (complete && strokePen != null && (m_flags & Flags.OwnPen.mUnderlyingValue.mValue) != 0) {
			strokePen.dispose();
			strokePen = null;
		}
	}
	
	/**
	 * Draws the shape into dc at bounds, with opacityMonoWrapper as the inherited opacity. Each
	 * change to dc (delta translation, render transform, clip, opacity mask) is recorded before it
	 * is made and undone after paint, so dc leaves in the state it arrived in. A null dc skips all
	 * of that and calls paint with no fill or stroke.
	 */
	public void render(IGraphicsEx dc, RectangleF shapeInvalidArea, RectangleF bounds, float opacityMonoWrapper, IntState _opacity) {

        // Recorded before the null check so getLayoutInfo reflects these bounds on both paths.
        renderBounds.copyFrom(bounds);

        if (dc == null) {
			paint(null, bounds, null, null, _opacity);
            return;
		}
		
		DrawStyle state = null;
		boolean saveTransform = false;
		Canvas2 clipRegion = null;
		
		// Shapes flagged NeedsTransform are shifted by the gap between their bounds and the
		// invalid area. For example, bounds left 30 and invalid-area left 10 give tx = 20. The
		// prior transform is saved so the end of render can restore it.
		if((m_flags & Shape.Flags.NeedsTransform.mUnderlyingValue.mValue) != 0) {
			// apply delta transformation
			if(shapeInvalidArea.getLeft() != bounds.getLeft() || shapeInvalidArea.getTop() != bounds.getTop()) {
				state = dc.getTransform();
				saveTransform = true;
                float tx = bounds.getLeft() - shapeInvalidArea.getLeft();
                float ty = bounds.getTop() - shapeInvalidArea.getTop();
				dc.translate(tx, ty, 1);
			}
		}
		
		// Returns true whenever the Visible flag is set; the bitmap-effect check inside it does
		// not change the result.
		if (isVisible(dc)) {
            Brush effectiveFill = this.fillBrush;
            boolean dcfill = false;
            Brush fillBrush = null;
            boolean fillFlag = false;
            boolean clipIsOwn = false;
            Brush opacityBrush = null;
            Pen effectiveStroke = this.strokePen;
            boolean stroketoDispose = false;
            boolean effectiveStrokeOwn = false;
            // Own opacity times the inherited one, e.g. 0.5 * 0.8 = 0.4, handed to every brush the
            // paints create.
            float opacityMono = opacity * opacityMonoWrapper;
            boolean disposeup = false;

			// The paint builds this frame's brush; ctx.stroked comes back as dcfill, which later
			// decides whether that brush gets its d() call.
			if (fillPaint != null) {
                VectorBrush.RenderContext ctx = new VectorBrush.RenderContext (dc, this, opacityMono, bounds, -1, null, false, dcfill );
				effectiveFill = (Brush)fillPaint.createBrush(ctx);
				dcfill = ctx.stroked;
			}
            // The mask is installed only when a brush came back and both dimensions are positive.
            // Its bounds are cast to int, so a width of 10.7 becomes 10. disposeup remembers that
            // setValue(2, ...) must be cleared after painting.
            if (opacityMaskPaint != null) {
                VectorBrush.RenderContext ctx2 = new VectorBrush.RenderContext(dc, this, opacityMono, bounds, -1, null, false, clipIsOwn);
                opacityBrush = (Brush)opacityMaskPaint.createBrush(ctx2);
                clipIsOwn = ctx2.stroked;
                disposeup = ((opacityBrush != null) && (bounds.getWidth() > (float)0) && (bounds.getHeight() > (float)0));

                if (disposeup) {
                    GraphicsWrapper.EffectParams effectParams = new GraphicsWrapper.EffectParams();
                    effectParams.brush = opacityBrush;
                    effectParams.bounds.set((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight());
                    dc.setValue(2, effectParams);
                }
            }

			// Three cases, because && binds tighter than ||. First, a stroke paint builds the pen.
			// Second, either the pen settings changed, or a positive strokeThickness differs from
			// the current pen width; a new pen is then made and marked OwnPen so releaseStroke can
			// dispose it later. Third, OwnPen is cleared.
			if (strokePaint != null) {
                // RenderContext reports back through filled, meaning the pen's brush needs its d()
                // call, and stroked, meaning the pen itself must be disposed after painting.
                VectorBrush.RenderContext ctx = new  VectorBrush.RenderContext (dc, this, opacityMono, bounds, strokeThickness, strokeSettings, effectiveStrokeOwn, stroketoDispose );
				effectiveStroke = (Pen)strokePaint.createBrush(ctx);
				effectiveStrokeOwn = ctx.filled;
				stroketoDispose = ctx.stroked;
			} else if (strokeSettings != null
				&& SvgPathGeometry.penSettingsChanged(strokeSettings, this.strokePen)
				|| this.strokePen != null
				&& strokeThickness != this.strokePen.getWidth()
				&& strokeThickness > 0) {
				// here we create new pen specifically for strokeThickness and join/linecap properties
				strokePen = new Pen(strokePen.getBrush(), strokeThickness);
				if(strokeSettings != null) {
					SvgPathGeometry.applyPenSettings(strokePen, strokeSettings);
				}
				effectiveStroke = strokePen;
                m_flags |= Flags.OwnPen.mUnderlyingValue.mValue;
			} else {
                m_flags &= ~Flags.OwnPen.mUnderlyingValue.mValue;
			}
            // The dash style is written onto whichever pen is in effect, including a
            // caller-supplied one, because dashStyle is the shape's setting.
            if (effectiveStroke != null) {
                if (effectiveStroke.getDashStyle() != dashStyle)
                    effectiveStroke.setDashStyle(dashStyle);
            }

            DrawStyle savedMatrix = null;
            DrawStyle mat = null;
            // The transform is sized to the shape at the origin, and the origin becomes an offset
            // from the centre. The default 0.5, 0.5 gives 0, 0, and an origin of 0, 0 gives -0.5,
            // -0.5. A null result leaves dc's transform unchanged.
            mat = Transform.toMatrix(this.renderTransform, new RectangleF(PointF.Empty, bounds.getSize()), new PointF
                    (this.renderTransformOrigin.getX() - 0.5f, this.renderTransformOrigin.getY() - 0.5f));

            // The shape matrix is multiplied with the current transform before being set, and the
            // saved one is restored right after paint.
            if (mat != null) {
                savedMatrix = dc.getTransform();
                mat.multiply(savedMatrix, 1);
                dc.setTransform(mat);
            }

            // When a render transform applies, a clone of the clip is transformed to match, so the
            // stored path keeps its original coordinates. The clone is disposed once dc has built
            // its clip from it, and the previous clip region is kept for restoring.
            if (this.clip != null) {
                boolean newPath = false;
                GraphicsPath path = this.clip;
                if (mat != null) {
                    path = (GraphicsPath)(Object)this.clip.Clone();
                    path.transform(mat);
                    newPath = true;
                }
                clipRegion = dc.getClipRegion();
                dc.setClipRegion(dc.createClip(path));
                if (newPath) {
                    path.dispose();
                }
            }

			
			
			// Painting is skipped when there is neither a fill nor a stroke, unless the
			// PaintAlways flag requests a paint call anyway.
			if (effectiveFill != null || effectiveStroke != null || (m_flags & Flags.PaintAlways.mUnderlyingValue.mValue) != 0) {
                com.belnevo.sfxnet.System.Object obj = null;

                paint(dc, bounds, effectiveFill, effectiveStroke, _opacity);

                if (com.belnevo.sfxnet.System.Object.op_Inequality(obj, null))
                    dc.setTag(obj);
            }
			
			// Cleanup starts by restoring the transform; the temporary brushes and pens that
			// render created or installed are then released.
			if (mat != null) {
				dc.setTransform(savedMatrix);
			}
			
			if (effectiveFill != null && dcfill) {
				effectiveFill.d();
			}
            if (disposeup) {
                if (clipIsOwn) {
                    opacityBrush.d();
                }
                dc.setValue(2, null);
            }
			// The local fillBrush here holds the pen's brush, not the field. That brush gets its
			// d() call after the pen is disposed, and setValue(1, null) is called first.
			if (effectiveStroke != null) {
                if (effectiveStrokeOwn) {
                    fillBrush = effectiveStroke.getBrush();
                    fillFlag = true;
                    dc.setValue(1, null);
                }
				if (stroketoDispose) {
					effectiveStroke.dispose();
				}
                if (fillFlag) {
                    fillBrush.d();
                }
			}

			finishEffect(dc);
			// The region built from the clip is disposed and the region saved before painting is
			// put back.
			if (clip != null) {
				dc.getClipRegion().dispose();
				dc.setClipRegion(clipRegion);
			}
		}
		// Undone last because it was the first change made to dc.
		if (saveTransform) {
			dc.setTransform(state);
			
		}
	}
	
	/**
	 * Returns this shape when String.r accepts m_name against name, otherwise null; there are no
	 * children to search.
	 */
	public com.belnevo.sfxnet.System.Object findByName(String name) {
		Shape f_obj = com.belnevo.sfxnet.System.String.r(m_name, name) ? this : null;
        return f_obj;
	}

	/**
	 * The base gives no clip path; renderWithClip returns whatever this produces.
	 */
	public GraphicsPath buildClip(IGraphicsEx dc, RectangleF bounds) {
		return null;
	}
	
	/**
	 * Prepares dc like render, with the same delta translation, render transform and clip, but
	 * calls buildClip instead of paint and returns its path. No fill, stroke or opacity mask is
	 * set up. With a null dc, buildClip receives null and the bounds.
	 */
	public GraphicsPath renderWithClip(IGraphicsEx dc, RectangleF shapeInvalidArea, RectangleF bounds) {

        renderBounds.copyFrom(bounds);

        GraphicsPath result = null;
        if (dc == null) {
            result = buildClip(null, bounds);
        } else {
            DrawStyle state = null;
            boolean saveTransform = false;
            Canvas2 clipRegion = null;

            if ((m_flags & Shape.Flags.NeedsTransform.mUnderlyingValue.mValue) != 0) {
                // apply delta transformation
                if (shapeInvalidArea.getLeft() != bounds.getLeft() || shapeInvalidArea.getTop() != bounds.getTop()) {
                    state = dc.getTransform();
                    saveTransform = true;
                    float tx = bounds.getLeft() - shapeInvalidArea.getLeft();
                    float ty = bounds.getTop() - shapeInvalidArea.getTop();
                    dc.translate(tx, ty, 1);
                }
            }

            if (isVisible(dc)) {
                DrawStyle savedMatrix = null;
                DrawStyle m = null;

                m = Transform.toMatrix(this.renderTransform, new RectangleF(PointF.Empty, bounds.getSize()), new PointF(this.renderTransformOrigin.getX
                        () - 0.5f, this.renderTransformOrigin.getY() - 0.5f));

                if (m != null) {
                    savedMatrix = dc.getTransform();
                    m.multiply(savedMatrix, 1);
                    dc.setTransform(m);
                }

                if (this.clip != null) {
                    boolean newPath = false;
                    GraphicsPath path = this.clip;
                    if (m != null) {
                        path = (GraphicsPath)(Object)this.clip.Clone();
                        path.transform(m);
                        newPath = true;
                    }
                    clipRegion = dc.getClipRegion();
                    dc.setClipRegion(dc.createClip(path));
                    if (newPath) {
                        path.dispose();
                    }
                }

                // The dc tag is saved before buildClip and restored afterwards when it was
                // non-null, so changes buildClip makes to the tag do not outlast the call.
                com.belnevo.sfxnet.System.Object origContainer = dc.getTag();
                result = buildClip(dc, bounds);
                if (com.belnevo.sfxnet.System.Object.op_Inequality(origContainer, null)) {
                    dc.setTag(origContainer);
                }

                if (m != null) {
                    dc.setTransform(savedMatrix);
                }

                if (this.clip != null) {
                    dc.getClipRegion().dispose();
                    dc.setClipRegion(clipRegion);
                }
            }

            if (saveTransform) {
                dc.setTransform(state);
            }
        }
        return result;
        }
	
	/**
	 * Resolves the size against an offer at 0, 0, then adds both margins on each axis. For
	 * example, a resolved width of 100 with margin left 4 and width 6 gives 110.
	 */
	public SizeF measureSize(IGraphicsEx dc, SizeF offer) {
		SizeF result = sizeConstraints.resolveSize(new RectangleF(0.0f, 0.0f, offer.getWidth(), offer.getHeight())).ha();
		result.setWidth(result.getWidth() + (margin.getLeft() + margin.getWidth()));
		result.setHeight(result.getHeight() + (margin.getTop() + margin.getHeight()));
		return result;
	}
	
	/**
	 * Does nothing in the base. render passes the fill and stroke it resolved for this frame,
	 * either of which may be null.
	 */
	public void paint(IGraphicsEx dc, RectangleF bounds, Brush fill, Pen stroke, IntState opacity) {
	}
	
	/**
	 * Applies one setting given as text and returns true when the name is recognised. The name
	 * table is built into a static field on first use and shared by every later call. Each short
	 * name is listed beside its long form, and the switch gives both numbers one branch. A null or
	 * unknown name returns false and changes nothing.
	 */
	@Override
    public boolean setAttribute(String name, String value) {
		if (name != null) {
    		if(ParserConstants.lookupTable5 == null) {
                Dictionary t = new Dictionary(35);
                t.b("A", 0);
                t.b("Opacity", 1);
                t.b("W", 2);
                t.b("Width", 3);
                t.b("MaxWidth", 4);
                t.b("MinWidth", 5);
                t.b("H", 6);
                t.b("Height", 7);
                t.b("MaxHeight", 8);
                t.b("MinHeight", 9);
                t.b("M", 10);
                t.b("Margin", 11);
                t.b("rTO", 12);
                t.b("RenderTransformOrigin", 13);
                t.b("F", 14);
                t.b("Fill", 15);
                t.b("S", 16);
                t.b("Stroke", 17);
                t.b("ST", 18);
                t.b("StrokeThickness", 19);
                t.b("StrokeMiterLimit", 20);
                t.b("N", 21);
                t.b("x:Name", 22);
                t.b("HA", 23);
                t.b("HorizontalAlignment", 24);
                t.b("VA", 25);
                t.b("VerticalAlignment", 26);
                t.b("SSC", 27);
                t.b("StrokeStartLineCap", 28);
                t.b("SEC", 29);
                t.b("StrokeEndLineCap", 30);
                t.b("SJ", 31);
                t.b("StrokeLineJoin", 32);
                t.b("DS", 33);
                t.b("DashStyle", 34);
                ParserConstants.lookupTable5 = t;
            }
            Lookup.DepthHolder holder = new Lookup.DepthHolder(name, 0);
            boolean found = ParserConstants.lookupTable5.a(holder);
            int selectedItem = (Integer)holder.value;
            if (found) {
              switch (selectedItem) {
                  case 0:
                  case 1:
                      // Opacity
                      opacity = SvgPathGeometry.parseFloat( value);
                      break;
                  case 2:
                  case 3:
                      //"Width"
                      this.sizeConstraints.widthUnit.copyFrom(com.belnevo.server.internal.LengthValue.parse(value));
                      break;
                  case 4:
                      // "MaxWidth"
                      this.sizeConstraints.maxWidth = SvgPathGeometry.parseFloat(value);
                      break;
                  case 5:
                      // "MinWidth"
                      this.sizeConstraints.minWidth = SvgPathGeometry.parseFloat(value);
                      break;
                  case 6:
                  case 7:
                      // Height
                      this.sizeConstraints.heightUnit.copyFrom(com.belnevo.server.internal.LengthValue.parse(value));
                      break;
                  case 8:
                      // "MaxHeight"
                      this.sizeConstraints.maxHeight = SvgPathGeometry.parseFloat(value);
                      break;
                  case 9:
                      // "MinHeight"
                      this.sizeConstraints.minHeight = SvgPathGeometry.parseFloat(value);
                      break;
                  case 10:
                  case 11:
                      // Margin
                      this.margin.copyFrom(SvgPathGeometry.parseRectangle(value));
                      break;
                  case 12:
                  case 13:
                      // RenderTransformOrigin
                      this.renderTransformOrigin.b(SvgPathGeometry.parsePoint(value));
                      break;
                  case 14:
                  case 15:
                      // "Fill"
                      this.releaseFill(true);
                      this.fillPaint = new SolidColorBrush(SvgPathGeometry.parseColor(value).toColor());
                      break;
                  case 16:
                  case 17:
                      // Stroke
                      this.releaseStroke(true);
                      this.strokePaint = new SolidColorBrush(SvgPathGeometry.parseColor(value).toColor());
                      break;
                  case 18:
                  case 19:
                      // "StrokeThickness"
                      this.strokeThickness = SvgPathGeometry.parseFloat(value);
                      break;
                  case 20:
                      // "StrokeMiterLimit"
                      if (this.strokeSettings == null) {
                          this.strokeSettings = new com.belnevo.server.internal.LayoutInfo();
                      }
                      this.strokeSettings.miterLimit = SvgPathGeometry.parseFloat(value);
                      break;
                  case 21:
                  case 22:
                      // "x:Name"
                      this.m_name = value;
                      break;
                  case 23:
                  case 24:
                      // "HorizontalAlignment"
                      this.horizontalAlignment = HorizontalAlignment.Underlying.objectToInt((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.c(Type.j(HorizontalAlignment.Underlying.class), value));
                      break;
                  case 25:
                  case 26:
                      // "VerticalAlignment"
                      this.verticalAlignment = VerticalAlignment.Underlying.objectToInt((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.c(Type.j(VerticalAlignment.Underlying
                              .class), value));
                      break;
                  case 27:
                  case 28:
                      // "StrokeStartLineCap"
                      if (this.strokeSettings == null) {
                          this.strokeSettings = new com.belnevo.server.internal.LayoutInfo();
                      }
                      this.strokeSettings.startLineCap = PenLineCap.Underlying.objectToInt((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.c(Type.j(PenLineCap.Underlying.class), value));
                      break;
                  case 29:
                  case 30:
                      // "StrokeEndLineCap"
                      if (this.strokeSettings == null) {
                          this.strokeSettings = new com.belnevo.server.internal.LayoutInfo();
                      }
                      this.strokeSettings.endLineCap = PenLineCap.Underlying.objectToInt((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.c(Type.j(PenLineCap.Underlying.class), value));
                      break;
                  case 31:
                  case 32:
                      // "StrokeLineJoin"
                      if (this.strokeSettings == null) {
                          this.strokeSettings = new com.belnevo.server.internal.LayoutInfo();
                      }
                      this.strokeSettings.lineJoin = PenLineJoin.Underlying.objectToInt((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.c(Type.j(PenLineJoin.Underlying.class), value));
                      break;
                  case 33:
                  case 34:
                      // DashStyle
                      this.dashStyle = DashStyle.Underlying.a(com.belnevo.sfxnet.System.Enum.c(com.belnevo.sfxnet.System.Type.j(DashStyle.Underlying
                              .class), value));
                      break;
                  default:
                    return false;
              }
              return true;
            } else {
              return false;
            }
      } else {
        return false;
      }
    }
	
	protected void finishEffect(IGraphicsEx dc) {
		if (bitmapEffect != null) {
            dc.beginPaint();
		}
	}
	
	protected boolean isVisible(IGraphicsEx g) {
    	if (!isVisible()) {
    		return false;
    	}
    	
    	if (bitmapEffect != null) {
    	  g.hasFont(bitmapEffect.GetType().getName());
    	}
    	return true;
    }
    
	/**
	 * Applies one setting given as an object and returns true when the name is recognised; like
	 * setAttribute, it builds its own static name table once and returns false for a null or
	 * unknown name. Casts are unchecked, so a value of the wrong type throws ClassCastException.
	 */
	@Override
    public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value) {
		if (name != null) {
    		if(ParserConstants.lookupTable6 == null) {
                Dictionary t = new Dictionary(32);
                t.b("A", 0);
                t.b("Opacity", 1);
                t.b("W", 2);
                t.b("Width", 3);
                t.b("H", 4);
                t.b("Height", 5);
                t.b("M", 6);
                t.b("Margin", 7);
                t.b("rT", 8);
                t.b("RenderTransform", 9);
                t.b("rTO", 10);
                t.b("RenderTransformOrigin", 11);
                t.b("F", 12);
                t.b("Fill", 13);
                t.b("S", 14);
                t.b("Stroke", 15);
                t.b("ST", 16);
                t.b("StrokeThickness", 17);
                t.b("BE", 18);
                t.b("BitmapEffect", 19);
                t.b("c", 20);
                t.b("Clip", 21);
                t.b("OM", 22);
                t.b("OpacityMask", 23);
                t.b("HA", 24);
                t.b("HorizontalAlignment", 25);
                t.b("VA", 26);
                t.b("VerticalAlignment", 27);
                t.b("V", 28);
                t.b("Visible", 29);
                t.b("DS", 30);
                t.b("DashStyle", 31);
                ParserConstants.lookupTable6 = t;
            }
            Lookup.DepthHolder holder = new Lookup.DepthHolder(name, 0);
            boolean found = ParserConstants.lookupTable6.a(holder);
            int selectedItem = (Integer)holder.value;
            if (found) {
              switch (selectedItem) {
                  case 0:
                  case 1:
                      opacity = Single.U(value);
                      break;
                  case 2:
                  case 3:
                      // A LengthValue is copied with its unit; any other value is converted to a
                      // float and given unit type 0.
                      if (value instanceof LengthValue) {
                          sizeConstraints.widthUnit.copyFrom((LengthValue)value);
                      } else {
                          sizeConstraints.widthUnit.setValue(ValueConverter.toFloat(value));
                          sizeConstraints.widthUnit.setUnitType(0);
                      }
                      break;
                  case 4:
                  case 5:
                      if (value instanceof LengthValue) {
                          this.sizeConstraints.heightUnit.copyFrom((LengthValue)value);
                      } else {
                          this.sizeConstraints.heightUnit.setValue(ValueConverter.toFloat(value));
                          this.sizeConstraints.heightUnit.setUnitType(0);
                      }
                      break;
                  case 6:
                  case 7:
                      // Margin
                      if ((Object)value instanceof RectangleF) {
                          margin.copyFrom((RectangleF)(Object)value);
                      } else {
                          margin.copyFrom(SvgPathGeometry.parseRectangle(value.ToString()));
                      }
                      break;
                  case 8:
                  case 9:
                      //"RenderTransform"
                      this.renderTransform = (Transform)value;
                      break;
                  case 10:
                  case 11:
                      // "RenderTransformOrigin"
                      this.renderTransformOrigin.b((PointF)value);
                      break;
                  case 12:
                  case 13:
                      // Fill
                      this.releaseFill(true);
                      Brush seb = value instanceof Brush ? (Brush)value : null;
                      if (seb != null) {
                          this.fillBrush = seb;
                      } else {
                          this.fillPaint = (VectorBrush)value;
                      }
                      break;
                  case 14:
                  case 15:
                      // Stroke
                      this.releaseStroke(true);
                      // A supplied Pen is marked not owned so releaseStroke never disposes it; any
                      // other value is taken as a stroke paint.
                      if ((value instanceof Pen ? (Pen)value : null) != null) {
                          this.strokePen = (Pen)value;
                          this.m_flags &= ~Flags.OwnPen.mUnderlyingValue.mValue;
                      } else {
                          this.strokePaint = (VectorBrush)value;
                      }
                      break;
                  case 16:
                  case 17:
                      // StrokeThickness
                      this.strokeThickness = Single.U(value);
                      break;
                  case 18:
                  case 19:
                      //"BitmapEffect"
                      this.bitmapEffect = (BitmapEffect)value;
                      break;
                  case 20:
                  case 21:
                      //"Clip"
                      this.clip = (GraphicsPath)(Object)value;
                      break;
                  case 22:
                  case 23:
                      // "OpacityMask"
                      this.opacityMaskPaint = (VectorBrush)value;
                      break;
                  case 24:
                  case 25:
                      //"HorizontalAlignment"
                      this.horizontalAlignment = HorizontalAlignment.Underlying.objectToInt(value);
                      break;
                  case 26:
                  case 27:
                      //VerticalAlignment
                      this.verticalAlignment = VerticalAlignment.Underlying.objectToInt(value);
                      break;
                  case 28:
                  case 29:
                      //"Visible"
                      setVisible(com.belnevo.sfxnet.System.Boolean.g(value));
                      break;
                  case 30:
                  case 31:
                      //"DashStyle"
                      this.dashStyle = DashStyle.Underlying.a(value);
                      break;
                  default:
                    return false;
              }
              return true;
            } else {
              return false;
            }
      } else {
        return false;
      }
    }
	
	/**
	 * Fields holding objects, such as the paints, strokePen, clip, renderTransform and
	 * strokeSettings, are shared with src. The layout structures are written into this object's
	 * own instances through copyFrom. m_flags is copied as is, OwnPen included.
	 */
	@Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
		 super._shallowCopyFrom((Shape)src);
		  this.opacity = ((Shape)src).opacity;
		  this.renderBounds.copyFrom(((Shape)src).renderBounds);
		  this.fillBrush = ((Shape)src).fillBrush;
		  this.clip = ((Shape)src).clip;
		  this.dashStyle = ((Shape)src).dashStyle;
		  this.fillPaint = ((Shape)src).fillPaint;
		  this.strokePaint = ((Shape)src).strokePaint;
		  this.bitmapEffect = ((Shape)src).bitmapEffect;
		  this.m_flags = ((Shape)src).m_flags;
		  this.horizontalAlignment = ((Shape)src).horizontalAlignment;
		  this.layoutState.copyFrom(((Shape)src).layoutState);
		  this.margin.copyFrom(((Shape)src).margin);
		  this.renderTransform = ((Shape)src).renderTransform;
		  this.m_name = ((Shape)src).m_name;
		  this.opacityMaskPaint = ((Shape)src).opacityMaskPaint;
		  this.tag = ((Shape)src).tag;
		  this.strokePen = ((Shape)src).strokePen;
		  this.renderTransformOrigin.b(((Shape)src).renderTransformOrigin);
		  this.sizeConstraints.copyFrom(((Shape)src).sizeConstraints);
		  this.strokeSettings = ((Shape)src).strokeSettings;
		  this.strokeThickness = ((Shape)src).strokeThickness;
		  this.verticalAlignment = ((Shape)src).verticalAlignment;
		  return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initFields();
    }

    /**
     * Replaces the layout structures with fresh instances so this object holds its own, which
     * _shallowCopyFrom then fills through copyFrom.
     */
    public void initFields() {
        this.renderBounds = new RectangleF();
        this.layoutState = new UnitPoint();
        this.margin = new RectangleF();
        this.renderTransformOrigin = new PointF();
        this.sizeConstraints = new UnitSize();
    }


    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

}
