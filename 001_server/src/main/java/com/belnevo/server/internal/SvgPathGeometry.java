package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.fp;
import com.belnevo.sfxnet.internal.fy;
import com.belnevo.sfxnet.internal.hn;
import com.belnevo.sfxnet.internal.ia;
import com.belnevo.sfxnet.internal.lb;
import com.belnevo.sfxnet.internal.ln;

public  class SvgPathGeometry  extends com.belnevo.sfxnet.System.Object
{
	private static long timerFrequency;

	static {
		timerFrequency = 0;
		FrequencyHolder holder = new FrequencyHolder(timerFrequency);
		warmUpFrequencyHolder(holder);
		timerFrequency = holder.ticks;
	}
	
	public static double angleBetween(com.belnevo.sfxnet.System.Drawing.PointF point1, com.belnevo.sfxnet.System.Drawing.PointF point2)
	{
		double ret = new Double(0);
		if (point2.getY() == point1.getY())
		{
			if (point2.getX() < point1.getX())
				return  -3.141592653589793;
			else if (point2.getX() > point1.getX())
				return  0;
			else
				throw new com.belnevo.sfxnet.internal.i();
		}
		else if (point2.getX() == point1.getX())
		{
			if (point2.getY() < point1.getY())
				return  -1.5707963267948966;
			else
				return  1.5707963267948966;
		}
		else
			ret = lb.d(point2.getY() - point1.getY(),point2.getX() - point1.getX());
		return ret;
	}
	public static ia insetRectangle(ia rect, ia insetSize)
	{
		if (insetSize.gN() != 0.0F)
		{
			rect.m(rect.getX() + insetSize.gN());
			rect.setWidth(rect.getWidth() - insetSize.gN());
		}
		if (insetSize.gR() != 0.0F)
		{
			rect.n(rect.getY() + insetSize.gR());
			rect.setHeight(rect.getHeight() - insetSize.gR());
		}
		if (insetSize.getWidth() != 0.0F)
			rect.setWidth(rect.getWidth() - insetSize.getWidth());
		if (insetSize.getHeight() != 0.0F)
			rect.setHeight(rect.getHeight() - insetSize.getHeight());
		return rect;
	}
	public static void applyPenSettings(hn myPen, LayoutInfo layout)
	{
		if (layout.miterLimit != -1)
			myPen.l(layout.miterLimit);
		if (myPen.getLineJoin() != layout.lineJoin)
			myPen.bc(layout.lineJoin);
	}
	public static double nanToZero(double value)
	{
		if (com.belnevo.sfxnet.System.Double.j(value))
			return 0;
		else
			return value;
	}
	public static ia boundsOfPoints(Point[] thePoints, float penWidth)
	{
		ia ret = new ia();
		if (thePoints == null)
			ret.f(ia.gr);
		else
		{
			float left = 3.402823E+38F;
			float top = 3.402823E+38F;
			float right = -3.402823E+38F;
			float bottom = -3.402823E+38F;
			int myIndex;
			Point firstPoint;
			for (myIndex = 0; myIndex <= thePoints.length - 1; myIndex++)
			{
				firstPoint = thePoints[myIndex].gq();
				left = lb.j(left,firstPoint.getX());
				top = lb.j(top,firstPoint.getY());
				right = lb.i(right,firstPoint.getX());
				bottom = lb.i(bottom,firstPoint.getY());
			}
			if (penWidth > 1.0F)
			{
				left -= penWidth / 2.0F;
				top -= penWidth / 2.0F;
				right += penWidth;
				bottom += penWidth;
			}
			ret.d(left,top,right - left,bottom - top);
		}
		return ret;
	}
	public static ia boundsOfPointFs(PointF[] thePoints, float penWidth)
	{
		ia ret;
		float left = 3.402823E+38F;
		float top = 3.402823E+38F;
		float right = -3.402823E+38F;
		float bottom = -3.402823E+38F;
		int myIndex;
		PointF firstPoint;
		for (myIndex = 0; myIndex <= thePoints.length - 1; myIndex++)
		{
			firstPoint = thePoints[myIndex].gs();
			left = lb.j(left,firstPoint.getX());
			top = lb.j(top,firstPoint.getY());
			right = lb.i(right,firstPoint.getX());
			bottom = lb.i(bottom,firstPoint.getY());
		}
		if (penWidth > 1.0F)
		{
			left -= penWidth / 2.0F;
			top -= penWidth / 2.0F;
			right += penWidth;
			bottom += penWidth;
		}
		ret = new ia(left,top,right - left,bottom - top);
		return ret;
	}
	public static com.belnevo.sfxnet.System.Drawing.Brush scaleBrushOpacity(com.belnevo.sfxnet.System.Drawing.Brush sourceBrush, float pctOpacity)
	{
		com.belnevo.sfxnet.System.Drawing.Brush ret;
		com.belnevo.sfxnet.System.Drawing.Brush aSource = (com.belnevo.sfxnet.System.Drawing.Brush)sourceBrush.Clone();
		com.belnevo.sfxnet.System.Drawing.SolidBrush solid =   aSource instanceof com.belnevo.sfxnet.System.Drawing.SolidBrush ?(com.belnevo.sfxnet.System.Drawing.SolidBrush)aSource :null;
		Object fromHatch = null;
		if (solid != null)
		{
			solid.i(com.belnevo.sfxnet.System.Drawing.Color.a((int)(pctOpacity * solid.gc().di())  ,solid.gc().dH()));
			ret = solid;
		}
		else
			ret = aSource;
		return ret;
	}
	public static float distance(PointF pt1, PointF pt2)
	{
		return (float) lb.F((pt1.getX() - pt2.getX()) * (pt1.getX() - pt2.getX()) + (pt1.getY() - pt2.getY()) * (pt1.getY() - pt2.getY()));
	}
	public static float maxCornerDistance(PointF centerPt, ia rect)
	{
		float ret = 0;
		float Et = 3.402823E+38F;
		Et = distance(centerPt.gs(), new PointF(rect.gN(), rect.gR()));
		ret = lb.i(ret, Et);
		Et = distance(centerPt.gs(), new PointF(rect.gN(), rect.gM()));
		ret = lb.i(ret, Et);
		Et = distance(centerPt.gs(), new PointF(rect.gP(), rect.gR()));
		ret = lb.i(ret, Et);
		Et = distance(centerPt.gs(), new PointF(rect.gP(), rect.gM()));
		ret = lb.i(ret, Et);
		return ret;
	}
	public static PointF pullPointInsideRadius(ia rect, PointF pt, float radius, double radianAngle)
	{
		PointF ret;
		float maxDist = maxCornerDistance(pt.gs(), rect.gS()) ;
		ret = new PointF().gs();
		if (maxDist > radius)
		{
			ret.m(-(float) (lb.x(radianAngle) * (maxDist - radius)));
			ret.n(-(float) (lb.E(radianAngle) * (maxDist - radius)));
		}
		return ret;
	}
	public static String extractAttributeValue(String attributeData, int attributeIndex)
	{
		int indexOfEquals = attributeIndex;
		int startingValueIndex = 0;
		int endingValueIndex = 0;
		indexOfEquals = com.belnevo.sfxnet.System.String.a(attributeData, '=', attributeIndex);
		startingValueIndex = indexOfEquals + 1;
		if (com.belnevo.sfxnet.System.String.g(attributeData, startingValueIndex) == '{')
		{
			endingValueIndex = com.belnevo.sfxnet.System.String.a(attributeData, '}', startingValueIndex);
			endingValueIndex = endingValueIndex + 1;
		}
		else
			endingValueIndex = com.belnevo.sfxnet.System.String.a(attributeData, (char[])(new char[]{ ',', '}'}), startingValueIndex);
		return com.belnevo.sfxnet.System.String.d(attributeData, startingValueIndex, endingValueIndex - startingValueIndex) ;
	}
	public static void normalizeSquareBounds(SquareBounds bounds)
	{
		if (bounds.keepSquare)
		{
			if (bounds.bounds.getWidth() < bounds.bounds.getHeight())
			{
				int delta = (bounds.bounds.getHeight() - bounds.bounds.getWidth()) / 2;
				bounds.bounds.setHeight(bounds.bounds.getWidth()) ;
				bounds.bounds.be(bounds.bounds.getY() + delta);
			}
			else
			{
				int delta = (bounds.bounds.getWidth() - bounds.bounds.getHeight()) / 2;
				bounds.bounds.setWidth(bounds.bounds.getHeight()) ;
				bounds.bounds.bd(bounds.bounds.getX() + delta);
			}
		}
		bounds.bounds.setWidth(bounds.bounds.getWidth() - bounds.bounds.getWidth() % 4);
		bounds.bounds.setHeight(bounds.bounds.getHeight() - bounds.bounds.getHeight() % 4);
		bounds.halfWidth = bounds.bounds.getWidth() / 2;
		bounds.halfHeight = bounds.bounds.getHeight() / 2;
		bounds.centerX = (bounds.bounds.getRight() + bounds.bounds.getLeft()) / 2;
		bounds.centerY = (bounds.bounds.getTop() + bounds.bounds.getBottom()) / 2;
	}
	public static int scaleProportion(int value, int properNum, int properDem)
	{
		return (int)((long)value * properNum / properDem);
	}
	public static com.belnevo.sfxnet.System.Drawing.Color parseColor(String color)
	{
		com.belnevo.sfxnet.System.Drawing.Color ret=new  com.belnevo.sfxnet.System.Drawing.Color();
		if (color == null)
			ret.b(com.belnevo.sfxnet.System.Drawing.Color.dt());
		else if (com.belnevo.sfxnet.System.String.r(com.belnevo.sfxnet.System.String.bo(color), "transparent"))
			ret.b(com.belnevo.sfxnet.System.Drawing.Color.dA());
		else if (com.belnevo.sfxnet.System.String.k(color, "#"))
			ret.b(fp.aa(color));
		else
			ret.b(com.belnevo.sfxnet.System.Drawing.Color.Z(color));
		return ret;
	}
	public static double parseDouble(String value)
	{
		return com.belnevo.sfxnet.System.Double.f(value, com.belnevo.sfxnet.System.Globalization.CultureInfo.iB());
	}
	public static float parseFloat(String value)
	{
		return com.belnevo.sfxnet.System.Single.i(value, com.belnevo.sfxnet.System.Globalization.CultureInfo.iB());
	}
	/** Parsing SVG Path Data
	 * Supports M, L, H, V, C, S, Z and B (arc from bounds, start and sweep angle);
	 * lower case commands are relative to the current point.
	 * @param pathString String - Path as string
	 * @return fy - path generated from string
	 */
	public static fy parsePathData(String pathString)
	{
		fy path = new fy();
		char currCommand;
		char prevCommand;
		PointF current = new PointF().gs();
		PointF c2 = new PointF().gs();
		PointF end = new PointF().gs();
		boolean isStartOfPath = true;
		int p = 0;  
		int len;


		len = com.belnevo.sfxnet.System.String.bj(pathString);
		prevCommand = '\0';
		for(p = 0 ;p < len;)
		{   
			//a number right after a command repeats the previous command
			currCommand = com.belnevo.sfxnet.System.String.g(pathString, p);
			if (((currCommand >= '0' && currCommand <= '9') || currCommand == '-' || currCommand == '.') && prevCommand != '\0')
				currCommand = prevCommand;
			else
				p++;
			PointF control1 = new PointF();
			PointF p1;
			PathReader nr;
			PointFPathReader xr;
			switch (currCommand)
			{
			case '\t':
			case '\n':
			case '\r':
			case ' ':
				continue;
			case 'Z':
			case 'z':
				path.eb();
				//skip past whitespace
				while (p < len && com.belnevo.sfxnet.System.String.g(pathString, p) == ' ')
					p = p + 1;
				break;
			case 'M':
			case 'm':
				if (isStartOfPath == false)
					path.ea();
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				current.b(p1);
				isStartOfPath = false;
				break;
			case 'L':
			case 'l':
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				end.b(p1);
				path.a(current.gs(), end.gs());
				current.b(end);
				break;
			case 'H':
			case 'h':
				end.n(current.getY());
				nr = new PathReader(pathString, p);
				float hVal = readNumber(nr);
				p = nr.index;
				end.m(hVal);
				if (currCommand == 'h')
					end.m(end.getX() + current.getX());
				path.a(current.gs(), end.gs());
				current.b(end);
				break;
			case 'V':
			case 'v':
				end.m(current.getX());
				nr = new PathReader(pathString, p);
				float vVal = readNumber(nr);
				p = nr.index;
				end.n(vVal);
				if (currCommand == 'v')
					end.n(end.getY() + current.getY());
				path.a(current.gs(), end.gs());
				current.b(end);
				break;
			case 'C':
			case 'c':
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				control1.b(p1);
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				c2.b(p1);
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				end.b(p1);
				path.a(current.gs(), control1.gs(), c2.gs(), end.gs());
				current.b(end);
				break;
			case 'S':
			case 's':
				//first control point mirrors the previous second control point
				float nX, nY;
				nX = c2.getX() - current.getX();
				nY = c2.getY() - current.getY();
				control1.f(current.getX() - nX, current.getY() - nY);
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				c2.b(p1);
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				end.b(p1);
				path.a(current.gs(), control1.gs(), c2.gs(), end.gs());
				current.b(end);
				break;
			case 'B':
			case 'b':
				//arc given by its bounds location and size, then start and sweep angle
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				control1.b(p1);
				xr = new PointFPathReader(pathString, p, currCommand, current);
				p1 = readPointF(xr);
				p = xr.index;
				c2.b(p1);
				nr = new PathReader(pathString, p);
				float startAngle = readNumber(nr);
				p = nr.index;
				nr = new PathReader(pathString, p);
				float sweepAngle = readNumber(nr);
				p = nr.index;
				path.a(new ia(control1.getX(), control1.getY(), c2.getX(), c2.getY()), startAngle, sweepAngle);
				//move the current point to the end of the arc
				float radius = c2.getX() / 2.0F;
				float cx = control1.getX() + radius;
				float cy = control1.getY() + radius;
				float ang = (float) GeometryUtil.toRadians(startAngle + sweepAngle);
				current.m(cx + (float) (radius * lb.x(ang)));
				current.n(cy + (float) (radius * lb.E(ang)));
				break;
			default:
				throw new ln(com.belnevo.sfxnet.System.String.c("Invalid Path Marker [{0}] [{1}]",
						new com.belnevo.sfxnet.System.Object[]{Char.a(currCommand), Int32.ca(currCommand)}));
			}
			prevCommand = currCommand;
		}
	
	
		return path;
	}
	
