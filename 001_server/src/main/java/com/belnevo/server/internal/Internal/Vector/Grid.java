/*
 * Lays out child shapes in rows and columns, then either draws them or builds an outline from
 * them. Track definitions are added one at a time through setObjectProperty. Each child carries
 * its cell as a CellPlacement in its tag, which setProperty writes for names starting with "g." or
 * "Grid.". Both renderChildren and createOutline first run layoutTracks over the rows and then the
 * columns, storing each track's size and start on the GridCellDefinition objects. measureSpan then
 * turns a child's row, column and spans into its cell rectangle. A child without a placement sits
 * in row 0, column 0 with spans of 1.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.ObjectConverter;
import com.belnevo.sfxnet.internal.RectangleF;

public class Grid extends Panel
{
  /**
   * Column tracks in the order they were added; null until the first ColumnDefinition arrives, and
   * a grid made by _shallowCopyFrom shares this same list.
   */
  private List<GridCellDefinition> columnDefinitions;
  /**
   * Row tracks, kept in the same way as the columns.
   */
  private List<GridCellDefinition> rowDefinitions;

  public Grid()
  {
    this.columnDefinitions = null;
    this.rowDefinitions = null;
  }

  // Resolves size and position of each row or column: unit type 0 takes its value,
  // type 3 the largest child placed in it, type 2 shares what is left by weight.
  private void layoutTracks(IGraphicsEx graphics, List<GridCellDefinition> tracks, SizeF gridSize, boolean columns)
  {
    // totalSize is the width when laying out columns (columns true) and the height for rows.
    float totalSize = columns ? gridSize.getWidth() : gridSize.getHeight();
    // Sum of the weights of the type 2 tracks; each weighted track later gets its weight divided
    // by this sum as its share.
    float totalWeight = 0.0F;
    float usedSize = 0.0F;
    int index = 0;
    // Set to 1 once any type 3 track has been sized; together with totalWeight it decides whether
    // weighted tracks are resized in the second pass.
    int autoFound = 0;
    // With no tracks nothing is resolved; callers place children along an axis only when it has
    // more than one track.
    if ((tracks == null) || (tracks.getCount() == 0)) {
      return;
    }
    IEnumerator iterator = ((IEnumerable)tracks).getEnumerator();
    try
    {
      while (iterator.moveNext())
      {
        GridCellDefinition track = (GridCellDefinition)iterator.getCurrent();

        float value = track.getLength().getValue();
        int unitType = track.getLength().getUnitType();
        // Unit types other than 0, 2 and 3 are not sized here and keep the resolved size from an
        // earlier layout.
        if (unitType == 2)
        {
          totalWeight += value;
        }
        else if (unitType == 0)
        {
          usedSize += value;
          track.setResolvedSize(value);
        }
        else if (unitType == 3)
        {
          // An auto track with no child in it stays at 0 rather than at its minimum size, because
          // the minimum is applied only when a child is found.
          float autoSize = 0.0F;
          IEnumerator childIterator = ((IEnumerable)this.children).getEnumerator();
          try
          {
            while (childIterator.moveNext())
            {
              Shape child = (Shape)childIterator.getCurrent();
              // Children without a CellPlacement tag count as row 0 and column 0.
              CellPlacement placement = (child.tag instanceof CellPlacement) ? (CellPlacement)child.tag : null;
              if (placement == null) {
                placement = new CellPlacement();
              }
              // index is the track's place in the list, so it is compared with the child's row or
              // column number.
              int childIndex = columns ? placement.column : placement.row;
              if (childIndex == index)
              {
                // Each child is measured against the whole grid size, not against its cell.
                // Example: children 40 and 70 wide in an auto column with minimum 50 give 70.
                SizeF childSize = child.measureSize(graphics, gridSize.copy()).copy();
                float largest = MathUtil.max(autoSize, columns ? childSize.getWidth() : childSize.getHeight());
                autoSize = MathUtil.max(track.getMinSize(), largest);
              }
            }
          }
          catch (Throwable localThrowable1)
          {
            throw localThrowable1;
          }
          usedSize += autoSize;
          track.setResolvedSize(autoSize);
          autoFound = 1;
        }
        index++;
      }
    }
    catch (Throwable localThrowable2)
    {
      throw localThrowable2;
    }
    // Positions are written only in this pass, for every list of tracks.
    // Space left for weighted tracks can be negative. Example: width 300, fixed 100, weights 1
    // and 3 give remaining = 200 and shares 50 and 150.
    float remaining = totalSize - usedSize;
    float position = 0.0F;
    IEnumerator positionIterator = ((IEnumerable)tracks).getEnumerator();
    try
    {
      while (positionIterator.moveNext())
      {
        GridCellDefinition track = (GridCellDefinition)positionIterator.getCurrent();
        int unitType = track.getLength().getUnitType();
        // Weighted tracks get their share here, after fixed and auto tracks have taken their
        // space; other tracks keep the size from the first pass.
        if ((unitType == 2) && ((totalWeight != 0.0F) || (autoFound != 0))) {
          track.setResolvedSize(remaining * (track.getLength().getValue() / totalWeight));
        }
        // Each track starts where the previous one ended. Example: sizes 100, 50 and 150 give
        // positions 0, 100 and 150.
        track.setPosition(position);
        position += track.getResolvedSize();
      }
    }
    catch (Throwable localThrowable3)
    {
      throw localThrowable3;
    }
  }

  @Override
  public void renderChildren(IGraphicsEx graphics, RectangleF bounds, float opacity, boolean hasTransform, IntState intState)
  {
    // With a transform the grid draws from 0,0: Y is set to 0 and then X is copied from it.
    if (hasTransform)
    {
      bounds.setY(0.0F);
      bounds.setX(bounds.getY());
    }
    SizeF size = bounds.getSize().copy();

    // Both layouts use the size taken before any child changes bounds.
    layoutTracks(graphics, this.rowDefinitions, size.copy(), false);
    layoutTracks(graphics, this.columnDefinitions, size.copy(), true);

    // This keeps the grid's origin, because bounds is overwritten with each child's cell.
    RectangleF origin = bounds.copy();

    // Shared by every child that has no placement of its own; it is only read.
    CellPlacement defaultPlacement = new CellPlacement();

    IEnumerator iterator = ((IEnumerable)this.children).getEnumerator();
    try
    {
      while (iterator.moveNext())
      {
        Shape child = (Shape)iterator.getCurrent();
        CellPlacement placement = (child.tag instanceof CellPlacement) ? (CellPlacement)child.tag : null;
        if (placement == null) {
          placement = defaultPlacement;
        }
        if (placement != null)
        {
          TrackSpan span;
          // Rows are applied only when more than one is defined; otherwise height and Y stay those
          // of the grid.
          if ((this.rowDefinitions != null) && (this.rowDefinitions.getCount() > 1))
          {
            float originY = origin.getY();
            // The span starts at the grid's Y, and measureSpan adds the first row's position to
            // it, so getOffset must be read after measureSpan.
            span = new TrackSpan(this.rowDefinitions, placement.row, placement.rowSpan, originY);
            float height = measureSpan(span);
            float y = span.getOffset();
            bounds.setHeight(height);
            bounds.setY(y);
          }
          if ((this.columnDefinitions != null) && (this.columnDefinitions.getCount() > 1))
          {
            float originX = origin.getX();
            span = new TrackSpan(this.columnDefinitions, placement.column, placement.columnSpan, originX);
            float width = measureSpan(span);
            float x = span.getOffset();
            bounds.setWidth(width);
            bounds.setX(x);
          }
        }
        // The child measures itself in its cell. That untouched box is passed to render as the
        // measured box, while cellBounds is shifted by the child's layout offset and shrunk by its
        // margin.
        RectangleF cellBounds = child.measure(bounds).copy();

        RectangleF measuredBounds = cellBounds.copy();

        cellBounds.applyLayout(child.layoutState.resolveOffset(bounds.getSize().copy()).copy());

        cellBounds.assign(SvgPathGeometry.insetRectangle(cellBounds.copy(), child.margin.copy()));

        child.render(graphics, measuredBounds, cellBounds, opacity, intState);
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }

  @Override
  public GraphicsPath createOutline(IGraphicsEx graphics, RectangleF bounds, boolean hasTransform)
  {
    // Stays null when the grid has no Border child; otherwise it ends as the outline of the last
    // Border child, since each one overwrites it.
    GraphicsPath outline = null;

    if (hasTransform)
    {
      bounds.setY(0.0F);
      bounds.setX(bounds.getY());
    }
    SizeF size = bounds.getSize().copy();

    layoutTracks(graphics, this.rowDefinitions, size.copy(), false);
    layoutTracks(graphics, this.columnDefinitions, size.copy(), true);

    RectangleF origin = bounds.copy();

    CellPlacement defaultPlacement = new CellPlacement();

    IEnumerator iterator = ((IEnumerable)this.children).getEnumerator();
    try
    {
      while (iterator.moveNext())
      {
        Shape child = (Shape)iterator.getCurrent();

        // Only Border children contribute; other children are skipped without being measured.
        if ((child instanceof Border))
        {
          CellPlacement placement = (child.tag instanceof CellPlacement) ? (CellPlacement)child.tag : null;
          if (placement == null) {
            placement = defaultPlacement;
          }
          if (placement != null)
          {
            TrackSpan span;
            if ((this.rowDefinitions != null) && (this.rowDefinitions.getCount() > 1))
            {
              float originY = origin.getY();
              span = new TrackSpan(this.rowDefinitions, placement.row, placement.rowSpan, originY);
              float height = measureSpan(span);
              float y = span.getOffset();
              bounds.setHeight(height);
              bounds.setY(y);
            }
            if ((this.columnDefinitions != null) && (this.columnDefinitions.getCount() > 1))
            {
              float originX = origin.getX();
              span = new TrackSpan(this.columnDefinitions, placement.column, placement.columnSpan, originX);
              float width = measureSpan(span);
              float x = span.getOffset();
              bounds.setWidth(width);
              bounds.setX(x);
            }
          }
          RectangleF cellBounds = child.measure(bounds).copy();

          RectangleF measuredBounds = cellBounds.copy();

          cellBounds.applyLayout(child.layoutState.resolveOffset(bounds.getSize().copy()).copy());

          cellBounds.assign(SvgPathGeometry.insetRectangle(cellBounds.copy(), child.margin.copy()));

          outline = child.renderWithClip(graphics, measuredBounds, bounds);
        }
      }
      return outline;
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }

  /**
   * Returns the total size of spanCount tracks starting at index, and also moves span.offset from
   * the grid origin to the first track's start. Example: tracks of 100 and 80 at positions 0 and
   * 100, with index 1, span 1 and origin 10, give size 80 and offset 110. index + spanCount must
   * stay within the track list; a span of 0 gives size 0 but still reads the track at index.
   */
  private float measureSpan(TrackSpan span)
  {
    span.offset += ((GridCellDefinition)span.definitions.getItem(span.index)).getPosition();
    float size = 0.0F;
    for (int i = 0; i < span.spanCount; i++)
    {
      GridCellDefinition track = (GridCellDefinition)span.definitions.getItem(span.index + i);
      size += track.getResolvedSize();
    }
    return size;
  }

  /**
   * Handles attached properties that place another shape in this grid, so the CellPlacement goes
   * on the target, not on this grid. Example: "Grid.Row" drops 5 characters to "Row" and sets the
   * row, while "g.C" drops 2 to "C" and sets the column. A target that is not a Shape returns
   * false; an unknown name after the prefix still returns true, with the placement created but
   * unchanged.
   */
  @Override
  public boolean setProperty(com.belnevo.sfxnet.System.Object target, String name, com.belnevo.sfxnet.System.Object value)
  {
    int prefixLength;
    if (com.belnevo.sfxnet.System.String.startsWith(name, "g."))
    {
      prefixLength = 2;
    }
    else
    {
      if (!com.belnevo.sfxnet.System.String.startsWith(name, "Grid.")) {
        return super.setProperty(target, name, value);
      }
      prefixLength = 5;
    }
    String propertyName = com.belnevo.sfxnet.System.String.substring(name, prefixLength);

    Shape shape = (target instanceof Shape) ? (Shape)target : null;
    if (shape == null) {
      return false;
    }
    // The placement is created on first use and stored in the tag, so later calls for the same
    // shape update the same object.
    CellPlacement placement = (shape.tag instanceof CellPlacement) ? (CellPlacement)shape.tag : null;
    if (placement == null)
    {
      placement = new CellPlacement();
      shape.tag = placement;
    }
    if (propertyName == null) {
      return true;
    }
    if ((com.belnevo.sfxnet.System.String.areEqual(propertyName, "R")) || (com.belnevo.sfxnet.System.String.areEqual(propertyName, "Row")))
    {
      placement.row = ObjectConverter.toInt(value);
    }
    else if ((com.belnevo.sfxnet.System.String.areEqual(propertyName, "C")) || (com.belnevo.sfxnet.System.String.areEqual(propertyName, "Column")))
    {
      placement.column = ObjectConverter.toInt(value);
    }
    else if (com.belnevo.sfxnet.System.String.areEqual(propertyName, "RowSpan"))
    {
      placement.rowSpan = ObjectConverter.toInt(value);
    }
    else if (com.belnevo.sfxnet.System.String.areEqual(propertyName, "ColumnSpan"))
    {
      placement.columnSpan = ObjectConverter.toInt(value);
    }
    return true;
  }

  /**
   * Each call appends one track, so tracks are ordered as their definitions arrive; a value of the
   * wrong type is ignored, but the name is still reported as handled.
   */
  @Override
  public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
  {
    // A null name is compared as empty, matches no group here and reaches the base class as null.
    String propertyName = name != null ? name : "";

    if ((com.belnevo.sfxnet.System.String.areEqual(propertyName, "RD")) || (com.belnevo.sfxnet.System.String.areEqual(propertyName, "RowDefinitions")))
    {
      RowDefinition rowDefinition = (value instanceof RowDefinition) ? (RowDefinition)value : null;
      if (rowDefinition != null)
      {
        if (this.rowDefinitions == null) {
          this.rowDefinitions = new List();
        }
        this.rowDefinitions.add(rowDefinition);
      }
      return true;
    }
    if ((com.belnevo.sfxnet.System.String.areEqual(propertyName, "CD")) || (com.belnevo.sfxnet.System.String.areEqual(propertyName, "ColumnDefinitions")))
    {
      ColumnDefinition columnDefinition = (value instanceof ColumnDefinition) ? (ColumnDefinition)value : null;
      if (columnDefinition != null)
      {
        if (this.columnDefinitions == null) {
          this.columnDefinitions = new List();
        }
        this.columnDefinitions.add(columnDefinition);
      }
      return true;
    }
    return super.setObjectProperty(name, value);
  }

  /**
   * The copy shares the track lists and their definition objects with the source. Laying out
   * either grid therefore rewrites the sizes and positions the other sees, and once a list exists,
   * adding a track to one grid adds it to both.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((Grid)source);

    this.columnDefinitions = ((Grid)source).columnDefinitions;

    this.rowDefinitions = ((Grid)source).rowDefinitions;

    return this;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Base_8();
  }

  /**
   * Cell of one child: row and column index into the track lists, with spans counted in tracks.
   */
  static class CellPlacement
    extends com.belnevo.sfxnet.System.Object
  {
    public int column;
    public int columnSpan;
    public int row;
    public int rowSpan;

    public CellPlacement()
    {
      this.column = 0;
      this.columnSpan = 0;
      this.row = 0;
      this.rowSpan = 0;

      // Spans default to 1, so a child placed only by row or column still covers exactly one track
      // on each axis.
      this.rowSpan = 1;
      this.columnSpan = 1;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
      super._shallowCopyFrom((CellPlacement)source);

      this.column = ((CellPlacement)source).column;

      this.columnSpan = ((CellPlacement)source).columnSpan;

      this.row = ((CellPlacement)source).row;

      this.rowSpan = ((CellPlacement)source).rowSpan;

      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Base_8();
    }
  }

  /**
   * Arguments for measureSpan; offset goes in as the grid origin and comes out as the cell start.
   */
  static class TrackSpan
  {
    public List<GridCellDefinition> definitions;
    public int index;
    public int spanCount;
    public float offset;

    private TrackSpan(List<GridCellDefinition> definitions, int index, int spanCount, float offset)
    {
      this.definitions = null;
      this.index = 0;
      this.spanCount = 0;
      this.offset = 0.0F;

      this.definitions = definitions;
      this.index = index;
      this.spanCount = spanCount;
      this.offset = offset;
    }

    public float getOffset()
    {
      return this.offset;
    }
  }
}
