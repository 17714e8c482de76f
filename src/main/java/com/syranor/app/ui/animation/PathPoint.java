/*
 * Immutable vertex of a path: its coordinates, the operation that reaches it, and for curves two
 * Bezier control points. Each factory method sets the fields for its operation.
 */
package com.syranor.app.ui.animation;

/** A point of an AnimatorPath, with how the path reaches it from the point before. */
public class PathPoint {

    /**
     * Values of mOperation, which PathEvaluator compares to choose curve, line or move.
     */
    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int CURVE = 2;

    public final float mX, mY;
    public final float mControl0X, mControl0Y, mControl1X, mControl1Y;
    public final int mOperation;

    private PathPoint(int operation, float x, float y, float c0X, float c0Y, float c1X, float c1Y) {
        mOperation = operation;
        mX = x;
        mY = y;
        mControl0X = c0X;
        mControl0Y = c0Y;
        mControl1X = c1X;
        mControl1Y = c1Y;
    }

    public static PathPoint moveTo(float x, float y) {
        // Move and line points get zero control points, which PathEvaluator reads only for curves.
        return new PathPoint(MOVE, x, y, 0, 0, 0, 0);
    }

    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(LINE, x, y, 0, 0, 0, 0);
    }

    public static PathPoint curveTo(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
        // The factory takes the control points first, while the constructor takes the end point
        // before them.
        return new PathPoint(CURVE, x, y, c0X, c0Y, c1X, c1Y);
    }
}
