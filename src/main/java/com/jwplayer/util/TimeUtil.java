/*
 * Converts millisecond intervals to fractional seconds; for example, 1500 becomes 1.5.
 */
package com.jwplayer.util;

public final class TimeUtil {
  private static double millisToSeconds(long intervalMillis) {
    return intervalMillis / 1000d;
  }
}