	public static PointF parsePoint(String value)
	{
		String[] coord = null;
	
		coord = com.belnevo.sfxnet.System.String.c(value, new char[]{',' });
		return new PointF(parseFloat(coord[0]), parseFloat(coord[1]));
	}
	public static Point[] parsePoints(String pointData)
	{
		Point[] ret;
		int len;
		len = com.belnevo.sfxnet.System.String.bj(pointData);
		int pos = 0;
		List points = new List();
	
		PointPathReader pr;
		Point current = new Point().gq();
		while (pos < len)
		{
	
			pr = new PointPathReader(pointData, pos, 'A', Point.d(current.gq()));
			 current.e(readPoint(pr).gq());
			points.h(current.gq());
			pos = pr.index;
		}
		ret = (Point[]) points.af();
		return ret;
	}
	public static PointF[] parsePointFs(String pointData)
	{
		PointF[] ret;
		int len;
		len = com.belnevo.sfxnet.System.String.bj(pointData);
		int pos = 0;
		List points = new List();
		PointFPathReader pr;
		PointF current = new PointF().gs();
		while (pos < len)
		{
			pr = new PointFPathReader(pointData, pos, 'A', current);
			 current.b(readPointF(pr));
			points.h(current.gs());
			pos = pr.index;
		}
		ret = (PointF[]) points.af();
		return ret;
	}
	public static ia parseRectangle(String rectangleData)
	{
		String[] rectArgs = null;
	
		rectArgs = com.belnevo.sfxnet.System.String.c(rectangleData, new char[]{',' });
	
		ia ret;
	
		ret = new ia().gS();
	
		ret.m (parseFloat(rectArgs[0]));
		if (rectArgs.length == 1)
		{
			ret.n(ret.getX());
			ret.setWidth(ret.getX()) ;
			ret.setHeight(ret.getX()) ;
		}
		else
		{
			ret.n (parseFloat(rectArgs[1]));
			if (rectArgs.length == 2)
			{
				ret.setWidth(ret.getX()) ;
				ret.setHeight(ret.getY()) ;
			}
			else
			{
				ret.setWidth(parseFloat(rectArgs[2])) ;
				ret.setHeight(parseFloat(rectArgs[3])) ;
	
			}
	
		}
	
	
		return ret;
	}
	/** Leaves the holder unchanged. */
	private static void warmUpTickHolder(TickHolder holder)
	{
	}
	/** Leaves the holder unchanged. */
	private static void warmUpFrequencyHolder(FrequencyHolder holder)
	{
	}
	public static long currentTicks()
	{
		long ret =new Long(0);
		TickHolder holder = new TickHolder(0);
		warmUpTickHolder(holder);
		ret = holder.ticks;
		return ret;
	}
	public static String formatElapsedMs(long startTicks)
	{
		String ret;
	
		TickHolder holder = new TickHolder(0);
		warmUpTickHolder(holder);
		long elapsed = (long)((holder.ticks - startTicks) * 1000L / timerFrequency) ;
		ret = com.belnevo.sfxnet.System.String.c("{0} ms", new com.belnevo.sfxnet.System.Object[]{  com.belnevo.sfxnet.System.Int64.h(elapsed)});
		return ret;
	}
	/**
	 * Read a single number from string. Start at the index specified and read
	 * until a non-number character is found. Then return the number that was
	 * read.
	 */
	public static float readNumber(PathReader pr)
	{
		int ch;
		
		// Skip space like characters.
		
		for (;;)
		{
			if (pr.index >= com.belnevo.sfxnet.System.String.bj(pr.path))
				break;
			ch = com.belnevo.sfxnet.System.String.g(pr.path, pr.index);
			if (ch != ' ' && ch != '\u0009')
			   break;
			else
				pr.index += 1;
		}
		
		int iStart = pr.index;
		int iIndex = iStart;
		
		for (;;)
		{
			if (iIndex >= com.belnevo.sfxnet.System.String.bj(pr.path))
			    break;
			ch = com.belnevo.sfxnet.System.String.g(pr.path, iIndex);
	
			if (ch < '0' || ch > '9') 
			{
				if (ch != '.' && ch != 'e' && (ch != '-' || (iIndex != iStart && com.belnevo.sfxnet.System.String.g(pr.path, iIndex - 1) != 'e')))
					break;
			}
	
			iIndex += 1;
		}
		float ret = parseFloat(com.belnevo.sfxnet.System.String.d(pr.path, iStart, iIndex - iStart));
	
		pr.index = iIndex;
		
		// Skip one trailing separator
		
		if (pr.index < com.belnevo.sfxnet.System.String.bj(pr.path) && (com.belnevo.sfxnet.System.String.g(pr.path,pr.index) == ',' || com.belnevo.sfxnet.System.String.g(pr.path,pr.index) == ' '))
	        pr.index += 1;

		return ret;
	}
	
