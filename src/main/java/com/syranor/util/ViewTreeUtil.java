/*
 * Detaches a global layout listener from the view's current tree observer in one static call.
 */
package com.syranor.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewTreeUtil {

    private ViewTreeUtil() {
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
