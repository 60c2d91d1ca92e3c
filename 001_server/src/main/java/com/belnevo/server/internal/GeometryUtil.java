package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathUtil;

/**
 * The helper functions for geometry calculation.
 */
public final class GeometryUtil extends com.belnevo.sfxnet.System.Object {

    /**
     * The tolerance added to a value before it is rounded down.
     */
    public static final double EPSILON = 0.0000000000001d;

    /**
     * Converts an angle to radians.
     * 
     * <param name="angle">The angle in degrees.</param>
     * 
     * @return The angle in radians.
     */
    public static double toRadians(double angle) {
        // For example, 180 gives 3.141592653589793, and 90 gives about 1.5708.
        return angle * 3.141592653589793 / 180.0;
    }

    /**
     * Converts an angle in radians to degrees.
     * 
     * <param name="angle">The angle in radians.</param>
     * 
     * @return The angle in degrees.
     */
    public static double toDegrees(double angle) {
        return (angle * 180.0) / 3.141592653589793;
    }

    /**
     * Gets the largest integral value that is less than or equal to the specified value
     * plus a small tolerance.
     * 
     * <param name="value">The value</param>
     * 
     * @return The rounded down value.
     */
    public static double floorWithTolerance(double value) {
        // add a tolerance of EPSILON to the value assuming that it is impossible to have numbers like .999999999999 from the calculation
        // if the value is very close to the integral above, it returns the integral too.

        return MathUtil.floor(value + EPSILON);
    }

    /**
     * Gets the distance between an edge and an ellipse.
     * It returns a negative number if the 'x', 'y' point lies outside the ellipse.
     * widthRadius is the horizontal radius of the ellipse.
     * heightRadius is the vertical radius of the ellipse.
     * 
     * param name="x">The x coordinate of the edge.</param>
     * param name="y">The y coordinate of the edge</param>
     * param name="centerX">The x coordinate of the center of the ellipse.</param>
     * param name="centerY">The y coordinate of the center of the ellipse.</param>
     * param name="widthRadius">The horizontal radius of the ellipse.</param>
     * param name="heightRadius">The vertical radius of the ellipse.</param>
     * 
     * @return The distance between an edge and an ellipse.
     */
    public static double computeEllipseDistance(int x, int y, int centerX, int centerY, int widthRadius, int heightRadius) {
        double edgeToEllipseDistance = 0.0;
        int deltaX = x - centerX;
        int deltaY = y - centerY;

        // A point on either axis through the center gets its distance along that axis, and the
        // center itself returns the smaller radius. This also avoids the division by zero in
        // the atan call.
        if (deltaX == 0 || deltaY == 0) {
            edgeToEllipseDistance = (deltaX == 0 && deltaY == 0) ? MathUtil.min(widthRadius, heightRadius)
                    : (deltaX == 0 ? heightRadius - Math.abs(deltaY) : widthRadius - Math.abs(deltaX));
            return edgeToEllipseDistance;
        }

        // angle for the current edge point from the center
        double ellipseAngle = MathUtil.atan((double)deltaY / deltaX);
        // atan only gives angles between -90 and 90 degrees. That is enough here because only
        // squares of sin and cos are used, so the quadrant does not matter.
        double sinAngle = MathUtil.sin(ellipseAngle);
        double cosAngle = MathUtil.cos(ellipseAngle);

        // Ellipse equation: x^2/a + y^2/b = 1
        double a = (double)widthRadius * widthRadius;
        // The radii are squared as doubles to avoid int overflow.
        double b = (double)heightRadius * heightRadius;

        double deltaX2 = (double)deltaX * deltaX;
        double deltaY2 = (double)deltaY * deltaY;

        // radius of the ellipse defined with (a, b) in the direction of (deltaX, deltaY)
        double ellipseRadius = MathUtil.sqrt((a * b) / ((a * sinAngle * sinAngle) + (b * cosAngle * cosAngle)));
        // The point's distance from the center. The result is the ellipse radius minus this
        // distance. For example, radii 4 and 2 with offset (2, 2) give sqrt(64 / 10) ≈ 2.53 minus
        // sqrt(8) ≈ 2.83, about -0.30, so the point is outside.
        double pointDistance = MathUtil.sqrt(deltaX2 + deltaY2);

        // difference between the ellipse radius and the distance of the edge point from the center
        edgeToEllipseDistance = (ellipseRadius - pointDistance);

        return edgeToEllipseDistance;
    }