	public static Point readPoint(PointPathReader pr)
	{
		PathReader xr =  new PathReader(pr.path, pr.index);
		float xCoord = readNumber(xr);
		pr.index = xr.index;
		int x = pr.index;
	
		while (pr.index < com.belnevo.sfxnet.System.String.bj(pr.path))
		{
			char p = com.belnevo.sfxnet.System.String.g(pr.path, pr.index);
			if ((p >= '0' && p <= '9') || p == '.' || ((p == '-' && pr.index == x)))
				break;
			pr.index = pr.index + 1;
		}
		PathReader yr =  new PathReader(pr.path, pr.index);
		float yCoord = readNumber(yr);
		pr.index = yr.index;
		Point ret = new Point();
	
		if ((int)pr.command >= 65 && (int)pr.command <= 90)
		{
			ret.d((int) xCoord, (int) yCoord) ;
		}
		else
		{
			ret.d((int)(xCoord + pr.origin.getX()), (int)(yCoord + pr.origin.getY())) ;
		}
		return ret;
	}
	public static PointF readPointF(PointFPathReader pr)
	{
		  PathReader xr = new PathReader(pr.path, pr.index);
		float xCoord = readNumber(xr);
		 pr.index = xr.index;
		int x = pr.index;
	
		while (pr.index<com.belnevo.sfxnet.System.String.bj(pr.path) )
		{
			char p;
			p = com.belnevo.sfxnet.System.String.g(pr.path, pr.index) ;
			if ((p >= '0' && p <= '9') || p == '.' || (p == '-' && pr.index == x))
				break;
			pr.index = pr.index + 1;
		}
		PathReader yr = new PathReader(pr.path, pr.index);
		float yCoord = readNumber(yr);
		pr.index = yr.index;
		PointF ret;
	
		ret = new PointF();
		if ((int)pr.command >= 65 && (int) pr.command <= 90)
		{
			 ret.f(xCoord, yCoord);
		}
		else
		{
			ret.f(xCoord + pr.origin.getX(), yCoord + pr.origin.getY());
		}
		return ret;
	}
	
