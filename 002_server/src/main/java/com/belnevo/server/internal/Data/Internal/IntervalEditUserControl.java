/*
 * Draws an interval editor as a horizontal strip with one rectangle per interval of either a
 * string grouping or a size grouping, each sized in proportion to the interval's weight. The strip
 * sits between image buttons for adding an interval before and after and, for size groupings only,
 * lower-group and upper-group buttons. render lazily calls computeRectangles, which sums the
 * weights and reserves space, and then layoutRectangles, which assigns widths, enforces a minimum
 * and shrinks an overflowing strip. The result is cached in rectangles together with
 * isSizeGrouped. writeScript emits the client-side creation call, which is tied to the markup by
 * client ID.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ValueComparable;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.UserControlBase;

public class IntervalEditUserControl<TValue, TSize> extends UserControlBase implements IClientScriptControl
{
	/**
	 * Set to 3 by the constructor and passed to the client as the last argument of the create call
	 * in writeScript; getOrder and setOrder read and write the same value.
	 */
	private int mode = 0;

	public int getMode()
	{
		return this.mode;
	}

	public void setMode(int value)
	{
		this.mode = value;
	}

	public int getOrder()
	{
		return getMode();
	}

	public void setOrder(int value)
	{
		setMode(value);
	}

	public IntervalEditUserControl()
	{
		setMode(3);
	}

	/**
	 * Used only when stringGrouping is null, and computeRectangles then dereferences it, so one of
	 * the two groupings must be set before the first render.
	 */
	private DataField.VariableSizeIntervalGrouping<TValue, TSize> sizeGrouping = null;

	public DataField.VariableSizeIntervalGrouping<TValue, TSize> getSizeGrouping()
	{
		return this.sizeGrouping;
	}

	public void setSizeGrouping(DataField.VariableSizeIntervalGrouping<TValue, TSize> value)
	{
		this.sizeGrouping = value;
	}

	private Unit height = new Unit();

	public Unit getHeight()
	{
		return this.height;
	}

	/**
	 * Writes into the field's own Unit through copyFrom rather than storing the caller's instance;
	 * setWidth does the same.
	 */
	public void setHeight(Unit value)
	{
		this.height.copyFrom(value);
	}

	private List<Rectangle> getRectangles()
	{
		return this.rectangles;
	}

	/**
	 * Checks the size grouping first; with neither grouping set the result is -1, which matches no
	 * rectangle index in render, so nothing is highlighted.
	 */
	public int getSelectedIndex()
	{
		if (getSizeGrouping() != null)
		{
			return getSizeGrouping().getSelectedInterval();
		}
		if (getStringGrouping() != null)
		{
			return getStringGrouping().getSelectedIndex();
		}
		return -1;
	}

	private StringDataField.IntervalGrouping stringGrouping = null;

	public StringDataField.IntervalGrouping getStringGrouping()
	{
		return this.stringGrouping;
	}

	public void setStringGrouping(StringDataField.IntervalGrouping value)
	{
		this.stringGrouping = value;
	}

	private Unit width = new Unit();

	public Unit getWidth()
	{
		return this.width;
	}

	public void setWidth(Unit value)
	{
		this.width.copyFrom(value);
	}

	private static final int ITEM_SPACE = 38;
	private static final String CONTAINER_CLASS = "SFXRoot SFXIntervalEditContainer";
	private static final String IMAGE_CLASS = "SFXRoot SFXIntervalEditImage";
	public static final String IMAGE_RESOURCE = "IntervalEditImages.png";
	/**
	 * Filled on the first render and not recomputed afterwards, so later changes to size or
	 * groupings keep the first layout; isSizeGrouped is set by the same computation.
	 */
	private List<Rectangle> rectangles = null;
	private boolean isSizeGrouped = false;

	/**
	 * When both groupings are set, the string grouping is used. A string interval weighs
	 * compareKeys of its bounds plus one, and a size interval weighs its size as a double plus
	 * one, so a zero-sized interval still gets a share. The usable width loses (count + 1) * 2
	 * pixels and then 76 with size grouping or 38 otherwise. For example, width 400 with three
	 * size intervals leaves 400 - 8 - 76 = 316.
	 */
	private List<Rectangle> computeRectangles()
	{
		Rectangle area = new Rectangle(0, 0, (int) getWidth().getValue(), (int) getHeight().getValue());
		double totalWeight = 0.0D;
		int count = 0;

		this.isSizeGrouped = (getStringGrouping() == null);
		if (getStringGrouping() != null)
		{
			count = getStringGrouping().getIntervals().getCount();
			IEnumerator enumerator = ((IEnumerable) getStringGrouping().getIntervals()).getEnumerator();
			while (enumerator.moveNext())
			{
				StringDataField.IntervalDefinition definition = (StringDataField.IntervalDefinition) enumerator.getCurrent();
				totalWeight += getStringGrouping().compareKeys(definition.getFrom(), definition.getTo()) + 1;
			}
		}
		else
		{
			count = getSizeGrouping().getIntervals().getCount();
			IEnumerator enumerator = ((IEnumerable) getSizeGrouping().getIntervals()).getEnumerator();
			while (enumerator.moveNext())
			{
				DataField.IntervalDefinition definition = (DataField.IntervalDefinition) enumerator.getCurrent();
				totalWeight += getSizeGrouping().sizeToDouble((TSize) definition.getSize()) + 1.0D;
			}
		}
		area.setWidth(area.getWidth() - (count + 1) * 2);
		if (this.isSizeGrouped) {
			area.setWidth(area.getWidth() - 76);
		} else {
			area.setWidth(area.getWidth() - 38);
		}
		return layoutRectangles(area.copy(), totalWeight, count);
	}

	/**
	 * Each interval gets round(width * weight / totalWeight) pixels, raised to minimumWidth if
	 * smaller. If the total then overflows, delta is taken from every rectangle that can lose it
	 * without dropping below the minimum, and the rectangles after it move left by the same
	 * amount. delta halves after any pass that shrinks nothing. With no intervals totalWeight
	 * stays 0 and the list is empty.
	 */
	private List<Rectangle> layoutRectangles(Rectangle area, double totalWeight, int count)
	{
		List<Rectangle> result = new List();
		if (totalWeight > 0.0D)
		{
			int offset = 0;
			int hiddenCount = 0;
			// The even share minus 2, never below 8: for 316 pixels and three intervals, max(10,
			// 105) - 2 = 103, so any interval below its even share is raised to 103.
			int minimumWidth = MathHelper.maximum(10, (int) MathHelper.floor((double) area.getWidth() / count)) - 2;
			if (getStringGrouping() != null)
			{
				IEnumerator enumerator = ((IEnumerable) getStringGrouping().getIntervals()).getEnumerator();
				while (enumerator.moveNext())
				{
					StringDataField.IntervalDefinition definition = (StringDataField.IntervalDefinition) enumerator.getCurrent();
					double weight = getStringGrouping().compareKeys(definition.getFrom(), definition.getTo()) + 1;

					int width = (int) MathHelper.round(area.getWidth() * weight / totalWeight);
					if (width < minimumWidth)
					{
						hiddenCount++;
						width = minimumWidth;
					}
					result.add(new Rectangle(offset, 0, width, area.getHeight()));
					offset += width;
				}
			}
			else
			{
				IEnumerator enumerator = ((IEnumerable) getSizeGrouping().getIntervals()).getEnumerator();
				while (enumerator.moveNext())
				{
					DataField.IntervalDefinition definition = (DataField.IntervalDefinition) enumerator.getCurrent();
					double weight = getSizeGrouping().sizeToDouble((TSize) definition.getSize()) + 1.0D;

					int width = (int) MathHelper.round(area.getWidth() * weight / totalWeight);
					if (width < minimumWidth)
					{
						hiddenCount++;
						width = minimumWidth;
					}
					result.add(new Rectangle(offset, 0, width, area.getHeight()));
					offset += width;
				}
			}
			// Continuing with weights 1, 2 and 9: the widths 26 and 53 are raised to 103 and
			// counted as hidden, and the third gets 237, so offset is 443. The excess of 127 is
			// divided among the one unraised interval. Only the third can give up 127 and stay at
			// least 103, so it ends at 110 and the strip totals exactly 316.
			if (offset - area.getWidth() > 0)
			{
				// max(1, ...) keeps the divisor positive when every interval was raised to the
				// minimum.
				int delta = (int) MathHelper.ceiling((double) (offset - area.getWidth()) / MathHelper.max(1, count - hiddenCount));
				while ((delta > 0) && (offset > area.getWidth()))
				{
					boolean deltaUsed = false;
					for (int currentIndex = 0; (currentIndex < result.getCount()) && (offset > area.getWidth()); currentIndex++)
					{
						// Working on a copy matters because r1 is reused through copyFrom for the
						// following rectangles and must not alter the one stored here.
						Rectangle r1 = ((Rectangle) result.get(currentIndex)).copy();
						if (r1.getWidth() - delta >= minimumWidth)
						{
							result.removeAt(currentIndex);
							result.insert(currentIndex, new Rectangle(r1.getX(), r1.getY(), r1.getWidth() - delta, r1.getHeight()));
							offset -= delta;
							deltaUsed = true;
							for (int i = currentIndex + 1; i < result.getCount(); i++)
							{
								r1.copyFrom((Rectangle) result.get(i));
								result.removeAt(i);
								result.insert(i, new Rectangle(r1.getX() - delta, r1.getY(), r1.getWidth(), r1.getHeight()));
							}
						}
					}
					// Integer halving eventually reaches 0, which ends the loop even if the strip
					// still overflows.
					if (!deltaUsed) {
						delta /= 2;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Opens the container with the control's width, height, class and client ID. Its children are
	 * emitted in this order: lower-group button, add-before button, rectangles or one placeholder,
	 * add-after button, upper-group button. Each queued attribute and style applies to the tag
	 * opened by the next renderBeginTag.
	 */
	@Override
	public void render(HtmlTextWriter output)
	{
		super.render(output);

		String url = com.belnevo.sfxnet.System.String.format("url({0})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(ClientScriptHelper.GetWebResourceUrl(super.GetType(), "IntervalEditImages.png")) });
		// (height - 16) / 2 is the vertical background offset for every button; for example, a
		// height of 30 gives 7.
		double top = (getHeight().getValue() - 16.0D) / 2.0D;
		// Must run before isSizeGrouped is read below, because computeRectangles is what sets it.
		if (this.rectangles == null) {
			this.rectangles = computeRectangles();
		}
		output.addStyleAttribute(13, getWidth().ToString());
		output.addStyleAttribute(11, getHeight().ToString());
		output.addAttribute(10, "SFXRoot SFXIntervalEditContainer");
		output.addAttribute(17, getClientID());
		output.renderBeginTag(25);

		if (this.isSizeGrouped)
		{
			// Each button shows a different horizontal slice of the same image resource: -16 for
			// lower group, -48 for add before, -32 for add after and 0 for upper group. The client
			// ID plus a suffix identifies each button.
			output.addStyle("background-position", com.belnevo.sfxnet.System.String.format("-16px {0}px", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(top) }));
			output.addStyleAttribute(11, getHeight().ToString());
			output.addStyleAttribute(1, url);
			output.addAttribute(10, "SFXRoot SFXIntervalEditImage");
			output.addAttribute(17, com.belnevo.sfxnet.System.String.concatObjects((Object) getClientID(), (Object) "_lowerGroup"));
			output.renderBeginTag(25);
			output.renderEndTag();
		}
		output.addStyle("background-position", com.belnevo.sfxnet.System.String.format("-48px {0}px", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(top) }));
		output.addStyleAttribute(11, getHeight().ToString());
		output.addStyleAttribute(1, url);
		output.addAttribute(10, "SFXRoot SFXIntervalEditImage");
		output.addAttribute(17, com.belnevo.sfxnet.System.String.concatObjects((Object) getClientID(), (Object) "_addBefore"));
		output.renderBeginTag(25);
		output.renderEndTag();
		// With no intervals, a single unselected rectangle fills the width minus the same 76 or 38
		// pixels reserved in computeRectangles.
		if (getRectangles().getCount() == 0)
		{
			output.addAttribute(10, "SFXRoot SFXIntervalEditRectangle");
			if (this.isSizeGrouped) {
				output.addStyleAttribute(13, com.belnevo.sfxnet.System.String.format("{0}px", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(getWidth().getValue() - 76.0D) }));
			} else {
				output.addStyleAttribute(13, com.belnevo.sfxnet.System.String.format("{0}px", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(getWidth().getValue() - 38.0D) }));
			}
			output.addStyleAttribute(11, getHeight().ToString());
			output.renderBeginTag(25);
			output.renderEndTag();
		}
		else
		{
			// Each rectangle's width and height are written in pixels and its index is added as an
			// attribute; the one equal to getSelectedIndex gets the selected class.
			for (int i = 0; i < getRectangles().getCount(); i++)
			{
				Rectangle r = ((Rectangle) getRectangles().get(i)).copy();
				if (i == getSelectedIndex()) {
					output.addAttribute(10, "SFXRoot SFXIntervalEditSelectedRectangle");
				} else {
					output.addAttribute(10, "SFXRoot SFXIntervalEditRectangle");
				}
				output.addAttribute(37, Int32.box(i).ToString());
				output.addStyleAttribute(13, com.belnevo.sfxnet.System.String.format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(r.getWidth()) }));
				output.addStyleAttribute(11, com.belnevo.sfxnet.System.String.format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(r.getHeight()) }));
				output.renderBeginTag(25);
				output.renderEndTag();
			}
		}
		output.addStyle("background-position", com.belnevo.sfxnet.System.String.format("-32px {0}px", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(top) }));
		output.addStyleAttribute(11, getHeight().ToString());
		output.addStyleAttribute(1, url);
		output.addAttribute(10, "SFXRoot SFXIntervalEditImage");
		output.addAttribute(17, com.belnevo.sfxnet.System.String.concatObjects((Object) getClientID(), (Object) "_addAfter"));
		output.renderBeginTag(25);
		output.renderEndTag();
		if (this.isSizeGrouped)
		{
			output.addStyle("background-position", com.belnevo.sfxnet.System.String.format("0px {0}px", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.box(top) }));
			output.addStyleAttribute(11, getHeight().ToString());
			output.addStyleAttribute(1, url);
			output.addAttribute(10, "SFXRoot SFXIntervalEditImage");
			output.addAttribute(17, com.belnevo.sfxnet.System.String.concatObjects((Object) getClientID(), (Object) "_upperGroup"));
			output.renderBeginTag(25);
			output.renderEndTag();
		}
		output.renderEndTag();
	}

	private static final String RECTANGLE_CLASS = "SFXRoot SFXIntervalEditRectangle";
	private static final String SELECTED_IMAGE_CLASS = "SFXRoot SFXIntervalEditSelectedImage";
	private static final String SELECTED_RECTANGLE_CLASS = "SFXRoot SFXIntervalEditSelectedRectangle";

	public static <T1 extends ValueComparable<T1>, T2> Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * Declares a variable named after the client ID and calls create with client ID, owner, server
	 * ID, nameOf and mode, for example var c1 =
	 * Data.Ajax.IntervalEditUserControl.create('c1','o','id','n',3);
	 */
	public void writeScript(HtmlTextWriter writer, String owner, String nameOf)
	{
		writer.write(com.belnevo.sfxnet.System.String.format("var {0} = Data.Ajax.IntervalEditUserControl.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(getClientID()), com.belnevo.sfxnet.System.String.box(owner), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(nameOf), Int32.box(getMode()) }));
	}

	/**
	 * The groupings and the cached rectangles are shared with the source by reference, while width
	 * and height are copied into this control's own Unit objects.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((IntervalEditUserControl) source);
		IntervalEditUserControl<TValue, TSize> copy = (IntervalEditUserControl) source;

		this.mode = copy.mode;
		this.sizeGrouping = copy.sizeGrouping;
		this.height.copyFrom(copy.height);
		this.stringGrouping = copy.stringGrouping;
		this.width.copyFrom(copy.width);
		this.rectangles = copy.rectangles;
		this.isSizeGrouped = copy.isSizeGrouped;

		return this;
	}

	/**
	 * Runs the base initialization and then gives this instance fresh Unit objects for width and
	 * height.
	 */
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();

		resetUnits();
	}

	public void resetUnits()
	{
		this.height = new Unit();
		this.width = new Unit();
	}
}
