/*
 * Converts player ad positions to OMID position constants and sorts playback progress into
 * quartile buckets, using a small tolerance for comparisons.
 */
package com.longtailvideo.jwplayer.vast.omid;

import com.jwplayer.pub.api.media.ads.AdPosition;

public final class OmidPositionMapper {
  public static com.iab.omid.library.jwplayer.a.a.d toOmidPosition(AdPosition adPosition) {
    // API and UNKNOWN fall through to this STANDALONE default.
    com.iab.omid.library.jwplayer.a.a.d position = com.iab.omid.library.jwplayer.a.a.d.STANDALONE;

    switch (adPosition) {
      case POST:
        return com.iab.omid.library.jwplayer.a.a.d.POSTROLL;
      case MID:
        return com.iab.omid.library.jwplayer.a.a.d.MIDROLL;
      case PRE:
        return com.iab.omid.library.jwplayer.a.a.d.PREROLL;
      case API:
      case UNKNOWN:
        break;
    }

    return position;
  }

  private static PlaybackQuartile quartileOf(double position, double duration) {
    // Progress is position divided by duration. For example, 30 of 100 gives 0.3 and so FIRST. A
    // negative ratio yields UNKNOWN, while a zero duration gives Infinity or NaN; both fail every
    // isLessThan test and end at THIRD.
    double percent = position / duration;

    if (isLessThan(percent, 0)) {
      return PlaybackQuartile.UNKNOWN;
    } else if (isLessThan(percent, 0.25)) {
      return PlaybackQuartile.START;
    } else if (isLessThan(percent, 0.5)) {
      return PlaybackQuartile.FIRST;
    } else if (isLessThan(percent, 0.75)) {
      return PlaybackQuartile.SECOND;
    } else {
      return PlaybackQuartile.THIRD;
    }
  }

  private static final double EPSILON = 0.000001D;

  static boolean isLessThan(double value, double isLessThan) {
    // True only when value lies below the bound by more than EPSILON, so 0.2499999995 counts as
    // having reached 0.25.
    return isLessThan - value > EPSILON;
  }
}
