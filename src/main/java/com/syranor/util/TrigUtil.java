package com.syranor.util;

public class TrigUtil {

  /**
   * Worked example: pythagorean(3, 4) returns 5.0. The squares are summed in int before widening.
   */
  public static double pythagorean(int a, int b) {
    return Math.sqrt((double) (a * a + b * b));
  }
}
