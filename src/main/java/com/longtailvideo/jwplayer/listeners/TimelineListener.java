package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.Timeline;

/**
 * Listener interface to receive notifications of timeline changes.
 */
public interface TimelineListener {

  /**
   * Called when the timeline and/or manifest has been refreshed.
   *
   * @param timeline The latest timeline.
   * @param manifest The latest manifest.
   * @param reason The reason for the timeline change.
   */
  void onTimelineChanged(Timeline timeline, Object manifest, int reason);
}
