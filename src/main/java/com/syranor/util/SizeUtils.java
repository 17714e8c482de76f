package com.syranor.util;

import android.content.res.Resources;
import android.util.TypedValue;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** Density-independent pixels in whole pixels of this screen. */
    public static int fromDptoPx(Resources resources, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
