/*
 * Builds an object tree from XAML-style markup read through an XmlNodeReader. parseElement starts
 * on an element and creates its object with createElement unless a parent object is supplied. It
 * applies each attribute directly or through bindConverter and bindStaticResource, then walks
 * deeper nodes: "<element>.<property>" elements set a property, and other elements recurse and are
 * offered to the parent through isCompatible. The recursion passes down the container whose
 * bindings and resources the markup extensions use, and a DataTemplate element replaces that
 * container for its subtree.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Vector.BlurBitmapEffect;
import com.belnevo.server.internal.Internal.Vector.Border;
import com.belnevo.server.internal.Internal.Vector.Canvas;
import com.belnevo.server.internal.Internal.Vector.ColumnDefinition;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.DockPanel;
import com.belnevo.server.internal.Internal.Vector.DoubleParser;
import com.belnevo.server.internal.Internal.Vector.DrawingBrush;
import com.belnevo.server.internal.Internal.Vector.Ellipse;
import com.belnevo.server.internal.Internal.Vector.EnumParser;
import com.belnevo.server.internal.Internal.Vector.GeometryDrawing;
import com.belnevo.server.internal.Internal.Vector.GeometryGroup;
import com.belnevo.server.internal.Internal.Vector.GradientStop;
import com.belnevo.server.internal.Internal.Vector.Grid;
import com.belnevo.server.internal.Internal.Vector.IBindingConverter;
import com.belnevo.server.internal.Internal.Vector.IDrawableContainer;
import com.belnevo.server.internal.Internal.Vector.IXamlObject;
import com.belnevo.server.internal.Internal.Vector.ImageBrush;
import com.belnevo.server.internal.Internal.Vector.LineShape;
import com.belnevo.server.internal.Internal.Vector.LinearGradientVectorBrush;
import com.belnevo.server.internal.Internal.Vector.MultiplyConverter;
import com.belnevo.server.internal.Internal.Vector.Path;
import com.belnevo.server.internal.Internal.Vector.Polygon;
import com.belnevo.server.internal.Internal.Vector.RadialGradientBrush;
import com.belnevo.server.internal.Internal.Vector.RectangleGeometry;
import com.belnevo.server.internal.Internal.Vector.RectangleShape;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.Internal.Vector.RotateTransform;
import com.belnevo.server.internal.Internal.Vector.RowDefinition;
import com.belnevo.server.internal.Internal.Vector.ScaleTransform;
import com.belnevo.server.internal.Internal.Vector.StringParser;
import com.belnevo.server.internal.Internal.Vector.SwithShape;
import com.belnevo.server.internal.Internal.Vector.Thickness;
import com.belnevo.server.internal.Internal.Vector.TransformGroup;
import com.belnevo.server.internal.Internal.Vector.TranslateTransform;
import com.belnevo.server.internal.Internal.Vector.Viewbox;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BindingException;
import com.belnevo.sfxnet.internal.XmlNodeReader;

public class XamlElementParser extends com.belnevo.sfxnet.System.Object {
	/**
	 * Carries the element name and the container into createElement, which may rewrite both: the
	 * name loses any prefix, and a DataTemplate becomes the container that parseElement reads back
	 * afterwards.
	 */
	static class ParseContext {
		public String elementName = null;
		public IDrawableContainer container = null;
		public IXamlObject parent = null;
		public String text = null;

		private ParseContext(
			String elementName,
			IDrawableContainer container,
			IXamlObject parent,
			String text ) {
			this.elementName = elementName;
			this.container = container;
			this.parent = parent;
			this.text = text;
		}

		public IDrawableContainer getContainer() {
			return container;
		}
	}

	// Creates the object for an element name; short aliases map to the same types as the full names.
	private static com.belnevo.sfxnet.System.Object createElement(ParseContext pcontext) {
		// Only the part after the first ':' is matched, so "x:Double" is handled as "Double". The
		// stored name is changed too, so the unsupported-type message shows the stripped name.
		int pos = com.belnevo.sfxnet.System.String.indexOf( pcontext.elementName, ':' );
		if (pos != -1) {
			pcontext.elementName = com.belnevo.sfxnet.System.String.substring( pcontext.elementName, pos + 1 );
		}

		String index0;
		index0 = pcontext.elementName;

		// Matching is case-sensitive: "g" creates a Grid while "G" creates a GradientStop.
		if ("C".equals( index0 ) || "Canvas".equals( index0 ))
			return new Canvas();

		if ("DockPanel".equals( index0 ))
			return new DockPanel();

		if ("Grid".equals( index0 ) || "g".equals( index0 ))
			return new Grid();

		if ("RD".equals( index0 ) || "RowDefinition".equals( index0 ))
			return new RowDefinition();

		if ("CD".equals( index0 ) || "ColumnDefinition".equals( index0 ))
			return new ColumnDefinition();

		if ("V".equals( index0 ) || "Viewbox".equals( index0 ))
			return new Viewbox();

		if ("Border".equals( index0 ) || "B".equals( index0 ))
			return new Border();

		if ("Polyline".equals( index0 ) || "Pl".equals( index0 ))
			return new Polygon( true );

		if ("E".equals( index0 ) || "Ellipse".equals( index0 ))
			return new Ellipse();

		if ("Path".equals( index0 ) || "P".equals( index0 ))
			return new Path();

		if ("Polygon".equals( index0 ) || "Po".equals( index0 ))
			return new Polygon( false );

		if ("Line".equals( index0 ))
			return new LineShape();

		if ("Rectangle".equals( index0 ))
			return new RectangleShape();

		if ("LinearGradientBrush".equals( index0 ) || "L".equals( index0 ))
			return new LinearGradientVectorBrush();

		if ("RadialGradientBrush".equals( index0 ) || "R".equals( index0 ))
			return new RadialGradientBrush();

		if ("GradientStop".equals( index0 ) || "G".equals( index0 ))
			return new GradientStop();

		if ("DrawingBrush".equals( index0 ))
			return new DrawingBrush();

		if ("ImageBrush".equals( index0 ))
			return new ImageBrush();

		if ("TransformGroup".equals( index0 ) || "TG".equals( index0 ))
			return new TransformGroup();

		if ("ScaleTransform".equals( index0 ) || "TS".equals( index0 ))
			return new ScaleTransform();

		if ("RotateTransform".equals( index0 ) || "TR".equals( index0 ))
			return new RotateTransform();

		if ("TranslateTransform".equals( index0 ) || "TT".equals( index0 ))
			return new TranslateTransform();

		// Only this element swaps the container, so bindings and resource lookups in the
		// template's subtree go to the template instead of the enclosing container.
		if ("DataTemplate".equals( index0 ) || "T".equals( index0 )) {
			DataTemplate dataTemplate = new DataTemplate();
			pcontext.container = dataTemplate;
			return dataTemplate;
		}

		if ("BlurBitmapEffect".equals( index0 ) || "BBE".equals( index0 ))
			return new BlurBitmapEffect();

		if ("MultiplyConverter".equals( index0 ))
			return new MultiplyConverter();

		if ("GeometryDrawing".equals( index0 ))
			return new GeometryDrawing();

		if ("GeometryGroup".equals( index0 ))
			return new GeometryGroup();

		if ("RectangleGeometry".equals( index0 ))
			return new RectangleGeometry();

		if ("Thickness".equals( index0 ) || "Th".equals( index0 ))
			return new Thickness();

		// Double, String and DashStyle yield a ParserHolder. parseElement applies attributes and
		// children through its asXamlObject view and returns getInnerObject instead of the holder.
		if ("Double".equals( index0 ) || "D".equals( index0 ))
			return new ParserHolder( new DoubleParser() );

		if ("String".equals( index0 ))
			return new ParserHolder( new StringParser() );

		if ("Switch".equals( index0 ) || "S".equals( index0 ))
			return new SwithShape();

		if ("DashStyle".equals( index0 ) || "DS".equals( index0 ))
			return new ParserHolder( new EnumParser( Type.fromClass( DashStyle.Underlying.class ) ) );

		// Any name not listed above fails here and aborts the whole parse.
		throw new BindingException( com.belnevo.sfxnet.System.String.format( "Unsupported type {0}",
			new com.belnevo.sfxnet.System.Object[] {
			com.belnevo.sfxnet.System.String.wrap( pcontext.elementName ) } ) );
	}
	private static void bindConverter(
		IXamlObject xamlObject,
		String propName,
		String mainValue,
		IDrawableContainer container ) {
		// The name extracted at position 0 of the value selects the container's DataBinding that
		// this property is registered on at the end.
		String name0 = SvgPathGeometry.extractAttributeValue( mainValue, 0 );
		DataBinding dataBinding = container.getBindings().getOrAddBinding( name0 );
		IBindingConverter converter = null;
		com.belnevo.sfxnet.System.String parameter = null;
		// A converter is optional: without "Converter=", both converter and parameter stay null.
		// ConverterParameter is only read when a converter is present.
		int pos0 = com.belnevo.sfxnet.System.String.indexOf( mainValue, "Converter=" );
		if (pos0 != -1) {
			String name1 = SvgPathGeometry.extractAttributeValue( mainValue, pos0 );
			if (!com.belnevo.sfxnet.System.String.startsWith( name1, "{StaticResource " )) {
				throw new BindingException( com.belnevo.sfxnet.System.String.format( "Error handling converter {0}",
					new com.belnevo.sfxnet.System.Object[] {
					com.belnevo.sfxnet.System.String.wrap( mainValue ) } ) );
			}
			// 16 is the length of "{StaticResource ", and the extra 1 drops the closing brace,
			// with substring taking a start and a length. For example, "{StaticResource Mul}" (20
			// chars) gives substring(16, 3), which is "Mul".
			name1 = com.belnevo.sfxnet.System.String.substring( name1, 16,
				com.belnevo.sfxnet.System.String.length( name1 ) - 1 - 16 );
			com.belnevo.sfxnet.System.Object obj = container.getResources().lookup( name1 );
			if (com.belnevo.sfxnet.System.Object.op_Equality( obj, null )) {
				throw new BindingException( com.belnevo.sfxnet.System.String.concat( (Object)"Failed to find resource ",
					(Object)name1 ) );
			}
			// A resource that exists but does not implement IBindingConverter is rejected just
			// like a missing one.
			converter = obj instanceof IBindingConverter ? (IBindingConverter)obj : null;
			if (converter == null) {
				throw new BindingException(
					com.belnevo.sfxnet.System.String.format( "Class {0} is not a converter",
					new com.belnevo.sfxnet.System.Object[] {
					com.belnevo.sfxnet.System.String.wrap( obj.GetType().getName() ) } ) );
			}
			pos0 = com.belnevo.sfxnet.System.String.indexOf( mainValue, "ConverterParameter=" );
			if (pos0 != -1) {
				parameter = com.belnevo.sfxnet.System.String.wrap( SvgPathGeometry.extractAttributeValue( mainValue, pos0 ) );
			}
		}
		dataBinding.addBinding( xamlObject, propName, converter, parameter );
	}
	private static void bindStaticResource(
		IXamlObject xamlObject,
		String propName,
		String mainValue,
		IDrawableContainer container,
		IXamlObject parent ) {
		// The name runs from just after the first space up to the next '}'. For example,
		// "{StaticResource Accent}" gives start 16 and end 22, so the name is "Accent".
		int start = com.belnevo.sfxnet.System.String.indexOf( mainValue, ' ' ) + 1;
		int end = com.belnevo.sfxnet.System.String.indexOf( mainValue, '}', start );
		String name = com.belnevo.sfxnet.System.String.substring( mainValue, start, end - start );
		com.belnevo.sfxnet.System.Object obj = container.getResources().lookup( name );
		if (com.belnevo.sfxnet.System.Object.op_Equality( obj, null )) {
			throw new BindingException( com.belnevo.sfxnet.System.String.concat( (Object)"Failed to find resource ",
				(Object)name ) );
		}
		// A false result means the object has no such property, and it is turned into an error
		// instead of being ignored.
		if (!xamlObject.setObjectProperty( propName, obj )) {
			throw new BindingException(
				com.belnevo.sfxnet.System.String.format(
					"Object of type {0} does not support property {1}", new com.belnevo.sfxnet.System.Object[] {
					com.belnevo.sfxnet.System.String.wrap( ((com.belnevo.sfxnet.System.Object)xamlObject).GetType().getName() ),
					com.belnevo.sfxnet.System.String.wrap( propName ) } ) );
		}
	}

	public XamlElementParser() {
	}

	public static com.belnevo.sfxnet.System.Object parseElement(
		XmlNodeReader reader,
		IXamlObject parent,
		IDrawableContainer container,
		IXamlObject xamlObjectParent,
		ResourceDictionary.MethodDelegate componentWeb,
		String parameterName ) {
		com.belnevo.sfxnet.System.Object resObj = null;
		reader.moveToContent();
		// This is the depth of the element's start tag. The child loop runs while the reader is
		// deeper, and the end tag is recognised back at this same depth.
		int depth = reader.getDepth();
		String elementName = reader.getName();
		ParserHolder parserHolder = null;
		// A null parent means this element creates its own object. A supplied parent, such as the
		// ResourceDictionary for a Resources property element, receives this element's attributes
		// and children instead.
		if (parent == null) {
			ParseContext parseContext = new ParseContext( elementName, container, xamlObjectParent,
				parameterName );
			com.belnevo.sfxnet.System.Object obj = createElement( parseContext );
			container = parseContext.container;
			parent = obj instanceof IXamlObject ? (IXamlObject)obj : null;
			if (parent == null) {
				parserHolder = obj instanceof ParserHolder ? (ParserHolder)obj : null;
				if (parserHolder != null) {
					parent = parserHolder.asXamlObject();
				}
			}
			// initialize runs before any attribute is applied and receives the enclosing object,
			// which is null at the root.
			parent.initialize( (com.belnevo.sfxnet.System.Object)xamlObjectParent );
		}
		// At the root the element is its own enclosing object, so the setProperty fallback below
		// asks the element itself.
		if (xamlObjectParent == null) {
			xamlObjectParent = parent;
		}
		if (reader.moveToFirstAttribute()) {
			String value = null;
			do {
				String name = reader.getName();
				value = reader.getValue();
				// Values starting with '{' are treated as markup extensions even before the xmlns
				// check. Any extension other than Binding Path, StaticResource or x:Null throws.
				if (com.belnevo.sfxnet.System.String.startsWith( value, "{" )) {
					if (com.belnevo.sfxnet.System.String.startsWith( value, "{Binding Path=" )) {
						bindConverter( parent, name, value, container );
					} else if (com.belnevo.sfxnet.System.String.startsWith( value, "{StaticResource " )) {
						bindStaticResource( parent, name, value, container, xamlObjectParent );
					} else if (com.belnevo.sfxnet.System.String.areEqual( value, "{x:Null}" )) {
						parent.setObjectProperty( name, null );
					} else {
						throw new BindingException( com.belnevo.sfxnet.System.String.concat( (Object)"Unsupported value ",
							(Object)value ) );
					}
				} else if (!com.belnevo.sfxnet.System.String.startsWith( name, "xmlns:" )) {
					// The object itself is asked first. If it refuses, the enclosing object may
					// accept the attribute on the child's behalf, and parsing fails only when both
					// refuse.
					if (!parent.setAttribute( name, value ) && !xamlObjectParent.setProperty( (com.belnevo.sfxnet.System.Object)parent,
						name, com.belnevo.sfxnet.System.String.wrap( value ) )) {
						throw new BindingException(
							com.belnevo.sfxnet.System.String.format( "Object of type {0} does not support property {1}",
							new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap( ((com.belnevo.sfxnet.System.Object)parent).GetType().getName() ),
							com.belnevo.sfxnet.System.String.wrap( name ) } ) );
					}
				}
			} while (reader.moveToNextAttribute());
		}
		// This moves past the start tag, or past the whole element when it is empty, so an empty
		// element never enters the child loop.
		reader.read();
		reader.moveToContent();
		if (reader.getDepth() > depth) {
			// Child elements named "<element>.<property>" set a property; other elements are added as children.
			String subNodeName = com.belnevo.sfxnet.System.String.concat( (Object)elementName, (Object)"." );
			while ((reader.getDepth() > depth)) {
				// Node type 1 nodes are elements. Types 3 and 4 pass their value to isCompatible
				// as a string, and type 13 is skipped. A type 15 node at this element's depth is
				// handled after the loop.
				if (reader.getNodeType() == 1) {
					if (com.belnevo.sfxnet.System.String.startsWith( reader.getName(), subNodeName )) {
						String propName = com.belnevo.sfxnet.System.String.substring( reader.getName(),
							com.belnevo.sfxnet.System.String.length( subNodeName ) );
						com.belnevo.sfxnet.System.Object val = null;
						IXamlObject xamlObj = parent;
						ResourceDictionary resDictionary = null;
						int pos3 = 0;
						// For Resources, a new dictionary is the parent of the recursive call, so
						// the property element's own children are parsed into it, and the
						// dictionary itself is the value assigned. componentWeb, when given,
						// becomes its resolver.
						if (com.belnevo.sfxnet.System.String.areEqual( propName, "Resources" )) {
							resDictionary = new ResourceDictionary();
							if (componentWeb != null) {
								resDictionary.setResolver( componentWeb );
							}
							xamlObj = resDictionary;
							val = resDictionary;
						} else {
							// For other properties the reader steps into the property element, and
							// pos3 records the depth of its first child so that further sibling
							// children can be detected.
							reader.read();
							reader.moveToContent();
							pos3 = reader.getDepth();
						}
						// Each child of a property element sets the property once. In
						// <Grid><Grid.RowDefinitions><RD/><RD/></Grid.RowDefinitions></Grid>, pos3
						// is 2. The first RD leaves the reader on the second RD at depth 2, so val
						// is cleared and the loop repeats. The second leaves it on the closing
						// property tag at depth 1, which is read past before the break.
						do {
							com.belnevo.sfxnet.System.Object obj2 = parseElement( reader, resDictionary, container, xamlObj, componentWeb,
								propName );
							if (com.belnevo.sfxnet.System.Object.op_Equality( val, null )) {
								val = obj2;
							}
							if (!parent.setObjectProperty( propName, val )) {
								throw new BindingException( com.belnevo.sfxnet.System.String.format(
									"Object of type {0} does not support property {1}", new com.belnevo.sfxnet.System.Object[] {
									com.belnevo.sfxnet.System.String.wrap( ((com.belnevo.sfxnet.System.Object)parent).GetType().getName() ),
									com.belnevo.sfxnet.System.String.wrap( propName ) } ) );
							}
							if ((!com.belnevo.sfxnet.System.String.areEqual( propName, "Resources" )) && (reader.getDepth() >= pos3)) {
								val = null;
								continue;
							}
							// The Resources case skips this read because the recursive call
							// already consumed the property element, end tag included.
							if (com.belnevo.sfxnet.System.String.areNotEqual( propName, "Resources" )) {
								reader.read();
								reader.moveToContent();
							}
							break;
						} while (true);
					} else if (!parent.isCompatible( parseElement(
						reader, null, container, parent, componentWeb, null ) )) {
						// Ordinary child elements are parsed with this element as their enclosing
						// object and handed to isCompatible. A false result means the parent
						// cannot hold that child.
						throw new BindingException(
							com.belnevo.sfxnet.System.String.format( "Object of type {0} does not support child",
							new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap( ((com.belnevo.sfxnet.System.Object)parent).GetType().getName() ) } ) );
					}
				} else if ((reader.getNodeType() == 3) || (reader.getNodeType() == 4)) {
					// Text content goes through the same isCompatible check as a wrapped string,
					// after which the reader advances past it.
					if (!parent.isCompatible( com.belnevo.sfxnet.System.String.wrap( reader.getValue() ) )) {
						throw new BindingException(
							com.belnevo.sfxnet.System.String.format( "Object of type {0} does not support child",
							new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap( ((com.belnevo.sfxnet.System.Object)parent).GetType().getName() ) } ) );
					}
					reader.read();
					reader.moveToContent();
				} else if (reader.getNodeType() == 13) {
					reader.read();
					reader.moveToContent();
				}
			}
		}
		// This consumes the element's end tag so the caller resumes at the next sibling or its own
		// end tag. An empty element has no end tag, and the reader is already past it.
		if ((reader.getDepth() == depth) && (reader.getNodeType() == 15)) {
			reader.read();
			reader.moveToContent();
		}
		// A ParserHolder is unwrapped so callers receive the parsed value instead of the holder.
		if (parserHolder != null) {
			resObj = parserHolder.getInnerObject();
		} else {
			resObj = (com.belnevo.sfxnet.System.Object)parent;
		}
		return resObj;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