    /**
     * Moves the rectangle along the given angle by half of the smallest distance between its corners
     * and the ellipse inscribed in the container.
     * 
     * param name="rec">The rectangle to move.</param>
     * param name="container">The rectangle that simulates the container.</param>
     * param name="angle">The direction of the rectangle.</param>
     * 
     * @return true if the rectangle has moved; false if one of its corners lies outside the ellipse.
     */
    public static boolean placeRectangleAlongAngle(Rectangle rectangle, Rectangle container, double angle) {
        // Integer division rounds down; for example, a width of 101 gives a radius of 50.
        int widthRadius = container.getWidth() / 2;
        int heightRadius = container.getHeight() / 2;

        // For example, x = 10 and right = 111 give a center of 60.
        int centerX = (container.getX() + container.getRight()) / 2;
        int centerY = (container.getY() + container.getBottom()) / 2;

        // Corners are checked in this order: top-right, bottom-right, bottom-left, top-left. If
        // any corner is outside the ellipse, the method returns immediately and the rectangle is
        // not moved.
        double distance = computeEllipseDistance(rectangle.getRight(), rectangle.getY(), centerX, centerY, widthRadius, heightRadius);
        if (distance < 0) {
            return false;
        }

        double minDistance = distance;

        distance = computeEllipseDistance(rectangle.getRight(), rectangle.getBottom(), centerX, centerY, widthRadius, heightRadius);
        if (distance < 0) {
            return false;
        }

        if (distance < minDistance) {
            minDistance = distance;
        }

        distance = computeEllipseDistance(rectangle.getX(), rectangle.getBottom(), centerX, centerY, widthRadius, heightRadius);
        if (distance < 0) {
            return false;
        }

        if (distance < minDistance) {
            minDistance = distance;
        }

        distance = computeEllipseDistance(rectangle.getX(), rectangle.getY(), centerX, centerY, widthRadius, heightRadius);
        if (distance < 0) {
            return false;
        }

        if (distance < minDistance) {
            minDistance = distance;
        }

        // The angle is used directly in cos and sin, so it is in radians here. The int casts
        // truncate toward zero. For example, minDistance 10 at angle 0 moves the rectangle by (5,
        // 0).
        int deltaX = (int)((minDistance * MathUtil.cos(angle)) / 2);
        int deltaY = (int)((minDistance * MathUtil.sin(angle)) / 2);

        rectangle.setX(rectangle.getX() + deltaX);
        rectangle.setY(rectangle.getY() + deltaY);

        return true;
    }

    /**
     * Normalizes the angle to between 0 and 360.
     * 
     * param name="angle">The angle of the line drawn from the center of the ellipse.</param>
     */
    public static void normalizeAngle(Angle angle) {
        // Changes the Angle in place; for example, 720 becomes 0 and -30 becomes 330. Each pass
        // moves the angle by one turn, so large magnitudes loop many times.
        while (angle.angle >= 360.0){
            angle.angle -= 360.0;
        }
        
        while (angle.angle < 0){
            angle.angle += 360;
        }
    }

    /**
     * Returns the angle unchanged.
     * 
     * param name="angle">The angle.</param>
     * param name="widthRadius">The ellipse width.</param>
     * param name="heightRadius">The ellipse height.</param>
     * 
     * @return The angle.
     */
    public static double identityAngle(double angle, int widthRadius, int heightRadius) {
        // The radii are ignored.
        return angle;
    }

    /**
     * Computes a point on an ellipse at the angle of the given point and stores
     * the rounded coordinates in it.
     * 
     * param name="point">The angle, radii and center of the ellipse; receives the computed coordinates.</param>
     */
    public static void rotatePoint(PointRotation point){
        // The x and y of the state start at 0; rotateState overwrites both.
        RotationState state = new RotationState(point.angle, point.widthRadius, point.heightRadius, point.centerX, point.centerY, 0.0, 0.0);

        rotateState(state);
        double x = state.x;
        // floor(v + 0.5) rounds halves upward; for example, 2.5 gives 3 and -2.5 gives -2.
        point.y = (int) MathUtil.floor(state.y + 0.5d);
        point.x = (int) MathUtil.floor(x + 0.5d);
    }

