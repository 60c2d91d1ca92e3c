/*
 * Paints menu and toolbar items in two looks: theme 0 uses system colors with faded solid brushes,
 * and theme 1 uses fixed blue gradients and half-transparent white. The public paintItem overloads
 * turn the event state into a paint state and build the shared static ItemRenderStyle through
 * buildPaintResources if it has no back brush yet. They then wrap the Graphics and call
 * drawMenuItem or paintItemGraphics, which fill the background, place the image or check mark, and
 * draw the text and an 11-pixel arrow column. measureText writes item sizes into
 * DrawItemEventArgs. drawImage(Image, int, int) supplies the image strip that image painting
 * reads, and brushes, pens, bitmaps and image contexts are created lazily and released by dispose.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Command;
import com.belnevo.server.internal.DrawItemEventArgs;
import com.belnevo.server.internal.GraphicsWrapper;
import com.belnevo.server.internal.ImageWriter;
import com.belnevo.server.internal.ItemRenderEventArgs;
import com.belnevo.server.internal.ItemRenderStyle;
import com.belnevo.server.internal.PaintContext;
import com.belnevo.server.internal.ThemeColors;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.ColorStop;
import com.belnevo.sfxnet.internal.Constants;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.SystemBrushes;
import com.belnevo.sfxnet.internal.SystemColors;
import com.belnevo.sfxnet.internal.SystemPens;

import java.util.Arrays;
import java.util.EnumSet;

public final class PaintXP extends com.belnevo.sfxnet.System.Object implements ICommandPaint, IMenuItemPaint, IUIPaint, Disposable {
   /**
    * Sheet of 7 by 6 pixel cells loaded on first use by drawCheckMark: cell 0 is drawn as the
    * check mark and cell 1 as the arrow.
    */
   public Bitmap checkBitmap;
   /**
    * Copy of sourceImage re-colored through a PaintContext, built once for image variant 1;
    * drawImage(Image, int, int) discards it so it is rebuilt from the new strip.
    */
   private Bitmap arrowBitmap;
   private static final int checkSize = 11;
   /**
    * Theme 0 fills from createFadedBrush at alpha 32 (plain), 64 (hover) and 128 (pressed); theme
    * 1 leaves them unset and builds brushes per call in drawBackground.
    */
   private Brush plainBrush;
   private Brush hoverBrush;
   private Brush pressedBrush;
   private Color normalColor;
   /**
    * lastBackColor and highlightColor hold the control and highlight colors from the last
    * buildPaintResources run, so brushes are rebuilt only when one of them changes.
    */
   private Color lastBackColor;
   private Color highlightColor;
   private Color highlightEndColor;
   private Color highlightMidColor;
   private Color frameColor;
   private Color edgeColor;
   private Color innerColor;
   private Color pressedColor;
   private Color pressedEndColor;
   private Color pressedMidColor;
   /**
    * Shared by every instance; buildPaintResources(true, ...) replaces its contents.
    */
   private static ItemRenderStyle paintCache = new ItemRenderStyle();
   /**
    * Bit 1 allows image variant 1; with it clear, drawImage falls back to variant 0. The
    * constructor sets it to 1.
    */
   private int styleFlags;
   /**
    * Static UI source read for the default text font and, in buildPaintResources, for arrowWidth;
    * it must be set before measuring with no font or rebuilding the cache.
    */
   public static ICommandUI defaultUI;
   private Font font;
   private int imageHeight;
   private int itemHeight;
   private Image sourceImage;
   /**
    * One PaintContext per image variant, indexed by PaintImage values 0 to 2, created on first use
    * in drawImage and disposed in releaseBrushes.
    */
   private PaintContext[] gradients;
   private int margin;
   /**
    * Static and 0 until buildPaintResources(true, ...) runs.
    */
   private static int arrowWidth;
   private int gutterWidth;
   private Pen borderPen;
   private int gap;
   private static StringFormat centerFormat;
   private static StringFormat leftFormat;
   private static StringFormat ellipsisFormat;
   /**
    * Selects the look: 0 for system colors, anything else takes the theme-1 branches in
    * drawBackground, drawBorder and drawSeparator. The constructor sets 1.
    */
   private int theme;
   /**
    * Set by buildPaintResources; the toolbar paintItem overload checks it to build brushes before
    * its first highlighted fill.
    */
   private boolean initialized;
   private int imageWidth;
   /**
    * Left edge of item text in non-wide rows, kept at itemWidth + 2 wherever itemWidth changes.
    */
   private int textX;
   private int itemWidth;

   /**
    * initColors runs first so every Color field exists before later assign calls write into it.
    * The sizes are then scaled defaults: at a scale of 1, gap 3, margin 2, gutter 4, a 22 by 22
    * item and text at x 24.
    */
   public PaintXP() {
      this.initColors();
      this.checkBitmap = null;
      this.arrowBitmap = null;
      this.plainBrush = null;
      this.hoverBrush = null;
      this.pressedBrush = null;
      this.styleFlags = 0;
      this.font = null;
      this.imageHeight = 0;
      this.itemHeight = 0;
      this.sourceImage = null;
      this.gradients = null;
      this.margin = 0;
      this.gutterWidth = 0;
      this.borderPen = null;
      this.gap = 0;
      this.theme = 0;
      this.initialized = false;
      this.imageWidth = 0;
      this.textX = 0;
      this.itemWidth = 0;
      this.gap = GraphicsWrapper.scale(3);
      this.margin = GraphicsWrapper.scale(2);
      this.gutterWidth = GraphicsWrapper.scale(4);
      this.itemHeight = GraphicsWrapper.scale(22);
      this.itemWidth = this.itemHeight;
      this.textX = this.itemWidth + 2;
      this.gradients = new PaintContext[3];
      this.styleFlags = 1;
      this.theme = 1;
   }

   /**
    * Text start plus half the image width; with textX 24 and a 16-pixel image this gives 24 + 8 =
    * 32. buildPaintResources stores it as the cache margin.
    */
   public int getMinWidth() {
      return this.textX + this.imageWidth / 2;
   }

   /**
    * Matches the 11-pixel arrow column that drawArrow and drawText reserve.
    */
   public int getMaxWidth() {
      return 11;
   }

   public int getSpacing() {
      return this.gutterWidth;
   }

   public Size getMinSize() {
      return new Size(this.itemWidth, this.itemHeight);
   }

   /**
    * Both dimensions are the scaled margin, 2 by 2 at a scale of 1.
    */
   public Size getMaxSize() {
      return new Size(this.margin, this.margin);
   }

   public Font getFont() {
      return this.font;
   }

   public void setFont(Font value) {
      this.font = value;
   }

   public int getStyle() {
      return this.styleFlags;
   }

   public void setStyle(int value) {
      this.styleFlags = value;
   }

   /**
    * Blends the color toward white by alpha with integer math: each channel becomes c * alpha /
    * 255 + 255 - alpha. For blue (0, 0, 255) at alpha 64 that is (191, 191, 64 + 191 = 255); alpha
    * 0 gives white and 255 leaves the color unchanged.
    */
   private static Color fadeColor(Color color, int alpha) {
      return Color.fromRgb(color.getR() * alpha / 255 + 255 - alpha, color.getG() * alpha / 255 + 255 - alpha, color.getB() * alpha / 255 + 255 - alpha);
   }

   /**
    * Scaled image size plus margin on both sides plus one pixel per side. At a scale of 1, a 16 by
    * 16 image with margin 2 gives 16 + 4 + 2 = 22, the same as the constructor's default item
    * size.
    */
   private Size getScaledSize(int margin) {
      return new Size(GraphicsWrapper.scale(this.imageWidth) + 2 * margin + 2, GraphicsWrapper.scale(this.imageHeight) + 2 * margin + 2);
   }

   private static Color copyColor(Color color) {
      return Color.fromRgb(color.getR(), color.getG(), color.getB());
   }

   /**
    * Solid brush of fadeColor's white-blended color; the brush is new, so the caller owns and
    * disposes it.
    */
   private static SolidBrush createFadedBrush(Color color, int alpha) {
      return new SolidBrush(fadeColor(color.copy(), alpha).copy());
   }

   /**
    * Gradient runs from startColor to midColor across the rectangle, vertical when requested. A
    * non-empty endColor adds a three-stop blend: start at 0, endColor at the middle 0.5, midColor
    * at 1. With endColor empty the brush is a plain two-color gradient.
    */
   private static Brush createGradientBrush(boolean vertical, int px, int py, int width, int height, Color startColor, Color endColor, Color midColor) {
      LinearGradientBrush brush = new LinearGradientBrush(new Rectangle(px, py, width, height), startColor.copy(), midColor.copy(), vertical ? 1 : 0);
      if (!endColor.isEmpty()) {
         ColorBlend blend = new ColorBlend(3);
         blend.setColors(new Color[]{startColor, endColor, midColor});
         blend.setPositions(new float[]{0.0F, 0.5F, 1.0F});
         brush.setInterpolationColors(blend);
      }

      return brush;
   }

   /**
    * Draws the whole source strip into a new bitmap as wide as sourceImage and imageHeight tall,
    * through the context's painter, and disposes the temporary Graphics. The caller owns the
    * returned bitmap.
    */
   private Bitmap createTintedBitmap(Image image, PaintContext context) {
      int width = this.sourceImage.getSize().getWidth();
      Rectangle rect;
      Bitmap back = new Bitmap(width, this.imageHeight);
      Graphics g = Graphics.fromImage(back);
      g.drawImage(image, (rect = new Rectangle(0, 0, width, this.imageHeight)).copy(), 0, 0, width, this.imageHeight, 2, context.getPainter());
      g.dispose();
      return back;
   }

   /**
    * Releases the arrow copy, the check sheet and, through releaseBrushes, the image contexts,
    * brushes and border pen.
    */
   public void dispose() {
      this.disposeArrowBitmap();
      if (this.checkBitmap != null) {
         this.checkBitmap.dispose();
         this.checkBitmap = null;
      }

      this.releaseBrushes();
   }

   /**
    * Image contexts are disposed and their slots cleared so drawImage recreates them. The brush
    * and pen fields are disposed but keep their references; buildPaintResources calls this only
    * just before assigning new ones.
    */
   private void releaseBrushes() {
      for(int i = 0; i < 3; ++i) {
         if (this.gradients[i] != null) {
            this.gradients[i].dispose();
            this.gradients[i] = null;
         }
      }

      if (this.hoverBrush != null) {
         this.hoverBrush.dispose();
      }

      if (this.pressedBrush != null) {
         this.pressedBrush.dispose();
      }

      if (this.plainBrush != null) {
         this.plainBrush.dispose();
      }

      if (this.borderPen != null) {
         this.borderPen.dispose();
      }

   }

   /**
    * Theme 1 adds a second line with separatorHighlightPen, one pixel right and down, giving a two-tone
    * separator.
    */
   private void drawBorder(IGraphicsEx graphics, int x1, int y1, int x2, int y2, ItemRenderStyle paint) {
      graphics.drawLine(paint.separatorPen, x1, y1, x2, y2);
      if (this.theme == 1) {
         ++x1;
         ++x2;
         ++y1;
         ++y2;
         graphics.drawLine(paint.separatorHighlightPen, x1, y1, x2, y2);
      }

   }

   /**
    * Starts from bit 32, adds 1 when the item is framed (hasFrame with the same argument order the
    * drawing methods use), and adds 8192 when mode has bit 2048. paintItemGraphics adds 4096 and 4
    * before passing the result to raisePaint.
    */
   private int computeHighlightFlags(int mode, int style, int flags) {
      int highlightFlags = 32;
      if (this.hasFrame(style, flags, mode)) {
         highlightFlags = highlightFlags | 1;
      }

      if ((mode & 2048) != 0) {
         highlightFlags |= 8192;
      }

      return highlightFlags;
   }

   /**
    * Returns Rectangle.Empty for every item, so hitTest and the icon drawing in drawMenuItem work
    * against that empty rectangle.
    */
   private Rectangle getItemBounds(IContextMenuItem item) {
      return Rectangle.Empty;
   }

   /**
    * True when bit 2 is set and bit 4 is clear, e.g. 2 gives true and 6 gives false; such text is
    * drawn with the shadow brush.
    */
   private boolean isRadioChecked(int style) {
      return (style & 6) == 2;
   }

   /**
    * Tests the point against getItemBounds, which is Rectangle.Empty for every item.
    */
   public boolean hitTest(IContextMenuItem item, Point point) {
      return this.getItemBounds(item).contains(point.copy());
   }

   /**
    * Active needs bit 1 of the item state and bit 64 of the mode clear.
    */
   private boolean isActive(int state, int itemStyle) {
      return (state & 1) != 0 && (itemStyle & 64) == 0;
   }

   private boolean isWide(int mode) {
      return (mode & 8192) != 0;
   }

   private boolean isCheckable(int mode) {
      return (mode & 512) != 0;
   }

   /**
    * Highlighted when the first value has bit 2 or the second has bit 16384. Callers mix the
    * argument order, so check each call site when changing bits.
    */
   private boolean isHighlighted(int flags, int state) {
      return (flags & 2) != 0 || (state & 16384) != 0;
   }

   /**
    * Framed when the first value has bit 1 or bit 8 and isHighlighted(second, third) is false.
    * Paint state 2 is never framed, while states 1 and 8 are.
    */
   private boolean hasFrame(int state, int mode, int flags) {
      return ((state & 1) != 0 || (state & 8) != 0) && !this.isHighlighted(mode, flags);
   }

   private boolean isToggled(int mode) {
      return (mode & 2) != 0;
   }

   private boolean isBold(int state) {
      return (state & 4) != 0;
   }

   private boolean isDisabled(int state) {
      return (state & 8) != 0;
   }

   /**
    * Decides whether the arrow column is shown: there must be text or a submenu, and mode bit 8
    * must be clear. Both drawing callers pass the control type name as text, so a non-empty name
    * turns the arrow on.
    */
   private boolean hasVisibleText(String text, int mode, boolean hasSubMenu) {
      return (!com.belnevo.sfxnet.System.String.isNullOrEmpty(text) || hasSubMenu) && (mode & 8) == 0;
   }

   /**
    * Context-menu entry point: derives the paint state, trims the width and draws with the shared
    * cache under the name "". The wrapper is disposed in finally even when drawing throws.
    */
   public void paintItem(ItemRenderEventArgs e, int flags, int itemStyle, IContextMenuItem item) {
      Rectangle itemRect = e.getBounds().copy();
      int state;
      // State 2 (plain) when the event state has neither bit 1 nor bit 16384. Otherwise, with
      // flags bit 2 it is 8 if bit 1 is set and 1 if only 16384 is, and without flags bit 2 it is
      // 1. drawHighlight frames states 1 and 8, and 8 also takes the bordered path in
      // drawBackground.
      if ((e.getState() & 1) == 0 && (e.getState() & 16384) == 0) {
         state = 2;
      } else if ((flags & 2) != 0) {
         state = (e.getState() & 1) != 0 ? 8 : 1;
      } else {
         state = 1;
      }

      // Unless the row is wide (bit 8192), one pixel is taken off the right edge, e.g. a 120-pixel
      // item is drawn 119 wide.
      if ((flags & 8192) == 0) {
         itemRect.setWidth(itemRect.getWidth() - 1);
      }

      // The static paintCache is built on first paint; buildPaintResources(true, ...) disposes and
      // rebuilds it.
      if (paintCache.backBrush == null) {
         this.buildPaintResources(true, 0);
      }

      // The false argument is passed to the wrapper's constructor with the event's Graphics; the
      // wrapper is disposed after drawing.
      IGraphicsEx graphics = new GraphicsWrapper(e.getGraphics(), false);

      try {
         this.drawMenuItem(e, graphics, itemRect, flags, item, state, paintCache, "");
      } finally {
         graphics.dispose();
      }

   }

   /**
    * Command entry point, same state and width rules as the menu overload; columnWidths is
    * forwarded as the default raisePaint offset, and zIndex is always 0 here.
    */
   public void paintItem(ICommandCollection collection, ItemRenderEventArgs e, int flags, ICommand command, int columnWidths) {
      Rectangle itemRect = e.getBounds().copy();
      int state = 0;
      int flagarg = 0;
      if ((e.getState() & 1) == 0 && (e.getState() & 16384) == 0) {
         state = 2;
      } else if ((flags & 2) != 0) {
         state = (e.getState() & 1) != 0 ? 8 : 1;
      } else {
         state = 1;
      }

      if ((flags & 8192) == 0) {
         itemRect.setWidth(itemRect.getWidth() - 1);
      }

      if (paintCache.backBrush == null) {
         this.buildPaintResources(true, 0);
      }

      IGraphicsEx graphics = new GraphicsWrapper(e.getGraphics(), false);

      try {
         // The name "" leaves image and check routes null in the drawing methods.
         this.paintItemGraphics(collection, graphics, itemRect, flags, command, state, paintCache, columnWidths, 0, "");
      } finally {
         graphics.dispose();
      }

   }

   /**
    * Measures the item's text with no collection and item style 0, then widens the result by the
    * icon width plus gap. For example, a 16-pixel icon with gap 3 adds 19, unless the item width
    * is 2.
    */
   public void paintItem(DrawItemEventArgs e, int flags, IContextMenuItem item) {
      this.measureText(null, e, flags, 0, item.getText());
      if (item.getIcon() != null && item.getWidth() != 2) {
         e.setRowIndex(e.getRowIndex() + (item.getIcon().getWidth() + this.gap));
      }

   }

   /**
    * Writes results into e: the width goes into the row index and the height into the column
    * index. With flags bit 256 the width is the text start (getMinWidth plus scale(12) for bit 32,
    * else textX) plus the measured text width, and the height is itemHeight + 1.
    */
   private void measureText(ICommandCollection collection, DrawItemEventArgs e, int flags, int itemStyle, String text) {
      e.setFont(this.font != null ? this.font : defaultUI.getTextFont());
      if ((flags & 256) != 0) {
         e.setColumnIndex(this.itemHeight + 1);
         if ((flags & 32) != 0) {
            e.setRowIndex(this.getMinWidth());
         } else {
            e.setRowIndex(this.textX);
         }

         if ((flags & 32) != 0) {
            e.setRowIndex(e.getRowIndex() + GraphicsWrapper.scale(12));
         }

         // The measured string width is truncated to int, e.g. 57.8 becomes 57.
         e.setRowIndex(e.getRowIndex() + (int)e.getGraphics().measureString(text, e.getFont()).getWidth());
      } else {
         Size size = new Size();
         // Otherwise itemStyle bit 32 lets the collection write its own size into e before it is
         // read back. The width is then narrowed by arrowWidth + 4; arrowWidth stays 0 until
         // buildPaintResources(true, ...) runs.
         if ((itemStyle & 32) != 0) {
            if (collection != null) {
               collection.raiseLayout(e);
            }

            size.setSize(e.getRowIndex(), e.getColumnIndex());
         } else {
            size.setSize(this.itemWidth, this.itemHeight);
         }

         e.setRowIndex(size.getWidth() - arrowWidth - 4);
         e.setColumnIndex(size.getHeight());
      }

   }

   /**
    * A null command is a separator and measures scale(3) square; otherwise the alternate text, if
    * checked and non-empty, is measured in place of the normal text so the size fits what
    * paintItemGraphics draws.
    */
   public void paintDrawItem(ICommandCollection collection, DrawItemEventArgs e, int flags, ICommand command, int columnWidths) {
      if (command == null) {
         e.setColumnIndex(GraphicsWrapper.scale(3));
         e.setRowIndex(e.getColumnIndex());
      } else {
         int style = command.getStyle();
         String text = command.getText();
         if (command.getChecked() && !com.belnevo.sfxnet.System.String.isNullOrEmpty(command.getAlternateText())) {
            text = command.getAlternateText();
         }

         this.measureText(collection, e, flags, style, text);
      }

   }

   /**
    * Same order as paintItemGraphics but for context-menu items: optional back column, then
    * separator or highlight, image, arrow, text and an optional icon. It has no item style and
    * starts from item flags 8, plus 4 when flags bit 32768 is set.
    */
   private void drawMenuItem(ItemRenderEventArgs e, IGraphicsEx graphics, Rectangle itemRect, int flags, IContextMenuItem item, int state, ItemRenderStyle paint, String name) {
      int x = itemRect.getX();
      int y = itemRect.getY();
      int width = itemRect.getWidth();
      int height = itemRect.getHeight();
      // Toggled rows (flags bit 2) without bit 32 get the back brush over the first textX pixels;
      // with bit 128 the fill starts 4 pixels further left and spans the widened row plus one.
      if (this.isToggled(flags) && (flags & 32) == 0) {
         int rightX = this.textX;
         if ((flags & 128) != 0) {
            x -= 4;
            width += 4;
            rightX = width + 1;
         }

         graphics.fillRectangle(paint.backBrush, null, x, y, rightX, height);
      }

      // A null item is drawn as a separator only.
      if (item == null) {
         this.drawSeparator(graphics, itemRect, flags, paint, x, y);
      } else {
         // Non-wide rows lose two pixels of height for every fill below, e.g. a 22-pixel row is
         // painted 20 high.
         if (!this.isWide(flags)) {
            height -= 2;
         }

         int itemStyle = 0;
         int itemFlags = 8;
         if ((flags & 32768) != 0) {
            itemFlags |= 4;
         }

         boolean hasSubMenu = false;
         String text = item.getControlTypeName();
         boolean hasVisibleText = this.hasVisibleText(text, flags, hasSubMenu);
         boolean isHighlighted = this.isHighlighted(itemFlags, flags);
         boolean isGutterEnabled = (flags & 256) != 0;
         this.drawHighlight(graphics, itemRect, state, flags, itemFlags, paint, x, y, width, height);
         boolean render;
         int extFlags;
         if (((paint.style | itemStyle) & 512) != 0) {
            render = true;
         } else {
            if ((itemStyle & 32) != 0 || (flags & 1024) != 0) {
               extFlags = this.computeHighlightFlags(flags, state, itemFlags);
               if ((itemStyle & 64) == 0 && (itemStyle & 128) != 0 && this.isCheckable(flags)) {
                  extFlags |= 4096;
               }

               if (isHighlighted) {
                  extFlags |= 4;
               }
            }

            String route = null;
            if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(name)) {
               route = ImageWriter.buildImageUrl(name, item.getImageKey(), null);
            }

            // Both callers pass flags bit 256 as the initial drawn value; prepareImage replaces it
            // only when no image is drawn, so with an image that bit decides whether text is
            // rendered.
            PaintState paintState = new PaintState(graphics, flags, itemFlags, new Point(x, y), itemStyle, isGutterEnabled, item.getImageIndex(), route);
            this.prepareImage(paintState);
            render = paintState.wasDrawn();
            if (hasVisibleText) {
               this.drawArrow(graphics, new Rectangle(x, y, width, height), this.hasFrame(state, itemFlags, flags), isHighlighted, name);
            }
         }

         // Text is drawn only for cache style bit 512 or when prepareImage left drawn true;
         // toggled rows place it at a fixed x, others lay it out in the item rectangle.
         if (render) {
            String paintText = item.getText();
            if (this.isToggled(flags)) {
               this.drawTextAt(graphics, itemRect.copy(), flags, itemFlags, paint.cloneInstance(), new Point(x, y), paintText);
            } else {
               this.drawText(graphics, itemRect.copy(), flags, state, paint.cloneInstance(), new Rectangle(x, y, width, height), itemFlags, hasSubMenu, text, paintText);
            }
         }

         // The icon is drawn only when the item width is 0, an icon exists and the event state has
         // bit 16384.
         if (item.getWidth() == 0 && item.getIcon() != null && (e.getState() & 16384) != 0) {
            Rectangle bounds = this.getItemBounds(item).copy();
            x = 0;
            y = 0;
            Image source = item.getIcon();
            Size size = item.getSize().copy();
            graphics.drawImage(source, bounds.copy(), x, y, size.getWidth(), size.getHeight(), 2, null);
         }
      }

   }

   /**
    * Draws one command: optional back column, separator or highlight, owner drawing through the
    * collection, image or check mark, arrow and text. The hot spot is opened before drawing and
    * closed by drawExtras at the end. The collection must not be null for non-separator commands.
    */
   public void paintItemGraphics(ICommandCollection collection, IGraphicsEx graphics, Rectangle itemRect, int flags, ICommand command, int state, ItemRenderStyle paint, int columnWidths, int zIndex, String name) {
      int x = itemRect.getX();
      int y = itemRect.getY();
      int width = itemRect.getWidth();
      int height = itemRect.getHeight();
      if (this.isToggled(flags) && (flags & 32) == 0) {
         int rightX = this.textX;
         if ((flags & 128) != 0) {
            x -= 4;
            width += 4;
            rightX = width + 1;
         }

         graphics.fillRectangle(paint.backBrush, null, x, y, rightX, height);
      }

      // A null command is a separator; no hot spot is opened or closed for it.
      if (command == null) {
         this.drawSeparator(graphics, itemRect, flags, paint, x, y);
      } else {
         // Non-wide rows lose two pixels of height, as in drawMenuItem.
         if (!this.isWide(flags)) {
            height -= 2;
         }

         int itemStyle = command.getStyle();
         int itemFlags = command.getState();
         ISubCommandList subCommands = command.getSubCommands();
         boolean hasSubMenu = command.isSeparator();
         String text = command.getControlTypeName();
         boolean hasVisibleText = this.hasVisibleText(text, flags, hasSubMenu);
         boolean isHighlighted = this.isHighlighted(itemFlags, flags);
         boolean isGutterEnabled = (flags & 256) != 0;
         // The item's hot spot is set before the item is drawn, so an image map records its fills.
         if (collection.isInteractive()) {
            graphics.paintItem(command.getID(), null, itemRect.copy());
         }

         this.drawHighlight(graphics, itemRect, state, flags, itemFlags, paint, x, y, width, height);
         boolean render;
         int extFlags;
         int offset;
         // Style bit 512, from the cache style or the command, skips owner drawing and image
         // placement and always renders text.
         if (((paint.style | command.getStyle()) & 512) != 0) {
            render = true;
         } else {
            // Owner drawing runs for item style bit 32 or flags bit 1024; raisePaint gets the
            // font, the command ID, an offset, the rectangle and the flag set from
            // computeHighlightFlags.
            if ((itemStyle & 32) != 0 || (flags & 1024) != 0) {
               offset = columnWidths;
               extFlags = this.computeHighlightFlags(flags, state, itemFlags);
               // The offset defaults to columnWidths. Style bit 64 uses the integer stored at the
               // sub-command's selected index, and style bit 128 on a checkable row uses the
               // selected index itself unless flags bit 16 is set.
               if ((itemStyle & 64) != 0) {
                  offset = subCommands.getItemInt32(subCommands.getSelectedIndex());
               } else if ((itemStyle & 128) != 0 && this.isCheckable(flags)) {
                  if ((flags & 16) == 0) {
                     offset = subCommands.getSelectedIndex();
                  }

                  extFlags |= 4096;
               }

               if (isHighlighted) {
                  extFlags |= 4;
               }

               // leave room for the drop-down arrow
               if (hasVisibleText) {
                  width -= 11;
               }

               // Runs while width is 11 pixels narrower when the arrow shows, so the owner drawing
               // stays clear of the arrow column; the width is restored right after for the arrow
               // and text.
               collection.raisePaint(graphics.getGraphics(), paint.font, command.getID(), offset, x, y, width, height, extFlags, zIndex);
               if (hasVisibleText) {
                  width += 11;
               }
            }

            String route = null;
            if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(name)) {
               route = ImageWriter.buildImageUrl(name, command.getImageName(), null);
            }

            // Same drawn-flag rule as in drawMenuItem: with an image, text rendering depends on
            // flags bit 256.
            PaintState paintState = new PaintState(graphics, flags, itemFlags, new Point(x, y), command.getStyle(), isGutterEnabled, command.getImageIndex(), route);
            this.prepareImage(paintState);
            render = paintState.wasDrawn();
            if (hasVisibleText) {
               this.drawArrow(graphics, new Rectangle(x, y, width, height), this.hasFrame(state, itemFlags, flags), isHighlighted, name);
            }
         }

         // For active items the alternate text, when non-empty, replaces the command text.
         if (render) {
            String paintText;
            if (this.isActive(itemFlags, flags) && !com.belnevo.sfxnet.System.String.isNullOrEmpty(command.getAlternateText())) {
               paintText = command.getAlternateText();
            } else {
               paintText = command.getText();
            }

            if (this.isToggled(flags)) {
               this.drawTextAt(graphics, itemRect.copy(), flags, command.getState(), paint.cloneInstance(), new Point(x, y), paintText);
            } else {
               this.drawText(graphics, itemRect.copy(), flags, state, paint.cloneInstance(), new Rectangle(x, y, width, height), itemFlags, hasSubMenu, text, paintText);
            }
         }

         // Closes the hot spot opened before drawing; it runs even when no text was rendered.
         this.drawExtras(collection, graphics, command, itemRect.copy());
      }

   }

   /**
    * Chooses among three fills. Unframed, inactive items get the plain style paint for state bit
    * 2, shifted past textX in toggled rows. Active toggled items get a framed background and,
    * without the gutter, a square at the left edge. Other framed items get the style paint plus a
    * framed background inset one pixel left and two right, e.g. width 100 becomes x + 1 and width
    * 97.
    */
   private void drawHighlight(IGraphicsEx graphics, Rectangle itemRect, int state, int mode, int itemFlags, ItemRenderStyle paint, int x, int y, int width, int height) {
      boolean isActive = this.isActive(itemFlags, mode);
      boolean hasFrame = this.hasFrame(state, itemFlags, mode);
      boolean isToggled = this.isToggled(mode);
      boolean isWide = this.isWide(mode);
      boolean isDisabled = this.isDisabled(state);
      boolean isGutterEnabled = (mode & 256) != 0;
      boolean isBold = this.isBold(state);
      // With neither frame nor active state, only paint state 2 draws anything; states 1 and 8
      // with a highlighted item leave the row unpainted.
      if (!hasFrame && !isActive) {
         if ((state & 2) != 0) {
            Rectangle gutter = new Rectangle(x, y, itemRect.getWidth() + 1, itemRect.getHeight());
            if (isToggled) {
               gutter.setX(gutter.getX() + this.textX);
               gutter.setWidth(gutter.getWidth() - this.textX);
            }

            paint.paint(graphics, gutter.copy());
         }
      } else {
         // pressedBrush doubles as the sign that brushes exist; theme 1 never assigns it, so
         // buildPaintResources runs on each highlighted paint but rebuilds only when colors
         // changed.
         if (this.pressedBrush == null) {
            this.buildPaintResources(false, 0);
         }

         if (isActive && isToggled) {
            if (hasFrame) {
               this.drawBackground(graphics, new Rectangle(x + 1, y, width - 3, height), true, false, isWide, isDisabled);
            }

            if (!isGutterEnabled) {
               // The square is min(width, height) wide, e.g. a 120 by 20 row gets a 20 by 20
               // block.
               this.drawBackground(graphics, new Rectangle(x, y, MathUtil.min(width, height), height), hasFrame, false, isWide, false);
            }
         } else if (hasFrame) {
            // The style paint goes under the framed background so the gutter shows through theme
            // 1's half-transparent fills.
            paint.paint(graphics, itemRect.copy());
            this.drawBackground(graphics, new Rectangle(x + 1, y, width - 3, height), hasFrame, isBold, isWide, isDisabled);
         }
      }

   }

   /**
    * Draws cell mode of the check sheet (0 check, 1 arrow), 7 by 6 pixels, centered in itemRect.
    * Active marks go through a per-call PaintContext built from the gray text color's components
    * and disposed afterward.
    */
   private void drawCheckMark(IGraphicsEx graphics, int mode, Rectangle itemRect, boolean isActive, String name) {
      // The sheet is read from a resource beside the Command class on first use and kept until
      // dispose.
      if (this.checkBitmap == null) {
         this.checkBitmap = new Bitmap(Type.fromClass(Command.class), "Commands.Check.png");
      }

      String route = null;
      if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(name)) {
         route = ImageWriter.buildImageUrl(name, "_arrow_", null);
      }

      PaintContext pc = null;
      if (isActive) {
         pc = new PaintContext();
         ClipRegion cr = new ClipRegion();
         Color tone = SystemColors.grayTextColor().copy();
         cr.setMatrix40(tone.getR() / 255.0F);
         cr.setMatrix41(tone.getG() / 255.0F);
         cr.setMatrix42(tone.getB() / 255.0F);
         pc.setClipRegion(cr, 0, 1);
      }

      // Centering uses integer halves: a 22 by 22 rectangle at (0, 0) puts the cell at (7, 8),
      // since (22 - 7) / 2 = 7 and (22 - 6) / 2 = 8.
      int x = itemRect.getX() + (itemRect.getWidth() - 7) / 2;
      int y = itemRect.getY() + (itemRect.getHeight() - 6) / 2;
      // The source x is 7 * mode, so mode 1 reads pixels 7 to 13 of the sheet.
      graphics.drawImage(this.checkBitmap, RectangleF.fromRectangle(new Rectangle(x, y, 7, 6)).copy(), 7 * mode, 0.0F, 7.0F, 6.0F, 2, pc, route);
      if (pc != null) {
         pc.dispose();
      }

   }

   /**
    * Draws one image from the horizontal strip, with rectangle as the source x offset, through the
    * cached context for variant imageIdx. Variant 0 has no mask, 1 keeps colors at 75 percent
    * alpha, and 2 uses grayscale weights at 50 percent alpha. Variant 1 also overlays the tinted
    * arrowBitmap copy.
    */
   private void drawImage(IGraphicsEx graphics, Rectangle location, int rectangle, int imageIdx, String name) {
      // Without styleFlags bit 1, a request for variant 1 is drawn as variant 0.
      if (imageIdx == 1 && (this.styleFlags & 1) == 0) {
         imageIdx = 0;
      }

      // Contexts are built once per variant and reused until releaseBrushes clears the slot.
      PaintContext pc = this.gradients[imageIdx];
      if (pc == null) {
         Color baseLineColor = Color.Empty.copy();
         ClipRegion mask = null;
         pc = new PaintContext();
         switch(imageIdx) {
         // Identity color scale with alpha 0.75, so the image is drawn three-quarters opaque.
         case 1:
            mask = new ClipRegion();
            mask.setMatrix00(1.0F);
            mask.setMatrix11(1.0F);
            mask.setMatrix22(1.0F);
            mask.setMatrix33(0.75F);
            mask.setMatrix44(1.0F);
            break;
         case 2:
            // grayscale weights
            float[][] values = new float[][]{{0.3F, 0.3F, 0.3F, 0.0F, 0.0F}, {0.59F, 0.59F, 0.59F, 0.0F, 0.0F}, {0.11F, 0.11F, 0.11F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}, {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}};
            mask = new ClipRegion(values);
            mask.setMatrix33(0.5F);
            break;
         default:
            break;
         }

         // Any masked variant also makes sure slot 0 holds a context, because the variant-1
         // overlay is drawn through gradients[0].
         if (mask != null) {
            pc.setClipRegion(mask, 0, 1);
            if (this.gradients[0] == null) {
               this.gradients[0] = new PaintContext();
            }
         }

         if (!baseLineColor.isEmpty()) {
            setGradientColors(pc, Color.keyColor().copy(), baseLineColor.copy());
         }

         this.gradients[imageIdx] = pc;
      }

      // Only the destination size is scaled; the source rectangle stays imageWidth by imageHeight
      // in strip pixels.
      Rectangle dest = location.copy();
      dest.setWidth(GraphicsWrapper.scale(location.getWidth()));
      dest.setHeight(GraphicsWrapper.scale(location.getHeight()));
      graphics.drawImage(this.sourceImage, RectangleF.fromRectangle(dest.copy()).copy(), rectangle, 0.0F, this.imageWidth, this.imageHeight, 2, pc, name);
      if (imageIdx == 1) {
         // The overlay is built on first use from the whole source strip with setColors(keyColor,
         // 255/255/248), and then reused at the same source offset.
         if (this.arrowBitmap == null) {
            PaintContext themeContext = new PaintContext();
            themeContext.setColors(Color.keyColor().copy(), Color.fromRgb(255, 255, 248).copy());
            this.arrowBitmap = this.createTintedBitmap(this.sourceImage, themeContext);
            themeContext.dispose();
         }

         graphics.drawImage(this.arrowBitmap, dest.copy(), rectangle, 0, this.imageWidth, this.imageHeight, 2, this.gradients[0]);
      }

   }

   /**
    * Places the item image or, without one, a check mark, and sets state.drawn. Flags bit 4
    * suppresses the image entirely.
    */
   private void prepareImage(PaintState state) {
      if ((state.flags & 4) != 0) {
         state.imageIndex = -1;
      }

      if (state.imageIndex != -1) {
         // Strip offset is index times image width, e.g. image 3 of a 16-pixel strip starts at x
         // 48.
         int index = state.imageIndex * this.imageWidth;
         int highlight = 0;
         int left;
         int top;
         // Wide rows put the image 1 pixel in for checkable rows and 3 otherwise, flush to the
         // top. Other rows inset it margin + 1 both ways, e.g. 3 and 3 at margin 2.
         if (this.isWide(state.flags)) {
            left = this.isCheckable(state.flags) ? 1 : 3;
            top = 0;
         } else {
            left = this.margin + 1;
            top = this.margin + 1;
         }

         Rectangle location = new Rectangle(state.location.getX() + left, state.location.getY() + top, this.imageWidth, this.imageHeight);
         // Highlighted items use variant 2, the grayscale half-transparent context.
         if (this.isHighlighted(state.state, state.flags)) {
            highlight = 2;
         }

         this.drawImage(state.graphics, location, index, highlight, state.imageUrl);
      } else {
         // Without an image, active toggled items get cell 0 of the check sheet centered in an
         // itemWidth by itemHeight box at the item origin.
         if (this.isToggled(state.flags) && this.isActive(state.state, state.flags)) {
            this.drawCheckMark(state.graphics, 0, new Rectangle(state.location.getX(), state.location.getY(), this.itemWidth, this.itemHeight), this.isHighlighted(state.state, state.flags), state.imageUrl);
         }

         // Item style bit 32 leaves drawn as passed; otherwise text is drawn after the mark.
         if ((state.itemStyle & 32) == 0) {
            state.drawn = true;
         }
      }

   }

   /**
    * Draws toggled-row text left-aligned, vertically centered on the row's middle. Bold (mode bit
    * 4) uses a temporary font that is disposed afterward, and radio-checked items use the shadow
    * brush.
    */
   private void drawTextAt(IGraphicsEx graphics, Rectangle itemRect, int flags, int mode, ItemRenderStyle paint, Point pt, String formatChars) {
      if (leftFormat == null) {
         leftFormat = new StringFormat();
         leftFormat.setLineAlignment(1);
         leftFormat.setHotkeyPrefix(1);
      }

      // The x offset is 20 or 21 in wide rows. Otherwise it is paint.margin (set to getMinWidth by
      // buildPaintResources) when bit 32 is set, else textX. flags bit 4096 adds 12 more.
      int adj = 0;
      if (this.isWide(flags)) {
         adj = this.isCheckable(flags) ? 20 : 21;
      } else {
         adj = (flags & 32) != 0 ? paint.margin : this.textX;
      }

      if ((flags & 4096) != 0) {
         adj += 12;
      }

      // paint is a clone from the caller, so the bold font never replaces the cached font.
      Font font = paint.font;
      if ((mode & 4) != 0) {
         font = new Font(font, 1);
      }

      int x = pt.getX();
      int y = pt.getY();
      graphics.drawString(formatChars, font, this.isRadioChecked(mode) ? paint.shadowBrush : paint.foreBrush, x + adj, y + itemRect.getHeight() / 2, leftFormat);
      if ((mode & 4) != 0) {
         font.dispose();
      }

   }

   /**
    * Callers pass row flags as itemStyle, the paint state as flags and the item flags as mode. Row
    * flags bit 1 centers the text; otherwise the ellipsis format is used. The text rectangle loses
    * 11 pixels when the arrow shows.
    */
   private void drawText(IGraphicsEx graphics, Rectangle windowTextRect, int itemStyle, int flags, ItemRenderStyle paint, Rectangle arrowRect, int mode, boolean hasSubMenu, String text, String formatChars) {
      boolean isChecked = this.isRadioChecked(mode);
      // Both formats are static and built together on first use; the ellipsis format is a copy of
      // the centered one with format flag 2 added.
      if (centerFormat == null) {
         centerFormat = new StringFormat();
         centerFormat.setLineAlignment(1);
         centerFormat.setAlignment(1);
         centerFormat.setHotkeyPrefix(1);
         ellipsisFormat = new StringFormat(centerFormat);
         ellipsisFormat.setFormatFlags(ellipsisFormat.getFormatFlags() | 2);
      }

      // The caller's copy of the rectangle is narrowed, e.g. 150 wide becomes 139, so text stops
      // before the arrow column.
      if (this.hasVisibleText(text, itemStyle, hasSubMenu)) {
         windowTextRect.setWidth(windowTextRect.getWidth() - 11);
      }

      graphics.drawString(formatChars, paint.font, isChecked ? paint.shadowBrush : paint.foreBrush, RectangleF.fromRectangle(windowTextRect.copy()).copy(), (itemStyle & 1) != 0 ? centerFormat : ellipsisFormat);
      if (this.hasVisibleText(text, itemStyle, hasSubMenu)) {
         this.drawArrow(graphics, arrowRect.copy(), this.hasFrame(flags, mode, itemStyle), this.isHighlighted(mode, itemStyle), null);
      }

   }

   /**
    * Fills a highlight. Theme 0 picks an instance brush: pressed or hover when hot, plain
    * otherwise. Other themes build a brush per call: the pressed gradient when selected, then
    * light gray when disabled, the hover gradient when hot, and half-transparent white otherwise.
    * Only brushes built here are disposed at the end.
    */
   private void drawBackground(IGraphicsEx graphics, Rectangle itemRect, boolean isHot, boolean isSelected, boolean isStretchable, boolean isDisabled) {
      boolean dispose = false;
      Brush hilite = null;
      if (this.theme == 0) {
         if (isHot) {
            hilite = isSelected ? this.pressedBrush : this.hoverBrush;
         } else {
            hilite = this.plainBrush;
         }
      } else {
         // Colors are passed as start, blend middle and end: for hover the fill goes
         // highlightColor, then highlightMidColor at the middle, then highlightEndColor.
         Color midColor = new Color();
         Color endColor = new Color();
         Color startColor = new Color();
         if (isSelected) {
            startColor.assign(this.pressedColor);
            endColor.assign(this.pressedMidColor);
            midColor.assign(this.pressedEndColor);
         } else if (isDisabled) {
            startColor.assign(ThemeColors.getLightGrayThree());
            endColor.assign(Color.Empty);
            midColor.assign(Color.Empty);
         } else if (isHot) {
            startColor.assign(this.highlightColor);
            endColor.assign(this.highlightMidColor);
            midColor.assign(this.highlightEndColor);
         } else {
            startColor.assign(this.normalColor);
            endColor.assign(Color.Empty);
            midColor.assign(Color.Empty);
         }

         dispose = true;
         // An empty last color means a single-color fill, so a SolidBrush replaces the gradient.
         if (midColor.isEmpty()) {
            hilite = new SolidBrush(startColor.copy());
         } else {
            hilite = createGradientBrush(true, itemRect.getX(), itemRect.getY(), itemRect.getWidth(), itemRect.getHeight(), startColor.copy(), endColor.copy(), midColor.copy());
         }
      }

      // Normal fills draw with borderPen, or no pen when stretchable, and set the graphics font
      // name to "CommandHighlight" only for that fill.
      if (!isDisabled) {
         graphics.setFontName("CommandHighlight");
         graphics.fillRectangle(hilite, isStretchable ? null : this.borderPen, itemRect.getX(), itemRect.getY(), itemRect.getWidth(), itemRect.getHeight());
         graphics.setFontName("");
      } else {
         // Disabled fills draw twice. With itemRect (10, 5, 50, 20) the outer pass is (10, 5, 52,
         // 20) with the system border color. The inner pass, after the steps below, is (11, 6, 53,
         // 18) with light gray.
         Rectangle newRect = new Rectangle(itemRect.getX(), itemRect.getY(), itemRect.getWidth() + 2, itemRect.getHeight());

         try {
            Pen hiliteBorderPen = new Pen(SystemColors.borderColor().copy());

            try {
               graphics.fillRectangle(hilite, hiliteBorderPen, newRect.copy());
            } finally {
               hiliteBorderPen.dispose();
            }
         } catch (Throwable t) {
            throw t;
         }

         newRect.inflate(0, -1);
         newRect.setWidth(newRect.getWidth() + 1);
         newRect.setX(newRect.getX() + 1);

         try {
            Pen hiliteInnerBorderPen = new Pen(ThemeColors.getLightGrayThree().copy());

            try {
               graphics.fillRectangle(hilite, hiliteInnerBorderPen, newRect.copy());
            } finally {
               hiliteInnerBorderPen.dispose();
            }
         } catch (Throwable t) {
            throw t;
         }
      }

      // Theme-0 brushes belong to the instance and stay alive; only the per-call brush is
      // disposed.
      if (dispose) {
         hilite.dispose();
      }

   }

   private void drawArrow(IGraphicsEx graphics, Rectangle bounds, boolean hasFrame, boolean isActive, String name) {
      // The arrow column is the rightmost 11 pixels of bounds and shows check-bitmap cell 1. When
      // framed, a divider is drawn along its left edge with borderPen, which buildPaintResources must
      // have created.
      int arrowLeft = bounds.getX() + bounds.getWidth() - 11;
      Rectangle arrowRect = new Rectangle(arrowLeft, bounds.getY(), 11, bounds.getHeight());
      this.drawCheckMark(graphics, 1, arrowRect, isActive, name);
      if (hasFrame) {
         graphics.drawLine(this.borderPen, arrowLeft, bounds.getY(), arrowLeft, bounds.getY() + bounds.getHeight());
      }

   }

   /**
    * Draws a separator line in one of three places: a horizontal line after paint.margin in
    * toggled rows with flags bit 256, a vertical line for flags bit 1, or a horizontal line
    * otherwise.
    */
   private void drawSeparator(IGraphicsEx graphics, Rectangle itemRect, int flags, ItemRenderStyle paint, int x, int y) {
      // Pens are created lazily on the passed style. Theme 0 sets only separatorPen, which is why
      // drawBorder uses separatorHighlightPen only in theme 1.
      if (paint.separatorPen == null) {
         if (this.theme == 0) {
            paint.separatorPen = new Pen(SystemColors.borderColor().copy());
         } else {
            paint.separatorPen = new Pen(ThemeColors.getBorderGray().copy());
            paint.separatorHighlightPen = new Pen(ThemeColors.getWhite().copy());
         }
      }

      if (this.isToggled(flags)) {
         if ((flags & 256) != 0) {
            graphics.drawLine(paint.separatorPen, x + paint.margin, y, itemRect.getRight(), y);
         }
      } else if ((flags & 1) != 0) {
         // The vertical line sits gutterWidth / 2 right of x (2 at gutter 4) and runs from y + 3
         // to y + itemHeight - 5, e.g. 3 to 17 for a 22-pixel item.
         x += this.gutterWidth / 2;
         this.drawBorder(graphics, x, y + 3, x, y + this.itemHeight - 5, paint);
      } else {
         // The horizontal line sits gutterWidth / 2 below y and spans itemWidth.
         y += this.gutterWidth / 2;
         this.drawBorder(graphics, x, y, x + this.itemWidth, y, paint);
      }

   }

   /**
    * Closes the hot spot that paintItemGraphics opened for the command by painting the default ID
    * over the same rectangle, then clears the hot spot item and resets the graphics state.
    */
   private void drawExtras(ICommandCollection collection, IGraphicsEx g, ICommand command, Rectangle rcItm) {
      if (collection.isInteractive()) {
         g.paintItem(Constants.defaultId(), null, rcItm.copy());
         g.setHotSpotItem(null);
         g.resetState();
      }

   }

   private void disposeArrowBitmap() {
      if (this.arrowBitmap != null) {
         this.arrowBitmap.dispose();
         this.arrowBitmap = null;
      }

   }

   /**
    * Sets the image strip and the size of one image, then resizes items to fit. At a scale of 1
    * and margin 2, 16 by 16 images give 22 by 22 items and text at x 24. The tinted overlay is
    * discarded because it was copied from the old strip.
    */
   public void drawImage(Image source, int imageWidth, int imageHeight) {
      this.sourceImage = source;
      this.imageWidth = imageWidth;
      this.imageHeight = imageHeight;
      Size size = this.getScaledSize(this.margin).copy();
      this.itemWidth = size.getWidth();
      this.itemHeight = size.getHeight();
      this.textX = this.itemWidth + 2;
      this.disposeArrowBitmap();
   }

   /**
    * Puts a single color stop mapping startColor to secondColor on the context.
    */
   private static void setGradientColors(PaintContext pc, Color startColor, Color secondColor) {
      ColorStop[] stops = new ColorStop[]{new ColorStop()};
      stops[0].setOldColor(startColor);
      stops[0].setNewColor(secondColor);
      pc.setStops(stops);
   }

   /**
    * Item size for a given margin; a negative margin means the instance margin, already scaled,
    * while others are scaled first.
    */
   public Size measureItem(int margin) {
      return this.getScaledSize(margin < 0 ? this.margin : GraphicsWrapper.scale(margin));
   }

   /**
    * Toolbar button painting. Item style bit 1 is hot, 2 paints the plain background and 4 is
    * selected. State bit 1 is disabled, 2 checked and 16 adds the arrow. The image goes at the
    * paint's offset (or margin when negative) plus one, and checked buttons use the grayscale
    * variant.
    */
   public void paintItem(IGraphicsEx graphics, int index, int itemStyle, int state, Rectangle itemRect, ItemRenderStyle paint) {
      boolean isHot = (itemStyle & 1) != 0;
      boolean isSel = (itemStyle & 4) != 0;
      boolean isDisabled = (state & 1) != 0;
      boolean isChecked = (state & 2) != 0;
      if (!isHot && !isDisabled) {
         // The rectangle is grown by one pixel each way for the background and shrunk back,
         // because the caller's rectangle is changed in place and used again below.
         if ((itemStyle & 2) != 0) {
            itemRect.setWidth(itemRect.getWidth() + 1);
            itemRect.setHeight(itemRect.getHeight() + 1);
            paint.paint(graphics, itemRect.copy());
            itemRect.setWidth(itemRect.getWidth() - 1);
            itemRect.setHeight(itemRect.getHeight() - 1);
         }
      } else {
         if (!this.initialized) {
            this.buildPaintResources(false, 0);
         }

         this.drawBackground(graphics, new Rectangle(itemRect.getX(), itemRect.getY(), itemRect.getWidth(), itemRect.getHeight()), isHot, isSel, false, false);
      }

      if (index != -1) {
         // A negative textAlign falls back to the margin, e.g. 2 puts the image at x + 3, y + 3.
         int textOffset = paint.textAlign;
         if (textOffset < 0) {
            textOffset = this.margin;
         }

         Rectangle location = new Rectangle(itemRect.getX() + textOffset + 1, itemRect.getY() + textOffset + 1, this.imageWidth, this.imageHeight);
         int offset = index * this.imageWidth;
         int highlight = 0;
         if ((state & 2) != 0) {
            highlight = 2;
         }

         this.drawImage(graphics, location, offset, highlight, "");
         // The arrow takes hot as its frame flag and checked as its active flag.
         if ((state & 16) != 0) {
            this.drawArrow(graphics, itemRect.copy(), isHot, isChecked, null);
         }
      }

   }

   /**
    * Recomputes the control and highlight colors for the theme and rebuilds brushes and pens only
    * when either differs from the last run. With rebuildCache it also disposes and refills the
    * shared static cache with the margin, brushes, font, cacheStyle and arrowWidth. Reaching that
    * part with no font set requires defaultUI.
    */
   public void buildPaintResources(boolean rebuildCache, int cacheStyle) {
      this.initialized = true;
      Color hiliteColor = copyColor(SystemColors.controlColor().copy()).copy();
      Color endColor = Color.Empty.copy();
      switch(this.theme) {
      case 0:
         endColor.assign(copyColor(SystemColors.highlightColor().copy()));
         break;
      case 1:
         endColor.assign(ThemeColors.getHoverBlueOne());
         break;
      default:
         break;
      }

      // On the first call the fields still hold the Color objects from initColors, so the
      // comparison decides whether brushes get built.
      if (Color.notEquals(hiliteColor.copy(), this.lastBackColor.copy()) || Color.notEquals(endColor.copy(), this.highlightColor.copy())) {
         this.lastBackColor.assign(hiliteColor);
         this.highlightColor.assign(endColor);
         this.releaseBrushes();
         // Theme 0 derives all three fills from the highlight color blended toward white, and
         // clones the system border pen so dispose releases only this instance's copy.
         if (this.theme == 0) {
            this.hoverBrush = createFadedBrush(this.highlightColor.copy(), 64);
            this.pressedBrush = createFadedBrush(this.highlightColor.copy(), 128);
            this.plainBrush = createFadedBrush(this.highlightColor.copy(), 32);
            this.borderPen = (Pen)SystemPens.borderPen().Clone();
         } else {
            // Theme 1 uses fixed theme colors for the hover and pressed gradients and a 128-alpha
            // white for normal fills, and draws frames with an accent blue pen.
            this.highlightMidColor.assign(ThemeColors.getHoverBlueThree());
            this.highlightEndColor.assign(ThemeColors.getHoverBlueTwo());
            this.pressedColor.assign(ThemeColors.getSelectBlueOne());
            this.pressedMidColor.assign(ThemeColors.getSelectBlueThree());
            this.pressedEndColor.assign(ThemeColors.getSelectBlueTwo());
            this.normalColor.assign(Color.fromArgb(128, 255, 255, 255));
            this.frameColor.assign(ThemeColors.getLightWhiteOne());
            this.innerColor.assign(ThemeColors.getLightGrayTwo());
            this.edgeColor.assign(ThemeColors.getLightGrayOne());
            this.borderPen = new Pen(ThemeColors.getAccentBlue().copy());
         }
      }

      // The cache is static, so a rebuild here changes what every instance paints with.
      if (rebuildCache) {
         paintCache.disposeResources();
         paintCache.margin = this.getMinWidth();
         paintCache.shadowBrush = new SolidBrush(SystemColors.grayTextColor().copy());
         paintCache.backBrush = new SolidBrush(SystemColors.gutterColor().copy());
         paintCache.font = this.font != null ? this.font : defaultUI.getTextFont();
         paintCache.foreBrush = SystemBrushes.textBrush();
         paintCache.style = cacheStyle;
         // arrowWidth is static as well and narrows later measureText widths, e.g. a preferred
         // width of 16 takes 20 off each item width.
         arrowWidth = defaultUI.getPreferredSize().getWidth();
      }

   }

   /**
    * Copies state from another PaintXP. Bitmaps, brushes, font, image and border pen are shared by
    * reference, so disposing either instance disposes them for both. Color values are written into
    * this instance's own Color objects. gradients, margin, gap, gutterWidth and theme keep this
    * instance's values.
    */
   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceValue) {
      super._shallowCopyFrom((PaintXP)sourceValue);
      this.checkBitmap = ((PaintXP)sourceValue).checkBitmap;
      this.arrowBitmap = ((PaintXP)sourceValue).arrowBitmap;
      this.plainBrush = ((PaintXP)sourceValue).plainBrush;
      this.hoverBrush = ((PaintXP)sourceValue).hoverBrush;
      this.pressedBrush = ((PaintXP)sourceValue).pressedBrush;
      this.normalColor.assign(((PaintXP)sourceValue).normalColor);
      this.lastBackColor.assign(((PaintXP)sourceValue).lastBackColor);
      this.highlightColor.assign(((PaintXP)sourceValue).highlightColor);
      this.highlightEndColor.assign(((PaintXP)sourceValue).highlightEndColor);
      this.highlightMidColor.assign(((PaintXP)sourceValue).highlightMidColor);
      this.frameColor.assign(((PaintXP)sourceValue).frameColor);
      this.edgeColor.assign(((PaintXP)sourceValue).edgeColor);
      this.innerColor.assign(((PaintXP)sourceValue).innerColor);
      this.pressedColor.assign(((PaintXP)sourceValue).pressedColor);
      this.pressedEndColor.assign(((PaintXP)sourceValue).pressedEndColor);
      this.pressedMidColor.assign(((PaintXP)sourceValue).pressedMidColor);
      this.styleFlags = ((PaintXP)sourceValue).styleFlags;
      this.font = ((PaintXP)sourceValue).font;
      this.imageHeight = ((PaintXP)sourceValue).imageHeight;
      this.itemHeight = ((PaintXP)sourceValue).itemHeight;
      this.sourceImage = ((PaintXP)sourceValue).sourceImage;
      this.borderPen = ((PaintXP)sourceValue).borderPen;
      this.initialized = ((PaintXP)sourceValue).initialized;
      this.imageWidth = ((PaintXP)sourceValue).imageWidth;
      this.textX = ((PaintXP)sourceValue).textX;
      this.itemWidth = ((PaintXP)sourceValue).itemWidth;
      return this;
   }

   /**
    * Gives this instance fresh Color objects so assign calls never write into another instance's
    * colors.
    */
   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();
      this.initColors();
   }

   public static Assembly GetAssembly() {
      return new BelneVo_WebForms_Base_8();
   }

   /**
    * Must run before any color assign; the constructor and _initializeValueTypeFields both call
    * it.
    */
   public void initColors() {
      this.normalColor = new Color();
      this.lastBackColor = new Color();
      this.highlightColor = new Color();
      this.highlightEndColor = new Color();
      this.highlightMidColor = new Color();
      this.frameColor = new Color();
      this.edgeColor = new Color();
      this.innerColor = new Color();
      this.pressedColor = new Color();
      this.pressedEndColor = new Color();
      this.pressedMidColor = new Color();
   }

   /**
    * Indexes of the three image variants in gradients; Count equals the array length of 3.
    */
   static enum PaintImage {
      Normal(0),
      Faded(1),
      Disabled(2),
      Count(3);

      public final Underlying mUnderlyingValue;

      private PaintImage(int $value) {
         this.mUnderlyingValue = new Underlying($value);
      }

      /**
       * Integer wrapper for PaintImage; the mValue field holds the raw number.
       */
      public static class Underlying extends com.belnevo.sfxnet.System.Enum {
         public static final int Normal = 0;
         public static final int Faded = 1;
         public static final int Disabled = 2;
         public static final int Count = 3;
         public int mValue;

         public Underlying() {
            this(0);
         }

         public Underlying(int $value) {
            this.mValue = $value;
         }

         /**
          * Copies the enum constant's value into this new wrapper, so changing one never changes
          * the constant.
          */
         public Underlying(PaintXP.PaintImage $value) {
            this.assign($value.mUnderlyingValue);
         }

         @Override
         public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceValue) {
            super._shallowCopyFrom(sourceValue);
            this.mValue = ((PaintXP.PaintImage.Underlying)sourceValue).mValue;
            return this;
         }

         public PaintXP.PaintImage.Underlying assign(PaintXP.PaintImage.Underlying source) {
            return (PaintXP.PaintImage.Underlying)this._shallowCopyFrom(source);
         }

         public PaintXP.PaintImage.Underlying copy() {
            return (PaintXP.PaintImage.Underlying)this._memberwiseClone();
         }

         public static PaintXP.PaintImage.Underlying fromInt(int value) {
            return new PaintXP.PaintImage.Underlying(value);
         }

         public static int toInt(PaintXP.PaintImage.Underlying value) {
            return value.mValue;
         }

         public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum e) {
            return toInt((PaintXP.PaintImage.Underlying)e);
         }

         public static int toIntFromObject(com.belnevo.sfxnet.System.Object o) {
            return toInt((PaintXP.PaintImage.Underlying)o);
         }

         public boolean isFlags() {
            return false;
         }

         public static PaintXP.PaintImage.Underlying underlyingOf(PaintXP.PaintImage value) {
            return value.mUnderlyingValue;
         }

         /**
          * ORs the members' values, e.g. Faded and Disabled give 1 | 2 = 3.
          */
         public static PaintXP.PaintImage.Underlying combine(EnumSet<PaintXP.PaintImage> flags) {
            int result = 0;

            for(PaintXP.PaintImage flag : flags) {
               result |= flag.mUnderlyingValue.mValue;
            }

            return new PaintXP.PaintImage.Underlying(result);
         }

         /**
          * Returns the first constant with an equal value and throws IllegalArgumentException when
          * none matches, e.g. for 4.
          */
         public static PaintXP.PaintImage toImage(PaintXP.PaintImage.Underlying value) {
            for(PaintXP.PaintImage uem : PaintXP.PaintImage.values()) {
               if (uem.mUnderlyingValue.mValue == value.mValue) {
                  return uem;
               }
            }

            throw new IllegalArgumentException();
         }

         /**
          * Walks the constants in declaration order and takes each whose bits are all still in the
          * remainder, subtracting as it goes. For 3: Normal (0) always matches, Faded leaves 2,
          * Disabled leaves 0 and Count does not match, giving {Normal, Faded, Disabled}.
          */
         public static EnumSet<PaintXP.PaintImage> toImageSet(PaintXP.PaintImage.Underlying value) {
            PaintXP.PaintImage[] values = PaintXP.PaintImage.values();
            Arrays.sort(values);
            EnumSet flags = EnumSet.noneOf(PaintXP.PaintImage.class);
            int remaining = value.mValue;

            for(PaintXP.PaintImage uem : values) {
               if ((uem.mUnderlyingValue.mValue & remaining) == uem.mUnderlyingValue.mValue) {
                  remaining -= uem.mUnderlyingValue.mValue;
                  flags.add(uem);
               }
            }

            return flags;
         }

         public java.lang.Enum<?> toEnumValue() {
            return toImage(this);
         }

         public EnumSet<?> toEnumSetValue() {
            return toImageSet(this);
         }

         /**
          * Equal only to an object of exactly this class holding the same value.
          */
         protected boolean valueEquals(com.belnevo.sfxnet.System.Object proto) {
            if (proto == null) {
               return false;
            } else if (!proto.getClass().equals(PaintXP.PaintImage.Underlying.class)) {
               return false;
            } else {
               return this.mValue == ((PaintXP.PaintImage.Underlying)proto).mValue;
            }
         }

         protected int valueHashCode() {
            return PaintXP.PaintImage.Underlying.class.hashCode() + this.mValue;
         }

         public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Base_8();
         }

         public com.belnevo.sfxnet.System.Enum cloneAsEnum() {
            return this.copy();
         }

         public CopyHandle cloneAsProto() {
            return this.copy();
         }
      }
   }

   /**
    * Bundle passed to prepareImage: the item's graphics, flags, state, origin, style, image index
    * and route in, and the drawn flag out.
    */
   static class PaintState {
      public IGraphicsEx graphics;
      public int flags;
      public int state;
      public Point location;
      public int itemStyle;
      public boolean drawn;
      public int imageIndex;
      public String imageUrl;

      /**
       * Fields are reset and then assigned; the location is copied into a new Point, so later
       * changes to the caller's Point do not move the image.
       */
      private PaintState(IGraphicsEx graphics, int flags, int state, Point location, int itemStyle, boolean drawn, int imageIndex, String imageUrl) {
         this.graphics = null;
         this.flags = 0;
         this.state = 0;
         this.location = new Point();
         this.itemStyle = 0;
         this.drawn = false;
         this.imageIndex = 0;
         this.imageUrl = null;
         this.graphics = graphics;
         this.flags = flags;
         this.state = state;
         this.location.assign(location);
         this.itemStyle = itemStyle;
         this.drawn = drawn;
         this.imageIndex = imageIndex;
         this.imageUrl = imageUrl;
      }

      /**
       * Read by the callers after prepareImage to decide whether text is rendered.
       */
      public boolean wasDrawn() {
         return this.drawn;
      }
   }
}