	public static boolean penSettingsChanged(LayoutInfo layoutInfo, hn myPen)
	{
		if ((layoutInfo.miterLimit != -1 && layoutInfo.miterLimit != myPen.getMiterLimit()) || myPen.getLineJoin() != layoutInfo.lineJoin)
		{
			return true;
		}
		else
	
			return false;
	}

	/** Swap opposing integer pair members.
	 * @param pair IntPair reference
	 */
	public static void swapInts(IntPair pair)
	{
	    int temp = 0;
	    temp = pair.first;
	    pair.first = pair.second;
	    pair.second = temp;
	}
	
	/** Swap opposing double pair members.
	 * @param pair DoublePair reference
	 */
	public static void swapDoubles(DoublePair pair)
	{
	    double temp;
	    temp = pair.first;
	    pair.first = pair.second;
	    pair.second = temp;
	}
	
	/** Swap opposing Color components.
	 * @param firstColor Color reference
	 * @param secondColor Color reference
	 */
	public static void swapColors(com.belnevo.sfxnet.System.Drawing.Color firstColor, com.belnevo.sfxnet.System.Drawing.Color secondColor)
	{
	    com.belnevo.sfxnet.System.Drawing.Color temp;
	    temp = firstColor.dH();
	    firstColor.b(secondColor);
	    secondColor.b(temp);
	}
	
