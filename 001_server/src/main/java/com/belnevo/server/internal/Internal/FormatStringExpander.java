/*
 * Expands a format string in two ways. format() tokenizes the stored text into literal, whitespace
 * and brace-delimited indexed items, binds each item to a renderable through an ItemInvoker and
 * joins their string forms. parse(), measure() and draw() instead read the text as XML-like markup
 * and render it graphically. parse() builds a tree of BlockNode, RowNode, TableNode and RunNode
 * objects whose runs hold the tokenized items and the TextStyle in force; measure() binds the
 * items and lays the tree out, and draw() paints it using the sizes and locations layout left
 * behind. The items list is shared state: null tells parse() to rebuild, and both format() and
 * setText on a changed value set it to null.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.GraphicsWrapper;
import com.belnevo.server.internal.ComponentBase;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.Generic.Stack;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.XmlReader;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.StringSource;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.ExecutionContext;
import com.belnevo.sfxnet.internal.ScriptException;

import java.lang.reflect.Method;

/**
 * Implements ICloneable; Clone shares the parsed items and layout tree with the copy but not the
 * invoker.
 */
public final class FormatStringExpander extends com.belnevo.sfxnet.System.Object implements ICloneable
{
   public FormatStringExpander()
   {
   }

   /**
    * Resolves each indexed item to a renderable during binding; when null, indexed items are left
    * unbound while literal items still get text renderables.
    */
   private FormatStringExpander.ItemInvoker invoker = null;

   /**
    * Root of the layout tree; replaced by each rebuild in parse() and null until the first one, so
    * draw() needs parse() or measure() to have run.
    */
   private FormatStringExpander.BlockNode rootNode = null;

   public FormatStringExpander.ItemInvoker getInvoker()
   {
      return invoker;
   }

   public void setInvoker(FormatStringExpander.ItemInvoker value)
   {
      invoker = value;
   }

   /**
    * Works on the stored text without reading any markup: the whole text becomes one flat item
    * list, each item is bound, and its renderable's string is appended.
    */
   public String format()
   {
      // A fresh list is needed because tokenize appends; any list left by parse() is discarded
      // here.
      items = new List();

      tokenize(text);

      linkItems();

      CharBuffer cb = new CharBuffer();

      int lastEnd = 0;

      IEnumerator enumerator = ((IEnumerable) items).getEnumerator();

      while (enumerator.moveNext())
      {
         FormatStringExpander.FormatItem item = (FormatStringExpander.FormatItem) enumerator.getCurrent();

         // Copies the text between the previous item and this one; tokenize places items end to
         // end, so this gap is empty whenever item lengths match the text.
         cb.append(com.belnevo.sfxnet.System.String.substring(text, lastEnd, item.getStart() - lastEnd));

         lastEnd = item.getStart() + item.getLength();

         // The renderable, not the item, supplies the text, so an indexed item shows whatever the
         // invoker returned and every item must have been given a renderable by bind.
         cb.append(((com.belnevo.sfxnet.System.Object) item.getItem()).ToString());
      }

      // Leaving the list null makes the next parse() rebuild the layout tree from scratch.
      items = null;

      return cb.ToString();
   }

   /**
    * Binds in list order; a literal keeps its first renderable on later calls, while an indexed
    * item asks the invoker again each time one is set.
    */
   private void linkItems()
   {
      IEnumerator enumerator = ((IEnumerable) items).getEnumerator();

      while (enumerator.moveNext())
      {
         ((FormatStringExpander.FormatItem) enumerator.getCurrent()).bind(getInvoker());
      }
   }

   private String text = null;

   public String getText()
   {
      return text;
   }

   public void setText(String value)
   {
      // Any change discards the item list so the next parse() rebuilds; setting the same value
      // keeps the built tree.
      if (com.belnevo.sfxnet.System.String.notEquals(value, text))
      {
         items = null;
      }

      text = normalizeFormat(value);
   }

   // Turns "%c" codes into "{c}" items and "%%" into a single "%".
   private static String normalizeFormat(String format)
   {
      // Scanning resumes just past the handled position, and a '%' in the last position ends the
      // loop, so a trailing '%' is kept. Example: "%%s" becomes "%s" and the search restarts at
      // index 1, finds nothing, and the result is never turned into "{s}".
      for (int index = com.belnevo.sfxnet.System.String.indexOf(format, '%'); (index >= 0) && (index != (com.belnevo.sfxnet.System.String.getLength(format) - 1)); index = com.belnevo.sfxnet.System.String.indexOf(format, '%', index + 1))
      {
         switch (com.belnevo.sfxnet.System.String.charAt(format, index + 1))
         {
            case '%':
            {
               // Drops the first '%' of the pair; the next search starts after the kept one, so it
               // is not read as the start of a code.
               format = com.belnevo.sfxnet.System.String.concat((Object)com.belnevo.sfxnet.System.String.substring(format, 0, index), (Object)com.belnevo.sfxnet.System.String.substring(format, index + 1));

               break;
            }

            case 'i':
            case 'k':
            case 'l':
            case 'p':
            case 's':
            case 't':
            case 'v':
            case 'x':
            case 'X':
            case 'N':
            case 'T':
            case 'P':
            case 'S':
            case 'L':
            {
               // Replaces two characters with three: "%s" at index 0 becomes "{s}". Substring here
               // takes a start and a length. Codes not listed fall through untouched, keeping both
               // characters.
               format = com.belnevo.sfxnet.System.String.concat(new String[] { com.belnevo.sfxnet.System.String.substring(format, 0, index), "{", com.belnevo.sfxnet.System.String.substring(format, index + 1, 1), "}", com.belnevo.sfxnet.System.String.substring(format, index + 2) });

               break;
            }
         }
      }

      return format;
   }

   /**
    * Flat list of tokenized items, in text order for format() and in text-node order for parse();
    * null means not built.
    */
   private IList<FormatStringExpander.FormatItem> items = null;

