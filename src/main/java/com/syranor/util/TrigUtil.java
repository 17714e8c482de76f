package com.syranor.util;

public class TrigUtil {

  /**
   * Worked example: pythagorean(3, 4) returns 5.0. The squares are summed in double, so large
   * sides do not overflow.
   */
  public static double pythagorean(int a, int b) {
    return Math.sqrt((double) a * a + (double) b * b);
  }
}