	/** Swap opposing point components.
	 * @param firstPoint Point reference
	 * @param secondPoint Point reference
	 */
	public static void swapPoints(Point firstPoint, Point secondPoint)
	{
	    Point temp;
	    temp = firstPoint.gq();
	    firstPoint.e(secondPoint);
	    secondPoint.e(temp);
	}
	
	/** Swap opposing PointF components.
	 * @param firstPoint PointF reference
	 * @param secondPoint PointF reference
	 */
	public static void swapPointFs(PointF firstPoint, PointF secondPoint)
	{
	    PointF temp;
	    temp = firstPoint.gs();
	    firstPoint.b(secondPoint);
	    secondPoint.b(temp);
	}
	

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
    
	/**
	 * Bounds with derived center and half sizes, optionally constrained to a square.
	 */
	public static class SquareBounds {
	    /**
	     * Bounds rectangle
	     */
	    public Rectangle bounds = new Rectangle();
	    /**
	     * Center x-coord of the bounds
	     */
	    public int centerX = 0;
	    /**
	     * Center y-coord of the bounds
	     */
	    public int centerY = 0;
	    /**
	     * (Width / 2) of the bounds
	     */
	    public int halfWidth = 0;
	    /**
	     * (Height / 2) of the bounds
	     */
	    public int halfHeight = 0;
	    /**
	     * Constrain shape to square shape.
	     */
	    public boolean keepSquare = false;
	
