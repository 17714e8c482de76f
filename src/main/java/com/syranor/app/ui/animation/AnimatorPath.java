package com.syranor.app.ui.animation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A path of moves, lines and cubic curves that an animator follows point by point. */
public class AnimatorPath {

    private final List<PathPoint> points = new ArrayList<>();

    public void moveTo(float x, float y) {
        points.add(PathPoint.moveTo(x, y));
    }

    public void lineTo(float x, float y) {
        points.add(PathPoint.lineTo(x, y));
    }

    public void curveTo(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
        points.add(PathPoint.curveTo(c0X, c0Y, c1X, c1Y, x, y));
    }

    public Collection<PathPoint> getPoints() {
        return points;
    }
}