   /**
    * Reads one item starting at parseState.startIndex and leaves parseState.endIndex on its last
    * character, inclusive, which tokenize uses to place the next start. The first character picks
    * the kind: '{' starts an indexed item, a whitespace character starts a whitespace run,
    * anything else starts a literal.
    */
   private FormatStringExpander.FormatItem parseItem(FormatStringExpander.ParseState parseState)
   {
      parseState.endIndex = parseState.startIndex;

      FormatStringExpander.FormatItem result = null;

      if (com.belnevo.sfxnet.System.String.charAt(parseState.text, parseState.startIndex) == '{')
      {
         // Stops on the closing '}' or at the end of the text, so an unclosed brace takes the rest
         // of the text. Example: in "{p}x" endIndex stops at 2 and the item string is "p".
         for (; (parseState.endIndex < com.belnevo.sfxnet.System.String.getLength(parseState.text)) && (com.belnevo.sfxnet.System.String.charAt(parseState.text, parseState.endIndex) != '}'); parseState.endIndex++)
         {
         }

         String itemString = com.belnevo.sfxnet.System.String.substring(parseState.text, parseState.startIndex + 1, (parseState.endIndex - parseState.startIndex) - 1);

         result = new FormatStringExpander.IndexedItem(itemString);
      }
      else if (isWhitespaceChar(com.belnevo.sfxnet.System.String.charAt(parseState.text, parseState.startIndex)))
      {
         for (; (parseState.endIndex < com.belnevo.sfxnet.System.String.getLength(parseState.text)) && isWhitespaceChar(com.belnevo.sfxnet.System.String.charAt(parseState.text, parseState.endIndex)); parseState.endIndex++)
         {
         }

         // The scan stops one past the run, so stepping back makes endIndex inclusive. Example: in
         // "  a" the scan ends at 2, endIndex becomes 1 and the item is the two spaces.
         parseState.endIndex--;

         String whitespace = com.belnevo.sfxnet.System.String.substring(parseState.text, parseState.startIndex, (parseState.endIndex - parseState.startIndex) + 1);

         result = new FormatStringExpander.WhitespaceItem(whitespace);
      }
      else
      {
         boolean isEscaped = false;

         // Starts one before startIndex so the first search begins at startIndex itself; a literal
         // runs across whitespace and ends only before an unescaped '{'.
         int index = parseState.startIndex - 1;

         while (true)
         {
            index = com.belnevo.sfxnet.System.String.indexOf(parseState.text, '{', index + 1);

            // Stops at no brace, a brace in the last position, or a brace not followed by another;
            // a "{{" pair is stepped over and marks the literal as escaped.
            if ((index < 0) || (index == (com.belnevo.sfxnet.System.String.getLength(parseState.text) - 1)) || (com.belnevo.sfxnet.System.String.charAt(parseState.text, index + 1) != '{'))
            {
               break;
            }

            index++;

            isEscaped = true;
         }

         // Example: in "ab{{c{x}" the pair at 2 is stepped over, the search stops at 5, endIndex
         // becomes 4 and the literal is "ab{{c", later unescaped to "ab{c".
         parseState.endIndex = index < 0 ? com.belnevo.sfxnet.System.String.getLength(parseState.text) - 1 : index - 1;

         String literalString = com.belnevo.sfxnet.System.String.substring(parseState.text, parseState.startIndex, (parseState.endIndex - parseState.startIndex) + 1);

         result = new FormatStringExpander.LiteralItem(literalString, isEscaped);
      }

      // Start and length refer to the string being tokenized, which in parse() is one text node's
      // value rather than the whole text.
      result.setStart(parseState.startIndex);

      result.setLength((parseState.endIndex - parseState.startIndex) + 1);

      return result;
   }

   // Skips whitespace items that follow an item whose rendered value is null.
   private static IEnumerable<FormatStringExpander.FormatItem> enumerate(IEnumerable<FormatStringExpander.FormatItem> source)
   {
      // State -2 marks an enumerable not yet enumerated, which lets getEnumerator hand back this
      // same object on its first call from the creating thread.
      FormatStringExpander.CollapsingIterator iterator = new FormatStringExpander.CollapsingIterator(-2);

      iterator.sourceParameter = source;

      return iterator;
   }

   /**
    * Counts '-' as whitespace alongside space and newline, so a run of hyphens at an item start
    * becomes a whitespace item that the collapsing enumeration can drop.
    */
   private static boolean isWhitespaceChar(char value)
   {
      return ((value == '\n') || (value == ' ')) || (value == '-');
   }

   /**
    * Goes through setText so percent codes are normalized on construction as well.
    */
   public FormatStringExpander(String text)
   {
      setText(text);
   }

   /**
    * Measures against a blank graphics object, for callers without a drawing surface.
    */
   public Size measure(Font font)
   {
      return measure(GraphicsWrapper.createBlank(), font);
   }

   /**
    * Runs parse, bind and layout in that order; binding must precede layout because run layout
    * measures each item's renderable. parse() does nothing when items are already built, so
    * repeated calls reuse the tree and only lay it out again.
    */
   private Size measure(IGraphicsEx g, Font font)
   {
      parse();

      linkItems();

      rootNode.layout(g, font);

      return rootNode.getSize().toSize();
   }

   /**
    * Draws the tree as last laid out; color and location go in as copies because node drawing
    * shifts the offset it receives.
    */
   public void draw(IGraphicsEx g, Font font, Color color, PointF location)
   {
      rootNode.draw(g, font, color.copy(), location.copy());
   }

