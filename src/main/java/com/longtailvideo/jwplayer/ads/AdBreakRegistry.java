/*
 * Declares how ad breaks are recorded and checked for having been recorded.
 */
package com.longtailvideo.jwplayer.ads;

import com.jwplayer.pub.api.media.ads.AdBreak;

public interface AdBreakRegistry {
  void add(AdBreak adBreak);
  boolean contains(AdBreak adBreak);
}
