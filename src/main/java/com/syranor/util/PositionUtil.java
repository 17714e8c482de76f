/*
 * Computes on-screen pixel positions of a View's edges and center. X comes from the view's
 * location in its window. Y also adds the value from getStatusBarHeight, which finds the owning
 * Activity from the view's Context and throws RuntimeException when it finds none.
 */
package com.syranor.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

public class PositionUtil {

  private static final int X_POSITION = 0;
  private static final int Y_POSITION = 1;

  public static int getOnScreenStartX(View view) {
    return getCoordinates(view)[X_POSITION];
  }

  public static int getOnScreenStartY(View view) {
    return getCoordinates(view)[Y_POSITION] + getStatusBarHeight(view.getContext());
  }

  public static int getOnScreenCenterX(View view) {
    return getOnScreenStartX(view) + getHalfWidth(view);
  }

  public static int getOnScreenCenterY(View view) {
    return getOnScreenStartY(view) + getHalfHeight(view);
  }

  public static int getOnScreenEndX(View view) {
    return getOnScreenStartX(view) + view.getWidth();
  }

  public static int getOnScreenEndY(View view) {
    return getOnScreenStartY(view) + view.getHeight();
  }

  private static int getHalfWidth(View view) {
    // Integer division truncates: a width of 101 gives 50, so a view starting at x 10 has center X
    // 60.
    return view.getWidth() / 2;
  }

  private static int getHalfHeight(View view) {
    return view.getHeight() / 2;
  }

  public static int getStatusBarHeight(Context context) {
    if (context instanceof Activity) {
      return getStatusBarHeight((Activity)context);
    }
    // Activity is itself a ContextWrapper, so it must be tested first. Otherwise the Activity's
    // base context would be checked in its place, and the call would throw.
    if (context instanceof ContextWrapper) {
      return getStatusBarHeight((ContextWrapper) context);
    } else {
      throw new RuntimeException(
          "View must be created from an Activity or a ContextWrapper wrapping an Activity");
    }
  }

  public static int getStatusBarHeight(ContextWrapper context) {
    // Only one level is unwrapped, so a wrapper around another wrapper reaches the else branch and
    // throws.
    Context baseContext = context.getBaseContext();
    if (baseContext instanceof Activity) {
      return getStatusBarHeight((Activity) baseContext);
    } else {
      throw new RuntimeException(
          "View must be created from an Activity or a ContextWrapper wrapping an Activity");
    }
  }

  public static int getStatusBarHeight(Activity activity) {
    Rect rectangle= new Rect();
    Window window = activity.getWindow();
    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
    int statusBarHeight= rectangle.top;

    int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
    // The result is the content view's top minus the visible frame's top: a frame top of 63 and a
    // content top of 210 give 147.
    int titleBarHeight= contentViewTop - statusBarHeight;
    return titleBarHeight;
  }

  private static int [] getCoordinates(View view) {
    int [] coordinates = new int[2];
    view.getLocationInWindow(coordinates);
    return coordinates;
  }
}
