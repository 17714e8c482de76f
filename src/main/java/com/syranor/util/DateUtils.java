/*
 * Formats and parses Dates with fixed US-locale patterns held in shared static formatters, so
 * month and weekday names are English whatever the device locale. Both parse methods log a failure
 * through Timber and rethrow it as a RuntimeException wrapping the ParseException, so callers
 * handle no checked exception.
 */
package com.syranor.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class DateUtils {
  public static final String COMPACT_DATE_PATTERN = "yyyy-MM-dd";
  public static final DateFormat READABLE_DATE_FORMAT = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
  /**
   * hh is a 12-hour clock from 01 to 12, so only the trailing a marker (AM or PM) tells morning
   * from evening.
   */
  public static final DateFormat READABLE_DATE_AND_TIME_FORMAT = new SimpleDateFormat("MMMM d, yyyy, hh:mm:ss a", Locale.US);
  public static final DateFormat LONG_READABLE_DATE_FORMAT = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
  public static final DateFormat COMPACT_DATE_FORMAT = new SimpleDateFormat(COMPACT_DATE_PATTERN, Locale.US);

  public static String formatDate(Date date) {
    return READABLE_DATE_FORMAT.format(date);
  }

  public static String formatDateWithTime(Date date) {
    return READABLE_DATE_AND_TIME_FORMAT.format(date);
  }

  public static String longFormatDate(Date date) {
    return LONG_READABLE_DATE_FORMAT.format(date);
  }

  /**
   * @param date a String date properly formatted by {@value #COMPACT_DATE_PATTERN}
   */
  public static Date parseCompactDate(String date) {
    try {
      // SimpleDateFormat is lenient by default, so month 13 rolls into January of the next year
      // instead of failing; only text unreadable from its start throws.
      return COMPACT_DATE_FORMAT.parse(date);
    } catch (ParseException e) {
      Timber.e("date parsing failed");
      throw new RuntimeException(e);
    }
  }

  /**
   * @return a String representation of date formatted by {@value #COMPACT_DATE_PATTERN}
   */
  public static String formatCompactDate(Date date) {
    return COMPACT_DATE_FORMAT.format(date);
  }

  /**
   * Expects the READABLE_DATE_FORMAT shape (full English month name, day, four-digit year), not
   * the compact pattern.
   */
  public static Date parseDate(String birthday) {
    try {
      return READABLE_DATE_FORMAT.parse(birthday);
    } catch (ParseException e) {
      Timber.e("date parsing failed");
      throw new RuntimeException(e);
    }
  }
}
