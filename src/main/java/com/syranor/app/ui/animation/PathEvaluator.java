/*
 * For a curve it evaluates a cubic Bezier from the start point through the end point's two control
 * points. For a line it interpolates straight, and for a move it jumps to the end.
 */
package com.syranor.app.ui.animation;

import android.animation.TypeEvaluator;

/** The point at a fraction of the way from one path point to the next, along line or curve. */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override public PathPoint evaluate(float t, PathPoint start, PathPoint end) {
        float x, y;
        // The end point's operation and control points decide the segment's shape; the start point
        // supplies only where it begins.
        if (end.mOperation == PathPoint.CURVE) {
            float oneMinusT = 1 - t;
            // Bernstein form: at t = 0 this gives start.mX and at t = 1 end.mX. At t = 0.5 the
            // four terms weigh 1/8, 3/8, 3/8 and 1/8.
            x = oneMinusT * oneMinusT * oneMinusT * start.mX
                    + 3 * oneMinusT * oneMinusT * t * end.mControl0X
                    + 3 * oneMinusT * t * t * end.mControl1X
                    + t * t * t * end.mX;
            y = oneMinusT * oneMinusT * oneMinusT * start.mY
                    + 3 * oneMinusT * oneMinusT * t * end.mControl0Y
                    + 3 * oneMinusT * t * t * end.mControl1Y
                    + t * t * t * end.mY;
        } else if (end.mOperation == PathPoint.LINE) {
            // From x 10 to x 30 at t = 0.25, this gives 10 + 0.25 * 20 = 15.
            x = start.mX + t * (end.mX - start.mX);
            y = start.mY + t * (end.mY - start.mY);
        } else {
            // A move ignores t, so the value sits at the end point for the whole segment.
            x = end.mX;
            y = end.mY;
        }
        return PathPoint.moveTo(x, y);
    }
}
