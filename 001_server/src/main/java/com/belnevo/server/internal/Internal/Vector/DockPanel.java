/*
 * Lays out a panel's children by docking each one against an edge of the space that is still free.
 * setProperty stores each child's attached "DockPanel.Dock" value as a Dock.Underlying in the
 * child's tag, and renderChildren reads that tag back as a bit mask. Layout walks the children in
 * list order and cuts each docked child's slice out of one shared remaining rectangle, so earlier
 * children claim space first and a Fill child takes whatever is left. Margins shrink only the
 * child's own rectangle, never the remaining space.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public class DockPanel extends Panel
{
	@Override
	public void renderChildren(IGraphicsEx dc, RectangleF bounds, float strokeWidth, boolean shapeParent, IntState state)
	{
		// bounds is changed in place to hold the remaining area; each child's slice is removed
		// before the next child is measured.
		for(int j = 0; j < children.getCount(); ++j)
		{
			Shape child = children.get(j);
			// Every child needs a Dock.Underlying in its tag, as set by setProperty. Any other tag
			// fails the cast, and a null tag throws when mValue is read.
			int orient = Dock.Underlying.toIntFromObject(child.tag);
			RectangleF childBounds = bounds.copy();
			// The child's size is resolved against a copy of the remaining area, so resolveSize
			// works on its own rectangle rather than on bounds.
			SizeF s = child.sizeConstraints.resolveSize(bounds.copy()).copy();
			if((orient & 0x20) != 0) // Dock.Vertical
			{
				float w = s.getWidth();
				// Only exactly 0x220 docks to the left; any other value with the Vertical bit,
				// Right (0x221) included, docks to the right. Example: with remaining x=0 and
				// width=100, a Left child of width 30 gets x 0 and width 30 and leaves x=30,
				// width=70. A Right child of width 20 then gets x=80 and leaves width 50.
				if(orient == 0x220) // Dock.Left
				{
					bounds.setX(bounds.getX() + w);
				}
				else // Dock.Right
				{
					childBounds.setX(bounds.getRight() - w);
				}
				bounds.setWidth(bounds.getWidth() - w);
				childBounds.setWidth(w);
			}
			else if((orient & 0x10) != 0) // Dock.Horizontal
			{
				float h = s.getHeight();
				// The same scheme runs on the vertical axis: Top moves the remaining top edge down
				// by h, and any other horizontal value sits against the current bottom.
				if(orient == 0x110) // Dock.Top
				{
					bounds.setY(bounds.getY() + h);
				}
				else // Dock.Bottom
				{
					childBounds.setY(bounds.getBottom() - h);
				}
				bounds.setHeight(bounds.getHeight() - h);
				childBounds.setHeight(h);
			}
			// Bit 0x100 (AdjustWidth, part of Top, Bottom and Fill) applies the left and right
			// margins: margin X moves the left edge in and margin width trims the right. Example:
			// width 100 with X 5 and margin width 3 gives x+5 and width 92.
			if((orient & 0x100) != 0)
			{
				if(child.margin.getX() != 0)
				{
					childBounds.setX(childBounds.getX() + child.margin.getX());
					childBounds.setWidth(childBounds.getWidth() - child.margin.getX());
				}
				childBounds.setWidth(childBounds.getWidth() - child.margin.getWidth());
			}
			// Bit 0x200 (AdjustHeight, part of Left, Right and Fill) does the same vertically,
			// using margin Y and margin height.
			if((orient & 0x200) != 0)
			{
				if(child.margin.getY() != 0)
				{
					childBounds.setY(childBounds.getY() + child.margin.getY());
					childBounds.setHeight(childBounds.getHeight() - child.margin.getY());
				}
				childBounds.setHeight(childBounds.getHeight() - child.margin.getHeight());
			}
			// The bounds passed here are already the remaining area after this child's slice. A
			// Fill child has neither axis bit, so it gets the whole remaining area and leaves
			// bounds unchanged.
			child.render(dc, bounds, childBounds, strokeWidth, state);
		}
	}

	@Override
	public boolean setProperty(com.belnevo.sfxnet.System.Object target, String propertyName, com.belnevo.sfxnet.System.Object propertyValue)
	{
		// Handles only the attached property named exactly "DockPanel.Dock"; for any other name it
		// returns false without touching target.
		if((propertyName != null) && com.belnevo.sfxnet.System.String.areEqual(propertyName, "DockPanel.Dock"))
		{
			// String values are parsed by name into a Dock.Underlying. Any other value must
			// already be a Dock.Underlying, and it is rewrapped in a new instance that holds the
			// same int.
			if(propertyValue instanceof com.belnevo.sfxnet.System.String)
			{
				((Shape)target).tag = com.belnevo.sfxnet.System.Enum.parse(Type.typeOf(Dock.Underlying.class), com.belnevo.sfxnet.System.String.asString(propertyValue));
			}
			else
			{
				((Shape)target).tag =
						Dock.Underlying.of(Dock.Underlying.toIntFromObject(propertyValue));
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit layout: 0x10 (Horizontal) and 0x20 (Vertical) pick the axis, 0x100 and 0x200 turn on
	 * width and height margins, and 0x1 marks the far edge. So Left is Vertical|AdjustHeight,
	 * Right is Left|End, Top is Horizontal|AdjustWidth, Bottom is Top|End, and Fill is both margin
	 * bits.
	 */
	enum Dock
	{
		Fill(0x300),
		Left(0x220),
		Top(0x110),
		Right(0x221),
		Bottom(0x111),
		AdjustWidth(0x100),
		AdjustHeight(0x200),
		Horizontal(0x10),
		Vertical(0x20),
		End(0x1);

		public final Underlying mUnderlyingValue;

		private Dock(int underlyingValue)
		{
			mUnderlyingValue = new Underlying(underlyingValue);
		}

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public int mValue;

			public Underlying()
			{
				this(0);
			}
			public Underlying(int value)
			{
				mValue = value;
			}

			public Underlying(Dock value)
			{
				copyFrom(value.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
					com.belnevo.sfxnet.System.Object source)
			{
				super._shallowCopyFrom(source);
				mValue = ((Underlying)source).mValue;
				return this;
			}

			public Underlying copyFrom(Underlying source)
			{
				return (Underlying)_shallowCopyFrom(source);
			}

			public Underlying duplicate()
			{
				return (Underlying)_memberwiseClone();
			}

			public static Underlying of(int value)
			{
				return new Underlying(value);
			}

			public static int toInt(Underlying value)
			{
				return value.mValue;
			}

			public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum value)
			{
				return toInt((Underlying)value);
			}

			public static int toIntFromObject(com.belnevo.sfxnet.System.Object value)
			{
				return toInt((Underlying)value);
			}

			public boolean isDefinedValue()
			{
				return  false;
			}


			public static final int Fill = 0x300;
			public static final int Left = 0x220;
			public static final int Top = 0x110;
			public static final int Right = 0x221;
			public static final int Bottom = 0x111;
			public static final int AdjustWidth = 0x100;
			public static final int AdjustHeight = 0x200;
			public static final int Horizontal = 0x10;
			public static final int Vertical = 0x20;
			public static final int End = 0x1;

			public static Underlying underlyingOf(Dock value)
			{
				return value.mUnderlyingValue;
			}

			public static Underlying combine(EnumSet<Dock> value)
			{
				int mask = 0;
				for(Dock enumValue : value)
				{
					mask |= enumValue.mUnderlyingValue.mValue;
				}
				return new Underlying(mask);
			}

			public static Dock toEnum(Underlying value)
			{
				for(Dock enumValue : Dock.values())
				{
					if(enumValue.mUnderlyingValue.mValue == value.mValue)
					{
						return enumValue;
					}
				}
				throw new IllegalArgumentException();
			}

			/**
			 * Decomposes greedily in ordinal order, so a composite value splits into the first
			 * constants that fit. Example: 0x220 yields {Left}, but 0x221 yields {Left, End},
			 * because Left is tried before Right.
			 */
			public static EnumSet<Dock> toEnumSet(Underlying value)
			{
				Dock[] enumValues = Dock.values();
				Arrays.sort(enumValues);
				EnumSet<Dock> retVal = EnumSet.noneOf(Dock.class);
				int mask = value.mValue;
				for(Dock enumValue : enumValues)
				{
					if((enumValue.mUnderlyingValue.mValue & mask) == enumValue.mUnderlyingValue.mValue)
					{
						mask -= enumValue.mUnderlyingValue.mValue;
						retVal.add(enumValue);
					}

				}
				return retVal;
			}

			public Enum<?> asEnum()
			{
				return toEnum(this);
			}

			public EnumSet<?> asEnumSet()
			{
				return toEnumSet(this);
			}

			protected boolean valueEquals(com.belnevo.sfxnet.System.Object that)
			{
				if(that == null)
				{
					return false;
				}
				if(!(that.getClass().equals(Underlying.class)))
				{
					return false;
				}
				return (mValue == ((Underlying)that).mValue);
			}

			protected int valueHash()
			{
				return (Underlying.class.hashCode() + (((Integer)mValue).hashCode()));
			}

			public static Assembly GetAssembly()
			{
				return (new BelneVo_WebForms_Base_8());
			}

			public com.belnevo.sfxnet.System.Enum duplicateEnum()
			{
				return duplicate();
			}

			public CopyHandle duplicateBase()
			{
				return duplicate();
			}
		}
	}

	public static Assembly GetAssembly() { return (new BelneVo_WebForms_Base_8()); }
}