    /**
     * Computes a point on an ellipse at the angle of the given state and stores
     * the coordinates in it.
     * 
     * param name="state">The angle, radii and center of the ellipse; receives the computed coordinates.</param>
     */
    public static void rotateState(RotationState state){
        // Unlike placeRectangleAlongAngle, the angle here is in degrees.
        double radians = toRadians(state.angle);
        double sinAngle = MathUtil.sin(radians);
        double cosAngle = MathUtil.cos(radians);

        if (sinAngle == 0 && cosAngle == 0){
            sinAngle = 0;
            cosAngle = 1;
        }

        // The point is the center plus (widthRadius·cos, heightRadius·sin). For example, angle 90,
        // center (50, 50) and radii (40, 20) give about (50, 70).
        state.y = state.centerY + state.heightRadius * sinAngle;
        state.x = state.centerX + (state.widthRadius * cosAngle);
    }

    /**
     * Gets the angle in degrees of the point (x, y) from the origin.
     * 
     * param name="x">The x coordinate.</param>
     * param name="y">The y coordinate.</param>
     * 
     * @return The angle in degrees.
     */
    public static double atan2Degrees(double x, double y) {
        // The parameters are (x, y), but atan2 takes y first. For example, (0, 1) gives 90 and
        // (-1, 0) gives 180.
        return toDegrees(MathUtil.atan2(y, x));
    }    
    
    /**
     * The class stores angle in degrees.
     *
     */
    public static class Angle extends Object {

        /**
         * A public mutable field, so normalizeAngle can change it in place.
         */
        public double angle = 0.0;

        public Angle(double value) {
            this.angle = value;
        }

        /**
         * Gets the angle value in degrees.
         *
         */
        public double getAngle() {
            return this.angle;
        }
    }

    // class to hold x, y coordinates together
    public static class PointRotation extends Object {

        public double angle = 0.0;
        public int widthRadius = 0;
        public int heightRadius = 0;
        public int centerX = 0;
        public int centerY = 0;
        /**
         * These coordinates are output: rotatePoint overwrites them with rounded values.
         */
        public int x = 0;
        public int y = 0;

        public PointRotation(double angle, int widthRadius, int heightRadius, int centerX, int centerY, int x, int y) {
            this.angle = angle;
            this.widthRadius = widthRadius;
            this.heightRadius = heightRadius;
            this.centerX = centerX;
            this.centerY = centerY;
            this.x = x;
            this.y = y;
        }

        /**
         * Gets the x coordinate.
         *
         */
        public int getX() {
            return this.x;
        }

        /**
         * Gets the y coordinate.
         *
         */
        public int getY() {
            return this.y;
        }
    }


    // class to hold x, y coordinates together
    public static class RotationState extends Object {

        public double angle = 0.0;
        public int widthRadius = 0;
        public int heightRadius = 0;
        public int centerX = 0;
        public int centerY = 0;
        /**
         * These coordinates are output: rotateState overwrites them with unrounded values.
         */
        public double x = 0.0;
        public double y = 0.0;

        public RotationState(double angle, int widthRadius, int heightRadius, int centerX, int centerY, double x, double y) {
            this.angle = angle;
            this.widthRadius = widthRadius;
            this.heightRadius = heightRadius;
            this.centerX = centerX;
            this.centerY = centerY;
            this.x = x;
            this.y = y;
        }

        /**
         * Gets the x coordinate.
         *
         */
        public double getX() {
            return this.x;
        }

        /**
         * Gets the y coordinate.
         *
         */
        public double getY() {
            return this.y;
        }
    }

    /**
     * Gets the assembly to which the instance belongs.
     * 
     * @return The assembly to which the instance belongs.
     */
    public static Assembly GetAssembly() {
        // Each call returns a new assembly object.
        return new BelneVo_WebForms_Base_8();
    }
}