   /**
    * Appends items covering the whole value to the items list, which the caller must have created;
    * a null or empty value adds nothing. endIndex starts at -1 so the first item starts at 0, and
    * the loop ends once an item's last character is the value's last.
    */
   private void tokenize(String value)
   {
      if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(value))
      {
         int endIndex = -1;

         do
         {
            FormatStringExpander.ParseState parseState = new FormatStringExpander.ParseState(value, endIndex + 1, endIndex);

            FormatStringExpander.FormatItem item = parseItem(parseState);

            endIndex = parseState.endIndex;

            items.add(item);
         }
         while (endIndex < com.belnevo.sfxnet.System.String.getLength(value) - 1);
      }
   }

   // Builds the layout tree from the markup in the text.
   public void parse()
   {
      // A built list means the tree is current; format() or setText with a changed value clears
      // it.
      if (items == null)
      {
         items = new List();

         // Wrapping in a root element gives the reader a single top element, so plain text with no
         // tags still reads as one text node.
         XmlReader reader = new XmlReader(new StringSource(com.belnevo.sfxnet.System.String.concat("<root>", text, "</root>")));

         Stack styleStack = new Stack();

         Stack nodeStack = new Stack();

         // A null name, empty color and style -1 are what TextStyle.createFont and createBrush
         // read as taking the caller's font and color.
         FormatStringExpander.TextStyle rootStyle = new FormatStringExpander.TextStyle();

         rootStyle.setName(null);

         rootStyle.setColor(Color.Empty);

         rootStyle.setStyle(-1);

         FormatStringExpander.TextStyle style = rootStyle;

         // Bit values OR-ed together for nested b, i, u and s tags.
         Dictionary styleFlags = new Dictionary();

         styleFlags.add("b", 1);

         styleFlags.add("i", 2);

         styleFlags.add("u", 4);

         styleFlags.add("s", 8);

         this.rootNode = new FormatStringExpander.BlockNode();

         // current receives new children; nodeStack saves the enclosing node at each start tag and
         // gets it back at the matching end.
         FormatStringExpander.LayoutNode current = this.rootNode;

         try
         {
            // Malformed markup raises FormatException, which ends the loop and keeps the tree
            // built so far; since items is no longer null, parse() will not retry until the list
            // is cleared.
            while (reader.read())
            {
               // Only nodes of type 3 reach the tokenizing below. Every other node is routed by
               // its lower-cased name, and unknown names, root included, are passed over. An empty
               // element (<td/>) has no end tag, so its start handling goes on into the end
               // handling.
               if (reader.getNodeType() != 3)
               {
                  String name = com.belnevo.sfxnet.System.String.toLower(reader.getName(), CultureInfo.getInvariantCulture());

                  switch (name)
                  {
                     case "b":
                     case "i":
                     case "s":
                     case "u":
                     {
                        if (reader.isStartElement())
                        {
                           styleStack.push(style);

                           style = new FormatStringExpander.TextStyle(style);

                           // A style still at -1 is replaced rather than OR-ed with the flag.
                           // Example: <b><i> gives 1 for the b tag and then 1 | 2 = 3 for the i
                           // tag.
                           style.setStyle(style.getStyle() < 0 ? ((Integer) styleFlags.get(name)).intValue() : style.getStyle() | ((Integer) styleFlags.get(name)).intValue());

                           // An empty element falls through to the pop below, so the pushed style
                           // is restored at once and styles nothing.
                           if (!reader.isEmptyElement())
                           {
                              continue;
                           }
                        }

                        // An end tag (or an empty element) restores the style saved at its
                        // start tag.
                        style = (FormatStringExpander.TextStyle) styleStack.pop();

                        continue;
                     }

                     case "td":
                     {
                        if (reader.isStartElement())
                        {
                           // Each cell is a block, so its contents stack vertically and take its
                           // padding.
                           FormatStringExpander.BlockNode cell = new FormatStringExpander.BlockNode();

                           String widthText = reader.getAttribute("width");

                           String heightText = reader.getAttribute("height");

                           String paddingText = reader.getAttribute("padding");

                           Single.TryParseArgs widthArgs = new Single.TryParseArgs(widthText, 0.0F);

                           boolean hasWidth = Single.tryParse(widthArgs);

                           float width = widthArgs.result;

                           // An attribute that is missing or not a number is skipped, leaving the
                           // cell's default of 0 for that setting.
                           if (hasWidth)
                           {
                              cell.setWidth(width);
                           }

                           Single.TryParseArgs heightArgs = new Single.TryParseArgs(heightText, width);

                           boolean hasHeight = Single.tryParse(heightArgs);

                           float height = heightArgs.result;

                           if (hasHeight)
                           {
                              cell.setHeight(height);
                           }

                           Single.TryParseArgs paddingArgs = new Single.TryParseArgs(paddingText, height);

                           boolean hasPadding = Single.tryParse(paddingArgs);

                           float padding = paddingArgs.result;

                           if (hasPadding)
                           {
                              cell.setPadding(padding);
                           }

                           // The cell joins the current node; inside a row this makes it the next
                           // column of that row.
                           current.getChildren().add(cell);

                           nodeStack.push(current);

                           current = cell;

                           if (!reader.isEmptyElement())
                           {
                              continue;
                           }
                        }

                        current = (FormatStringExpander.LayoutNode) nodeStack.pop();

                        continue;
                     }

                     case "tr":
                     {
                        if (reader.isStartElement())
                        {
                           // A row lays its children out left to right, and the enclosing table
                           // uses that order as column order.
                           FormatStringExpander.LayoutNode row = new FormatStringExpander.RowNode();

                           current.getChildren().add(row);

                           nodeStack.push(current);

                           current = row;

                           if (!reader.isEmptyElement())
                           {
                              continue;
                           }
                        }

                        current = (FormatStringExpander.LayoutNode) nodeStack.pop();

                        continue;
                     }

                     case "font":
                     {
                        if (reader.isStartElement())
                        {
                           // The enclosing style is saved before the new one replaces it, so the
                           // end tag can restore it.
                           styleStack.push(style);

                           String colorText = reader.getAttribute("color");

                           // Starts from the inherited color; a color attribute that fails to
                           // parse leaves it unchanged.
                           Color color = style.getColor().copy();

                           if (colorText != null)
                           {
                              try
                              {
                                 color.assign(ComponentBase.parseColor(colorText));
                              }
                              catch (FormatException e)
                              {
                              }
                           }

                           String face = reader.getAttribute("face");

                           if (face == null)
                           {
                              face = style.getName();
                           }

                           Single.TryParseArgs sizeArgs = new Single.TryParseArgs(reader.getAttribute("size"), 0.0F);

                           boolean hasSize = Single.tryParse(sizeArgs);

                           float size = sizeArgs.result;

                           // A missing or non-numeric size inherits the current one, where 0 means
                           // use the caller's font size.
                           if (!hasSize)
                           {
                              size = style.getSize();
                           }

                           // Built fresh rather than copied, yet each of the four fields comes
                           // from either the attribute or the enclosing style.
                           FormatStringExpander.TextStyle fontStyle = new FormatStringExpander.TextStyle();

                           fontStyle.setName(face);

                           fontStyle.setSize(size);

                           fontStyle.setStyle(style.getStyle());

                           fontStyle.setColor(color);

                           style = fontStyle;

                           if (!reader.isEmptyElement())
                           {
                              continue;
                           }
                        }

                        style = (FormatStringExpander.TextStyle) styleStack.pop();

                        continue;
                     }

                     case "table":
                     {
                        if (reader.isStartElement())
                        {
                           // a table has to sit directly inside a block
                           FormatStringExpander.BlockNode parentBlock = (FormatStringExpander.BlockNode) current;

                           FormatStringExpander.LayoutNode table = new FormatStringExpander.TableNode();

                           // Rows inside become the table's children, and the table lines up their
                           // cells by index during layout.
                           current.getChildren().add(table);

                           nodeStack.push(current);

                           current = table;

                           if (!reader.isEmptyElement())
                           {
                              continue;
                           }
                        }

                        current = (FormatStringExpander.LayoutNode) nodeStack.pop();

                        continue;
                     }

                     default:
                        continue;
                  }
               }

               // Remembers where this node's items begin, since tokenize appends to the shared
               // list.
               int count = items.getCount();

               tokenize(reader.getValue());

               FormatStringExpander.RunNode run = new FormatStringExpander.RunNode();

               // Moves only the new items into the run; the style is set inside the loop, so a
               // text node that yields no items gives a run with no style.
               for (int index = count; index < items.getCount(); index++)
               {
                  ((IList) run.getItems()).add(items.get(index));

                  run.setStyle(style);
               }

               // Each text node becomes its own run, so text split by tags gives separate runs
               // stacked by the enclosing block.
               current.getChildren().add(run);
            }
         }
         catch (FormatException e)
         {
         }
      }
   }

   /**
    * The copy shares items and rootNode, so laying out one moves the nodes of both, while a later
    * rebuild replaces the tree only in the object that ran it; the invoker is not carried over and
    * must be set again.
    */
   public com.belnevo.sfxnet.System.Object Clone()
   {
      FormatStringExpander expander = new FormatStringExpander();

      expander.text = text;

      expander.items = items;

      expander.rootNode = rootNode;

      return expander;
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
   {
      // Unlike Clone, this also copies the invoker, sharing the same items and tree.
      super._shallowCopyFrom((FormatStringExpander) object);

      invoker = ((FormatStringExpander) object).invoker;

      rootNode = ((FormatStringExpander) object).rootNode;

      text = ((FormatStringExpander) object).text;

      items = ((FormatStringExpander) object).items;

      return this;
   }

   public static Assembly GetAssembly()
   {
      return new BelneVo_WebForms_Base_8();
   }

   /**
    * Hand-written iterator in which one object serves as both enumerable and enumerator, driven by
    * a state field: -2 created, 0 ready to start, 1 reading, 2 paused after yielding an item, -1
    * finished.
    */
   static final class CollapsingIterator extends com.belnevo.sfxnet.System.Object implements IEnumerable<FormatStringExpander.FormatItem>, IEnumerator<FormatStringExpander.FormatItem>, com.belnevo.sfxnet.System.Collections.IEnumerable, com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable
   {
      private int state = 0;

      private FormatStringExpander.FormatItem current = null;

      public IEnumerable<FormatStringExpander.FormatItem> sourceParameter = null;

      public IEnumerator<FormatStringExpander.FormatItem> sourceEnumerator = null;

      /**
       * Thread id at creation; only that thread may reuse this object as its own first enumerator.
       */
      private int initialThreadId = 0;

      /**
       * Set after an item whose renderable value is null; whitespace items are then skipped until
       * a non-whitespace item appears.
       */
      public boolean skipWhitespace = false;

      /**
       * Last item read, kept in a field so the position survives between moveNext calls.
       */
      public FormatStringExpander.FormatItem candidate = null;

      /**
       * Sequence this enumerator reads, copied from sourceParameter when the enumerator is handed
       * out.
       */
      public IEnumerable<FormatStringExpander.FormatItem> source = null;

      public CollapsingIterator(int state)
      {
         this.state = state;

         initialThreadId = ExecutionContext.getCurrent().getId();
      }

      public FormatStringExpander.FormatItem getCurrentItem()
      {
         return current;
      }

      public com.belnevo.sfxnet.System.Object getCurrentObject()
      {
         return current;
      }

      /**
       * Marks the iterator done and disposes the source enumerator, so later moveNext calls return
       * false.
       */
      private void finish()
      {
         state = -1;

         if (sourceEnumerator != null)
         {
            sourceEnumerator.dispose();
         }
      }

      public IEnumerator<FormatStringExpander.FormatItem> getEnumerator()
      {
         FormatStringExpander.CollapsingIterator iterator;

         // Reuse happens at most once: state leaves -2 here, so a second call, or a call from
         // another thread, gets a fresh iterator starting at state 0.
         if (ExecutionContext.getCurrent().getId() == initialThreadId && state == -2)
         {
            state = 0;

            iterator = this;
         }
         else
         {
            iterator = new FormatStringExpander.CollapsingIterator(0);
         }

         iterator.source = sourceParameter;

         return iterator;
      }

      public com.belnevo.sfxnet.System.Collections.IEnumerator getObjectEnumerator()
      {
         return getEnumerator();
      }

      public boolean moveNext()
      {
         try
         {
            switch (state)
            {
               // Moves to -1 while opening the source so a failure there leaves a finished
               // iterator, then to 1 while reading.
               case 0:
                  state = -1;

                  skipWhitespace = false;

                  sourceEnumerator = source.getEnumerator();

                  state = 1;

                  break;

               // Resuming after a yield; the source enumerator keeps its position.
               case 2:
                  state = 1;

                  break;

               // Finished, not yet handed out by getEnumerator, or already reading.
               default:
                  return false;
            }

            // Keeps reading while skipping is on and the item is whitespace, so several whitespace
            // items in a row after a null value are all dropped.
            do
            {
               if (!sourceEnumerator.moveNext())
               {
                  finish();

                  return false;
               }

               candidate = (FormatStringExpander.FormatItem) sourceEnumerator.getCurrent();
            }
            while (skipWhitespace && candidate.isWhitespace());

            // Example: items A with a null value, " ", B are yielded as A then B; with A's value
            // non-null all three come through. Each item must be bound, since getItem() is
            // dereferenced here.
            skipWhitespace = com.belnevo.sfxnet.System.Object.op_Equality(candidate.getItem().getValueObject(), null);

            current = candidate;

            state = 2;

            return true;
         }
         catch (FileException e)
         {
            // Releases the source before passing the exception on.
            dispose();

            throw e;
         }
      }

      public void reset()
      {
         // No reset; call getEnumerator again for a new pass.
         throw new NotSupportedException();
      }

      public void dispose()
      {
         // Only a started iterator holds a source enumerator to release.
         switch (state)
         {
            case 1:
            case 2:
               finish();

               return;

            default:
               return;
         }
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
         super._shallowCopyFrom((FormatStringExpander.CollapsingIterator) object);

         state = ((FormatStringExpander.CollapsingIterator) object).state;

         current = ((FormatStringExpander.CollapsingIterator) object).current;

         sourceParameter = ((FormatStringExpander.CollapsingIterator) object).sourceParameter;

         sourceEnumerator = ((FormatStringExpander.CollapsingIterator) object).sourceEnumerator;

         initialThreadId = ((FormatStringExpander.CollapsingIterator) object).initialThreadId;

         skipWhitespace = ((FormatStringExpander.CollapsingIterator) object).skipWhitespace;

         candidate = ((FormatStringExpander.CollapsingIterator) object).candidate;

         source = ((FormatStringExpander.CollapsingIterator) object).source;

         return this;
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }

      public FormatStringExpander.FormatItem getCurrent()
      {
         return getCurrentItem();
      }
   }

   /**
    * Stacks children vertically, inset by padding on every side; width and height act as minimums,
    * with 0 meaning none.
    */
   static final class BlockNode extends FormatStringExpander.LayoutNode
   {
      private float height = 0F;

      public float getHeight()
      {
         return height;
      }

      public void setHeight(float value)
      {
         height = value;
      }

      private float padding = 0F;

      public float getPadding()
      {
         return padding;
      }

      public void setPadding(float value)
      {
         padding = value;
      }

      private float width = 0F;

      public float getWidth()
      {
         return width;
      }

      public void setWidth(float value)
      {
         width = value;
      }

      public BlockNode()
      {
      }

      @Override
      public void layout(IGraphicsEx g, Font font)
      {
         // Starts at the minimum width and a height equal to the top padding; the block's own
         // location defaults to (padding, padding), which a parent block shifts further when
         // placing it.
         super.setSize(new SizeF(getWidth(), getPadding()));

         super.setLocation(new PointF(getPadding(), getPadding()));

         IEnumerator enumerator = ((IEnumerable) super.getChildren()).getEnumerator();

         while (enumerator.moveNext())
         {
            FormatStringExpander.LayoutNode child = (FormatStringExpander.LayoutNode) enumerator.getCurrent();

            child.layout(g, font);

            // Places the child below what is already stacked, keeping the offset the child gave
            // itself in its own layout.
            child.setLocation(new PointF(child.getLocation().getX() + getPadding(), child.getLocation().getY() + super.getSize().getHeight()));

            // Example: padding 2, width 50, children 30×10 then 60×5: the first lands at (2, 2)
            // and the size becomes 50×12, the second lands at (2, 12) and the size becomes 64×17.
            super.setSize(new SizeF(MathUtil.max(super.getSize().getWidth(), child.getSize().getWidth() + (2F * getPadding())), super.getSize().getHeight() + child.getSize().getHeight()));
         }

         // Adds the bottom padding and applies the minimum height; the example ends at 64×19 when
         // no height is set.
         super.setSize(new SizeF(super.getSize().getWidth(), MathUtil.max(super.getSize().getHeight() + getPadding(), getHeight())));
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
         super._shallowCopyFrom((FormatStringExpander.BlockNode) object);

         height = ((FormatStringExpander.BlockNode) object).height;

         padding = ((FormatStringExpander.BlockNode) object).padding;

         width = ((FormatStringExpander.BlockNode) object).width;

         return this;
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Lays children left to right from x = 0, each at y = 0, and takes the tallest child's height.
    */
   static final class RowNode extends FormatStringExpander.LayoutNode
   {
      public RowNode()
      {
      }

      @Override
      public void layout(IGraphicsEx g, Font font)
      {
         super.setSize(SizeF.Empty);

         super.setLocation(Point.toPointF(Point.Empty.copy()));

         IEnumerator enumerator = ((IEnumerable) super.getChildren()).getEnumerator();

         while (enumerator.moveNext())
         {
            FormatStringExpander.LayoutNode child = (FormatStringExpander.LayoutNode) enumerator.getCurrent();

            child.layout(g, font);

            // Example: children 20 and 30 wide land at x = 0 and x = 20, and the row is 50 wide.
            child.setLocation(new PointF(super.getSize().getWidth(), 0F));

            super.setSize(new SizeF(super.getSize().getWidth() + child.getSize().getWidth(), MathUtil.max(super.getSize().getHeight(), child.getSize().getHeight())));
         }
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Leaf for one text node's items, laid out on a single line and drawn with its style's font and
    * color.
    */
   static final class RunNode extends FormatStringExpander.LayoutNode
   {
      private IList<FormatStringExpander.FormatItem> items = null;

      public IList<FormatStringExpander.FormatItem> getItems()
      {
         return items;
      }

      private void setItems(IList<FormatStringExpander.FormatItem> value)
      {
         items = value;
      }

      public RunNode()
      {
         setItems(new List());
      }

      @Override
      public void draw(IGraphicsEx g, Font font, Color color, PointF offset)
      {
         // Uses the same collapsing enumeration as layout, so the items drawn match the items that
         // were measured and placed.
         IEnumerator enumerator = FormatStringExpander.enumerate(getItems()).getEnumerator();

         while (enumerator.moveNext())
         {
            FormatStringExpander.FormatItem item = (FormatStringExpander.FormatItem) enumerator.getCurrent();

            // A font is made and disposed for each item, built from the run's style with the
            // caller's font as fallback.
            Font itemFont = super.getStyle().createFont(font);

            try
            {
               // Item locations are relative to the run, so the run's location is added here;
               // offset has not been moved by it yet.
               PointF location = new PointF(offset.getX() + item.getLocation().getX() + super.getLocation().getX(), offset.getY() + item.getLocation().getY() + super.getLocation().getY());

               Brush brush = super.getStyle().createBrush(color.copy());

               try
               {
                  item.getItem().draw(g, itemFont, brush, location.copy());
               }
               finally
               {
                  brush.dispose();
               }
            }
            finally
            {
               itemFont.dispose();
            }
         }

         // A run has no children, so the base call only shifts its own copy of the offset.
         super.draw(g, font, color.copy(), offset.copy());
      }

      /**
       * Places items side by side from x = 0; width is the sum of item widths and height the
       * tallest. Example: items 12×8 and 20×10 land at x = 0 and x = 12, giving a 32×10 run.
       */
      @Override
      public void layout(IGraphicsEx g, Font font)
      {
         super.setSize(SizeF.Empty);

         super.setLocation(Point.toPointF(Point.Empty.copy()));

         IEnumerator enumerator = FormatStringExpander.enumerate(getItems()).getEnumerator();

         while (enumerator.moveNext())
         {
            FormatStringExpander.FormatItem item = (FormatStringExpander.FormatItem) enumerator.getCurrent();

            SizeF size = new SizeF();

            Font itemFont = super.getStyle().createFont(font);

            try
            {
               size.assign(item.getItem().measure(g, itemFont));
            }
            finally
            {
               itemFont.dispose();
            }

            float lastWidth = super.getSize().getWidth();

            item.setLocation(new PointF(lastWidth, 0F));

            super.setSize(new SizeF(super.getSize().getWidth() + size.getWidth(), MathUtil.max(super.getSize().getHeight(), size.getHeight())));
         }
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
         super._shallowCopyFrom((FormatStringExpander.RunNode) object);

         items = ((FormatStringExpander.RunNode) object).items;

         return this;
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Stacks rows like a block without padding, then lines cells up into columns by index and makes
    * every row as wide as the table.
    */
   static final class TableNode extends FormatStringExpander.LayoutNode
   {
      public TableNode()
      {
      }

      @Override
      public void layout(IGraphicsEx g, Font font)
      {
         super.setSize(SizeF.Empty);

         super.setLocation(Point.toPointF(Point.Empty.copy()));

         IEnumerator enumerator = ((IEnumerable) super.getChildren()).getEnumerator();

         while (enumerator.moveNext())
         {
            FormatStringExpander.LayoutNode child = (FormatStringExpander.LayoutNode) enumerator.getCurrent();

            child.layout(g, font);

            // Width stays 0 while stacking, since the column pass below sets it.
            child.setLocation(new PointF(0F, super.getSize().getHeight()));

            super.setSize(new SizeF(0F, super.getSize().getHeight() + child.getSize().getHeight()));
         }

         float lastWidth = 0F;

         int columnIndex = 0;

         // One pass per column index until no row has a cell at that index, so rows may hold
         // different numbers of cells.
         while (true)
         {
            float maxWidth = 0F;

            boolean columnExists = false;

            IEnumerator rows = ((IEnumerable) super.getChildren()).getEnumerator();

            while (rows.moveNext())
            {
               FormatStringExpander.LayoutNode row = (FormatStringExpander.LayoutNode) rows.getCurrent();

               if (row.getChildren().getCount() > columnIndex)
               {
                  columnExists = true;

                  // Column width is the widest cell at this index across all rows.
                  maxWidth = MathUtil.max(maxWidth, ((FormatStringExpander.LayoutNode) row.getChildren().get(columnIndex)).getSize().getWidth());
               }
            }

            if (!columnExists)
            {
               break;
            }

            IEnumerator cells = ((IEnumerable) super.getChildren()).getEnumerator();

            while (cells.moveNext())
            {
               FormatStringExpander.LayoutNode row = (FormatStringExpander.LayoutNode) cells.getCurrent();

               if (row.getChildren().getCount() > columnIndex)
               {
                  FormatStringExpander.LayoutNode cell = (FormatStringExpander.LayoutNode) row.getChildren().get(columnIndex);

                  // Example: a row with cells 20 and 30 and a row with one cell of 25 give column
                  // widths 25 and 30, cells at x = 0 and x = 25, and a table 55 wide. Cell heights
                  // are left as each cell laid itself out.
                  cell.setSize(new SizeF(maxWidth, cell.getSize().getHeight()));

                  cell.setLocation(new PointF(lastWidth, cell.getLocation().getY()));
               }
            }

            lastWidth += maxWidth;

            columnIndex++;
         }

         IEnumerator widths = ((IEnumerable) super.getChildren()).getEnumerator();

         while (widths.moveNext())
         {
            FormatStringExpander.LayoutNode child = (FormatStringExpander.LayoutNode) widths.getCurrent();

            // Rows get the full table width even when they hold fewer cells.
            child.setSize(new SizeF(lastWidth, child.getSize().getHeight()));
         }

         super.setSize(new SizeF(lastWidth, super.getSize().getHeight()));
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Base of the layout tree: layout fills size and a location relative to the parent, and draw
    * walks the tree adding each location to the offset.
    */
   abstract static class LayoutNode extends com.belnevo.sfxnet.System.Object
   {
      private IList<FormatStringExpander.LayoutNode> children = null;

      public IList<FormatStringExpander.LayoutNode> getChildren()
      {
         return children;
      }

      private void setChildren(IList<FormatStringExpander.LayoutNode> value)
      {
         children = value;
      }

      private PointF location = new PointF();

      public PointF getLocation()
      {
         return location;
      }

      public void setLocation(PointF value)
      {
         // Assigns into the node's existing PointF instead of storing the argument, so the field
         // keeps pointing at the same object.
         location.assign(value);
      }

      private SizeF size = new SizeF();

      public SizeF getSize()
      {
         return size;
      }

      public void setSize(SizeF value)
      {
         size.assign(value);
      }

      private FormatStringExpander.TextStyle style = null;

      public FormatStringExpander.TextStyle getStyle()
      {
         return style;
      }

      public void setStyle(FormatStringExpander.TextStyle value)
      {
         style = value;
      }

      /**
       * Each node starts with an empty child list, so layout and draw can enumerate children on
       * any node.
       */
      public LayoutNode()
      {
         setChildren(new List());
      }

      public void draw(IGraphicsEx g, Font font, Color color, PointF offset)
      {
         // Changes the offset passed in, which is why callers hand over copies.
         offset.set(offset.getX() + getLocation().getX(), offset.getY() + getLocation().getY());

         IEnumerator enumerator = ((IEnumerable) getChildren()).getEnumerator();

         while (enumerator.moveNext())
         {
            ((FormatStringExpander.LayoutNode) enumerator.getCurrent()).draw(g, font, color.copy(), offset.copy());
         }
      }

      public abstract void layout(IGraphicsEx g, Font font);

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
         super._shallowCopyFrom((FormatStringExpander.LayoutNode) object);

         children = ((FormatStringExpander.LayoutNode) object).children;

         // Shares the child list but assigns location and size into this node's own instances.
         location.assign(((FormatStringExpander.LayoutNode) object).location);

         size.assign(((FormatStringExpander.LayoutNode) object).size);

         style = ((FormatStringExpander.LayoutNode) object).style;

         return this;
      }

      @Override
      public void _initializeValueTypeFields()
      {
         super._initializeValueTypeFields();

         resetValueTypeFields();
      }

      /**
       * Gives the node fresh location and size instances.
       */
      public void resetValueTypeFields()
      {
         location = new PointF();

         size = new SizeF();
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Cursor for parseItem: the text being read, startIndex of the current item and endIndex of its
    * last character, inclusive.
    */
   static class ParseState
   {
      public String text = null;

      public int startIndex = 0;

      public int endIndex = 0;

      /**
       * The endIndex given here is overwritten by parseItem before use.
       */
      private ParseState(String text, int startIndex, int endIndex)
      {
         this.text = text;

         this.startIndex = startIndex;

         this.endIndex = endIndex;
      }

      public int getEndIndex()
      {
         return endIndex;
      }
   }

   /**
    * One token: start and length place it in the tokenized string, value holds its text, item is
    * the renderable set by bind, and location is set by run layout relative to its run.
    */
   public abstract static class FormatItem extends com.belnevo.sfxnet.System.Object
   {
      private PointF location = new PointF();

      public PointF getLocation()
      {
         return location;
      }

      public void setLocation(PointF value)
      {
         location.assign(value);
      }

      public abstract int getIndex();

      public abstract boolean isField();

      public abstract boolean isWhitespace();

      private int length = 0;

      public int getLength()
      {
         return length;
      }

      public void setLength(int value)
      {
         length = value;
      }

      public abstract int getOffset();

      private int start = 0;

      public int getStart()
      {
         return start;
      }

      public void setStart(int value)
      {
         start = value;
      }

      public abstract void bind(FormatStringExpander.ItemInvoker invoker);

      @Override
      public String ToString()
      {
         // Returns the raw value; format() appends the renderable's string instead.
         return getValue();
      }

      private IRenderableItem item = null;

      public IRenderableItem getItem()
      {
         return item;
      }

      protected void setItem(IRenderableItem value)
      {
         item = value;
      }

      private String value = null;

      public String getValue()
      {
         return value;
      }

      protected void setValue(String value)
      {
         this.value = value;
      }

      protected FormatItem()
      {
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
         super._shallowCopyFrom((FormatStringExpander.FormatItem) object);

         location.assign(((FormatStringExpander.FormatItem) object).location);

         length = ((FormatStringExpander.FormatItem) object).length;

         start = ((FormatStringExpander.FormatItem) object).start;

         item = ((FormatStringExpander.FormatItem) object).item;

         value = ((FormatStringExpander.FormatItem) object).value;

         return this;
      }

      @Override
      public void _initializeValueTypeFields()
      {
         super._initializeValueTypeFields();

         resetValueTypeFields();
      }

      public void resetValueTypeFields()
      {
         location = new PointF();
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * What binding produces: a value whose null-ness drives whitespace collapsing, plus measuring,
    * drawing and plain-text output.
    */
   public interface IRenderableItem
   {
      com.belnevo.sfxnet.System.Object getValueObject();

      void setValueObject(com.belnevo.sfxnet.System.Object value);

      SizeF measure(IGraphicsEx g, Font font);

      void draw(IGraphicsEx g, Font font, Brush brush, PointF offset);

      String toOutput(IStateAndOutputHandler stateAndOutputHandler);

      class AsObject
      {
         public static Assembly GetAssembly()
         {
            return new BelneVo_WebForms_Base_8();
         }
      }
   }

   /**
    * Item written as {name}, {name-offset}, {name[index]} or {field:name-offset[index]}; bind asks
    * the invoker for its renderable.
    */
   public static class IndexedItem extends FormatStringExpander.FormatItem
   {
      private int m_index = 0;

      @Override
      public int getIndex()
      {
         return m_index;
      }

      private boolean isField = false;

      @Override
      public boolean isField()
      {
         return isField;
      }

      private int offset = 0;

      @Override
      public int getOffset()
      {
         return offset;
      }

      public IndexedItem(String itemString)
      {
         // Index and offset both default to 0.
         m_index = 0;

         offset = m_index;

         int nOpen = com.belnevo.sfxnet.System.String.indexOf(itemString, '[');

         // The bracket part is read and cut off first, so an offset must come before it. Example:
         // "field:Amount-2[3]" gives index 3 and leaves "field:Amount-2".
         if (nOpen >= 0)
         {
            int nClose = com.belnevo.sfxnet.System.String.indexOf(itemString, ']', nOpen + 1);

            if (nClose >= 0)
            {
               Int32.TryParseArgs parseResult = new Int32.TryParseArgs(com.belnevo.sfxnet.System.String.substring(itemString, nOpen + 1, (nClose - nOpen) - 1), m_index);

               Int32.tryParse(parseResult);

               m_index = parseResult.result;

               itemString = com.belnevo.sfxnet.System.String.substring(itemString, 0, nOpen);
            }
         }

         int offsetIndex = com.belnevo.sfxnet.System.String.indexOf(itemString, '-');

         // Everything after the first '-' is the offset: "field:Amount-2" gives offset 2 and
         // leaves "field:Amount".
         if (offsetIndex >= 0)
         {
            Int32.TryParseArgs parseResult2 = new Int32.TryParseArgs(com.belnevo.sfxnet.System.String.substring(itemString, offsetIndex + 1), offset);

            Int32.tryParse(parseResult2);

            offset = parseResult2.result;

            itemString = com.belnevo.sfxnet.System.String.substring(itemString, 0, offsetIndex);
         }

         isField = com.belnevo.sfxnet.System.String.startsWith(itemString, "field:", 3);

         // Six is the length of the "field:" prefix, so the value becomes "Amount".
         super.setValue(isField ? com.belnevo.sfxnet.System.String.substring(itemString, 6) : itemString);
      }

      @Override
      public boolean isWhitespace()
      {
         return false;
      }

      @Override
      public void bind(FormatStringExpander.ItemInvoker invoker)
      {
         if (invoker != null)
         {
            // Each call with an invoker replaces any earlier renderable; with no invoker the item
            // keeps what it had, which is null at first.
            super.setItem(invoker.invoke(this));
         }
      }

      @Override
      public String ToString()
      {
         // Writes a normalized form such as "Amount-2[3]"; the field prefix is not written back.
         return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}-{1}[{2}]", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(super.getValue()), Int32.box(getOffset()), Int32.box(getIndex()) });
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Delegate that calls a named method with one IndexedItem argument and returns its renderable.
    */
   public static class ItemInvoker extends DelegateBase
   {
      protected ItemInvoker(FormatStringExpander.ItemInvoker original)
      {
         super(original);
      }

      public IRenderableItem invoke(Object... argsPassed) throws ScriptException
      {
         checkArguments(argsPassed);

         return invokeMethod(argsPassed);
      }

      private IRenderableItem invokeMethod(Object[] argsPassed) throws ScriptException
      {
         return invokeTarget(target, method, argsPassed);
      }

      private IRenderableItem invokeTarget(Object targetObj, Method method, Object[] argsPassed) throws ScriptException
      {
         // A null method ends in ScriptException naming the target.
         if (method == null)
            throw new ScriptException("Trying to call non-existant method on " + targetObj);

         try
         {
            // Any failure of the reflective call, including one thrown by the target method, is
            // rethrown wrapped in ScriptException.
            return (IRenderableItem)method.invoke(targetObj, argsPassed);
         }
         catch (Exception e)
         {
            throw new ScriptException(e);
         }
      }

      public ItemInvoker(Object targetObj, String methodName)
      {
         // The parameter type list fixes the target signature to a single IndexedItem.
         super(targetObj, methodName, new Class[] { FormatStringExpander.IndexedItem.class });
      }

      public ItemInvoker(String targetObjName, String methodName)
      {
         super(targetObjName, methodName, new Class[] { FormatStringExpander.IndexedItem.class });
      }

      public com.belnevo.sfxnet.System.Object Clone()
      {
         return new FormatStringExpander.ItemInvoker(this);
      }
   }

   /**
    * Plain-text item whose renderable is a TextItem of its value; index and offset are always 0.
    */
   public static class LiteralItem extends FormatStringExpander.FormatItem
   {
      @Override
      public int getIndex()
      {
         return 0;
      }

      @Override
      public boolean isField()
      {
         return false;
      }

      @Override
      public boolean isWhitespace()
      {
         return false;
      }

      @Override
      public int getOffset()
      {
         return 0;
      }

      public LiteralItem(String text, boolean isEscaped)
      {
         if (isEscaped)
         {
            // Only a literal that contained a "{{" pair is unescaped, and then both doubled braces
            // are halved.
            super.setValue(com.belnevo.sfxnet.System.String.replace(com.belnevo.sfxnet.System.String.replace(text, "{{", "{"), "}}", "}"));
         }
         else
         {
            super.setValue(text);
         }
      }

      @Override
      public void bind(FormatStringExpander.ItemInvoker invoker)
      {
         // Created once and kept, so repeated binding does not replace it; the invoker is ignored.
         if (super.getItem() == null)
         {
            super.setItem(new FormatStringExpander.TextItem(super.getValue()));
         }
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * A literal flagged as whitespace so the collapsing enumeration can drop it; its text is never
    * unescaped.
    */
   public static final class WhitespaceItem extends FormatStringExpander.LiteralItem
   {
      @Override
      public boolean isWhitespace()
      {
         return true;
      }

      public WhitespaceItem(String value)
      {
         super(value, false);
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Renderable holding a string; its value is null when the text is null, which is what makes
    * following whitespace collapse.
    */
   public static class TextItem extends com.belnevo.sfxnet.System.Object implements IRenderableItem
   {
      public String text = null;

      public TextItem()
      {
      }

      public TextItem(String text)
      {
         this.text = text;
      }

      public com.belnevo.sfxnet.System.Object getValueObject()
      {
         return com.belnevo.sfxnet.System.String.box(text);
      }

      public void setValueObject(com.belnevo.sfxnet.System.Object value)
      {
         // Stores the value's string form, or null for a null value.
         text = com.belnevo.sfxnet.System.Object.op_Inequality(value, null) ? value.ToString() : null;
      }

      public SizeF measure(IGraphicsEx g, Font font)
      {
         SizeF result = new SizeF();

         if (com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
         {
            result.assign(SizeF.Empty);
         }
         else
         {
            // Height counts lines at the font's height, while width is the widest line as
            // measured. Example: text with one '\n' is two lines, so the height is twice the font
            // height.
            String[] lines = com.belnevo.sfxnet.System.String.split(text, new char[] { '\n' });

            SizeF lastSize = new SizeF(0F, 0F);

            for (String line : lines)
            {
               SizeF size = g.measureString(line, font, 0, false).copy();

               lastSize.setHeight(lastSize.getHeight() + font.getHeight());

               lastSize.setWidth(MathUtil.max(size.getWidth(), lastSize.getWidth()));
            }

            result.assign(lastSize);
         }

         return result;
      }

      public void draw(IGraphicsEx g, Font font, Brush brush, PointF location)
      {
         if (text != null)
         {
            // Draws the whole text in one call with the default string format, so line breaks are
            // left to drawString.
            g.drawString(text, font, brush, location.getX(), location.getY(), StringFormat.getDefault());
         }
      }

      public String toOutput(IStateAndOutputHandler stateAndOutputHandler)
      {
         // Null text gives an empty string.
         return text == null ? "" : text;
      }

      @Override
      public String ToString()
      {
         return text == null ? "" : text;
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
         super._shallowCopyFrom((FormatStringExpander.TextItem) object);

         text = ((FormatStringExpander.TextItem) object).text;

         return this;
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }

   /**
    * Font and color settings where an unset value means use the caller's: a null name, size 0,
    * style below 0 or an empty color.
    */
   public static class TextStyle extends com.belnevo.sfxnet.System.Object
   {
      public Brush createBrush(Color backupColor)
      {
         // Falls back to the given color when this style's color is empty.
         return new SolidBrush((getColor().isEmpty() ? backupColor : getColor()).copy());
      }

      public Font createFont(Font backupFont)
      {
         // Name, size and style each fall back on their own. Example: a style with only style 1
         // set, applied to a 10-point font, yields that font's face at 10 points with style 1.
         return new Font(getName() == null ? backupFont.getName() : getName(), getSize() != 0F ? getSize() : backupFont.getSize(), getStyle() >= 0 ? getStyle() : backupFont.getStyle());
      }

      private Color color = new Color();

      public Color getColor()
      {
         return color;
      }

      public void setColor(Color value)
      {
         color.assign(value);
      }

      private String name = null;

      public String getName()
      {
         return name;
      }

      public void setName(String value)
      {
         name = value;
      }

      private float size = 0F;

      public float getSize()
      {
         return size;
      }

      public void setSize(float value)
      {
         size = value;
      }

      private int style = 0;

      public int getStyle()
      {
         return style;
      }

      public void setStyle(int value)
      {
         style = value;
      }

      public TextStyle()
      {
      }

      /**
       * Copies every field, so later changes to the copy do not reach the original; setColor
       * assigns into the copy's own Color.
       */
      public TextStyle(FormatStringExpander.TextStyle original)
      {
         setName(original.getName());

         setStyle(original.getStyle());

         setSize(original.getSize());

         setColor(original.getColor());
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
      {
         super._shallowCopyFrom((FormatStringExpander.TextStyle) object);

         color.assign(((FormatStringExpander.TextStyle) object).color);

         name = ((FormatStringExpander.TextStyle) object).name;

         size = ((FormatStringExpander.TextStyle) object).size;

         style = ((FormatStringExpander.TextStyle) object).style;

         return this;
      }

      @Override
      public void _initializeValueTypeFields()
      {
         super._initializeValueTypeFields();

         resetValueTypeFields();
      }

      public void resetValueTypeFields()
      {
         color = new Color();
      }

      public static Assembly GetAssembly()
      {
         return new BelneVo_WebForms_Base_8();
      }
   }
}