	    public SquareBounds(Rectangle bounds, int cx, int cy, int hw, int hh, boolean square) {
	        this.bounds = bounds;
	        this.centerX = cx;
	        this.centerY = cy;
	        this.halfWidth = hw;
	        this.halfHeight = hh;
	        this.keepSquare = square;
	
	    }
	
	    /**
	     * Center x-coord of the bounds
	     */
	    public int getCenterX() {
	        return centerX;
	    }
	
	    /**
	     * Center y-coord of the bounds
	     */
	    public int getCenterY() {
	        return centerY;
	    }
	
	    /**
	     * (Width / 2) of the bounds
	     */
	    public int getHalfWidth() {
	        return halfWidth;
	    }
	
	    /**
	     * (Height / 2) of the bounds
	     */
	    public int getHalfHeight() {
	        return halfHeight;
	    }
	}
	
	/////////////////////////////////////////////////////////////////////////////
	// performance counter
	/////////////////////////////////////////////////////////////////////////////
	
	static class TickHolder {
	    public long ticks = 0L;
	
	    private TickHolder(long ticks) {
	        this.ticks = ticks;
	    }
	
	    public long getTicks() {
	        return this.ticks;
	    }
	}
	
	static class FrequencyHolder {
	    public long ticks = 0L;
	
