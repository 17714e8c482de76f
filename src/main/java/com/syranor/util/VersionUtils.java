/*
 * Compares the running SDK level with Lollipop; on any device exactly one of the two methods
 * returns true.
 */
package com.syranor.util;

import android.os.Build;

public class VersionUtils {

  public static boolean isPostLollipop() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  public static boolean isPreLollipop() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
  }
}
