/*
 * Callback pair for a player becoming active or inactive.
 */
package com.longtailvideo.jwplayer.ads;

public interface PlayerStateListener {
  void onActivated();
  void onDeactivated();
}