	    private FrequencyHolder(long ticks) {
	        this.ticks = ticks;
	    }
	
	    public long getTicks() {
	        return this.ticks;
	    }
	}
	
	/**
	 * Path Reader class
	 */
	public static class PathReader {
	    /**
	     * Reference to path data string
	     */
	    public String path = null;
	    /**
	     * Current index in path data string
	     */
	    public int index = 0;
	
	    public PathReader(String thePath, int idx) {
	        this.path = thePath;
	        this.index = idx;
	    }
	
	    public int getIndex() {
	        return index;
	    }
	
	}
	
	/**
	 * Short lived class for point retrieval from a path string
	 */
	public static class PointPathReader {
	    public String path = null;
	    public int index = 0;
	    public char command = ' ';
	    public PointF origin = new PointF();
	
	    public PointPathReader(String thePath, int idx, char aCmd, PointF anOrigin) {
	        this.path = thePath;
	        this.index = idx;
	        this.command = aCmd;
	        origin.b(anOrigin);
	    }
	
	    public int getIndex() {
	        return index;
	    }
	
	}
	
	/**
	 * PointF SVG path data reader.
	 */
	public static class PointFPathReader {
	    /**
	     * Reference to path data string
	     */
	    public String path = null;
	    /**
	     * Current index
	     */
	    public int index = 0;
	    /**
	     * SVG command char
	     */
	    public char command = ' ';
	    /**
	     * Last x,y position in path
	     */
	    public PointF origin = new PointF();
	
	    public PointFPathReader(String thePath, int idx, char aCmd, PointF anOrigin) {
	        this.path = thePath;
	        this.index = idx;
	        this.command = aCmd;
	        origin.b(anOrigin);
	    }
	
	    public int getIndex() {
	        return index;
	    }
	
	}
	
	/**
	 * Simple int Pair struct
	 */
	public static class IntPair {
	    public int first = 0;
	    public int second = 0;
	
	    public IntPair(int aFirst, int aSecond) {
	        this.first = aFirst;
	        this.second = aSecond;
	    }
	    	
    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

}

public static class DoublePair {
    public double first = 0D;
    public double second = 0D;

    public DoublePair(double aFirst, double aSecond) {
        this.first = aFirst;
        this.second = aSecond;
    }
    
    public double getFirst() {
        return first;
    }

    public double getSecond() {
        return second;
    }

}

}
